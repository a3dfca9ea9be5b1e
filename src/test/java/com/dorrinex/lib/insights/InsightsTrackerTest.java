/*
 * Checks that InsightsTracker sends events to the stub server. A batch the server rejects is kept
 * in the events table of the insights7 database and sent again with the next batch. storedRows
 * opens that database read-only to count the rows still kept.
 */
package com.dorrinex.lib.insights;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Looper;

import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsightsTrackerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	/**
	 * The database name ends with the app id passed to initialize, 7 here. While the file cannot
	 * be opened yet, the count is 0.
	 */
	private static long storedRows(Activity activity) {
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("insights7").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
			return DatabaseUtils.queryNumEntries(db, "events");
		} catch (RuntimeException notYet) {
			return 0;
		}
	}

	@Test
	public void eventsAreSentAndAFailedBatchIsResent() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InsightsTracker.initialize(activity, 7);

		// The server rejects the next send, so event 1 is expected to stay stored as one row.
		StudioServer.failNextEvents();
		InsightsTracker.trackEventWithParams(1, Arrays.asList(new KeyValuePair<String, String>("world", "5")));
		// Advances the main looper clock three seconds so the tracker's delayed send runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Wait.until(() -> storedRows(activity) == 1);

		List<KeyValuePair<String, ?>> params = Arrays.asList(new KeyValuePair<String, String>("level", "3"),
				new KeyValuePair<String, String>("model", "autofill"));
		InsightsTracker.trackEventWithParams(2, params);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Wait.until(() -> StudioServer.events().size() == 2);

		// The server recorded event 2 first and the resent event 1 second.
		JSONObject sent = StudioServer.events().get(0);
		assertEquals(2, sent.getInt("eid"));
		assertEquals(7, sent.getInt("aid"));
		assertEquals("3", sent.getJSONObject("ev").getString("level"));
		// The model param, given the value autofill, is sent as the device's Build.MODEL.
		assertEquals(Build.MODEL, sent.getJSONObject("ev").getString("model"));
		assertEquals(1, StudioServer.events().get(1).getInt("eid"));
		// The resent event carries ev as the bare value 5 rather than as an object keyed by world.
		assertEquals("5", StudioServer.events().get(1).get("ev").toString());
		// Once the resend succeeds, no row is left in the table.
		assertEquals(0, storedRows(activity));
	}
}
