/*
 * Abstract base for the game's level sprites. It keeps one level number of its own through
 * setLevel and getLevel. Everything else, from frame selection and outcome handling to mode,
 * scale, flags, target score and time limit, is left to subclasses such as LevelSprite2.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public abstract class AbstractLevelSprite extends BoundarySprite
{
    // 0 while the item is locked, so GameScene leaves it out of the run; else 1 to 3.
    private int level;

    /**
     * The activity is used only to obtain eh(), whose result goes straight to the BoundarySprite
     * constructor.
     */
    public AbstractLevelSprite(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.d.a.b gameActivity) {
        super(x, y, textureRegion, gameActivity.eh());
    }
    
    public void setLevel(final int level) {
        this.level = level;
    }

    /**
     * Returns just what setLevel stored; a subclass field of the same name, such as the private
     * level in LevelSprite2, is a separate variable and is not read here.
     */
    public int getLevel() {
        return this.level;
    }

    public abstract void setLevelIndex(final int level);
    
    public abstract void advanceOutcome(final MainActivity activity);
    
    public abstract void setMode(final int mode);
    
    public abstract void setStars(final int stars);
    
    public abstract float applyScale(final float value);
    
    public abstract float applyScaleY(final float value);
    
    public abstract boolean isActive();
    
    public abstract void setActive(final boolean active);
    
    public abstract boolean isClickable();
    
    public abstract boolean isLocked();
    
    public abstract boolean isBonus();
    
    public abstract int getTargetScore();
    
    public abstract int getTimeLimit();
    
    public abstract int getMode();
}
