package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Each run is one countdown tick, followed by a 500 ms flash via setFlash(2) and then setFlash(0).
 */
class BonusCountdownTask implements Runnable {

	final GameLevelScene tutorialScene;
	
	
	BonusCountdownTask(GameLevelScene tutorialScene) {this.tutorialScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
			
			tutorialScene.streakAShown--;
			
			// The reset fires only on the exact step to 0. A later run drives streakAShown negative
			// without resetting again.
			if (tutorialScene.streakAShown == 0) {
				// The pump, the inflator or the cake is used: a back item for the missions.
				tutorialScene.activity.setTrickBonusCount(tutorialScene.activity.getTrickBonusCount() + 1);
				tutorialScene.playerGroup.a(0, 1000);
				tutorialScene.resetFlagC = true;
				tutorialScene.flagI = false;
				tutorialScene.playerGroup.setSlot3ItemActive(false);
				tutorialScene.slotSpriteW.p().a(tutorialScene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), tutorialScene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
				tutorialScene.slotSpriteW.s().c(tutorialScene.slotSpriteW);					
				tutorialScene.iconN.a(tutorialScene.slotSpriteW.a()+9, tutorialScene.slotSpriteW.b()+69);
			}
			
			// Shrink the bar in proportion to the remaining countdown
			tutorialScene.iconN.h((float)tutorialScene.streakAShown/tutorialScene.streakA*74, tutorialScene.activity.getServiceHelper().getGaugeRegion().d());
			tutorialScene.activity.setVelocityX(tutorialScene.activity.getVelocityX()+60);
			tutorialScene.activity.setVelocityY(tutorialScene.activity.getVelocityY()+35);
			tutorialScene.activity.getSceneData().setFlash(2);
			Thread.sleep(500);
			tutorialScene.activity.getSceneData().setFlash(0);
			tutorialScene.resetSlotAlpha();
			
		} catch (InterruptedException e) { Log.e("DORRINEX", "", e); }
	}
}
