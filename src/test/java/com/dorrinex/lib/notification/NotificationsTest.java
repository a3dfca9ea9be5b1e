/*
 * Tests push and reminder notifications through the app's GCMIntentService and its NotifVies
 * service, with a stub game server started once for the class. The first test launches
 * MainActivity on Wi-Fi and runs the registration intent through the push service. It polls the
 * server until the stored user carries the registration token, then sends a message and expects
 * notification 1002 with its text and an intent that reopens MainActivity. The second test expects
 * reminder 1001 after the requested delay, and no reminder when the text is empty.
 */
package com.dorrinex.lib.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.dorrinex.lib.webservice.ResponseListener;
import com.dorrinex.spacedogplus.GCMIntentService;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.NotifVies;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;
import com.google.android.gcm.GCMRegistrar;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Push notifications through GCM, and the lives reminder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	/**
	 * Looks up a posted notification by id in the shadow notification manager, giving null when
	 * none is posted under that id.
	 */
	private static Notification posted(int id) {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	// The GCM intent the app last handed to its push service, run through the service.
	private static void runPushService() {
		// getNextStartedService removes the intent it returns, so each call handles the next
		// started intent in order: first registration, then the message.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
	}

	// The start registers with GCM and the token reaches the game server; a message shows a
	// notification that opens the game.
	@Test
	public void registrationSendsTheTokenAndAMessageShowsANotification() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A connected Wi-Fi network is set before the activity is built, so the app sees a
		// connection from launch.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		runPushService();
		// The token is read after the push service has run on the registration intent.
		String token = GCMRegistrar.getRegistrationId(activity);
		JSONObject[] user = new JSONObject[1];
		// Each poll fetches the stats anew, and onSuccess fills user[0]. Polling ends only when
		// the user's notificationToken equals the registered token.
		Wait.until(() -> {
			activity.getGameStats().getAll(new ResponseListener() {
				public void onSuccess(JSONObject json) {
					user[0] = json.optJSONObject("results").optJSONObject("user");
				}
				public void onFailure() { }
				public void onNoConnection() { }
			});
			return user[0] != null && token.equals(user[0].optString("notificationToken"));
		});

		Bundle message = new Bundle();
		message.putString("msg", "New items in the shop!");
		message.putString("notificationID", "n7");
		GCMRegistrar.sendMessage(activity, message);
		// The test waits until the message intent is started before running the service on it;
		// peek leaves the intent queued for runPushService.
		Wait.until(() -> shadowOf(app).peekNextStartedService() != null);
		runPushService();
		Wait.until(() -> posted(1002) != null);
		Notification notification = posted(1002);
		assertEquals("New items in the shop!", shadowOf(notification).getContentText());
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		// The message's notificationID reaches the opened game as the provenance extra.
		assertEquals("n7", open.getStringExtra("provenance"));
	}

	// The reminder comes after its delay with the lives text; without a text none comes.
	@Test
	public void livesReminderAfterItsDelayAndNoneWithoutText() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		NotifVies service = Robolectric.buildService(NotifVies.class).create().get();
		// With a 1000 ms delay, nothing is posted right after the start, and the poll below waits
		// for the reminder.
		service.onStartCommand(new Intent(app, NotifVies.class).putExtra("time", 1000L), 0, 1);
		assertNull(posted(1001));
		Wait.until(() -> posted(1001) != null);
		assertEquals(app.getString(R.string.textNotifLife), shadowOf(posted(1001)).getContentText());
		assertEquals(MainActivity.class.getName(), shadowOf(posted(1001).contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(service).isStoppedBySelf());

		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		NotifVies untold = Robolectric.buildService(NotifVies.class).create().get();
		// Setting text to empty is the no-text case. After a 1 ms delay and a 600 ms sleep, no
		// reminder is posted, yet the service still stops itself.
		untold.text = "";
		untold.onStartCommand(new Intent(app, NotifVies.class).putExtra("time", 1L), 0, 1);
		Thread.sleep(600);
		assertNull(posted(1001));
		assertTrue(shadowOf(untold).isStoppedBySelf());
	}
}
