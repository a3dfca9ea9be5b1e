/*
 * A sprite with three variants, each with its own frame, fixed b() value, start x, end x and slide
 * factor. chooseVariant picks a variant at random and setVariant swaps in its frame. tryTrigger
 * then marks it triggered on a random draw and places it at the variant's start. isBeyondEdge
 * reports whether the sprite has passed the variant's end x, judged from a() and k().
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class SlideSprite extends BoundarySprite
{
    private org.andengine.opengl.c.c.b textureRegion;
    /**
     * Set by a successful tryTrigger or by setTriggered; a failed tryTrigger leaves it unchanged.
     */
    private boolean triggered;
    private int variant;
    /**
     * Scratch value shared by chooseVariant and tryTrigger.
     */
    private int randomValue;
    private MainActivity mainActivity;
    
    public SlideSprite(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final MainActivity mainActivity) {
        super(x, y, textureRegion, mainActivity.eh());
        this.triggered = false;
        this.variant = 1;
        this.textureRegion = textureRegion;
        this.mainActivity = mainActivity;
    }
    
    /**
     * 1 and 2 pick their own frames; every other value, 0 and negatives included, picks the third.
     */
    public void setVariant(final int variant) {
        this.variant = variant;
        if (variant == 1) {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getFirstSlideFrame().getFrameX(), this.mainActivity.getTimerHelper().getFirstSlideFrame().getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getFirstSlideFrame().getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getFirstSlideFrame().getFrameHeight());
            this.h(this.mainActivity.getTimerHelper().getFirstSlideFrame().getFrameWidth(), this.mainActivity.getTimerHelper().getFirstSlideFrame().getFrameHeight());
        }
        else if (variant == 2) {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getSecondSlideFrame().getFrameX(), this.mainActivity.getTimerHelper().getSecondSlideFrame().getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getSecondSlideFrame().getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getSecondSlideFrame().getFrameHeight());
            this.h(this.mainActivity.getTimerHelper().getSecondSlideFrame().getFrameWidth(), this.mainActivity.getTimerHelper().getSecondSlideFrame().getFrameHeight());
        }
        else {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getThirdSlideFrame().getFrameX(), this.mainActivity.getTimerHelper().getThirdSlideFrame().getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getThirdSlideFrame().getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getThirdSlideFrame().getFrameHeight());
            this.h(this.mainActivity.getTimerHelper().getThirdSlideFrame().getFrameWidth(), this.mainActivity.getTimerHelper().getThirdSlideFrame().getFrameHeight());
        }
        this.s().c(this);
    }
    
    /**
     * Returns 195, 146 or 280 by variant, whatever the sprite was placed at; tryTrigger uses it as
     * the second coordinate.
     */
    @Override
    public float b() {
        return (this.variant == 1) ? 195.0f : ((this.variant == 2) ? 146.0f : 280.0f);
    }
    
    public void setTriggered(final boolean triggered) {
        this.triggered = triggered;
    }
    
    public boolean isTriggered() {
        return this.triggered;
    }
    
    public void chooseVariant() {
        // Math.random() * 3 truncates to 0, 1 or 2, so the variant is 1, 2 or 3 with equal chance.
        this.randomValue = (int)(Math.random() * 3.0) + 1;
        this.setVariant(this.randomValue);
    }
    
    // Starts a slide with a one-in-five chance
    public boolean tryTrigger() {
        boolean result = true;
        // Truncation gives 0 to 4 evenly, and only 1 triggers.
        this.randomValue = (int)(Math.random() * 5.0);
        if (this.randomValue == 1) {
            this.triggered = true;
            this.a(this.getStartX(), this.b());
        }
        else {
            result = false;
        }
        return result;
    }
    
    /**
     * Variants 1 and 3 run from 800 to 0 and count as past once a() + k() drops below 0; variant 2
     * runs from -103 to 800 and counts once a() exceeds 800. With a() -50 and k() 40, variants 1
     * and 3 report true.
     */
    public boolean isBeyondEdge() {
        boolean result = true;
        if (this.variant == 1) {
            if (!(this.a() + this.k() < this.getEndX())) {
                result = false;
            }
        }
        else if (this.variant == 2) {
            if (!(this.a() > this.getEndX())) {
                result = false;
            }
        }
        else if (!(this.a() + this.k() < this.getEndX())) {
            result = false;
        }
        return result;
    }
    
    /**
     * The sign matches the travel direction: negative for variants 1 and 3, which run from 800
     * toward 0, positive for variant 2, which runs from -103 toward 800.
     */
    public float getSlideFactor() {
        return (this.variant == 1) ? -0.5f : ((this.variant == 2) ? 1.25f : -0.8f);
    }
    
    public int getStartX() {
        return (this.variant == 1) ? 800 : ((this.variant == 2) ? -103 : 800);
    }
    
    public int getEndX() {
        return (this.variant == 1) ? 0 : ((this.variant == 2) ? 800 : 0);
    }
}
