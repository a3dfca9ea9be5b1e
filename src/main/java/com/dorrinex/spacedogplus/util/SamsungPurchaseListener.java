/*
 * Receives callbacks from the Samsung in-app purchase library. A finished purchase is handed, with
 * its product id, to a SamsungPurchaseTask run on the UI thread; the error and item-info callbacks
 * do nothing. The saved counters and a preferences editor sit in package-access fields, which
 * other classes in this package can reach through the listener passed to the task.
 */
package com.dorrinex.spacedogplus.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrinex.lib.purchase3.PurchaseListener2;
import com.dorrinex.spacedogplus.MainActivity;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;

/**
 * Purchase listener for the Samsung in-app purchases.
 */
public class SamsungPurchaseListener implements PurchaseListener2 {
	MainActivity activity;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	int credits = 0;
	int osPoints = 0;

	private String label = "";

	public SamsungPurchaseListener(MainActivity activity) {

		this.activity = activity;

		prefs = activity.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		credits = prefs.getInt("credits", 0);
		osPoints = prefs.getInt("os", 0);
	}

	/**
	 * Passes the given product and its price to the analytics manager.
	 * 
	 * @param productId
	 */
	final void startPurchase(String productId, float price) {
		// The product id fills both of the first two arguments, followed by the price and a count
		// of 1.
		activity.getTracker().trackTransaction(productId, productId, price, 1);
	}

	@Override
	public void onPurchaseInitialized(String response) {
	}

	@Override
	public void onPurchaseError() {
	}

	@Override
	public void onPurchaseFinished(final String productId) {
		// runOnUiThread runs the task immediately when already on the UI thread, and otherwise
		// posts it.
		activity.runOnUiThread(new SamsungPurchaseTask(SamsungPurchaseListener.this, productId));
	}

	@Override
	public void onItemInfoError() {

	}

	@Override
	public void onPurchasedItemsError() {

	}

	@Override
	public void onItemInfoReceived(ArrayList<ItemInformation> arg0) {

	}

	@Override
	public void onPurchasedItemsReceived(ArrayList<PurchasedItemInformation> arg0) {

	}

	public void setLabel(String label) {
		this.label = label;
	}
}
