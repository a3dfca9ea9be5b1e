/*
 * SMS-based processor. onMessageStatus lets the base class queue the message and start its
 * completion task, then starts a ConfirmationThread. That thread saves the message, sends the
 * payment SMS through sendDeliveryRequest and polls the server. registerReceivers installs an
 * SmsConfirmationReceiver for incoming SMS and a DeliveryReceiver for send results, and
 * unregisterReceivers removes both. The static matchers decide whether an SMS text confirms or
 * fails a message.
 */
package com.obbelia.android.payment;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.obbelia.android.Utils;

public final class SmsPaymentProcessor extends BasePaymentProcessor2 {

	private BroadcastReceiver smsReceiver = null;
	private BroadcastReceiver deliveryReceiver = null;

	// true when the sms contains the reference code or the confirmation pattern
	static boolean matchesConfirmation(String smsText, Message2 message) {
		boolean containsCode = smsText.contains(message.buildReferenceCode());
		// A null or empty pattern never matches, but the reference code is always checked; so with
		// no confirm pattern, only the code can confirm.
		boolean containsPattern = !TextUtils.isEmpty(message.getConfirmPattern()) && smsText.contains(message.getConfirmPattern());
		return containsCode || containsPattern;
	}

	// true when the sms contains the external code or the failed pattern
	static boolean matchesFailure(String smsText, Message2 message) {
		boolean containsCode = smsText.contains(message.buildExternalCode());
		// Same rule as matchesConfirmation, using the external code and the failed pattern.
		boolean containsPattern = !TextUtils.isEmpty(message.getFailedPattern()) && smsText.contains(message.getFailedPattern());
		return containsCode || containsPattern;
	}

	static boolean isLoggingEnabled() {
		return false;
	}

	@Override
	public final void onError(String errCode, String errMsg) {
	}

	@Override
	public final void onMessageStatus(Message2 msg) {
		super.onMessageStatus(msg);
		worker = new ConfirmationThread(this, msg);
		worker.start();
	}

	@Override
	public final void registerReceivers() {

		// Prevents double registration; unregisterReceivers clears both fields together.
		if (this.smsReceiver != null || this.deliveryReceiver != null)
			return;
		this.smsReceiver = new SmsConfirmationReceiver(this);
		IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// Priority 999 lets this receiver run early among SMS_RECEIVED receivers.
		intentFilter.setPriority(999);
		// Only broadcasters holding BROADCAST_SMS are accepted. Both receivers use the application
		// context, as does unregisterReceivers.
		this.context.getApplicationContext().registerReceiver(this.smsReceiver, intentFilter, "android.permission.BROADCAST_SMS", null);
		this.deliveryReceiver = new DeliveryReceiver(this);
		this.context.getApplicationContext().registerReceiver(this.deliveryReceiver, new IntentFilter("com.obbelia.android.intent.MESSAGE_DELIVERY"));
	}

	protected final void sendDeliveryRequest(Message2 message) {

		Intent deliveryIntent = new Intent("com.obbelia.android.intent.MESSAGE_DELIVERY");
		deliveryIntent.putExtra("com.obbelia.android.extra.MESSAGE_ID", message.getId());
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action and
		// replaces its extras. A delivery broadcast therefore carries the id of the latest message
		// sent.
		PendingIntent sentIntent = PendingIntent.getBroadcast(this.context, 0, deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Utils.sendSms(message.getShortcode(), message.describe(), sentIntent);
	}

	@Override
	public final void unregisterReceivers() {
		// IllegalArgumentException from a receiver that isn't registered is ignored. Both fields
		// are cleared either way, so registerReceivers can run again.
		try {
			if (this.smsReceiver != null)
				this.context.getApplicationContext().unregisterReceiver(this.smsReceiver);
			if (this.deliveryReceiver != null)
				this.context.getApplicationContext().unregisterReceiver(this.deliveryReceiver);
		} catch (IllegalArgumentException e) {
			// Receiver was not registered.. no problem..
		}
		this.smsReceiver = null;
		this.deliveryReceiver = null;
	}

}
