/*
 * Receives the resulting message, subscription or loaded offers.
 */
package com.obbelia.android.payment;

import com.obbelia.android.Subscription;

public interface ServiceResultListener {
    void onMessageResult(Message2 message);

    void onSubscriptionResult(Subscription subscription);

    void onServicesResult(Offer[] pricePoints);
}
