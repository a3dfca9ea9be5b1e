/*
 * Handles input on the start control. The f() branch gives startButton startFrame's exact a() and
 * b(). The g() branch subtracts 3 again, sends id 1 through selectLevelFromDialog to
 * activity.onGameEvent, closes the dialog and plays the click sound.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class StartButton extends BoundarySprite {
	final MainMenuScene owner;

	StartButton(MainMenuScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, textureRegion, pVertexBufferObjectManager);
		owner = scene;
	}
	
	@Override
	public boolean a(a_2 e, float lx, float ly) {
		if (e.f()) {
			owner.startButton.a(owner.startFrame.a(), owner.startFrame.b());
		} else if (e.g()) {
			owner.startButton.a(owner.startFrame.a(), owner.startFrame.b() - 3);
			
			MainMenuScene.selectLevelFromDialog(owner, 1);
			owner.closeDialog();
			owner.activity.playClickSound();
		}
		
		return true;
	}
}
