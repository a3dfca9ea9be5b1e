/*
 * Touch handler for the credits scene's close button. On f() it takes the shadow's a() and b(); on
 * g() it is set 3 less in b() and the activity's showEndScreen() is called, so only the release
 * leaves the scene.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class CreditsCloseButton extends BoundarySprite{
	final CreditsScene owner;
	
	CreditsCloseButton(CreditsScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		if(pSceneTouchEvent.f()){
			owner.closeButton.a(owner.closeShadow.a(), owner.closeShadow.b());
		}else if(pSceneTouchEvent.g()){
			owner.closeButton.a(owner.closeShadow.a(), owner.closeShadow.b()-3);
			owner.activity.showEndScreen();
		}
		return true;
	}
}
