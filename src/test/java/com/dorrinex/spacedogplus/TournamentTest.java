package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dorrinex.lib.webservice.ApiClient;
import com.dorrinex.spacedogplus.scene.TournamentResultScene;
import com.dorrinex.spacedogplus.util.StoreItem;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	// Job 9: the countdown and the friends' ranking come from the server; last week's result shows
	// the player's place and gives its dynamites.
	@Test
	public void countdownRankingAndResultComeFromTheServer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Start.launch();
		ApiClient server = activity.getGameStats();
		play(activity, "friend-device", "Alex", "Martin", 900);
		play(activity, "my-device", "Rex", "Dog", 700);
		activity.firstName = "Rex";
		activity.lastName = "Dog";
		activity.getFriendEntries()[0] = new StoreItem(-1, "Alex", "Martin", "", "", 0);

		JSONObject time = Wait.reply(reply -> server.getTimeToNextTournament(reply));
		activity.loadRemoteConfig(time);
		JSONObject tournament = Wait.reply(reply -> server.getTournament(reply));
		activity.getInventory().requestResults(tournament);
		activity.setTournamentVisible(true);
		activity.sendJsonInBackground(tournament);

		int seconds = time.getInt("results");
		Wait.until(() -> has(Start.visibleTexts(activity.getInventory()), "Alex Martin"));
		List<String> menu = Start.visibleTexts(activity.getInventory());
		assertTrue(menu.toString(), has(menu, "\"900m\""));
		assertTrue(menu.toString(), has(menu, String.format("\"%02d\"", seconds / 86400)));
		assertTrue(menu.toString(), has(menu, String.format("\"%02d\"", seconds % 86400 / 3600)));

		assertTrue(activity.sceneManager.getHUD() instanceof TournamentResultScene);
		String second = activity.getString(R.string.TOURNAMENT_RESULT_SECOND);
		Wait.until(() -> has(Start.visibleTexts(activity.sceneManager.getHUD()), second));
		Wait.until(() -> activity.getPrefs().getInt("dynamites", 0) == 2);
	}

	// A player of that device plays this week with that score.
	private static void play(MainActivity activity, String device, String first, String last, int score) throws Exception {
		StudioServer.expireTokens();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, device);
		Wait.reply(reply -> activity.getGameStats().setUser("firstname", first, "string", reply));
		Wait.reply(reply -> activity.getGameStats().setUser("lastname", last, "string", reply));
		Wait.reply(reply -> activity.getGameStats().setScore(score, reply));
	}

	private static boolean has(List<String> texts, String part) {
		return texts.toString().contains(part);
	}
}
