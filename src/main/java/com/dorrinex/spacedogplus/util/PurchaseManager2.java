/*
 * Receives billing callbacks and keeps the state its helper runnables share: the save preferences,
 * one long-lived editor, and in-memory credit and os totals loaded at construction. Purchase
 * results go to PurchaseSuccessRunnable and consume results to CreditsGrantRunnable, each posted
 * to the UI thread; errors become a toast.
 */
package com.dorrinex.spacedogplus.util;

import android.content.SharedPreferences;

import com.dorrinex.lib.billing.BillingListener;
import com.dorrinex.spacedogplus.MainActivity;

public class PurchaseManager2 implements BillingListener {

	MainActivity activity;
	SharedPreferences preferences;
	/**
	 * Created once and shared, so values put by one runnable stay staged until a later commit on
	 * this editor writes them.
	 */
	SharedPreferences.Editor preferencesEditor;

	int credits=0,osCount=0;
	private String pendingSku = "";

	public PurchaseManager2(MainActivity activity) {
		this.activity = activity;

		preferences = activity.getSharedPreferences("fichierSavePafLeChien+", 0);
		preferencesEditor = preferences.edit();

		credits = preferences.getInt("credits", 0);
		osCount = preferences.getInt("os", 0);
	}


	/**
	 * Quantity is fixed at 1, and the product id fills both id arguments.
	 */
	void trackPurchase(String productId, float price) {
		// Track the purchase
		activity.getTracker().trackTransaction(productId, productId, price, 1);
	}

	@Override
	public void onBusy() {

	}

	@Override
	public void onError(final String e) {
		// Notify and show if there was some error during the purchase process
		activity.runOnUiThread(new PurchaseToast(this,e));
	}

	@Override
	public void onPurchaseFinished(final String productId, final String purchaseToken,
			String developerPayload, final String signature,
			final boolean consumeImmediately, final String error) {
		activity.runOnUiThread(new PurchaseSuccessRunnable(this, consumeImmediately, productId, purchaseToken, error));
	}

	@Override
	public void onConsumeFinished(final String purchaseToken, boolean succesful) {      	
		activity.runOnUiThread(new CreditsGrantRunnable(this,purchaseToken));
	}

	@Override
	public void onNotSupported() {

	}

	public void setPendingSku(String pendingSku) {
		this.pendingSku = pendingSku;
	}

}
