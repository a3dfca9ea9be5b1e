/*
 * Receives the ServiceFetcher's result for a PaymentSender and forwards it to the sender's
 * listener. A fetched service is passed on, and a ProcessorStopper thread then refreshes the
 * offline loader. The listed ApiException codes are passed straight through. Any other error falls
 * back to the offline config for the same MCC/MNC.
 */
package com.obbelia.android.payment;

import com.obbelia.android.ApiException;
import com.obbelia.android.OperatorInfo;

import java.io.IOException;

final class PaymentSenderListener implements PaymentCallback {

	final OfflineXmlLoader loader;

	private OperatorInfo operator;
	private PaymentSender sender;

	PaymentSenderListener(PaymentSender sender, OfflineXmlLoader loader, OperatorInfo operator) {
		this.sender = sender;
		this.loader = loader;
		this.operator = operator;
	}

	@Override
	public final void onService(ServiceConfig service) {
		if (this.sender.listener != null) {
			this.sender.listener.onService(service);
			// The refresh thread starts only when a listener is set.
			new ProcessorStopper(this).start();
		}
	}

	@Override
	public final void onError(IOException e) {
		if (e instanceof ApiException) {
			switch (((ApiException) e).getCode()) {
				case -9:
				case 2:
				case 3:
				case 5:
				case 6:
				case 7:
				case 31:
				case 32:
				case 51:
				case 71:
				case 72:
					if (this.sender.listener != null)
						this.sender.listener.onError(e);
					return;
			}
		}
		try {
			ServiceConfig cachedService = this.loader.loadService(operator.mcc, operator.mnc);
			if (cachedService != null) {
				if (this.sender.listener != null)
					this.sender.listener.onService(cachedService);
			}
			else {
				// Without an offline config, the loader lock is taken before error -2 is reported.
				this.loader.acquireLock();
				if (this.sender.listener != null)
					this.sender.listener.onError(new ApiException(true, -2, "Offline xml is not valid or is not exist."));
			}
		}
		catch (ApiException e1) {
			if (this.sender.listener != null) {
				this.sender.listener.onError(e1);
			}
		}
	}

}
