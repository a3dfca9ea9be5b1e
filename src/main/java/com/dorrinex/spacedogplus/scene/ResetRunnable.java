/*
 * Steps the trick item from frame 3 to frame 6 at 200 ms intervals, then zeroes streakEShown, adds
 * a velocity bonus scaled by getUpgradeLevelsA()[31], and resets slotSpriteV, its icon and
 * messageLabel. Frame 3 is always set. The later frames and a(0, 1000) are skipped when the game
 * is paused at that moment, but every sleep still runs, so the sequence takes about 800 ms either
 * way.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ResetRunnable implements Runnable { 
	
	final GameLevelScene scene;
	ResetRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){
  		
  		try {
  			// Step the item through its frames, skipping steps while paused
  			scene.activity.getSceneData().getTrickItem().setFrame(3);
  			Thread.sleep(200);
  			if (!scene.activity.isGamePaused()) {
  				scene.activity.getSceneData().getTrickItem().setFrame(4);
  			}
  			Thread.sleep(200);
  			if (!scene.activity.isGamePaused()) {
  				scene.activity.getSceneData().getTrickItem().setFrame(5);
  			}
  			Thread.sleep(200);
  			if (!scene.activity.isGamePaused()) {
  				scene.activity.getSceneData().getTrickItem().setFrame(6);
  			}

  			Thread.sleep(200);
  			if (!scene.activity.isGamePaused()) {
 	  			scene.activity.getSceneData().getTrickItem().a(0, 1000);
  			}
  			if (scene.activity.getSoundFxEnabled() && scene.activity.getBonusSound() != null) {
  				scene.activity.getBonusSound().d();
  			}
  			// Any loop here that tests streakEShown > 0 ends at its next check, and the bar drops to
  			// width 0.
  			scene.streakEShown = 0; 
  			scene.iconM.h((float)scene.streakEShown / (float)scene.streakD * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
 	  		// An upgrade level of 3 at index 31 adds 150 + 30 = 180 to X and 70 + 30 = 100 to Y.
 	  		scene.activity.setVelocityX(scene.activity.getVelocityX() + 150 + ((scene.activity.getUpgradeLevelsA()[31]) * 10));
 	  		scene.activity.setVelocityY(scene.activity.getVelocityY() + 70 + ((scene.activity.getUpgradeLevelsA()[31]) * 10));

  			// Only tier 1 resets the item state here; other tiers keep theirs.
  			if (scene.activity.getSceneData().getTrickItem().getTier() == 1) {
  				scene.activity.getSceneData().getTrickItem().setState(0);
  			} 
  			scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
  			scene.slotSpriteV.s().c(scene.slotSpriteV); 
  			scene.iconM.a(scene.slotSpriteV.a() + 9, scene.slotSpriteV.b() + 69);
  			scene.resetFlagB = true; 
  			scene.messageLabel.a(0,1000); 
    		
  			scene.resetSlotAlpha();
  		} catch (final InterruptedException e) {
  			// An interrupt during any of the four sleeps skips everything after it, including the
  			// velocity bonus.
  			Log.e("DORRINEX",  "",  e); 
  		}
	}
}
