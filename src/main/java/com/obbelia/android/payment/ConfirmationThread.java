/*
 * Background thread that starts an SMS payment. It marks the message pending, validates and saves
 * it, broadcasts the change and sends the payment SMS through the processor. It then asks the
 * server for the payment status, with a ConfirmationCallback to receive the answer.
 */
package com.obbelia.android.payment;

import com.obbelia.android.Log2;
import com.obbelia.android.PaymentStatusChecker;

final class ConfirmationThread extends Thread {
	private Message2 payment;

	final SmsPaymentProcessor processor;

	ConfirmationThread(SmsPaymentProcessor processor, Message2 payment) {
		super();
		this.processor = processor;
		this.payment = payment;
	}

	private void cancelPayment() {
		synchronized (payment) {
			// Status 3 is the failed state; stopping the timer ends the wait for this payment.
			payment.setBillingStatus(3);
			processor.timer.stop();
		}
	}

	@Override
	public final void run() {
		try {
			String confirmPattern = "confirmation pattern:" + payment.getConfirmPattern();
			String failedPattern = "failed pattern:" + payment.getFailedPattern();
			// The pending status is set before saving, so the stored record starts out as pending.
			payment.setBillingStatus(1);
			synchronized (payment) {
				if (!payment.isValid()) {
					cancelPayment();
					return;
				}
				if (payment.save(processor.database) == false) {
					cancelPayment();
					return;
				}
			}
			payment.broadcastStatusChange(processor.context);
			processor.sendDeliveryRequest(payment);
			PaymentStatusChecker ms = new PaymentStatusChecker(processor.context, this.processor.database);
			ms.reset();
			ms.requestStatus(payment, new ConfirmationCallback(this), false, 18);
		} catch (Exception e) {
			// An interrupt from onComplete is not logged. The callback, if set, still receives the
			// message.
			if (!(e instanceof InterruptedException))
				Log2.error(e);
			if (processor.callback != null)
				processor.callback.onMessageResult(payment);
		}
	}
}
