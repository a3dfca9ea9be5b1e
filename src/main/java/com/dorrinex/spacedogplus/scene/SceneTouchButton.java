/*
 * A touchable sprite that moves slotSpriteS onto slotSpriteT's position and, on the second kind of
 * event, exits the scene.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;

class SceneTouchButton extends com.dorrinex.spacedogplus.util.BoundarySprite {
final GameLevelScene scene;

SceneTouchButton(GameLevelScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
	super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	this.scene = scene;
	}

@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{   
		// The g() branch puts slotSpriteS 3 less on its second coordinate before exitScene; both
		// branches read slotSpriteT's position again each time.
		if (pSceneTouchEvent.f()) {			
			scene.slotSpriteS.a(scene.slotSpriteT.a(), scene.slotSpriteT.b());
			}
		else if (pSceneTouchEvent.g()) {			
            scene.slotSpriteS.a(scene.slotSpriteT.a(), scene.slotSpriteT.b() - 3.0f);
			scene.exitScene();
			}
		// Every event is reported as handled, whichever branch ran.
		return true;
		}
	}
