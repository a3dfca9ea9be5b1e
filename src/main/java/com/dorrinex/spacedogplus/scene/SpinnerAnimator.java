/*
 * Runs on its own thread while LevelScene.spinnerActive is true, stepping spinnerSprite through
 * setLevelIndex 2, 3, 4, 5 and 6 and back to 1, 100 ms apart, so one pass takes 600 ms.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class SpinnerAnimator implements Runnable {

   final LevelScene scene;

   SpinnerAnimator(LevelScene scene) {
      this.scene = scene;
   }

   public void run() {
      try {
         // The flag is read once per pass, so after resetItems clears spinnerActive the thread can
         // run up to 600 ms more.
         while (scene.spinnerActive) {
            scene.spinnerSprite.setLevelIndex(2);
            // Each step keeps the sprite's own first value and passes a fixed 280 after changing
            // setLevelIndex.
            scene.spinnerSprite.a(scene.spinnerSprite.a(), 280);
            Thread.sleep(100);
            scene.spinnerSprite.setLevelIndex(3);
            scene.spinnerSprite.a(scene.spinnerSprite.a(), 280);
            Thread.sleep(100);
            scene.spinnerSprite.setLevelIndex(4);
            scene.spinnerSprite.a(scene.spinnerSprite.a(), 280);
            Thread.sleep(100);
            scene.spinnerSprite.setLevelIndex(5);
            scene.spinnerSprite.a(scene.spinnerSprite.a(), 280);
            Thread.sleep(100);
            scene.spinnerSprite.setLevelIndex(6);
            scene.spinnerSprite.a(scene.spinnerSprite.a(), 280);
            Thread.sleep(100);
            scene.spinnerSprite.setLevelIndex(1);
            scene.spinnerSprite.a(scene.spinnerSprite.a(), 280);
            Thread.sleep(100);
         }
      } catch (InterruptedException eb) {
         Log.e("DORRINEX", "", eb);
      }
   }
}
