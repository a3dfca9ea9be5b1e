/*
 * Static, process-wide list of purchase listeners; each notify method calls every registered
 * listener in insertion order.
 */
package com.dorrinex.lib.purchase;

import java.util.LinkedList;

public class PurchaseListenerRegistry {

	/**
	 * Duplicates are kept: a listener added twice is called twice, and each removeListener call
	 * drops one entry.
	 */
	private static LinkedList<PurchaseListener2> listeners = new LinkedList<PurchaseListener2>();
	
	public static void addListener(PurchaseListener2 listener) {
		listeners.add(listener);
	}

	public static void removeListener(PurchaseListener2 listener) {
		listeners.remove(listener);
	}

	public static void notifyAlreadyPurchased() {
		for(PurchaseListener2 listener : listeners) {
			listener.onAlreadyPurchased();
		}
	}

	public static void notifyPurchaseSucceeded(String sku) {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchaseSucceeded(sku);
		}
	}

	public static void notifyPurchaseFailed() {
		for(PurchaseListener2 listener : listeners) {
			listener.onPurchaseFailed();
		}
	}

}
