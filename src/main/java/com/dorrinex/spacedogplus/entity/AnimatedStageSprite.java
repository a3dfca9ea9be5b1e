/*
 * Shows a three-frame animation for a few stages only: stage 5 or 15 when phase is not 2, and
 * stage 10 when phase is 2. Any other stage is sent to (0, 1000) by setPosition. setLevelIndex
 * reads one frame from the activity's timer-helper arrays, passes its coordinates and size to the
 * region and to k and l, and then repositions through the filtered setPosition, using
 * getTargetScore as the second coordinate. advanceOutcome plays frames 1 to 3 on a background
 * thread through AnimationRunner. Phase and stage both choose the frame array, so setMode and
 * setStars must be called before frames are loaded.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;

public class AnimatedStageSprite extends AbstractLevelSprite {
	
	/**
	 * Stage number stored by setStars; setPosition, setLevelIndex and getTargetScore all branch on
	 * it.
	 */
	private int stage = 1;
	/**
	 * Read only by getTargetScore, where 1 and 2 pick other coordinates and any other value takes
	 * the last branch.
	 */
	private int variant = 0;
	/**
	 * Set by setMode. Only 2 selects the stage-10 frames; every other value, 3 included, takes the
	 * stage 5 and 15 path.
	 */
	private int phase = 1;
	private MainActivity activity;
	private org.andengine.opengl.c.c.b textureRegion;
	private boolean active = true;
	/**
	 * One runnable is built per sprite and shared by every thread that advanceOutcome starts.
	 */
	private Runnable animationRunner = new AnimationRunner(this);

	public AnimatedStageSprite(float levelX, float levelY,
			org.andengine.opengl.c.c.b levelRegion, MainActivity pMainActivity) {
		super(levelX, levelY, levelRegion, pMainActivity);
		activity = pMainActivity;
		textureRegion = levelRegion;
	}
	
	@Override
	public void setPosition(float levelX, float levelY) {
		// stages without this animation are moved off-screen
		if (this.phase == 2) {
			if (this.stage == 10) {
				super.setPosition(levelX, levelY);
			}
			else {
				super.setPosition(0, 1000);
			}
		}
		else if (this.stage == 5 || this.stage == 15) {
			super.setPosition(levelX, levelY);
		}
		else {
			super.setPosition(0, 1000);
		}
	}
	
	@Override
	public void setLevelIndex(int levelIndex) {	    

		// levelIndex is 1-based because each array is read at levelIndex - 1. AnimationRunner's 1
		// to 3 pick the first three entries, and 0 would index -1 and throw.
		if (this.phase == 2) {
			if (this.stage == 10) {
				// All five calls in a branch read the same array entry: X and Y go to the region's
				// a, width to a, height to b, and width and height again to k and l.
				textureRegion.a(activity.getTimerHelper().getModeTwoStage10Frames()[levelIndex - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage10Frames()[levelIndex - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeTwoStage10Frames()[levelIndex - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeTwoStage10Frames()[levelIndex - 1].getFrameHeight());
				k(activity.getTimerHelper().getModeTwoStage10Frames()[levelIndex - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage10Frames()[levelIndex - 1].getFrameHeight());		
				// Goes through the overridden setPosition, so the stage filter applies again; the
				// second coordinate is fixed, e.g. 284 for stage 5 with variant 0.
				this.setPosition(a(), getTargetScore());
			}			
		}		
		else {
			if (this.stage == 5) {
				textureRegion.a(activity.getTimerHelper().getStage5Frames()[levelIndex - 1].getFrameX(), activity.getTimerHelper().getStage5Frames()[levelIndex - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getStage5Frames()[levelIndex - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getStage5Frames()[levelIndex - 1].getFrameHeight());
				k(activity.getTimerHelper().getStage5Frames()[levelIndex - 1].getFrameWidth());
				l(activity.getTimerHelper().getStage5Frames()[levelIndex - 1].getFrameHeight());		
				this.setPosition(a(), getTargetScore());
			}
			else if (this.stage == 15) {
				textureRegion.a(activity.getTimerHelper().getStage15Frames()[levelIndex - 1].getFrameX(), activity.getTimerHelper().getStage15Frames()[levelIndex - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getStage15Frames()[levelIndex - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getStage15Frames()[levelIndex - 1].getFrameHeight());
				k(activity.getTimerHelper().getStage15Frames()[levelIndex - 1].getFrameWidth());
				l(activity.getTimerHelper().getStage15Frames()[levelIndex - 1].getFrameHeight());		
				this.setPosition(a(), getTargetScore());
			}
		}		
		// Reached for every stage, including stages whose frame no branch above changed.
		s().c(this);
	}

	@Override
	public void advanceOutcome(MainActivity pMainActivity) {
		// Each call starts a new thread, so two calls close together run two frame sequences at
		// the same time on the shared runnable.
		new Thread(animationRunner).start();
		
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
		// The scale flag is cleared on every call, whatever the phase.
		activity.setScaleFlag(false);
		// Adds 4 per upgrade level plus 50, with the array and slot chosen by phase: phase 1 reads
		// A[15], phase 2 reads B[18], any other phase reads C[24]. For example, phase 1 with level
		// 2 gives x + 8 + 50 = x + 58.
		return (this.phase == 1) ? x + 4*(activity.getUpgradeLevelsA()[15])+50 : (this.phase == 2) ? x + 4*(activity.getUpgradeLevelsB()[18])+50 : x + 4*(activity.getUpgradeLevelsC()[24])+50;
	}
	
	@Override
	public float applyScaleY(float y) {
		// Uses the same slot choice as applyScale but adds 120 and leaves the scale flag alone, so
		// level 2 gives y + 128.
		return (this.phase == 1) ? y + 4*(activity.getUpgradeLevelsA()[15])+120 : (this.phase == 2) ? y + 4*(activity.getUpgradeLevelsB()[18])+120 : y + 4*(activity.getUpgradeLevelsC()[24])+120;
	}

	@Override
	public void setStars(int stage) {
		// Stores the stage number that drives the frame and position choice.
		this.stage = stage;
	}		

	@Override
	public int getTargetScore() {
		// Gives the second coordinate used by setLevelIndex. With variant 0, phase 2 gives 278,
		// stage 5 gives 284 and any other stage gives 298.
		int temp = 280;
		if (this.phase == 2) {
			if (this.variant == 1 || this.variant == 2) {
				temp = 280;
			}
			else {
				temp = 278;
			}
		}
		else {
			if (this.stage == 5) {
				if (this.variant == 1) {
					temp = 292;
				}
				else if (this.variant == 2) {
					temp = 314;
				}
				else {
					temp = 284;
				}
			}		
			else {
				if (this.variant == 1) {
					temp = 248;
				}
				else if (this.variant == 2) {
					temp = 256;
				}
				else {
					temp = 298;
				}
			}
		}
		return temp;		
	}

	/**
	 * Fixed answers: not locked, a bonus entry, a time limit of 450 and not clickable.
	 */
	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public boolean isBonus() {
		return true;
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
