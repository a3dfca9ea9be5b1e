/*
 * Drains comboValue on its own thread in steps of 20, one per unpaused 20 ms step, adding 1.0 to
 * the X velocity and 0.4 to the Y velocity each step and refreshing iconQ and the scene data
 * countdown. When the loop ends, it counts a completion, sets resetFlagF, clears flagM and puts
 * slotSpriteZ and iconQ back at the first slot frame.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class DistanceCountdownTask implements Runnable {
final GameLevelScene scene;
DistanceCountdownTask(GameLevelScene scene) {
	this.scene = scene;
	}
@Override
	public void run() {
		try {
			// Any failing condition ends the loop, and the closing steps run in each case; a
			// comboValue of 50 goes 30, 10, -10, so it takes three steps.
			while (scene.comboValue > 0 && scene.flagM == true && scene.activity.isGameRunning()) {
				if (!scene.activity.isGamePaused()) {
					scene.comboValue-= 20;
					scene.activity.setVelocityX(scene.activity.getVelocityX() + 1.0f);
					scene.activity.setVelocityY(scene.activity.getVelocityY() + 0.4f);
					scene.iconQ.h(((scene.comboValue / scene.comboValueAlt) * 74.0f), scene.activity.getServiceHelper().getGaugeRegion().d());	
					scene.activity.getSceneData().updateCountdown();
					
					// SLEEP
					Thread.sleep(20);
					}
				}
			scene.activity.setCompletedCount(scene.activity.getCompletedCount() + 1);
			scene.resetFlagF = true;
			scene.flagM = false;
			scene.activity.getSceneData().finishCountdown();
			scene.slotSpriteZ.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
			scene.slotSpriteZ.s().c(scene.slotSpriteZ);
			scene.iconQ.a((scene.slotSpriteZ.a() + 9.0f), (scene.slotSpriteZ.b() + 69.0f));
			scene.updateSlotPositions();			
			} catch (InterruptedException exception) {
				Log.e("DORRINEX", "", exception);
			}
		}
	}
