/*
 * Handles g() events on one row's unlock control when the owner is not busy and the mode is
 * neither 9 nor 10. The row move runs on a new thread. If the row is locked and no row is
 * unlocked, RowScrollTask runs with 1. If another row is unlocked, RowSwapTask runs toward that
 * row. If the row is already unlocked, RowScrollTask runs with -1.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class UnlockGatedTouchListener extends BoundarySprite {

	final LevelItemScene owner;
	private final int index;

	UnlockGatedTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo, int inIndex) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
		this.index = inIndex;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// While busy is set, taps are ignored, so a row move that is already running is not
		// started twice from here.
		if ((sceneTouchEvent.g()) && (!this.owner.busy)) {
			if ((this.owner.activity.getGameMode() != 9)
					&& (this.owner.activity.getGameMode() != 10)) {
				if (!this.owner.rowUnlocked[this.index]) {
					// findUnlockedRow is called a second time when building RowSwapTask, so its
					// result must not change between the two calls.
					if (this.owner.findUnlockedRow() == -1)
						new Thread(new RowScrollTask(this.owner,
								this.index, 1)).start();
					else
						new Thread(new RowSwapTask(this.owner,
								this.index, this.owner.findUnlockedRow())).start();
				} else {
					// An unlocked row is moved back by passing -1 instead of 1.
					new Thread(new RowScrollTask(this.owner,
							this.index, -1)).start();
				}
			}
		}
		return true;
	}
}
