/*
 * While engine.paused is true, repeats a cycle that, in world 2, starts effectRunnable unless
 * gameOver is set and launches BounceAnimation threads for banner indexes 0 to 9 in staggered
 * batches; other worlds just hide the banners. musicStarted marks the loop as running.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class SpawnLoop implements Runnable {
    final GameScene engine;
  SpawnLoop (GameScene engine) {
    this.engine = engine;
  }

  @Override
  public void run() {
    try {
      engine.musicStarted = true;
      while (engine.paused) {
        if (engine.activity.getWorld()
                == 2) {
          try {
            if (!engine.gameOver) {
              new Thread(engine.effectRunnable).start();
            }
            // The sleeps add to 4501 ms, plus 3000 ms below, a cycle of about 7.5 s; each
            // animation lasts about 4.1 s, less than a cycle, so an index finishes before the next
            // cycle starts it again.
            new Thread(new BounceAnimation(engine,0)).start();
            new Thread(new BounceAnimation(engine,9)).start();
            Thread.sleep(300L);

            new Thread(new BounceAnimation(engine,1)).start();
            new Thread(new BounceAnimation(engine,6)).start();
            Thread.sleep(590L);

            new Thread(new BounceAnimation(engine,2)).start();
            Thread.sleep(886L);

            new Thread(new BounceAnimation(engine,3)).start();
            new Thread(new BounceAnimation(engine,8)).start();
            Thread.sleep(1025L);

            new Thread(new BounceAnimation(engine,4)).start();
            Thread.sleep(1700L);

            new Thread(new BounceAnimation(engine,5)).start();
            new Thread(new BounceAnimation(engine,7)).start();

          } catch (InterruptedException ex) {

            // An interrupt here only cuts this cycle short; the outer loop keeps going.
            Log.e("DORRINEX", "", ex);
          }

        } else {
           engine.hideBanners();
        }
        Thread.sleep(3000L);
      }
        engine.hideBanners();
      engine.musicStarted = false;
    } catch (InterruptedException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    } catch (NullPointerException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    } catch (Throwable ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    }
  }
}
