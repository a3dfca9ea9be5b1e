/*
 * Does the same as the gated unlock listener, but with no game-mode check. On g() while the owner
 * is not busy, it starts RowScrollTask with 1 if no row is unlocked, or RowSwapTask toward the
 * unlocked row, for a locked row. For an unlocked row it starts RowScrollTask with -1.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class UnlockTouchListener extends BoundarySprite {

	final LevelItemScene owner;
	private final int index;

	UnlockTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo, int inIndex) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
		this.index = inIndex;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// f() events are ignored, and so is any g() while the owner is busy.
		if ((sceneTouchEvent.g()) && (!this.owner.busy)) {
			if (!this.owner.rowUnlocked[this.index]) {
				// -1 from findUnlockedRow means no row is unlocked, so this row scrolls out alone
				// rather than swapping.
				if (this.owner.findUnlockedRow() == -1)
					new Thread(new RowScrollTask(this.owner,
							this.index, 1)).start();
				else
					new Thread(new RowSwapTask(this.owner,
							this.index, this.owner.findUnlockedRow())).start();
			} else {
				// A new thread is started for each accepted tap.
				new Thread(new RowScrollTask(this.owner,
						this.index, -1)).start();
			}
		}
		return true;
	}
}
