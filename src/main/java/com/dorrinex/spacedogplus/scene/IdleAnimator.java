/*
 * Runs on the thread placeItem starts and ticks every 20 ms while LevelScene.running is true. When
 * animating is set, it drives hudLayer through the branch chosen by bonusA, bonusB or bonusC,
 * checked in that order, or else through the timed stepPulse/animateBounce cycle, and then passes
 * (0, 1000) to the four effect sprites. Otherwise it passes (0, 1000) to hudLayer.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class IdleAnimator implements Runnable {

   final LevelScene scene;

   IdleAnimator(LevelScene scene) {
      this.scene = scene;
   }

   public void run() {
      int frame = 0;
      while (scene.running) {
         if (scene.animating) {
            if (scene.bonusA) {
               scene.hudLayer.a(325, 160);
               scene.hudLayer.stepPulse(5, 3, 4, 5);
               scene.hudLayer.getBonusSprite().advanceTimer(15);
               scene.hudLayer.refreshStage();
            } else if (scene.bonusB) {
               scene.hudLayer.a(325, 160);
               scene.hudLayer.stepPulse(5, 3, 4, 5);
               scene.hudLayer.alignPanel();
               scene.hudLayer.refreshStage();
            } else if (scene.bonusC) {
               scene.hudLayer.a(325, 160);
               scene.hudLayer.stepPulse(5, 3, 4, 5);
               scene.hudLayer.showWarning();
               scene.hudLayer.refreshStage();
            } else {
               // frame cycles 0 to 599, so one cycle is about 12 s of sleep: stepPulse calls for
               // the first 300 ticks (about 6 s), then animateBounce for the rest.
               if (frame < 300) {
                  scene.hudLayer.a(325, 160);
                  scene.hudLayer.stepPulse(5, 3, 4, 5);
               } else {
                  scene.hudLayer.animateBounce(325, 160);
               }
            }
            // These calls follow every animating branch, so the four sprites get (0, 1000) on each
            // tick.
            scene.rocketSprite.a(0, 1000);
            scene.flameSprite.a(0, 1000);
            scene.coinSprite.a(0, 1000);
            scene.gemSprite.a(0, 1000);
         } else {
            scene.hudLayer.a(0, 1000);
         }
         try {
            Thread.sleep(20);
         } catch (InterruptedException eb) {
            // An interrupt is only logged; the loop keeps going until running is false.
            Log.e("DORRINEX", "", eb);
         }
         frame++;
         if (frame == 600) {
            frame = 0;
         }
      }
   }

}
