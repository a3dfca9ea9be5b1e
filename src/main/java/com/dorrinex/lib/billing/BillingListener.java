/*
 * Callbacks through which the billing classes report errors, busy or unsupported states, purchases
 * and consume results.
 */
package com.dorrinex.lib.billing;

public interface BillingListener {
    public void onError(String err);
    public void onNotSupported();
    public void onBusy();
    public void onPurchaseFinished(String sku, String orderId, String receipt, String signature, boolean success, String message);
    public void onConsumeFinished(String sku, boolean b);
}
