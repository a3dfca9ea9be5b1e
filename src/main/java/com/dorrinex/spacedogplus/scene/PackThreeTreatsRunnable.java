/*
 * Posted by PackThreeButton for treats; when run, asks getCounterModel() to purchase
 * getPacksY()[3]'s product id, doing nothing if the model is null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class PackThreeTreatsRunnable implements Runnable {
	
	private final MainActivity activity;
	final PackThreeButton parent;
	
	PackThreeTreatsRunnable(PackThreeButton parent, MainActivity activity) {
		super();
		this.parent = parent;
		this.activity = activity;
	}

	@Override
	public void run() {
		if(parent.scene.getActivity().getCounterModel() != null)
			parent.scene.getActivity().getCounterModel().requestPurchase(activity.getPacksY()[3].getProductId());
	}
	
}
