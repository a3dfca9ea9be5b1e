/*
 * Turns a sprite into a press-and-release share button on the level-up scene, though it moves the
 * scene's shareButton and shareText and not itself. A press drops the button onto shareShadow's
 * position. A release raises it 3 px above that, re-centres the text and reports a purchase code
 * in game mode 12. With a network connection it then logs a Facebook share, sends analytics and
 * calls openOnUiThread() on the scene; without one it shows the no-connection dialog.
 */
package com.dorrinex.spacedogplus.scene;

import com.google.analytics.tracking.android.GAServiceManager;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class FacebookShareTouchListener extends BoundarySprite {
	
	final LevelUpScene levelScene;
	
	FacebookShareTouchListener(LevelUpScene tutorialScene, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.levelScene = tutorialScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.isActionDown()) {
			levelScene.shareButton.a(levelScene.shareShadow.a(), levelScene.shareShadow.b());
			// The text is centred on the button, then shifted 25 px left and 4 px down; with
			// button a() 100, k() 200 and text k() 60, x becomes 100+100-30-25 = 145.
			levelScene.shareText.a(levelScene.shareButton.a() + levelScene.shareButton.k()/2 - levelScene.shareText.k()/2-25, levelScene.shareButton.b() + levelScene.shareButton.l()/2 - levelScene.shareText.l()/2 + 4);
		} else if (pSceneTouchEvent.isActionUp()) {
			levelScene.shareButton.a(levelScene.shareShadow.a(), levelScene.shareShadow.b()-3);
			levelScene.shareText.a(levelScene.shareButton.a() + levelScene.shareButton.k()/2 - levelScene.shareText.k()/2-25, levelScene.shareButton.b() + levelScene.shareButton.l()/2 - levelScene.shareText.l()/2 + 4);
			
			if (levelScene.activity.getGameMode() == 12) {
				AnalyticsTracker.getInstance().sendPurchaseCode(3);
			}
						
			// The share starts only with a connection. Otherwise showNoConnectionDialog() runs and nothing is tracked.
			if (NetworkUtils.getNetworkType(levelScene.activity) != NetworkType.TYPE_NOT_CONNECTED) {
				levelScene.activity.getTracker().trackSocial("facebook", "share", "level_up");
				// Sends the queued social hit now rather than waiting for the next periodic
				// dispatch.
				GAServiceManager.getInstance().dispatch();
				
				levelScene.openOnUiThread();
			} else {
				levelScene.activity.showNoConnectionDialog();
			}
		}
		// Returning true for every event, moves included, marks the touch as handled by this area.
		return true;
	}
}
