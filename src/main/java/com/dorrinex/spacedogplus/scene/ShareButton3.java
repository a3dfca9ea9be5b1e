/*
 * Touch handler for the TournamentResultScene share button. It re-aligns shareButton against
 * sharePanelFrame and re-places shareLabel relative to the button. On the g() branch it starts the
 * share only when the device reports a connection.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class ShareButton3 extends BoundarySprite {
	
	final TournamentResultScene owner;
	
	ShareButton3(TournamentResultScene parent, float pX,
            float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pTextureRegionBufferObject) {
    	super(pX, pY, pTextureRegion, pTextureRegionBufferObject);
    	owner = parent;
    }
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()) {
			owner.shareButton.a(owner.sharePanelFrame.a(),owner.sharePanelFrame.b());
			// The label is centred on the button via button a()+k()/2 minus label k()/2, then
			// shifted -25 and +4. This is the same formula as in the scene constructor, so the
			// label keeps its place relative to the button.
			owner.shareLabel.a(owner.shareButton.a()+owner.shareButton.k()/2-owner.shareLabel.k()/2 - 25, owner.shareButton.b()+owner.shareButton.l()/2-owner.shareLabel.l()/2 + 4);
		} else if(pSceneTouchEvent.g()) {
			owner.shareButton.a(owner.sharePanelFrame.a(),owner.sharePanelFrame.b()-3);
			owner.shareLabel.a(owner.shareButton.a()+owner.shareButton.k()/2-owner.shareLabel.k()/2 - 25, owner.shareButton.b()+owner.shareButton.l()/2-owner.shareLabel.l()/2 + 4);
			// Any network type other than TYPE_NOT_CONNECTED counts as connected. shareResult
			// posts ShareResultTask2 to the UI thread; otherwise the activity shows its
			// no-connection dialog.
			if (NetworkUtils.getNetworkType(owner.activity) != NetworkType.TYPE_NOT_CONNECTED) {
				owner.shareResult();
			} else {
				owner.activity.showNoConnectionDialog();
			}
		}
		return true;
	}
}
