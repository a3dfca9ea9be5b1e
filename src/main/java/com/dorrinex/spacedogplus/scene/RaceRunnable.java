/*
 * Before the loop it may start particleSpawnTask or largeParticleSpawnTask on new threads, chosen
 * by tier and levelId. The loop steps every 20 ms while streakBShown, flagE and isGameRunning()
 * all hold, updating the iconL gauge. After the loop, however it ended, it counts a race bonus,
 * sets resetFlagA, clears flagE, undoes per-tier effects, resets slotSpriteU and calls
 * resetSlotAlpha.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Runs the race item's countdown on streakBShown. Each step gives velocity according to the tier and
 * levelId.
 */
class RaceRunnable implements Runnable {

	final GameLevelScene scene;
	RaceRunnable(final GameLevelScene scene) {
		this.scene = scene;
	}
	
  	@Override
  	public void run(){
  		
  		try {
  			// Tier 2 or 3 at levelId 7 starts the particle spawner, which runs alongside this
  			// countdown.
  			if ((scene.activity.getSceneData().getRaceItem().getTier() == 2 || scene.activity.getSceneData().getRaceItem().getTier() == 3) && scene.levelId == 7 ) {

  				new Thread(scene.particleSpawnTask).start();
  				
  			}
  			if (scene.activity.getSceneData().getRaceItem().getTier() == 3 && scene.levelId == 25) {
 				if (scene.activity.getSoundFxEnabled() && scene.activity.getAscendSound() != null) {
  					scene.activity.getRocketSound().d();
  				}
  				// Only tier 3 at levelId 25 sets offsets 75 and 50 and starts the large particle
  				// task.
  				scene.offsetXA = 75; 
  				scene.offsetYA = 50; 
  				new Thread(scene.largeParticleSpawnTask).start();
  			}

  			// While paused, the loop repeats without sleeping or decrementing. It exits as soon as
  			// flagE is cleared or the game stops.
  			while (scene.streakBShown > 0 && scene.flagE && scene.activity.isGameRunning()) {
  				if (!scene.activity.isGamePaused()) { //If level should not be paused step:
  					scene.streakBShown--;

  					// At tier 1 with levelId 21, each step adds 4.4 to X, so 50 steps add 220. A
  					// levelId with no matching case still counts down but adds nothing.
  					if (scene.activity.getSceneData().getRaceItem().getTier() == 1 ) {
  						if (scene.levelId == 16) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 1); }
  						if (scene.levelId == 10) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 2); }
  						if (scene.levelId == 21) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 4.4f); }
  						if (scene.levelId == 30) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 8.8f); } 
  					} else if (scene.activity.getSceneData().getRaceItem().getTier()  == 2) {
  						if (scene.levelId == 7) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 2); }
  						if (scene.levelId == 13) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 1); }		
  					} else {
  						// Any tier other than 1 or 2 lands here. levelId 25 adds 3 to X and 1 to Y
  						// per step.
  						if (scene.levelId == 7) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 2); }
  						if (scene.levelId == 25) {scene.activity.setVelocityX(scene.activity.getVelocityX() + 3); }
  						if (scene.levelId == 25) {scene.activity.setVelocityY(scene.activity.getVelocityY() + 1); }
  					}
  					// Set on every step and keyed on itemIdA rather than levelId; it is cleared
  					// again after the loop.
  					if (scene.activity.getSceneData().getRaceItem().getTier() == 2 && scene.itemIdA == 13) {
  						scene.activity.getSceneData().setTargetLocked(true);
  					}
  					// Also keyed on itemIdA: tier 1 with itemIdA 16, 10, 21 or 30 advances the
  					// race item by 5 per step.
  					if (scene.activity.getSceneData().getRaceItem().getTier() == 1 && (scene.itemIdA == 16 || scene.itemIdA == 10 || scene.itemIdA == 21 || scene.itemIdA == 30)) { 
  						scene.activity.getSceneData().getRaceItem().advance(5);
  					}
  					
  					// The gauge is streakBShown / streakB scaled to 74; 25 left out of 100 gives
  					// 18.5.
  					scene.iconL.h((float) scene.streakBShown / (float) scene.streakB * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
  					Thread.sleep(20);
  				}
  			}
  			// Reached however the loop ended, including flagE being cleared or the game stopping,
  			// so the bonus counts even when the streak did not reach zero.
  			scene.activity.setRaceBonusCount(scene.activity.getRaceBonusCount() + 1);
			scene.resetFlagA = true; 
			scene.flagE = false;
			// Only tier 2 at levelId 13 with a race sound present stops that sound and clears
			// flagH.
			if (scene.activity.getSceneData().getRaceItem().getTier() == 2 && scene.levelId == 13 && scene.activity.getRaceSound() != null) {
				scene.activity.getRaceSound().f();
				scene.flagH = false;
			}

			// Undoes the per-step lock and sets direction -1, for the same tier and itemIdA as in
			// the loop.
			if (scene.activity.getSceneData().getRaceItem().getTier() == 2 && scene.itemIdA == 13) {
				scene.activity.getSceneData().setTargetLocked(false);
				scene.activity.getSceneData().getRaceItem().setDirection(-1); 
			}
			
			// State is reset only when the tier is not 2 and levelId is neither 7 nor 25. Tier 1
			// at levelId 16 is reset; tier 3 at 25 keeps its state.
			if (scene.activity.getSceneData().getRaceItem().getTier() != 2 && scene.levelId != 7 && scene.levelId != 25) {
				scene.activity.getSceneData().getRaceItem().setState(0);
			}
			
			scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
			scene.slotSpriteU.s().c(scene.slotSpriteU); 
			scene.iconL.a(scene.slotSpriteU.a() + 9, scene.slotSpriteU.b() + 69);
  			scene.resetSlotAlpha();
  		} catch (final InterruptedException e) {
  			// An interrupt during a sleep is logged and skips the bonus and the slot reset.
  			Log.e("DORRINEX",  "",  e); 
  		}
	}

}
