/*
 * Consumes one purchase token on a worker thread through the bound billing service, then hands the
 * outcome back to the handler's thread. A response of 0 posts PostConsumeSuccess. Any other
 * response posts PostConsumeFailure, a RemoteException posts PostConsumeRemoteError, and any other
 * exception posts PostConsumeException. Each of those three ends in onConsumeFinished(sku, false).
 */
package com.dorrinex.lib.billing;

import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.dorrinex.lib.config.AppConfig;

class ConsumeTask implements Runnable {
	final InAppBilling mConsumer;
	
	private final BillingListener listener;
	private final String token;
	private final String sku;
	private final Handler handler;

	ConsumeTask(InAppBilling consumer, String token, String sku, Handler uiThreadHandler, BillingListener listener) {
		this.mConsumer = consumer;
		this.token = token;
		this.sku = sku;
		this.handler = uiThreadHandler;
		this.listener = listener;
	}

	public void run() {
		try {
	        int response;
            if (AppConfig.isNonProduction()) Log.d(InAppBilling.logTag, "Start consumming " + mConsumer.activity.getPackageName() + " with token: " + token);
	        response = mConsumer.billingService.consumePurchase(3, mConsumer.activity.getPackageName(), token);
			if (response == 0) {
                if (AppConfig.isNonProduction()) Log.d(InAppBilling.logTag, "Successfully consumed sku: "+sku);
				// Posting instead of calling the listener directly makes the callback run on the
				// handler's thread, which consumeAsync created on its caller's thread.
				handler.post(new PostConsumeSuccess(this, listener, sku));
			} else {
                if (AppConfig.isNonProduction()) Log.d(InAppBilling.logTag, "Error consuming consuming sku "+sku+", response : "+response);
				handler.post(new PostConsumeFailure(this, listener, sku));
			}
		} catch (RemoteException e) {
			handler.post(new PostConsumeRemoteError(this, listener, sku));
		} 
		catch (Exception e) { 
			handler.post(new PostConsumeException(this, listener, sku));
		}
	}
}
