/*
 * Shows one frame of a block graphic picked by a mode and a type, reading frame tables from the
 * activity's timer helper. setMode and setType choose the table. placeSprite then takes a 1-based
 * frame, passes its atlas X and Y, width and height to the texture region and to k and l, and
 * moves the sprite to that frame's offsets through the overridden setPosition. Mode 1 serves types
 * 3, 11, 18 and 26, mode 2 serves 2 and 24, and any other mode value serves 2, 21 and 28. A type
 * outside its mode's set leaves the region as it was and is parked at (0, 1000).
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class BlockSprite extends BoundarySprite {

	/**
	 * Gives access to the timer helper; every frame lookup in this class goes through it on each
	 * call rather than being cached.
	 */
	private MainActivity activity;
	
	/**
	 * Same reference that was passed to the superclass constructor, so the frame values
	 * placeSprite hands to it act on the region this sprite was built with.
	 */
	private org.andengine.opengl.c.c.b textureRegion;
	/**
	 * Starts at 1, which no mode lists, so until setType picks a listed type the sprite is parked
	 * off-screen.
	 */
	private int type = 1;
	/**
	 * Last non-zero frame given to placeSprite; 0 means no frame has been placed yet.
	 */
	private int index = 0;
	/**
	 * Any value other than 1 or 2 selects the third set of tables, both here and in getWidth and
	 * getHeight.
	 */
	private int mode = 1;
	
	/**
	 * The type lists here match the branches of placeSprite, getWidth and getHeight. Adding a type
	 * to one place and not the others would either park a frame that has a table or show a type
	 * whose region was never set.
	 */
	@Override
	public void setPosition(float pX, float pY) {
		
		// Types without frames in the current mode are moved off-screen
		if (mode == 1) {
			if (type == 3 || type == 11 || type == 18 || type == 26) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		} else if (mode == 2) {
			if (type == 2 || type == 24) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		} else {
			if (type == 2 || type == 21 || type == 28) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		}
	}
	
	public BlockSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity thisActivity) {
		super(pX, pY, pTextureRegion, thisActivity.getVertexBufferObjectManager());
		
		textureRegion = pTextureRegion;
		activity = thisActivity;
	}
	
	/**
	 * Only stores the value; nothing changes on screen until placeSprite or setPosition runs
	 * again.
	 */
	public void setType(int newType) {
		
		type = newType;
	}
	
	/**
	 * Only stores the value; a type that is valid in one mode may be parked after the next
	 * placement in another mode.
	 */
	public void setMode(int newMode) {

		mode = newMode;
	}
	
	/**
	 * newIndex is 1-based, and 0 returns at once, leaving index, region and position unchanged.
	 * Example: mode 2, type 24, newIndex 3 reads getBlockMode2Type24Frames()[2], passes its X, Y,
	 * width and height on, and setPosition then keeps that entry's offsets because 24 is listed
	 * for mode 2.
	 */
	public void placeSprite(int newIndex) {
		
		if (newIndex != 0) {
			index = newIndex;
			if (mode == 1){
				if (type == 3) {
					// Each branch follows the same order: corner, then width and height on the
					// region, then the same width and height to k and l, all taken from one table
					// entry.
					textureRegion.a(
							activity.getTimerHelper().getBlockMode1Type3Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode1Type3Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode1Type3Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode1Type3Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode1Type3Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode1Type3Frames()[index - 1].getFrameHeight());
				} else if (type == 11) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode1Type11Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode1Type11Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode1Type11Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode1Type11Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode1Type11Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode1Type11Frames()[index - 1].getFrameHeight());
				} else if (type == 18) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode1Type18Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode1Type18Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode1Type18Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode1Type18Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode1Type18Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode1Type18Frames()[index - 1].getFrameHeight());
				} else if (type == 26) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode1Type26Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode1Type26Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode1Type26Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode1Type26Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode1Type26Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode1Type26Frames()[index - 1].getFrameHeight());
				}
			} else if (mode == 2) {
				if (type == 2) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode2Type2Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode2Type2Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode2Type2Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode2Type2Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode2Type2Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode2Type2Frames()[index - 1].getFrameHeight());
				} else if (type == 24) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode2Type24Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode2Type24Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode2Type24Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode2Type24Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode2Type24Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode2Type24Frames()[index - 1].getFrameHeight());
				}
			} else {
				if (type == 2) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode3Type2Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode3Type2Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode3Type2Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode3Type2Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode3Type2Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode3Type2Frames()[index - 1].getFrameHeight());
				} else if (type == 21) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode3Type21Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode3Type21Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode3Type21Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode3Type21Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode3Type21Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode3Type21Frames()[index - 1].getFrameHeight());
				} else if (type == 28) {
					textureRegion.a(
							activity.getTimerHelper().getBlockMode3Type28Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getBlockMode3Type28Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getBlockMode3Type28Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getBlockMode3Type28Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getBlockMode3Type28Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getBlockMode3Type28Frames()[index - 1].getFrameHeight());
				}
			}
			
			// The position is taken from the same frame entry after the region is set. An unlisted
			// type still reaches this line and is parked by setPosition.
			setPosition(getWidth(index), getHeight(index));
			s().c(this);
		}
	}
	
	public int getType() {
		
		return type;
	}
	
	/**
	 * Returns the frame's X offset, not a width. Position 0, or a type not listed for the current
	 * mode, yields 0 without reading any table.
	 */
	public int getWidth(int pos) {
		
		int sum = 0;
		if (pos != 0) {
			if (mode == 1){
				if (type == 3) sum = activity.getTimerHelper().getBlockMode1Type3Frames()[pos - 1].getOffsetX();
				else if (type == 11) sum = activity.getTimerHelper().getBlockMode1Type11Frames()[pos - 1].getOffsetX();
				else if (type == 18) sum = activity.getTimerHelper().getBlockMode1Type18Frames()[pos - 1].getOffsetX();
				else if (type == 26) sum = activity.getTimerHelper().getBlockMode1Type26Frames()[pos - 1].getOffsetX();
			} else if (mode == 2){
				if (type == 2) sum = activity.getTimerHelper().getBlockMode2Type2Frames()[pos - 1].getOffsetX();
				else if (type == 24) sum = activity.getTimerHelper().getBlockMode2Type24Frames()[pos - 1].getOffsetX();
			} else {
				if (type == 2) sum = activity.getTimerHelper().getBlockMode3Type2Frames()[pos - 1].getOffsetX();
				else if (type == 21) sum = activity.getTimerHelper().getBlockMode3Type21Frames()[pos - 1].getOffsetX();
				else if (type == 28) sum = activity.getTimerHelper().getBlockMode3Type28Frames()[pos - 1].getOffsetX();
			}
		}
		
		return sum; 
	}
	
	public int getMode() {
		
		return mode;
	}
	
	/**
	 * Returns the frame's Y offset. Unlike getWidth, some branches read only a fixed range: mode 2
	 * type 2 reads positions 1 to 5, mode 2 type 24 reads 1 to 4, and the last mode reads 1 to 2,
	 * returning 0 outside those ranges. For example, mode 3 type 21 with pos 3 gives 0, while
	 * getWidth(3) still reads element 2.
	 */
	public int getHeight(int pos) {
		
		int sum = 0;
		if (pos != 0) {
			if (mode == 1){
				if (type == 3) sum = activity.getTimerHelper().getBlockMode1Type3Frames()[pos - 1].getOffsetY();
				else if (type == 11) sum = activity.getTimerHelper().getBlockMode1Type11Frames()[pos - 1].getOffsetY();
				else if (type == 18) sum = activity.getTimerHelper().getBlockMode1Type18Frames()[pos - 1].getOffsetY();
				else if (type == 26) sum = activity.getTimerHelper().getBlockMode1Type26Frames()[pos - 1].getOffsetY();
			} else if (mode == 2){
				if (type == 2) {
					if (pos - 1 >= 0 && pos - 1 <= 4) {
						sum = activity.getTimerHelper().getBlockMode2Type2Frames()[pos - 1].getOffsetY();
					}
				} else if (type == 24) {
					if (pos - 1 >= 0 && pos - 1 <= 3) {
						sum = activity.getTimerHelper().getBlockMode2Type24Frames()[pos - 1].getOffsetY();
					}
				}
			} else {
				if (pos - 1 >= 0 && pos - 1 <= 1) {
					if (type == 2) sum = activity.getTimerHelper().getBlockMode3Type2Frames()[pos - 1].getOffsetY();
					else if (type == 21) sum = activity.getTimerHelper().getBlockMode3Type21Frames()[pos - 1].getOffsetY();
					else if (type == 28) sum = activity.getTimerHelper().getBlockMode3Type28Frames()[pos - 1].getOffsetY();
				}
			}
		}
		
		return sum; 
	}
	
	public int getIndex() {
		
		return index;
	}

	/**
	 * Whether this block and the other sprite overlap on the scene, each taken as the box between
	 * its top-left and bottom-right corners in scene coordinates.
	 */
	public boolean collidesWith(BoundarySprite other) {
		float[] a0 = f(0, 0), a1 = f(k(), l());
		float[] b0 = other.f(0, 0), b1 = other.f(other.k(), other.l());
		// Taking the min and max on each axis makes the test independent of which of the two
		// corners comes out smaller. The comparisons are strict, so boxes that only share an edge
		// do not collide: A spanning x 0 to 10 against B spanning 10 to 20 fails because 10 < 10
		// is false.
		return Math.min(a0[0], a1[0]) < Math.max(b0[0], b1[0]) && Math.min(b0[0], b1[0]) < Math.max(a0[0], a1[0])
				&& Math.min(a0[1], a1[1]) < Math.max(b0[1], b1[1]) && Math.min(b0[1], b1[1]) < Math.max(a0[1], a1[1]);
	}
}
