package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.scene.WorldSelectScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	// Job 8: on the levels page of the main menu, Play puts the dog on the start line under the
	// run's HUD, where it waits for the tap that launches it.
	@Test
	public void playOnTheMainMenuStartsARun() {
		MainActivity activity = Start.launch();
		WorldSelectScene menu = (WorldSelectScene) activity.sceneManager.getHUD();
		int lives = activity.getRankCount();

		Start.tap(menu, activity.getServiceHelper().getSettingsButton());
		Start.tap(menu, activity.getServiceHelper().getPlayButton());

		assertSame(activity.getHud(), activity.sceneManager.getHUD());
		assertTrue(activity.launchReady);
		assertEquals(306, activity.getSceneData().getDog().a(), 0);
		assertEquals(lives - 1, activity.getRankCount());
	}

	// Job 8: with no life left, Play shows the hub's out-of-lives panel and no run starts.
	@Test
	public void playWithNoLifeLeftShowsTheWaitInstead() {
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, Context.MODE_PRIVATE).edit().putInt("lives", 0).commit();
		MainActivity activity = Start.launch();
		WorldSelectScene menu = (WorldSelectScene) activity.sceneManager.getHUD();

		Start.tap(menu, activity.getServiceHelper().getSettingsButton());
		Start.tap(menu, activity.getServiceHelper().getPlayButton());

		assertSame(activity.getBonusDisplay(), activity.sceneManager.getHUD());
		assertTrue(Start.visibleTexts(activity.getBonusDisplay()).toString().contains("Next life in"));
		assertEquals(0, activity.getRankCount());
		assertFalse(activity.launchReady);
	}
}
