// Stand-in for the Centili mpayments SDK (c.mpayments.android): what to buy (service key, client id, package index, test mode).
package c.mpayments.android;

public class PurchaseRequest {

	private final String apiKey;
	private String clientId;
	private int packageIndex = -1;
	private boolean testModeEnabled;

	public PurchaseRequest(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setPackageIndex(int packageIndex) {
		this.packageIndex = packageIndex;
	}

	public void setTestModeEnabled(boolean testModeEnabled) {
		this.testModeEnabled = testModeEnabled;
	}

	public boolean isTestModeEnabled() {
		return testModeEnabled;
	}

	@Override
	public String toString() {
		return "PurchaseRequest[" + apiKey + ", clientId=" + clientId + ", package=" + packageIndex + (testModeEnabled ? ", test" : "") + "]";
	}
}
