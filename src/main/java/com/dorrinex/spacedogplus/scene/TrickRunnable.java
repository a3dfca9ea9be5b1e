/*
 * Before the loop, tier 2 starts warmupTask on its own thread, and tier 2 at levelId 8 also plays
 * the ascend sound. The loop steps every 20 ms while streakEShown, flagF and isGameRunning() all
 * hold, with no steps while paused. After the loop, however it ended, it counts a trick bonus,
 * adds velocity, sets resetFlagB, clears flagF, and resets the item's state, direction and
 * slotSpriteV.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Countdown for the trick item on streakEShown, ending with a fixed velocity reward.
 */
class TrickRunnable implements Runnable { 
	
	final GameLevelScene scene;
	TrickRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){

  		try {
  			if (scene.activity.getSceneData().getTrickItem().getTier() == 2 && scene.levelId == 8) {
  				if (scene.activity.getSoundFxEnabled() && scene.activity.getAscendSound() != null) {
  					scene.activity.getAscendSound().d();
  				}
  			} 
  			if (scene.activity.getSceneData().getTrickItem().getTier() == 2) {

  				// warmupTask runs in parallel with this countdown.
  				new Thread(scene.warmupTask).start();
  			}
  			
  			// While paused, the loop repeats without sleeping or decrementing until the pause
  			// ends, flagF is cleared or the game stops.
  			while (scene.streakEShown > 0 && scene.flagF && scene.activity.isGameRunning()) {
  				if (!scene.activity.isGamePaused()) { //If level should not be paused step:
  					scene.streakEShown--;
 					if (scene.activity.getSceneData().getTrickItem().getTier() == 1) {
 						scene.activity.getSceneData().getTrickItem().advance(5);
 					}
 					// Tier 3 chooses a frame by levelId, 3 for 10 and 4 for 22, and sets it again
 					// on every step.
 					if (scene.activity.getSceneData().getTrickItem().getTier() == 3 && scene.levelId == 10) {
 						scene.activity.getSceneData().getTrickItem().setFrame(3); 
 					}
 					if (scene.activity.getSceneData().getTrickItem().getTier() == 3 && scene.levelId == 22) {
 						scene.activity.getSceneData().getTrickItem().setFrame(4); 
 					}
  					// The gauge is streakEShown / streakD scaled to 74; 20 left out of 80 gives
  					// 18.5.
  					scene.iconM.h((float) scene.streakEShown / (float) scene.streakD * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
  					Thread.sleep(20);
  				}
  			}			
 	  			// Runs however the loop ended, so the bonus is counted even when flagF was cleared
 	  			// early.
 	  			scene.activity.setTrickBonusCount(scene.activity.getTrickBonusCount() + 1);
 	  			// X gains 20 per level at index 8, so level 2 adds 40; Y always gains 100.
 	  			scene.activity.setVelocityX(scene.activity.getVelocityX() + (20 * (scene.activity.getUpgradeLevelsA()[8])));
 	  			scene.activity.setVelocityY(scene.activity.getVelocityY() + 100);
 	  			// The bonus sound plays only for tier 1 at levelId 8 or tier 3 at levelId 10.
 	  			if (
 	  					(scene.activity.getSceneData().getTrickItem().getTier() == 1 && scene.levelId == 8) || 
 	  					(scene.activity.getSceneData().getTrickItem().getTier() == 3 && scene.levelId == 10)) { 
 	  				if (scene.activity.getSoundFxEnabled() && scene.activity.getBonusSound() != null) {
 	  					scene.activity.getBonusSound().d();
 	  				}
 	  			}
 				scene.resetFlagB = true; 
 				scene.flagF = false;
 				// State and direction are reset here for every tier.
 				scene.activity.getSceneData().getTrickItem().setState(0);
 				scene.activity.getSceneData().getTrickItem().setDirection(-1);
				scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
				scene.slotSpriteV.s().c(scene.slotSpriteV); 
				scene.iconM.a(scene.slotSpriteV.a() + 9, scene.slotSpriteV.b() + 69);

  			scene.resetSlotAlpha();
  		} catch (final InterruptedException e) {
  			// An interrupt during the sleep is logged and skips the bonus and the slot reset.
  			Log.e("DORRINEX",  "",  e); 
  		}
	}
}
