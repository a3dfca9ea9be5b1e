/*
 * Shows the stage-select frame for a 1-based stage id. selectStage passes that frame's coordinates
 * and size to the region and to k and l, then moves the sprite to the frame's offsets. getStage
 * returns the id last passed in.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class StageSelectSprite extends BoundarySprite {

	/**
	 * The id from the last selectStage call; it is 1 before any call.
	 */
	private int index = 1;
	private org.andengine.opengl.c.c.b textureRegion;
	private MainActivity activity;

	public StageSelectSprite(float worldX, float worldY,
			org.andengine.opengl.c.c.b worldRegion, MainActivity pMainActivity) {
		super(worldX, worldY, worldRegion, pMainActivity.getVertexBufferObjectManager());		
		textureRegion = worldRegion;
		activity = pMainActivity;
	}
	
	@Override
	public void setPosition(float worldX, float worldY) {
		// Passes the coordinates straight to the base class with no stage filter.
		super.setPosition(worldX, worldY);
	}

	public void selectStage(int id) {
		this.index = id;
		
		// id must be 1 or more, because id 1 reads entry 0.
		textureRegion.a(activity.getTimerHelper().getStageSelectFrames()[id - 1].getFrameX(), activity.getTimerHelper().getStageSelectFrames()[id - 1].getFrameY());
		textureRegion.a(activity.getTimerHelper().getStageSelectFrames()[id - 1].getFrameWidth());
		textureRegion.b(activity.getTimerHelper().getStageSelectFrames()[id - 1].getFrameHeight());
		k(activity.getTimerHelper().getStageSelectFrames()[id - 1].getFrameWidth());
		l(activity.getTimerHelper().getStageSelectFrames()[id - 1].getFrameHeight());
		setPosition(getWidth(id), getHeight(id));	
		s().c(this);
	}
	
	/**
	 * Returns the frame's X offset as a float rather than a width; getHeight gives the Y offset
	 * the same way.
	 */
	public float getWidth(int id) {
		return activity.getTimerHelper().getStageSelectFrames()[id - 1].getOffsetX();
	}
	
	public float getHeight(int id) {
		return activity.getTimerHelper().getStageSelectFrames()[id - 1].getOffsetY();
	}
	
	public int getStage() {
		return this.index;
	}
	
}
