// Stand-in for the Samsung IAP SDK (com.samsungapps.plasma): a paid item (none is ever made here).
package com.samsungapps.plasma;

public class PurchasedItemInformation {

	private String itemId;

	public String getItemId() {
		return itemId;
	}
}
