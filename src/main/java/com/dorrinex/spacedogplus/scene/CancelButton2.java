/*
 * Touch handler for a BattleScene button. It re-aligns the scene's nextButton against
 * nextButtonShadow, and on the g() branch it then calls BattleScene.handleBack.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class CancelButton2 extends BoundarySprite {
	
	final BattleScene owner;
	
	CancelButton2(BattleScene parent, float pX,
            float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pTextureRegionBufferObject) {
    	super(pX, pY, pTextureRegion, pTextureRegionBufferObject);
    	owner = parent;
    }
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()) {
			owner.nextButton.a(owner.nextButtonShadow.a(),owner.nextButtonShadow.b());
		} else if(pSceneTouchEvent.g()) {
			// The only difference from the f() branch is that the second coordinate is 3 lower.
			// handleBack runs only after that adjusted placement.
			owner.nextButton.a(owner.nextButtonShadow.a(),owner.nextButtonShadow.b()-3);
			owner.handleBack();
		}
		// Reports the event as handled for every event, including one that matches neither branch.
		return true;
	}
}
