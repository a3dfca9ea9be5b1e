/*
 * Checks that an Analytics instance sends an event, a transaction with its item, and a page view
 * to the tracker. They arrive as four hits in call order, in the hit list the tracker returns. The
 * event hit also carries the launch campaign and the custom dimension set before it.
 */
package com.dorrinex.lib.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorrinex.lib.config.ProviderEnvironment;
import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void eventsDimensionsAndTransactionsReachTheTracker() {
		// The data path of this launch intent, /winter, is what the event later carries as its
		// campaign value.
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("spacedog://promo/winter?utm_source=mail"));
		Activity activity = Robolectric.buildActivity(Activity.class, launch).setup().get();
		List<Map<String, String>> hits = EasyTracker.getTracker().getHits();
		// The list is cleared so that the count of four covers only the calls made below.
		hits.clear();

		Analytics analytics = new Analytics(activity, ProviderEnvironment.PROD);
		analytics.setCustomDimension2(9, "Park");
		analytics.trackEvent("shop", "buy", "bone", 3);
		analytics.trackTransaction("pack_1", "Pack", 0.99f, 3);
		analytics.trackPageView("menu");

		assertEquals(4, hits.size());
		Map<String, String> event = hits.get(0);
		assertEquals("event", event.get("type"));
		assertEquals("shop/buy/bone/3", event.get("category") + "/" + event.get("action") + "/" + event.get("label") + "/" + event.get("value"));
		assertEquals("/winter", event.get("campaign"));
		assertEquals("Park", event.get("cd9"));
		Map<String, String> transaction = hits.get(1);
		// 0.99 is sent as 990000, scaled by a million, and revenue is that times the quantity:
		// 990000 × 3 = 2970000.
		assertEquals("2970000 EUR", transaction.get("revenue") + " " + transaction.get("currency"));
		Map<String, String> item = hits.get(2);
		assertEquals("pack_1 990000 x3", item.get("sku") + " " + item.get("price") + " x" + item.get("quantity"));
		// The transaction hit and the item hit are linked by sharing the same id.
		assertEquals(transaction.get("id"), item.get("id"));
		assertEquals("menu", hits.get(3).get("screen"));
	}
}
