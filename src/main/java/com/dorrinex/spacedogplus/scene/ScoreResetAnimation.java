package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Plays the second spark frame on sparkSpritesE with fadeResetSpark, then sets the level info
 * state to 0.
 */
class ScoreResetAnimation implements Runnable {
final GameLevelScene scene;
ScoreResetAnimation(GameLevelScene scene) {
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
			scene.activity.getServiceHelper().getSecondSparkRegion().a(scene.activity.getTimerHelper().getSecondSparkFrame().getFrameX(), scene.activity.getTimerHelper().getSecondSparkFrame().getFrameY());
			scene.activity.getServiceHelper().getSecondSparkRegion().a(scene.activity.getTimerHelper().getSecondSparkFrame().getFrameWidth());
			scene.activity.getServiceHelper().getSecondSparkRegion().b(scene.activity.getTimerHelper().getSecondSparkFrame().getFrameHeight());
			// 30 cues 100 ms apart, so the state reset comes about 3 seconds after start.
			for (int j = 0; j < 30; ++j) {
				scene.sparkSpritesE[j].h(scene.activity.getServiceHelper().getSecondSparkRegion().c(), scene.activity.getServiceHelper().getSecondSparkRegion().d());
				scene.sparkSpritesE[j].g(0.7f);
				scene.sparkSpritesE[j].a(1.0f, 1.0f, 1.0f);
				scene.sparkSpritesE[j].s().c(scene.sparkSpritesE[j]);
				scene.spawnBurst(scene.sparkSpritesE[j]);
				Thread.sleep(100);
				}
			// An interrupt during the loop skips this, and the level state stays as it was.
			scene.activity.getSceneData().getLevelInfo().setState(0);
	

			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
