/*
 * Row toggle for LifeInviteScene, one per slot, which flips rowSelected[slot] on g() events and
 * moves that row's mark and the shared select-all mark to match.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ToggleSlotButton extends  BoundarySprite {

	/**
	 * Index into the scene's parallel arrays rowSelected, rowMarks and rowActions; it must be
	 * within their bounds.
	 */
	private final int slot;
	final LifeInviteScene scene;
	
	ToggleSlotButton(LifeInviteScene scene,
			float pX,
			float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject,
			int pSlot) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
		slot = pSlot;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Events where only f() holds change nothing here.
		if (pSceneTouchEvent.g()) {
			if (!scene.rowSelected[slot]) {
				scene.rowList.release();
				scene.rowSelected[slot] = true;
				if (scene.allSelected()) {
					// The select-all mark goes 7 inside the right edge of its button; a() 500, k()
					// 100 and mark k() 20 give 573.
					scene.selectAllMark.a(scene.selectAllButton.a() + scene.selectAllButton.k() - scene.selectAllMark.k() - 7,
							scene.selectAllButton.b());
				}
				scene.rowMarks[slot].a(scene.rowActions[slot].a() + scene.rowActions[slot].k() / 2
						- scene.rowMarks[slot].k() / 2 + 4,
						scene.rowActions[slot].b() + scene.rowActions[slot].l() / 2
						- scene.rowMarks[slot].l() / 2 - 10);
			} else {
				// Deselected: move the marks off screen
				scene.rowSelected[slot] = false;
				// Clearing any slot means not every slot is selected, so the shared mark is moved
				// away without checking allSelected().
				scene.selectAllMark.a(0, 1000);
				scene.rowMarks[slot].a(-10000, 0);
			}
		}
		
		return true;
	}

}
