/*
 * Starts a payment request for a service id and keyword and reports the result to the
 * PaymentCallback. When the widget is enabled, the device online and the widget supported, it
 * hands over a widget session at once. Otherwise it checks the radio state, reads the operator's
 * MCC/MNC and tries the offline service config. It then fetches the service with a ServiceFetcher,
 * whose results reach the callback through PaymentSenderListener.
 */
package com.obbelia.android.payment;

import android.content.Context;

import com.obbelia.android.ApiException;
import com.obbelia.android.DeviceInfo;
import com.obbelia.android.OperatorInfo;
import com.obbelia.android.ServiceFetcher;

public class PaymentSender {

	PaymentCallback listener = null;
	private String keyword;

	public final void sendPayment(Context context, String serviceId, String keyword) {
		boolean processed = false;
		if (ObbeliaWidget.enabled && DeviceInfo.isOnline(context) && DeviceInfo.isWidgetSupported(context)) {
			processed = true;
			if (this.listener != null)
				this.listener.onService(ObbeliaWidget.createSession(serviceId, keyword));
		}

		if (!processed) {
			try {
				// Checks run in this order, so airplane mode (-72) is reported before SIM (-71)
				// and network (-73). Any of them goes to the listener and ends the request.
				if (DeviceInfo.isAirplaneModeOn(context))
					throw new ApiException(true, -72, "Airplane mode is enabled.");
				else if (!DeviceInfo.isSimReady(context))
					throw new ApiException(true, -71, "No SIM card installed or SIM card isn't ready.");
				else if (!DeviceInfo.isRegisteredToNetwork())
					throw new ApiException(true, -73, "Device isn't registered to a network.");
			} catch (ApiException e) {
				if (listener != null) {
					listener.onError(e);
				}
				return;
			}
			OperatorInfo op = DeviceInfo.getOperator(context);
			// -1 in either code means the operator could not be read, which yields error -7.
			if (op.mcc != -1 && op.mnc != -1) {
				OfflineXmlLoader offlineXmlLoader = new OfflineXmlLoader(context, serviceId, keyword);
				// The keyword from setKeyword is used as the signature, separate from the keyword
				// parameter.
				offlineXmlLoader.setSignature(this.keyword);
				boolean offlineReinitRequired = true;
				try {
					// A null offline config or an ApiException leaves offlineReinitRequired true
					// for the fetcher.
					offlineReinitRequired = offlineXmlLoader.loadService(op.mcc, op.mnc) != null ? false: true;
				}
				catch (ApiException e) {}
				(new ServiceFetcher(context, offlineReinitRequired)).fetch(new PaymentSenderListener(this, offlineXmlLoader,	op), serviceId, keyword, op.mcc, op.mnc, this.keyword);
			}
			else {
				if (listener != null) {
					listener.onError(new ApiException(true, -7, "Couldn't detect mcc and/or mnc"));
				}
			}
		}
	}

	/**
	 * Sets a callback listener for the service or error result of a payment request.
	 * 
	 * @param listener A class implementing the PaymentCallback interface.
	 * @see PaymentCallback
	 */
	public final void setListener(PaymentCallback listener) {
		this.listener = listener;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
