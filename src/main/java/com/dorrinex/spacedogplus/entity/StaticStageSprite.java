/*
 * Shows one fixed frame per phase, chosen as 1, 2 or anything else for the third frame.
 * setLevelIndex passes that frame's coordinates and size to the region and to h, then places the
 * sprite at a fixed second coordinate for that phase. The other overrides return constants or
 * upgrade-based offsets, while advanceOutcome and setStars do nothing.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;

public class StaticStageSprite extends AbstractLevelSprite {

	private MainActivity activity;
	private org.andengine.opengl.c.c.b textureRegion;
	private boolean active = true;
	/**
	 * Set by setMode; values other than 1 and 2 fall through to the third frame.
	 */
	private int phase = 1;

	public StaticStageSprite(float levelX, float levelY,
			org.andengine.opengl.c.c.b levelRegion, MainActivity pMainActivity) {
		super(levelX, levelY, levelRegion, pMainActivity);		
		activity = pMainActivity;
		textureRegion = levelRegion;
	}
	
	@Override
	public void setLevelIndex(int levelIndex) {		

		// The argument plays no part in choosing the frame. Only phase does, and it also sets the
		// second coordinate to 135, 253 or 288.
		if (this.phase == 1) {
			textureRegion.a(activity.getTimerHelper().getModeOneStaticFrame().getFrameX(), activity.getTimerHelper().getModeOneStaticFrame().getFrameY());
			// Frame width and height go together to h before the region receives them separately
			// through a and b.
			h(activity.getTimerHelper().getModeOneStaticFrame().getFrameWidth(), activity.getTimerHelper().getModeOneStaticFrame().getFrameHeight());
			textureRegion.a(activity.getTimerHelper().getModeOneStaticFrame().getFrameWidth());
			textureRegion.b(activity.getTimerHelper().getModeOneStaticFrame().getFrameHeight());
			setPosition(a(), 135);
		}
		else if (this.phase == 2) {
			textureRegion.a(activity.getTimerHelper().getModeTwoStaticFrame().getFrameX(), activity.getTimerHelper().getModeTwoStaticFrame().getFrameY());
			h(activity.getTimerHelper().getModeTwoStaticFrame().getFrameWidth(), activity.getTimerHelper().getModeTwoStaticFrame().getFrameHeight());
			textureRegion.a(activity.getTimerHelper().getModeTwoStaticFrame().getFrameWidth());
			textureRegion.b(activity.getTimerHelper().getModeTwoStaticFrame().getFrameHeight());
			setPosition(a(), 253);
		}
		else {
			textureRegion.a(activity.getTimerHelper().getModeThreeStaticFrame().getFrameX(), activity.getTimerHelper().getModeThreeStaticFrame().getFrameY());
			h(activity.getTimerHelper().getModeThreeStaticFrame().getFrameWidth(), activity.getTimerHelper().getModeThreeStaticFrame().getFrameHeight());
			textureRegion.a(activity.getTimerHelper().getModeThreeStaticFrame().getFrameWidth());
			textureRegion.b(activity.getTimerHelper().getModeThreeStaticFrame().getFrameHeight());
			setPosition(a(), 288);
		}		

		s().c(this);
	}

	@Override
	public void advanceOutcome(MainActivity pMainActivity) {
		
	}

	@Override
	public void setMode(int mode) {
		this.phase = mode;		
	}
	
	@Override
	public int getMode() {
		return this.phase;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
		
	}

	@Override
	public boolean isActive() {
		return this.active;
	}

	@Override
	public float applyScale(float x) {
		activity.setScaleFlag(false);
		// Adds 3 per level of getUpgradeLevelsA()[5] plus 50 in every phase, so level 4 gives x +
		// 62.
		return x + 3*(activity.getUpgradeLevelsA()[5])+50;
	}
	
	@Override
	public float applyScaleY(float y) {
		// Uses the same slot and formula as applyScale, so both axes get the same shift, but the
		// scale flag is not touched.
		return y + 3*(activity.getUpgradeLevelsA()[5])+50;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public boolean isBonus() {
		return false;
	}

	@Override
	public void setStars(int stage) {
		
	}
	
	@Override
	public int getTargetScore() {
		// Returns 135 for phase 1, 253 for phase 2 and 91 for any other phase.
		return (this.phase == 1) ? 135 : (this.phase == 2) ? 253 : 91;		
	}	

	@Override
	public int getTimeLimit() {
		return 450;
	}

	@Override
	public boolean isClickable() {
		return false;
	}
}
