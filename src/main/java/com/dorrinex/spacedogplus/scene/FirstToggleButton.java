/*
 * Handles touches on the first toggle, which reads and flips mainActivity's sound-effects setting.
 * When f() is true it picks the on or off frame from getSoundFxEnabled(), passes that frame's x
 * and y to p().a(...) and calls s().c on the button. It then moves the button onto the shadow's
 * a() and b() and recomputes firstToggleLabel. When g() is true it calls toggleSoundFx() and uses
 * the shadow's b() - 3.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class FirstToggleButton extends BoundarySprite{
	final OptionsScene owner;

	FirstToggleButton(OptionsScene owner, final float pX,  final float pY,  final b pTextureRegion,final e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			// The frame follows the setting as it stands at this point, because toggleSoundFx()
			// runs only in the g() branch.
			if(owner.mainActivity.getSoundFxEnabled()){
				owner.firstToggleButton.p().a(owner.mainActivity.getTimerHelper().getToggleOnPosition().getFrameX(), owner.mainActivity.getTimerHelper().getToggleOnPosition().getFrameY());
			}else{
				owner.firstToggleButton.p().a(owner.mainActivity.getTimerHelper().getToggleOffPosition().getFrameX(), owner.mainActivity.getTimerHelper().getToggleOffPosition().getFrameY());
			}
			owner.firstToggleButton.a(owner.firstToggleShadow.a(), owner.firstToggleShadow.b());

			owner.firstToggleButton.s().c(owner.firstToggleButton);
			owner.firstToggleLabel.a(owner.firstToggleButton.a() + owner.firstToggleButton.k()/2 - owner.firstToggleLabel.k()/2, owner.firstToggleButton.b() + owner.firstToggleButton.l()/2 - owner.firstToggleLabel.l()/2 + 3);
			
		}else if(pSceneTouchEvent.g()){
			// This branch leaves the frame and the label text unchanged after toggling.
			// OptionsScene.setFirstToggleState is the method that sets both from a boolean.
			owner.mainActivity.toggleSoundFx();
			owner.firstToggleButton.a(owner.firstToggleShadow.a(), owner.firstToggleShadow.b() - 3);
			owner.firstToggleLabel.a(owner.firstToggleButton.a() + owner.firstToggleButton.k()/2 - owner.firstToggleLabel.k()/2, owner.firstToggleButton.b() + owner.firstToggleButton.l()/2 - owner.firstToggleLabel.l()/2 + 3);
			
		}
		return true;
	}
}
