/*
 * Runs on its own thread while LevelScene.alarmActive is true, stepping alarmSprite through
 * setLevelIndex 1, 2 and 3 at 140 ms each, then back to 1 for a 3000 ms pause, so one pass lasts
 * 3420 ms.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class AlarmAnimator implements Runnable {

   final LevelScene scene;

   AlarmAnimator(LevelScene scene) {
      this.scene = scene;
   }

   public void run() {
      try {
         // alarmActive is checked only here, so clearing it ends the loop after the current pass.
         while (scene.alarmActive) {
            scene.alarmSprite.setLevelIndex(1);
            // The second value is 314 minus l(); an l() of 64 gives 250.
            scene.alarmSprite.a(scene.alarmSprite.a(), 134 - scene.alarmSprite.l() + 180);
            Thread.sleep(140);
            scene.alarmSprite.setLevelIndex(2);
            scene.alarmSprite.a(scene.alarmSprite.a(), 134 - scene.alarmSprite.l() + 180);
            Thread.sleep(140);
            scene.alarmSprite.setLevelIndex(3);
            scene.alarmSprite.a(scene.alarmSprite.a(), 134 - scene.alarmSprite.l() + 180);
            Thread.sleep(140);
            scene.alarmSprite.setLevelIndex(1);
            scene.alarmSprite.a(scene.alarmSprite.a(), 134 - scene.alarmSprite.l() + 180);
            Thread.sleep(3000);
         }
      } catch (InterruptedException eb) {
         Log.e("DORRINEX", "", eb);
      }
   }

}
