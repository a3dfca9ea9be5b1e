package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.scene.MainMenuScene;
import com.dorrinex.spacedogplus.scene.WorldSelectScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.stubserver.Wait;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	// On the levels page of the main menu, Play puts the dog on the start line under the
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

	// With no life left, Play shows the hub's out-of-lives panel and no run starts.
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

	// The later the tap on the start line, the stronger the launch; in the last
	// second before the run is lost it is the boosted launch.
	@Test
	public void aTapInTheLastSecondLaunchesBoosted() throws Exception {
		MainActivity activity = Start.launch();
		WorldSelectScene menu = (WorldSelectScene) activity.sceneManager.getHUD();
		Start.tap(menu, activity.getServiceHelper().getSettingsButton());
		Start.tap(menu, activity.getServiceHelper().getPlayButton());

		Wait.until(() -> activity.packType == 3);
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		Wait.until(() -> activity.getVelocityX() > 0);
		assertEquals(97, activity.getVelocityX(), 0);
	}

	// Paused on the start line, the run waits under the pause menu, where a tap launches
	// nothing; Continue brings back the dog waiting for the tap that launches it.
	@Test
	public void pauseOnTheStartLineHoldsTheWait() throws Exception {
		MainActivity activity = Start.launch();
		WorldSelectScene menu = (WorldSelectScene) activity.sceneManager.getHUD();
		Start.tap(menu, activity.getServiceHelper().getSettingsButton());
		Start.tap(menu, activity.getServiceHelper().getPlayButton());
		Start.tap(activity.getHud(), activity.getServiceHelper().getTextureE());
		MainMenuScene pause = (MainMenuScene) activity.sceneManager.getHUD();

		// Longer than the five seconds the dog waits on the start line.
		Thread.sleep(6000);
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(pause, activity.sceneManager.getHUD());
		assertTrue(activity.launchReady);

		Start.tap(pause, activity.getServiceHelper().getContinueRegion());
		assertSame(activity.getHud(), activity.sceneManager.getHUD());
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		Wait.until(() -> activity.getVelocityX() > 0);
	}
}
