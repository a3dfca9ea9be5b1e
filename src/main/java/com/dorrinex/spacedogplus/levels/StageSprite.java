package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Stage picture taken from getTimerHelper().bO() at index stage-1. Stage 0 means no picture and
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
	@Override	
	public void a(final float pX, final float pY) {
		if(stage != 0 )
			super.a(pX, pY);
		else
			super.a(0, 1000);
	}

	/**
	 * stage must be 0 or 1..bO().length. A negative or larger value throws on the stage-1 index.
	 */
	public void selectStage(int stage) {
		this.stage = stage;
		if(stage != 0){
			this.textureRegion.a(activity.getTimerHelper().bO()[this.stage-1].a(), activity.getTimerHelper().bO()[this.stage-1].b());
			this.textureRegion.a(activity.getTimerHelper().bO()[this.stage-1].c());
			this.textureRegion.b(activity.getTimerHelper().bO()[this.stage-1].d());
			this.k(activity.getTimerHelper().bO()[this.stage-1].c());
			this.l(activity.getTimerHelper().bO()[this.stage-1].d());
			a((float) getStageWidth(this.stage), (float) getStageHeight(this.stage));
			s().c(this);
		}else
			a((float) getStageWidth(this.stage), (float) getStageHeight(this.stage));
	}
	public int getStageWidth(int stage ) {
		if(stage != 0){
			return activity.getTimerHelper().bO()[stage-1].e();
		}
		return 0;
	}	
	public int getStageHeight(int stage ) {
		if(stage != 0){
			return activity.getTimerHelper().bO()[stage-1].f();
		}
		return 0;
	}
	
}
