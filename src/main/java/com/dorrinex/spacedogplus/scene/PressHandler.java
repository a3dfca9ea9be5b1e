/*
 * Send control for LifeInviteScene that shifts sendButton and sendLabel between two offsets from
 * sendBg and, on a g() event that follows an f() event, confirms the scene's selection.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class PressHandler extends BoundarySprite {

	final LifeInviteScene scene;
	
	PressHandler(LifeInviteScene scene, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.f()) {
			// Pressed: the button sits flush on its background
			scene.sendButton.a(scene.sendBg.a(), scene.sendBg.b());
			// Centres the label on the button; for button a() 300, k() 200 and label k() 80 the x
			// is 300+100-40=360.
			scene.sendLabel.a(scene.sendButton.a() + scene.sendButton.k()/2-scene.sendLabel.k()/2,
					scene.sendButton.b() + scene.sendButton.l()/2-scene.sendLabel.l()/2+4);
			// pending records that an f() event reached this button, so a later g() event may act.
			scene.pending = true;
		} else if (pSceneTouchEvent.g()) {
			// A g() event with no earlier f() event leaves the button, the label and the selection
			// unchanged, and pending is cleared so one f() event allows only one confirmation.
			if (scene.pending) {
				scene.pending = false;
				scene.sendButton.a(scene.sendBg.a(), scene.sendBg.b()-3);
				scene.sendLabel.a(scene.sendButton.a() + scene.sendButton.k()/2-scene.sendLabel.k()/2,
						scene.sendButton.b() + scene.sendButton.l()/2-scene.sendLabel.l()/2);
				// Confirmation is skipped when the scene reports no rows selected, though the
				// button still returns to its raised offset.
				if (!scene.noneSelected()) {
					scene.confirmSelection();
				}
			}
		}
		
		return true;
	}

}
