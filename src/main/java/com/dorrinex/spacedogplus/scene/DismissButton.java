/*
 * Close control for RatingPopup that reads the popup's closeBackground and closeButton and reports
 * to its activity; events where f() holds put closeButton on closeBackground's a()/b(), and events
 * where g() holds lift b() by 3 and dismiss.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class DismissButton extends BoundarySprite {

	final RatingPopup popup;
	
	DismissButton(RatingPopup byPath, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		popup = byPath;
	}
	
	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.f()) {
			popup.closeButton.a(popup.closeBackground.a(), popup.closeBackground.b());
		} else if (pSceneTouchEvent.g()) {
			popup.closeButton.a(popup.closeBackground.a(), popup.closeBackground.b()-3);
			// The button is placed before the dismissal callback, so it is already back at its
			// raised offset when the activity reacts.
			popup.activity.onRatingDismissed();
		}
		
		// Every event counts as handled, including ones where neither f() nor g() holds.
		return true;
	}

}
