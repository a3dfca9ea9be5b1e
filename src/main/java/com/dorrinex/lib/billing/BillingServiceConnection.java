/*
 * Receives the billing service's binding: each time the service connects, it hands the service to
 * the shared InAppBilling, checks in-app support, and reports the outcome to the SetupAdapter.
 */
package com.dorrinex.lib.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {

	final InAppBilling billing;
	private final SetupAdapter setupAdapter;

	BillingServiceConnection(InAppBilling billing, SetupAdapter setupAdapter) {
		this.billing = billing;
		this.setupAdapter = setupAdapter;
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		billing.billingService = IInAppBillingService.Stub.asInterface(service);
		// Set before the support check, so it holds even when the check fails or throws.
		billing.initialized = true;
		try {
			int response = billing.billingService.isBillingSupported(3, billing.activity.getPackageName(), "inapp");
			// Only response 0 counts as supported; any other code goes into the failure message.
			billing.billingSupported = (response == 0);
			if (billing.billingSupported) {
				setupAdapter.notifySetupResult(true, "Setup successful.");
			} else {
				setupAdapter.notifySetupResult(false, "In-app billing not supported, response: " + response);
			}
		} catch (RemoteException e) {
			setupAdapter.notifySetupResult(false, e.toString());
		}
	}

	public void onServiceDisconnected(ComponentName name) {
		// Only the service reference is cleared; initialized and billingSupported keep their last
		// values.
		billing.billingService = null;
	}
}
