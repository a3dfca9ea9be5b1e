/*
 * Handles touches on the end screen's share button, which sits over shareBackground. On each
 * handled event the button is placed from shareBackground (its b() as is for f(), 3 less for g()),
 * and shareLabel is recomputed from the button with fixed shifts of -25 and +4 in the same
 * expression each time. The g() branch sends a purchase code for game modes 2 and 12, then shares
 * through EndGameScene.shareResult when a network is present.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.google.analytics.tracking.android.GAServiceManager;

import org.andengine.input.a.a_2;

/**
 * Bouton partage final.
 *
 */
class ShareButton2 extends BoundarySprite
{
    /** Scène propriétaire. */
    final EndGameScene owner;

    ShareButton2(final EndGameScene endGameScene, final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        owner = endGameScene;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.f()){
        	owner.shareButton.a(owner.shareBackground.a(), owner.shareBackground.b());
    		owner.shareLabel.a(owner.shareButton.a()+owner.shareButton.k()/2-owner.shareLabel.k()/2-25, owner.shareButton.b()+owner.shareButton.l()/2-owner.shareLabel.l()/2+4);
        } else if(pSceneTouchEvent.g()){
        	owner.shareButton.a(owner.shareBackground.a(), owner.shareBackground.b()-3);
    		owner.shareLabel.a(owner.shareButton.a()+owner.shareButton.k()/2-owner.shareLabel.k()/2-25, owner.shareButton.b()+owner.shareButton.l()/2-owner.shareLabel.l()/2+4);

            // Mode 2 sends 1 and mode 12 sends 3; any other mode sends no purchase code.
            if(owner.activity.getGameMode() == 2) {
                AnalyticsTracker.getInstance().sendPurchaseCode(1);
            } else if(owner.activity.getGameMode() == 12) {
                AnalyticsTracker.getInstance().sendPurchaseCode(3);
            }
    		// The share event is tracked and dispatched only when connected. Otherwise showNoConnectionDialog
    		// runs and nothing is shared.
    		if(NetworkUtils.getNetworkType(owner.activity) != NetworkType.TYPE_NOT_CONNECTED){
    			owner.activity.getTracker().trackSocial("facebook", "share", "my_result");
    			GAServiceManager.getInstance().dispatch();
    			// shareResult shows the loading overlay and posts ShareResultTask to the UI
    			// thread.
    			owner.shareResult();
    		} else {
    			owner.activity.showNoConnectionDialog();
    		}
        }
        // Returns true for every event, including those matching neither f() nor g().
        return true;
    }
}
