package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.scene.EndGameScene;
import com.dorrinex.spacedogplus.scene.LevelUpScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.Wait;

import java.time.Duration;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionsTest {

	// Job 10: after a run the three missions show with their progress; the game played completes
	// the first, its star is counted and the next mission takes its row.
	@Test
	public void aRunCompletesAMissionAndItsStarsCount() throws Exception {
		MainActivity activity = Start.launch();
		LevelUpScene missions = endARun(activity);

		Wait.until(() -> activity.getScore2() == 1);
		List<String> shown = Start.visibleTexts(missions);
		assertTrue(shown.toString(), has(shown, "Play 1 game(s)"));
		assertTrue(shown.toString(), has(shown, "Beat your best score 1 time"));
		assertTrue(shown.toString(), has(shown, "Use a body item 1 time(s)"));
		assertTrue(shown.toString(), has(shown, "\"1/1\""));
		Wait.until(() -> has(Start.visibleTexts(missions), "Invite 3 friend(s)") && has(Start.visibleTexts(missions), "\"0/3\""));
		assertEquals("MISSION_FRIEND", prefs(activity).getString("type0", ""));
		assertEquals(1, prefs(activity).getInt("points", 0));
	}

	// Job 18: the star that fills the bar shows the new level and its reward; continue closes it.
	@Test
	public void fillingTheStarBarShowsTheNewLevel() throws Exception {
		prefs(RuntimeEnvironment.getApplication()).edit().putInt("points", 4).commit();
		MainActivity activity = Start.launch();
		LevelUpScene missions = endARun(activity);

		String levelUp = activity.getString(R.string.GAME_RESULT_LEVELUP_DESCRIPTION).replace("%d", "2");
		Wait.until(() -> has(Start.visibleTexts(missions), levelUp.substring(0, levelUp.length() - 3)));
		assertEquals(2, activity.getSelectedTab());
		assertEquals(0, activity.getScore2());
		assertEquals(2, prefs(activity).getInt("level", 0));
		BoundarySprite reward = find(missions, activity.getItemDefsA()[2].getFrameX(), activity.getItemDefsA()[2].getFrameY());
		assertNotNull("the reward is not shown", reward);

		Wait.until(() -> onScreen(find(missions, "ShareLinkTouchListener")));
		tap(missions, find(missions, "ShareLinkTouchListener"));
		Wait.until(() -> !onScreen(find(missions, "ShareLinkTouchListener")) && onScreen(find(missions, "GameButtonTouchListener")));
		assertTrue(Start.visibleTexts(missions).toString(), has(Start.visibleTexts(missions), "Invite 3 friend(s)"));
	}

	// Jobs 10, 18: a record run completes two missions (1 + 2 stars); each is counted once, also
	// when the level-up's continue is tapped where it lies unseen.
	@Test
	public void eachCompletedMissionIsCountedOnce() throws Exception {
		MainActivity activity = Start.launch();
		org.andengine.b.a.a.a menu = activity.sceneManager.getHUD();
		tap(menu, find(menu, activity.getServiceHelper().getSettingsButton()));
		tap(menu, find(menu, activity.getServiceHelper().getPlayButton()));
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		for (int i = 0; i < 3000 && !(activity.sceneManager.getHUD() instanceof EndGameScene); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertTrue(activity.sceneManager.getHUD() instanceof EndGameScene);
		tap(activity.sceneManager.getHUD(), find(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueTexture()));
		tap(activity.sceneManager.getHUD(), find(activity.sceneManager.getHUD(), activity.getServiceHelper().getCursorRegion59()));
		tap(activity.sceneManager.getHUD(), find(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueRegion()));
		LevelUpScene missions = (LevelUpScene) activity.sceneManager.getHUD();
		Wait.until(() -> activity.getScore2() == 3 && !running("LevelUpTask"));

		tap(missions, find(missions, "ShareLinkTouchListener"));
		Wait.until(() -> !onScreen(find(missions, "ShareLinkTouchListener")));
		Wait.until(() -> !running("LevelStartTask"));
		assertEquals(3, activity.getScore2());
		assertEquals(1, activity.getSelectedTab());
		assertTrue(Start.visibleTexts(missions).toString(), has(Start.visibleTexts(missions), "Break 1 wall"));
	}

	// A task of the missions' screen is still at work on its thread.
	private static boolean running(String task) {
		for (StackTraceElement[] trace : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : trace) {
				if (frame.getClassName().endsWith("." + task)) {
					return true;
				}
			}
		}
		return false;
	}

	// Play on the levels page starts a run (a game played), which ends at once without a record;
	// its result's continue leads to the missions.
	private static LevelUpScene endARun(MainActivity activity) {
		org.andengine.b.a.a.a menu = activity.sceneManager.getHUD();
		tap(menu, find(menu, activity.getServiceHelper().getSettingsButton()));
		tap(menu, find(menu, activity.getServiceHelper().getPlayButton()));
		activity.restartRun();
		shadowOf(Looper.getMainLooper()).idle();
		org.andengine.b.a.a.a result = activity.sceneManager.getHUD();
		tap(result, find(result, activity.getServiceHelper().getContinueTexture()));
		assertTrue(activity.sceneManager.getHUD() instanceof LevelUpScene);
		return (LevelUpScene) activity.sceneManager.getHUD();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE);
	}

	private static boolean has(List<String> texts, String part) {
		return texts.toString().contains(part);
	}

	private static void tap(org.andengine.b.a.a.a scene, BoundarySprite sprite) {
		assertNotNull(sprite);
		float[] centre = sprite.f(sprite.k() / 2, sprite.l() / 2);
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(centre[0], centre[1], MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean onScreen(BoundarySprite sprite) {
		float[] at = sprite.f(0, 0);
		return at[0] >= 0 && at[1] >= 0 && at[0] < 800 && at[1] < 480;
	}

	// The sprite of that region or that class, or on screen and showing the atlas frame at (x, y).
	private static BoundarySprite find(org.andengine.c.a_2 entity, Object key) {
		if (entity instanceof BoundarySprite && (((BoundarySprite) entity).p() == key || entity.getClass().getSimpleName().equals(key))) {
			return (BoundarySprite) entity;
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			BoundarySprite found = find(entity.getChildByIndex(i), key);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static BoundarySprite find(org.andengine.c.a_2 entity, float x, float y) {
		if (entity instanceof BoundarySprite && onScreen((BoundarySprite) entity)
				&& ((BoundarySprite) entity).p().a() == x && ((BoundarySprite) entity).p().b() == y) {
			return (BoundarySprite) entity;
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			BoundarySprite found = find(entity.getChildByIndex(i), x, y);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
