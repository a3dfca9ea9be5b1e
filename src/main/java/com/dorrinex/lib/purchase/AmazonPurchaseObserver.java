/*
 * Forwards each result passed to a(ac) to PurchaseListenerRegistry after the superclass has
 * handled it. FAILED and INVALID_SKU both become a failure notification, SUCCESSFUL passes b().a()
 * on as the sku, and other values are ignored.
 */
package com.dorrinex.lib.purchase;

import android.content.Context;

import com.amazon.inapp.purchasing.ac;

public class AmazonPurchaseObserver extends com.amazon.inapp.purchasing.a {

	public AmazonPurchaseObserver(Context context) {
		super(context);
	}

	@Override
	public void a(ac purchaseResponse) {
		super.a(purchaseResponse);

		switch (purchaseResponse.c()) {
		case FAILED:
			PurchaseListenerRegistry.notifyPurchaseFailed();
			break;
		case SUCCESSFUL:
			PurchaseListenerRegistry.notifyPurchaseSucceeded(purchaseResponse.b().a());
			break;
		case ALREADY_ENTITLED:
			PurchaseListenerRegistry.notifyAlreadyPurchased();
			break;
		case INVALID_SKU:
			PurchaseListenerRegistry.notifyPurchaseFailed();
			break;
		default:
			break;
		}

	}

}
