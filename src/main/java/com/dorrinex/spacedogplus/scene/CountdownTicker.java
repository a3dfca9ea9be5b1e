package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class CountdownTicker implements Runnable {

   final WorldSelectScene screen;

   CountdownTicker(WorldSelectScene screen) {
      this.screen = screen;
   }

   /**
    * Runs until interrupted and decrements once per second. The wrap fires only on exactly 0, so a start
    * value of 0 or below keeps falling.
    */
   public void run() {
      while (true) {
         screen.resultCount--;
         // Wrap around to one week in seconds
         if (screen.resultCount == 0) {
            screen.resultCount = 86400 * 7;
         }
         screen.setCountdownSeconds(screen.resultCount);
         try {
            Thread.sleep(1000);
         } catch (InterruptedException eb) {
            Log.e("DORRINEX", "", eb);
            Thread.currentThread().interrupt();
            return;
         }
      }
   }

}
