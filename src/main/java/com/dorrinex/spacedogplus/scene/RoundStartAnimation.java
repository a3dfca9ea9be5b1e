package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Plays the first spark frame across the scene's spark sprites, then hides any tip tied to the
 * current world and level.
 */
class RoundStartAnimation implements Runnable {
final GameLevelScene scene;
RoundStartAnimation(GameLevelScene scene) {
	this.scene = scene;
	}
	/**
	 * When an object implementing interface <code>Runnable</code> is used to create a thread, starting the thread
	 * causes the object's <code>run</code> method to be called in that separately executing thread.
	 * <p>
	 * The general contract of the method <code>run</code> is that it may take any action whatsoever.
	 *
	 * @see Thread#run()
	 */
	@Override
	public void run()
	{
		// The shared spark region is configured from getFirstSparkFrame before the loop, so all 30
		// sprites read the same region values.
		try {
			
			// CUE SPARKS EFFECT
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getFirstSparkFrame().getFrameX(), scene.activity.getTimerHelper().getFirstSparkFrame().getFrameY());
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getFirstSparkFrame().getFrameWidth());
			scene.activity.getServiceHelper().getSparkRegion().b(scene.activity.getTimerHelper().getFirstSparkFrame().getFrameHeight());
			// 30 sprites are cued one every 100 ms, about 3 seconds in all, so sparkSpritesF needs
			// at least 30 entries.
			for (int j = 0; j < 30; ++j) {
				scene.sparkSpritesF[j].h(scene.activity.getServiceHelper().getSparkRegion().c(), scene.activity.getServiceHelper().getSparkRegion().d());
				scene.sparkSpritesF[j].g(1.0f);
				scene.sparkSpritesF[j].a(1.0f, 1.0f, 1.0f);
				scene.sparkSpritesF[j].s().c(scene.sparkSpritesF[j]);
				scene.spawnSparks(scene.sparkSpritesF[j]);
				Thread.sleep(100);
				}
			
			// A tip is hidden only when tips are on, the tip exists, and both the world number and
			// itemIdA match.
			if (scene.activity.getSoundFxEnabled() && scene.activity.getWorld2Level27Tip() != null && scene.activity.getWorld() == 2  && scene.itemIdA == 27) {
				scene.activity.getWorld2Level27Tip().stop();
				}
			if (scene.activity.getSoundFxEnabled() && scene.activity.getWorld1Tip() != null && scene.activity.getWorld() == 1 && (scene.itemIdA == 6 || scene.itemIdA == 28)) {
				scene.activity.getWorld1Tip().stop();
				// Clearing resetFlagD lets LevelTransitionTask show the world 1 tip again.
				scene.resetFlagD = false;
				}
			if (scene.activity.getSoundFxEnabled() && scene.activity.getWorld3Level3Tip() != null && scene.activity.getWorld() == 3 && scene.itemIdA == 3) {
				scene.activity.getWorld3Level3Tip().stop();
				scene.resetFlagI = false;
				}
			if (scene.activity.getSoundFxEnabled() && scene.activity.getWorld3Level17Tip() != null && scene.activity.getWorld() == 3 && scene.itemIdA == 17) {
				scene.activity.getWorld3Level17Tip().stop();
				scene.resetFlagJ = false;
				}

			} catch (InterruptedException exception) {
				// An interrupt during a sleep ends the run here, so no tip is hidden; it is only
				// logged.
				Log.e("DORRINEX", "", exception);
				}
			}
		}
