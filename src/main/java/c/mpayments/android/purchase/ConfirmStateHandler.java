/*
 * Routes the three StateHandler outcomes back into the owning PurchaseOperation. Failure goes to
 * handleFailure. Cancel shows a notice saying nothing was charged. Continue logs and calls
 * continuePurchase.
 */
package c.mpayments.android.purchase;

import c.mpayments.android.operation.StateHandler;
import c.mpayments.android.operation.dialog.CancelNotification;
import c.mpayments.android.util.LocalizedStrings;
import c.mpayments.android.util.Logger;

class ConfirmStateHandler implements StateHandler {

	/**
	 * The {@link PurchaseOperation} object who initiated this Listener.
	 */
	final PurchaseOperation operation;
	
	/**
	 * The constructor of this Listener
	 * 
	 * @param operation
	 *            The {@link PurchaseOperation} instance who created this
	 *            listener.
	 */
	ConfirmStateHandler(PurchaseOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public void onFailure() {
		operation.handleFailure();
	}

	@Override
	public void onCancel() {
		CancelNotification cancelNotification = new CancelNotification(operation.cancelListener, operation.purchaseContext);
		cancelNotification.setTitle(LocalizedStrings.get(operation.contextRef.get(), "purchase_canceled"));
		cancelNotification.setMessage(LocalizedStrings.get(operation.contextRef.get(), "nothing_charged_note"));
		// The notice is registered as the current operation before run().
		// PurchaseStateListener.onCancel can then find it and skip showing a second notice, and
		// the progress-dialog and failure paths can stop it.
		operation.setCurrentOperation(cancelNotification);

		cancelNotification.run();
	}

	@Override
	public void onContinue() {
		Logger.log("Continuing with normal purchase flow.");
		operation.continuePurchase();
	}

}
