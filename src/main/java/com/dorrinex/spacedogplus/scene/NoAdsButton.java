package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

/**
 * The "No ads" tag of the coin store's no-ads row. A release opens the no-ads offer.
 */
class NoAdsButton extends BoundarySprite {
	final CreditsScene2 owner;

	NoAdsButton(CreditsScene2 owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			owner.activity.showNoAdsOffer();
		}
		return true;
	}
}
