/*
 * Swaps one reusable texture region between per-mode item frames so a single sprite can show the
 * picture for the current mode, stage and level. applyLevel reads the mode, stage and step fields
 * set beforehand and picks the frame array from getTimerHelper() for that mode and stage. It
 * passes the entry at level-1 to the texture region and to the sprite, then calls a() with that
 * entry's offsets from getLevelWidth and getLevelHeight. The a() override decides, per mode, which
 * stages keep those coordinates; every other stage gets (0, 1000). advanceStep counts calls and
 * moves step to 1 and then 2, which in modes other than 2 overrides the level that applyLevel
 * receives.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class LevelSprite extends BoundarySprite {

	/**
	 * Stage number matched against each mode's table. The default 1 is listed only for mode 2, so
	 * with the default mode 1 the sprite gets (0, 1000) until setStage picks a listed stage.
	 */
	private int stage = 1;
	/**
	 * One-based level last used by applyLevel. Every frame lookup indexes at level-1, so a usable
	 * value runs from 1 up to the selected array's length; the initial 0 is never a valid lookup.
	 */
	private int level = 0;
	/**
	 * Call counter for advanceStep, reset to 0 only when it reaches twice nbrLevels.
	 */
	private int tick=0;
	/**
	 * Level override for modes other than 2: 0 keeps the level passed to applyLevel, 1 forces
	 * level 2 and 2 forces level 3. Any other value leaves this.level as it was.
	 */
	private int step = 0;
	/**
	 * Chooses the stage table and the frame arrays: 1 and 2 have their own, and every other value
	 * shares the third.
	 */
	private int mode = 1;
	/**
	 * The one region this sprite was built with; applyLevel passes each new frame's values into
	 * this same object rather than swapping regions.
	 */
	private org.andengine.opengl.c.c.b textureRegion;
	/**
	 * Source of getTimerHelper(), whose frame arrays supply both the texture values and the
	 * offsets.
	 */
	private MainActivity activity;
	
	public LevelSprite(	final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,  MainActivity act) {
		super(pX, pY, pTextureRegion, act.getVertexBufferObjectManager());
		this.textureRegion = pTextureRegion;
		this.activity = act;
	}
	// stages without a level sprite in the current mode are moved off-screen
	@Override	
	public void a(final float pX, final float pY) {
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
			// Any mode other than 1 and 2 uses this six-stage table, which lists the same stages
			// as the last branch of applyLevel.
			if(stage == 0 || stage == 6 || stage == 13 || stage == 18 || stage == 23  || stage == 27 )
				super.a(pX, pY);
			else
				super.a(0, 1000);
		}
	}
	/**
	 * advanceStep only ever sets 1 or 2, so calling this with 0 is the only way to make applyLevel
	 * use its argument again in modes other than 2.
	 */
	public void setStep(int step) {
		this.step = step;
	}
	/**
	 * Changes neither the texture nor the coordinates; call applyLevel afterwards for the new
	 * stage to take effect.
	 */
	public void setStage(int stage) {
		this.stage = stage;
	}
	/**
	 * Like setStage, this takes effect only at the next applyLevel or a() call.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getStage() {
		return stage;
	}
	/**
	 * Must run after setMode, setStage and, for modes other than 2, setStep, because it reads all
	 * three; the resulting level must be within the chosen frame array.
	 */
	public void applyLevel(int level) {
		if(mode == 1){
			
			// In mode 1, step picks the level: for example, step 1 with applyLevel(5) still uses
			// level 2, which is entry [1].
			if(step == 0){
				this.level = level;
			}else if(step == 1){
				this.level = 2;

			}else if(step == 2){
				this.level = 3;
			}
			// Each stage branch reads one array entry five times. Its frame x and y go to
			// textureRegion.a, its width to textureRegion.a and k, and its height to
			// textureRegion.b and l. A stage with no branch leaves the texture unchanged.
			if(stage == 0 ){
				
				this.textureRegion.a(activity.getTimerHelper().getModeOneStage0DialFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getModeOneStage0DialFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getModeOneStage0DialFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getModeOneStage0DialFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getModeOneStage0DialFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getModeOneStage0DialFrames()[this.level-1].getFrameHeight());

			} else if(stage == 7 ){

				this.textureRegion.a(activity.getTimerHelper().getMountainboardFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getMountainboardFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getMountainboardFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getMountainboardFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getMountainboardFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getMountainboardFrames()[this.level-1].getFrameHeight());

			}else if(stage == 12 ){

				this.textureRegion.a(activity.getTimerHelper().getPlayerBodyFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getPlayerBodyFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getPlayerBodyFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getPlayerBodyFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getPlayerBodyFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getPlayerBodyFrames()[this.level-1].getFrameHeight());
				
			}else if(stage == 19 ){

				this.textureRegion.a(activity.getTimerHelper().getModeOneStage19DialFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getModeOneStage19DialFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getModeOneStage19DialFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getModeOneStage19DialFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getModeOneStage19DialFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getModeOneStage19DialFrames()[this.level-1].getFrameHeight());
				
			}else if(stage == 24 ){
				this.textureRegion.a(activity.getTimerHelper().getCandleFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getCandleFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getCandleFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getCandleFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getCandleFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getCandleFrames()[this.level-1].getFrameHeight());
				
			}

		}else if(mode == 2){
			// Mode 2 ignores step, so advanceStep has no effect here and the argument is always
			// used.
			this.level = level;
			if(stage == 1 ){
				
				this.textureRegion.a(activity.getTimerHelper().getCanLemonFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getCanLemonFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getCanLemonFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getCanLemonFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getCanLemonFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getCanLemonFrames()[this.level-1].getFrameHeight());

			} else if(stage == 6 ){

				this.textureRegion.a(activity.getTimerHelper().getFuseFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getFuseFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getFuseFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getFuseFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getFuseFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getFuseFrames()[this.level-1].getFrameHeight());

			}else if(stage == 12 ){

				this.textureRegion.a(activity.getTimerHelper().getBoneHelmetFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getBoneHelmetFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getBoneHelmetFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getBoneHelmetFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getBoneHelmetFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getBoneHelmetFrames()[this.level-1].getFrameHeight());

			}else if(stage == 16 ){

				this.textureRegion.a(activity.getTimerHelper().getBengalSprites()[this.level-1].getFrameX(), activity.getTimerHelper().getBengalSprites()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getBengalSprites()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getBengalSprites()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getBengalSprites()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getBengalSprites()[this.level-1].getFrameHeight());

			}else if(stage == 23 ){
				
				this.textureRegion.a(activity.getTimerHelper().getCanFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getCanFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getCanFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getCanFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getCanFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getCanFrames()[this.level-1].getFrameHeight());

			}

		}else {
			
			// Same step override as mode 1; for example, step 2 makes applyLevel(1) read index 2
			// of this mode's arrays.
			if(step == 0){
				this.level = level;
			}else if(step == 1){
				this.level = 2;

			}else if(step == 2){
				this.level = 3;
			}
			if(stage == 0 ){
				
				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage0DialFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage0DialFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage0DialFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getModeThreeStage0DialFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getModeThreeStage0DialFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getModeThreeStage0DialFrames()[this.level-1].getFrameHeight());

			} else if(stage == 6 ){

				this.textureRegion.a(activity.getTimerHelper().getMantleBlueFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getMantleBlueFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getMantleBlueFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getMantleBlueFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getMantleBlueFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getMantleBlueFrames()[this.level-1].getFrameHeight());

			}else if(stage == 13 ){

				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage13DialFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage13DialFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage13DialFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getModeThreeStage13DialFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getModeThreeStage13DialFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getModeThreeStage13DialFrames()[this.level-1].getFrameHeight());
				
			}else if(stage == 18 ){

				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage18DialFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage18DialFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage18DialFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getModeThreeStage18DialFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getModeThreeStage18DialFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getModeThreeStage18DialFrames()[this.level-1].getFrameHeight());
				
			}else if(stage == 23 ){
				this.textureRegion.a(activity.getTimerHelper().getMantleRedFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getMantleRedFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getMantleRedFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getMantleRedFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getMantleRedFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getMantleRedFrames()[this.level-1].getFrameHeight());
				
			}else if(stage == 27 ){
				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage27DialFrames()[this.level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage27DialFrames()[this.level-1].getFrameY());
				this.textureRegion.a(activity.getTimerHelper().getModeThreeStage27DialFrames()[this.level-1].getFrameWidth());
				this.textureRegion.b(activity.getTimerHelper().getModeThreeStage27DialFrames()[this.level-1].getFrameHeight());
				this.k(activity.getTimerHelper().getModeThreeStage27DialFrames()[this.level-1].getFrameWidth());
				this.l(activity.getTimerHelper().getModeThreeStage27DialFrames()[this.level-1].getFrameHeight());
				
			}

		}
		// Uses this.level, not the argument, so the offsets come from the same entry as the
		// texture. For a stage with no branch, both getters return 0. The resulting a(0, 0)
		// reaches the override, which substitutes (0, 1000) because such a stage is also missing
		// from that mode's table.
		a((float) getLevelWidth(this.level), (float) getLevelHeight(this.level));
		s().c(this);
	}
	public int getMode() {
		return mode;
	}
	/**
	 * Uses its own level argument rather than this.level, so step does not apply unless the caller
	 * passes this.level. It returns the entry's getOffsetX, not its frame width, from the same
	 * array applyLevel would pick for the current mode and stage.
	 */
	public int getLevelWidth(int level ) {
		if(mode == 1){
			if(stage == 0 ){
				return activity.getTimerHelper().getModeOneStage0DialFrames()[level-1].getOffsetX();
			} else if(stage == 7 ){
				return activity.getTimerHelper().getMountainboardFrames()[level-1].getOffsetX();
			}else if(stage == 12 ){
				return activity.getTimerHelper().getPlayerBodyFrames()[level-1].getOffsetX();
			}else if(stage == 19 ){
				return activity.getTimerHelper().getModeOneStage19DialFrames()[level-1].getOffsetX();
			}else if(stage == 24 ){
				return activity.getTimerHelper().getCandleFrames()[level-1].getOffsetX();
			}

		}else if(mode == 2){
			if(stage == 1 ){
				return activity.getTimerHelper().getCanLemonFrames()[level-1].getOffsetX();
			} else if(stage == 6 ){
				return activity.getTimerHelper().getFuseFrames()[level-1].getOffsetX();
			}else if(stage == 12 ){
				return activity.getTimerHelper().getBoneHelmetFrames()[level-1].getOffsetX();
			}else if(stage == 16 ){
				return activity.getTimerHelper().getBengalSprites()[level-1].getOffsetX();
			}else if(stage == 23 ){
				return activity.getTimerHelper().getCanFrames()[level-1].getOffsetX();
			}

		}else {
			if(stage == 0 ){
				return activity.getTimerHelper().getModeThreeStage0DialFrames()[level-1].getOffsetX();
			} else if(stage == 6 ){
				return activity.getTimerHelper().getMantleBlueFrames()[level-1].getOffsetX();
			}else if(stage == 13 ){
				return activity.getTimerHelper().getModeThreeStage13DialFrames()[level-1].getOffsetX();
			}else if(stage == 18 ){
				return activity.getTimerHelper().getModeThreeStage18DialFrames()[level-1].getOffsetX();
			}else if(stage == 23 ){
				return activity.getTimerHelper().getMantleRedFrames()[level-1].getOffsetX();
			}else if(stage == 27 ){
				return activity.getTimerHelper().getModeThreeStage27DialFrames()[level-1].getOffsetX();
			}

		}
		// Reached for a stage with no array in the current mode, for example stage 7 in mode 2.
		return 0;
	}	
	/**
	 * Mirrors getLevelWidth with getOffsetY. Both must list the same stages per mode as applyLevel
	 * and a(), or the coordinates and the texture would come from different arrays.
	 */
	public int getLevelHeight(int level ) {
		if(mode == 1){
			if(stage == 0 ){
				return activity.getTimerHelper().getModeOneStage0DialFrames()[level-1].getOffsetY();
			} else if(stage == 7 ){
				return activity.getTimerHelper().getMountainboardFrames()[level-1].getOffsetY();
			}else if(stage == 12 ){
				return activity.getTimerHelper().getPlayerBodyFrames()[level-1].getOffsetY();
			}else if(stage == 19 ){
				return activity.getTimerHelper().getModeOneStage19DialFrames()[level-1].getOffsetY();
			}else if(stage == 24 ){
				return activity.getTimerHelper().getCandleFrames()[level-1].getOffsetY();
			}

		}else if(mode == 2){
			if(stage == 1 ){
				return activity.getTimerHelper().getCanLemonFrames()[level-1].getOffsetY();
			} else if(stage == 6 ){
				return activity.getTimerHelper().getFuseFrames()[level-1].getOffsetY();
			}else if(stage == 12 ){
				return activity.getTimerHelper().getBoneHelmetFrames()[level-1].getOffsetY();
			}else if(stage == 16 ){
				return activity.getTimerHelper().getBengalSprites()[level-1].getOffsetY();
			}else if(stage == 23 ){
				return activity.getTimerHelper().getCanFrames()[level-1].getOffsetY();
			}

		}else {
			if(stage == 0 ){
				return activity.getTimerHelper().getModeThreeStage0DialFrames()[level-1].getOffsetY();
			} else if(stage == 6 ){
				return activity.getTimerHelper().getMantleBlueFrames()[level-1].getOffsetY();
			}else if(stage == 13 ){
				return activity.getTimerHelper().getModeThreeStage13DialFrames()[level-1].getOffsetY();
			}else if(stage == 18 ){
				return activity.getTimerHelper().getModeThreeStage18DialFrames()[level-1].getOffsetY();
			}else if(stage == 23 ){
				return activity.getTimerHelper().getMantleRedFrames()[level-1].getOffsetY();
			}else if(stage == 27 ){
				return activity.getTimerHelper().getModeThreeStage27DialFrames()[level-1].getOffsetY();
			}

		}
		// Same fallback as getLevelWidth, so an unlisted stage yields the pair (0, 0).
		return 0;
	}
	/**
	 * Trace with nbrLevels 3. Calls one to three move tick from 0 to 3. The fourth call sees 3,
	 * sets step 1 and tick 4. Two more calls reach 6, and the seventh sets step 2 and resets tick
	 * to 0. The cycle then repeats, so step alternates between 1 and 2 and never returns to 0 by
	 * itself.
	 */
	public void advanceStep(int nbrLevels) {
		// Uses equality, not a range, so tick must land exactly on nbrLevels or on twice it for
		// step to change.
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
