/*
 * Entry point for purchases. The constructor stores the environment in static AiapConfig, and
 * register() hands a new AmazonPurchaseObserver to ag.a. Listeners go into the static
 * PurchaseListenerRegistry, so every instance shares them.
 */
package com.dorrinex.lib.purchase;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.config.AiapConfig;
import com.dorrinex.lib.config.AiapEnvironment;
import com.amazon.inapp.purchasing.ag;

public class PurchaseManager2 {

	private Activity activity;
	private AmazonPurchaseObserver purchaseObserver;

	public PurchaseManager2(Activity activity, AiapEnvironment environment) {
		setup(activity, environment);
	}

	private void setup(Activity activity, AiapEnvironment environment) {
		// This field is static, so the last instance created decides whether non-production
		// logging is on.
		AiapConfig.environment = environment;
		this.activity = activity;
	}

	public void register() {
		purchaseObserver = new AmazonPurchaseObserver(activity);
		ag.a(purchaseObserver);
	}

	public void addListener(PurchaseListener2 listener) {
		PurchaseListenerRegistry.addListener(listener);
	}

	public void removeListener(PurchaseListener2 listener) {
		PurchaseListenerRegistry.removeListener(listener);
	}

	public void purchase(String productId) {

		if (AiapConfig.isNonProduction()) {
			Log.d(AiapConfig.tag, "Purchase " + productId);
		}

		ag.a(productId);
	}
}
