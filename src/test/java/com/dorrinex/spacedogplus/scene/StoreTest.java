package com.dorrinex.spacedogplus.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.dorrinex.lib.ViewIds;
import com.dorrinex.lib.obbelia.DorrinexObbeliaActivity;
import com.dorrinex.lib.pixtel.PixtelActivity;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;
import com.tapjoy.TapjoyConnect;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The coin store from the hub: the server's packs, tabs, purchases on the Play billing stand-in and the other stores, prices, the doubler, free coins. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	private Context app;
	private SharedPreferences prefs;

	@BeforeClass
	public static void startServer() throws Exception {
		StudioServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StudioServer.stop();
	}

	@Before
	public void goOnlineWithTheTutorialDone() {
		app = RuntimeEnvironment.getApplication();
		setOnline(true);
		prefs = app.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		prefs.edit().putInt("tutorialStep", 17).commit();
	}

	// The device's store app answers the bind intent with its billing service, which lists the
	// game's products.
	private void installStore() {
		String[] skus = { "pack_nopub_spacedogplus", "pack_unlock_world2_play", "pack_unlock_world3_play", "6_coins_pack_spacedogplus",
				"5_coins_pack_spacedogplus", "4_coins_pack_spacedogplus", "3_coins_pack_spacedogplus", "2_1_coins_pack_spacedogplus",
				"1_coins_pack_spacedogplus", "5_bones_pack_spacedogplus", "4_bones_pack_spacedogplus", "3_bones_pack_spacedogplus",
				"2_bones_pack_spacedogplus", "1_bones_pack_spacedogplus", "pack_coins_doubler" };
		for (int i = 0; i < skus.length; i++) {
			InAppBillingService.setPrice(skus[i], (i + 1) + ",99 EUR");
		}
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ComponentName store = new ComponentName("com.android.vending", InAppBillingService.class.getName());
		shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
		shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, store,
				Robolectric.setupService(InAppBillingService.class).onBind(bind));
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	// From the launcher to the main menu, once the billing service has answered.
	private MainActivity start() throws InterruptedException {
		installStore();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Wait.until(() -> activity.getCamera().getHUD() instanceof WorldSelectScene);
		return activity;
	}

	// Online, once the server's profile and packs have come.
	private MainActivity startOnline() throws InterruptedException {
		MainActivity activity = start();
		Wait.until(() -> activity.getUnlockPricesB()[1] == 6 && app.getString(R.string.ID_PACK_X2).equals(activity.getNewPack().getProductId()));
		return activity;
	}

	// Play on the main menu leads to the hub; its coins counter opens the store.
	private static CreditsScene2 openStore(MainActivity activity) throws InterruptedException {
		tap(activity.getCamera().getHUD(), ((WorldSelectScene) activity.getCamera().getHUD()).playButton);
		GameHudScene hub = (GameHudScene) activity.getCamera().getHUD();
		Wait.until(() -> hub.coinsBar.b() < 480);
		tap(hub, hub.coinsBar);
		return (CreditsScene2) activity.getCamera().getHUD();
	}

	// Down and up on the middle of the sprite, on screen, as the scene hands them on.
	private static void tap(org.andengine.b.a.a.a scene, BoundarySprite sprite) {
		float[] centre = sprite.f(sprite.k() / 2, sprite.l() / 2);
		assertTrue("off screen", centre[0] >= 0 && centre[0] < 800 && centre[1] >= 0 && centre[1] < 480);
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The text is shown inside the 800x480 screen.
	private static boolean onScreen(org.andengine.c.f.b_2 text) {
		float[] from = text.f(0, 0);
		float[] to = text.f(text.k(), text.l());
		return text.isVisible() && from[0] >= 0 && from[1] >= 0 && to[0] <= 800 && to[1] <= 480;
	}

	// The player's coins as the server holds them.
	private static int serverCoins(MainActivity activity) {
		try {
			return Wait.reply(listener -> activity.getGameStats().getAll(listener)).getJSONObject("results").getJSONObject("user").getInt("credit_1");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	// The store's "No ads" tag, in its list.
	private static BoundarySprite noAdsTag(org.andengine.c.a_2 entity) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			BoundarySprite tag = entity.getChildByIndex(i) instanceof NoAdsButton ? (BoundarySprite) entity.getChildByIndex(i) : noAdsTag(entity.getChildByIndex(i));
			if (tag != null) {
				return tag;
			}
		}
		return null;
	}

	// The texts shown on screen.
	private static List<String> texts(org.andengine.c.a_2 entity) {
		List<String> texts = new ArrayList<String>();
		if (entity.isVisible()) {
			if (entity instanceof org.andengine.c.f.b_2 && onScreen((org.andengine.c.f.b_2) entity)) {
				texts.add(((org.andengine.c.f.b_2) entity).f().toString().trim());
			}
			for (int i = 0; i < entity.getChildCount(); i++) {
				texts.addAll(texts(entity.getChildByIndex(i)));
			}
		}
		return texts;
	}

	// The packs come from the server's catalogue, their prices from the store, and
	// they stay for a start without the server.
	@Test
	public void packsComeFromTheServerAndStayForAnOfflineStart() throws Exception {
		MainActivity activity = startOnline();
		CreditsScene2 store = openStore(activity);
		assertTrue(texts(store).toString(), texts(store).contains("15000"));
		assertTrue(texts(store).contains("4,99 EUR"));
		tap(store, store.bonesBar);
		assertTrue(texts(store).toString(), texts(store).contains("150"));

		setOnline(false);
		store = openStore(start());
		tap(store, store.bonesBar);
		assertTrue(texts(store).toString(), texts(store).contains("150"));
	}

	// The counters sit on screen, the tabs switch and close goes back to the hub.
	@Test
	public void storeShowsItsCountersSwitchesTabsAndCloses() throws Exception {
		prefs.edit().putInt("credits", 10).commit();
		MainActivity activity = start();
		CreditsScene2 store = openStore(activity);
		assertTrue(onScreen(store.creditsCountText));
		assertTrue(onScreen(store.bonesCountText));
		tap(store, store.bonesBar);
		assertFalse(store.creditsTabActive);
		tap(store, store.creditsBar);
		assertTrue(store.creditsTabActive);
		tap(store, store.sliders[0]);
		assertSame(store, activity.getCamera().getHUD());
		tap(store, store.closeButton);
		assertTrue(activity.getCamera().getHUD() instanceof GameHudScene);
	}

	// A pack bought ends unpaid on the stand-in and offline only the dialog shows; a
	// purchase the store holds whose signature does not verify is refused.
	@Test
	public void packPurchaseEndsUnpaidAndAnUnverifiedPurchaseIsRefused() throws Exception {
		InAppBillingService.setPurchased("{\"orderId\":\"o6\",\"productId\":\"6_coins_pack_spacedogplus\",\"purchaseToken\":\"t6\"}", "c2lnbmVk");
		MainActivity activity = startOnline();
		CreditsScene2 store = openStore(activity);
		tap(store, store.sliders[0]);
		Wait.until(() -> "Unable to purchase item".equals(ShadowToast.getTextOfLatestToast()));
		// The only toast: no credits granted for the held purchase.
		assertEquals(1, ShadowToast.shownToastCount());

		setOnline(false);
		tap(store, store.sliders[0]);
		assertEquals(app.getString(R.string.NO_CONNECTION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The store is emptied for the other tests.
		activity.getAdHelper().consumeAsync("6_coins_pack_spacedogplus", "t6", null);
	}

	// The coin doubler ends unpaid on the stand-in.
	@Test
	public void doublerEndsUnpaid() throws Exception {
		MainActivity activity = startOnline();
		CreditsScene2 store = openStore(activity);
		tap(store, store.videoIcon);
		Wait.until(() -> "Unable to purchase item".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isPackx2Active());
	}

	// The store's "No ads" tag opens the no-ads offer with its price; its purchase ends
	// unpaid, the ads stay, and close goes to the hub.
	@Test
	public void noAdsOfferEndsUnpaidAndClosesToTheHub() throws Exception {
		MainActivity activity = startOnline();
		CreditsScene2 store = openStore(activity);
		// The row lies below the list's view: the player drags the list up first.
		for (int y = 400, action = MotionEvent.ACTION_DOWN; y >= 80; y -= 40, action = MotionEvent.ACTION_MOVE) {
			store.onSceneTouchEvent(TouchEvent.obtain(400, y, action));
		}
		store.onSceneTouchEvent(TouchEvent.obtain(400, 80, MotionEvent.ACTION_UP));
		tap(store, noAdsTag(store));
		CreditsScene offer = (CreditsScene) activity.getCamera().getHUD();
		assertTrue(texts(offer).toString(), texts(offer).contains("1,99 EUR"));
		tap(offer, offer.buyButton);
		Wait.until(() -> "Unable to purchase item".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs.getBoolean("noPub", false));
		tap(offer, offer.closeButton);
		assertTrue(activity.getCamera().getHUD() instanceof GameHudScene);
	}

	// Without the store app the billing setup's failure is shown.
	@Test
	public void withoutTheStoreAppTheSetupFailureIsShown() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		Wait.until(() -> "Billing service unavailable on device.".equals(ShadowToast.getTextOfLatestToast()));
	}

	// A video watched to the end gives coins; a second request while it plays finds none.
	@Test
	public void watchedVideoGivesCoinsAndNoVideoSaysSo() throws Exception {
		MainActivity activity = startOnline();
		int coins = prefs.getInt("credits", 0) + Integer.parseInt(activity.getString(R.string.GAIN_LOOK_VIDEO));
		CreditsScene2 store = openStore(activity);
		tap(store, store.watchButton);
		Wait.until(() -> prefs.getInt("credits", 0) == coins);
		assertEquals("" + coins, store.creditsCountText.f().toString());

		float[] centre = store.watchButton.f(store.watchButton.k() / 2, store.watchButton.l() / 2);
		store.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		store.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		Wait.until(() -> ShadowToast.showedToast(activity.getString(R.string.NOVIDEO_POPUP_DESCRIPTION)));
	}

	// Pack row 4 pays by Obbelia SMS; a confirmed payment credits its coins, which
	// the server keeps.
	@Test
	public void confirmedObbeliaPaymentCreditsThePack() throws Exception {
		MainActivity activity = startOnline();
		int coins = prefs.getInt("credits", 0) + 7000;
		CreditsScene2 store = openStore(activity);
		tap(store, store.sliders[3]);
		assertEquals(DorrinexObbeliaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The payment SDK's news once the operator confirms the payment.
		app.sendBroadcast(new Intent("com.obbelia.android.PAYMENT_STATUS_CHANGED").setPackage(app.getPackageName())
				.putExtra("billing_status", 2).putExtra("service_id", app.getString(R.string.SERVICEID_PACK_3_OBBELIA_CREDITS)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(coins, prefs.getInt("credits", 0));

		Wait.until(() -> serverCoins(activity) == coins);
		startOnline();
		assertEquals(coins, prefs.getInt("credits", 0));
	}

	// Coins earned on the offer wall are credited by the store's free-coins row.
	@Test
	public void offerWallCoinsComeWithTheFreeCoinsRow() throws Exception {
		MainActivity activity = startOnline();
		int coins = prefs.getInt("credits", 0) + 30;
		CreditsScene2 store = openStore(activity);
		TapjoyConnect.award(30);
		// The row lies below the list's view: the player drags the list up first.
		for (int y = 400, action = MotionEvent.ACTION_DOWN; y >= 160; y -= 40, action = MotionEvent.ACTION_MOVE) {
			store.onSceneTouchEvent(TouchEvent.obtain(400, y, action));
		}
		store.onSceneTouchEvent(TouchEvent.obtain(400, 160, MotionEvent.ACTION_UP));
		tap(store, store.freeButton);
		Wait.until(() -> prefs.getInt("credits", 0) == coins);
		Wait.until(() -> serverCoins(activity) == coins);
		assertEquals(coins, prefs.getInt("credits", 0));
	}

	// In the Centili build, a purchase the provider never answers fails after 30 s and the
	// game's listener hears it, though memory was collected since the start.
	@Test
	public void unansweredCentiliPurchaseReachesTheGameAsFailed() throws Exception {
		String pack = app.getString(R.string.ID_PACK_6_ALCATEL);
		MainActivity activity = Robolectric.buildActivity(AlcatelBuild.class).setup().get();
		Wait.until(() -> activity.getCamera().getHUD() instanceof WorldSelectScene && pack.equals(activity.getPacksX()[3].getProductId()));
		CreditsScene2 store = openStore(activity);
		System.gc();
		tap(store, store.sliders[0]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertTrue(ShadowLog.getLogsForTag("testPaf").toString(), ShadowLog.getLogsForTag("testPaf").get(0).msg.startsWith("onPurchaseFailed"));
	}

	// The Pixtel build sells its operator's products: the coin store's Pixtel row shows
	// its price, and a tap on it opens Pixtel's screen for that pack, whose payment can't be sent.
	@Test
	public void pixtelBuildShowsAndSellsTheOperatorsPacks() throws Exception {
		String pack = app.getString(R.string.ID_PACK_1_PIXTEL);
		MainActivity activity = Robolectric.buildActivity(PixtelBuild.class).setup().get();
		Wait.until(() -> activity.getCamera().getHUD() instanceof WorldSelectScene && pack.equals(activity.getPacksX()[8].getProductId()));
		CreditsScene2 store = openStore(activity);
		assertTrue(texts(store).toString(), texts(store).contains("40000") && texts(store).contains("49,99 EUR"));
		tap(store, store.sliders[5]);
		PixtelActivity screen = Robolectric.buildActivity(PixtelActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("40000 crédits for 49,99 EUR", ((TextView) screen.findViewById(ViewIds.buy_titleText)).getText().toString());
		screen.findViewById(ViewIds.buy_buyBtn).performClick();
		assertNotNull(screen.findViewById(ViewIds.send_impossible_retryBtn));
	}

	// The other store builds, as built with MainActivity.STORE set to their flavour.
	public static class AmazonBuild extends MainActivity {
		@Override
		public boolean isAmazonVersion() {
			return true;
		}
	}

	public static class SamsungBuild extends MainActivity {
		@Override
		public boolean isSamsungVersion() {
			return true;
		}
	}

	public static class AlcatelBuild extends MainActivity {
		@Override
		public boolean isAlcatelVersion() {
			return true;
		}
	}

	public static class PixtelBuild extends MainActivity {
		@Override
		public boolean isGameOver() {
			return true;
		}
	}

	// In each other store build the first pack goes to that store, whose purchase
	// ends unpaid: Amazon and Samsung refuse it, Centili's request is cancelled, Pixtel's screen
	// opens.
	@Test
	public void otherStoreBuildsSellThePacksUnpaid() throws Exception {
		List<Class<? extends MainActivity>> builds = Arrays.asList(AmazonBuild.class, SamsungBuild.class, AlcatelBuild.class, PixtelBuild.class);
		int[] packs = { R.string.ID_PACK_6, R.string.ID_PACK_6_SAMSUNG, R.string.ID_PACK_6_ALCATEL, R.string.ID_PACK_6_PIXTEL };
		for (int i = 0; i < builds.size(); i++) {
			String pack = app.getString(packs[i]);
			MainActivity activity = Robolectric.buildActivity(builds.get(i)).setup().get();
			Wait.until(() -> activity.getCamera().getHUD() instanceof WorldSelectScene && activity.getUnlockPricesB()[1] == 6
					&& pack.equals(activity.getPacksX()[3].getProductId()));
			int coins = prefs.getInt("credits", 0);
			CreditsScene2 store = openStore(activity);
			tap(store, store.sliders[0]);
			if (builds.get(i) == AlcatelBuild.class) {
				// Centili's request waits behind its progress dialog, which the player cancels.
				assertTrue(ShadowDialog.getLatestDialog().isShowing());
				ShadowDialog.getLatestDialog().cancel();
			} else if (builds.get(i) == PixtelBuild.class) {
				assertEquals(PixtelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			}
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(coins, prefs.getInt("credits", 0));
		}
	}
}
