/*
 * Cancel button of BonusShotDialog. When f() holds it moves onto cancelBg. When g() holds it goes
 * back 3 above cancelBg, turns Br off through MainActivity and closes the dialog.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class CancelButton extends BoundarySprite{
	
	final BonusShotDialog dialog;
	
	CancelButton(BonusShotDialog bsd, final float pX, final float pY, org.andengine.opengl.c.c.b pTextureRegion, 
			org.andengine.opengl.d.e pVertexBufferObjectManager){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = bsd;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.f()){
			dialog.cancelButton.a(dialog.cancelBg.a(), dialog.cancelBg.b());
		} else if(pSceneTouchEvent.g()){
			dialog.cancelButton.a(dialog.cancelBg.a(), dialog.cancelBg.b()-3);
			dialog.activity.setBrEnabled(false);
			dialog.closeDialog();
		}
		// Returns true for every event, including ones that match neither check.
		return true;
	}
}
