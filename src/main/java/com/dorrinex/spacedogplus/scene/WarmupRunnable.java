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
  			// Uses a local counter, so the scene's streakEShown is untouched. Fifty steps add 50 to X
  			// and 5 to Y velocity.
  			int stepsLeft = 50; 
  			// Paused time uses no steps. A stopped game ends the loop early, but the slot is still
  			// reset below.
  			while (stepsLeft > 0 && scene.activity.isGameRunning()) {

  				if (!scene.activity.isGamePaused()) {	//If level should not be paused step:
  					stepsLeft--;
  					scene.activity.setVelocityX(scene.activity.getVelocityX() + 1); 
  					scene.activity.setVelocityY(scene.activity.getVelocityY() + 0.1f);
  					scene.activity.getSceneData().getTrickItem().charge(5);
  					Thread.sleep(20);
  				}
  			}
  			if (scene.activity.getSceneData().getTrickItem().getTier() == 1) {
  				scene.activity.getSceneData().getTrickItem().setState(0);
  			} 
  			scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
  			scene.slotSpriteV.s().c(scene.slotSpriteV); 
  			scene.iconM.a(scene.slotSpriteV.a() + 9, scene.slotSpriteV.b() + 69);
  			// Cleared only after the slot frame has been reset.
  			scene.flagG = false;
  			scene.resetSlotAlpha();
  		} catch (final InterruptedException e) {
  			Log.e("DORRINEX",  "",  e); 
  		}
	}	
}
