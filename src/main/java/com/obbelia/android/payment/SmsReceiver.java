/*
 * Broadcast receiver that turns SMS_RECEIVED PDUs into SmsMessage objects and hands each non-empty
 * one to a DcbSmsHandler. Until a handler is set, messages are queued, and setListener drains the
 * queue in arrival order.
 */
package com.obbelia.android.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.obbelia.android.Log2;

import java.util.LinkedList;
import java.util.Queue;

public final class SmsReceiver extends BroadcastReceiver {
	private DcbSmsHandler listener = null;
	private Queue pendingSms = new LinkedList();

	public final void setListener(DcbSmsHandler listener) {
		this.listener = listener;
		if (listener != null) {
			while (!pendingSms.isEmpty()) {
				listener.handleSms((SmsMessage) pendingSms.poll());
			}
		}
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if (!"android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
			String smsBroadcastReceiverError = "SmsBroadcastReceiver.onReceive : invalid broadcast " + intent.getAction();
			return;
		}
		try {
			// Missing extras or a bad PDU throws; the error is logged and the rest of this
			// broadcast is dropped.
			Object[] messages = (Object[]) intent.getExtras().get("pdus");
			for (Object pdu : messages) {
				SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
				if (!TextUtils.isEmpty(smsMessage.getMessageBody())) {
					if (listener != null)
						listener.handleSms(smsMessage);
					else
						pendingSms.add(smsMessage);
				}
			}
		} catch (Exception e) {
			Log2.error(e);
		}
	}
}
