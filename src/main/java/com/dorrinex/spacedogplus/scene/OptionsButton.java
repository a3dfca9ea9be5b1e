/*
 * Handles input on the options control, where owner.optionsButton is this same instance. The f()
 * branch gives it optionsFrame's exact a() and b(). The g() branch only calls toggleSoundFx and
 * does not restore the 3 offset. Every path returns true.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class OptionsButton extends BoundarySprite {
	final MainMenuScene owner;

	OptionsButton(MainMenuScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, textureRegion, pVertexBufferObjectManager);
		owner = scene;
	}
	
	@Override
	public boolean a(a_2 e, float lx, float ly) {
		if (e.f()) {
			owner.optionsButton.a(owner.optionsFrame.a(), owner.optionsFrame.b());
		} else if (e.g()) {
			owner.getActivity().toggleSoundFx();
		}
		
		return true;
	}
}
