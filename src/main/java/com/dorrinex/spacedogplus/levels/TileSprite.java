/*
 * Displays a tile frame chosen by layer and type from the timer helper's tables, and variant can
 * override the requested frame. placeSprite resolves the index and passes that frame's atlas X and
 * Y, width and height to the texture region and to k and l. It then positions the sprite at the
 * frame's offsets through the overridden setPosition. The advanceStep methods only change variant
 * on a call count, so their effect appears at the next placeSprite. Layer 1 serves types 8, 17 and
 * 31, layer 2 serves 8 and 14, and any other layer serves 10 and 22.
 */
package com.dorrinex.spacedogplus.levels;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class TileSprite extends BoundarySprite {

	private MainActivity activity;
	
	private org.andengine.opengl.c.c.b textureRegion;
	private int type = 1;
	private int index = 0;
	/**
	 * Shared by all three advanceStep methods, so calling more than one of them on a sprite
	 * advances a single count.
	 */
	private int counter = 0;
	/**
	 * A value of 0 uses the index passed to placeSprite; 1 and 2 force fixed frames in layers 1
	 * and 2, and layer 3 ignores variant.
	 */
	private int variant = 0;
	private int layer = 1;
	
	/**
	 * The type lists mirror placeSprite's branches per layer, and any layer value other than 1 or
	 * 2 uses the third list.
	 */
	@Override
	public void setPosition(float pX, float pY) {
		
		// Types without frames in the current layer are moved off-screen
		if (layer == 1) {
			if (type == 8 || type == 17 || type == 31) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		} else if (layer == 2) {
			if (type == 8 || type == 14) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		} else {
			if (type == 10 || type == 22) super.setPosition(pX, pY);
			else super.setPosition(0.0f, 1000.0f);
		}
	}
	
	public TileSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, MainActivity thisActivity) {
		super(pX, pY, pTextureRegion, thisActivity.getVertexBufferObjectManager());
		
		textureRegion = pTextureRegion;
		activity = thisActivity;
	}
	
	public void setVariant(int newVariant) {
		
		variant = newVariant;
	}
	
	public void setType(int newType) {
		
		type = newType;
	}
	
	public void setLayer(int newLayer) {
		
		layer = newLayer;
	}
	
	public int getType() {
		
		return type;
	}
	
	public void placeSprite(int newIndex) {
		
		if (layer == 1) {
			// Variant 1 forces frame 5 and variant 2 forces frame 6; any other non-zero variant
			// keeps the previous index and ignores newIndex. Example: variant 2 with newIndex 1
			// reads element 5 of the layer 1 table.
			if (variant == 0) index = newIndex;
			else if (variant == 1) index = 5;
			else if (variant == 2) index = 6;
			if (type == 8) {
				textureRegion.a(
						activity.getTimerHelper().getTileLayer1Type8Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getTileLayer1Type8Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getTileLayer1Type8Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getTileLayer1Type8Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getTileLayer1Type8Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getTileLayer1Type8Frames()[index - 1].getFrameHeight());
			} else if (type == 17) {
				textureRegion.a(
						activity.getTimerHelper().getTileLayer1Type17Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getTileLayer1Type17Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getTileLayer1Type17Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getTileLayer1Type17Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getTileLayer1Type17Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getTileLayer1Type17Frames()[index - 1].getFrameHeight());
			} else if (type == 31) {
				// Type 31 reads its table only for frames 3 to 6. Other indexes leave the region
				// as it was, and getWidth and getHeight then fall back to a() and b().
				if (index == 3 || index == 4 || index == 5 || index == 6) {
					textureRegion.a(
							activity.getTimerHelper().getTileLayer1Type31Frames()[index - 1].getFrameX(),
							activity.getTimerHelper().getTileLayer1Type31Frames()[index - 1].getFrameY());
					textureRegion.a(activity.getTimerHelper().getTileLayer1Type31Frames()[index - 1].getFrameWidth());
					textureRegion.b(activity.getTimerHelper().getTileLayer1Type31Frames()[index - 1].getFrameHeight());
					k(activity.getTimerHelper().getTileLayer1Type31Frames()[index - 1].getFrameWidth());
					l(activity.getTimerHelper().getTileLayer1Type31Frames()[index - 1].getFrameHeight());
				}
			}
		} else if (layer == 2) {
			// Layer 2 maps variant 1 to frame 2 and variant 2 to frame 3.
			if (variant == 0) index = newIndex;
			else if (variant == 1) index = 2;
			else if (variant == 2) index = 3;
			if (type == 8) {
				textureRegion.a(
						activity.getTimerHelper().getTileLayer2Type8Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getTileLayer2Type8Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getTileLayer2Type8Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getTileLayer2Type8Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getTileLayer2Type8Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getTileLayer2Type8Frames()[index - 1].getFrameHeight());
			} else if (type == 14) {
				textureRegion.a(
						activity.getTimerHelper().getTileLayer2Type14Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getTileLayer2Type14Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getTileLayer2Type14Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getTileLayer2Type14Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getTileLayer2Type14Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getTileLayer2Type14Frames()[index - 1].getFrameHeight());
			}
		} else {
			// Layer 3 always takes newIndex, whatever the variant.
			index = newIndex;
			if (type == 10) {
				textureRegion.a(
						activity.getTimerHelper().getTileLayer3Type10Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getTileLayer3Type10Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getTileLayer3Type10Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getTileLayer3Type10Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getTileLayer3Type10Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getTileLayer3Type10Frames()[index - 1].getFrameHeight());
			} else if (type == 22) {
				textureRegion.a(
						activity.getTimerHelper().getTileLayer3Type22Frames()[index - 1].getFrameX(),
						activity.getTimerHelper().getTileLayer3Type22Frames()[index - 1].getFrameY());
				textureRegion.a(activity.getTimerHelper().getTileLayer3Type22Frames()[index - 1].getFrameWidth());
				textureRegion.b(activity.getTimerHelper().getTileLayer3Type22Frames()[index - 1].getFrameHeight());
				k(activity.getTimerHelper().getTileLayer3Type22Frames()[index - 1].getFrameWidth());
				l(activity.getTimerHelper().getTileLayer3Type22Frames()[index - 1].getFrameHeight());
			}
		}
		
		// getWidth and getHeight receive the resolved index, so a variant override also decides
		// the offsets used.
		setPosition(getWidth(index), getHeight(index));
		s().c(this);
	}
	
	public int getLayer() {
		
		return layer;
	}
	
	/**
	 * Returns the frame's X offset, not a width. For listed types pos must be 1 or more, while
	 * unlisted types return 0.
	 */
	public int getWidth(int pos) {
		
		int sum = 0;
		if (layer == 1) {
			if (type == 8) sum = activity.getTimerHelper().getTileLayer1Type8Frames()[pos - 1].getOffsetX();
			else if (type == 17) sum = activity.getTimerHelper().getTileLayer1Type17Frames()[pos - 1].getOffsetX();
			else if (type == 31) {
				// Example: pos 2 skips the table and returns the truncated result of a(), so
				// setPosition receives that value as X instead of a table offset.
				if (pos == 3 || pos == 4 || pos == 5 || pos == 6) {
					sum = activity.getTimerHelper().getTileLayer1Type31Frames()[pos - 1].getOffsetX();
				} else sum = (int)a();
			}
		} else if (layer == 2) {
			if (type == 8) sum = activity.getTimerHelper().getTileLayer2Type8Frames()[pos - 1].getOffsetX();
			else if (type == 14) sum = activity.getTimerHelper().getTileLayer2Type14Frames()[pos - 1].getOffsetX();
		} else {
			if (type == 10) sum = activity.getTimerHelper().getTileLayer3Type10Frames()[pos - 1].getOffsetX();
			else if (type == 22) sum = activity.getTimerHelper().getTileLayer3Type22Frames()[pos - 1].getOffsetX();
		}
		
		return sum; 
	}
	
	public int getHeight(int pos) {
		
		int sum = 0;
		if (layer == 1) {
			if (type == 8) sum = activity.getTimerHelper().getTileLayer1Type8Frames()[pos - 1].getOffsetY();
			else if (type == 17) sum = activity.getTimerHelper().getTileLayer1Type17Frames()[pos - 1].getOffsetY();
			else if (type == 31) {
				if (pos == 3 || pos == 4 || pos == 5 || pos == 6) {
					sum = activity.getTimerHelper().getTileLayer1Type31Frames()[pos - 1].getOffsetY();
				} else sum = (int)b();
			}
		} else if (layer == 2) {
			if (type == 8) sum = activity.getTimerHelper().getTileLayer2Type8Frames()[pos - 1].getOffsetY();
			else if (type == 14) sum = activity.getTimerHelper().getTileLayer2Type14Frames()[pos - 1].getOffsetY();
		} else {
			if (type == 10) sum = activity.getTimerHelper().getTileLayer3Type10Frames()[pos - 1].getOffsetY();
			else if (type == 22) sum = activity.getTimerHelper().getTileLayer3Type22Frames()[pos - 1].getOffsetY();
		}
		
		return sum; 
	}
	
	/**
	 * Sets variant 2 at both points of the cycle, so once the count first reaches delay the
	 * variant stays 2. With delay 3 the counter runs from 0 to 6 and then resets, a cycle of 2 ×
	 * delay + 1 calls.
	 */
	public void advanceStepA(int delay) {
		
		if (counter == delay) {
			variant = 2;
			counter++;
		} else if (counter == delay * 2) {
			variant = 2;
			counter = 0;
		} else counter++;
	}
	
	/**
	 * Sets variant 1 when the count equals delay and 2 when it equals twice delay, then restarts
	 * from 0.
	 */
	public void advanceStepB(int delay) {
		
		if (counter == delay) {
			variant = 1;
			counter++;
		} else if (counter == delay * 2) {
			variant = 2;
			counter = 0;
		} else counter++;
	}
	
	/**
	 * Follows the same sequence as advanceStepB and uses the same shared counter.
	 */
	public void advanceStepC(int delay) {
		
		if (counter == delay) {
			variant = 1;
			counter++;
		} else if (counter == delay * 2) {
			variant = 2;
			counter = 0;
		} else counter++;
	}
}
