/*
 * Touch handler for the TournamentResultScene continue button. It re-aligns continueButton against
 * continuePanelFrame. On the g() branch it calls showGameOver(0) on the activity or falls back to
 * the scene's returnToMenu.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ContinueButton4 extends BoundarySprite {
	
	final TournamentResultScene owner;
	
	ContinueButton4(TournamentResultScene parent, float pX,
            float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pTextureRegionBufferObject) {
    	super(pX, pY, pTextureRegion, pTextureRegionBufferObject);
    	owner = parent;
    }
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()) {
			owner.continueButton.a(owner.continuePanelFrame.a(),owner.continuePanelFrame.b());
		} else if(pSceneTouchEvent.g()) {
			owner.continueButton.a(owner.continuePanelFrame.a(),owner.continuePanelFrame.b()-3);

			// shouldShowGameOver on the activity picks the route. returnToMenu only forwards to
			// activity.handlePublish(true, false).
			if(owner.activity.shouldShowGameOver()) {
				owner.activity.showGameOver(0);
			} else {
				owner.returnToMenu();
			}
		}
		return true;
	}
}
