package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Works like ScoreResetAnimation but uses getSparkRegion and sparkSpritesF with the second spark
 * frame, then sets the level state to 0.
 */
class ResultAnimation implements Runnable {
final GameLevelScene scene;
ResultAnimation(GameLevelScene scene) {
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
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getSecondSparkFrame().getFrameX(), scene.activity.getTimerHelper().getSecondSparkFrame().getFrameY());
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getSecondSparkFrame().getFrameWidth());
			scene.activity.getServiceHelper().getSparkRegion().b(scene.activity.getTimerHelper().getSecondSparkFrame().getFrameHeight());
			for (int j = 0; j < 30; ++j) {
				scene.sparkSpritesF[j].h(scene.activity.getServiceHelper().getSparkRegion().c(), scene.activity.getServiceHelper().getSparkRegion().d());
				scene.sparkSpritesF[j].g(0.7f);
				scene.sparkSpritesF[j].a(1.0f, 1.0f, 1.0f);
				scene.sparkSpritesF[j].s().c(scene.sparkSpritesF[j]);
				scene.spawnBurst(scene.sparkSpritesF[j]);
				Thread.sleep(100);
				}
			// Reached only after all 30 cues, about 3 seconds; an interrupt leaves the state
			// unchanged.
			scene.activity.getSceneData().getLevelInfo().setState(0);
	

			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
