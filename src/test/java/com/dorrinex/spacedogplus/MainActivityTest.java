package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.chartboost.sdk.Chartboost;
import com.dorrinex.lib.ads.InterstitialNotLoadedException;
import com.mopub.mobileads.MoPubView;

import com.dorrinex.spacedogplus.scene.WorldSelectScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.Wait;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// The launcher reaches the main menu, even with no network.
	@Test
	public void launchShowsTheMainMenuOffline() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		MainActivity activity = Start.launch();

		org.andengine.c.c.e menu = activity.sceneManager.getHUD();
		assertTrue(menu instanceof WorldSelectScene);
		assertTrue(shown(menu, activity.getServiceHelper().getWorldOneButton()));
		assertTrue(shown(menu, activity.getServiceHelper().getWorldButton()));
		assertTrue(shown(menu, activity.getServiceHelper().getWorldThreeButton()));
		List<String> texts = Start.visibleTexts(menu);
		assertTrue(texts.toString(), contains(texts, activity.getString(R.string.BUTTON_PLAY)));
		assertTrue(texts.toString(), contains(texts, activity.getString(R.string.MAIN_MENU_WORLD_DESCRIPTION).split(" ")[0]));
	}

	// Back asks; No keeps the game, Yes ends it.
	@Test
	public void backAsksBeforeQuitting() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		AlertDialog dialog = pressBack(activity);
		assertEquals(activity.getString(R.string.QUIT_NOTIFICATION), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	// Online, the MoPub banner loads into the banner view and the start's interstitial is
	// loaded; back with a Chartboost ad up closes the ad, and only the next back asks to quit.
	@Test
	public void adsLoadAtStartAndBackClosesAChartboostAd() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Start.launch();
		MoPubView banner = (MoPubView) ((ViewGroup) activity.bannerView).getChildAt(0);
		// A new player's first-time flow keeps it hidden until its popup is answered.
		Wait.until(() -> activity.headerView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.bannerView.getVisibility());
		popupButton(activity, R.string.BUTTON_FB_CONNECT).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
		assertEquals(1, banner.getChildCount());
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("SPACEDOG")) {
			assertFalse(log.throwable instanceof InterstitialNotLoadedException);
		}

		Chartboost.sharedChartboost().showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(Chartboost.sharedChartboost().onBackPressed());
		pressBack(activity);
	}

	// In the game's landscape, the banner is a banner's size at the bottom: a finger on the
	// main menu's Settings, then Play, reaches them through the window and a run starts.
	@Test
	@Config(qualifiers = "land")
	public void theBannerLeavesTheMenuToTheFinger() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		MainActivity activity = Start.launch();
		Wait.until(() -> activity.headerView.getVisibility() == View.VISIBLE);
		popupButton(activity, R.string.BUTTON_FB_CONNECT).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.bannerView.getVisibility());

		finger(activity, activity.getServiceHelper().getSettingsButton());
		finger(activity, activity.getServiceHelper().getPlayButton());
		assertSame(activity.getHud(), activity.sceneManager.getHUD());
	}

	// Down and up through the window on the middle of that region's sprite on the shown scene.
	private static void finger(MainActivity activity, Object region) {
		View window = activity.getWindow().getDecorView();
		View surface = ((ViewGroup) activity.contentView).getChildAt(0);
		int[] at = new int[2];
		surface.getLocationInWindow(at);
		BoundarySprite sprite = Start.find(activity.sceneManager.getHUD(), region);
		float[] middle = sprite.f(sprite.k() / 2, sprite.l() / 2);
		float x = at[0] + middle[0] / 800 * surface.getWidth(), y = at[1] + middle[1] / 480 * surface.getHeight();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// With the no-ads pack owned, neither the start nor a run asks MoPub for its
	// interstitial, and the banner stays hidden.
	@Test
	public void noAdsPackOwnedShowsNoMoPubAd() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean("noPub", true).putInt("tutorialStep", 17).commit();
		MainActivity activity = Start.launch();
		assertEquals(View.GONE, activity.bannerView.getVisibility());
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getSettingsButton());
		Start.tap(activity.sceneManager.getHUD(), activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		assertEquals(View.GONE, activity.bannerView.getVisibility());
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("AcmeMoPub")) {
			assertFalse(log.msg.startsWith("try to show"));
		}
	}

	// Chartboost follows the game's activity: an ad still up when the game ends goes with it.
	@Test
	public void aChartboostAdEndsWithTheGame() {
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = game.get().findViewById(android.R.id.content);
		Chartboost.sharedChartboost().showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, content.getChildCount());
		game.pause().stop().destroy();
		assertEquals(1, content.getChildCount());
	}

	// A first start shows the popup over the main menu; its Connect closes it and,
	// without an account, the login ends cancelled; its Play starts the tutorial on the hub, the
	// popup and the loading view gone.
	@Test
	public void firstStartPopupConnectsOrStartsTheTutorial() throws Exception {
		MainActivity activity = Start.launch();
		Wait.until(() -> activity.headerView.getVisibility() == View.VISIBLE);
		popupButton(activity, R.string.BUTTON_FB_CONNECT).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.headerView.getVisibility());
		assertFalse(activity.getGameAnalytics().isSessionOpen());
		assertEquals("", activity.getPlayerFirstName());

		MainActivity next = Start.launch();
		Wait.until(() -> next.headerView.getVisibility() == View.VISIBLE);
		popupButton(next, R.string.BUTTON_PLAY).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(next.getBonusDisplay(), next.sceneManager.getHUD());
		assertEquals(1, next.getGameMode());
		assertEquals(View.GONE, next.headerView.getVisibility());
		assertEquals(View.GONE, next.loadingView.getVisibility());

		// Left by the main menu's own Play, the popup goes too.
		MainActivity third = Start.launch();
		Wait.until(() -> third.headerView.getVisibility() == View.VISIBLE);
		Start.tap(third.getInventory(), third.getServiceHelper().getPlayButton());
		assertSame(third.getBonusDisplay(), third.sceneManager.getHUD());
		assertEquals(View.GONE, third.headerView.getVisibility());
	}

	// The popup's button with that text.
	private static View popupButton(MainActivity activity, int text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.headerView.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				return view;
			}
		}
		return null;
	}

	private static AlertDialog pressBack(MainActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	// A sprite of that region, visible and inside the camera.
	private static boolean shown(org.andengine.c.a_2 entity, Object region) {
		if (!entity.isVisible()) {
			return false;
		}
		if (entity instanceof BoundarySprite && ((BoundarySprite) entity).p() == region) {
			BoundarySprite sprite = (BoundarySprite) entity;
			float[] at = sprite.f(0, 0);
			if (at[0] >= 0 && at[1] >= 0 && at[0] + sprite.k() <= 800 && at[1] + sprite.l() <= 480) {
				return true;
			}
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (shown(entity.getChildByIndex(i), region)) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(List<String> texts, String part) {
		for (String text : texts) {
			if (text.contains(part)) {
				return true;
			}
		}
		return false;
	}
}
