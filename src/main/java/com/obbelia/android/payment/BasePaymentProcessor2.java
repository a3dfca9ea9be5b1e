/*
 * Abstract base for payment processors, driven through PaymentListener calls. onRequestStarted
 * stores the service config. onPurchase keeps the context and database helper, opens the database
 * if needed and registers the subclass's receivers. onMessageStatus queues the message and starts
 * a PaymentCompletionTask thread with a fresh timeout timer, and onComplete tears all of this
 * down. The static pendingPayments list is shared by every processor instance and the SMS
 * receivers, which all lock on it. trackPurchase builds a property map from a message and sends
 * one tracking event chosen by its billing status.
 */
package com.obbelia.android.payment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obbelia.android.DebugInfo;
import com.obbelia.android.ParameterizedAction;
import com.obbelia.android.Payment;
import com.obbelia.android.TimeoutTimer;
import com.obbelia.android.Tracker2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public abstract class BasePaymentProcessor2 implements PaymentListener {

	protected Context context;
	private Payment dbHelper;
	protected SQLiteDatabase database;
	protected ServiceConfig service;
	private Thread thread = null;
	protected volatile ParameterizedAction timeoutTask;
	/**
	 * Static, so one list serves all processors; every reader and writer synchronizes on the list
	 * itself.
	 */
	protected static List pendingPayments = new LinkedList(); // payments waiting for a delivery report and/or a confirmation sms
	protected Thread worker = null;
	protected ServiceResultListener callback = null;
	/**
	 * 180000 ms is the fallback of 180 s; onMessageStatus replaces this timer for each message.
	 */
	protected TimeoutTimer timer = new TimeoutTimer(180000L);

	static void trackPurchase(Message2 message, ServiceConfig service) {
		HashMap map = new HashMap();
		int status = message.getBillingStatus();
		// Elapsed time is floored to whole 10-second steps and reported in seconds. For example,
		// 37,500 ms gives 37500 / 10000 = 3, reported as "30".
		map.put("time", String.valueOf(10L * ((System.currentTimeMillis() - message.getCreatedAt()) / 10000L)));
		map.put("Double opt-in", Boolean.toString(message.getOptinStatus() != 0));
		DebugInfo.set("payment code", message.getRequestId());
		map.put("credits multiplier", String.valueOf(message.getMultiplier()));
		map.put("sku", message.getSku());
		if (message.getOptinStatus() != 0) {
			// A successful purchase (status 2) with opt-in status 3 is reported with opt-in status
			// 0.
			if (status == 2 && message.getOptinStatus() == 3)
				map.put("Double opt-in status", Integer.toString(0));
			else
				map.put("Double opt-in status", Integer.toString(message.getOptinStatus()));
		}
		map.put("price", message.getPriceAmount() + message.getPriceCurrency());
		map.put("pricecode", message.getPriceCode());
		if (service != null) {
			map.put("service id", service.getServiceId());
			switch (service.getIsDcb()) {
				case 0:
					map.put("billing type", "mt");
					break;
				case 1:
					map.put("billing type", "dcb");
					break;
				case 2:
					map.put("billing type", "cmcc");
					break;
			}
		}
		// Status 1, 2 and 3 send the pending, successful and failed events; any other status sends
		// nothing.
		switch (status) {
			case 1:
				Tracker2.track("Purchase pending", map);
				break;
			case 2:
				Tracker2.track("Purchase successful", map);
				break;
			case 3:
				Tracker2.track("Purchase failed", map);
				break;
		}
	}

	@Override
	public final void onComplete() {
		// Receivers go first, so no new broadcast can change payment state during teardown. Any
		// exception, including an InterruptedException from join, is swallowed.
		unregisterReceivers();
		if (this.timeoutTask != null)
			this.timeoutTask.cancel();
		try {
			timer.stop();
			if (this.worker != null)
				this.worker.interrupt();
			if (this.thread != null) {
				this.thread.interrupt();
				// The completion thread gets up to 500 ms to end before the database helper is
				// closed below.
				thread.join(500L);
			}
		} catch (Exception ignored) {}
		// dbHelper is only set in onPurchase, so onPurchase must have run before onComplete.
		this.dbHelper.close();
		context = null;
	}

	@Override
	public final void onPurchase(Context context, Payment dbHelper) {
		this.dbHelper = dbHelper;
		this.context = context;
		// An already open database is reused, so repeated purchases don't reopen it.
		if (database == null || !database.isOpen())
			database = dbHelper.open();
		registerReceivers();
	}

	@Override
	public void onMessageStatus(Message2 message) {
		synchronized (pendingPayments) {
			pendingPayments.add(message);
		}

		if (thread != null && thread.isAlive());

		// The service timeout is in seconds; for example, 120 becomes 120000 ms.
		if (service != null)
			timer = new TimeoutTimer(service.getTimeout() * 1000L);
		else
			timer = new TimeoutTimer(180000L);
		thread = new Thread(new PaymentCompletionTask(this, message));
		thread.start();
	}

	@Override
	public final void setListener(ServiceResultListener callback) {
		this.callback = callback;
	}

	protected abstract void unregisterReceivers();

	protected abstract void registerReceivers();

	@Override
	public final void onRequestStarted(ServiceConfig service) {
		String message = "BasePaymentProcessor.setService " + (service == null ? null : service.getServiceId());
		this.service = service;
	}
}
