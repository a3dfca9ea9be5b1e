// Stand-in for the Centili mpayments SDK (c.mpayments.android.purchase): the state of one purchase (request, transaction, progress dialog).
package c.mpayments.android.purchase;

import android.app.ProgressDialog;

import c.mpayments.android.PurchaseRequest;

public class PurchaseContext {

	private final PurchaseRequest request;
	private final ProgressDialog progressDialog;
	private final Transaction transaction;

	PurchaseContext(PurchaseRequest request, ProgressDialog progressDialog, Transaction transaction) {
		this.request = request;
		this.progressDialog = progressDialog;
		this.transaction = transaction;
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public String getTransactionId() {
		return transaction.getTransactionId();
	}

	public PurchaseRequest getPurchaseRequest() {
		return request;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/** Ends the purchase's waiting state: the progress dialog goes away. */
	public void clearState() {
		progressDialog.dismiss();
	}
}
