/*
 * Runnable that ChallengeSendHandler posts to the UI thread for worldLevel 3 on its second
 * purchase route. It requests getPacksX()[2] through getCounterModel() and does nothing when that
 * model is null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class PlayerTwoSendTask implements Runnable {
	
	final ChallengeSendHandler parent;
	private final MainActivity activity;

	PlayerTwoSendTask(final ChallengeSendHandler parent, final MainActivity activity) {
		this.parent = parent;
		this.activity = activity;
	}
	
	@Override
	public void run() {

		if (this.parent.screen.activity.getCounterModel() != null) {

			this.parent.screen.activity.getCounterModel().requestPurchase(this.activity.getPacksX()[2].getProductId());

		}

	}
	
}
