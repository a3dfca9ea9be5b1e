/*
 * Fans purchase events out to every registered PurchaseListener2 through one static list shared by
 * the whole process. Each notify method calls the matching callback on each listener in
 * registration order, synchronously on the caller's thread.
 */
package com.dorrinex.lib.purchase3;

import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDispatcher {
	/**
	 * The list only grows, and a listener added twice is called twice. Registering from inside a
	 * callback makes the for-each loop throw ConcurrentModificationException.
	 */
	private static List<PurchaseListener2> listeners = new ArrayList<PurchaseListener2>();
	

	public static void notifyPurchaseError() {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchaseError();
		}
		
	}

	public static void addListener(PurchaseListener2 listener) {
		listeners.add(listener);
	}


	public static void notifyPurchaseInitialized(String itemId) {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchaseInitialized(itemId);
		}
	}

	public static void notifyItemInfoReceived(ArrayList<ItemInformation> iteminfo) {
		for(PurchaseListener2 listener : listeners) {
			listener.onItemInfoReceived(iteminfo);	
		}
	}

	public static void notifyItemInfoError() {
		for(PurchaseListener2 listener : listeners) {
			listener.onItemInfoError();
		}
	}

	public static void notifyPurchaseFinished(String itemId) {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchaseFinished(itemId);
		}
	}

	public static void notifyPurchasedItemsReceived(ArrayList<PurchasedItemInformation> pieces) {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchasedItemsReceived(pieces);
		}
	}

	public static void notifyPurchasedItemsError() {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchasedItemsError();
		}
	}
	
	
}
