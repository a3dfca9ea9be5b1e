/*
 * Handles input on the quit control. The f() branch gives quitButton quitFrame's exact a() and
 * b(). The g() branch subtracts 3 again, then calls the scene's openStore, which goes on to
 * activity.openStore, before playing the click sound.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class QuitButton extends BoundarySprite {
	final MainMenuScene owner;

	QuitButton(MainMenuScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, textureRegion, pVertexBufferObjectManager);
		owner = scene;
	}
	
	@Override
	public boolean a(a_2 e, float lx, float ly) {
		if (e.f()) {
			owner.quitButton.a(owner.quitFrame.a(), owner.quitFrame.b());
		} else if (e.g()) {
			owner.quitButton.a(owner.quitFrame.a(), owner.quitFrame.b() - 3);
			
			owner.openStore();
			owner.activity.playClickSound();
		}
		
		return true;
	}
}
