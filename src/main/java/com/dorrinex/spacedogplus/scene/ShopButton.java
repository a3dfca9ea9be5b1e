/*
 * Handles input on the shop control, which governs music. The f() branch gives shopButton
 * shopFrame's exact a() and b(). The g() branch only calls toggleMusic and does not restore the 3
 * offset.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ShopButton extends BoundarySprite {
	final MainMenuScene owner;

	ShopButton(MainMenuScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, textureRegion, pVertexBufferObjectManager);
		owner = scene;
	}
	
	@Override
	public boolean a(a_2 e, float lx, float ly) {
		if (e.f()) {
			owner.shopButton.a(owner.shopFrame.a(), owner.shopFrame.b());
		} else if (e.g()) {
			owner.getActivity().toggleMusic();
		}
		
		return true;
	}
}
