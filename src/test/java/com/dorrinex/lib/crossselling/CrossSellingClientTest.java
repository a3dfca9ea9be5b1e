/*
 * Runs CrossSellingClient against a local stub server that is started once for the class. One test
 * loads two entries and follows a click on the first. The other removes the active network and
 * expects the no-connection callback. Callbacks arrive off the test thread, so Heard stores them
 * in volatile fields and Wait.until polls those fields.
 */
package com.dorrinex.lib.crossselling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrossSellingClientTest {

	/** Records which callback came. */
	static class Heard implements CrossSellingListener {
		/**
		 * onLoaded writes this field after entries. A waiter that sees it non-null therefore also
		 * sees the entries written before it.
		 */
		volatile String what;
		volatile JSONArray entries;

		public void onLoaded(JSONArray payload) { entries = payload; what = "loaded"; }
		public void onNoConnection() { what = "no connection"; }
		public void onFailed() { what = "failed"; }
	}

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	@Test
	public void entriesComeBackAndAClickIsReported() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CrossSellingClient client = new CrossSellingClient(activity, "menu");
		Heard heard = new Heard();
		client.fetchCrossSelling(heard);
		Wait.until(() -> heard.what != null);
		assertEquals("loaded", heard.what);
		assertEquals(2, heard.entries.length());
		// The stub server's first entry has cid 21, with two entries in all.
		assertEquals("21", heard.entries.getJSONObject(0).getString("cid"));

		// A click starts a VIEW intent for the entry's url on the activity. It also reports the
		// click to the server, which records text made of the placement given to the constructor
		// and the cid.
		client.trackClick("21", heard.entries.getJSONObject(0).getString("url"));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://store.example/app/21", opened.getDataString());
		Wait.until(() -> StudioServer.clicks().contains("cs menu 21"));
	}

	@Test
	public void withoutNetworkTheListenerHearsNoConnection() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With a null active network, the fetch ends in onNoConnection rather than a load or a
		// failure.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Heard heard = new Heard();
		new CrossSellingClient(activity, "menu").fetchCrossSelling(heard);
		Wait.until(() -> heard.what != null);
		assertEquals("no connection", heard.what);
	}
}
