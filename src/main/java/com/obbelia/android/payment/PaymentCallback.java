package com.obbelia.android.payment;

import java.io.IOException;

/**
 * Callback called when a payment request is done successfully or not
 */
public interface PaymentCallback {

	public void onService(ServiceConfig service);

	public void onError(IOException e);

}
