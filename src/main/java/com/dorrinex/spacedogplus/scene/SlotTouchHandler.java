/*
 * Handles touches on one row button in WorldSelectScene. An f() event sets rowButtons[slot] on
 * rowBars[slot]. A g() event lifts the button by 3 and shows a message with the texture name and
 * price of getFriendEntries()[slot]. Unlike SlotDragHandler there is no flag, so every g() event
 * shows the message.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class SlotTouchHandler extends BoundarySprite {

	final WorldSelectScene						screen;
	private final int							slot;
	private final MainActivity	activity;

	SlotTouchHandler(final WorldSelectScene screen, final float pX, final float pY, final b pTextureRegion, final e pVertexBufferObjectManager, final int slot, final MainActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.screen = screen;
		this.slot = slot;
		this.activity = activity;
		
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.f()) {

			this.screen.rowButtons[slot].a(this.screen.rowBars[slot].a(), this.screen.rowBars[slot].b());

		} else if (pSceneTouchEvent.g()) {
			
			this.screen.rowButtons[slot].a(this.screen.rowBars[slot].a(), this.screen.rowBars[slot].b() - 3);
			
			// slot must be a valid index into getFriendEntries() as well as rowButtons and
			// rowBars.
			this.screen.showMessageWithCount(this.activity.getFriendEntries()[slot].getTextureName(), this.activity.getFriendEntries()[slot].getPrice());

			
		}

		return true;
	}
}
