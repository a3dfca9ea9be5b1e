/*
 * Callbacks that PurchaseListenerRegistry fans out to for each purchase result.
 */
package com.dorrinex.lib.purchase;

public interface PurchaseListener2 {

	public void onAlreadyPurchased();

	public void onPurchaseSucceeded(String productId);

	public void onPurchaseFailed();

}
