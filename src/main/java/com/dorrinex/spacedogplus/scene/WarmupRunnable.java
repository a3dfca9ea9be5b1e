package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Fixed 50-step warm-up that charges the trick item and nudges the velocity.
 */
class WarmupRunnable implements Runnable { 
	
	final GameLevelScene scene;
	WarmupRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){

  		try {
  			// Uses a local counter, so the scene's stepsLeft is untouched. Fifty steps add 50 to X
  			// and 5 to Y velocity.
  			int stepsLeft = 50; 
  			// Paused time uses no steps. A stopped game ends the loop early, but the slot is still
  			// reset below.
  			while (stepsLeft > 0 && scene.activity.isGameRunning()) {

  				if (!scene.activity.isPaused()) {	//If level should not be paused step:
  					stepsLeft--;
  					scene.activity.setVelocityX(scene.activity.getVelocityX() + 1); 
  					scene.activity.setVelocityY(scene.activity.getVelocityY() + 0.1f);
  					scene.activity.getGameWorld().getLevel().getTrickItem().charge(5);
  					Thread.sleep(20);
  				}
  			}
  			if (scene.activity.getGameWorld().getLevel().getTrickItem().getTier() == 1) {
  				scene.activity.getGameWorld().getLevel().getTrickItem().setState(0);
  			} 
  			scene.slotSpriteV.p().a(scene.activity.getGameResources().getSlotFrames()[0].a(), scene.activity.getGameResources().getSlotFrames()[0].b());
  			scene.slotSpriteV.s().c(scene.slotSpriteV); 
  			scene.iconM.a(scene.slotSpriteV.a() + 9, scene.slotSpriteV.b() + 69);
  			// Cleared only after the slot frame has been reset.
  			scene.flagG = false;
  			scene.checkPendingBonus();
  		} catch (final InterruptedException e) {
  			Log.e("DORRINEX",  "",  e); 
  		}
	}	
}
