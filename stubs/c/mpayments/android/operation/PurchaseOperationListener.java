// Stand-in for the Centili mpayments SDK (c.mpayments.android.operation): the outcome of a purchase's server step.
package c.mpayments.android.operation;

public interface PurchaseOperationListener {

	void onSuccess();

	void onFailure();

	void onCancel();

	void onPending();
}
