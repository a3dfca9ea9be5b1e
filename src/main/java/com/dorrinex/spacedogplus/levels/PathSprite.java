/*
 * Displays one frame of a path graphic picked by a mode and a type, using frame tables from the
 * activity's timer helper. After setMode and setType, placeSprite looks up a 1-based frame and
 * passes its atlas X and Y, width and height to the texture region and to k and l. It then
 * positions the sprite at that frame's offsets through the overridden setPosition. Mode 1 serves
 * types 4, 9, 13, 20 and 27, mode 2 serves 5, 9, 15, 19 and 25, and any other mode serves 4, 8, 14
 * and 19. Any other type keeps the current region and is parked at (0, 1000).
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class PathSprite extends BoundarySprite {

	/**
	 * Gives access to the timer helper; every frame lookup goes through it on each call rather
	 * than being cached.
	 */
	private MainActivity activity;
	
	/**
	 * Same reference that was passed to the superclass constructor, so the frame values
	 * placeSprite hands to it act on the region this sprite was built with.
	 */
	private org.andengine.opengl.c.c.b textureRegion;
	/**
	 * Starts at 1, which no mode lists, so a new sprite stays parked off-screen until setType
	 * picks a listed type.
	 */
	private int type = 1;
	/**
	 * Last index given to placeSprite; it is stored before any lookup, even when no branch matches
	 * the type.
	 */
	private int index = 0;
	/**
	 * Any value other than 1 or 2, including 0 or negatives, selects the third set of tables.
	 */
	private int mode = 1;
	
	/**
	 * The type lists here must match the branches of placeSprite, getWidth and getHeight. A type
	 * listed here but missing there would be shown with whatever region it last had.
	 */
	@Override
	public void setPosition(float pX, float pY) {
		
		// Types without frames in the current mode are moved off-screen
		if (mode == 1) {
			// Types 4, 9 and 19 each appear in two modes but read a separate table in each one.
			// Changing only the mode can therefore resize and move such a sprite at the next
			// placeSprite.
			if (type == 4 || type == 9 || type == 13 || type == 20 || type == 27) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		} else if (mode == 2) {
			if (type == 5 || type == 9 || type == 15 || type == 19 || type == 25) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		} else {
			if (type == 4 || type == 8 || type == 14 || type == 19) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		}
	}
	
	public PathSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity thisActivity) {
		super(pX, pY, pTextureRegion, thisActivity.getVertexBufferObjectManager());
		
		textureRegion = pTextureRegion;
		activity = thisActivity;
	}
	
	/**
	 * Only stores the value; nothing is redrawn until placeSprite or setPosition runs.
	 */
	public void setType(int newType) {
		
		type = newType;
	}
	
	/**
	 * Only stores the value; the next placeSprite reads the tables for the new mode.
	 */
	public void setMode(int newMode) {
		
		mode = newMode;
	}
	
	/**
	 * There is no check for 0 here, unlike the block sprite: newIndex must be 1 or more. For a
	 * listed type, 0 reads element -1 of the chosen table and throws
	 * ArrayIndexOutOfBoundsException before the region or position changes, though index has
	 * already been updated.
	 */
	public void placeSprite(int newIndex) {
		
		index = newIndex;
		// Example: mode 2, type 15, newIndex 2 reads getPathMode2Type15Frames()[1] for X, Y, width
		// and height. setPosition then receives that entry's offsets and keeps them because 15 is
		// listed for mode 2.
		if (mode == 1){
			if (type == 4) {
				// Each branch follows the same order: corner, then width and height on the region,
				// then the same width and height to k and l, all from one table entry.
				textureRegion.a(
						activity.getTimerHelper().getPathMode1Type4Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode1Type4Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode1Type4Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode1Type4Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode1Type4Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode1Type4Frames()[index - 1].getFrameHeight());
			} else if (type == 9) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode1Type9Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode1Type9Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode1Type9Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode1Type9Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode1Type9Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode1Type9Frames()[index - 1].getFrameHeight());
			} else if (type == 13) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode1Type13Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode1Type13Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode1Type13Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode1Type13Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode1Type13Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode1Type13Frames()[index - 1].getFrameHeight());
			} else if (type == 20) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode1Type20Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode1Type20Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode1Type20Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode1Type20Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode1Type20Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode1Type20Frames()[index - 1].getFrameHeight());
			} else if (type == 27) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode1Type27Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode1Type27Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode1Type27Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode1Type27Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode1Type27Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode1Type27Frames()[index - 1].getFrameHeight());
			}
		} else if (mode == 2){
			if (type == 5) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode2Type5Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode2Type5Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode2Type5Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode2Type5Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode2Type5Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode2Type5Frames()[index - 1].getFrameHeight());
			} else if (type == 9) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode2Type9Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode2Type9Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode2Type9Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode2Type9Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode2Type9Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode2Type9Frames()[index - 1].getFrameHeight());
			} else if (type == 15) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode2Type15Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode2Type15Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode2Type15Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode2Type15Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode2Type15Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode2Type15Frames()[index - 1].getFrameHeight());
			} else if (type == 19) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode2Type19Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode2Type19Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode2Type19Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode2Type19Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode2Type19Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode2Type19Frames()[index - 1].getFrameHeight());
			} else if (type == 25) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode2Type25Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode2Type25Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode2Type25Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode2Type25Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode2Type25Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode2Type25Frames()[index - 1].getFrameHeight());
			}
		} else {
			// Reached for any mode other than 1 or 2, so an unexpected mode value silently uses
			// the third mode's tables.
			if (type == 4) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode3Type4Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode3Type4Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode3Type4Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode3Type4Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode3Type4Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode3Type4Frames()[index - 1].getFrameHeight());
			} else if (type == 8) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode3Type8Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode3Type8Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode3Type8Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode3Type8Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode3Type8Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode3Type8Frames()[index - 1].getFrameHeight());
			} else if (type == 14) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode3Type14Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode3Type14Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode3Type14Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode3Type14Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode3Type14Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode3Type14Frames()[index - 1].getFrameHeight());
			} else if (type == 19) {
				textureRegion.a(
						activity.getTimerHelper().getPathMode3Type19Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getPathMode3Type19Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getPathMode3Type19Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getPathMode3Type19Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getPathMode3Type19Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getPathMode3Type19Frames()[index - 1].getFrameHeight());
			}
		}
		
		// The position is applied after the region, from the same table entry. An unlisted type
		// still reaches here and is parked by setPosition, since getWidth and getHeight return 0
		// for it.
		setPosition(getWidth(index), getHeight(index));
		s().c(this);
	}
	
	/**
	 * Returns the frame's X offset as a float, not a width. An unlisted type returns 0 without
	 * reading a table, but a listed type with pos 0 throws, because there is no position guard.
	 */
	public float getWidth(int pos) {
		
		float sum = 0;
		if (mode == 1){
			if (type == 4) sum = activity.getTimerHelper().getPathMode1Type4Frames()[pos - 1].getOffsetX();
			else if (type == 9) sum = activity.getTimerHelper().getPathMode1Type9Frames()[pos - 1].getOffsetX();
			else if (type == 13) sum = activity.getTimerHelper().getPathMode1Type13Frames()[pos - 1].getOffsetX();
			else if (type == 20) sum = activity.getTimerHelper().getPathMode1Type20Frames()[pos - 1].getOffsetX();
			else if (type == 27) sum = activity.getTimerHelper().getPathMode1Type27Frames()[pos - 1].getOffsetX();
		} else if (mode == 2){
			if (type == 5) sum = activity.getTimerHelper().getPathMode2Type5Frames()[pos - 1].getOffsetX();
			else if (type == 9) sum = activity.getTimerHelper().getPathMode2Type9Frames()[pos - 1].getOffsetX();
			else if (type == 15) sum = activity.getTimerHelper().getPathMode2Type15Frames()[pos - 1].getOffsetX();
			else if (type == 19) sum = activity.getTimerHelper().getPathMode2Type19Frames()[pos - 1].getOffsetX();
			else if (type == 25) sum = activity.getTimerHelper().getPathMode2Type25Frames()[pos - 1].getOffsetX();
		} else {
			if (type == 4) sum = activity.getTimerHelper().getPathMode3Type4Frames()[pos - 1].getOffsetX();
			else if (type == 8) sum = activity.getTimerHelper().getPathMode3Type8Frames()[pos - 1].getOffsetX();
			else if (type == 14) sum = activity.getTimerHelper().getPathMode3Type14Frames()[pos - 1].getOffsetX();
			else if (type == 19) sum = activity.getTimerHelper().getPathMode3Type19Frames()[pos - 1].getOffsetX();
		}
		
		return sum; 
	}
	
	public int getType() {
		
		return type;
	}
	
	/**
	 * Returns the frame's Y offset, with the same type lists and position rules as getWidth.
	 * Unlike the block sprite's version, it reads any position the table holds instead of a fixed
	 * range.
	 */
	public float getHeight(int pos) {
		
		float sum = 0;
		if (mode == 1){
			if (type == 4) sum = activity.getTimerHelper().getPathMode1Type4Frames()[pos - 1].getOffsetY();
			else if (type == 9) sum = activity.getTimerHelper().getPathMode1Type9Frames()[pos - 1].getOffsetY();
			else if (type == 13) sum = activity.getTimerHelper().getPathMode1Type13Frames()[pos - 1].getOffsetY();
			else if (type == 20) sum = activity.getTimerHelper().getPathMode1Type20Frames()[pos - 1].getOffsetY();
			else if (type == 27) sum = activity.getTimerHelper().getPathMode1Type27Frames()[pos - 1].getOffsetY();
		} else if (mode == 2){
			if (type == 5) sum = activity.getTimerHelper().getPathMode2Type5Frames()[pos - 1].getOffsetY();
			else if (type == 9) sum = activity.getTimerHelper().getPathMode2Type9Frames()[pos - 1].getOffsetY();
			else if (type == 15) sum = activity.getTimerHelper().getPathMode2Type15Frames()[pos - 1].getOffsetY();
			else if (type == 19) sum = activity.getTimerHelper().getPathMode2Type19Frames()[pos - 1].getOffsetY();
			else if (type == 25) sum = activity.getTimerHelper().getPathMode2Type25Frames()[pos - 1].getOffsetY();
		} else {
			if (type == 4) sum = activity.getTimerHelper().getPathMode3Type4Frames()[pos - 1].getOffsetY();
			else if (type == 8) sum = activity.getTimerHelper().getPathMode3Type8Frames()[pos - 1].getOffsetY();
			else if (type == 14) sum = activity.getTimerHelper().getPathMode3Type14Frames()[pos - 1].getOffsetY();
			else if (type == 19) sum = activity.getTimerHelper().getPathMode3Type19Frames()[pos - 1].getOffsetY();
		}
		
		return sum; 
	}

	public int getMode() {
		
		return mode;
	}
}
