/*
 * Runnable that ShareOptionButton posts to the UI thread. If the activity, reached through the
 * button's owning CreditsScene2, has a counter model, it requests a purchase of pack 0's product
 * id.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class ShareOptionTask implements Runnable {
	
	final ShareOptionButton owner;
	
	private final MainActivity activity;
	
	ShareOptionTask(ShareOptionButton parent, MainActivity activity) {
		owner = parent;
		this.activity = activity;
	}

	@Override
	public void run() {
		
		if(owner.owner.getActivity().getCounterModel() != null)
			owner.owner.getActivity().getCounterModel().requestPurchase(activity.getPacksX()[0].getProductId());
	}
}
