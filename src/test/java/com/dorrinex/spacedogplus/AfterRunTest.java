package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import com.dorrinex.spacedogplus.scene.BattleScene;
import com.dorrinex.spacedogplus.scene.EndGameScene;
import com.dorrinex.spacedogplus.scene.ResultScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.StoreItem;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import org.andengine.input.touch.TouchEvent;
import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AfterRunTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	// An entry without all its keys ends the list there.
	@Test
	public void anEntryWithAMissingKeyStopsTheList() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.getDb().loadThumbnails(new JSONArray(
				"[{img:'//adserver.studio.example/img/64x64.png',sid:'app21',cid:'21',url:'//store.example/app/21'},"
				+ "{img:'//adserver.studio.example/img/64x64.png',sid:'app22',cid:'22'},"
				+ "{img:'//adserver.studio.example/img/64x64.png',sid:'app23',cid:'23',url:'//store.example/app/23'}]"));
		Wait.until(() -> activity.getThumbnailContainer().getChildCount() == 1);
		Thread.sleep(300);
		assertEquals(1, activity.getThumbnailContainer().getChildCount());
	}

	// A record run that also beats a friend shows the best score, kept and sent to the
	// server, then the friend, named in full beside the avatar even when the name is longer than
	// a line there; sharing offline shows the no-connection dialog. The next start's main menu
	// shows the best score.
	@Test
	public void recordRunShowsTheBestScoreThenTheFriendBeaten() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Start.launch();
		activity.getFriendEntries()[0] = new StoreItem(1, "Maximilian", "Martin", "", "", 7);
		org.andengine.b.a.a.a result = flyARun(activity);
		int height = activity.getPlayerBestScore();
		Start.tap(result, activity.getServiceHelper().getContinueTexture());
		org.andengine.b.a.a.a best = activity.sceneManager.getHUD();
		assertTrue(best instanceof ResultScene);
		assertTrue(contains(best, height + activity.getString(R.string.HUD_HEIGHT)));
		Wait.until(() -> bestScoreWeek(activity) == height);

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Start.tap(best, activity.getServiceHelper().getCursorRegion60());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.NO_CONNECTION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Start.tap(best, activity.getServiceHelper().getCursorRegion59());
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueRegion());
		org.andengine.b.a.a.a battle = activity.sceneManager.getHUD();
		assertTrue(battle instanceof BattleScene);
		assertTrue(texts(battle).toString(), contains(battle, activity.getString(R.string.GAME_TEXT_BEATEN_FRIENDS).replace("%@", "Maximilian")));
		// The avatars slide in, each with a name beside it.
		Wait.until(() -> texts(battle).contains("Maximilian"));

		MainActivity next = Start.launch();
		assertTrue(texts(next.sceneManager.getHUD()).toString(), contains(next.sceneManager.getHUD(), height + "m"));
	}

	// The week's best score the server holds for the player.
	private static int bestScoreWeek(MainActivity activity) {
		try {
			return Wait.reply(reply -> activity.getGameStats().getAll(reply)).getJSONObject("results").getJSONObject("user").getInt("bestScoreWeek");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// Play on the levels page of the main menu, the tap on the start line that launches the dog,
	// and its flight up to the result.
	private static org.andengine.b.a.a.a flyARun(MainActivity activity) throws Exception {
		org.andengine.b.a.a.a menu = activity.sceneManager.getHUD();
		Start.tap(menu, activity.getServiceHelper().getSettingsButton());
		Start.tap(menu, activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		assertTrue(activity.sceneManager.getHUD() instanceof EndGameScene);
		return activity.sceneManager.getHUD();
	}


	private static boolean contains(org.andengine.c.a_2 scene, String part) {
		return texts(scene).toString().contains(part);
	}

	// The texts shown: visible and inside the 800x480 camera.
	private static List<String> texts(org.andengine.c.a_2 entity) {
		List<String> texts = new ArrayList<String>();
		if (entity.isVisible()) {
			if (entity instanceof org.andengine.c.f.b_2) {
				org.andengine.c.f.b_2 text = (org.andengine.c.f.b_2) entity;
				float[] from = text.f(0, 0);
				float[] to = text.f(text.k(), text.l());
				if (from[0] >= 0 && from[1] >= 0 && to[0] <= 800 && to[1] <= 480) {
					texts.add(text.f().toString().trim());
				}
			}
			for (int i = 0; i < entity.getChildCount(); i++) {
				texts.addAll(texts(entity.getChildByIndex(i)));
			}
		}
		return texts;
	}
}
