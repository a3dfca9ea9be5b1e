// Stand-in for the Centili mpayments SDK (c.mpayments.android): the outcome of a purchase.
package c.mpayments.android;

public interface PurchaseListener {

	void onPurchaseSuccess(PurchaseResponse response);

	void onPurchaseFailed(PurchaseResponse response);

	void onPurchasePending(PurchaseResponse response);

	void onPurchaseCanceled(PurchaseResponse response);
}
