package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.dorrinex.spacedogplus.scene.TournamentResultScene;
import com.dorrinex.spacedogplus.scene.WorldSelectScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.facebook.Session;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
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

	@After
	public void noFacebookAccount() {
		Session.setAccount(null, null);
		Session.setActiveSession(null);
	}

	// Connected with Facebook from the main menu, the player gets last week's result once,
	// with the place and its dynamites, then the countdown and this week's ranking. His name reaches
	// the server with the connection alone: the ranking and the place follow it every time.
	@Test
	public void countdownRankingAndResultComeFromTheServer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Start.launch();
		play(activity, "friend-device", "Alex", "Martin", 900);
		play(activity, "my-device", null, null, 700);
		StudioServer.endWeek();
		play(activity, "friend-device", "Alex", "Martin", 400);
		asPlayer(activity, "my-device");
		Session.setAccount(new JSONObject().put("id", "10").put("first_name", "Rex").put("last_name", "Dog").put("gender", "male"), new JSONArray());
		WorldSelectScene menu = activity.getInventory();
		tap(menu, find(menu, "ConnectionButtonHandler"));

		Wait.until(() -> activity.sceneManager.getHUD() instanceof TournamentResultScene);
		TournamentResultScene result = (TournamentResultScene) activity.sceneManager.getHUD();
		String second = activity.getString(R.string.TOURNAMENT_RESULT_SECOND);
		Wait.until(() -> has(Start.visibleTexts(result), "\"900m\"") && has(Start.visibleTexts(menu), "\"Rex Dog\""));
		assertTrue(Start.visibleTexts(result).toString(), has(Start.visibleTexts(result), second));
		assertEquals(2, activity.getPrefs().getInt("dynamites", 0));

		tap(result, find(result, "ContinueButton4"));
		int seconds = Wait.reply(reply -> activity.getGameStats().getTimeToNextTournament(reply)).getInt("results");
		Wait.until(() -> has(Start.visibleTexts(menu), "\"400m\""));
		List<String> shown = Start.visibleTexts(menu);
		assertTrue(shown.toString(), has(shown, "\"Alex Martin\""));
		assertTrue(shown.toString(), has(shown, String.format("\"%02d\"", seconds / 86400)));
		assertTrue(shown.toString(), has(shown, String.format("\"%02d\"", seconds % 86400 / 3600)));
		assertSame(menu, activity.sceneManager.getHUD());
		assertEquals(2, activity.getPrefs().getInt("dynamites", 0));

		// Linked, he wins the next week; at his next start its result stays up past the splash.
		play(activity, "my-device", null, null, 800);
		StudioServer.endWeek();
		MainActivity again = Start.launch();
		Wait.until(() -> again.mainView.getVisibility() != View.VISIBLE && again.sceneManager.getHUD() instanceof TournamentResultScene);
		Wait.until(() -> has(Start.visibleTexts(again.sceneManager.getHUD()), again.getString(R.string.TOURNAMENT_RESULT_FIRST)));
		assertTrue(again.sceneManager.getHUD() instanceof TournamentResultScene);
	}

	// Alone in last week's tournament, the player connected with Facebook gets first place and
	// stands on the podium with his name and score.
	@Test
	public void aPlayerAloneInTheWeekWinsItOnThePodium() throws Exception {
		// A fresh stand-in: the only player is this device's.
		StudioServer.stop();
		StudioServer.start();
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Start.launch();
		Wait.reply(reply -> activity.getGameStats().setScore(700, reply));
		StudioServer.endWeek();
		Session.setAccount(new JSONObject().put("id", "10").put("first_name", "Rex").put("last_name", "Dog").put("gender", "male"), new JSONArray());
		WorldSelectScene menu = activity.getInventory();
		tap(menu, find(menu, "ConnectionButtonHandler"));

		String loading = activity.getString(R.string.LOADING_GAME);
		Wait.until(() -> activity.sceneManager.getHUD() instanceof TournamentResultScene && !has(Start.visibleTexts(activity.sceneManager.getHUD()), loading));
		List<String> shown = Start.visibleTexts(activity.sceneManager.getHUD());
		assertTrue(shown.toString(), has(shown, activity.getString(R.string.TOURNAMENT_RESULT_FIRST)));
		assertTrue(shown.toString(), has(shown, "\"Rex\"") && has(shown, "\"700m\""));
	}

	// The game's requests that follow are made as the player of that device.
	private static void asPlayer(MainActivity activity, String device) {
		StudioServer.expireTokens();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, device);
	}

	// A player of that device, named when a name is given, plays this week with that score.
	private static void play(MainActivity activity, String device, String first, String last, int score) throws Exception {
		asPlayer(activity, device);
		if (first != null) {
			Wait.reply(reply -> activity.getGameStats().setUser("firstname", first, "string", reply));
			Wait.reply(reply -> activity.getGameStats().setUser("lastname", last, "string", reply));
		}
		Wait.reply(reply -> activity.getGameStats().setScore(score, reply));
	}

	// The sprite of that class.
	private static BoundarySprite find(org.andengine.c.a_2 entity, String type) {
		if (entity.getClass().getSimpleName().equals(type)) {
			return (BoundarySprite) entity;
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			BoundarySprite found = find(entity.getChildByIndex(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// Down and up on the middle of the sprite.
	private static void tap(org.andengine.b.a.a.a scene, BoundarySprite sprite) {
		float[] middle = sprite.f(sprite.k() / 2, sprite.l() / 2);
		scene.onSceneTouchEvent(TouchEvent.obtain(middle[0], middle[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(middle[0], middle[1], MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean has(List<String> texts, String part) {
		return texts.toString().contains(part);
	}
}
