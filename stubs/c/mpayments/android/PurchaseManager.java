// Stand-in for the Centili mpayments SDK (c.mpayments.android): starts purchases and reports them to the attached listener (held weakly).
package c.mpayments.android;

import android.app.Activity;

import c.mpayments.android.purchase.PurchaseOperation;

import java.lang.ref.WeakReference;

public class PurchaseManager {

	private static WeakReference<PurchaseListener> listenerRef = new WeakReference<PurchaseListener>(null);

	public static void attachPurchaseListener(PurchaseListener listener) {
		listenerRef = new WeakReference<PurchaseListener>(listener);
	}

	public static void startPurchase(PurchaseRequest request, Activity activity) {
		new PurchaseOperation(activity, request, listenerRef).start();
	}
}
