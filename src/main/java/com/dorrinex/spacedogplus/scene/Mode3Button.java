/*
 * Handles touches on the tab button for mode 3. While page three is not selected, a press gives
 * modeThreeButton modeThreeBg's values and a release calls selectMode(3). After selection, touches
 * are consumed and ignored.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class Mode3Button extends BoundarySprite {
	private final WorldSelectScene scene;

	Mode3Button(WorldSelectScene scene, float paramFloat1, float paramFloat2,
			ITextureRegion paramb, VertexBufferObjectManager parame) {
		super(paramFloat1, paramFloat2, paramb, parame);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent paramTouchEvent,
			float paramFloat1, float paramFloat2) {
		if (paramTouchEvent.isActionDown()) {
			if (!this.scene.isPageThreeSelected) {
				this.scene.modeThreeButton.a(this.scene.modeThreeBg.a(),
						this.scene.modeThreeBg.b());
			}
		} else if ((paramTouchEvent.isActionUp())
				&& (!this.scene.isPageThreeSelected)) {
			// There is no press flag, so a release alone is enough to select mode 3, wherever its
			// press began.
			this.scene.selectMode(3);
		}

		return true;
	}
}
