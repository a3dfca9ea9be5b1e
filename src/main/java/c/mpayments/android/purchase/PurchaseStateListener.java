/*
 * Turns the running purchase's outcome into a callback on the listener held in listenerRef.
 * Success and failure first stop the running operations and may remove the stored transaction by
 * id. Cancel dismisses the progress dialog and shows at most one cancel notice. Pending only
 * forwards a fresh response.
 */
package c.mpayments.android.purchase;

import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.operation.PurchaseOperationListener;
import c.mpayments.android.operation.dialog.CancelNotification;
import c.mpayments.android.util.LocalizedStrings;
import c.mpayments.android.util.Logger;

/**
 * Reacts to the outcome of the running purchase operation and reports it to the purchase listener.
 */
class PurchaseStateListener implements PurchaseOperationListener {
	/**
	 * The {@link PurchaseOperation} object who initialized this Listener
	 */
	final PurchaseOperation operation;
	
	/**
	 * The constructor of this Listener
	 * @param operation The {@link PurchaseOperation} instance who created this listener.
	 */
	PurchaseStateListener(PurchaseOperation operation) {
		this.operation = operation;
	}	
	
	@Override
	public void onSuccess() {
		/* Do not clear transaction when testing */
		if (!operation.purchaseContext.getPurchaseRequest().isTestModeEnabled()) {
			// In test mode the stored transaction is kept. Otherwise a null id is only logged,
			// because removeTransaction needs an id.
			String tid = operation.purchaseContext.getTransactionId();
			if (tid != null) {
				operation.removeTransaction(tid);
			} else {
				Logger.log("Transaction id is null and cannot be removed.");
			}
		}
		//Stop any active intent operation
		if (operation.getCurrentOperation() != null) {
			operation.getCurrentOperation().stop();
			// The current operation is stopped and its slot nulled before the callback. A later
			// getCurrentOperation() check then finds nothing left to stop.
			operation.setCurrentOperation(null);
		}
		//Conduct an immediate notification
		PurchaseResponse response = operation.createResponse();
		if (operation.listenerRef.get() != null) {
			operation.listenerRef.get().onPurchaseSuccess(response);
		}
	}

	@Override
	public void onFailure() {
		//Stop any active intent operation.
		if (operation.getCurrentOperation() != null || operation.getAdditionalOperation(true) != null) {
			// clearState runs only if at least one operation is still set. With neither set,
			// failure goes straight to building the response.
			operation.purchaseContext.clearState();
			
			if (operation.getCurrentOperation() != null) {
				Logger.log("Destroying current operation...");
				operation.getCurrentOperation().stop();
				operation.setCurrentOperation(null);
			}
			if (operation.getAdditionalOperation(true) != null) {
				Logger.log("Destroying additional operation...");
				operation.getAdditionalOperation(true).stop();
				operation.setAdditionalOperation(null, true);
			}
		}

		PurchaseResponse response = operation.createResponse();
		if (operation.listenerRef.get() != null) {
			// Removal happens only inside the listener check, so with no live listener the
			// transaction stays stored. onSuccess, by contrast, removes it whether or not a
			// listener is present.
			if (operation.purchaseContext.getTransaction() != null) {
				String tid = operation.purchaseContext.getTransaction().getTransactionId();
				if (tid != null) {
					operation.removeTransaction(tid);
				} else {
					Logger.log("Transaction id is null and cannot be removed.");
				}
			}
			
			operation.listenerRef.get().onPurchaseFailed(response);
		}
	}
	
	@Override
	public void onCancel() {
		operation.purchaseContext.getProgressDialog().dismiss();

		// A cancel notice already showing makes a repeated cancel return here. The progress dialog
		// above is still dismissed each time.
		if ((operation.getCurrentOperation() != null) && (operation.getCurrentOperation() instanceof CancelNotification)) {
			return;
		}

		// This notice uses chargedCancelListener and warns that the phone bill may have been
		// charged, unlike ConfirmStateHandler's cancel notice.
		CancelNotification cancelNotification = new CancelNotification(operation.chargedCancelListener, operation.purchaseContext);
		cancelNotification.setTitle(LocalizedStrings.get(operation.contextRef.get(), "purchase_canceled"));
		cancelNotification.setMessage(LocalizedStrings.get(operation.contextRef.get(), "purchase_has_been_canceled") + "\n" + LocalizedStrings.get(operation.contextRef.get(), "phone_bill_maybe_charged"));
		operation.setCurrentOperation(cancelNotification);

		cancelNotification.run();
	}
	
	/**
	 * Pending leaves the operations running and the transaction stored; it only reports.
	 */
	@Override
	public void onPending() {
		//Conduct an immediate notification.
		PurchaseResponse response = operation.createResponse();
		if (operation.listenerRef.get() != null) {
			operation.listenerRef.get().onPurchasePending(response);
		}
	}	
}
