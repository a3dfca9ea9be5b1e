/*
 * Receives Samsung Plasma purchase events from PurchaseDispatcher; each method matches one notify
 * method there, and the failure callbacks carry no status code.
 */
package com.dorrinex.lib.purchase3;

import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;

public interface PurchaseListener2 {

	void onPurchasedItemsError();

	void onPurchasedItemsReceived(ArrayList<PurchasedItemInformation> infos);

	void onPurchaseFinished(String itemId);

	void onItemInfoError();

	void onItemInfoReceived(ArrayList<ItemInformation> infos);

	void onPurchaseInitialized(String itemId);

	void onPurchaseError();

}
