/*
 * Each public track or send method forwards one int code under its own fixed event id through
 * track, which wraps the code as the event's only parameter and hands it to InsightsTracker.
 * Callers reach the methods through the lazily built shared instance.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.lib.insights.InsightsTracker;
import com.dorrinex.lib.insights.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's events for the studio's insights tracker: one event id per kind, the code as value.
 * The activity initializes InsightsTracker first.
 */
public class AnalyticsTracker {

	/**
	 * These ids are what the tracker files events under, so renumbering one moves its events to
	 * another kind.
	 */
	private static final int EVENT_MENU_ACTION = 1;
	private static final int EVENT_TUTORIAL_STEP = 2;
	private static final int EVENT_RATE = 3;
	private static final int EVENT_OFFER = 4;
	private static final int EVENT_PURCHASE = 5;
	private static final int EVENT_SHARE = 6;
	private static final int EVENT_PAYMENT = 7;

	private static AnalyticsTracker instance;

	public static synchronized AnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		return instance;
	}

	public void trackMenuAction(int code) {
		track(EVENT_MENU_ACTION, code);
	}

	public void trackTutorialStep(int step) {
		track(EVENT_TUTORIAL_STEP, step);
	}

	public void sendRateCode(int code) {
		track(EVENT_RATE, code);
	}

	public void sendOfferCode(int code) {
		track(EVENT_OFFER, code);
	}

	public void sendPurchaseCode(int code) {
		track(EVENT_PURCHASE, code);
	}

	public void sendPaymentCode(int code) {
		track(EVENT_PAYMENT, code);
	}

	public void trackShareEvent(int code) {
		track(EVENT_SHARE, code);
	}

	/**
	 * Example: sendRateCode(5) sends event id 3 with one pair, value=5; a new list is built for
	 * every call.
	 */
	private void track(int eventId, int code) {
		List<KeyValuePair<String, ?>> params = new ArrayList<KeyValuePair<String, ?>>();
		params.add(new KeyValuePair<String, Integer>("value", code));
		InsightsTracker.trackEventWithParams(eventId, params);
	}
}
