package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Countdown on stepsLeftB that runs while boosting, scaling the velocity gain by the item's speed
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
  			while (scene.stepsLeftB > 0 && scene.playerGroup.isBoosting()) {
  				
  				// levelId must be a valid index into getItemSpeedFactors(). A factor of 10 gives
  				// 1.9 on X and 2.3 on Y per step.
  				scene.activity.setVelocityX(scene.activity.getVelocityX() + scene.activity.getItemSpeedFactors()[scene.levelId] * 0.1f + 0.9f);
  				scene.activity.setVelocityY(scene.activity.getVelocityY() + scene.activity.getItemSpeedFactors()[scene.levelId] * 0.1f + 1.3f);
 				scene.activity.getGameWorld().getLevel().getRaceItem().accelerate(5);
 				scene.stepsLeftB--;
  				
  				scene.iconL.setBarWidth((float)scene.stepsLeftB / (float)scene.streakB * 74, scene.activity.getGameContext().getEngine().d());	
  				Thread.sleep(20);
  			}
  			// Reset happens only when the steps ran out. Ending the boost early leaves the slot
  			// active.
  			if (scene.stepsLeftB <= 0) {
  				// Countdown finished: count the bonus and reset its slot
 	  			scene.activity.setRaceBonusCount(scene.activity.getRaceBonusCount() + 1);
	  			scene.badgeK.a(0,1000);							//Move the badge off screen
				scene.activity.getGameWorld().getLevel().getRaceItem().setState(0);
				scene.resetFlagA = true; 
  				scene.activity.getBonusDisplay().refresh();
				scene.flagE = false;
				scene.playerGroup.setIndicatorShown(false);
				scene.slotSpriteU.p().a(scene.activity.getGameResources().getSlotFrames()[0].a(), scene.activity.getGameResources().getSlotFrames()[0].b());
				scene.slotSpriteU.s().c(scene.slotSpriteU); 
				scene.iconL.a(scene.slotSpriteU.a() + 9, scene.slotSpriteU.b() + 69);

  			}
  			// Called on both exits, but not after an interrupt.
  			scene.checkPendingBonus();
  		} catch (final InterruptedException e) {
  			Log.e("DORRINEX",  "",  e); 
  		}
	}
}
