/*
 * Shows one of three counter frames, or hides the sprite, stepping through them on a call count
 * kept in counter. setFrame reads the layer 1 table or a shared table used for every other layer.
 * It passes that frame's X and Y to the texture region and moves the sprite to the frame's
 * offsets, while frame 0 parks it at (0, 1000).
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class CounterSprite extends BoundarySprite {

	private MainActivity activity;
	
	private org.andengine.opengl.c.c.b textureRegion;
	private int frame = 0;
	private int counter = 0;
	private int layer = 1;
	
	@Override
	public void setPosition(float pX, float pY) {
		
		// Frame 0 keeps the sprite off-screen
		if (frame != 0) {
			super.setPosition(pX, pY);
		} else {
			super.setPosition(0.0f, 1000.0f);
		}
	}
	
	public CounterSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity thisActivity) {
		super(pX, pY, pTextureRegion, thisActivity.getVertexBufferObjectManager());
		
		textureRegion = pTextureRegion;
		activity = thisActivity;
	}
	
	/**
	 * newFrame is 1-based, and any value other than 0 must exist in the table for the current
	 * layer; frame 0 leaves the region untouched.
	 */
	public void setFrame(int newFrame) {
		
		frame = newFrame;
		if (frame == 0) setPosition(0.0f, 1000.0f);
		else {
			if (layer == 1) {
				textureRegion.a(
					activity.getTimerHelper().getCounterLayer1Frames()[newFrame - 1].getFrameX(),
					activity.getTimerHelper().getCounterLayer1Frames()[newFrame - 1].getFrameY());
				setPosition(
						activity.getTimerHelper().getCounterLayer1Frames()[newFrame - 1].getOffsetX(),
						activity.getTimerHelper().getCounterLayer1Frames()[newFrame - 1].getOffsetY());
			} else {
				textureRegion.a(
					activity.getTimerHelper().getCounterOtherLayerFrames()[newFrame - 1].getFrameX(),
					activity.getTimerHelper().getCounterOtherLayerFrames()[newFrame - 1].getFrameY());
				setPosition(
						activity.getTimerHelper().getCounterOtherLayerFrames()[newFrame - 1].getOffsetX(),
						activity.getTimerHelper().getCounterOtherLayerFrames()[newFrame - 1].getOffsetY());
			}
			s().c(this);
		}
	}

	/**
	 * With delay 2 the counter runs 0, 1, 2 (frame 1), 3, 4 (frame 2), 5, 6 (frame 3) and then
	 * resets to 0. One cycle therefore takes 3 × delay + 1 calls.
	 */
	public void advanceTimer(int delay) {
		
		if (counter == delay) {
			setFrame(1);
			counter++;
		} else if (counter == delay * 2) {
			setFrame(2);
			counter++;
		} else if (counter == delay * 3) {
			setFrame(3);
			counter = 0;
		} else counter++;
	}
	
	public void setLayer(int newLayer) {
		
		layer = newLayer;
	}
	
	public int getLayer() {
		
		return layer;
	}
}
