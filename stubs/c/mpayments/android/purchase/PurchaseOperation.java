// Stand-in for the Centili mpayments SDK (c.mpayments.android.purchase): runs one purchase: progress dialog, a pending transaction kept in preferences, then the request to the server (RequestOperation), whose outcome PurchaseStateListener reports.
package c.mpayments.android.purchase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseRequest;
import c.mpayments.android.PurchaseResponse;
import c.mpayments.android.operation.Operation;
import c.mpayments.android.util.LocalizedStrings;
import c.mpayments.android.util.Logger;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class PurchaseOperation {

	final PurchaseContext purchaseContext;
	final DialogInterface.OnClickListener cancelListener = new CanceledListener(false);
	final DialogInterface.OnClickListener chargedCancelListener = new CanceledListener(true);
	final WeakReference<Context> contextRef;
	final WeakReference<PurchaseListener> listenerRef;
	private final SharedPreferences transactions;
	private Operation currentOperation;
	private final Operation[] additionalOperations = new Operation[2];

	public PurchaseOperation(Activity activity, PurchaseRequest request, WeakReference<PurchaseListener> listenerRef) {
		this.contextRef = new WeakReference<Context>(activity);
		this.listenerRef = listenerRef;
		this.transactions = activity.getApplicationContext().getSharedPreferences("c.mpayments.android.TRANSACTIONS", 0);
		ProgressDialog progress = new ProgressDialog(activity);
		progress.setMessage(LocalizedStrings.get(activity, "please_wait"));
		progress.setCancelable(true);
		progress.setOnCancelListener(new ProgressDialogCancelListener(this));
		this.purchaseContext = new PurchaseContext(request, progress, new Transaction(UUID.randomUUID().toString()));
	}

	public void start() {
		Logger.log("Starting " + purchaseContext.getPurchaseRequest());
		transactions.edit().putString(purchaseContext.getTransactionId(), purchaseContext.getPurchaseRequest().getClientId()).apply();
		purchaseContext.getProgressDialog().show();
		continuePurchase();
	}

	void continuePurchase() {
		RequestOperation request = new RequestOperation(new PurchaseStateListener(this));
		setCurrentOperation(request);
		request.run();
	}

	void handleFailure() {
		purchaseContext.clearState();
		new FailedStateHandler(this).onFailure();
	}

	Operation getCurrentOperation() {
		return currentOperation;
	}

	void setCurrentOperation(Operation operation) {
		currentOperation = operation;
	}

	Operation getAdditionalOperation(boolean second) {
		return additionalOperations[second ? 1 : 0];
	}

	void setAdditionalOperation(Operation operation, boolean second) {
		additionalOperations[second ? 1 : 0] = operation;
	}

	PurchaseResponse createResponse() {
		return new PurchaseResponse(purchaseContext.getPurchaseRequest().getClientId(), purchaseContext.getTransactionId());
	}

	void removeTransaction(String transactionId) {
		transactions.edit().remove(transactionId).apply();
	}

	/** OK on the cancel notice; a purchase that may have been charged keeps its transaction stored. */
	private final class CanceledListener implements DialogInterface.OnClickListener {

		private final boolean charged;

		CanceledListener(boolean charged) {
			this.charged = charged;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			setCurrentOperation(null);
			if (!charged)
				removeTransaction(purchaseContext.getTransactionId());
			PurchaseListener listener = listenerRef.get();
			if (listener != null)
				listener.onPurchaseCanceled(createResponse());
		}
	}
}
