/*
 * Sprite that shows one level image taken from getTimerHelper().getLevelRegions(). applyLevel
 * copies the chosen region's frame position, frame size and offset into the sprite, then calls
 * s().c(this). Levels 5, 6 and 7 fold onto regions 3, 2 and 1, and any other level is used as the
 * index itself.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.spacedogplus.MainActivity;

public class LevelSprite extends BoundarySprite {

	private MainActivity activity;

    public LevelSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity mainActivity) {
        super(pX, pY, pTextureRegion, mainActivity.getVertexBufferObjectManager());
        activity = mainActivity;
        // Called only after activity is assigned, because applyLevel reads it.
        applyLevel(0);
    }
    
    /**
     * Level 4 reads region 4 and level 5 reads region 3, so levels 3 and 5 show the same region.
     */
    public void applyLevel(int levelUp) {
		// Levels 5 to 7 use the regions 3 down to 1
		if (levelUp == 5) {
			p().a(activity.getTimerHelper().getLevelRegions()[3].getFrameX(), activity.getTimerHelper().getLevelRegions()[3].getFrameY());
			h(activity.getTimerHelper().getLevelRegions()[3].getFrameWidth(), activity.getTimerHelper().getLevelRegions()[3].getFrameHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[3].getFrameWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[3].getFrameHeight());
			// The offset goes through BoundarySprite's a(float, float). That override takes its
			// a(false) branch only for an offset of exactly (0, 1000).
			a(activity.getTimerHelper().getLevelRegions()[3].getOffsetX(), 
						activity.getTimerHelper().getLevelRegions()[3].getOffsetY());
		} else if (levelUp == 6) {
			p().a(activity.getTimerHelper().getLevelRegions()[2].getFrameX(), activity.getTimerHelper().getLevelRegions()[2].getFrameY());
			h(activity.getTimerHelper().getLevelRegions()[2].getFrameWidth(), activity.getTimerHelper().getLevelRegions()[2].getFrameHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[2].getFrameWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[2].getFrameHeight());
			a(activity.getTimerHelper().getLevelRegions()[2].getOffsetX(), 
				activity.getTimerHelper().getLevelRegions()[2].getOffsetY());
		} else if (levelUp == 7) {
			p().a(activity.getTimerHelper().getLevelRegions()[1].getFrameX(), 
				activity.getTimerHelper().getLevelRegions()[1].getFrameY());
			h(activity.getTimerHelper().getLevelRegions()[1].getFrameWidth(), activity.getTimerHelper().getLevelRegions()[1].getFrameHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[1].getFrameWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[1].getFrameHeight());
			a(activity.getTimerHelper().getLevelRegions()[1].getOffsetX(), 
				activity.getTimerHelper().getLevelRegions()[1].getOffsetY());
		} else {
			// Default branch: the level number is the index, so level 2 reads region 2. A negative
			// or too-large value throws ArrayIndexOutOfBoundsException.
			p().a(activity.getTimerHelper().getLevelRegions()[levelUp].getFrameX(), 
				activity.getTimerHelper().getLevelRegions()[levelUp].getFrameY());
			h(activity.getTimerHelper().getLevelRegions()[levelUp].getFrameWidth(), activity.getTimerHelper().getLevelRegions()[levelUp].getFrameHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[levelUp].getFrameWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[levelUp].getFrameHeight());
			a(activity.getTimerHelper().getLevelRegions()[levelUp].getOffsetX(), 
				activity.getTimerHelper().getLevelRegions()[levelUp].getOffsetY());
		}
	    s().c(this);
    }
}
