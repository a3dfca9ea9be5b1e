/*
 * Handles the sent-status broadcast that sendDeliveryRequest attaches to each payment SMS. A
 * result of -1 is only logged. Any other result code marks the pending payment with the same
 * message id as failed (3) and stops the processor's timeout timer.
 */
package com.obbelia.android.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.obbelia.android.Log2;

final class DeliveryReceiver extends BroadcastReceiver {
	private SmsPaymentProcessor processor;

	DeliveryReceiver(SmsPaymentProcessor processor) {
		super();
		this.processor = processor;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra("com.obbelia.android.extra.MESSAGE_ID", -1L);
		// -1 is the default when the extra is missing, so such broadcasts are ignored.
		if (id != -1L) {
			int state = this.getResultCode();
			switch (state) {
				// -1 equals Activity.RESULT_OK, the result code for an SMS that was sent.
				case -1:
					Log2.info("SMS sent");
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					Log2.warn("SMS not sent - generic failure");
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					Log2.warn("SMS not sent - no service");
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					Log2.warn("SMS not sent - null pdu");
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					Log2.warn("SMS not sent - radio off");
			}
			if (state != -1) {
				boolean messageFound = false;
				synchronized (BasePaymentProcessor2.pendingPayments) {
					// Only the first message with a matching id is updated; the labeled break
					// leaves the loop while both locks are still held.
					iterator : for (Object item : BasePaymentProcessor2.pendingPayments) {
						Message2 message = (Message2) item;
						if (message.getId() != id)
							continue;
						synchronized (message) {
							message.setBillingStatus(3);
							messageFound = true;
							break iterator;
						}
					}
				}
				// The timer is stopped only when a pending message matched; unknown ids change
				// nothing.
				if (messageFound) {
					String smsSendFailureReason = "Aborting payment for message id=" + id + " because of SMS send failure ..";
					this.processor.timer.stop();
				}
			}
		}
	}
}
