/*
 * Sprite that shows one slot image chosen by number from getTimerHelper().getSlotRegions().
 * applySlot copies the chosen region's frame position, frame size and offset into the sprite, then
 * calls s().c(this). Slot numbers 16 to 29 fold back onto regions 14 down to 1, and every other
 * number is used as the index itself. The final offset call goes through BoundarySprite's a(float,
 * float), so an offset of exactly (0, 1000) takes its a(false) branch.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.spacedogplus.MainActivity;

public class SlotSprite extends BoundarySprite {

	private MainActivity activity;

    public SlotSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity mainActivity) {
        super(pX, pY, pTextureRegion, mainActivity.getVertexBufferObjectManager());
        // Must be assigned before applySlot(0), which reads activity on its first line.
        activity = mainActivity;
        applySlot(0);
    }
    
    /**
     * Any slotUp outside 16 to 29 must be a valid index of getSlotRegions(); a negative value or
     * one past the end throws ArrayIndexOutOfBoundsException on the first lookup.
     */
    public void applySlot(int slotUp) {
		// Slots 16 to 29 use the regions 14 down to 1
		if (slotUp == 16) {
	
			// The region index is 30 - slotUp, so 16 gives 14. Slot 14 reaches region 14 through
			// the default branch too, so slots 14 and 16 look the same.
			p().a(activity.getTimerHelper().getSlotRegions()[14].getFrameX(), 
			   activity.getTimerHelper().getSlotRegions()[14].getFrameY());
			// Every branch makes the same five calls in this order: frame X and Y, frame width and
			// height to h, the width and height again one at a time, then offset X and Y.
			h(activity.getTimerHelper().getSlotRegions()[14].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[14].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[14].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[14].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[14].getOffsetX(), activity.getTimerHelper().getSlotRegions()[14].getOffsetY());
		} else if (slotUp == 17) {
		
			// 30 - 17 gives region 13.
			p().a(activity.getTimerHelper().getSlotRegions()[13].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[13].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[13].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[13].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[13].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[13].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[13].getOffsetX(), activity.getTimerHelper().getSlotRegions()[13].getOffsetY());
		} else if (slotUp == 18) {
		
			// 30 - 18 gives region 12.
			p().a(activity.getTimerHelper().getSlotRegions()[12].getFrameX(), 
			   activity.getTimerHelper().getSlotRegions()[12].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[12].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[12].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[12].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[12].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[12].getOffsetX(), activity.getTimerHelper().getSlotRegions()[12].getOffsetY());
		} else if (slotUp == 19) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[11].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[11].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[11].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[11].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[11].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[11].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[11].getOffsetX(), activity.getTimerHelper().getSlotRegions()[11].getOffsetY());
		} else if (slotUp == 20) {
		
			// Slot 20 maps to region 10, the same region the default branch gives slot 10.
			p().a(activity.getTimerHelper().getSlotRegions()[10].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[10].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[10].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[10].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[10].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[10].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[10].getOffsetX(), activity.getTimerHelper().getSlotRegions()[10].getOffsetY());
		} else if (slotUp == 21) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[9].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[9].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[9].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[9].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[9].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[9].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[9].getOffsetX(), activity.getTimerHelper().getSlotRegions()[9].getOffsetY());
		} else if (slotUp == 22) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[8].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[8].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[8].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[8].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[8].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[8].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[8].getOffsetX(), activity.getTimerHelper().getSlotRegions()[8].getOffsetY());
		} else if (slotUp == 23) {
			
			// 30 - 23 gives region 7.
			p().a(activity.getTimerHelper().getSlotRegions()[7].getFrameX(), 
			   activity.getTimerHelper().getSlotRegions()[7].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[7].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[7].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[7].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[7].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[7].getOffsetX(), activity.getTimerHelper().getSlotRegions()[7].getOffsetY());
		} else if (slotUp == 24) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[6].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[6].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[6].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[6].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[6].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[6].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[6].getOffsetX(), activity.getTimerHelper().getSlotRegions()[6].getOffsetY());
		} else if (slotUp == 25) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[5].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[5].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[5].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[5].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[5].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[5].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[5].getOffsetX(), activity.getTimerHelper().getSlotRegions()[5].getOffsetY());
		} else if (slotUp == 26) {
		
			// 30 - 26 gives region 4.
			p().a(activity.getTimerHelper().getSlotRegions()[4].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[4].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[4].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[4].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[4].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[4].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[4].getOffsetX(), activity.getTimerHelper().getSlotRegions()[4].getOffsetY());
		} else if (slotUp == 27) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[3].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[3].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[3].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[3].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[3].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[3].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[3].getOffsetX(), activity.getTimerHelper().getSlotRegions()[3].getOffsetY());
		} else if (slotUp == 28) {
		
			p().a(activity.getTimerHelper().getSlotRegions()[2].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[2].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[2].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[2].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[2].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[2].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[2].getOffsetX(), activity.getTimerHelper().getSlotRegions()[2].getOffsetY());
		} else if (slotUp == 29) {
		
			// Slot 29 is the last folded number and gives region 1; slot 30 falls through to the
			// default branch and indexes 30 directly.
			p().a(activity.getTimerHelper().getSlotRegions()[1].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[1].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[1].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[1].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[1].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[1].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[1].getOffsetX(), activity.getTimerHelper().getSlotRegions()[1].getOffsetY());
		} else {
		
			// Default branch: slotUp is the index itself, so slot 15 reads region 15 and slot 0,
			// the one the constructor applies, reads region 0.
			p().a(activity.getTimerHelper().getSlotRegions()[slotUp].getFrameX(), 
				activity.getTimerHelper().getSlotRegions()[slotUp].getFrameY());
			h(activity.getTimerHelper().getSlotRegions()[slotUp].getFrameWidth(), activity.getTimerHelper().getSlotRegions()[slotUp].getFrameHeight());
		       
			p().a(activity.getTimerHelper().getSlotRegions()[slotUp].getFrameWidth());
			p().b(activity.getTimerHelper().getSlotRegions()[slotUp].getFrameHeight());
			a(activity.getTimerHelper().getSlotRegions()[slotUp].getOffsetX(), activity.getTimerHelper().getSlotRegions()[slotUp].getOffsetY());
		}
	    // Runs after whichever branch was taken, once the new region values are in place.
	    s().c(this);
    }

}
