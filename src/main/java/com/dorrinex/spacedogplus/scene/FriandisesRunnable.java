/*
 * Posted to the UI thread by PurchaseButton when the credits tab is not active. run requests
 * getPacksY()[2]'s product through the counter model and does nothing when getCounterModel() is
 * null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class FriandisesRunnable implements Runnable {
	final PurchaseButton owner;
	private final MainActivity activity;
	 
	FriandisesRunnable(PurchaseButton owner, MainActivity act){
		
		this.owner = owner;
		this.activity  = act;
	}
	
	@Override
	public void run() {
		if(owner.stage.getActivity().getCounterModel()!= null)
			owner.stage.getActivity().getCounterModel().requestPurchase(activity.getPacksY()[2].getProductId());
		
	}

}
