/*
 * Starts an owned-purchases query. On construction it creates a Handler on the current thread. It
 * then either reports onNotSupported at once or starts a PurchaseQueryTask worker, which fills
 * four empty parallel lists and posts its results back through that handler.
 */
package com.dorrinex.lib.billing;

import android.os.Handler;

import java.util.ArrayList;

class InventoryLoader {
	final InAppBilling billing;
	final Handler handler;
	BillingListener listener;
    InventoryListener inventoryListener;

	public InventoryLoader(InAppBilling billing, BillingListener billingListener, InventoryListener inventoryListener) {
        this.billing = billing;
		// Handler on the creating thread, used to post the results back
		this.handler = new Handler();
		this.listener = billingListener;
		this.inventoryListener = inventoryListener;
		
		if(!billing.billingSupported){
			// In this case the inventoryListener receives neither of its callbacks.
			if(this.listener != null) this.listener.onNotSupported();
		}else{
			ArrayList<String> skus = new ArrayList<String>();
			ArrayList<String> tokens = new ArrayList<String>();
			ArrayList<String> purchaseData = new ArrayList<String>();
			ArrayList<String> signatures = new ArrayList<String>();
			new Thread(new PurchaseQueryTask(this, skus, tokens, purchaseData, signatures)).start();
		}
	}
}
