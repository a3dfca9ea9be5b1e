/*
 * Receives the raw SKU detail strings, or an error text, from getSkuDetails.
 */
package com.dorrinex.lib.billing;

import java.util.ArrayList;

public interface SkuDetailsListener {
    public void onSkuDetailsReceived(ArrayList<String> skuDetails);

    public void onError(String err);
}
