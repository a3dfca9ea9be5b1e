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
			
			// bX() is configured from cJ() before the loop, since every spark starts at bX().c()
			// and bX().d().
			tutorialScene.activity.E().bX().a(tutorialScene.activity.aH().cJ().a(), tutorialScene.activity.aH().cJ().b());
			tutorialScene.activity.E().bX().a(tutorialScene.activity.aH().cJ().c());
			tutorialScene.activity.E().bX().b(tutorialScene.activity.aH().cJ().d());
			
			for (int i = 0; i < 30; i++) {
				
				tutorialScene.sparkSpritesF[i].h(tutorialScene.activity.E().bX().c(), tutorialScene.activity.E().bX().d());
				tutorialScene.sparkSpritesF[i].g(0.2f);
				tutorialScene.sparkSpritesF[i].a(1, 1, 1);
				tutorialScene.sparkSpritesF[i].s().c(tutorialScene.sparkSpritesF[i]);
				tutorialScene.doShiftTo(tutorialScene.sparkSpritesF[i]);
				Thread.sleep(100);
				
			}
			
			// ab().f() runs only when all four conditions hold, including itemIdA 17 and t().e()
			// of 2.
			if (tutorialScene.activity.cI() && tutorialScene.activity.ab() != null && tutorialScene.activity.bT().d().t().e() == 2 && tutorialScene.itemIdA == 17) {
				tutorialScene.activity.ab().f();
				tutorialScene.itemActiveA = false;
			}

		} catch (InterruptedException e) { Log.e("DORRINEX", "", e); }
	}
}
