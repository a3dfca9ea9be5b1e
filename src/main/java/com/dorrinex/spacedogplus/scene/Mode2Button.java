/*
 * Handles touches on the tab button for mode 2. While page two is not selected, a press gives
 * modeTwoButton modeTwoBg's values and a release calls selectMode(2). After selection, touches are
 * consumed without effect.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class Mode2Button extends BoundarySprite {
	private final WorldSelectScene scene;

	Mode2Button(WorldSelectScene scene, float paramFloat1, float paramFloat2,
			ITextureRegion paramb, VertexBufferObjectManager parame) {
		super(paramFloat1, paramFloat2, paramb, parame);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent paramTouchEvent,
			float paramFloat1, float paramFloat2) {
		if (paramTouchEvent.isActionDown()) {
			if (!this.scene.isPageTwoSelected) {
				this.scene.modeTwoButton.a(this.scene.modeTwoBg.a(),
						this.scene.modeTwoBg.b());
			}
		} else if ((paramTouchEvent.isActionUp())
				&& (!this.scene.isPageTwoSelected)) {
			// No press flag is kept, so any release on this area selects mode 2, even one whose
			// press began outside it.
			this.scene.selectMode(2);
		}

		return true;
	}
}
