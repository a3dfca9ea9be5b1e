package com.dorrinex.spacedogplus.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;

import com.android.vending.billing.InAppBillingService;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.time.Duration;

import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorldTest {

	private Context app;

	// A fresh server for each test: the player's data must not carry over.
	@Before
	public void startServer() throws Exception {
		StudioServer.start();
	}

	@After
	public void stopServer() {
		StudioServer.stop();
	}

	// Online, with the device's store app, the world packs known from an earlier server reply and
	// their prices in the store.
	@Before
	public void storeWithTheWorldPacks() {
		app = RuntimeEnvironment.getApplication();
		setOnline(true);
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ComponentName store = new ComponentName("com.android.vending", InAppBillingService.class.getName());
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
		shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, store,
				Robolectric.setupService(InAppBillingService.class).onBind(bind));
		for (String sku : new String[] { "pack_nopub_spacedogplus", "6_coins_pack_spacedogplus", "5_coins_pack_spacedogplus",
				"4_coins_pack_spacedogplus", "3_coins_pack_spacedogplus", "2_1_coins_pack_spacedogplus", "1_coins_pack_spacedogplus",
				"5_bones_pack_spacedogplus", "4_bones_pack_spacedogplus", "3_bones_pack_spacedogplus", "2_bones_pack_spacedogplus",
				"1_bones_pack_spacedogplus", "pack_coins_doubler" }) {
			InAppBillingService.setPrice(sku, "0,99 EUR");
		}
		InAppBillingService.setPrice("pack_unlock_world2_play", "2,99 EUR");
		InAppBillingService.setPrice("pack_unlock_world3_play", "3,99 EUR");
	}

	// A world the player's level opens is selected; a locked one shows its dialog with the
	// level it needs and its price.
	@Test
	public void anOpenWorldIsSelectedAndALockedOneShowsItsLevelAndPrice() throws Exception {
		MainActivity activity = startAs("level", "5", "int");
		WorldSelectScene menu = activity.getInventory();

		tap(menu, menu.modeTwoButton);
		assertEquals(2, activity.getWorld());
		assertFalse(onScreen(menu.dialogCloseButton));

		tap(menu, menu.modeThreeButton);
		assertEquals(2, activity.getWorld());
		assertTrue(onScreen(menu.dialogCloseButton));
		String shown = texts(menu, new StringBuilder()).toString();
		assertTrue(shown, shown.contains(activity.getString(R.string.WORLD_AVAILABILITY_LEVEL).replace("%d", "10")));
		assertTrue(shown, shown.contains("3,99 EUR"));
	}

	// With Winter bought and Beach locked, Winter chosen after Beach's dialog closes the
	// dialog and shows Play, with the exit button back on screen.
	@Test
	public void winterChosenAfterTheLockedBeachClosesItsDialog() throws Exception {
		// Winter bought earlier: the server's data of this player says so, as the game saves it.
		MainActivity activity = startAs("data", "{\"creditsOffered\":true,\"world\":{\"3\":true}}", "string");
		WorldSelectScene menu = activity.getInventory();
		Wait.until(() -> activity.isSoundEnabled());
		tap(menu, menu.modeTwoButton);
		assertTrue(onScreen(menu.dialogCloseButton));

		tap(menu, menu.modeThreeButton);
		assertEquals(3, activity.getWorld());
		assertFalse(onScreen(menu.dialogCloseButton));
		assertTrue(onScreen(menu.playButton));
		assertTrue(onScreen(menu.exitButton));
	}

	// The default build's purchase ends unpaid and opens nothing; offline only the
	// no-connection dialog shows.
	@Test
	public void buyingAWorldEndsUnpaidAndOfflineShowsTheDialog() {
		MainActivity activity = start();
		WorldSelectScene menu = activity.getInventory();
		tap(menu, menu.modeTwoButton);
		assertTrue(onScreen(menu.dialogCloseButton));

		tap(menu, menu.dialogCloseButton);
		assertEquals("Unable to purchase item", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFacebookAccepted());
		assertEquals(1, activity.getWorld());

		setOnline(false);
		tap(menu, menu.dialogCloseButton);
		assertEquals(activity.getString(R.string.NO_CONNECTION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	// Started, and past the splash to the main menu.
	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 20 && activity.getCamera().getHUD() == null; i++) {
			settle();
		}
		return activity;
	}

	// Started again after the server got this player's value from an earlier start.
	private MainActivity startAs(String key, String value, String type) throws InterruptedException {
		MainActivity first = start();
		Wait.reply(reply -> first.getGameStats().setUser(key, value, type, reply));
		return start();
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	// The billing service answers on its own threads, then on the main Looper.
	private static void settle() {
		for (int i = 0; i < 30; i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	// Down and up on the button's middle, handed to the main menu as the engine hands it a touch.
	private static void tap(WorldSelectScene menu, BoundarySprite button) {
		float[] centre = button.f(button.k() / 2, button.l() / 2);
		menu.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		menu.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		settle();
	}

	// The texts on screen.
	private static StringBuilder texts(org.andengine.c.a_2 entity, StringBuilder shown) {
		if (entity instanceof org.andengine.c.f.b_2 && onScreen(entity)) {
			shown.append('|').append(((org.andengine.c.f.b_2) entity).f());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			texts(entity.getChildByIndex(i), shown);
		}
		return shown;
	}

	private static boolean onScreen(org.andengine.c.a_2 entity) {
		float[] at = entity.f(0, 0);
		return at[0] >= 0 && at[1] >= 0 && at[0] < 800 && at[1] < 480;
	}
}
