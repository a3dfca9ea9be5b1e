/*
 * Handles touches on the options scene's close button through its override of a(a_2, float,
 * float). When f() is true it passes closeShadow's a() and b() to owner.closeButton.a; when g() is
 * true it passes b() - 3, then leaves the scene according to menuMode.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Close Button
 */
class CloseButton2 extends BoundarySprite{
	final OptionsScene owner;

	CloseButton2(OptionsScene owner,final float pX,final float pY, final b pTextureRegion,final e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			owner.closeButton.a(owner.closeShadow.a(), owner.closeShadow.b());
		}else if(pSceneTouchEvent.g()){
			owner.closeButton.a(owner.closeShadow.a(), owner.closeShadow.b() - 3);
			// A menuMode of 0 calls the owner's closeOptions(). Any other value, negatives
			// included, calls showGameScene(false).
			if(owner.menuMode == 0){
				owner.closeOptions();
			}else{
				owner.mainActivity.showGameScene(false);
			}
			
		}
		// Both branches, and events where neither f() nor g() holds, return true.
		return true;
	}
}
