/*
 * Runs on its own thread as long as the game runs, drains bonusValueAlt while boosting, and pushes
 * its share of bonusValue to iconR. It also adds 4.4 to the X velocity each step.
 * updateSlotPositions runs only after the game stops.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * While the game runs and playerGroup.isBoosting() holds, lowers bonusValueAlt by 20 per 20 ms step; at 0
 * or below the ending steps run.
 */
class PowerupDrainTask implements Runnable {
final GameLevelScene scene;
PowerupDrainTask(GameLevelScene scene) {
	this.scene = scene;
	}
@Override
	public void run() {
		try {
			while (scene.activity.isGameRunning()) {
				if (scene.playerGroup.isBoosting() && !scene.activity.isGamePaused()) {
					
					// With no break after the ending steps, they repeat on every boosting step
					// while bonusValueAlt stays at 0 or below.
					if (scene.bonusValueAlt > 0) {
						scene.bonusValueAlt-= 20;
						scene.iconR.h((scene.bonusValueAlt / scene.bonusValue) * 74, scene.activity.getServiceHelper().getGaugeRegion().d());	
						scene.activity.setVelocityX(scene.activity.getVelocityX() + 4.4f);
						// With bonusValue 1000, messageLabel is moved once bonusValueAlt drops
						// below 500, and again on each later step.
						if (scene.bonusValueAlt < scene.bonusValue / 2) {	
				        	scene.messageLabel.a(0.0f, 1000.0f);
							}
							
						}
					else {
						
						scene.activity.setCompletedCount(scene.activity.getCompletedCount() + 1);
						scene.playerGroup.setDefaultPose(true);
						scene.resetFlagG = true;
						scene.flagN = false;
			        	scene.playerGroup.setIndicatorShown(false);
			        	scene.activity.getSceneData().setCountdownActive(false);
			        	scene.activity.getSceneData().finishCountdown();
						scene.playerGroup.stopSecondaryEffect();
						scene.slotSpriteAa.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
						scene.slotSpriteAa.s().c(scene.slotSpriteAa);
						scene.iconR.a((scene.slotSpriteAa.a() + 9), (scene.slotSpriteAa.b() + 69));
						}
					
					// SLEEP
					Thread.sleep(20);
					}
				}
			// This runs only after the game stops running.
			scene.updateSlotPositions();
			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
				}
			}
		}
