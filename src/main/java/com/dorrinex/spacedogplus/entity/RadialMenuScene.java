/*
 * A scene with a centre button that must be pressed a set number of times, after which five petal
 * sprites and a counter sprite play a burst animation on a separate thread. The petals and counter
 * are attached to the GameLevelScene rather than to this scene, start at (-2000, 0), and are
 * placed relative to this scene by layoutPetals. RadialMenuButton changes state, previousState and
 * the press count, and RadialMenuAnimator reads and writes petals, counterSprite, running and
 * elapsedMs, hence their package visibility.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.scene.GameLevelScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;

public class RadialMenuScene extends a_2 {
    private int state;
    private int slotOne;
    private int slotTwo;
    private int slotThree;
    private int slotFour;
    private int slotFive;
    private int slotSix;
    /**
     * Written by RadialMenuButton on the first press that moves the state to 5.
     */
    int previousState;
    private int remainingPresses;
    private final int itemCount;
    private BoundarySprite centerButton;
    BoundarySprite[] petals;
    BoundarySprite counterSprite;
    private boolean shown;
    /**
     * Set and polled by the animator thread; volatile so writes from other threads are seen.
     */
    volatile boolean running;
    float elapsedMs;
    private Runnable animator;
    MainActivity activity;
    
    public void setRemainingPresses(final int remainingPresses) {
        this.remainingPresses = remainingPresses;
    }
    
    public void setState(final int state) {
        this.state = state;
    }
    
    public void setShown(final boolean shown) {
        this.shown = shown;
    }
    
    // Places the petals around the centre button, ready for the burst animation
    private void layoutPetals(final boolean moveCounter) {
        // With a() 100, b() 200, a centre button of k() and l() 60 and a 20 by 20 counter, the
        // base is (110, 250), putting petal 0 at (90, 240).
        final float baseX = this.a() + this.centerButton.k() / 2.0f - this.counterSprite.k() / 2.0f - 10.0f;
        final float baseY = this.b() + this.centerButton.l() / 2.0f - this.counterSprite.l() / 2.0f + 30.0f;
        this.counterSprite.b(1.0f);
        if (moveCounter) {
            this.counterSprite.a(baseX, baseY);
        }
        // Every petal is reset to a_ 0 and to b and g of 1 before its own position and a_ value
        // are set, so each replay starts from the same values.
        for (int i = 0; i < this.petals.length; ++i) {
            this.petals[i].a_(0.0f);
            this.petals[i].b(1.0f);
            this.petals[i].g(1.0f);
        }
        this.petals[0].a(baseX - 20.0f, baseY - 10.0f);
        this.petals[0].a_(-20.0f);
        this.petals[1].a(baseX - 20.0f, baseY - 20.0f);
        this.petals[1].a_(-20.0f);
        this.petals[2].a(baseX + 10.0f, baseY - 5.0f);
        this.petals[2].a_(-5.0f);
        this.petals[3].a(baseX + 20.0f, baseY + 10.0f);
        this.petals[3].a_(20.0f);
        this.petals[4].a(baseX - 5.0f, baseY + 15.0f);
        this.petals[4].a_(10.0f);
    }
    
    /**
     * The given coordinates are ignored while shown is false, so setShown(true) must come before
     * a(x, y) for them to take effect; the constructor's own a(x, y) therefore lands at (0, 1000).
     */
    @Override
    public void a(final float x, final float y) {
        // Kept off screen until shown
        if (!this.shown) {
            super.a(0.0f, 1000.0f);
        }
        else {
            super.a(x, y);
        }
    }
    
    /**
     * Lays the petals out without moving the counter, starts a new thread on the shared animator,
     * then clears shown and moves the centre button to (-2000, 0). Clearing shown does not move
     * the scene by itself; that happens on the next a() call.
     */
    public void startAnimation() {
        this.layoutPetals(false);
        new Thread(this.animator).start();
        this.setShown(false);
        this.centerButton.a(-2000.0f, 0.0f);
    }
    
    public int getRemainingPresses() {
        return this.remainingPresses;
    }
    
    public boolean isShown() {
        return this.shown;
    }
    
    public int getState() {
        return this.state;
    }
    
    /**
     * The centre button goes to gameLevelScene.a() and is also a child of this scene, while the
     * petals and counter, created at (-2000, 0), are handed only to gameLevelScene.b().
     */
    public RadialMenuScene(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final GameLevelScene gameLevelScene, final MainActivity activity) {
        this.state = 0;
        this.slotOne = 0;
        this.slotTwo = 0;
        this.slotThree = 0;
        this.slotFour = 0;
        this.slotFive = 0;
        this.slotSix = 0;
        this.previousState = 0;
        this.remainingPresses = 0;
        this.itemCount = 5;
        this.shown = false;
        this.running = false;
        this.elapsedMs = 0.0f;
        this.animator = new RadialMenuAnimator(this);
        this.p(true);
        this.activity = activity;
        this.centerButton = new RadialMenuButton(this, 0.0f, 0.0f, textureRegion, this.activity.eh());
        gameLevelScene.a((org.andengine.c.c.d)this.centerButton);
        this.b(this.centerButton);
        this.petals = new BoundarySprite[5];
        for (int i = 0; i < this.petals.length; ++i) {
            this.petals[i] = new BoundarySprite(-2000.0f, 0.0f, this.activity.getServiceHelper().getPetalTexture(), this.activity.eh());
            this.petals[i].a(1.0f, 1.0f, 1.0f);
            gameLevelScene.b((org.andengine.c.c_2)this.petals[i]);
        }
        this.counterSprite = new BoundarySprite(-2000.0f, 0.0f, this.activity.getServiceHelper().getCounterTexture(), this.activity.eh());
        gameLevelScene.b((org.andengine.c.c_2)this.counterSprite);
        this.a(x, y);
    }
}
