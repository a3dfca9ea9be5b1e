/*
 * Receives server status updates for a ConfirmationThread's payment. Once the billing status is no
 * longer 1 (pending), it tracks the event and stops the owning processor's timeout timer.
 */
package com.obbelia.android.payment;

import com.obbelia.android.PaymentStatusListener;
import com.obbelia.android.Tracker2;

final class ConfirmationCallback implements PaymentStatusListener {

	private ConfirmationThread thread;

	ConfirmationCallback(ConfirmationThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onStatusChanged(Message2 message) {
		synchronized (message) {
			if (message.getBillingStatus() != 1) {
				SmsPaymentProcessor smsPaymentProcessor = this.thread.processor;
				SmsPaymentProcessor.isLoggingEnabled();
				Tracker2.track("purchase info from server");
				this.thread.processor.timer.stop();
			}
		}

	}
}
