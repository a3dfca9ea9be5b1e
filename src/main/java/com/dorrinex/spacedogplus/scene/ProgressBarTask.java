package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Loops while timerRunning; streakDShown drops 20 per 20 ms step only while glideFlag is set.
 */
class ProgressBarTask implements Runnable {
final GameLevelScene scene;
ProgressBarTask(GameLevelScene scene) {
	this.scene = scene;
	}
@Override
	public void run() {
		try {
			while (scene.timerRunning && scene.activity.isGameRunning()) {
				if (!scene.activity.isGamePaused()) {
			        if (scene.streakDShown > 0) {
			        	if (scene.glideFlag) {
			        		scene.streakDShown-= 20; 
			        		}
								
						scene.iconL.h(((float) scene.streakDShown / scene.streakDValue) * 74.0f, scene.activity.getServiceHelper().getGaugeRegion().d());
						
			        	// MOVE OUT OF SCREEN
			        	if (scene.streakDShown < scene.streakDValue / 2) {	        		
				        	// Once streakDShown is below half of streakDValue, this repeats on every step.
				        	scene.messageLabel.a(0.0f, 1000.0f);
			        		}
						}
					else {
						// timerRunning is cleared once streakDShown reaches 0.
						scene.timerRunning = false;
						}
					Thread.sleep(20);
					}
				}
			scene.updateSlotPositions();
	        
			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
