// Stand-in for the Amazon IAP SDK under its obfuscated names (com.amazon.inapp.purchasing): the purchasing manager; takes no payment.
package com.amazon.inapp.purchasing;

import android.os.Handler;

public final class ag {

	private static a observer;

	public static void a(a purchasingObserver) {
		observer = purchasingObserver;
	}

	// Nobody pays here: every purchase request ends FAILED, on the main thread.
	public static void a(String sku) {
		final a target = observer;
		if (target == null) return;
		new Handler(target.context.getMainLooper()).post(new Runnable() {
			public void run() {
				target.a(new ac(ac.Status.FAILED));
			}
		});
	}
}
