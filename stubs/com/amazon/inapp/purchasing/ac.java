// Stand-in for the Amazon IAP SDK under its obfuscated names (com.amazon.inapp.purchasing): a purchase response.
package com.amazon.inapp.purchasing;

public class ac {

	public enum Status {
		SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED
	}

	public static class Receipt {
		private String sku;

		public String a() {
			return sku;
		}
	}

	private final Status status;

	ac(Status status) {
		this.status = status;
	}

	// Receipt: none, since nothing is paid here.
	public Receipt b() {
		return null;
	}

	public Status c() {
		return status;
	}
}
