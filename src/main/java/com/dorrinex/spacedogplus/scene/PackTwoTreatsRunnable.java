/*
 * Posted by PackTwoButton for treats; when run, asks getCounterModel() to purchase
 * getPacksY()[4]'s product id, doing nothing if the model is null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class PackTwoTreatsRunnable implements Runnable {
	
	private final MainActivity activity;
	final PackTwoButton parent;
	
	PackTwoTreatsRunnable(PackTwoButton parent, MainActivity activity) {
		super();
		this.parent = parent;
		this.activity = activity;
	}

	@Override
	public void run() {
		if(parent.scene.getActivity().getCounterModel() != null)
			parent.scene.getActivity().getCounterModel().requestPurchase(activity.getPacksY()[4].getProductId());
	}
	
}
