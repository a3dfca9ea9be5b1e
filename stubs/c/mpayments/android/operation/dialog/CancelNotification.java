// Stand-in for the Centili mpayments SDK (c.mpayments.android.operation.dialog): tells the user the purchase was canceled; its OK button calls the given listener.
package c.mpayments.android.operation.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import c.mpayments.android.operation.Operation;
import c.mpayments.android.purchase.PurchaseContext;

public class CancelNotification implements Operation {

	private final DialogInterface.OnClickListener listener;
	private final PurchaseContext purchaseContext;
	private String title;
	private String message;
	private AlertDialog dialog;

	public CancelNotification(DialogInterface.OnClickListener listener, PurchaseContext purchaseContext) {
		this.listener = listener;
		this.purchaseContext = purchaseContext;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		dialog = new AlertDialog.Builder(purchaseContext.getProgressDialog().getContext()).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, listener).setCancelable(false).show();
	}

	@Override
	public void stop() {
		if (dialog != null)
			dialog.dismiss();
	}
}
