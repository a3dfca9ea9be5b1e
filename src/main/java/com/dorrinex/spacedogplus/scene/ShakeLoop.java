/*
 * Rocks fadeSprite through three cycles on a background thread, holding gameOver true for the
 * duration so SpawnLoop skips starting effectRunnable.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ShakeLoop implements Runnable {
    final GameScene engine;

  ShakeLoop(GameScene engine) {
    this.engine = engine;
  }

  @Override
  public void run() {
    try {
      engine.gameOver = true;
      // Rock the sprite back and forth three times
      for (int i = 0; i < 3; i++) {
        for (int j = 0; j < 5; j++) {
          engine.fadeSprite.a_(engine.fadeSprite.aj() - 0.5F);
          Thread.sleep(125L);
        }
        for (int j = 0; j < 10; j++) {
          engine.fadeSprite.a_(engine.fadeSprite.aj() + 0.5F);
          Thread.sleep(125L);
        }
        for (int j = 0; j < 5; j++) {
          engine.fadeSprite.a_(engine.fadeSprite.aj() - 0.5F);
          Thread.sleep(125L);
        }
      }
      engine.gameOver = false;
    } catch (InterruptedException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    } catch (NullPointerException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    }
  }
}
