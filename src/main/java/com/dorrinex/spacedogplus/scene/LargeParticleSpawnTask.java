/*
 * Sets up the shared spark region once, then launches 30 spark sprites one by one over about three
 * seconds. After the burst it stops at most one world-specific tip sound, and only when sound
 * effects are on. Three of the four tip checks also clear a matching reset flag on the scene. The
 * task writes to GameLevelScene's sparkSpritesF and to the service helper's spark region, which
 * ParticleSpawnTask also writes to.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Same as ParticleSpawnTask, but takes its settings from the first spark frame, uses scale 0.7 and spawnOrangeSparks.
 */
class LargeParticleSpawnTask implements Runnable {

	final GameLevelScene tutorialScene;
	
	
	LargeParticleSpawnTask(GameLevelScene tutorialScene) {this.tutorialScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
			
			tutorialScene.activity.getServiceHelper().getSparkRegion().a(tutorialScene.activity.getTimerHelper().getFirstSparkFrame().getFrameX(), tutorialScene.activity.getTimerHelper().getFirstSparkFrame().getFrameY());
			tutorialScene.activity.getServiceHelper().getSparkRegion().a(tutorialScene.activity.getTimerHelper().getFirstSparkFrame().getFrameWidth());
			tutorialScene.activity.getServiceHelper().getSparkRegion().b(tutorialScene.activity.getTimerHelper().getFirstSparkFrame().getFrameHeight());
			
			// sparkSpritesF needs at least 30 entries; a shorter array would throw
			// ArrayIndexOutOfBoundsException, which the InterruptedException catch below does not
			// handle.
			for (int i = 0; i < 30; i++) {
				
				tutorialScene.sparkSpritesF[i].h(tutorialScene.activity.getServiceHelper().getSparkRegion().c(), tutorialScene.activity.getServiceHelper().getSparkRegion().d());
				tutorialScene.sparkSpritesF[i].g(0.7f);
				tutorialScene.sparkSpritesF[i].a(1, 1, 1);
				tutorialScene.sparkSpritesF[i].s().c(tutorialScene.sparkSpritesF[i]);
				tutorialScene.spawnOrangeSparks(tutorialScene.sparkSpritesF[i]);
				// The 100 ms pause spaces the 30 launches about 3 s apart in total and blocks the
				// calling thread for that time.
				Thread.sleep(100);
			}
			
			// Each check pairs one world with itemIdA values. Since the pairs differ, at
			// most one check matches while e() is unchanged.
			if (tutorialScene.activity.getSoundFxEnabled() && tutorialScene.activity.getWorld2Level27Tip() != null && tutorialScene.activity.getWorld() == 2 && tutorialScene.itemIdA == 27) {
				tutorialScene.activity.getWorld2Level27Tip().stop();
			}
			
			// In world 1, a single tip covers itemIdA 6, 28, 32, 33 and 34, and stopping it also
			// clears resetFlagD.
			if (tutorialScene.activity.getSoundFxEnabled() && tutorialScene.activity.getWorld1Tip() != null && tutorialScene.activity.getWorld() == 1 && (tutorialScene.itemIdA == 6 || tutorialScene.itemIdA == 28 || tutorialScene.itemIdA == 32 || tutorialScene.itemIdA == 33 || tutorialScene.itemIdA == 34)) {
				tutorialScene.activity.getWorld1Tip().stop();
				tutorialScene.resetFlagD = false;
			}
			
			if (tutorialScene.activity.getSoundFxEnabled() && tutorialScene.activity.getWorld3Level3Tip() != null && tutorialScene.activity.getWorld() == 3 && tutorialScene.itemIdA == 3) {
				tutorialScene.activity.getWorld3Level3Tip().stop();
				tutorialScene.resetFlagI = false;
			}
			
			if (tutorialScene.activity.getSoundFxEnabled() && tutorialScene.activity.getWorld3Level17Tip() != null && tutorialScene.activity.getWorld() == 3 && tutorialScene.itemIdA == 17) {
				tutorialScene.activity.getWorld3Level17Tip().stop();
				tutorialScene.resetFlagJ = false;
			}

		} catch (InterruptedException e) { Log.e("DORRINEX", "", e); }
	}
}
