/*
 * A loop in 20 ms steps, run while playerGroup.isBoosting() holds, which also accelerates the
 * trick item by 5 and shrinks the iconM gauge on each step. The bonus count, the badge and the
 * slotSpriteV reset apply only when the countdown reached zero. A loop ended because boosting
 * stopped leaves them as they were, and resetSlotAlpha runs in both cases.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Counts streakEShown down on its own thread while the player is boosting, adding velocity on each
 * step.
 */
class AutoRunRunnable implements Runnable { 
	
	final GameLevelScene scene;
	AutoRunRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){
  		
  		try {
  			// Both conditions are checked again on each pass, so when boosting ends the loop stops
  			// after the current step.
  			while (scene.streakEShown > 0 && scene.playerGroup.isBoosting()) {
  				
  				scene.activity.setVelocityX(scene.activity.getVelocityX() + 0.9f);
  				scene.activity.setVelocityY(scene.activity.getVelocityY() + 1.3f);
  				scene.activity.getSceneData().getTrickItem().accelerate(5);
  				scene.streakEShown--;
  				
  				// The gauge length is streakEShown / streakD scaled to 74; 30 left out of 60 gives
  				// 37.
  				scene.iconM.h((float)scene.streakEShown / (float)scene.streakD * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
  				Thread.sleep(20);
  			}
  			// True only when the countdown ran out. Leftover streak from a stopped boost skips
  			// this block.
  			if (scene.streakEShown <= 0) {
  				// Countdown finished: count the bonus and reset its slot
     	  		scene.activity.setTrickBonusCount(scene.activity.getTrickBonusCount() + 1);
     	  		scene.badgeK.a(0,1000);					//Move the badge off screen
  				scene.activity.getSceneData().getTrickItem().setState(0);
  				scene.resetFlagB = true; 
  				scene.activity.getBonusDisplay().refresh();
  				scene.flagF = false; 
  				scene.playerGroup.setIndicatorShown(false);
  				scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
  				scene.slotSpriteV.s().c(scene.slotSpriteV); 
  				scene.iconM.a(scene.slotSpriteV.a() + 9, scene.slotSpriteV.b() + 69);
  			}
  			scene.resetSlotAlpha();
    			
  		} catch (final InterruptedException e) {
  			// An interrupt during the sleep is logged and ends the run before the bonus and
  			// resetSlotAlpha.
  			Log.e("DORRINEX",  "",  e); 
  		}

  	}
}
