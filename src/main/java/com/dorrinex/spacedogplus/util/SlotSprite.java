package com.dorrinex.spacedogplus.util;

import com.dorrinex.spacedogplus.MainActivity;

public class SlotSprite extends BoundarySprite {

	private MainActivity activity;

    public SlotSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity mainActivity) {
        super(pX, pY, pTextureRegion, mainActivity.getVertexBufferObjectManager());
        activity = mainActivity;
        applySlot(0);
    }
    
    public void applySlot(int slotUp) {
		// Slots 16 to 29 use the regions 14 down to 1
		if (slotUp == 16) {
	
			p().a(activity.getTimerHelper().getSlotRegions()[14].getTextureX(), 
			   activity.getTimerHelper().getSlotRegions()[14].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[14].getWidth(), activity.getTimerHelper().getSlotRegions()[14].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[14].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[14].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[14].getX(), activity.getTimerHelper().getSlotRegions()[14].getY());
		} else if (slotUp == 17) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[13].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[13].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[13].getWidth(), activity.getTimerHelper().getSlotRegions()[13].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[13].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[13].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[13].getX(), activity.getTimerHelper().getSlotRegions()[13].getY());
		} else if (slotUp == 18) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[12].getTextureX(), 
			   activity.getTimerHelper().getSlotRegions()[12].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[12].getWidth(), activity.getTimerHelper().getSlotRegions()[12].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[12].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[12].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[12].getX(), activity.getTimerHelper().getSlotRegions()[12].getY());
		} else if (slotUp == 19) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[11].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[11].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[11].getWidth(), activity.getTimerHelper().getSlotRegions()[11].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[11].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[11].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[11].getX(), activity.getTimerHelper().getSlotRegions()[11].getY());
		} else if (slotUp == 20) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[10].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[10].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[10].getWidth(), activity.getTimerHelper().getSlotRegions()[10].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[10].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[10].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[10].getX(), activity.getTimerHelper().getSlotRegions()[10].getY());
		} else if (slotUp == 21) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[9].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[9].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[9].getWidth(), activity.getTimerHelper().getSlotRegions()[9].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[9].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[9].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[9].getX(), activity.getTimerHelper().getSlotRegions()[9].getY());
		} else if (slotUp == 22) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[8].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[8].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[8].getWidth(), activity.getTimerHelper().getSlotRegions()[8].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[8].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[8].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[8].getX(), activity.getTimerHelper().getSlotRegions()[8].getY());
		} else if (slotUp == 23) {
			
			p().a(activity.getTimerHelper().getSlotRegions()[7].getTextureX(), 
			   activity.getTimerHelper().getSlotRegions()[7].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[7].getWidth(), activity.getTimerHelper().getSlotRegions()[7].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[7].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[7].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[7].getX(), activity.getTimerHelper().getSlotRegions()[7].getY());
		} else if (slotUp == 24) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[6].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[6].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[6].getWidth(), activity.getTimerHelper().getSlotRegions()[6].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[6].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[6].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[6].getX(), activity.getTimerHelper().getSlotRegions()[6].getY());
		} else if (slotUp == 25) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[5].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[5].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[5].getWidth(), activity.getTimerHelper().getSlotRegions()[5].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[5].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[5].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[5].getX(), activity.getTimerHelper().getSlotRegions()[5].getY());
		} else if (slotUp == 26) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[4].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[4].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[4].getWidth(), activity.getTimerHelper().getSlotRegions()[4].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[4].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[4].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[4].getX(), activity.getTimerHelper().getSlotRegions()[4].getY());
		} else if (slotUp == 27) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[3].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[3].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[3].getWidth(), activity.getTimerHelper().getSlotRegions()[3].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[3].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[3].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[3].getX(), activity.getTimerHelper().getSlotRegions()[3].getY());
		} else if (slotUp == 28) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[2].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[2].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[2].getWidth(), activity.getTimerHelper().getSlotRegions()[2].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[2].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[2].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[2].getX(), activity.getTimerHelper().getSlotRegions()[2].getY());
		} else if (slotUp == 29) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[1].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[1].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[1].getWidth(), activity.getTimerHelper().getSlotRegions()[1].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[1].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[1].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[1].getX(), activity.getTimerHelper().getSlotRegions()[1].getY());
		} else {
		
			p().a(activity.getTimerHelper().getSlotRegions()[slotUp].getTextureX(), 
				activity.getTimerHelper().getSlotRegions()[slotUp].getTextureY());
			h(activity.getTimerHelper().getSlotRegions()[slotUp].getWidth(), activity.getTimerHelper().getSlotRegions()[slotUp].getHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[slotUp].getWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[slotUp].getHeight());
			a(activity.getTimerHelper().getSlotRegions()[slotUp].getX(), activity.getTimerHelper().getSlotRegions()[slotUp].getY());
		}
	    s().c(this);
    }

}
