/*
 * A menu entry with three frames per mode. setLevelIndex copies the chosen frame from one of three
 * timer-helper tables into the shared texture region and this sprite's size, then re-passes a()
 * with getTargetScore() for that frame as the second value. advanceOutcome calls d() on one of
 * three activity objects chosen by mode when sound effects are enabled, then starts FrameCycleB to
 * step frames 1 to 3. applyScale and applyScaleY grow with one upgrade level per mode. The
 * remaining overrides return constants: time limit 450, locked, bonus and not clickable.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;

import org.andengine.opengl.c.c.b;

public class MenuEntryB extends AbstractLevelSprite {
	

	/**
	 * 1-based frame index. It is 0 until setLevelIndex first runs, which sends getTargetScore to
	 * its last branch.
	 */
	private int currentTarget = 0;

	private MainActivity ms;
	
	private b texture;
	
	/**
	 * 1 and 2 select tables 1 and 2; any other value selects table 3 here, in getTargetScore and
	 * in applyScale.
	 */
	private int mode = 1;
	private boolean mActive = true;
	
	/**
	 * One Runnable, shared by every thread that advanceOutcome starts.
	 */
	private Runnable target = new FrameCycleB(this);
	
	public MenuEntryB(float pX, float pY, b pTextureRegion, MainActivity ms) {
		super(pX, pY, pTextureRegion, ms);
		
		this.ms = ms;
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
			
		
			texture.a(ms
					.getTimerHelper().getEntryBFrames1()[currentTarget - 1]
					.getFrameX(), ms.getTimerHelper()
					.getEntryBFrames1()[currentTarget - 1].getFrameY());
			h(ms.getTimerHelper()
							.getEntryBFrames1()[currentTarget - 1].getFrameWidth(),
					ms.getTimerHelper()
							.getEntryBFrames1()[currentTarget - 1].getFrameHeight());
			
			texture
			.a(ms
					.getTimerHelper()
					.getEntryBFrames1()[currentTarget - 1].getFrameWidth());
			
			texture
			.b(ms
					.getTimerHelper()
					.getEntryBFrames1()[currentTarget - 1].getFrameHeight());
			// Keeps the current first value; mode 1 with index 2 gives 253 as the second.
			a(a(), getTargetScore());
			
		} else if (mode == 2) {
			
		
			
			texture.a(ms
					.getTimerHelper().getEntryBFrames2()[currentTarget - 1]
					.getFrameX(), ms.getTimerHelper()
					.getEntryBFrames2()[currentTarget - 1].getFrameY());
			h(ms.getTimerHelper()
							.getEntryBFrames2()[currentTarget - 1].getFrameWidth(),
					ms.getTimerHelper()
							.getEntryBFrames2()[currentTarget - 1].getFrameHeight());
			
			texture
			.a(ms
					.getTimerHelper()
					.getEntryBFrames2()[currentTarget - 1].getFrameWidth());
			
			texture
			.b(ms
					.getTimerHelper()
					.getEntryBFrames2()[currentTarget - 1].getFrameHeight());
			
			
			a(a(), getTargetScore());
			
			
		} else {
			
			
			texture.a(ms
					.getTimerHelper().getEntryBFrames3()[currentTarget - 1]
					.getFrameX(), ms.getTimerHelper()
					.getEntryBFrames3()[currentTarget - 1].getFrameY());
			h(ms.getTimerHelper()
							.getEntryBFrames3()[currentTarget - 1].getFrameWidth(),
					ms.getTimerHelper()
							.getEntryBFrames3()[currentTarget - 1].getFrameHeight());
			
			texture
			.a(ms
					.getTimerHelper()
					.getEntryBFrames3()[currentTarget - 1].getFrameWidth());
			
			texture
			.b(ms
					.getTimerHelper()
					.getEntryBFrames3()[currentTarget - 1].getFrameHeight());
			a(a(), getTargetScore());
		}
		
		
		
		s().c(this);
		
    }
	
	@Override
	public void advanceOutcome(MainActivity activity) {
		
		if (true == true) {


			// Each call needs getSoundFxEnabled to be true. A mode outside 1 to 3 calls none of
			// them, but the frame cycle still starts.
			if(activity.getSoundFxEnabled()== true && mode ==1)	activity.getLivesLabel().d();
			
			if(activity.getSoundFxEnabled()== true && mode ==2) activity.getDummyIconN().d();
			
			if(activity.getSoundFxEnabled()== true && mode ==3) activity.getModeThreeSound().d();
			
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
	
	
	
	@Override
	public float applyScale(float scaleC) {
		
		

		ms.setScrolling(false);
		
		// Uses one upgrade entry per mode, A[15], B[18] or C[24], times 4 plus scaleC plus 50, so
		// level 3 with scaleC 10 gives 72. Each array must reach its index. Scrolling is cleared
		// first.
		if(mode==1) return ms.getUpgradeLevelsA()[15] * 4 + scaleC + 50f;
		else if(mode==2) return ms.getUpgradeLevelsB()[18] * 4 + scaleC + 50f;
		else return ms.getUpgradeLevelsC()[24] * 4 + scaleC + 50f;
	}
	
	@Override
	public float applyScaleY(float scaleC) {
		// Same entry with 120 in place of 50, so level 3 with scaleC 10 gives 142.
		if(mode==1) return ms.getUpgradeLevelsA()[15] * 4 + scaleC + 120f;
		else if(mode==2) return ms.getUpgradeLevelsB()[18] * 4 + scaleC + 120f;
		else return ms.getUpgradeLevelsC()[24] * 4 + scaleC + 120f;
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
	 * Mode 1 gives 245, 253 and 261 for indices 1, 2 and 3; mode 2 gives 249, 259 and 265; other
	 * modes give 230, 258 and 284. Index 0, or any index above 2, takes the third value.
	 */
	@Override
	public int getTargetScore() {
		
		if (mode == 1) {
			
				if (currentTarget == 1) {
					return 245;
				} else if (currentTarget == 2) {
					return 253;
				} else {
					return 261;
				}
			
			
		} else if (mode == 2) {
			
				if (currentTarget == 1) {
					return 249;
				} else if (currentTarget == 2) {
					return 259;
				} else {
					return 265;
				}
			
			
		} else {
			
					
					if (currentTarget == 1) {
						return 230;
					} 
					else if (currentTarget == 2) {
						return 258;
					} 
					else {
						return 284;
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
