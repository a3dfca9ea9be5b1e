/*
 * The loop runs every 20 ms while playerGroup.isBoosting() holds, accelerating the race item by 5
 * and shrinking the iconL gauge. Only a countdown that reached zero counts a race bonus, sets
 * resetFlagA, clears flagE and resets slotSpriteU; resetSlotAlpha runs in either case.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Countdown on streakBShown that runs while boosting, scaling the velocity gain by the item's speed
 * factor.
 */
class SpeedRunnable implements Runnable { 
	
	final GameLevelScene scene;
	SpeedRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){
  		
  		try {
  			while (scene.streakBShown > 0 && scene.playerGroup.isBoosting()) {
  				
  				// A factor of 5 at levelId adds 0.5 + 0.9 = 1.4 to X and 0.5 + 1.3 = 1.8 to Y per
  				// step. levelId indexes getItemSpeedFactors() directly, so it must be within that
  				// array.
  				scene.activity.setVelocityX(scene.activity.getVelocityX() + scene.activity.getItemSpeedFactors()[scene.levelId] * 0.1f + 0.9f);
  				scene.activity.setVelocityY(scene.activity.getVelocityY() + scene.activity.getItemSpeedFactors()[scene.levelId] * 0.1f + 1.3f);
 				scene.activity.getSceneData().getRaceItem().accelerate(5);
 				scene.streakBShown--;
  				
  				// The gauge is streakBShown / streakB scaled to 74; 50 left out of 50 gives the
  				// full 74.
  				scene.iconL.h((float)scene.streakBShown / (float)scene.streakB * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
  				Thread.sleep(20);
  			}
  			// Skipped when boosting stopped with streak left over.
  			if (scene.streakBShown <= 0) {
  				// Countdown finished: count the bonus and reset its slot
 	  			scene.activity.setRaceBonusCount(scene.activity.getRaceBonusCount() + 1);
	  			scene.badgeK.a(0,1000);							//Move the badge off screen
				scene.activity.getSceneData().getRaceItem().setState(0);
				scene.resetFlagA = true; 
  				scene.activity.getBonusDisplay().refresh();
				scene.flagE = false;
				scene.playerGroup.setIndicatorShown(false);
				scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
				scene.slotSpriteU.s().c(scene.slotSpriteU); 
				scene.iconL.a(scene.slotSpriteU.a() + 9, scene.slotSpriteU.b() + 69);

  			}
  			scene.resetSlotAlpha();
  		} catch (final InterruptedException e) {
  			// An interrupt during the sleep is logged and skips the bonus block and
  			// resetSlotAlpha.
  			Log.e("DORRINEX",  "",  e); 
  		}
	}
}
