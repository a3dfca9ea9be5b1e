/*
 * Handles touches on one row's item control of a LevelItemScene, using index into the owner's row
 * arrays. In modes 9 and 10 it does nothing. When f() is true rowLeftPanels is put at
 * rowLeftArrows's position, and the row's right arrow, right panel and right text are laid out
 * inside it. When g() is true the same layout is done with the left panel 3 lower, and then
 * setItemState is called on the activity.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class SlotItemTouchListener extends BoundarySprite {

	final LevelItemScene owner;
	private final int index;

	SlotItemTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo, int inIndex) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
		this.index = inIndex;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// This if has no braces; its body is the whole f()/g() chain below.
		if ((this.owner.activity.getGameMode() != 9)
				&& (this.owner.activity.getGameMode() != 10))
			if (sceneTouchEvent.f()) {
				this.owner.rowLeftPanels[this.index].a(
						this.owner.rowLeftArrows[this.index].a(),
						this.owner.rowLeftArrows[this.index].b());
				// The arrow goes 8 in from the panel's start and is centred on the panel's l()
				// with an offset of 3.
				this.owner.rowRightArrows[this.index].a(8.0f,
						this.owner.rowLeftPanels[this.index].l() / 2
								- this.owner.rowRightArrows[this.index]
										.l() / 2 + 3);
				// The right panel ends 8 before the left panel's k(). For example, left k() 300
				// and right k() 60 give 232. The vertical centring is the same as for the arrow.
				this.owner.rowRightPanels[this.index].a(
						this.owner.rowLeftPanels[this.index].k()
								- this.owner.rowRightPanels[this.index]
										.k() - 8.0f,
								this.owner.rowLeftPanels[this.index].l() / 2
										- this.owner.rowRightPanels[this.index]
												.l() / 2 + 3);
				// The text sits 4 before the right panel's a(), centred on the panel's l() with an
				// offset of 5. With the right panel at 232 and text k() 20 it lands at 208.
				this.owner.rowRightTexts[this.index]
						.a(this.owner.rowRightPanels[this.index].a()
								- this.owner.rowRightTexts[this.index].k()
								- 4.0f, (this.owner.rowLeftPanels[this.index]
								.l() / 2)
								- this.owner.rowRightTexts[this.index].l()
								/ 2 + 5);
			} else if (sceneTouchEvent.g()) {
				// Only the left panel differs between f() and g(). Everything else is relative to
				// it, so it must be placed first.
				this.owner.rowLeftPanels[this.index].a(
						this.owner.rowLeftArrows[this.index].a(),
						this.owner.rowLeftArrows[this.index].b() - 3.0f);
				this.owner.rowRightArrows[this.index].a(8.0f,
						this.owner.rowLeftPanels[this.index].l() / 2
								- this.owner.rowRightArrows[this.index]
										.l() / 2 + 3);
				this.owner.rowRightPanels[this.index].a(
						this.owner.rowLeftPanels[this.index].k()
								- this.owner.rowRightPanels[this.index]
										.k() - 8.0f,
								this.owner.rowLeftPanels[this.index].l() / 2
										- this.owner.rowRightPanels[this.index]
												.l() / 2 + 3);
				// The offsets 2 + 3 total the same 5 as in the f() branch.
				this.owner.rowRightTexts[this.index]
						.a(this.owner.rowRightPanels[this.index].a()
								- this.owner.rowRightTexts[this.index].k()
								- 4.0f, (this.owner.rowLeftPanels[this.index]
								.l() / 2)
								- this.owner.rowRightTexts[this.index].l()
								/ 2 + 2 + 3);
				// Type 1 items with ids 30 to 34 pass 2 as the last setItemState argument, and all
				// others pass 1. This is the same split buyItem uses in the slot listener.
				if ((this.owner.rowItemTypes[this.index] != 1)
						|| ((this.owner.rowItemIds[this.index] != 30)
								&& (this.owner.rowItemIds[this.index] != 31)
								&& (this.owner.rowItemIds[this.index] != 32)
								&& (this.owner.rowItemIds[this.index] != 33) && (this.owner.rowItemIds[this.index] != 34))) {
					this.owner.activity.setItemState(this.index,
							this.owner.rowItemIds[this.index],
							this.owner.rowItemTypes[this.index], 1);
				} else {
					this.owner.activity.setItemState(this.index,
							this.owner.rowItemIds[this.index],
							this.owner.rowItemTypes[this.index], 2);
				}
			}
		// Returns true even when modes 9 and 10 skip the handling.
		return true;
	}
}
