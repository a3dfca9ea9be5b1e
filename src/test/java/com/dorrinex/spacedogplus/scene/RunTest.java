package com.dorrinex.spacedogplus.scene;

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
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.HudLayer;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.StudioServer;
import com.dorrinex.stubserver.Wait;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

	private MainActivity activity;

	private void start(int pendingCount, int dynamites, int boosts) {
		RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE).edit()
				.putInt("pendingCount", pendingCount).putInt("dynamites", dynamites).putInt("boostCount", boosts)
				.putBoolean("equipped_1_6", true).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// The engine ticks on the main Looper; the run's tasks sleep on their own threads.
	private void runUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 600 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}

	// The run's first obstacle is out until the dog passes 8000, the chicken next: the dog is
	// taken past that mark for one scroll step and back, and the chicken put in its way.
	private void putTheChickenInTheWay(HudLayer dog) {
		float x = dog.a();
		dog.a(8001, dog.b());
		activity.getSceneData().updateScroll();
		dog.a(x, dog.b());
		activity.getSceneData().getCurrentObstacle().a(dog.a() + 150, dog.b());
	}

	private static void tap(org.andengine.c.c.e scene, BoundarySprite sprite) {
		float[] centre = sprite.f(sprite.k() / 2, sprite.l() / 2);
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
	}

	// Past the splash, the levels page and Play on the main menu, then the tap on the start line
	// launches the dog.
	private GameLevelScene launch() throws Exception {
		runUntil(() -> activity.getCamera().getHUD() instanceof WorldSelectScene);
		WorldSelectScene menu = (WorldSelectScene) activity.getCamera().getHUD();
		tap(menu, menu.settingsButton);
		tap(menu, menu.playButton);
		final GameLevelScene hud = activity.getHud();
		assertSame(hud, activity.getCamera().getHUD());
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		runUntil(() -> activity.getVelocityX() > 0);
		return hud;
	}

	private String subtitles(GameLevelScene hud) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < hud.getChildCount(); i++) {
			if (hud.getChildByIndex(i) instanceof org.andengine.c.f.b_2) {
				texts.append(((org.andengine.c.f.b_2) hud.getChildByIndex(i)).f()).append('|');
			}
		}
		return texts.toString();
	}

	@After
	public void stopServer() {
		StudioServer.stop();
	}

	// Launched, the dog flies with its height and speed on the HUD (counted from the start
	// line), hits the chicken in its way, which pushes it on and gives its coin, lands, slides,
	// stops, and the result shows the height reached. Online, the coin reaches the server.
	@Test
	public void runFliesHitsWhatIsInItsWayAndStops() throws Exception {
		StudioServer.start();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		start(0, 0, 0);
		Wait.until(() -> activity.getUnlockPricesB()[1] == 6);
		final GameLevelScene hud = launch();
		final HudLayer dog = activity.getSceneData().getDog();
		runUntil(() -> dog.a() > 400);
		putTheChickenInTheWay(dog);
		assertTrue(subtitles(hud).contains(" km/h"));
		runUntil(() -> activity.getCamera().getHUD() != hud);
		assertTrue(activity.getCamera().getHUD() instanceof EndGameScene);
		assertTrue(activity.getPlayerBestScore() > 0);
		assertEquals(1, activity.getCurrency());
		Wait.until(() -> {
			try {
				return Wait.reply(listener -> activity.getGameStats().getAll(listener)).getJSONObject("results").getJSONObject("user").getInt("credit_1") == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertTrue(activity.getScoreBonus() < 200);
		// The missions count the chicken hit, the coin earned and the height reached.
		assertEquals(1, activity.getBonusF());
		assertEquals(1, activity.getBonusH());
		assertTrue(activity.getCreditsOffered() > 0);
	}

	// The boost button in flight adds its burst and shows the boosts left; it goes with
	// the last one.
	@Test
	public void boostSpeedsTheDogUpAndShowsTheBoostsLeft() throws Exception {
		start(0, 0, 2);
		final GameLevelScene hud = launch();
		runUntil(() -> hud.iconAk.b() < 1000);
		final float speed = activity.getVelocityX();
		tap(hud, hud.iconAk);
		assertEquals("1", hud.messageBar.f().toString());
		// The burst comes on the boost's own thread, while the flight holds still.
		for (int i = 0; i < 500 && activity.getVelocityX() < speed + 150; i++) {
			Thread.sleep(10);
		}
		assertTrue(activity.getVelocityX() >= speed + 150);
		tap(hud, hud.iconAk);
		assertEquals(0, activity.getBoostCount());
		assertEquals(1000, hud.iconAk.b(), 0);
	}

	// The equipped items take their slots; the body item's slot starts its effect, a push
	// on the dog, and with no use left only redraws; the back item's slot (the pump) opens its
	// mini-game, whose strokes push the dog. Each item used counts for its kind's missions.
	@Test
	public void equippedItemsStartTheirEffectsAndAnEmptySlotOnlyRedraws() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE).edit().putBoolean("equipped_1_23", true).commit();
		start(0, 0, 1);
		GameLevelScene hud = launch();
		runUntil(() -> hud.iconAk.b() < 1000);
		// Item 6 of the park sits in the first slot with one use, the pump in the next.
		assertEquals(105, hud.slotSpriteAc.b(), 0);
		assertEquals(200, hud.slotSpriteAe.b(), 0);
		assertEquals(1000, hud.slotSpriteAd.b(), 0);
		final float speed = activity.getVelocityX();
		// Using item 6 empties its gauge.
		assertEquals(74, hud.iconL.k(), 0);
		tap(hud, hud.slotSpriteU);
		assertEquals(6, hud.getLevelId());
		assertEquals(0, hud.iconL.k(), 0);
		// Its push comes on its own thread, while the flight holds still.
		for (int i = 0; i < 500 && activity.getVelocityX() < speed + 30; i++) {
			Thread.sleep(10);
		}
		assertTrue(activity.getVelocityX() >= speed + 30);
		assertEquals(1, activity.getLevelCount());

		// With no use left the slot is only drawn again, 3 above its backing.
		hud.levelId = -1;
		hud.slotSpriteU.a(hud.slotSpriteU.a() + 1, hud.slotSpriteU.b());
		tap(hud, hud.slotSpriteU);
		assertEquals(-1, hud.getLevelId());
		assertEquals(hud.slotSpriteAc.a(), hud.slotSpriteU.a(), 0);
		assertEquals(hud.slotSpriteAc.b() - 3, hud.slotSpriteU.b(), 0);

		// The pump comes up over the dog with its help; five strokes left and right work it.
		tap(hud, hud.slotSpriteW);
		assertEquals(activity.getString(R.string.PARK_ITEM_PLUS_PUMP_HELP), hud.getMessageLabel().f().toString());
		final float pumped = activity.getVelocityX();
		hud.onSceneTouchEvent(TouchEvent.obtain(400, 400, MotionEvent.ACTION_DOWN));
		for (int i = 0; i <= 10; i++) {
			hud.onSceneTouchEvent(TouchEvent.obtain(i % 2 == 0 ? 400 : 380, 400, MotionEvent.ACTION_MOVE));
		}
		hud.onSceneTouchEvent(TouchEvent.obtain(400, 400, MotionEvent.ACTION_UP));
		for (int i = 0; i < 500 && activity.getBonusA() == 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(1, activity.getBonusA());
		assertTrue(activity.getVelocityX() >= pumped + 60);
	}

	private GameLevelScene flyToBonusShot(int dynamites, int credits) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE).edit().putInt("credits", credits).commit();
		start(9, dynamites, 0);
		final GameLevelScene hud = launch();
		runUntil(() -> hud.getBonusShotDialog().b() == 0);
		return hud;
	}

	// After the tenth run the bonus shot is offered; without a dynamite Use buys one at the
	// price shown and relaunches at the dynamite's speed, Cancel ends the run with its result.
	@Test
	public void bonusShotBuysADynamiteAndRelaunches() throws Exception {
		GameLevelScene hud = flyToBonusShot(0, 7);
		assertEquals(activity.getString(R.string.VALEUR_PACK_TNT_4), hud.getBonusShotDialog().confirmLabel.f().toString().trim());
		tap(hud, hud.getBonusShotDialog().useButton);
		assertEquals(1000, hud.getBonusShotDialog().b(), 0);
		assertEquals(2, activity.getCurrency());
		assertEquals(0, activity.getPrefs().getInt("dynamites", -1));
		runUntil(() -> activity.getVelocityX() > 150);
	}

	@Test
	public void bonusShotCancelEndsTheRun() throws Exception {
		final GameLevelScene hud = flyToBonusShot(1, 0);
		tap(hud, hud.getBonusShotDialog().cancelButton);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getCamera().getHUD() instanceof EndGameScene);
		assertEquals(1, activity.getPrefs().getInt("dynamites", 0));
	}

	// The result offers the alarm duck on screen; with enough coins it is bought, and the
	// result's Continue flies the same run on, on the last life too, paying only what it takes
	// after the duck.
	@Test
	public void resultOffersTheAlarmDuck() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE).edit().putInt("credits", 10).putInt("lives", 1).commit();
		start(0, 0, 0);
		final GameLevelScene hud = launch();
		final HudLayer dog = activity.getSceneData().getDog();
		runUntil(() -> dog.a() > 400);
		putTheChickenInTheWay(dog);
		runUntil(() -> activity.getCamera().getHUD() != hud);
		EndGameScene result = (EndGameScene) activity.getCamera().getHUD();
		assertTrue(result.buyButton.b() < 480);
		assertEquals(11, activity.getCurrency());

		tap(result, result.buyButton);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.ITEM_ALARMDUCK_TITLE), shadowOf(offer).getTitle().toString());
		offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final int afterDuck = 11 - Integer.parseInt(activity.getString(R.string.VALEUR_SIRENE));
		assertEquals(afterDuck, activity.getCurrency());

		tap(result, result.continueButton);
		assertSame(hud, activity.getCamera().getHUD());
		assertEquals(0, activity.getRankCount());
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		final float x = dog.a();
		runUntil(() -> dog.a() > x + 100);
		runUntil(() -> activity.getCamera().getHUD() != hud);
		// The flight that goes on took no coin: the first part's is not paid again.
		assertEquals(0, result.score);
		assertEquals(afterDuck, activity.getCurrency());
	}

	// Short of coins, the alarm duck opens the coin store, whose close comes back to the
	// result.
	@Test
	public void alarmDuckWithoutCoinsOpensTheStoreThatClosesBackToTheResult() throws Exception {
		start(0, 0, 0);
		final GameLevelScene hud = launch();
		runUntil(() -> activity.getCamera().getHUD() != hud);
		EndGameScene result = (EndGameScene) activity.getCamera().getHUD();
		tap(result, result.buyButton);
		CreditsScene2 store = (CreditsScene2) activity.getCamera().getHUD();
		tap(store, store.closeButton);
		assertSame(result, activity.getCamera().getHUD());
	}

	// The run's menu button pauses it under the pause menu, which switches sound and music;
	// resume goes on with the run.
	@Test
	public void menuButtonPausesTheRunAndResumeGoesOn() throws Exception {
		start(0, 0, 0);
		final GameLevelScene hud = launch();
		int lives = activity.getRankCount();
		tap(hud, hud.slotSpriteS);
		MainMenuScene menu = (MainMenuScene) activity.getCamera().getHUD();
		final float x = activity.getSceneData().getDog().a();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(x, activity.getSceneData().getDog().a(), 0);
		assertEquals(lives, activity.getRankCount());

		tap(menu, menu.optionsButton);
		assertFalse(activity.getSoundFxEnabled());
		tap(menu, menu.shopButton);
		assertFalse(activity.getMusicEnabled());
		tap(menu, menu.continueButton);
		assertSame(hud, activity.getCamera().getHUD());
		runUntil(() -> activity.getSceneData().getDog().a() > x);
	}
}
