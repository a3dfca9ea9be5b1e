package com.dorrinex.spacedogplus.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.Start;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The hub's buttons, the options, the tutorial and the rating popup. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

	private Context app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		setOnline(true);
	}

	private void setOnline(boolean online) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
				: null);
	}

	// From the launcher past the splash to the main menu, whose Play leads to the hub.
	private static MainActivity startOnHub() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Wait.until(() -> shown(activity) instanceof WorldSelectScene);
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		return activity;
	}

	// Down and up on the button once its middle shows on screen.
	private static void tap(BoundarySprite button) throws InterruptedException {
		Wait.until(() -> button.f(0, button.l() / 2)[1] >= 0 && button.f(0, button.l() / 2)[1] < 480);
		handle(button);
	}

	// Straight to the button's touch handler, as the placeholder atlases make the buttons' areas
	// overlap; also for the tutorial's buttons that the hub leaves hidden.
	private static void handle(BoundarySprite button) {
		((org.andengine.c.c.d) button).a(TouchEvent.obtain(0, 0, MotionEvent.ACTION_DOWN), button.k() / 2, button.l() / 2);
		((org.andengine.c.c.d) button).a(TouchEvent.obtain(0, 0, MotionEvent.ACTION_UP), button.k() / 2, button.l() / 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static Object shown(MainActivity activity) {
		return activity.getCamera().getHUD();
	}

	private String latestDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	// The texts of an entity that are visible and inside the 800x480 camera.
	private static List<String> texts(org.andengine.c.a_2 entity) {
		List<String> texts = new ArrayList<String>();
		if (entity.isVisible()) {
			if (entity instanceof org.andengine.c.f.b_2) {
				float[] at = entity.f(0, 0);
				if (at[0] >= 0 && at[1] >= 0 && at[0] < 800 && at[1] < 480) {
					texts.add(((org.andengine.c.f.b_2) entity).f().toString().trim());
				}
			}
			for (int i = 0; i < entity.getChildCount(); i++) {
				texts.addAll(texts(entity.getChildByIndex(i)));
			}
		}
		return texts;
	}

	// Down and up, through the screen shown (the main menu, a result), on the middle of its shown
	// sprite of that region.
	private static void tapMenu(MainActivity activity, Object region) {
		org.andengine.b.a.a.a screen = activity.getCamera().getHUD();
		BoundarySprite sprite = Start.find(screen, region);
		float[] middle = sprite.f(sprite.k() / 2, sprite.l() / 2);
		screen.onSceneTouchEvent(TouchEvent.obtain(middle[0], middle[1], MotionEvent.ACTION_DOWN));
		screen.onSceneTouchEvent(TouchEvent.obtain(middle[0], middle[1], MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}


	// The tutorial's tip on the hub, or none.
	private static String tip(GameHudScene hub) {
		return hub.tipText.b() < 480 ? String.join(" ", texts(hub.tipText)) : null;
	}

	// Each hub button opens its screen, whose close comes back; help needs the network.
	@Test
	public void hubButtonsOpenTheirScreens() throws Exception {
		prefs.edit().putInt("tutorialStep", 17).commit();
		MainActivity activity = startOnHub();
		GameHudScene hub = activity.getBonusDisplay();

		BoundarySprite[] storeButtons = { hub.scoreBar, hub.coinsBar };
		for (BoundarySprite button : storeButtons) {
			tap(button);
			tap(((CreditsScene2) shown(activity)).closeButton);
			assertSame(hub, shown(activity));
		}
		tap(hub.timeBar);
		tap(((LevelItemScene) shown(activity)).coinPanel);
		assertSame(hub, shown(activity));
		tap(hub.helpButton);
		tap(((RatingPopup) shown(activity)).closeButton);
		assertSame(hub, shown(activity));
		tap(hub.soundButton);
		assertFalse(activity.getSoundFxEnabled());
		assertEquals(1000, hub.creditsLabel.b(), 0);
		tap(hub.pauseButton);
		assertTrue(shown(activity) instanceof WorldSelectScene);

		setOnline(false);
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		tap(hub.helpButton);
		assertSame(hub, shown(activity));
		assertEquals(app.getString(R.string.NO_CONNECTION), latestDialog());
	}

	// Back on the hub after a run, the free-coins banner shows; taking it fetches the
	// profile again, or offline says so.
	@Test
	public void freeCoinsBannerAfterARun() throws Exception {
		prefs.edit().putInt("tutorialStep", 17).commit();
		MainActivity activity = startOnHub();
		GameHudScene hub = activity.getBonusDisplay();
		tap(hub.pauseButton);
		tapMenu(activity, activity.getServiceHelper().getSettingsButton());
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		// The result's continue, the best score's menu and its continue, the missions' continue,
		// then the main menu's "more games" and its close: Play leads to the hub.
		tapMenu(activity, activity.getServiceHelper().getContinueTexture());
		tapMenu(activity, activity.getServiceHelper().getCursorRegion59());
		tapMenu(activity, activity.getServiceHelper().getContinueRegion());
		LevelUpScene missions = (LevelUpScene) shown(activity);
		Wait.until(() -> missions.dimOverlay.b() < 480);
		tap(missions.dialogPanel);
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		tapMenu(activity, activity.getServiceHelper().getCloseRegion());
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		assertSame(hub, shown(activity));

		setOnline(false);
		tap(hub.creditsLabel);
		assertEquals(app.getString(R.string.NO_CONNECTION), latestDialog());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		setOnline(true);
		tap(hub.creditsLabel);
		assertEquals(null, latestDialog());
		assertEquals(1000, hub.creditsLabel.b(), 0);
	}

	// The toggles switch sound effects and music and keep them; the fan pages open their
	// page, or the no-connection dialog offline; close goes back to the hub.
	@Test
	public void optionsToggleKeepAndOpenFanPages() throws Exception {
		prefs.edit().putInt("tutorialStep", 17).commit();
		MainActivity activity = startOnHub();
		// The hub's menu slides out its settings button.
		tap(activity.getBonusDisplay().menuButton);
		tap(activity.getBonusDisplay().shopButton);
		OptionsScene options = (OptionsScene) shown(activity);
		String no = app.getString(R.string.OPTION_BUTTON_NO);

		tap(options.firstToggleButton);
		tap(options.secondToggleButton);
		assertEquals(no, options.firstToggleLabel.f().toString());
		assertEquals(no, options.secondToggleLabel.f().toString());
		assertFalse(prefs.getBoolean("soundFx", true));
		assertFalse(prefs.getBoolean("music", true));

		tap(options.facebookButton);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(app.getString(R.string.GENERAL_URL_FACEBOOK), page.getDataString());
		tap(options.twitterButton);
		assertEquals(app.getString(R.string.GENERAL_URL_TWITTER), shadowOf(activity).getNextStartedActivity().getDataString());
		setOnline(false);
		tap(options.facebookButton);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertEquals(app.getString(R.string.NO_CONNECTION), latestDialog());

		tap(options.closeButton);
		assertSame(activity.getBonusDisplay(), shown(activity));
		activity = startOnHub();
		assertFalse(activity.getSoundFxEnabled());
		assertFalse(activity.getMusicEnabled());
		tap(activity.getBonusDisplay().menuButton);
		tap(activity.getBonusDisplay().shopButton);
		assertEquals(no, ((OptionsScene) shown(activity)).firstToggleLabel.f().toString());
	}

	// A first start goes through the tutorial's tips to its end and keeps it; the next
	// start has no tutorial.
	@Test
	public void firstStartGoesThroughTheTutorialOnce() throws Exception {
		setOnline(false);
		MainActivity activity = startOnHub();
		GameHudScene hub = activity.getBonusDisplay();
		assertTrue(activity.isMusicOn());
		assertEquals(app.getString(R.string.HELP_FTU_MISSIONS), tip(hub));

		// The missions slide in and out: the boosted launch's tip.
		for (int i = 0; i < 1000 && !hub.livesPanelShown; i++) {
			Thread.sleep(20);
		}
		handle(hub.rankingButton);
		for (int i = 0; i < 1000 && !hub.blinkState; i++) {
			Thread.sleep(20);
		}
		handle(hub.rankingButton);
		for (int i = 0; i < 1000 && activity.getGameMode() == 4; i++) {
			Thread.sleep(20);
		}
		assertEquals(app.getString(R.string.HELP_FTU_SHOOT_BOOSTED), tip(hub));

		// Its menu leads on to a run (played from the main menu); back from it: the shop's tip; the
		// coins bar opens the item shop, which gives the coins for the rocket; bought, its exit
		// leads to the item's tip, where the menu leads on to a run.
		tap(hub.pauseButton);
		tapMenu(activity, activity.getServiceHelper().getSettingsButton());
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		Start.flyARun(activity);
		backToHub(activity);
		assertEquals(app.getString(R.string.HELP_FTU_GOSHOP), tip(hub));
		tap(hub.coinsBar);
		LevelItemScene shop = (LevelItemScene) shown(activity);
		assertEquals(80, activity.getCurrency());
		assertEquals(app.getString(R.string.PARK_ITEM_ROCKETYELLOW_TITLE), shop.rowTitles[4].f());
		tap(shop.rowBalloonSlots[4]);
		assertEquals(10, activity.getGameMode());
		tap(shop.coinPanel);
		assertEquals(app.getString(R.string.HELP_FTU_SHOOTITEM), tip(hub));
		tap(hub.pauseButton);
		assertSame(activity.getInventory(), shown(activity));

		// Its Play leads to a run, where the rocket's slot uses the item (the run's step 12); back on
		// the hub: the friends' tip; the menu button saves the step and shows the main menu's
		// friends step, offline with "later".
		tapMenu(activity, activity.getServiceHelper().getSettingsButton());
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		GameLevelScene run = activity.getHud();
		org.andengine.b.a.b camera = activity.getCamera();
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		fly(() -> run.slotSpriteU.b() < 480);
		float[] slot = run.slotSpriteU.f(run.slotSpriteU.k() / 2, run.slotSpriteU.l() / 2);
		float speed = activity.getVelocityX();
		run.onSceneTouchEvent(TouchEvent.obtain(slot[0], slot[1], MotionEvent.ACTION_DOWN));
		run.onSceneTouchEvent(TouchEvent.obtain(slot[0], slot[1], MotionEvent.ACTION_UP));
		assertEquals(12, activity.getGameMode());
		// The rocket pushes the dog on its own thread, while the flight holds still: the run isn't
		// left paused by the tutorial's steps.
		Wait.until(() -> activity.getVelocityX() >= speed + 30);
		fly(() -> camera.getHUD() != run);
		backToHub(activity);
		assertEquals(app.getString(R.string.HELP_FTU_ADDFRIENDS), tip(hub));
		tap(hub.pauseButton);
		assertEquals(14, prefs.getInt("tutorialStep", 0));
		WorldSelectScene menu = activity.getInventory();
		assertSame(menu, shown(activity));
		tap(menu.laterButton);
		assertTrue(texts(menu).toString(), texts(menu).contains(app.getString(R.string.HELP_FTU_GOPLAY)));

		// Its Play leads back to the hub, whose last tip asks for a rating; closing it ends the
		// tutorial.
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		assertSame(hub, shown(activity));
		assertEquals(app.getString(R.string.HELP_FTU_RATEGAME), tip(hub));
		handle(hub.rateStar);
		assertFalse(activity.isMusicOn());
		assertEquals(null, tip(hub));
		assertEquals(17, prefs.getInt("tutorialStep", 0));
		// The first-time flow is over: the banner it kept hidden shows.
		assertTrue(Start.bannerShown(activity));

		// The next start has no tutorial; online, the coins the tutorial gave, spent and earned
		// have reached the server, whose profile keeps them.
		int coins = activity.getCurrency();
		StudioServer.start();
		try {
			setOnline(true);
			MainActivity online = startOnHub();
			assertFalse(online.isMusicOn());
			assertEquals(null, tip(online.getBonusDisplay()));
			Wait.until(() -> online.getUnlockPricesB()[1] == 6);
			assertEquals(coins, online.getCurrency());
		} finally {
			StudioServer.stop();
		}
	}

	// The engine ticks on the main Looper while the run's tasks sleep on their own threads.
	private static void fly(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	// After a run, the result's continue (and the best score's menu and its continue after a
	// record, the missions' continue when they moved, the level-up's when one was done), then the
	// main menu's "more games", its close and Play lead back to the hub.
	private static void backToHub(MainActivity activity) throws InterruptedException {
		tapMenu(activity, activity.getServiceHelper().getContinueTexture());
		if (shown(activity) instanceof ResultScene) {
			tapMenu(activity, activity.getServiceHelper().getCursorRegion59());
			tapMenu(activity, activity.getServiceHelper().getContinueRegion());
		}
		while (shown(activity) instanceof LevelUpScene) {
			LevelUpScene missions = (LevelUpScene) shown(activity);
			// Its tasks fade the buttons in on their own threads: the one to tap is the one shown once they are done.
			Wait.until(() -> !Start.running("LevelUpTask") && !Start.running("LevelStartTask")
					&& (shows(missions.continueButton) || shows(missions.dialogPanel)));
			BoundarySprite button = shows(missions.continueButton) ? missions.continueButton : missions.dialogPanel;
			tap(button);
			Wait.until(() -> shown(activity) != missions || button.b() >= 480);
		}
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
		tapMenu(activity, activity.getServiceHelper().getCloseRegion());
		tapMenu(activity, activity.getServiceHelper().getPlayButton());
	}

	private static boolean shows(BoundarySprite button) {
		float y = button.f(0, button.l() / 2)[1];
		return y >= 0 && y < 480;
	}

	// The rating popup (the hub's help) opens the store page on accept; dismiss closes it.
	@Test
	public void ratingAcceptOpensTheStorePageAndDismissCloses() throws Exception {
		prefs.edit().putInt("tutorialStep", 17).commit();
		MainActivity activity = startOnHub();
		GameHudScene hub = activity.getBonusDisplay();

		tap(hub.helpButton);
		RatingPopup popup = (RatingPopup) shown(activity);
		assertTrue(texts(popup).contains(app.getString(R.string.PUSH_RATING_MYPLEASURE)));
		tap(popup.pleasureButton);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details?id=" + app.getPackageName(), page.getDataString());
		assertSame(hub, shown(activity));

		tap(hub.helpButton);
		tap(popup.closeButton);
		assertSame(hub, shown(activity));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
