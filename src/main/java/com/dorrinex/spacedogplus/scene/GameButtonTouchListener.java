/*
 * Press-and-release handler for a level-up scene button that moves the scene's dialogPanel, not
 * itself. A press drops the panel onto dimOverlay's position. A release raises it 3 px, sends an
 * offer code in game modes 7 and 12, and then acts on the scene's pendingLevel: 0 publishes, and 1
 * either continues the game or leaves the in-game state, depending on isNameSet().
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class GameButtonTouchListener extends BoundarySprite {

	final LevelUpScene levelScene;
	
	
	GameButtonTouchListener(LevelUpScene tutorialScene, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.levelScene = tutorialScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.isActionDown()) {
			levelScene.dialogPanel.a(levelScene.dimOverlay.a(), levelScene.dimOverlay.b());
		} else if (pSceneTouchEvent.isActionUp()) {
			levelScene.dialogPanel.a(levelScene.dimOverlay.a(), levelScene.dimOverlay.b()-3);
			
			// Game modes 7 and 12 report different offer codes. Other values send nothing.
			if (levelScene.activity.getGameMode() == 7) {
				AnalyticsTracker.getInstance().sendOfferCode(5);
			} else if (levelScene.activity.getGameMode() == 12) {
				AnalyticsTracker.getInstance().sendOfferCode(13);
			}
			// Any pendingLevel other than 0 or 1 gets only the visual reset and the analytics.
			if (levelScene.pendingLevel == 0) {
				levelScene.activity.handlePublish(true, false);
			} else if (levelScene.pendingLevel == 1) {
				if (levelScene.activity.isNameSet()) {
					// The flag is cleared before continueGame(), so unless something sets it
					// again, the next release with pendingLevel 1 takes the setInGame(false)
					// branch.
					levelScene.activity.setNameSet(false);
					levelScene.activity.continueGame();
				} else {
					levelScene.activity.setInGame(false);
				}
			}
		}
		return true;
	}

}
