package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Plays the third spark frame on sparkSpritesF with fadeBossSpark, then hides the timer tip.
 */
class BossStartAnimation implements Runnable {
final GameLevelScene scene;
BossStartAnimation(GameLevelScene scene) {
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
		try {

			// CUE SPARKS EFFECT
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getThirdSparkFrame().getFrameX(), scene.activity.getTimerHelper().getThirdSparkFrame().getFrameY());
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getThirdSparkFrame().getFrameWidth());
			scene.activity.getServiceHelper().getSparkRegion().b(scene.activity.getTimerHelper().getThirdSparkFrame().getFrameHeight());
			// 30 cues at 100 ms each, so the tip is hidden about 3 seconds after start.
			for (int j = 0; j < 30; ++j) {
				scene.sparkSpritesF[j].h(scene.activity.getServiceHelper().getSparkRegion().c(), scene.activity.getServiceHelper().getSparkRegion().d());
				scene.sparkSpritesF[j].g(0.7f);
				scene.sparkSpritesF[j].a(1.0f, 1.0f, 1.0f);
				scene.sparkSpritesF[j].s().c(scene.sparkSpritesF[j]);
				scene.spawnSparksJitter(scene.sparkSpritesF[j]);
				Thread.sleep(100);
				}
			
			if (scene.activity.getSoundFxEnabled() && scene.activity.getTimerTip() != null) {
				scene.activity.getTimerTip().stop();
				// Clearing resetFlagH lets TimerTickTask show the timer tip again.
				scene.resetFlagH = false;
				}
			
			

			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
