/*
 * A menu entry with three frames per mode. setLevelIndex copies the chosen frame from one of three
 * timer-helper tables into the shared texture region and this sprite's size, then re-passes a()
 * with getTargetScore() for that frame as the second value. advanceOutcome sets the bonus flag,
 * calls d() on the level label and starts FrameCycleA, which calls setLevelIndex with 1, 2 and 3
 * at 100 ms intervals. The remaining overrides return constants: time limit 450, locked, bonus and
 * not clickable.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;

import org.andengine.opengl.c.c.b;

public class MenuEntryA extends AbstractLevelSprite {
	
	/**
	 * 1-based frame index. It is still 0 before the first setLevelIndex, when getTargetScore falls
	 * to its last branch for the mode.
	 */
	private int currentTarget = 0;

	private MainActivity ml;
	
	private b texture;
	
	/**
	 * 1 and 2 select tables 1 and 2; any other value selects table 3, in both setLevelIndex and
	 * getTargetScore.
	 */
	private int mode = 1;
	private boolean mActive = true;
	
	/**
	 * One Runnable, shared by every thread that advanceOutcome starts.
	 */
	private Runnable target = new FrameCycleA(this);
	
	public MenuEntryA(float pX, float pY, b pTextureRegion, MainActivity ml) {
		super(pX, pY, pTextureRegion, ml);
		
		this.ml = ml;
		this.texture = pTextureRegion;
	}

	@Override
	public void a(float posX, float posY) {
		
		super.a(posX, posY);
		
	}

	@Override
	public void setLevelIndex(int levelIndex) {
		// Stored first because getTargetScore below reads it. An index of 0, or one past the table
		// length, throws ArrayIndexOutOfBoundsException.
		currentTarget = levelIndex;
		
		if (mode == 1) {
			
		
			texture.a(ml
					.getTimerHelper().getEntryAFrames1()[currentTarget - 1]
					.getFrameX(), ml.getTimerHelper()
					.getEntryAFrames1()[currentTarget - 1].getFrameY());
			
			h(ml.getTimerHelper()
							.getEntryAFrames1()[currentTarget - 1].getFrameWidth(),
					ml.getTimerHelper()
							.getEntryAFrames1()[currentTarget - 1].getFrameHeight());
			
			texture.a(ml
					.getTimerHelper()
					.getEntryAFrames1()[currentTarget - 1].getFrameWidth());
			
			texture.b(ml
					.getTimerHelper()
					.getEntryAFrames1()[currentTarget - 1].getFrameHeight());
			
			// Keeps the current first value; mode 1 with index 2 gives 254 as the second.
			a(a(), getTargetScore());
			
		} else if (mode == 2) {
			
		
			
			texture.a(ml
					.getTimerHelper().getEntryAFrames2()[currentTarget - 1]
					.getFrameX(), ml.getTimerHelper()
					.getEntryAFrames2()[currentTarget - 1].getFrameY());
			
			h(ml.getTimerHelper()
							.getEntryAFrames2()[currentTarget - 1].getFrameWidth(),
					ml.getTimerHelper()
							.getEntryAFrames2()[currentTarget - 1].getFrameHeight());
			
			texture.a(ml
					.getTimerHelper()
					.getEntryAFrames2()[currentTarget - 1].getFrameWidth());
			
			texture.b(ml
					.getTimerHelper()
					.getEntryAFrames2()[currentTarget - 1].getFrameHeight());
			
			
			
			a(a(), getTargetScore());
			
			
		} else {
			
			
			texture.a(ml
					.getTimerHelper().getEntryAFrames3()[currentTarget - 1]
					.getFrameX(), ml.getTimerHelper()
					.getEntryAFrames3()[currentTarget - 1].getFrameY());
			h(ml.getTimerHelper()
							.getEntryAFrames3()[currentTarget - 1].getFrameWidth(),
					ml.getTimerHelper()
							.getEntryAFrames3()[currentTarget - 1].getFrameHeight());
			texture.a(ml
					.getTimerHelper()
					.getEntryAFrames3()[currentTarget - 1].getFrameWidth());
			texture.b(ml
					.getTimerHelper()
					.getEntryAFrames3()[currentTarget - 1].getFrameHeight());
			a(a(), getTargetScore());
		}
		
		
		
		s().c(this);
		
    }
	
	@Override
	public void advanceOutcome(MainActivity activity) {
		
		if (true == true) {

			activity.setBonusActive(true);

		
			activity.getLevelLabel().d();
			new Thread(target).start();
			
			
					
		}
		
	}
	
	
	
	@Override
	public void setMode(int eMode) {
		mode = eMode;
		
	}
	
	@Override
	public void setActive(boolean pActive) {
		mActive = pActive;
		
	}
	
	@Override
	public boolean isActive() {
		return mActive;
	}
	
	@Override
	public void setStars(int i) {
		
	}
	
	
	
	/**
	 * Also clears scrolling on the activity on each call; an input of 10 returns 40, and
	 * applyScaleY returns 70 for the same input.
	 */
	@Override
	public float applyScale(float scaleJ) {
		
		ml.setScrolling(false);
		
		return 30f + scaleJ;
	}
	
	@Override
	public float applyScaleY(float scaleJ) {
		return 60f + scaleJ;
	}
	
	@Override
	public int getTimeLimit() {
		
		return 450;
		
	}

	@Override
	public boolean isLocked() {
		
		return true;
		
	}
	
	/**
	 * Mode 1 gives 244, 254 and 260 for indices 1, 2 and 3; mode 2 adds 1 to each; other modes
	 * give 238, 246 and 256. Any index other than 1 or 2, including 0, takes the third value.
	 */
	@Override
	public int getTargetScore() {
		
		if (mode == 1) {
			
				if (currentTarget == 1) {
					return 244;
				} else if (currentTarget == 2) {
					return 254;
				} else {
					return 260;
				}
			
			
		} else if (mode == 2) {
			
				if (currentTarget == 1) {
					return 245;
				} else if (currentTarget == 2) {
					return 255;
				} else {
					return 261;
				}
			
			
		} else {
			
				if (currentTarget == 1) {
					return 238;
				} else if (currentTarget == 2) {
					return 246;
				} else {
					return 256;
				}
			
			
		}
		
	}
	
	
	
	@Override
	public int getMode() {
		return mode;
	}
	
	@Override
	public boolean isBonus() {
		
		
		
		return true;
	}
	
	@Override
	public boolean isClickable() {
		
		return false;
	}

}
