package com.dorrinex.spacedogplus.scene;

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
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;


import org.andengine.input.touch.TouchEvent;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The item shop from the hub. */
@RunWith(RobolectricTestRunner.class)
public class ItemShopTest {

	// A fresh server for each test: the player's coins and level must not carry over.
	@Before
	public void startServer() throws Exception {
		StudioServer.start();
	}

	@After
	public void stopServer() {
		StudioServer.stop();
	}

	// From the launcher, online with the tutorial done, once the server's profile has come.
	private static MainActivity startOnline() throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE).edit().putInt("tutorialStep", 17).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Wait.until(() -> activity.getCamera().getHUD() instanceof WorldSelectScene && activity.getUnlockPricesB()[1] == 6);
		return activity;
	}

	// Play on the main menu leads to the hub, whose shop button opens the item shop.
	private static LevelItemScene openShop(MainActivity activity) throws InterruptedException {
		tap(activity.getCamera().getHUD(), ((WorldSelectScene) activity.getCamera().getHUD()).playButton);
		GameHudScene hub = (GameHudScene) activity.getCamera().getHUD();
		Wait.until(() -> hub.timeBar.b() < 480);
		tap(hub, hub.timeBar);
		return (LevelItemScene) activity.getCamera().getHUD();
	}

	private static boolean serverHasTheHelmetAnd50Coins(MainActivity activity) {
		try {
			JSONObject profile = Wait.reply(listener -> activity.getGameStats().getAll(listener)).getJSONObject("results");
			return profile.getJSONObject("user").getInt("credit_1") == 50 && profile.getJSONArray("items").getJSONObject(0).getBoolean("unblock");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	// Down and up on the middle of the sprite, on screen, as the scene hands them on.
	private static void tap(org.andengine.b.a.a.a scene, BoundarySprite sprite) {
		float[] centre = sprite.f(sprite.k() / 2, sprite.l() / 2);
		assertTrue("off screen", centre[0] >= 0 && centre[0] < 800 && centre[1] >= 0 && centre[1] < 480);
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Online, the helmet is bought and worn at once, removed and worn again; the coins spent and the
	// item reach the server and come back after a restart.
	@Test
	public void itemBoughtOnlineIsKeptByTheServer() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		MainActivity first = startOnline();
		// The server gives the player 550 coins.
		Wait.reply(listener -> first.getGameStats().setCredit(550 - prefs.getInt("credits", 0), 1, listener));
		MainActivity activity = startOnline();
		LevelItemScene shop = openShop(activity);
		tap(shop, shop.worldButtons[0]);
		assertEquals("Helmet", shop.rowTitles[0].f());
		assertEquals("500", shop.rowCountTexts[0].f());
		tap(shop, shop.rowBalloonSlots[0]);
		assertEquals(50, prefs.getInt("credits", 0));
		assertEquals(activity.getString(R.string.BUTTON_REMOVE), shop.rowButtonTexts[0].f());
		tap(shop, shop.rowPricePanels[0]);
		assertEquals(activity.getString(R.string.BUTTON_EQUIP), shop.rowButtonTexts[0].f());
		tap(shop, shop.rowPricePanels[0]);
		assertEquals(activity.getString(R.string.BUTTON_REMOVE), shop.rowButtonTexts[0].f());

		MainActivity played = activity;
		Wait.until(() -> serverHasTheHelmetAnd50Coins(played));
		activity = startOnline();
		assertEquals(50, prefs.getInt("credits", 0));
		assertTrue(activity.getLevelFlagsA()[0]);
	}

	// An item short of coins opens the coin store, and so does the shop's coins
	// counter; closing the store goes back to the shop each time.
	@Test
	public void coinStoreFromTheShopClosesBackToIt() throws Exception {
		MainActivity activity = startOnline();
		LevelItemScene shop = openShop(activity);
		tap(shop, shop.worldButtons[2]);
		assertEquals("Yellow Rocket", shop.rowTitles[4].f());
		tap(shop, shop.rowBalloonSlots[4]);
		assertFalse(activity.getLevelFlagsA()[6]);
		CreditsScene2 store = (CreditsScene2) activity.getCamera().getHUD();
		tap(store, store.closeButton);
		assertSame(shop, activity.getCamera().getHUD());

		// The shop comes back on the tab the player left it on.
		tap(shop, shop.worldButtons[0]);
		tap(shop, shop.levelCounterPanel);
		assertSame(store, activity.getCamera().getHUD());
		tap(store, store.closeButton);
		assertSame(shop, activity.getCamera().getHUD());
		assertEquals("Helmet", shop.rowTitles[0].f());
	}

	// A rocket put on takes off the rocket worn, whose row offers it again.
	@Test
	public void oneItemOfAKindIsWorn() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		MainActivity first = startOnline();
		Wait.reply(listener -> first.getGameStats().setCredit(8 - prefs.getInt("os", 0), 2, listener));
		MainActivity activity = startOnline();
		LevelItemScene shop = openShop(activity);
		tap(shop, shop.worldButtons[2]);
		assertEquals("Rocket 1", shop.rowTitles[1].f());
		tap(shop, shop.rowBalloonSlots[1]);
		tap(shop, shop.rowBalloonSlots[2]);
		assertEquals(activity.getString(R.string.BUTTON_EQUIP), shop.rowButtonTexts[1].f());
		assertEquals(activity.getString(R.string.BUTTON_REMOVE), shop.rowButtonTexts[2].f());
		tap(shop, shop.rowPricePanels[1]);
		assertEquals(activity.getString(R.string.BUTTON_EQUIP), shop.rowButtonTexts[2].f());
		assertTrue(prefs.getBoolean("equipped_1_32", false));
		assertFalse(prefs.getBoolean("equipped_1_33", true));

		// The two food kinds share the flight's sixth item icon: Winter's Raclette takes off its Sugar.
		activity.equipItem(16, 3, true);
		activity.equipItem(9, 3, true);
		assertFalse(prefs.getBoolean("equipped_3_16", true));
	}

	// At level 2 the hub's level button shows the detail of the park's new Red Cape; its
	// buy button buys it for its 300 coins and back goes to the hub.
	@Test
	public void levelButtonShowsTheNewItemWhichIsBoughtThere() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		MainActivity first = startOnline();
		Wait.reply(listener -> first.getGameStats().setCredit(550 - prefs.getInt("credits", 0), 1, listener));
		Wait.reply(listener -> first.getGameStats().setUser("level", "2", "int", listener));
		MainActivity activity = startOnline();
		Wait.until(() -> activity.getSelectedTab() == 2);
		tap(activity.getCamera().getHUD(), ((WorldSelectScene) activity.getCamera().getHUD()).playButton);
		GameHudScene hub = (GameHudScene) activity.getCamera().getHUD();
		Wait.until(() -> hub.menuButton.b() < 480);
		tap(hub, hub.menuButton);
		Wait.until(() -> hub.tipPending);
		tap(hub, hub.levelButton);

		LevelScene detail = (LevelScene) activity.getCamera().getHUD();
		assertEquals("300", detail.scoreText.f().toString());
		tap(detail, detail.playButton);
		assertEquals(250, prefs.getInt("credits", 0));
		assertTrue(activity.getLevelFlagsA()[2]);
		tap(detail, detail.backButton);
		assertSame(hub, activity.getCamera().getHUD());
	}
}
