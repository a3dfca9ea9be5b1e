/*
 * Shows one frame from the timer helper's selector table, keeping a 1-based index. setIndex hands
 * only the frame's X and Y to the texture region and never moves the sprite.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class SelectorSprite extends BoundarySprite {

	private MainActivity activity;
	
	private org.andengine.opengl.c.c.b textureRegion;
	private int index = 1;
	
	public SelectorSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity thisActivity) {
		super(pX, pY, pTextureRegion, thisActivity.getVertexBufferObjectManager());
		
		textureRegion = pTextureRegion;
		activity = thisActivity;
	}
	
	public void setIndex(int newIndex) {
		
		index = newIndex;
		textureRegion.a(
				activity.getTimerHelper().getSelectorFrames()[index - 1].getFrameX(),
				activity.getTimerHelper().getSelectorFrames()[index - 1].getFrameY());
		s().c(this);
	}
	
	/**
	 * Returns the frame's X offset rather than a size, and 0 for pos 0; callers must move the
	 * sprite themselves.
	 */
	public int getWidth(int pos) {
		
		return pos == 0 ? 0 : activity.getTimerHelper().getSelectorFrames()[pos - 1].getOffsetX(); 
	}
	
	public int getHeight(int pos) {
		
		return pos == 0 ? 0 : activity.getTimerHelper().getSelectorFrames()[pos - 1].getOffsetY(); 
	}
	
	public int getIndex() {
		
		return index;
	}
}
