// Stand-in for the Centili mpayments SDK (c.mpayments.android): what a purchase listener is told (client id and transaction id).
package c.mpayments.android;

public class PurchaseResponse {

	private final String clientId;
	private final String transactionId;

	public PurchaseResponse(String clientId, String transactionId) {
		this.clientId = clientId;
		this.transactionId = transactionId;
	}

	public String getClientId() {
		return clientId;
	}

	@Override
	public String toString() {
		return "PurchaseResponse[clientId=" + clientId + ", transactionId=" + transactionId + "]";
	}
}
