// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): states of a transaction.
package c.mpayments.android.api.model;

public enum TransactionStatus {
	PENDING, COMPLETED, FAILED
}
