/*
 * A sprite carrying three plain values beside what BoundarySprite provides: a base scale, a value
 * and a selected flag, starting at 0, 0 and false. Each has a setter and getter with no checks or
 * side effects.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class StatSprite extends BoundarySprite
{
    private float baseScale;
    private float value;
    private boolean selected;
    
    /**
     * The activity is used only to obtain eh() for the superclass.
     */
    public StatSprite(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final MainActivity mainActivity) {
        super(x, y, textureRegion, mainActivity.eh());
        this.baseScale = 0.0f;
        this.value = 0.0f;
        this.selected = false;
    }
    
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }
    
    public void setBaseScale(final float baseScale) {
        this.baseScale = baseScale;
    }
    
    public float getBaseScale() {
        return this.baseScale;
    }
    
    public void setValue(final float value) {
        this.value = value;
    }
    
    public float getValue() {
        return this.value;
    }
    
    public boolean isSelected() {
        return this.selected;
    }
}
