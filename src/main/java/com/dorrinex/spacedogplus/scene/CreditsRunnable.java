/*
 * Posted to the UI thread by PurchaseButton for the credits tab. run requests getPacksX()[5]'s
 * product through the counter model and does nothing when getCounterModel() is null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class CreditsRunnable implements Runnable {
	final PurchaseButton owner;
	private final MainActivity activity;
	 
	CreditsRunnable(PurchaseButton owner, MainActivity activity){
		this.owner = owner;
		this.activity  = activity;
	}
	
	@Override
	public void run() {
		if(owner.stage.getActivity().getCounterModel()!= null)
			owner.stage.getActivity().getCounterModel().requestPurchase(activity.getPacksX()[5].getProductId());

		
	}

}
