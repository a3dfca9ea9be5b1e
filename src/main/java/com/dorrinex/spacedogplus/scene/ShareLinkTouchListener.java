/*
 * Press-and-release handler that moves the scene's continueButton, not itself. A press drops the
 * button onto dialogShadow's position. A release raises it 3 px, sends offer code 12 in game mode
 * 12 and starts the scene's closeTask.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class ShareLinkTouchListener extends BoundarySprite {

	final LevelUpScene levelScene;
	
	ShareLinkTouchListener(LevelUpScene tutorialScene, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.levelScene = tutorialScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.isActionDown()) {
			levelScene.continueButton.a(levelScene.dialogShadow.a(), levelScene.dialogShadow.b());
		} else if (pSceneTouchEvent.isActionUp()) {
			levelScene.continueButton.a(levelScene.dialogShadow.a(), levelScene.dialogShadow.b()-3);
			
			if (levelScene.activity.getGameMode() == 12) {
				AnalyticsTracker.getInstance().sendOfferCode(12);
			}
			
			 // closeTask runs on a new thread, so it cannot block touch handling; every release
			 // starts another thread, even if an earlier one is still running.
			 new Thread(levelScene.closeTask).start();
		}
		
		return true;
	}

}
