/*
 * Handles touches on the laterButton group. A press and a release both reposition laterButton,
 * laterLabel and laterShadowLabel. The release then sends offer code 15 to AnalyticsTracker, sets
 * flag 15 and refreshes the scene for the current game mode. ContinueButton2 sets the same flag
 * and refreshes the same way in mode 14.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ShareButton extends BoundarySprite {
	private final WorldSelectScene scene;

	ShareButton(WorldSelectScene scene, float paramFloat1, float paramFloat2,
			ITextureRegion paramb, VertexBufferObjectManager parame) {
		super(paramFloat1, paramFloat2, paramb, parame);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent paramTouchEvent,
			float paramFloat1, float paramFloat2) {
		if (paramTouchEvent.isActionDown()) {
			this.scene.laterButton.a(this.scene.laterBox.a(),
					this.scene.laterBox.b());
			// The label offsets are the same on press and release: net -2 for the label and +2 for
			// the shadow. Only laterButton's second value changes, by 3, so the labels do not
			// follow the button. Sizes come from getFirstLineWidth and getTotalHeight.
			this.scene.laterLabel.a((this.scene.laterButton.a()
					+ this.scene.laterButton.k() / 2.0F - this.scene.laterLabel
					.getFirstLineWidth() / 2.0F), 402.0F + this.scene.laterButton.l() / 2.0F
					- this.scene.laterLabel.getTotalHeight() / 2.0F + 2.0F - 4.0F);
			this.scene.laterShadowLabel.a((this.scene.laterButton.a()
					+ this.scene.laterButton.k() / 2.0F - this.scene.laterShadowLabel
					.getFirstLineWidth() / 2.0F), 402.0F + this.scene.laterButton.l() / 2.0F
					- this.scene.laterShadowLabel.getTotalHeight() / 2.0F + 6.0F - 4.0F);
		} else if (paramTouchEvent.isActionUp()) {
			this.scene.laterButton.a(this.scene.laterBox.a(),
					this.scene.laterBox.b() - 3.0F);
			this.scene.laterLabel.a((this.scene.laterButton.a()
					+ this.scene.laterButton.k() / 2.0F - this.scene.laterLabel
					.getFirstLineWidth() / 2.0F), 402.0F + this.scene.laterButton.l() / 2.0F
					- this.scene.laterLabel.getTotalHeight() / 2.0F + 2.0F - 4.0F);
			this.scene.laterShadowLabel.a((this.scene.laterButton.a()
					+ this.scene.laterButton.k() / 2.0F - this.scene.laterShadowLabel
					.getFirstLineWidth() / 2.0F), 402.0F + this.scene.laterButton.l() / 2.0F
					- this.scene.laterShadowLabel.getTotalHeight() / 2.0F + 6.0F - 4.0F);
			// No press flag is checked, so any release on this area triggers the step, even one
			// whose press began elsewhere.
			AnalyticsTracker.getInstance().sendOfferCode(15);
			this.scene.activity.setFtuFlag(15);
			this.scene.updateViewForStep(this.scene.activity.getGameMode());
		}

		return true;
	}
}
