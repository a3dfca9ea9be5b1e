package c.mpayments.android.purchase;

import android.content.DialogInterface;

import c.mpayments.android.util.Logger;

/**
 * Stops the running operations when the user cancels the progress dialog by pressing back.
 *
 */
class ProgressDialogCancelListener implements DialogInterface.OnCancelListener {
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
	ProgressDialogCancelListener(PurchaseOperation operation) {
		this.operation = operation;
	}
	
	/**
	 * This only stops and clears the current and additional operations. Purchase state and the
	 * purchase listener are left untouched here.
	 */
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		Logger.log("User canceled payment by pressing 'back' on the progress dialog.");
		//Stop the intent operation.
		if (operation.getCurrentOperation() != null) {
			operation.getCurrentOperation().stop();
			operation.setCurrentOperation(null);
		}
		if (operation.getAdditionalOperation(true) != null) {
			operation.getAdditionalOperation(true).stop();
			operation.setAdditionalOperation(null, true);
		}
	}

}
