// Stand-in for the Samsung IAP SDK (com.samsungapps.plasma): takes no payment, every purchase ends unpaid.
package com.samsungapps.plasma;

import android.app.Activity;
import android.os.Handler;

public class Plasma {

	private final Handler handler;
	private PlasmaListener listener;

	public Plasma(String itemGroupId, Activity activity) {
		handler = new Handler(activity.getMainLooper());
	}

	public void setPlasmaListener(PlasmaListener listener) {
		this.listener = listener;
	}

	public void setDeveloperFlag(int flag) {
	}

	// The purchase starts, then ends with a non-zero status: nothing was paid.
	public void requestPurchaseItem(final int transactionId, final String itemId) {
		handler.post(new Runnable() {
			public void run() {
				if (listener == null) return;
				listener.onPurchaseItemInitialized(transactionId, 0, new PurchaseTicket(itemId));
				listener.onPurchaseItemFinished(transactionId, 1, null);
			}
		});
	}
}
