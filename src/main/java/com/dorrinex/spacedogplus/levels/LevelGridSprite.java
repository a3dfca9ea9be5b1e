/*
 * Displays a grid overlay whose frame depends on mode, stage and a level number, with each mode
 * and stage pair reading its own frame array from the activity's timer helper. Only certain stages
 * have a grid in each mode, and setPosition sends the rest to (0, 1000). loadLevel works out the
 * level from its argument, the bonus value and, for mode 3 stage 25, the group. It then passes
 * that frame's coordinates and size to the region and to k and l, and moves to the frame's offsets
 * through getWidth and getHeight. advanceTwo and advanceThree count calls in step and raise bonus
 * at fixed multiples, which changes what later loadLevel calls show.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class LevelGridSprite extends BoundarySprite {

	/**
	 * Stage number set by setStage; it selects both the frame array and whether the grid is placed
	 * or sent away.
	 */
	private int stage = 1;
	/**
	 * The 1-based frame number worked out by the last loadLevel; it keeps its old value when bonus
	 * matches no branch there.
	 */
	private int level = 0;
	/**
	 * Call counter shared by advanceTwo and advanceThree; each resets it to 0 at its last
	 * threshold.
	 */
	private int step = 0;
	/**
	 * 0 means loadLevel uses its argument; 1 to 3 map to fixed frames per mode. Set by setBonus or
	 * the advance methods, and neither advance method ever sets it back to 0, so once a threshold
	 * is hit the fixed frame stays until setBonus(0).
	 */
	private int bonus = 0;
	/**
	 * Only mode 3 stage 25 reads this; a nonzero value replaces the level number there.
	 */
	private int group = 0;
	private org.andengine.opengl.c.c.b textureRegion;
	private MainActivity activity;
	/**
	 * 1 and 2 select their own stage lists; any other value uses the third list.
	 */
	private int mode = 1;
	
	public LevelGridSprite(float levelX, float levelY,
			org.andengine.opengl.c.c.b levelRegion, MainActivity pMainActivity) {
		super(levelX, levelY, levelRegion, pMainActivity.getVertexBufferObjectManager());
		textureRegion = levelRegion;
		activity = pMainActivity;
	}
	
	@Override
	public void setPosition(float levelX, float levelY) {	
		// stages without a grid in the current mode are moved off-screen
		if (this.mode == 1) {
			// Mode 1 places the grid for twelve stages. These lists match the stage branches in
			// loadLevel, getWidth and getHeight, so a new grid stage has to be added in all four
			// places.
			if (this.stage == 2 || this.stage == 6 || this.stage == 10 || this.stage == 14 || this.stage == 16 || this.stage == 21 || this.stage == 22 || this.stage == 28 || this.stage == 30 || this.stage == 32 || this.stage == 33 || this.stage == 34) {
				super.setPosition(levelX, levelY);
			}
			else {
				super.setPosition(0, 1000);
			}
		}
		else if (this.mode == 2) {
			// Mode 2 has six grid stages.
			if (this.stage == 3 || this.stage == 7 || this.stage == 13 || this.stage == 17 || this.stage == 20 || this.stage == 27) {
				super.setPosition(levelX, levelY);
			}
			else {
				super.setPosition(0, 1000);
			}
		}
		else {
			// Any other mode has five grid stages; 3, 7 and 17 are shared with mode 2 but read
			// different frame arrays.
			if (this.stage == 3 || this.stage == 7 || this.stage == 12 || this.stage == 17 || this.stage == 25) {
				super.setPosition(levelX, levelY);
			}
			else {
				super.setPosition(0, 1000);
			}
		}
	}

	/**
	 * Takes effect on the next loadLevel; the frame shown now does not change.
	 */
	public void setBonus(int type) {
		this.bonus = type;
	}
	
	public void setStage(int stageId) {
		this.stage = stageId;
	}
	
	/**
	 * The current frame and position stay until the next loadLevel or setPosition.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public int getStage() {
		return this.stage;
	}
	
	/**
	 * id is 1-based, because the chosen level is read at level - 1 in every array.
	 */
	public void loadLevel(int id) {
		
	    if (this.mode == 1) {
	    	// In mode 1, bonus 0 uses id, 1 shows frame 3 and 2 shows frame 4. Bonus 3, which
	    	// advanceThree can set, matches none of these and keeps the level from the previous
	    	// call.
	    	if (this.bonus == 0) {
	    		level = id;
	    	}
	    	else if (this.bonus == 1) {
	    		level = 3;		
	    	}
	    	else if (this.bonus == 2) {
	    		level = 4;		
	    	}
	    	// A stage with no branch here leaves the region untouched but still reaches the
	    	// position step below.
	    	if (this.stage == 2) {
	    		// With bonus 1 this reads getModeOneStage2GridFrames()[2], the third entry,
	    		// whatever id was passed.
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage2GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage2GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage2GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage2GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage2GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage2GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 6) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage6GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage6GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage6GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage6GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage6GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage6GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 10) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage10GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage10GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage10GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage10GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage10GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage10GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 14) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage14GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage14GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage14GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage14GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage14GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage14GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 16) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage16GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage16GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage16GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage16GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage16GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage16GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 21) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage21GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage21GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage21GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage21GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage21GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage21GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 22) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage22GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage22GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage22GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage22GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage22GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage22GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 28) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage28GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage28GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage28GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage28GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage28GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage28GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 30) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage30GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage30GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage30GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage30GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage30GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage30GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 32) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage32GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage32GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage32GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage32GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage32GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage32GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 33) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage33GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage33GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage33GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage33GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage33GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage33GridFrames()[level - 1].getFrameHeight());
	    	}
	    	else if (this.stage == 34) {
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage34GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeOneStage34GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeOneStage34GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeOneStage34GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeOneStage34GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeOneStage34GridFrames()[level - 1].getFrameHeight());
	    	}	    	
	    }
	    else if (this.mode == 2) {
	    	// Mode 2 does not read bonus at all and uses id directly.
	    	level = id;
	    	if (this.stage == 3) {
	    		textureRegion.a(activity.getTimerHelper().getModeTwoStage3GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage3GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeTwoStage3GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeTwoStage3GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeTwoStage3GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage3GridFrames()[level - 1].getFrameHeight());
			}
	    	else if (this.stage == 7) {
	    		textureRegion.a(activity.getTimerHelper().getModeTwoStage7GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage7GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeTwoStage7GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeTwoStage7GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeTwoStage7GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage7GridFrames()[level - 1].getFrameHeight());
			}
	    	else if (this.stage == 13) {
	    		textureRegion.a(activity.getTimerHelper().getModeTwoStage13GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage13GridFrames()[level - 1].getFrameY());
	    		textureRegion.a(activity.getTimerHelper().getModeTwoStage13GridFrames()[level - 1].getFrameWidth());
	    		textureRegion.b(activity.getTimerHelper().getModeTwoStage13GridFrames()[level - 1].getFrameHeight());
	    		k(activity.getTimerHelper().getModeTwoStage13GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage13GridFrames()[level - 1].getFrameHeight());
			}
			else if (this.stage == 17) {
				textureRegion.a(activity.getTimerHelper().getModeTwoStage17GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage17GridFrames()[level - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeTwoStage17GridFrames()[level - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeTwoStage17GridFrames()[level - 1].getFrameHeight());
				k(activity.getTimerHelper().getModeTwoStage17GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage17GridFrames()[level - 1].getFrameHeight());
			}	
			else if (this.stage == 20) {
				textureRegion.a(activity.getTimerHelper().getModeTwoStage20GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage20GridFrames()[level - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeTwoStage20GridFrames()[level - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeTwoStage20GridFrames()[level - 1].getFrameHeight());
				k(activity.getTimerHelper().getModeTwoStage20GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage20GridFrames()[level - 1].getFrameHeight());
			}	
			else if (this.stage == 27) {
				textureRegion.a(activity.getTimerHelper().getModeTwoStage27GridFrames()[level - 1].getFrameX(), activity.getTimerHelper().getModeTwoStage27GridFrames()[level - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeTwoStage27GridFrames()[level - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeTwoStage27GridFrames()[level - 1].getFrameHeight());
				k(activity.getTimerHelper().getModeTwoStage27GridFrames()[level - 1].getFrameWidth());
				l(activity.getTimerHelper().getModeTwoStage27GridFrames()[level - 1].getFrameHeight());
			}	
		}
		else {
			// In the third mode, bonus 0 uses id and 1, 2 and 3 show frames 1, 2 and 3. For
			// example, bonus 2 with id 5 shows frame 2.
			if (this.bonus == 0) {
	    		level = id;
	    	}
	    	else if (this.bonus == 1) {
	    		level = 1;		
	    	}
	    	else if (this.bonus == 2) {
	    		level = 2;		
	    	}
	    	else if (this.bonus == 3) {
	    		level = 3;		
	    	}
			if (this.stage == 3) {
				textureRegion.a(activity.getTimerHelper().getModeThreeStage3GridFrames()[level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage3GridFrames()[level-1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeThreeStage3GridFrames()[level-1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeThreeStage3GridFrames()[level-1].getFrameHeight());
				k(activity.getTimerHelper().getModeThreeStage3GridFrames()[level-1].getFrameWidth());
				l(activity.getTimerHelper().getModeThreeStage3GridFrames()[level-1].getFrameHeight());
			}	
			else if (this.stage == 7) {
				textureRegion.a(activity.getTimerHelper().getModeThreeStage7GridFrames()[level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage7GridFrames()[level-1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeThreeStage7GridFrames()[level-1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeThreeStage7GridFrames()[level-1].getFrameHeight());
				k(activity.getTimerHelper().getModeThreeStage7GridFrames()[level-1].getFrameWidth());
				l(activity.getTimerHelper().getModeThreeStage7GridFrames()[level-1].getFrameHeight());
			}	
			else if (this.stage == 12) {
				textureRegion.a(activity.getTimerHelper().getModeThreeStage12GridFrames()[level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage12GridFrames()[level-1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeThreeStage12GridFrames()[level-1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeThreeStage12GridFrames()[level-1].getFrameHeight());
				k(activity.getTimerHelper().getModeThreeStage12GridFrames()[level-1].getFrameWidth());
				l(activity.getTimerHelper().getModeThreeStage12GridFrames()[level-1].getFrameHeight());
			}	
			else if (this.stage == 17) {
				textureRegion.a(activity.getTimerHelper().getModeThreeStage17GridFrames()[level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage17GridFrames()[level-1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeThreeStage17GridFrames()[level-1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeThreeStage17GridFrames()[level-1].getFrameHeight());
				k(activity.getTimerHelper().getModeThreeStage17GridFrames()[level-1].getFrameWidth());
				l(activity.getTimerHelper().getModeThreeStage17GridFrames()[level-1].getFrameHeight());
			}	
			else if (this.stage == 25) {
				// A nonzero group replaces any level chosen above, including the bonus mapping, so
				// group 2 with bonus 3 shows frame 2. The replaced level is also what the position
				// step uses.
				if (group != 0) {
					level = group;
				}
				textureRegion.a(activity.getTimerHelper().getModeThreeStage25GridFrames()[level-1].getFrameX(), activity.getTimerHelper().getModeThreeStage25GridFrames()[level-1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getModeThreeStage25GridFrames()[level-1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getModeThreeStage25GridFrames()[level-1].getFrameHeight());
				k(activity.getTimerHelper().getModeThreeStage25GridFrames()[level-1].getFrameWidth());
				l(activity.getTimerHelper().getModeThreeStage25GridFrames()[level-1].getFrameHeight());
			}	
		}
		// getWidth and getHeight read the same mode and stage array at level - 1, so the offsets
		// belong to the frame just loaded. For a stage with no grid the getters return 0, and
		// setPosition sends the sprite to (0, 1000) anyway.
		this.setPosition(getWidth(level), getHeight(level));	
		s().c(this);		
	}
	
	public int getMode() {
		return this.mode;
	}
	
	/**
	 * Returns the X offset of frame id for the current mode and stage, not a width, or 0 when the
	 * pair has no branch.
	 */
	public int getWidth(int id) {
		if (this.mode == 1) {
			if (this.stage == 2) {
				return activity.getTimerHelper().getModeOneStage2GridFrames()[id-1].getOffsetX();
			}	
			else if (this.stage == 6) {
				return activity.getTimerHelper().getModeOneStage6GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 10) {
				return activity.getTimerHelper().getModeOneStage10GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 14) {
				return activity.getTimerHelper().getModeOneStage14GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 16) {
				return activity.getTimerHelper().getModeOneStage16GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 21) {
				return activity.getTimerHelper().getModeOneStage21GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 22) {
				return activity.getTimerHelper().getModeOneStage22GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 28) {
				return activity.getTimerHelper().getModeOneStage28GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 30) {
				// Mode 1 stage 30 moves frames 3 and 4 left by 79: an offset of 200 becomes 121,
				// while frames 1 and 2 keep their own offset.
				return (id == 3 || id==4) ? activity.getTimerHelper().getModeOneStage30GridFrames()[id-1].getOffsetX() - 79 : activity.getTimerHelper().getModeOneStage30GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 32) {
				return activity.getTimerHelper().getModeOneStage32GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 33) {
				return activity.getTimerHelper().getModeOneStage33GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 34) {
				return activity.getTimerHelper().getModeOneStage34GridFrames()[id-1].getOffsetX();
			}	
		}
		else if (this.mode == 2) {
			if (this.stage == 3) {
				return activity.getTimerHelper().getModeTwoStage3GridFrames()[id-1].getOffsetX();
			}	
			else if (this.stage == 7) {
				return activity.getTimerHelper().getModeTwoStage7GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 13) {
				return activity.getTimerHelper().getModeTwoStage13GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 17) {
				return activity.getTimerHelper().getModeTwoStage17GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 20) {
				return activity.getTimerHelper().getModeTwoStage20GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 27) {
				return activity.getTimerHelper().getModeTwoStage27GridFrames()[id-1].getOffsetX();
			}
		}
		else {
			if (this.stage == 3) {
				return activity.getTimerHelper().getModeThreeStage3GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 7) {
				return activity.getTimerHelper().getModeThreeStage7GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 12) {
				return activity.getTimerHelper().getModeThreeStage12GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 17) {
				return activity.getTimerHelper().getModeThreeStage17GridFrames()[id-1].getOffsetX();
			}
			else if (this.stage == 25) {
				return activity.getTimerHelper().getModeThreeStage25GridFrames()[id-1].getOffsetX();
			}
		}
		// Reached for a stage with no grid in this mode; the caller's setPosition ignores the
		// value for such stages.
		return 0;
	}
	
	/**
	 * Returns the Y offset in the same way as getWidth, with no stage-30 adjustment.
	 */
	public int getHeight(int id) {
		if (this.mode == 1) {
			if (this.stage == 2) {
				return activity.getTimerHelper().getModeOneStage2GridFrames()[id-1].getOffsetY();
			}	
			else if (this.stage == 6) {
				return activity.getTimerHelper().getModeOneStage6GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 10) {
				return activity.getTimerHelper().getModeOneStage10GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 14) {
				return activity.getTimerHelper().getModeOneStage14GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 16) {
				return activity.getTimerHelper().getModeOneStage16GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 21) {
				return activity.getTimerHelper().getModeOneStage21GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 22) {
				return activity.getTimerHelper().getModeOneStage22GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 28) {
				return activity.getTimerHelper().getModeOneStage28GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 30) {
				return activity.getTimerHelper().getModeOneStage30GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 32) {
				return activity.getTimerHelper().getModeOneStage32GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 33) {
				return activity.getTimerHelper().getModeOneStage33GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 34) {
				return activity.getTimerHelper().getModeOneStage34GridFrames()[id-1].getOffsetY();
			}	
		}
		else if (this.mode == 2) {
			if (this.stage == 3) {
				return activity.getTimerHelper().getModeTwoStage3GridFrames()[id-1].getOffsetY();
			}	
			else if (this.stage == 7) {
				return activity.getTimerHelper().getModeTwoStage7GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 13) {
				return activity.getTimerHelper().getModeTwoStage13GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 17) {
				return activity.getTimerHelper().getModeTwoStage17GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 20) {
				return activity.getTimerHelper().getModeTwoStage20GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 27) {
				return activity.getTimerHelper().getModeTwoStage27GridFrames()[id-1].getOffsetY();
			}
		}
		else {
			if (this.stage == 3) {
				return activity.getTimerHelper().getModeThreeStage3GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 7) {
				return activity.getTimerHelper().getModeThreeStage7GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 12) {
				return activity.getTimerHelper().getModeThreeStage12GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 17) {
				return activity.getTimerHelper().getModeThreeStage17GridFrames()[id-1].getOffsetY();
			}
			else if (this.stage == 25) {
				return activity.getTimerHelper().getModeThreeStage25GridFrames()[id-1].getOffsetY();
			}
		}
		return 0;
	}

	/**
	 * Counts calls in step. At step == maxLevel, bonus becomes 1; at step == 2 * maxLevel, bonus
	 * becomes 2 and step restarts. With maxLevel 3, steps 0 to 2 just count, step 3 sets bonus 1,
	 * steps 4 and 5 count, and step 6 sets bonus 2 and resets to 0.
	 */
	public void advanceTwo(int maxLevel) {
		
		// The tests run in this order, so with maxLevel 0 the first matches at step 0. Step then
		// only grows, and the second test never matches.
		if (this.step == maxLevel) {
			this.bonus = 1;
			this.step++;
		}
		else if (this.step == maxLevel*2) {
			this.bonus = 2;
			this.step = 0;
		}
		else {
			this.step++;
		}
	}
	
	/**
	 * Follows the same pattern with three thresholds. With maxLevel 2, step 2 gives bonus 1, step
	 * 4 gives bonus 2, and step 6 gives bonus 3 and resets step to 0. Each threshold call also
	 * advances step, except the last.
	 */
	public void advanceThree(int maxLevel) {
		
		if (this.step == maxLevel) {
			this.bonus = 1;
			this.step++;
		}
		else if (this.step == maxLevel*2) {
			this.bonus = 2;
			this.step++;
		}
		else if (this.step == maxLevel*3) {
			this.bonus = 3;
			this.step = 0;
		}
		else {
			this.step++;
		}
	}
	
	/**
	 * Stored for loadLevel; 0 turns the stage-25 override off.
	 */
	public void setGroup(int id) {
		this.group = id;
	}
}
