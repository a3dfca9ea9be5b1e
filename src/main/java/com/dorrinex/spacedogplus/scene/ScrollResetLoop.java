/*
 * Drives the three meteors while engine.paused stays true, with effectsStarted set to mark that
 * this loop is running.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ScrollResetLoop implements Runnable {
    final GameScene engine;

  ScrollResetLoop(GameScene engine) {
    this.engine = engine;
  }

  @Override
  public void run() {
    try {
      engine.effectsStarted = true;
      while (engine.paused) {
         // In world 2 this loop adds no sleep of its own, so its pace depends on moveMeteor.
         if (engine.activity.getWorld() == 2) {
          engine.moveMeteor(engine.meteorA);
          engine.moveMeteor(engine.meteorB);
          engine.moveMeteor(engine.meteorC);
        } else {
          // Park the meteors off screen
          engine.meteorA.a(0.0F, 1000.0F);
          engine.meteorB.a(0.0F, 1000.0F);
          engine.meteorC.a(0.0F, 1000.0F);
          Thread.sleep(1000L);
        }

      }
      // Parks the meteors again on normal exit; if an exception ends the loop, this and the flag
      // reset are skipped.
      engine.meteorA.a(0.0F, 1000.0F);
      engine.meteorB.a(0.0F, 1000.0F);
      engine.meteorC.a(0.0F, 1000.0F);
      engine.effectsStarted = false;
    } catch (InterruptedException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    } catch (NullPointerException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    }
  }
}
