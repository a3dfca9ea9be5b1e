/*
 * Runs on its own thread and flips a BlinkSprite between frame 0 and frame 1 every 100 ms while
 * the sprite's blinking flag stays true, so each full cycle takes 200 ms.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class BlinkRunnable implements Runnable {
    final BlinkSprite sprite;

    BlinkRunnable(final BlinkSprite sprite) {
        this.sprite = sprite;
    }
    
    @Override
    public void run() {
        try {
            // The flag is checked only at the top of a cycle, so once a cycle begins both frames
            // are shown before the loop can stop.
            while (this.sprite.blinking) {
                this.sprite.showFrame(0);
                Thread.sleep(100L);
                this.sprite.showFrame(1);
                Thread.sleep(100L);
            }
        }
        catch (InterruptedException ex) {
            // An interrupt is logged and ends the loop.
            Log.e("NOVAPLAY", "", ex);
        }
    }
}
