/*
 * Receives the loaded offers, or a failure signal, when an offer load completes.
 */
package com.obbelia.android.payment;

public interface LoadListener {
    void onServicesLoaded(Offer[] pricePoints);

    void onLoadFailed();
}
