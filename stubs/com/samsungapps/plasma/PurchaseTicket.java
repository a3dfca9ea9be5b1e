// Stand-in for the Samsung IAP SDK (com.samsungapps.plasma): a started purchase.
package com.samsungapps.plasma;

public class PurchaseTicket {

	private final String itemId;

	PurchaseTicket(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}
}
