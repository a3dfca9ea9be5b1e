/*
 * Handles touches on the options scene's Twitter button. When f() is true, the button gets
 * twitterShadow's a() and b(); when g() is true, it gets b() - 3. In both cases twitterButtonLabel
 * is then recomputed from the button. The g() branch also checks the network type and either calls
 * openTwitter or shows the no-connection dialog.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class TwitterButton  extends BoundarySprite{
	final OptionsScene owner;

	TwitterButton(OptionsScene owner, final float pX, final float pY, final b pTextureRegion,final e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){

			owner.twitterButton.a(owner.twitterShadow.a(), owner.twitterShadow.b());
			// The label must be placed after the button, since its values come from the button's
			// a(), b(), k() and l() plus 3 on the second value.
			owner.twitterButtonLabel.a(owner.twitterButton.a() + owner.twitterButton.k()/2 - owner.twitterButtonLabel.k()/2, owner.twitterButton.b() + owner.twitterButton.l()/2 - owner.twitterButtonLabel.l()/2 + 3);
			
		}else if(pSceneTouchEvent.g()){
			owner.twitterButton.a(owner.twitterShadow.a(), owner.twitterShadow.b() - 3);
			owner.twitterButtonLabel.a(owner.twitterButton.a() + owner.twitterButton.k()/2 - owner.twitterButtonLabel.k()/2, owner.twitterButton.b() + owner.twitterButton.l()/2 - owner.twitterButtonLabel.l()/2 + 3);
			
			// Any network type except TYPE_NOT_CONNECTED counts as connected here.
			if(NetworkUtils.getNetworkType(owner.mainActivity) != NetworkType.TYPE_NOT_CONNECTED){
				owner.openTwitter();
			}else{
				owner.mainActivity.showNoConnectionDialog();
			}
		}
		return true;
	}
}
