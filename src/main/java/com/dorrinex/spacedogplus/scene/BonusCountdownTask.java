package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Each run is one countdown tick, followed by a 500 ms flash via f(2) and then f(0).
 */
class BonusCountdownTask implements Runnable {

	final GameLevelScene tutorialScene;
	
	
	BonusCountdownTask(GameLevelScene tutorialScene) {this.tutorialScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
			
			tutorialScene.countdown--;
			
			// The reset fires only on the exact step to 0. A later run drives countdown negative
			// without resetting again.
			if (tutorialScene.countdown == 0) {
				tutorialScene.playerGroup.a(0, 1000);
				tutorialScene.resetFlagC = true;
				tutorialScene.flagI = false;
				tutorialScene.playerGroup.f(false);
				tutorialScene.slotSpriteW.p().a(tutorialScene.activity.aH().au()[0].a(), tutorialScene.activity.aH().au()[0].b());
				tutorialScene.slotSpriteW.s().c(tutorialScene.slotSpriteW);					
				tutorialScene.iconN.a(tutorialScene.slotSpriteW.a()+9, tutorialScene.slotSpriteW.b()+69);
			}
			
			// Shrink the bar in proportion to the remaining countdown
			tutorialScene.iconN.h((float)tutorialScene.countdown/tutorialScene.streakA*74, tutorialScene.activity.E().cc().d());
			tutorialScene.activity.a(tutorialScene.activity.bU()+60);
			tutorialScene.activity.b(tutorialScene.activity.bV()+35);
			tutorialScene.activity.bT().d().f(2);
			Thread.sleep(500);
			tutorialScene.activity.bT().d().f(0);
			tutorialScene.checkPendingBonus();
			
		} catch (InterruptedException e) { Log.e("DORRINEX", "", e); }
	}
}
