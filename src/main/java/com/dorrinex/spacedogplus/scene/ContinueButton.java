/*
 * Handles input on the continue control, where owner.continueButton is this same instance. The f()
 * branch gives it continueFrame's exact a() and b(). The g() branch subtracts 3 again, plays the
 * click sound and calls the scene's resumeGame. Every path returns true.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ContinueButton extends BoundarySprite {
	final MainMenuScene owner;

	ContinueButton(MainMenuScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, textureRegion, pVertexBufferObjectManager);
		owner = scene;
	}
	
	@Override
	public boolean a(a_2 e, float lx, float ly) {
		if (e.f()) {
			owner.continueButton.a(owner.continueFrame.a(), owner.continueFrame.b());
		} else if (e.g()) {
			owner.continueButton.a(owner.continueFrame.a(), owner.continueFrame.b() - 3);
			
			owner.activity.playClickSound();
			
			owner.resumeGame();
		}
		
		return true;
	}
	
}
