/*
 * Posted by PackThreeButton for credits; when run, asks getCounterModel() to purchase
 * getPacksX()[6]'s product id, doing nothing if the model is null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class PackThreeCreditsRunnable implements Runnable {
	
	private final MainActivity activity;
	final PackThreeButton parent;
	
	PackThreeCreditsRunnable(PackThreeButton parent, MainActivity activity) {
		super();
		this.parent = parent;
		this.activity = activity;
	}

	@Override
	public void run() {
		if(parent.scene.getActivity().getCounterModel() != null)
			parent.scene.getActivity().getCounterModel().requestPurchase(activity.getPacksX()[6].getProductId());
	}
	
}
