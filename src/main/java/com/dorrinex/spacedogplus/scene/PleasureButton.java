/*
 * Accept control for RatingPopup, built the same way as DismissButton but also moving
 * pleasureLabel along with pleasureButton, then calling activity.onRatingAccepted() when g()
 * holds.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class PleasureButton extends BoundarySprite {

	final RatingPopup popup;
	
	PleasureButton(RatingPopup byPath, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		popup = byPath;
	}
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.f()) {
			popup.pleasureButton.a(popup.buttonBackground.a(), popup.buttonBackground.b());
			// The label is centred on x 400 and on the button's vertical middle, plus 4 so it
			// moves with the button; for button b() 200, l() 60 and label l() 20 that gives
			// 200+30-10+4=224.
			popup.pleasureLabel.a(400 - popup.pleasureLabel.k()/2,
					popup.pleasureButton.b() + popup.pleasureButton.l()/2-popup.pleasureLabel.l()/2+4);
		} else if (pSceneTouchEvent.g()) {
			popup.pleasureButton.a(popup.buttonBackground.a(), popup.buttonBackground.b()-3);
			// The same formula without the +4 gives 220 in the example, which matches the label's
			// starting place in RatingPopup.
			popup.pleasureLabel.a(400 - popup.pleasureLabel.k()/2,
					popup.pleasureButton.b() + popup.pleasureButton.l()/2-popup.pleasureLabel.l()/2);
			popup.activity.onRatingAccepted();
		}
		
		return true;
	}

}
