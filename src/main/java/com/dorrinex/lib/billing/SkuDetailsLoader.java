/*
 * Holds the SKU list, the listener and a Handler bound to the constructing thread, then starts a
 * SkuDetailsTask worker at once; the worker posts its result through that handler.
 */
package com.dorrinex.lib.billing;

import android.os.Handler;

import java.util.ArrayList;

class SkuDetailsLoader {
	final InAppBilling billing;
	final Handler handler;
	ArrayList<String> skus;
	SkuDetailsListener listener;

	public SkuDetailsLoader(InAppBilling billing, ArrayList skus, SkuDetailsListener listener) {
		this.billing = billing;
		this.handler = new Handler();
		this.skus = skus;
		this.listener = listener;
		new Thread(new SkuDetailsTask(this)).start();
	}
}
