package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Loops while timerRunning; timeLeft drops 20 per 20 ms step only while glideFlag is set.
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
			        if (scene.timeLeft > 0) {
			        	if (scene.glideFlag) {
			        		scene.timeLeft-= 20; 
			        		}
								
						scene.iconL.h(((float) scene.timeLeft / scene.timeMax) * 74.0f, scene.activity.getDynamicRegions().getGaugeRegion().d());
						
			        	// MOVE OUT OF SCREEN
			        	if (scene.timeLeft < scene.timeMax / 2) {	        		
				        	// Once timeLeft is below half of timeMax, this repeats on every step.
				        	scene.messageLabel.a(0.0f, 1000.0f);
			        		}
						}
					else {
						// timerRunning is cleared once timeLeft reaches 0.
						scene.timerRunning = false;
						}
					Thread.sleep(20);
					}
				}
			scene.updateLevelState();
	        
			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
