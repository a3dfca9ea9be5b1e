/*
 * Each 20 ms step also adds 0.9 to X and 1.3 to Y velocity and shrinks the iconO gauge. The bonus
 * count, the badge, resetFlagD, flagJ and the slotSpriteX reset apply only when streakCShown
 * reaches zero; resetSlotAlpha runs in either case.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Counts streakCShown down while boosting, advancing the score item by 5 on each step.
 */
class ScoreRunnable implements Runnable { 
	
	final GameLevelScene scene;
	ScoreRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){
  		
  		try {
  			// Both conditions are checked on each pass, so the loop ends after the current step
  			// once boosting stops.
  			while (scene.streakCShown > 0 && scene.playerGroup.isBoosting()) {
  				
  				scene.activity.setVelocityX(scene.activity.getVelocityX() + 0.9f);
  				scene.activity.setVelocityY(scene.activity.getVelocityY() + 1.3f);
 				scene.activity.getSceneData().getScoreItem().advance(5);
 				scene.streakCShown--;
  				
  				// The gauge is streakCShown / streakC scaled to 74; 10 left out of 40 gives 18.5.
  				scene.iconO.h((float)scene.streakCShown / (float)scene.streakC * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
  				Thread.sleep(20);
  			}
  			// Skipped when boosting stopped with streak left, so no bonus is counted for an
  			// unfinished run.
  			if (scene.streakCShown <= 0) {
  				// Countdown finished: count the bonus and reset its slot
 	  			scene.activity.setScoreBonusCount(scene.activity.getScoreBonusCount() + 1);
	  			scene.badgeK.a(0,1000);							//Move the badge off screen
				scene.activity.getSceneData().getScoreItem().setState(0);
				scene.resetFlagD = true; 
  				scene.activity.getBonusDisplay().refresh();
  				scene.flagJ = false;
				scene.playerGroup.setIndicatorShown(false);
				scene.slotSpriteX.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
				scene.slotSpriteX.s().c(scene.slotSpriteX); 
				scene.iconO.a(scene.slotSpriteX.a() + 9, scene.slotSpriteX.b() + 69);

  			}
  			scene.resetSlotAlpha();
  		} catch (final InterruptedException e) {
  			// An interrupt during the sleep is logged and skips the bonus block and
  			// resetSlotAlpha.
  			Log.e("DORRINEX",  "",  e); 
  		}
	}
}
