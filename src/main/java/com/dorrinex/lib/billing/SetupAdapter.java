/*
 * Completes setup: notifySetupResult tells the SetupListener the outcome and, only on success,
 * starts an owned-purchases query whose purchases reach the BillingListener. Its InventoryListener
 * methods do nothing.
 */
package com.dorrinex.lib.billing;

import android.util.Log;

import com.dorrinex.lib.config.AppConfig;

class SetupAdapter implements InventoryListener {

	private SetupListener setupListener;
	private BillingListener listener;
    final InAppBilling billing;

	public SetupAdapter(InAppBilling billing, SetupListener setupListener, BillingListener billingListener) {
        this.billing = billing;
		this.setupListener = setupListener;
		this.listener = billingListener;
	}

	public void onQueryComplete() {
		// Nothing to do
	}

	public void onQueryFailed() {
		// Nothing to do
	}

	public void notifySetupResult(boolean result, String message) {
		if (setupListener != null)
			setupListener.onSetupFinished(result, message);
        if (result) {
            if(AppConfig.isNonProduction()) Log.d(InAppBilling.logTag, "Check for purchased items");
            // No InventoryListener is passed here, so this query never calls this adapter's own
            // callbacks.
            billing.queryInventory(listener);
        }
	}
}
