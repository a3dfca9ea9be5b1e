/*
 * Points the spark region at the third spark frame, then starts 30 spark sprites 100 ms apart
 * through spawnFireWork, which takes about three seconds. After the last one it resets the world
 * info state to 0.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class WorldSparkAnimation implements Runnable {
final GameLevelScene scene;
WorldSparkAnimation(GameLevelScene scene) {
	this.scene = scene;
	}
	@Override
	public void run()
	{
		try {

			// CUE SPARKS EFFECT
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getThirdSparkFrame().getFrameX(), scene.activity.getTimerHelper().getThirdSparkFrame().getFrameY());
			scene.activity.getServiceHelper().getSparkRegion().a(scene.activity.getTimerHelper().getThirdSparkFrame().getFrameWidth());
			scene.activity.getServiceHelper().getSparkRegion().b(scene.activity.getTimerHelper().getThirdSparkFrame().getFrameHeight());
			// The spark region is set before the loop, so all 30 sprites get the same third-frame
			// size.
			for (int j = 0; j < 30; ++j) {
				scene.sparkSpritesF[j].h(scene.activity.getServiceHelper().getSparkRegion().c(), scene.activity.getServiceHelper().getSparkRegion().d());
				scene.sparkSpritesF[j].g(0.7f);
				scene.sparkSpritesF[j].a(1.0f, 1.0f, 1.0f);
				scene.sparkSpritesF[j].s().c(scene.sparkSpritesF[j]);
				scene.spawnFireWork(scene.sparkSpritesF[j]);
				Thread.sleep(100);
				}
			// An interrupt during any sleep skips this reset, because the catch only logs.
			scene.activity.getSceneData().getWorldInfo().setState(0);

			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
