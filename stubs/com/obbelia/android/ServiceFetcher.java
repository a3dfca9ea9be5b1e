// Stand-in for the Obbelia payment SDK (com.obbelia.android): would fetch the service from the provider's HTTPS server, which can't be reached here, so it reports that the server gave no answer.
package com.obbelia.android;

import android.content.Context;

import com.obbelia.android.payment.PaymentCallback;

public class ServiceFetcher {

	public ServiceFetcher(Context context, boolean reinit) {
	}

	public void fetch(PaymentCallback callback, String serviceId, String keyword, int mcc, int mnc, String signature) {
		callback.onError(new ApiException(false, -3, "No answer from the service server for service " + serviceId));
	}
}
