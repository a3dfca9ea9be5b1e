package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrinex.spacedogplus.scene.ResultScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.andengine.input.touch.TouchEvent;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LivesAndFriendsTest {

	// Each test starts with the stand-in's fresh state: the players are the ones it makes.
	@Before
	public void startServer() throws Exception {
		StudioServer.stop();
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	@Before
	public void noFacebookAccount() {
		Session.setAccount(null, null);
		Session.setActiveSession(null);
	}

	// Started with no lives, the hub shows "no lives left" and the wait for the next one; each wait gives a life back,
	// up to five, and the panel shown again says so; asking friends without a network shows the no-connection dialog.
	@Test
	public void outOfLivesWaitsAndAsksFriends() throws Exception {
		wifi(false);
		prefs().edit().putInt("lives", 0).putInt("min", 1).putInt("level", 5).putInt("tutorialStep", 17).commit();
		MainActivity activity = Start.launch();
		tapSprite(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		String wait = activity.getString(R.string.NO_MORE_GAME_WAIT).replace("%d", "0");
		Wait.until(() -> has(activity.creditsHud, wait));
		assertTrue(has(activity.creditsHud, activity.getString(R.string.NO_MORE_GAME_OHNO)));

		tapText(activity.creditsHud, activity.getString(R.string.INBOX_BUTTON_ASK_LIVES));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.NO_CONNECTION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		activity.livesLeft = 0;
		activity.seconds = 1;
		// The panel, still up, follows the life the countdown gives: it no longer says none are left.
		Wait.until(() -> activity.getRankCount() == 1 && has(activity.creditsHud, activity.getString(R.string.NO_MORE_GAME_TITLE)));
		activity.setLives(4);
		activity.seconds = 1;
		activity.livesLeft = 0;
		Wait.until(() -> activity.getRankCount() == 5 && !activity.roundOver);
		Thread.sleep(1500);
		assertEquals(5, activity.getRankCount());

		// Back on the hub from the main menu, the panel opened from the lives strip (shown from level 5) no longer
		// says none are left.
		tapSprite(activity.creditsHud, activity.getServiceHelper().getPauseRegion());
		tapSprite(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		tapSprite(activity.creditsHud, activity.getServiceHelper().getWeaponPanelRegion());
		assertTrue(has(activity.creditsHud, activity.getString(R.string.NO_MORE_GAME_TITLE)));
	}

	// Connected, the player invites a friend from the "Invite friends" under the main menu's ranking:
	// Facebook's requests dialog opens with the invitation, which counts for the friends mission.
	@Test
	public void invitesAFriendFromTheRanking() throws Exception {
		wifi(true);
		asFriend("alex-device", "setUser", "key", "firstname", "value", "Alex");
		asFriend("alex-device", "setUser", "key", "lastname", "value", "Martin");
		onDevice("rex-device", "10", "Rex", "Dog");
		MainActivity activity = Start.launch();
		connect(activity);
		String invite = activity.getString(R.string.INVITATION_TITLE);
		Wait.until(() -> has(activity.getInventory(), "Alex Martin") && has(activity.getInventory(), invite));
		tapText(activity.getInventory(), invite);
		tapRowToggle(activity, "Alex Martin");
		tapText(activity.lifeInviteScene, activity.getString(R.string.INVITATION_BUTTON_SEND));
		Wait.until(() -> ShadowDialog.getLatestDialog() instanceof WebDialog && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(activity.getString(R.string.FB_SHARE_INVITATION).replace("%@", "Rex"), dialogText());
		assertEquals(1, activity.getStageCounter());
	}

	// Ranked alone this week, the player opens "Invite friends": the list shows every friend with no
	// score this week, from its first row.
	@Test
	public void theInvitationListShowsEveryUnrankedFriend() throws Exception {
		wifi(true);
		String[] friends = { "Alex Martin", "Bea Stone", "Carl Wood" };
		for (String friend : friends) {
			String device = friend + "-device";
			asFriend(device, "setUser", "key", "firstname", "value", friend.split(" ")[0]);
			asFriend(device, "setUser", "key", "lastname", "value", friend.split(" ")[1]);
			asFriend(device, "setUser", "key", "bestScoreWeek", "value", "");
		}
		asFriend("rex-device", "setScore", "score", "1");
		onDevice("rex-device", "10", "Rex", "Dog");
		MainActivity activity = Start.launch();
		connect(activity);
		String invite = activity.getString(R.string.INVITATION_TITLE);
		Wait.until(() -> has(activity.getInventory(), "Rex Dog") && has(activity.getInventory(), invite));
		tapText(activity.getInventory(), invite);
		for (String friend : friends) {
			assertTrue(friend + " in " + Start.visibleTexts(activity.lifeInviteScene), has(activity.lifeInviteScene, friend));
		}
	}

	// Two players, each on his own device: Alex connects; Rex, out of lives, connects and asks
	// Alex for a life from the list (none goes while no one is selected). At his next start Alex is still connected
	// (no suggestion to connect), his friends now include Rex, and Rex's request shows with "Accept and send": Alex
	// gets a life, and at Rex's next start Alex's one life shows with a plain "Accept" and gives Rex his.
	@Test
	public void aLifeAskedOfAFriendComesBackWhenTheFriendAcceptsAndSends() throws Exception {
		wifi(true);
		onDevice("alex-device", "20", "Alex", "Martin");
		MainActivity alex = Start.launch();
		connect(alex);
		Wait.until(() -> has(alex.getInventory(), "Alex Martin"));

		onDevice("rex-device", "10", "Rex", "Dog");
		prefs().edit().putInt("lives", 0).commit();
		MainActivity rex = Start.launch();
		connect(rex);
		Wait.until(() -> has(rex.getInventory(), "Alex Martin"));
		tapSprite(rex.getInventory(), rex.getServiceHelper().getPlayButton());
		tapText(rex.creditsHud, rex.getString(R.string.INBOX_BUTTON_ASK_LIVES));
		String send = rex.getString(R.string.INVITATION_BUTTON_SEND);
		tapText(rex.lifeInviteScene, send);
		assertSame(rex.lifeInviteScene, rex.sceneManager.getHUD());
		tapRowToggle(rex, "Alex Martin");
		tapText(rex.lifeInviteScene, send);
		assertSame(rex.creditsHud, rex.sceneManager.getHUD());

		onDevice("alex-device", "20", "Alex", "Martin");
		MainActivity alexAgain = Start.launch();
		String acceptAndSend = alex.getString(R.string.INBOX_BUTTON_ACCEPT_AND_SEND);
		Wait.until(() -> has(alexAgain.getInventory(), "Rex Dog") && has(alexAgain.getInventory(), acceptAndSend));
		assertFalse(has(alexAgain.getInventory(), alex.getString(R.string.FB_CONNECT_FIRST_TOURNAMENT_NOT_CONNECTED_BEGIN)));
		assertEquals(View.GONE, alexAgain.headerView.getVisibility());
		tapText(alexAgain.getInventory(), acceptAndSend);
		assertEquals(6, alexAgain.getRankCount());

		onDevice("rex-device", "10", "Rex", "Dog");
		MainActivity rexAgain = Start.launch();
		String accept = rex.getString(R.string.INBOX_BUTTON_ACCEPT);
		Wait.until(() -> has(rexAgain.getInventory(), "Alex Martin") && has(rexAgain.getInventory(), accept));
		tapText(rexAgain.getInventory(), accept);
		assertEquals(1, rexAgain.getRankCount());
		Wait.until(() -> StudioServer.inboxSize() == 0);
	}

	// Connected, the player's own ranking entry holds his best score (1 m this week); a record run beats
	// no one there, so the best score's continue leads on to the main menu, with no "You beat" screen.
	@Test
	public void aRecordRunDoesNotBeatThePlayerHimself() throws Exception {
		wifi(true);
		asFriend("rex-device", "setScore", "score", "1");
		onDevice("rex-device", "10", "Rex", "Dog");
		MainActivity activity = Start.launch();
		connect(activity);
		Wait.until(() -> has(activity.getInventory(), "Rex Dog"));
		tapSprite(activity.getInventory(), activity.getServiceHelper().getSettingsButton());
		tapSprite(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueTexture());
		assertTrue(activity.sceneManager.getHUD() instanceof ResultScene);
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getCursorRegion59());
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueRegion());
		assertSame(activity.getInventory(), activity.sceneManager.getHUD());
	}

	// With an account, the first start's Connect logs in: the player gets the account's
	// name and the server the token.
	@Test
	public void facebookLoginNamesThePlayerAndSendsTheToken() throws Exception {
		wifi(true);
		Session.setAccount(new JSONObject().put("id", "10").put("first_name", "Rex").put("last_name", "Dog").put("gender", "male"), new JSONArray());
		MainActivity activity = Start.launch();
		connect(activity);
		Wait.until(() -> "Rex".equals(activity.getPlayerFirstName()));
		assertEquals("Dog", activity.getPlayerLastName());
		assertTrue(activity.facebookEnabled);
		JSONObject user = null;
		// the token goes to the server on the web service's own thread
		for (int i = 0; i < 40 && (user == null || !user.has("fbToken")); i++) {
			user = Wait.reply(reply -> activity.getGameStats().getAll(reply)).getJSONObject("results").getJSONObject("user");
		}
		assertEquals(activity.getGameAnalytics().getAccessToken(), user.getString("fbToken"));
	}

	// Sharing a result, or the best score, opens the feed dialog with it; offline the
	// no-connection dialog shows instead. With no Facebook account the login ends cancelled and
	// the loading overlay goes.
	@Test
	public void shareOpensTheFeedDialogOrSaysOffline() throws Exception {
		wifi(true);
		prefs().edit().putInt("tutorialStep", 17).commit();
		MainActivity activity = Start.launch();
		tapSprite(activity.getInventory(), activity.getServiceHelper().getSettingsButton());
		tapSprite(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		org.andengine.b.a.a.a result = activity.sceneManager.getHUD();
		String height = activity.getPlayerBestScore() + " " + activity.getString(R.string.HUD_HEIGHT);
		String share = activity.getString(R.string.BUTTON_SHARE);
		String loading = activity.getString(R.string.LOADING_GAME);

		tapText(result, share);
		assertTrue(has(result, loading));
		Wait.until(() -> !has(result, loading));

		Session.setAccount(new JSONObject().put("id", "10"), new JSONArray());
		tapText(result, share);
		Wait.until(() -> ShadowDialog.getLatestDialog() instanceof WebDialog && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(height, dialogText());

		ShadowDialog.getLatestDialog().cancel();
		// The run's record: its continue leads to the best score, shared from its label.
		tapSprite(result, activity.getServiceHelper().getContinueTexture());
		org.andengine.b.a.a.a best = activity.sceneManager.getHUD();
		tapText(best, share);
		Wait.until(() -> dialogText().equals(activity.getString(R.string.GAME_RESULT_BESTSCORE) + " " + height));

		ShadowDialog.getLatestDialog().cancel();
		wifi(false);
		tapText(best, share);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.NO_CONNECTION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private static void wifi(boolean on) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	// The phone becomes that device: its id, its saved game (the game's and Facebook's preferences, kept for it
	// when it comes back) and its Facebook account.
	private final Map<String, Map<String, Map<String, ?>>> devices = new HashMap<String, Map<String, Map<String, ?>>>();
	private String device;

	private void onDevice(String next, String id, String first, String last) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Map<String, Map<String, ?>> saved = new HashMap<String, Map<String, ?>>();
		for (String file : new String[] { MainActivity.PREFS, "com.facebook.session" }) {
			SharedPreferences prefs = app.getSharedPreferences(file, Context.MODE_PRIVATE);
			saved.put(file, new HashMap<String, Object>(prefs.getAll()));
			SharedPreferences.Editor editor = prefs.edit().clear();
			for (Map.Entry<String, ?> entry : devices.getOrDefault(next, new HashMap<String, Map<String, ?>>()).getOrDefault(file, new HashMap<String, Object>()).entrySet()) {
				Object value = entry.getValue();
				if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
				else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
				else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
				else editor.putString(entry.getKey(), (String) value);
			}
			editor.commit();
		}
		if (device != null) devices.put(device, saved);
		device = next;
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, next);
		Session.setActiveSession(null);
		Session.setAccount(new JSONObject().put("id", id).put("first_name", first).put("last_name", last).put("gender", "male"), new JSONArray());
	}

	// A call to the server as the game of another device makes it (name, value pairs after the method).
	private static JSONObject asFriend(String device, String method, String... params) throws Exception {
		String token = new JSONObject(post("auth/", "appid=&nid=" + device)).getString("token");
		StringBuilder form = new StringBuilder("token=" + token + "&method=" + method);
		for (int i = 0; i < params.length; i += 2) {
			form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return new JSONObject(post("call/", form.toString()));
	}

	private static String post(String path, String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1/framework-studio-v2/mobile/" + path).openConnection();
		http.setDoOutput(true);
		http.getOutputStream().write(form.getBytes("UTF-8"));
		try (InputStream in = http.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE);
	}

	// The first start's popup: its Connect.
	private static void connect(MainActivity activity) throws InterruptedException {
		Wait.until(() -> activity.headerView.getVisibility() == View.VISIBLE);
		ArrayList<View> found = new ArrayList<View>();
		activity.headerView.findViewsWithText(found, activity.getString(R.string.BUTTON_FB_CONNECT), View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				view.performClick();
			}
		}
	}

	private static String dialogText() {
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	private static boolean has(org.andengine.c.a_2 scene, String text) {
		return Start.visibleTexts(scene).toString().contains("\"" + text + "\"");
	}

	// Down and up on the middle of the visible text.
	private static void tapText(org.andengine.b.a.a.a scene, String text) {
		org.andengine.c.f.b_2 label = findText(scene, text);
		float[] middle = label.f(label.k() / 2, label.l() / 2);
		tap(scene, middle[0], middle[1]);
	}

	// Down and up on the middle of the shown sprite of that region.
	private static void tapSprite(org.andengine.b.a.a.a scene, Object region) {
		BoundarySprite sprite = findSprite(scene, region, -1);
		float[] middle = sprite.f(sprite.k() / 2, sprite.l() / 2);
		tap(scene, middle[0], middle[1]);
	}

	// The toggle at the end of the friend's row.
	private static void tapRowToggle(MainActivity activity, String name) {
		org.andengine.c.f.b_2 label = findText(activity.lifeInviteScene, name);
		float y = label.f(0, label.l() / 2)[1];
		BoundarySprite toggle = findSprite(activity.lifeInviteScene, activity.getServiceHelper().getCoinLabel(), y);
		float[] middle = toggle.f(toggle.k() / 2, toggle.l() / 2);
		tap(activity.lifeInviteScene, middle[0], middle[1]);
	}

	private static void tap(org.andengine.b.a.a.a scene, float x, float y) {
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, MotionEvent.ACTION_UP));
	}

	private static org.andengine.c.f.b_2 findText(org.andengine.c.a_2 entity, String text) {
		if (entity instanceof org.andengine.c.f.b_2 && text.equals(((org.andengine.c.f.b_2) entity).f().toString().trim())) {
			float[] at = entity.f(0, 0);
			if (at[0] >= 0 && at[0] < 800 && at[1] >= 0 && at[1] < 480) {
				return (org.andengine.c.f.b_2) entity;
			}
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			org.andengine.c.f.b_2 found = findText(entity.getChildByIndex(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// A sprite of that region whose height spans the scene's y (any y when y is -1) and is shown.
	private static BoundarySprite findSprite(org.andengine.c.a_2 entity, Object region, float y) {
		if (entity instanceof BoundarySprite && ((BoundarySprite) entity).p() == region) {
			BoundarySprite sprite = (BoundarySprite) entity;
			if (y == -1 ? sprite.f(0, 0)[1] < 480 : sprite.f(0, 0)[1] <= y && sprite.f(0, sprite.l())[1] >= y) {
				return sprite;
			}
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			BoundarySprite found = findSprite(entity.getChildByIndex(i), region, y);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
