package c.mpayments.android.purchase;

import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.operation.StateHandler;
import c.mpayments.android.util.Logger;

/**
 * Only onFailure acts here. Cancel and continue are not expected in this state and are just
 * logged.
 */
class FailedStateHandler implements StateHandler {
	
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
	
	FailedStateHandler(PurchaseOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public void onFailure() {
		PurchaseResponse response = operation.createResponse();
		// This matches the failure report in PurchaseStateListener, but no operation is stopped
		// and no state is cleared. The transaction stays stored when no listener is present.
		if (operation.listenerRef.get() != null) {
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
		Logger.log("Reached impossible state.");
	}

	@Override
	public void onContinue() {
		Logger.log("Reached impossible state.");
	}

}
