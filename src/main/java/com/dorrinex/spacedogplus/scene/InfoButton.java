/*
 * Touch handler for a CreditsScene2 button that acts only while creditsSelected is false. It
 * re-aligns creditsBar against creditsBarBg and keeps creditsCountText placed relative to the bar.
 * On the g() branch it calls showCreditsTab.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class InfoButton extends BoundarySprite {
	
	final CreditsScene2 owner;
	
	InfoButton(CreditsScene2 parent, float pX,
            float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pTextureRegionBufferObject) {
    	super(pX, pY, pTextureRegion, pTextureRegionBufferObject);
    	owner = parent;
    }
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()) {
			if(!owner.creditsSelected) {
				owner.creditsBar.a(owner.creditsBarBg.a(),owner.creditsBarBg.b());
				// The count text sits 39+4 in from creditsBar's a()+k() edge, less its own k(),
				// and is centred on the other axis with +2. It is recomputed after every move of
				// creditsBar.
				owner.creditsCountText.a(owner.creditsBar.a()+owner.creditsBar.k()-39-owner.creditsCountText.k() - 4, owner.creditsBar.b()+owner.creditsBar.l()/2-owner.creditsCountText.l()/2 + 2);
			}
		} else if(pSceneTouchEvent.g()) {
			// Once creditsSelected is true, both branches do nothing, yet the event is still
			// reported as handled.
			if(!owner.creditsSelected) {
				
				owner.creditsBar.a(owner.creditsBarBg.a(),owner.creditsBarBg.b()-3);
				owner.creditsCountText.a(owner.creditsBar.a()+owner.creditsBar.k()-39-owner.creditsCountText.k() - 4, owner.creditsBar.b()+owner.creditsBar.l()/2-owner.creditsCountText.l()/2 + 2);
				
				owner.showCreditsTab();
			}
		}
		return true;
	}
}
