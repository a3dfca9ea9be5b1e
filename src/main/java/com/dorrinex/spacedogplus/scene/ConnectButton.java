/*
 * Touch handler for a BattleScene button. It re-aligns sendButton and sendLabel against
 * sendButtonShadow, and on the g() branch it checks connectivity before calling showGameOver. When
 * there is no connection, it gives all three sprites fixed coordinates again and asks the activity
 * for its no-connection dialog.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ConnectButton extends BoundarySprite {
	
	final BattleScene owner;
	
	ConnectButton(BattleScene parent, float pX,
            float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pTextureRegionBufferObject) {
    	super(pX, pY, pTextureRegion, pTextureRegionBufferObject);
    	owner = parent;
    }
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()) {
			owner.sendButton.a(owner.sendButtonShadow.a(),owner.sendButtonShadow.b());
			// The label coordinates come from sendButton. It is centred via button a()+k()/2 minus
			// label k()/2, then shifted by -25 and +7.
			owner.sendLabel.a(owner.sendButton.a()+owner.sendButton.k()/2-owner.sendLabel.k()/2 - 25, owner.sendButton.b()+owner.sendButton.l()/2-owner.sendLabel.l()/2 + 7);
		} else if(pSceneTouchEvent.g()) {
			
			// All three sprites first get 0,1000. Only the disconnected branch gives them new
			// coordinates, so after showGameOver they keep 0,1000.
			owner.sendButtonShadow.a(0,1000);
			owner.sendButton.a(0,1000);
			owner.sendLabel.a(0,1000);
			
			if (NetworkUtils.getNetworkType(owner.activity) != NetworkType.TYPE_NOT_CONNECTED) {
				owner.showGameOver();
			} else {
				// 400 minus half of k() centres on 400. For example, a k() of 200 gives 300 at
				// second coordinate 375, and the button follows 3 above the shadow.
				owner.sendButtonShadow.a(400-owner.sendButtonShadow.k()/2, 375);
				owner.sendButton.a(owner.sendButtonShadow.a(),owner.sendButtonShadow.b()-3);
				owner.sendLabel.a(owner.sendButton.a()+owner.sendButton.k()/2-owner.sendLabel.k()/2 - 25, owner.sendButton.b()+owner.sendButton.l()/2-owner.sendLabel.l()/2 + 7);
				owner.activity.showNoConnectionDialog();
			}
		}
		return true;
	}
}
