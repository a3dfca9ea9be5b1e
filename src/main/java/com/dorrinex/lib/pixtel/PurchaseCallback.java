/*
 * Receives the id of a paid product, as a decimal string, after a successful payment.
 */
package com.dorrinex.lib.pixtel;

public interface PurchaseCallback {
    public void onPurchased (String sku);
}
