/*
 * Matches an incoming SMS against the PaymentManager's pending triggers. Each trigger of type "mt"
 * (case-insensitive) whose pattern occurs in the body is tracked. Each of its actions gets the
 * body as a "content" param and is executed, and the trigger is then removed. Returns true if any
 * trigger matched.
 */
package com.obbelia.android.payment;

import android.telephony.SmsMessage;

import com.obbelia.android.ActionParam;
import com.obbelia.android.Tracker2;
import com.obbelia.android.TriggerAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DcbSmsHandler {

	private PaymentManager service = null;

	DcbSmsHandler(PaymentManager service) {
		this.service = service;
	}

	public final boolean handleSms(SmsMessage msg) {
		boolean processed = false;
		List<TriggerAction> tempTriggers = new ArrayList(service.pendingTriggers.size());
		for (TriggerAction ta : (List<TriggerAction>) this.service.pendingTriggers) {
			if (ta.getType().equalsIgnoreCase("mt") && msg.getMessageBody().contains(ta.getPattern())) {
				processed = true;
				HashMap<String, String> tr1 = new HashMap<String, String>();
				tr1.put("name", ta.getName());
				Tracker2.track("DCB event", tr1);
				for (int i = 0; i < ta.getActionCount(); i++) {
					ta.getAction(i).addParam(new ActionParam("content", msg.getMessageBody(), true));
					service.actionExecutor.execute(ta.getAction(i));
					synchronized (service.waitLock) {
						// After each action is submitted, one thread waiting on waitLock is woken.
						service.waitLock.notify();
					}
				}
				tempTriggers.add(ta);
			}
		}
		// Matched triggers are collected and removed after the for-each loop rather than inside
		// it.
		this.service.pendingTriggers.removeAll(tempTriggers);
		return processed;
	}
}
