/*
 * Handles touches on the tab button for mode 1. While page one is not selected, a press gives
 * modeOneButton modeOneBg's values and a release calls selectMode(1). Once the page is selected,
 * touches change nothing but are still consumed.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class Mode1Button extends BoundarySprite {
	private final WorldSelectScene scene;

	Mode1Button(WorldSelectScene scene, float paramFloat1, float paramFloat2,
			ITextureRegion paramb, VertexBufferObjectManager parame) {
		super(paramFloat1, paramFloat2, paramb, parame);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent paramTouchEvent,
			float paramFloat1, float paramFloat2) {
		if (paramTouchEvent.isActionDown()) {
			if (!this.scene.isPageOneSelected) {
				this.scene.modeOneButton.a(this.scene.modeOneBg.a(),
						this.scene.modeOneBg.b());
			}
		} else if ((paramTouchEvent.isActionUp())
				&& (!this.scene.isPageOneSelected)) {
			// No press flag is kept, so any release on this area selects the mode, even one whose
			// press started elsewhere.
			this.scene.selectMode(1);
		}

		return true;
	}
}
