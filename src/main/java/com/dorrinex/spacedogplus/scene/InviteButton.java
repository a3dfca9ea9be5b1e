/*
 * Handles touches on the invite button. When f() is true it passes inviteShadow's a() and b() to
 * owner.inviteButton.a; when g() is true it passes b() - 3. Unlike the Facebook and Twitter
 * buttons, it has no label to recompute.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class InviteButton extends BoundarySprite{
	final OptionsScene owner;

	InviteButton(OptionsScene owner,final float pX,  final float pY, final b pTextureRegion,final e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){

			owner.inviteButton.a(owner.inviteShadow.a(), owner.inviteShadow.b());
			
		}else if(pSceneTouchEvent.g()){
			owner.inviteButton.a(owner.inviteShadow.a(), owner.inviteShadow.b() - 3);
			
			if(!owner.mainActivity.isOnline()){
				owner.openInviteFriends();
			}
		}
		return true;
	}
}
