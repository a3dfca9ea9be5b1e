package com.dorrinex.spacedogplus.util;

import com.dorrinex.spacedogplus.MainActivity;

public class LevelSprite extends BoundarySprite {

	private MainActivity activity;

    public LevelSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity mainActivity) {
        super(pX, pY, pTextureRegion, mainActivity.getVertexBufferObjectManager());
        activity = mainActivity;
        applyLevel(0);
    }
    
    public void applyLevel(int levelUp) {
		// Levels 5 to 7 use the regions 3 down to 1
		if (levelUp == 5) {
			p().a(activity.getTimerHelper().getLevelRegions()[3].getTextureX(), activity.getTimerHelper().getLevelRegions()[3].getTextureY());
			h(activity.getTimerHelper().getLevelRegions()[3].getWidth(), activity.getTimerHelper().getLevelRegions()[3].getHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[3].getWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[3].getHeight());
			a(activity.getTimerHelper().getLevelRegions()[3].getX(), 
						activity.getTimerHelper().getLevelRegions()[3].getY());
		} else if (levelUp == 6) {
			p().a(activity.getTimerHelper().getLevelRegions()[2].getTextureX(), activity.getTimerHelper().getLevelRegions()[2].getTextureY());
			h(activity.getTimerHelper().getLevelRegions()[2].getWidth(), activity.getTimerHelper().getLevelRegions()[2].getHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[2].getWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[2].getHeight());
			a(activity.getTimerHelper().getLevelRegions()[2].getX(), 
				activity.getTimerHelper().getLevelRegions()[2].getY());
		} else if (levelUp == 7) {
			p().a(activity.getTimerHelper().getLevelRegions()[1].getTextureX(), 
				activity.getTimerHelper().getLevelRegions()[1].getTextureY());
			h(activity.getTimerHelper().getLevelRegions()[1].getWidth(), activity.getTimerHelper().getLevelRegions()[1].getHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[1].getWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[1].getHeight());
			a(activity.getTimerHelper().getLevelRegions()[1].getX(), 
				activity.getTimerHelper().getLevelRegions()[1].getY());
		} else {
			p().a(activity.getTimerHelper().getLevelRegions()[levelUp].getTextureX(), 
				activity.getTimerHelper().getLevelRegions()[levelUp].getTextureY());
			h(activity.getTimerHelper().getLevelRegions()[levelUp].getWidth(), activity.getTimerHelper().getLevelRegions()[levelUp].getHeight());
	       
			p().a(activity.getTimerHelper().getLevelRegions()[levelUp].getWidth());
			p().b(activity.getTimerHelper().getLevelRegions()[levelUp].getHeight());
			a(activity.getTimerHelper().getLevelRegions()[levelUp].getX(), 
				activity.getTimerHelper().getLevelRegions()[levelUp].getY());
		}
	    s().c(this);
    }
}
