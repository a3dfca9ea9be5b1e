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
import com.dorrinex.spacedogplus.scene.ResultScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.Wait;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionsTest {

	// A run played from the main menu is a game played and, offline, a record: the missions
	// screen counts the stars of both missions (1 + 2), the next missions take their rows and the
	// body item's mission, no item used, stays at 0/1.
	@Test
	public void aRunCompletesMissionsAndTheirStarsCount() throws Exception {
		MainActivity activity = Start.launch();
		LevelUpScene missions = playARun(activity);

		Wait.until(() -> activity.getScore2() == 3 && onScreen(find(missions, "GameButtonTouchListener")));
		List<String> shown = Start.visibleTexts(missions);
		assertTrue(shown.toString(), has(shown, "\"Invite 3 friend(s)\"") && has(shown, "\"0/3\"") && has(shown, "\"Break 1 wall\""));
		assertTrue(shown.toString(), has(shown, "\"Use a body item 1 time(s)\"") && has(shown, "\"0/1\""));
		assertEquals("MISSION_FRIEND", prefs(activity).getString("type0", ""));
		assertEquals(3, prefs(activity).getInt("points", 0));
	}

	// A player one star short of level 2 plays; the game played fills the bar and shows the
	// new level and its reward; continue closes it and counts the record's mission after it.
	@Test
	public void fillingTheStarBarShowsTheNewLevel() throws Exception {
		prefs(RuntimeEnvironment.getApplication()).edit().putInt("points", 4).commit();
		MainActivity activity = Start.launch();
		LevelUpScene missions = playARun(activity);

		String levelUp = activity.getString(R.string.GAME_RESULT_LEVELUP_DESCRIPTION).replace("%d", "2");
		Wait.until(() -> has(Start.visibleTexts(missions), levelUp.substring(0, levelUp.length() - 3)));
		assertEquals(2, activity.getSelectedTab());
		assertEquals(0, activity.getScore2());
		assertEquals(2, prefs(activity).getInt("level", 0));
		BoundarySprite reward = find(missions, activity.getItemDefsA()[2].getFrameX(), activity.getItemDefsA()[2].getFrameY());
		assertNotNull("the reward is not shown", reward);

		// Continue, once the level-up has faded it in (a tap while it fades in races the screen's task).
		Wait.until(() -> !Start.running("LevelUpTask"));
		tap(missions, find(missions, "ShareLinkTouchListener"));
		Wait.until(() -> !onScreen(find(missions, "ShareLinkTouchListener")) && onScreen(find(missions, "GameButtonTouchListener")));
		assertEquals(2, activity.getScore2());
		List<String> shown = Start.visibleTexts(missions);
		assertTrue(shown.toString(), has(shown, "\"Invite 3 friend(s)\"") && has(shown, "\"Break 1 wall\""));
	}

	// The run's two completed missions (1 + 2 stars) are counted once, also when the
	// level-up's continue, lying under the missions' button, is tapped.
	@Test
	public void eachCompletedMissionIsCountedOnce() throws Exception {
		MainActivity activity = Start.launch();
		LevelUpScene missions = playARun(activity);
		Wait.until(() -> activity.getScore2() == 3 && onScreen(find(missions, "GameButtonTouchListener")));

		tap(missions, find(missions, "ShareLinkTouchListener"));
		Wait.until(() -> !onScreen(find(missions, "ShareLinkTouchListener")));
		Wait.until(() -> !Start.running("LevelStartTask"));
		assertEquals(3, activity.getScore2());
		assertEquals(1, activity.getSelectedTab());
		assertTrue(Start.visibleTexts(missions).toString(), has(Start.visibleTexts(missions), "Break 1 wall"));
	}

	// Play on the main menu's levels page, the tap on the start line that launches the dog and its
	// flight up to the result; offline the week's best score is the run's own, so continue shows
	// the record with the height the result showed, and its continue opens the menu whose continue
	// leads to the missions.
	private static LevelUpScene playARun(MainActivity activity) throws Exception {
		org.andengine.b.a.a.a menu = activity.sceneManager.getHUD();
		tap(menu, find(menu, activity.getServiceHelper().getSettingsButton()));
		tap(menu, find(menu, activity.getServiceHelper().getPlayButton()));
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		for (int i = 0; i < 3000 && !(activity.sceneManager.getHUD() instanceof EndGameScene); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		org.andengine.b.a.a.a result = activity.sceneManager.getHUD();
		assertTrue(result instanceof EndGameScene);
		Matcher height = Pattern.compile("\"([1-9][0-9]*) m\"").matcher(Start.visibleTexts(result).toString());
		assertTrue(Start.visibleTexts(result).toString(), height.find());
		tap(result, find(result, activity.getServiceHelper().getContinueTexture()));
		org.andengine.b.a.a.a record = activity.sceneManager.getHUD();
		assertTrue(record instanceof ResultScene);
		assertTrue(has(Start.visibleTexts(record), "\"" + height.group(1) + "m\""));
		tap(record, find(record, activity.getServiceHelper().getCursorRegion59()));
		tap(activity.sceneManager.getHUD(), find(activity.sceneManager.getHUD(), activity.getServiceHelper().getContinueRegion()));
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
