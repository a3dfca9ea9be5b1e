/*
 * Plays any sound tip that matches the world and itemIdA, and starts a matching item task by world
 * and levelId on a new thread. It then ramps the activity velocities over 50 unpaused 20 ms steps
 * and moves slotSpriteU and iconL to the first slot frame.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class LevelTransitionTask implements Runnable {
final GameLevelScene scene;
LevelTransitionTask(GameLevelScene scene) {
	this.scene = scene;
	}
@Override
	public void run() {
		try {
			// TIPS
			if (scene.activity.getSoundFxEnabled()) {
				
				// hintPending is only set here, so this tip plays once until other code clears it.
				if (scene.activity.getWorld2Level17Tip() != null && scene.activity.getWorld() == 2) {					
					if (scene.itemIdA == 17 && scene.hintPending == false) {
						scene.hintPending = true;
						scene.activity.getWorld2Level17Tip().play();
						}
					}			
				// No flag guards this tip, so it plays on every run with itemIdA 27.
				if (scene.activity.getWorld2Level27Tip() != null && scene.activity.getWorld() == 2) {					
					if (scene.itemIdA == 27) {
						scene.activity.getWorld2Level27Tip().play();
						}
					}
				// resetFlagD is checked before the item id, so a tip that is still flagged blocks
				// the replay for all five ids.
				if (scene.activity.getWorld1Tip() != null && scene.activity.getWorld() == 1 && scene.resetFlagD == false) {
					if (scene.itemIdA == 6 || scene.itemIdA == 28 || scene.itemIdA == 32 || scene.itemIdA == 33 || scene.itemIdA == 34) {
						scene.resetFlagD = true;
						scene.activity.getWorld1Tip().play();
						}
					}
				if (scene.activity.getWorld3Level3Tip() != null && scene.activity.getWorld() == 3) {
					if (scene.itemIdA == 3 && scene.resetFlagI == false) {
						scene.resetFlagI = true;
						scene.activity.getWorld3Level3Tip().play();
						}
					}
				if (scene.activity.getWorld3Level17Tip() != null && scene.activity.getWorld() == 3) {					
					if (scene.itemIdA == 17 && scene.resetFlagJ == false) {
						scene.resetFlagJ = true;
						scene.activity.getWorld3Level17Tip().play();
						}
					}
				
				}
			
			
			// Any world other than 1 or 2 takes the last branch, and a levelId with no match
			// starts no task.
			if (scene.activity.getWorld() == 1) {
				
				if (scene.levelId == 6 || scene.levelId == 28 || scene.levelId == 32 || scene.levelId == 33 || scene.levelId == 34) {					
					new Thread(scene.itemTaskB).start();
					}
				}
			else if (scene.activity.getWorld() == 2) {
				
				if (scene.levelId == 17) {
					new Thread(scene.itemTask).start();
					}
				else if (scene.levelId == 27) {					
					new Thread(scene.itemTaskB).start();
					}
				}
			else {	
				
				if (scene.levelId == 3) {
					new Thread(scene.itemTaskB).start();
					}
				else if (scene.levelId == 17) {
					new Thread(scene.itemTaskC).start();
					}
				}
			
			// Only unpaused steps count down, so the ramp lasts about one second of play; levels
			// 32 to 34 add 70 to X and 35 to Y in total, and the others add 40 and 30.
			int counter = 50;
			while (counter > 0 && scene.activity.isGameRunning()) {
				if (!scene.activity.isGamePaused()) {
			        --counter;
			        
			    	if (scene.levelId == 32 || scene.levelId == 33 || scene.levelId == 34)
			    		{
			    		scene.activity.setVelocityX(scene.activity.getVelocityX() + 1.4f);
						scene.activity.setVelocityY(scene.activity.getVelocityY() + 0.7f);
			    		}
			    	else {
						scene.activity.setVelocityX(scene.activity.getVelocityX() + 0.8f);
						scene.activity.setVelocityY(scene.activity.getVelocityY() + 0.6f);
			    		}
					
					Thread.sleep(20);
					}	
				}
			
			scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
			scene.slotSpriteU.s().c(scene.slotSpriteU);
			scene.iconL.a((scene.slotSpriteU.a() + 9.0f), (scene.slotSpriteU.b() + 69.0f));
			// This runs only after the ramp loop, including when it ends because the game stopped.
			scene.checkPending = false;
			scene.updateSlotPositions();

			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
			}
		}
	}
