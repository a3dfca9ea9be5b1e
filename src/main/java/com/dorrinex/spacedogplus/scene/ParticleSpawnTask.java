package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Spawns 30 sparks at scale 0.2, one every 100 ms, for about 3 s in all. sparkSpritesF needs at
 * least 30 entries.
 */
class ParticleSpawnTask implements Runnable {

	final GameLevelScene tutorialScene;
	
	
	ParticleSpawnTask(GameLevelScene tutorialScene) {this.tutorialScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
			
			// The spark region is configured from the second spark frame before the loop, since
			// every spark starts at its width and height.
			tutorialScene.activity.getServiceHelper().getSparkRegion().a(tutorialScene.activity.getTimerHelper().getSecondSparkFrame().getFrameX(), tutorialScene.activity.getTimerHelper().getSecondSparkFrame().getFrameY());
			tutorialScene.activity.getServiceHelper().getSparkRegion().a(tutorialScene.activity.getTimerHelper().getSecondSparkFrame().getFrameWidth());
			tutorialScene.activity.getServiceHelper().getSparkRegion().b(tutorialScene.activity.getTimerHelper().getSecondSparkFrame().getFrameHeight());
			
			for (int i = 0; i < 30; i++) {
				
				tutorialScene.sparkSpritesF[i].h(tutorialScene.activity.getServiceHelper().getSparkRegion().c(), tutorialScene.activity.getServiceHelper().getSparkRegion().d());
				tutorialScene.sparkSpritesF[i].g(0.2f);
				tutorialScene.sparkSpritesF[i].a(1, 1, 1);
				tutorialScene.sparkSpritesF[i].s().c(tutorialScene.sparkSpritesF[i]);
				tutorialScene.spawnBlueSparks(tutorialScene.sparkSpritesF[i]);
				Thread.sleep(100);
				
			}
			
			// The tip stops only when all four conditions hold, including itemIdA 17 and world
			// of 2.
			if (tutorialScene.activity.getSoundFxEnabled() && tutorialScene.activity.getWorld2Level17Tip() != null && tutorialScene.activity.getWorld() == 2 && tutorialScene.itemIdA == 17) {
				tutorialScene.activity.getWorld2Level17Tip().stop();
				tutorialScene.hintPending = false;
			}

		} catch (InterruptedException e) { Log.e("DORRINEX", "", e); }
	}
}
