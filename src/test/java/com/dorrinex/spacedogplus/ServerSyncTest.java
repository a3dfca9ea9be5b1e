package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dorrinex.spacedogplus.scene.MainMenuScene;
import com.dorrinex.spacedogplus.scene.WorldSelectScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.CrossSellingListener;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import org.andengine.input.touch.TouchEvent;
import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The profile from the game server, offline and back online; cross-selling. */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

	private Context app;

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	@Before
	public void tutorialDone() {
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit().putInt("tutorialStep", 17).commit();
	}

	private void setOnline(boolean online) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
	}

	// Offline the game starts and plays on, keeping what it sends; back online it sends
	// it and the server's profile sets the coins, the level and the items.
	@Test
	public void offlinePlaysOnAndTheServerProfileSetsCoinsLevelAndItems() throws Exception {
		setOnline(false);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Wait.until(() -> activity.sceneManager.getHUD() instanceof WorldSelectScene);
		assertFalse(activity.isOnline());
		assertEquals(0, activity.getCurrency());
		activity.getGameStats().setCredit(250, 1);
		activity.getGameStats().setUser("level", "4", "int");
		activity.getGameStats().setItem("helmet", 1);

		setOnline(true);
		controller.pause().resume();
		// The reply is applied on the web service's thread; the beach cap is its last item.
		Wait.until(() -> activity.getUnlockPricesB()[1] == 6);
		assertTrue(activity.isOnline());
		assertEquals(250, activity.getCurrency());
		assertEquals(4, activity.getSelectedTab());
		assertTrue(activity.getLevelFlagsA()[0]);
		assertEquals(5, activity.getUnlockPricesA()[0]);
	}

	// The cross-selling entries from the server are kept by the "more games" screen
	// and shown on it, where a tap opens the link; the Pixtel build (isGameOver) keeps none.
	@Test
	public void crossSellingEntriesAreKeptAndShown() throws Exception {
		setOnline(true);
		MainActivity activity = Start.launch();
		Wait.until(() -> activity.getThumbnailContainer().getChildCount() == 2);
		assertTrue(activity.getThumbnailImages()[0].getDrawable() != null);
		// After a run the main menu's Play opens "more games"; its close, then Play, lead to the hub.
		// The run starts from the levels page's Play.
		Start.tap(activity.getInventory(), activity.getServiceHelper().getSettingsButton());
		Start.tap(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		// The result's continue, the best score's menu and its continue lead back to the main menu.
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueTexture());
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getCursorRegion59());
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueRegion());
		Start.tap(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		Wait.until(() -> activity.crossSellingView.getVisibility() == View.VISIBLE);
		// A thumbnail's tap opens its link and tells the server.
		activity.getThumbnailImages()[0].performClick();
		assertEquals("http://store.example/app/31", shadowOf(activity).getNextStartedActivity().getDataString());
		Wait.until(() -> StudioServer.clicks().contains("cs " + activity.getString(R.string.CROSS_SELLING_ID) + " 31"));
		MainMenuScene moreGames = (MainMenuScene) activity.sceneManager.getHUD();
		Start.tap(moreGames, activity.getServiceHelper().getCloseRegion());
		Wait.until(() -> activity.crossSellingView.getVisibility() != View.VISIBLE);
		Start.tap(activity.getInventory(), activity.getServiceHelper().getPlayButton());
		assertSame(activity.getBonusDisplay(), activity.sceneManager.getHUD());

		MainActivity pixtel = new MainActivity() {
			@Override
			public boolean isGameOver() {
				return true;
			}
		};
		// With the Pixtel flag the listener does not reach the screen (which this one lacks).
		new CrossSellingListener(pixtel).onLoaded(new JSONArray("[{\"img\":\"//x\",\"sid\":\"s\",\"cid\":\"c\",\"url\":\"//u\"}]"));
	}
}
