package com.dorrinex.spacedogplus.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	private static void tap(org.andengine.c.c.e scene, BoundarySprite sprite) {
		float[] centre = sprite.f(sprite.k() / 2, sprite.l() / 2);
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
	}

	// Past the splash, the levels page and Play on the main menu, then the tap on the start line
	// launches the dog.
	private GameLevelScene launch() throws Exception {
		runUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.getCamera().getHUD() instanceof WorldSelectScene;
			}
		});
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

	// Job 11: launched, the dog flies with its height and speed on the HUD, lands, slides, stops,
	// and the result shows the height reached.
	@Test
	public void runFliesLandsStopsAndKeepsItsDistance() throws Exception {
		start(0, 0, 0);
		final GameLevelScene hud = launch();
		final float startX = activity.getSceneData().getDog().a();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.getSceneData().getDog().a() > startX);
		assertTrue(subtitles(hud).contains(" km/h"));
		runUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.getCamera().getHUD() != hud;
			}
		});
		assertTrue(activity.getCamera().getHUD() instanceof EndGameScene);
		assertTrue(activity.getPlayerBestScore() > 0);
	}

	@Test
	public void dbg() throws Exception {
		for (int r = 0; r < 1; r++) {
		start(0, 0, 0);
		final GameLevelScene hud = launch();
		activity.getSceneData().getCurrentObstacle().a(4450, 260);
		runUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.getCamera().getHUD() != hud;
			}
		});
		System.out.println("DBG end walls " + activity.getBonusD() + " broken " + activity.getBonusE() + " chickens " + activity.getBonusF() + " coins " + activity.getCurrency() + " best " + activity.getPlayerBestScore() + " h " + activity.getCreditsOffered() + " speed " + activity.getScoreBonus() + " " + activity.getCamera().getHUD());
		}
	}

	// Job 12: the boost button in flight adds its burst and uses one boost.
	@Test
	public void boostSpeedsTheDogUpAndUsesOneBoost() throws Exception {
		start(0, 0, 2);
		GameLevelScene hud = launch();
		final float speed = activity.getVelocityX();
		tap(hud, hud.iconAk);
		assertEquals(1, activity.getBoostCount());
		Thread.sleep(1500);
		assertTrue(activity.getVelocityX() >= speed + 150);
	}

	// Job 13: an equipped item's slot starts its effect; with no use left it only redraws.
	@Test
	public void equippedItemStartsItsEffectAndAnEmptySlotOnlyRedraws() throws Exception {
		start(0, 0, 0);
		GameLevelScene hud = launch();
		// Item 6 of the park sits in the first slot with one use; using it empties the gauge.
		assertEquals(74, hud.iconL.k(), 0);
		tap(hud, hud.slotSpriteU);
		assertEquals(6, hud.getLevelId());
		assertEquals(0, hud.iconL.k(), 0);

		// With no use left the slot is only drawn again, 3 above its backing.
		hud.levelId = -1;
		hud.slotSpriteU.a(hud.slotSpriteU.a() + 1, hud.slotSpriteU.b());
		tap(hud, hud.slotSpriteU);
		assertEquals(-1, hud.getLevelId());
		assertEquals(hud.slotSpriteAc.a(), hud.slotSpriteU.a(), 0);
		assertEquals(hud.slotSpriteAc.b() - 3, hud.slotSpriteU.b(), 0);
	}

	private GameLevelScene flyToBonusShot(int dynamites) throws Exception {
		start(9, dynamites, 0);
		final GameLevelScene hud = launch();
		runUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return hud.getBonusShotDialog().b() == 0;
			}
		});
		return hud;
	}

	// Job 14: after the tenth run the bonus shot is offered; Use spends a dynamite and relaunches
	// at the dynamite's speed, Cancel ends the run with its result.
	@Test
	public void bonusShotUseRelaunchesWithADynamite() throws Exception {
		GameLevelScene hud = flyToBonusShot(1);
		assertTrue(hud.getBonusShotDialog().confirmLabel.f().toString().contains(activity.getString(R.string.BUTTON_USE)));
		tap(hud, hud.getBonusShotDialog().useButton);
		assertEquals(1000, hud.getBonusShotDialog().b(), 0);
		assertEquals(0, activity.getPrefs().getInt("dynamites", -1));
		Thread.sleep(1500);
		assertEquals(160, activity.getVelocityX(), 0);
	}

	@Test
	public void bonusShotCancelEndsTheRun() throws Exception {
		final GameLevelScene hud = flyToBonusShot(1);
		tap(hud, hud.getBonusShotDialog().cancelButton);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getCamera().getHUD() instanceof EndGameScene);
		assertEquals(1, activity.getPrefs().getInt("dynamites", 0));
	}
}
