/*
 * Handles touches on the second toggle, which reads and flips mainActivity's music setting. When
 * f() is true it picks the on or off frame from getMusicEnabled(), passes that frame's x and y to
 * p().a(...) and calls s().c on the button. It then moves the button onto secondToggleShadow's a()
 * and b() and recomputes secondToggleLabel. When g() is true it calls toggleMusic() and uses the
 * shadow's b() - 3.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class SecondToggleButton extends BoundarySprite{
	final OptionsScene owner;

	SecondToggleButton(OptionsScene owner,final float pX, final float pY, final b pTextureRegion,final e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.owner = owner;
	}

	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			// The frame follows the music setting as it stands at this point, because
			// toggleMusic() runs only in the g() branch.
			if(owner.mainActivity.getMusicEnabled()){
				owner.secondToggleButton.p().a(owner.mainActivity.getTimerHelper().getToggleOnPosition().getFrameX(), owner.mainActivity.getTimerHelper().getToggleOnPosition().getFrameY());
			}else{
				owner.secondToggleButton.p().a(owner.mainActivity.getTimerHelper().getToggleOffPosition().getFrameX(), owner.mainActivity.getTimerHelper().getToggleOffPosition().getFrameY());
			}
			owner.secondToggleButton.a(owner.secondToggleShadow.a(), owner.secondToggleShadow.b());

			owner.secondToggleButton.s().c(owner.secondToggleButton);
			owner.secondToggleLabel.a(owner.secondToggleButton.a() + owner.secondToggleButton.k()/2 - owner.secondToggleLabel.k()/2, owner.secondToggleButton.b() + owner.secondToggleButton.l()/2 - owner.secondToggleLabel.l()/2 + 3);
			
		}else if(pSceneTouchEvent.g()){
			
			// This branch leaves the frame and the label text unchanged after toggling.
			// OptionsScene.setSecondToggleState is the method that sets both from a boolean.
			owner.mainActivity.toggleMusic();
			owner.secondToggleButton.a(owner.secondToggleShadow.a(), owner.secondToggleShadow.b() - 3);
			owner.secondToggleLabel.a(owner.secondToggleButton.a() + owner.secondToggleButton.k()/2 - owner.secondToggleLabel.k()/2, owner.secondToggleButton.b() + owner.secondToggleButton.l()/2 - owner.secondToggleLabel.l()/2 + 3);
			
		}
		return true;
	}
}
