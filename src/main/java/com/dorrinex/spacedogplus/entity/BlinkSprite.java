/*
 * A sprite that switches between the two entries of the timer helper's blink frame table.
 * setBlinking(true) starts a thread on a BlinkRunnable, which polls the package-visible blinking
 * field and calls showFrame(0) and showFrame(1) in turn; setBlinking(false) only clears that
 * field. showFrame copies the chosen entry's atlas position and size into the shared texture
 * region and adjusts b() by frame 0's offset.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class BlinkSprite extends BoundarySprite {
    private org.andengine.opengl.c.c.b textureRegion;
    private int frame;
    private MainActivity mainActivity;
    /**
     * Package-visible so BlinkRunnable can poll it between frames.
     */
    boolean blinking;
    private Runnable blinkTask;
    private Thread blinkThread;
    
    public BlinkSprite(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final MainActivity mainActivity) {
        super(x, y, textureRegion, mainActivity.eh());
        this.frame = 0;
        this.blinking = false;
        // One runnable instance is reused by every thread that setBlinking starts.
        this.blinkTask = new BlinkRunnable(this);
        this.textureRegion = textureRegion;
        this.mainActivity = mainActivity;
    }
    
    /**
     * Any value other than 0 selects frame 1. Frame 0 adds frame 0's getOffsetY to b() and frame 1
     * subtracts the same amount, so b() returns to its start only while calls alternate; two
     * frame-0 calls in a row leave it shifted by twice the offset.
     */
    public void showFrame(final int frame) {
        this.frame = frame;
        if (frame == 0) {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getBlinkFrames()[0].getFrameX(), this.mainActivity.getTimerHelper().getBlinkFrames()[0].getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getBlinkFrames()[0].getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getBlinkFrames()[0].getFrameHeight());
            this.h(this.mainActivity.getTimerHelper().getBlinkFrames()[0].getFrameWidth(), this.mainActivity.getTimerHelper().getBlinkFrames()[0].getFrameHeight());
            this.a(this.a(), this.b() + this.mainActivity.getTimerHelper().getBlinkFrames()[0].getOffsetY());
            this.c(12.0f, 26.0f);
        }
        else {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getBlinkFrames()[1].getFrameX(), this.mainActivity.getTimerHelper().getBlinkFrames()[1].getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getBlinkFrames()[1].getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getBlinkFrames()[1].getFrameHeight());
            this.h(this.mainActivity.getTimerHelper().getBlinkFrames()[1].getFrameWidth(), this.mainActivity.getTimerHelper().getBlinkFrames()[1].getFrameHeight());
            // Undoes the vertical offset added for frame 0
            this.a(this.a(), this.b() - this.mainActivity.getTimerHelper().getBlinkFrames()[0].getOffsetY());
            this.c(13.0f, 32.0f);
        }
        this.s().c(this);
    }
    
    /**
     * True starts a thread on the runnable unless one is still alive. False only clears the flag, and a
     * running loop sees it at its next check, up to 200 ms later.
     */
    public synchronized void setBlinking(final boolean blinking) {
        this.blinking = blinking;
        // Because a live thread is kept, switching false then true within one 200 ms cycle starts
        // nothing new: the old loop finds the flag true again at its next check and carries on.
        if (blinking && (this.blinkThread == null || !this.blinkThread.isAlive())) {
            this.blinkThread = new Thread(this.blinkTask);
            this.blinkThread.start();
        }
    }
}
