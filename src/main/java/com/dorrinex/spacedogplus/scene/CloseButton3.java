/*
 * Handles input on MainMenuScene's close control by setting closeFrame from backdrop's a() and b()
 * values. Only the g() branch subtracts 3 from b(), plays the click sound and calls
 * setDialogVisible(false).
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class CloseButton3 extends BoundarySprite {
	final MainMenuScene owner;

	CloseButton3(MainMenuScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, textureRegion, pVertexBufferObjectManager);
		owner = scene;
	}
	
	@Override
	public boolean a(a_2 e, float lx, float ly) {
		if (e.f()) {
			owner.closeFrame.a(owner.backdrop.a(), owner.backdrop.b());
		} else if (e.g()) {
			// The 3 taken from b() matches the gap showIntro leaves between closeFrame and
			// backdrop.
			owner.closeFrame.a(owner.backdrop.a(), owner.backdrop.b() - 3);
			
			owner.activity.playClickSound();
			owner.activity.setDialogVisible(false);
		}
		
		return true;
	}
}
