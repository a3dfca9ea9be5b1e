// Stand-in for the Centili mpayments SDK (c.mpayments.android.purchase): a purchase's transaction, known by its id.
package c.mpayments.android.purchase;

public class Transaction {

	private final String transactionId;

	Transaction(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionId() {
		return transactionId;
	}
}
