/*
 * Shows the world-select frame for a 1-based id by passing that frame's X and Y to the region.
 * Unlike the stage selector, it sets no size and no position. getWidth and getHeight return the
 * frame's offsets, or 0 for id 0.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class WorldSelectSprite extends BoundarySprite {
	
	private int index = 1;
	private org.andengine.opengl.c.c.b textureRegion;
	private MainActivity activity;

	public WorldSelectSprite(float worldX, float worldY,
			org.andengine.opengl.c.c.b worldRegion, MainActivity pMainActivity) {
		super(worldX, worldY, worldRegion, pMainActivity.getVertexBufferObjectManager());		
		textureRegion = worldRegion;
		activity = pMainActivity;
	}

	public void selectStage(int id) {
		this.index = id;
		// index 0 means no world frame
		if (this.index != 0) {
			// Only the frame's X and Y are passed here; width, height and placement are left as
			// they were.
			textureRegion.a(activity.getTimerHelper().getWorldSelectFrames()[id-1].getFrameX(), activity.getTimerHelper().getWorldSelectFrames()[id-1].getFrameY());
			s().c(this);
		}
	}

	
	public int getWidth(int id) {
		if (id == 0) {
			return 0;
		}
		// id 1 reads entry 0, so any id from 1 up to the array length is accepted.
		return activity.getTimerHelper().getWorldSelectFrames()[id - 1].getOffsetX();
	}
	
	public int getHeight(int id) {
		if (id == 0) {
			return 0;
		}		
		return activity.getTimerHelper().getWorldSelectFrames()[id - 1].getOffsetY();
	}
	
	public int getStage() {
		return this.index;
	}
}
