/*
 * Handles touches on the options scene's Facebook button. When f() is true, the button gets
 * facebookShadow's a() and b(); when g() is true, it gets b() - 3. In both cases
 * facebookButtonLabel is then recomputed from the button's new values. The g() branch also checks
 * the network type and either opens the page or shows the no-connection dialog.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class FacebookButton extends BoundarySprite{
	final OptionsScene owner;

	FacebookButton(OptionsScene owner,final float pX, final float pY,final b pTextureRegion,final e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){

			owner.facebookButton.a(owner.facebookShadow.a(), owner.facebookShadow.b());
			// The label is computed from the button, so the button must be placed first. For
			// example, button a() 600, button k() 120 and label k() 40 give 600 + 60 - 20 = 620;
			// the second value adds 3 to the same half-size arithmetic.
			owner.facebookButtonLabel.a(owner.facebookButton.a() + owner.facebookButton.k()/2 - owner.facebookButtonLabel.k()/2, owner.facebookButton.b() + owner.facebookButton.l()/2 - owner.facebookButtonLabel.l()/2 + 3);
			
		}else if(pSceneTouchEvent.g()){
			owner.facebookButton.a(owner.facebookShadow.a(), owner.facebookShadow.b() - 3);
			owner.facebookButtonLabel.a(owner.facebookButton.a() + owner.facebookButton.k()/2 - owner.facebookButtonLabel.k()/2, owner.facebookButton.b() + owner.facebookButton.l()/2 - owner.facebookButtonLabel.l()/2 + 3);
			
			// Any network type except TYPE_NOT_CONNECTED counts as connected here.
			if(NetworkUtils.getNetworkType(owner.mainActivity) != NetworkType.TYPE_NOT_CONNECTED){
				owner.openFacebook();
			}else{
				owner.mainActivity.showNoConnectionDialog();
			}
		}
		return true;
	}
}
