package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Shows one per-level image for the current stage. The stage and mode pick which array on
 * getTimerHelper() supplies it, and the level picks the entry at index level-1.
 */
public class LevelSprite extends BoundarySprite {

	private int stage = 1;
	private int level = 0;
	/**
	 * Counts advanceStep calls. It is reset to 0 only when it reaches twice the level count.
	 */
	private int tick=0;
	/**
	 * Outside mode 2, step 0 uses the level passed to applyLevel, and steps 1 and 2 force levels 2
	 * and 3.
	 */
	private int step = 0;
	private int mode = 1;
	private org.andengine.opengl.c.c.b textureRegion;
	private MainActivity activity;
	
	public LevelSprite(	final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,  MainActivity act) {
		super(pX, pY, pTextureRegion, act.getVertexBufferObjectManager());
		this.textureRegion = pTextureRegion;
		this.activity = act;
	}
	// stages without a level sprite in the current mode are moved off-screen
	@Override	
	public void a(final float pX, final float pY) {
		// These stage lists must match the stage branches in applyLevel, getLevelWidth and
		// getLevelHeight. Otherwise a stage could be shown with a region that was never set for
		// it.
		if(mode == 1){
			if(stage == 0 || stage == 7 || stage == 12 || stage == 19 || stage == 24  )
				super.a(pX, pY);
			else
				super.a(0, 1000);
		}else if(mode == 2){
			if(stage == 1 || stage == 6 || stage == 12 || stage == 16 || stage == 23  )
				super.a(pX, pY);
			else
				super.a(0, 1000);
		}else{
			if(stage == 0 || stage == 6 || stage == 13 || stage == 18 || stage == 23  || stage == 27 )
				super.a(pX, pY);
			else
				super.a(0, 1000);
		}
	}
	public void setStep(int step) {
		this.step = step;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getStage() {
		return stage;
	}
	/**
	 * level must be at least 1 and within the chosen array for the selected stage, or the level-1
	 * index throws. Mode 2 always uses the argument. Other modes let step override it. A step
	 * other than 0, 1 or 2 keeps the previous this.level.
	 */
	public void applyLevel(int level) {
		if(mode == 1){
			
			// With the default step of 0, the caller's level is used unchanged.
			if(step == 0){
				this.level = level;
			}else if(step == 1){
				this.level = 2;

			}else if(step == 2){
				this.level = 3;
			}
			// A stage not listed for this mode leaves the region untouched, and
			// getLevelWidth/Height then return 0.
			if(stage == 0 ){
				
				// One entry feeds both the region and the sprite. c() and d() go to the region and
				// to k/l, so edits must keep all five calls on the same entry.
				this.textureRegion.a(activity.getTimerHelper().ce()[this.level-1].a(), activity.getTimerHelper().ce()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().ce()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().ce()[this.level-1].d());
				this.k(activity.getTimerHelper().ce()[this.level-1].c());
				this.l(activity.getTimerHelper().ce()[this.level-1].d());

			} else if(stage == 7 ){

				this.textureRegion.a(activity.getTimerHelper().cc()[this.level-1].a(), activity.getTimerHelper().cc()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cc()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cc()[this.level-1].d());
				this.k(activity.getTimerHelper().cc()[this.level-1].c());
				this.l(activity.getTimerHelper().cc()[this.level-1].d());

			}else if(stage == 12 ){

				this.textureRegion.a(activity.getTimerHelper().ca()[this.level-1].a(), activity.getTimerHelper().ca()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().ca()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().ca()[this.level-1].d());
				this.k(activity.getTimerHelper().ca()[this.level-1].c());
				this.l(activity.getTimerHelper().ca()[this.level-1].d());
				
			}else if(stage == 19 ){

				this.textureRegion.a(activity.getTimerHelper().cd()[this.level-1].a(), activity.getTimerHelper().cd()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cd()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cd()[this.level-1].d());
				this.k(activity.getTimerHelper().cd()[this.level-1].c());
				this.l(activity.getTimerHelper().cd()[this.level-1].d());
				
			}else if(stage == 24 ){
				this.textureRegion.a(activity.getTimerHelper().cb()[this.level-1].a(), activity.getTimerHelper().cb()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cb()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cb()[this.level-1].d());
				this.k(activity.getTimerHelper().cb()[this.level-1].c());
				this.l(activity.getTimerHelper().cb()[this.level-1].d());
				
			}

		}else if(mode == 2){
			this.level = level;
			if(stage == 1 ){
				
				this.textureRegion.a(activity.getTimerHelper().by()[this.level-1].a(), activity.getTimerHelper().by()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().by()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().by()[this.level-1].d());
				this.k(activity.getTimerHelper().by()[this.level-1].c());
				this.l(activity.getTimerHelper().by()[this.level-1].d());

			} else if(stage == 6 ){

				this.textureRegion.a(activity.getTimerHelper().bz()[this.level-1].a(), activity.getTimerHelper().bz()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().bz()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().bz()[this.level-1].d());
				this.k(activity.getTimerHelper().bz()[this.level-1].c());
				this.l(activity.getTimerHelper().bz()[this.level-1].d());

			}else if(stage == 12 ){

				this.textureRegion.a(activity.getTimerHelper().bB()[this.level-1].a(), activity.getTimerHelper().bB()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().bB()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().bB()[this.level-1].d());
				this.k(activity.getTimerHelper().bB()[this.level-1].c());
				this.l(activity.getTimerHelper().bB()[this.level-1].d());

			}else if(stage == 16 ){

				this.textureRegion.a(activity.getTimerHelper().bA()[this.level-1].a(), activity.getTimerHelper().bA()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().bA()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().bA()[this.level-1].d());
				this.k(activity.getTimerHelper().bA()[this.level-1].c());
				this.l(activity.getTimerHelper().bA()[this.level-1].d());

			}else if(stage == 23 ){
				
				this.textureRegion.a(activity.getTimerHelper().bC()[this.level-1].a(), activity.getTimerHelper().bC()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().bC()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().bC()[this.level-1].d());
				this.k(activity.getTimerHelper().bC()[this.level-1].c());
				this.l(activity.getTimerHelper().bC()[this.level-1].d());

			}

		}else {
			
			if(step == 0){
				this.level = level;
			}else if(step == 1){
				this.level = 2;

			}else if(step == 2){
				this.level = 3;
			}
			if(stage == 0 ){
				
				this.textureRegion.a(activity.getTimerHelper().cp()[this.level-1].a(), activity.getTimerHelper().cp()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cp()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cp()[this.level-1].d());
				this.k(activity.getTimerHelper().cp()[this.level-1].c());
				this.l(activity.getTimerHelper().cp()[this.level-1].d());

			} else if(stage == 6 ){

				this.textureRegion.a(activity.getTimerHelper().cB()[this.level-1].a(), activity.getTimerHelper().cB()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cB()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cB()[this.level-1].d());
				this.k(activity.getTimerHelper().cB()[this.level-1].c());
				this.l(activity.getTimerHelper().cB()[this.level-1].d());

			}else if(stage == 13 ){

				this.textureRegion.a(activity.getTimerHelper().cq()[this.level-1].a(), activity.getTimerHelper().cq()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cq()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cq()[this.level-1].d());
				this.k(activity.getTimerHelper().cq()[this.level-1].c());
				this.l(activity.getTimerHelper().cq()[this.level-1].d());
				
			}else if(stage == 18 ){

				this.textureRegion.a(activity.getTimerHelper().cr()[this.level-1].a(), activity.getTimerHelper().cr()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cr()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cr()[this.level-1].d());
				this.k(activity.getTimerHelper().cr()[this.level-1].c());
				this.l(activity.getTimerHelper().cr()[this.level-1].d());
				
			}else if(stage == 23 ){
				this.textureRegion.a(activity.getTimerHelper().cC()[this.level-1].a(), activity.getTimerHelper().cC()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().cC()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().cC()[this.level-1].d());
				this.k(activity.getTimerHelper().cC()[this.level-1].c());
				this.l(activity.getTimerHelper().cC()[this.level-1].d());
				
			}else if(stage == 27 ){
				this.textureRegion.a(activity.getTimerHelper().co()[this.level-1].a(), activity.getTimerHelper().co()[this.level-1].b());
				this.textureRegion.a(activity.getTimerHelper().co()[this.level-1].c());
				this.textureRegion.b(activity.getTimerHelper().co()[this.level-1].d());
				this.k(activity.getTimerHelper().co()[this.level-1].c());
				this.l(activity.getTimerHelper().co()[this.level-1].d());
				
			}

		}
		// This goes through the override of a above, so the mode/stage filter applies here too.
		a((float) getLevelWidth(this.level), (float) getLevelHeight(this.level));
		s().c(this);
	}
	public int getMode() {
		return mode;
	}
	/**
	 * Reads the argument, not this.level, so the step override in applyLevel does not apply.
	 * Unlisted stages give 0.
	 */
	public int getLevelWidth(int level ) {
		if(mode == 1){
			if(stage == 0 ){
				return activity.getTimerHelper().ce()[level-1].e();
			} else if(stage == 7 ){
				return activity.getTimerHelper().cc()[level-1].e();
			}else if(stage == 12 ){
				return activity.getTimerHelper().ca()[level-1].e();
			}else if(stage == 19 ){
				return activity.getTimerHelper().cd()[level-1].e();
			}else if(stage == 24 ){
				return activity.getTimerHelper().cb()[level-1].e();
			}

		}else if(mode == 2){
			if(stage == 1 ){
				return activity.getTimerHelper().by()[level-1].e();
			} else if(stage == 6 ){
				return activity.getTimerHelper().bz()[level-1].e();
			}else if(stage == 12 ){
				return activity.getTimerHelper().bB()[level-1].e();
			}else if(stage == 16 ){
				return activity.getTimerHelper().bA()[level-1].e();
			}else if(stage == 23 ){
				return activity.getTimerHelper().bC()[level-1].e();
			}

		}else {
			if(stage == 0 ){
				return activity.getTimerHelper().cp()[level-1].e();
			} else if(stage == 6 ){
				return activity.getTimerHelper().cB()[level-1].e();
			}else if(stage == 13 ){
				return activity.getTimerHelper().cq()[level-1].e();
			}else if(stage == 18 ){
				return activity.getTimerHelper().cr()[level-1].e();
			}else if(stage == 23 ){
				return activity.getTimerHelper().cC()[level-1].e();
			}else if(stage == 27 ){
				return activity.getTimerHelper().co()[level-1].e();
			}

		}
		return 0;
	}	
	/**
	 * Mirrors getLevelWidth, using f() of the same entry. Unlisted stages give 0.
	 */
	public int getLevelHeight(int level ) {
		if(mode == 1){
			if(stage == 0 ){
				return activity.getTimerHelper().ce()[level-1].f();
			} else if(stage == 7 ){
				return activity.getTimerHelper().cc()[level-1].f();
			}else if(stage == 12 ){
				return activity.getTimerHelper().ca()[level-1].f();
			}else if(stage == 19 ){
				return activity.getTimerHelper().cd()[level-1].f();
			}else if(stage == 24 ){
				return activity.getTimerHelper().cb()[level-1].f();
			}

		}else if(mode == 2){
			if(stage == 1 ){
				return activity.getTimerHelper().by()[level-1].f();
			} else if(stage == 6 ){
				return activity.getTimerHelper().bz()[level-1].f();
			}else if(stage == 12 ){
				return activity.getTimerHelper().bB()[level-1].f();
			}else if(stage == 16 ){
				return activity.getTimerHelper().bA()[level-1].f();
			}else if(stage == 23 ){
				return activity.getTimerHelper().bC()[level-1].f();
			}

		}else {
			if(stage == 0 ){
				return activity.getTimerHelper().cp()[level-1].f();
			} else if(stage == 6 ){
				return activity.getTimerHelper().cB()[level-1].f();
			}else if(stage == 13 ){
				return activity.getTimerHelper().cq()[level-1].f();
			}else if(stage == 18 ){
				return activity.getTimerHelper().cr()[level-1].f();
			}else if(stage == 23 ){
				return activity.getTimerHelper().cC()[level-1].f();
			}else if(stage == 27 ){
				return activity.getTimerHelper().co()[level-1].f();
			}

		}
		return 0;
	}
	/**
	 * Worked example with nbrLevels 3 and tick starting at 0: calls 1-3 only count up. Call 4 sees
	 * tick 3, sets step 1 and moves tick to 4. Call 7 sees tick 6, sets step 2 and resets tick to
	 * 0. With nbrLevels 0, the first call sets step 1 and tick never returns to 0.
	 */
	public void advanceStep(int nbrLevels) {
		if(tick == nbrLevels){
			this.step = 1;
			this.tick++;
		}else if(tick == nbrLevels*2){
			this.step = 2;
			this.tick = 0;
		}else{
			this.tick++;
		}
		
	}
	
}
