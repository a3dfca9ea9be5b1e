/*
 * Confirm button of BonusShotDialog. The f() case moves it onto confirmBg and the g() case moves
 * it 3 above. Both cases then re-lay confirmLabel, and priceIcon when useMode is false, with
 * setUseMode's formulas so the label follows the button. The g() case then turns Br off and
 * requests pack 4.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class UseButton extends BoundarySprite{

	final BonusShotDialog dialog;
	
	UseButton(BonusShotDialog bsd, final float pX, final float pY, org.andengine.opengl.c.c.b pTextureRegion, 
			org.andengine.opengl.d.e pVertexBufferObjectManager){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = bsd;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.f()){
			dialog.useButton.a(dialog.confirmBg.a(), dialog.confirmBg.b());
			// The label position is computed from useButton, which just moved, so the layout must
			// be redone here.
			if (dialog.useMode){
				dialog.confirmLabel.a(dialog.useButton.a()+dialog.useButton.k()/2f-dialog.confirmLabel.k()/2f,
						dialog.useButton.b()+dialog.useButton.l()/2f-dialog.confirmLabel.l()/2f+5+4);
			} else {
				dialog.confirmLabel.a(dialog.useButton.a()+dialog.useButton.k()/2f-dialog.confirmLabel.k()/2f-dialog.priceIcon.k()+10,
						dialog.useButton.b()+dialog.useButton.l()/2f-dialog.confirmLabel.l()/2f+5+4);
				dialog.priceIcon.a(dialog.confirmLabel.a()+dialog.confirmLabel.k()+10,
						dialog.confirmLabel.b()+dialog.confirmLabel.l()-dialog.priceIcon.l()-5);
			}
		} else if(pSceneTouchEvent.g()){
			dialog.useButton.a(dialog.confirmBg.a(), dialog.confirmBg.b()-3);
			// Same re-layout as above, against the button's raised position.
			if (dialog.useMode){
				dialog.confirmLabel.a(dialog.useButton.a()+dialog.useButton.k()/2f-dialog.confirmLabel.k()/2f,
						dialog.useButton.b()+dialog.useButton.l()/2f-dialog.confirmLabel.l()/2f+5+4);
			} else {
				dialog.confirmLabel.a(dialog.useButton.a()+dialog.useButton.k()/2f-dialog.confirmLabel.k()/2f-dialog.priceIcon.k()+10,
						dialog.useButton.b()+dialog.useButton.l()/2f-dialog.confirmLabel.l()/2f+5+4);
				dialog.priceIcon.a(dialog.confirmLabel.a()+dialog.confirmLabel.k()+10,
						dialog.confirmLabel.b()+dialog.confirmLabel.l()-dialog.priceIcon.l()-5);
			}
			dialog.activity.setBrEnabled(false);
			// The pack number is fixed at 4 whatever useMode is.
			dialog.notifyChoice(4);
		}
		// Returns true for every event, including ones that match neither check.
		return true;
	}
}
