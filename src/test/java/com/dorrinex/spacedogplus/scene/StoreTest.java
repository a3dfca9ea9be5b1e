package com.dorrinex.spacedogplus.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.android.vending.billing.InAppBillingService;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import java.time.Duration;

import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The coin store: its tabs, pack purchases on the Play billing stand-in, prices, the doubler and no-ads, free coins. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	private Context app;
	private SharedPreferences prefs;

	@Before
	public void goOnlineWithKnownPacks() {
		app = RuntimeEnvironment.getApplication();
		setOnline(true);
		prefs = app.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		// Packs as an earlier server reply left them: no-ads, the 6-coin pack and the doubler.
		prefs.edit().putString("packX0Id", app.getString(R.string.ID_PACK_NO_PUB)).putString("packX3Id", app.getString(R.string.ID_PACK_6))
				.putInt("packX3Credits", 500).putString("newPackId", app.getString(R.string.ID_PACK_X2)).putInt("credits", 10).commit();
	}

	// The device's store app answers the bind intent with its billing service.
	private void installStore() {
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

	private MainActivity start() {
		installStore();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return activity;
	}

	// The billing service answers on its own threads, then on the main Looper.
	private static void settle() {
		for (int i = 0; i < 100; i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	// Straight to the button's touch handler: with the placeholder atlases the buttons' areas overlap.
	private static void tap(BoundarySprite button) {
		float[] centre = button.f(button.k() / 2, button.l() / 2);
		touch(button, TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		touch(button, TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		settle();
	}

	// As the scene hands a touch to an area.
	private static void touch(BoundarySprite button, TouchEvent event) {
		((org.andengine.c.c.d) button).a(event, button.k() / 2, button.l() / 2);
	}

	private CreditsScene2 openStore(MainActivity activity) {
		activity.openCoinShop(0);
		CreditsScene2 store = (CreditsScene2) activity.getCamera().getHUD();
		assertSame(activity.getItemsModel(), store);
		return store;
	}

	private static String purchase(String sku, String token) {
		return "{\"orderId\":\"order-" + token + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
	}

	@Test
	public void storeSwitchesTabsAndClosesBackToWhereItWasOpened() {
		MainActivity activity = start();
		org.andengine.b.a.a.a before = activity.getCamera().getHUD();
		CreditsScene2 store = openStore(activity);
		tap(store.bonesBar);
		assertFalse(store.creditsTabActive);
		tap(store.creditsBar);
		assertTrue(store.creditsTabActive);
		tap(store.closeButton);
		assertSame(before, activity.getCamera().getHUD());
	}

	@Test
	public void packPurchaseEndsUnpaidUnlessTheStoreHasItAndOfflineShowsTheDialog() throws Exception {
		MainActivity activity = start();
		CreditsScene2 store = openStore(activity);
		tap(store.sliders[0]);
		assertEquals("Unable to purchase item", ShadowToast.getTextOfLatestToast());
		assertEquals(10, prefs.getInt("credits", 0));

		setOnline(false);
		tap(store.sliders[0]);
		assertEquals(app.getString(R.string.NO_CONNECTION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// A purchase the store holds is handed over at the next start, consumed and credited.
		setOnline(true);
		InAppBillingService.setPurchased(purchase(app.getString(R.string.ID_PACK_6), "t6"), "sig");
		start();
		assertEquals(510, prefs.getInt("credits", 0));
	}

	@Test
	public void pricesFromTheStoreShowOnThePacks() {
		String[] skus = { "pack_nopub_spacedogplus", "pack_unlock_world2_play", "pack_unlock_world3_play", "6_coins_pack_spacedogplus",
				"5_coins_pack_spacedogplus", "4_coins_pack_spacedogplus", "3_coins_pack_spacedogplus", "2_1_coins_pack_spacedogplus",
				"1_coins_pack_spacedogplus", "5_bones_pack_spacedogplus", "4_bones_pack_spacedogplus", "3_bones_pack_spacedogplus",
				"2_bones_pack_spacedogplus", "1_bones_pack_spacedogplus", "pack_coins_doubler" };
		for (int i = 0; i < skus.length; i++) {
			InAppBillingService.setPrice(skus[i], (i + 1) + ",99 EUR");
		}
		CreditsScene2 store = openStore(start());
		assertEquals("4,99 EUR", store.sliderTexts[0].f());
		assertEquals("1,99 EUR", store.sliderTexts[5].f());
	}

	@Test
	public void withoutTheStoreAppTheSetupFailureIsShown() {
		Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noAdsAndDoublerEndUnpaidUnlessTheStoreHasThem() throws Exception {
		MainActivity activity = start();
		CreditsScene2 store = openStore(activity);
		tap(store.videoIcon);
		tap(store.sliders[5]);
		assertFalse(activity.isPackx2Active());
		assertFalse(prefs.getBoolean("noPub", false));

		InAppBillingService.setPurchased(purchase(app.getString(R.string.ID_PACK_NO_PUB), "np"), "sig");
		InAppBillingService.setPurchased(purchase(app.getString(R.string.ID_PACK_X2), "x2"), "sig");
		activity = start();
		assertTrue(activity.isPackx2Active());
		assertTrue(prefs.getBoolean("noPub", false));
		// Both stay owned; the store is emptied for the other tests.
		activity.getAdHelper().consumeAsync("np", "np", null);
		activity.getAdHelper().consumeAsync("x2", "x2", null);
		settle();
	}

	@Test
	public void watchedVideoGivesCoinsAndNoVideoSaysSo() {
		MainActivity activity = start();
		CreditsScene2 store = openStore(activity);
		int reward = Integer.parseInt(activity.getString(R.string.GAIN_LOOK_VIDEO));
		tap(store.watchButton);
		assertEquals(10 + reward, prefs.getInt("credits", 0));

		// A second request while the first video still plays finds no video to show.
		TouchEvent release = TouchEvent.obtain(0, 0, MotionEvent.ACTION_UP);
		touch(store.watchButton, release);
		touch(store.watchButton, release);
		settle();
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.NOVIDEO_POPUP_DESCRIPTION)));
	}
}
