/*
 * Callbacks for a payment flow: request start, purchase, per-message status, errors and
 * completion, plus a setter for the result listener.
 */
package com.obbelia.android.payment;

import android.content.Context;

import com.obbelia.android.Payment;

public interface PaymentListener {
    void onComplete();

    void onPurchase(Context context, Payment payment);

    void onMessageStatus(Message2 message);

    void setListener(ServiceResultListener serviceResultListener);

    void onRequestStarted(ServiceConfig serviceConfig);

    void onError(String errorCode, String errorMessage);
}
