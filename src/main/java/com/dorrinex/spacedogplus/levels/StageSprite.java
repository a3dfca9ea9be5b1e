/*
 * Shows one frame from getTimerHelper().getBackChewingFrames(), chosen by stage number, through a
 * single texture region. selectStage stores the stage and copies frame stage-1's values into the
 * region and the sprite. It then calls a() with that frame's offsets, taken from getStageWidth and
 * getStageHeight.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Stage picture taken from getTimerHelper().getBackChewingFrames() at index stage-1. Stage 0 means no picture and
 * parks the sprite at (0, 1000).
 */
public class StageSprite extends BoundarySprite {

	private int stage = 1;
	private org.andengine.opengl.c.c.b textureRegion;
	private MainActivity activity;
	
	public StageSprite(	final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,  MainActivity act) {
		super(pX, pY, pTextureRegion, act.getVertexBufferObjectManager());
		activity = act;
		this.textureRegion = pTextureRegion;
	}	
	/**
	 * Reads the stage field at call time, so the stage chosen by selectStage also governs any
	 * later a() call made from outside.
	 */
	@Override	
	public void a(final float pX, final float pY) {
		if(stage != 0 )
			super.a(pX, pY);
		else
			super.a(0, 1000);
	}

	/**
	 * stage must be 0 or 1..getBackChewingFrames().length. A negative or larger value throws on the stage-1 index.
	 */
	public void selectStage(int stage) {
		this.stage = stage;
		if(stage != 0){
			this.textureRegion.a(activity.getTimerHelper().getBackChewingFrames()[this.stage-1].getFrameX(), activity.getTimerHelper().getBackChewingFrames()[this.stage-1].getFrameY());
			this.textureRegion.a(activity.getTimerHelper().getBackChewingFrames()[this.stage-1].getFrameWidth());
			this.textureRegion.b(activity.getTimerHelper().getBackChewingFrames()[this.stage-1].getFrameHeight());
			this.k(activity.getTimerHelper().getBackChewingFrames()[this.stage-1].getFrameWidth());
			this.l(activity.getTimerHelper().getBackChewingFrames()[this.stage-1].getFrameHeight());
			// Coordinates are the frame's getOffsetX and getOffsetY; for example, stage 2 uses
			// entry [1]'s offsets.
			a((float) getStageWidth(this.stage), (float) getStageHeight(this.stage));
			s().c(this);
		}else
			a((float) getStageWidth(this.stage), (float) getStageHeight(this.stage));
	}
	/**
	 * Indexes with its argument, not the field, and returns getOffsetX of entry stage-1, or 0 for
	 * stage 0.
	 */
	public int getStageWidth(int stage ) {
		if(stage != 0){
			return activity.getTimerHelper().getBackChewingFrames()[stage-1].getOffsetX();
		}
		return 0;
	}	
	public int getStageHeight(int stage ) {
		if(stage != 0){
			return activity.getTimerHelper().getBackChewingFrames()[stage-1].getOffsetY();
		}
		return 0;
	}
	
}
