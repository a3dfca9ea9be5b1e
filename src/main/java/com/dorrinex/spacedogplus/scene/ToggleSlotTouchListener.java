/*
 * Handles touches on one world tab of a LevelItemScene, using worldLocked, worldSelected and
 * worldButtons by index. When f() is true worldLocked is set. A following g() acts only if that
 * mark is present: it selects the tab and lays out its world, or deselects it and loads the
 * default rows. It then clears the mark. Modes 9 and 10 are ignored.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class ToggleSlotTouchListener extends BoundarySprite {

	final LevelItemScene owner;
	private final int index;

	ToggleSlotTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo, int inIndex) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
		this.index = inIndex;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		if ((this.owner.activity.getGameMode() != 9)
				&& (this.owner.activity.getGameMode() != 10)) {
			if (sceneTouchEvent.f()) {
				// Marks that f() reached this tab, so that a g() without a preceding f() here does
				// nothing.
				this.owner.worldLocked[this.index] = true;
			} else if (sceneTouchEvent.g()) {
				if (this.owner.worldLocked[this.index])
					if (!this.owner.worldSelected[this.index]) {
						// Any other selection is cleared before this tab is marked, so at most one
						// tab ends up selected through this path.
						this.owner.resetSelection();
						this.owner.worldSelected[this.index] = true;
						// The tab shows frame 1 of getWorldTabFrames() when selected and frame 0
						// when not.
						this.owner.worldButtons[this.index].p()
								.a(this.owner.activity.getTimerHelper().getWorldTabFrames()[1].getFrameX(),
										this.owner.activity.getTimerHelper().getWorldTabFrames()[1].getFrameY());
						this.owner.layoutWorld(this.index);
					} else {
						// A second g() on the selected tab toggles it off and falls back to
						// loadDefaultRows.
						this.owner.worldSelected[this.index] = false;
						this.owner.worldButtons[this.index].p()
								.a(this.owner.activity.getTimerHelper().getWorldTabFrames()[0].getFrameX(),
										this.owner.activity.getTimerHelper().getWorldTabFrames()[0].getFrameY());
						this.owner.loadDefaultRows();
					}
				// This is cleared after every g(), whether or not the tab changed.
				this.owner.worldLocked[this.index] = false;
			}
			// This runs for every event outside modes 9 and 10, not only for f() and g().
			this.owner.worldButtons[this.index]
					.s().c(
							this.owner.worldButtons[this.index]);
		}
		return true;
	}
}
