// Stand-in for the Samsung IAP SDK (com.samsungapps.plasma): the callbacks of Plasma.
package com.samsungapps.plasma;

import java.util.ArrayList;

public interface PlasmaListener {

	void onItemInformationListReceived(int requestId, int status, ArrayList<ItemInformation> items);

	void onPurchaseItemFinished(int requestId, int status, PurchasedItemInformation item);

	void onPurchaseItemInitialized(int requestId, int status, PurchaseTicket ticket);

	void onPurchasedItemInformationListReceived(int requestId, int status, ArrayList<PurchasedItemInformation> items);
}
