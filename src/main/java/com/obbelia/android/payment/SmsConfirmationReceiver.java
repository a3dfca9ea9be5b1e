/*
 * Checks incoming SMS against the payments in the shared pendingPayments list. Each non-empty body
 * is tested against each payment still at status 1: first for confirmation, then for the opt-in MT
 * pattern, then for failure. Confirmation sets status 2 and failure sets 3; either is saved on a
 * DatabaseWriteThread, removed from the list and stops the processor timer. An opt-in match passes
 * the SMS text to the message and saves it, leaving it pending.
 */
package com.obbelia.android.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.obbelia.android.Log2;
import com.obbelia.android.Tracker2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class SmsConfirmationReceiver extends BroadcastReceiver {
	private SmsPaymentProcessor processor;

	SmsConfirmationReceiver(SmsPaymentProcessor processor) {
		super();
		this.processor = processor;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			// The list is copied under its lock, so the loop holds no lock and the removals below
			// don't disturb iteration.
			List<Message2> checklist = new LinkedList();
			synchronized (BasePaymentProcessor2.pendingPayments) {
				checklist.addAll(BasePaymentProcessor2.pendingPayments);
			}
			// A missing extras bundle or pdus entry throws, and the catch below logs it.
			Object[] messages = (Object[]) intent.getExtras().get("pdus");
			for (Object pdu : messages) {
				SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
				if (!TextUtils.isEmpty(smsMessage.getMessageBody())) {
					for (Message2 message : checklist) {
						// Skips payments that an earlier PDU in this broadcast, or another
						// component, has already resolved.
						if (message.getBillingStatus() != 1)
							continue;
						String smsText = smsMessage.getMessageBody();
						// When a text matches both confirmation and failure, confirmation wins.
						if (SmsPaymentProcessor.matchesConfirmation(smsText, message)) {
							SmsPaymentProcessor.isLoggingEnabled();
							Map<String, String> tr = new HashMap<String, String>();
							tr.put("service id", message.getServiceId());
							Tracker2.track("purchase sms received", tr);
							synchronized (message) {
								message.setBillingStatus(2);
							}
							DatabaseWriteThread dwt = new DatabaseWriteThread(message, processor.database);
							dwt.start();
							this.processor.timer.stop();
							synchronized (BasePaymentProcessor2.pendingPayments) {
								BasePaymentProcessor2.pendingPayments.remove(message);
							}
						} else if ((message.getOptinStatus() == 1 || message
								.getOptinStatus() == 3) && !TextUtils.isEmpty(message.getOptinMtPattern()) && smsText
								.contains(message.getOptinMtPattern())) {
							int previousOptinFlow = message.getOptinStatus();
							synchronized (message) {
								message.handleMoMessage(smsText);
							}
							DatabaseWriteThread dwt = new DatabaseWriteThread(message, processor.database);
							dwt.start();
						} else if (SmsPaymentProcessor.matchesFailure(smsText, message)) {
							synchronized (message) {
								message.setBillingStatus(3);
							}

							DatabaseWriteThread dwt = new DatabaseWriteThread(message, processor.database);
							dwt.start();
							(new OfflineXmlLoader(context, message.getServiceId(), message
										.getAppId())).acquireLock();
							synchronized (BasePaymentProcessor2.pendingPayments) {
								BasePaymentProcessor2.pendingPayments.remove(message);
							}

							this.processor.timer.stop();
						}
					}
				}
			}
		} catch (Exception e) {
			Log2.error(e);
		}
	}
}
