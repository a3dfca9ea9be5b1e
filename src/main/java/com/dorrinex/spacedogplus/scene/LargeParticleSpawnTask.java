package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Same as ParticleSpawnTask, but takes its settings from cK(), uses scale 0.7 and doShiftToLarger.
 */
class LargeParticleSpawnTask implements Runnable {

	final GameLevelScene tutorialScene;
	
	
	LargeParticleSpawnTask(GameLevelScene tutorialScene) {this.tutorialScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
			
			tutorialScene.activity.E().bX().a(tutorialScene.activity.aH().cK().a(), tutorialScene.activity.aH().cK().b());
			tutorialScene.activity.E().bX().a(tutorialScene.activity.aH().cK().c());
			tutorialScene.activity.E().bX().b(tutorialScene.activity.aH().cK().d());
			
			for (int i = 0; i < 30; i++) {
				
				tutorialScene.sparkSpritesF[i].h(tutorialScene.activity.E().bX().c(), tutorialScene.activity.E().bX().d());
				tutorialScene.sparkSpritesF[i].g(0.7f);
				tutorialScene.sparkSpritesF[i].a(1, 1, 1);
				tutorialScene.sparkSpritesF[i].s().c(tutorialScene.sparkSpritesF[i]);
				tutorialScene.doShiftToLarger(tutorialScene.sparkSpritesF[i]);
				Thread.sleep(100);
			}
			
			// Each check pairs one t().e() value with itemIdA values. Since the pairs differ, at
			// most one check matches while e() is unchanged.
			if (tutorialScene.activity.cI() && tutorialScene.activity.ad() != null && tutorialScene.activity.bT().d().t().e() == 2 && tutorialScene.itemIdA == 27) {
				tutorialScene.activity.ad().f();
			}
			
			if (tutorialScene.activity.cI() && tutorialScene.activity.aD() != null && tutorialScene.activity.bT().d().t().e() == 1 && (tutorialScene.itemIdA == 6 || tutorialScene.itemIdA == 28 || tutorialScene.itemIdA == 32 || tutorialScene.itemIdA == 33 || tutorialScene.itemIdA == 34)) {
				tutorialScene.activity.aD().f();
				tutorialScene.itemActiveB = false;
			}
			
			if (tutorialScene.activity.cI() && tutorialScene.activity.V() != null && tutorialScene.activity.bT().d().t().e() == 3 && tutorialScene.itemIdA == 3) {
				tutorialScene.activity.V().f();
				tutorialScene.itemActiveC = false;
			}
			
			if (tutorialScene.activity.cI() && tutorialScene.activity.X() != null && tutorialScene.activity.bT().d().t().e() == 3 && tutorialScene.itemIdA == 17) {
				tutorialScene.activity.X().f();
				tutorialScene.itemActiveD = false;
			}

		} catch (InterruptedException e) { Log.e("DORRINEX", "", e); }
	}
}
