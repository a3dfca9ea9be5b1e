package com.dorrinex.spacedogplus;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dorrinex.scroller.VerticalScroller;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric and prints the scene shown and its visible texts:
 * mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		MainActivity activity = launch();
		org.andengine.c.c.e shown = activity.sceneManager.getHUD();
		System.out.println("Scene: " + shown.getClass().getSimpleName());
		for (String text : visibleTexts(shown)) {
			System.out.println("  " + text);
		}
	}

	// Builds the activity and lets the splash run out (DelayedMainTask sleeps 3 s on its own thread).
	static MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 10000;
		while (activity.sceneManager.getHUD() == null && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	// Play has put the dog on the start line: the tap there launches it, and the run goes on by
	// itself until it ends and its HUD gives way (the run's tasks sleep on their own threads).
	public static void flyARun(MainActivity activity) throws InterruptedException {
		activity.getScene().onSceneTouchEvent(TouchEvent.obtain(400, 240, MotionEvent.ACTION_UP));
		long end = System.currentTimeMillis() + 120000;
		while (activity.sceneManager.getHUD() == activity.getHud() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Down and up on the middle of the sprite of that region shown on the scene.
	public static void tap(org.andengine.b.a.a.a scene, Object region) {
		BoundarySprite sprite = find(scene, region);
		assertNotNull("no sprite of that region on screen", sprite);
		float[] middle = sprite.f(sprite.k() / 2, sprite.l() / 2);
		scene.onSceneTouchEvent(TouchEvent.obtain(middle[0], middle[1], MotionEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(TouchEvent.obtain(middle[0], middle[1], MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The sprite of that region shown on screen.
	public static BoundarySprite find(org.andengine.c.a_2 entity, Object region) {
		if (entity instanceof BoundarySprite && ((BoundarySprite) entity).p() == region && entity.f(0, 0)[1] < 480) {
			return (BoundarySprite) entity;
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			BoundarySprite found = find(entity.getChildByIndex(i), region);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// The ad banner's overlay shows.
	public static boolean bannerShown(MainActivity activity) {
		return activity.bannerView.getVisibility() == View.VISIBLE;
	}

	// A task of that name is still at work on its own thread.
	public static boolean running(String task) {
		for (StackTraceElement[] trace : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : trace) {
				if (frame.getClassName().endsWith("." + task)) {
					return true;
				}
			}
		}
		return false;
	}

	// The texts of a scene that are visible and inside the 800x480 camera (and inside the view of
	// a scroller holding them), as "text" (x, y).
	static List<String> visibleTexts(org.andengine.c.a_2 entity) {
		List<String> texts = new ArrayList<String>();
		collect(entity, texts, 0, 480);
		return texts;
	}

	private static void collect(org.andengine.c.a_2 entity, List<String> texts, float top, float bottom) {
		if (!entity.isVisible()) {
			return;
		}
		if (entity instanceof VerticalScroller) {
			VerticalScroller scroller = (VerticalScroller) entity;
			top = Math.max(top, scroller.b());
			bottom = Math.min(bottom, scroller.b() + scroller.getViewHeight());
		}
		if (entity instanceof org.andengine.c.f.b_2) {
			org.andengine.c.f.b_2 text = (org.andengine.c.f.b_2) entity;
			float[] from = text.f(0, 0);
			float[] to = text.f(text.k(), text.l());
			String shown = text.f().toString().trim();
			if (!shown.isEmpty() && from[0] >= 0 && from[1] >= top && to[0] <= 800 && to[1] <= bottom) {
				texts.add("\"" + shown + "\" (" + Math.round(from[0]) + ", " + Math.round(from[1]) + ")");
			}
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), texts, top, bottom);
		}
	}
}
