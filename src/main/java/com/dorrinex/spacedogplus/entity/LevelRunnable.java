/*
 * Steps a LevelSprite2 through frames on a separate thread: setLevelIndex with 1, 2 and 3 at 100
 * ms intervals, plus frame 4 after another 100 ms in mode 1 only. LevelSprite2.advanceOutcome
 * starts a fresh thread on it each time its counting branch runs.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class LevelRunnable implements Runnable {
    final LevelSprite2 sprite;
    
    LevelRunnable(final LevelSprite2 sprite) {
        this.sprite = sprite;
    }
    
    @Override
    public void run() {
        try {
            // Starts at 1 because setLevelIndex reads entry level - 1 of the frame tables.
            this.sprite.setLevelIndex(1);
            Thread.sleep(100L);
            this.sprite.setLevelIndex(2);
            Thread.sleep(100L);
            this.sprite.setLevelIndex(3);
            // Only the first mode has a fourth frame
            if (this.sprite.mode == 1) {
                Thread.sleep(100L);
                this.sprite.setLevelIndex(4);
            }
        }
        catch (InterruptedException ex) {
            // An interrupt is logged, and the sprite keeps whichever frame it last received.
            Log.e("NOVAPLAY", "", ex);
        }
    }
}
