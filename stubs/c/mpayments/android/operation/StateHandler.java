// Stand-in for the Centili mpayments SDK (c.mpayments.android.operation): the user's answer at a step of a purchase.
package c.mpayments.android.operation;

public interface StateHandler {

	void onFailure();

	void onCancel();

	void onContinue();
}
