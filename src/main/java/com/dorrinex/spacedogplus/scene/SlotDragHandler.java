/*
 * Handles touches on one invite button, chosen by slot, in WorldSelectScene. An f() event sets
 * inviteSent[slot] and sets the button on its box. A g() event continues only if that flag is set.
 * It then clears the flag, lifts the button by 3 and calls onContinuePressed, so a g() with no
 * earlier f() on this slot never continues.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class SlotDragHandler extends BoundarySprite {

	final WorldSelectScene screen;
	/**
	 * Index into inviteSent, inviteButtons, inviteBoxes and inviteTexts, so it must be in range
	 * for all four arrays.
	 */
	private final int slot;

	SlotDragHandler(final WorldSelectScene screen, final float pX, final float pY, final b pTextureRegion, final e pVertexBufferObjectManager, final int slot) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.screen = screen;
		this.slot = slot;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.f()) {

			// This flag is what lets the next g() event on this slot call onContinuePressed.
			this.screen.inviteSent[this.slot] = true;

			this.screen.inviteButtons[this.slot].a(this.screen.inviteBoxes[this.slot].a(), this.screen.inviteBoxes[this.slot].b());
			this.screen.inviteTexts[this.slot].a(this.screen.inviteButtons[this.slot].a() + this.screen.inviteButtons[this.slot].k() / 2f - this.screen.inviteTexts[this.slot].k() / 2f, this.screen.inviteButtons[this.slot].b() + this.screen.inviteButtons[this.slot].l() / 2f - this.screen.inviteTexts[this.slot].l() / 2f + 4);

		} else if (pSceneTouchEvent.g()) {

			if (this.screen.inviteSent[slot]) {
				
				// The flag is cleared before continuing, so a repeated g() without a new f() does
				// nothing more.
				this.screen.inviteSent[this.slot] = false;
				
				this.screen.inviteButtons[this.slot].a(this.screen.inviteBoxes[this.slot].a(), this.screen.inviteBoxes[this.slot].b() - 3);
				this.screen.inviteTexts[this.slot].a(this.screen.inviteButtons[this.slot].a() + this.screen.inviteButtons[this.slot].k() / 2f - this.screen.inviteTexts[this.slot].k() / 2f, this.screen.inviteButtons[this.slot].b() + this.screen.inviteButtons[this.slot].l() / 2f - this.screen.inviteTexts[this.slot].l() / 2f + 4);

				this.screen.onContinuePressed();
			}
			
			// This sets the text position again with the same +4, so it is where the text
			// ends after every second-branch event.
			this.screen.inviteTexts[this.slot].a(this.screen.inviteButtons[this.slot].a() + this.screen.inviteButtons[this.slot].k() / 2f - this.screen.inviteTexts[this.slot].k() / 2f, this.screen.inviteButtons[this.slot].b() + this.screen.inviteButtons[this.slot].l() / 2f - this.screen.inviteTexts[this.slot].l() / 2f + 4);

			
			
		}
		
		// The event is reported handled even when the flag was not set.
		return true;
	}
}
