/*
 * Handles touches on the scene's sliderKnob. The f() branch puts it at sliderTrack's coordinates;
 * the g() branch restores the constructor's 3-less second coordinate and then calls
 * sceneController.showShop(). Every touch returns true.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class SliderKnob extends BoundarySprite {

	final NoMoreGameScene owner;

	SliderKnob(NoMoreGameScene owner, float x, float y, org.andengine.opengl.c.c.b textureregion, org.andengine.opengl.d.e bufferobject) {
		super(x, y, textureregion, bufferobject);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 touchpoint, float x, float y) {
		
		if(touchpoint.f()) {
			this.owner.sliderKnob.a(this.owner.sliderTrack.a(),this.owner.sliderTrack.b());
			
		} else if(touchpoint.g()) {
			this.owner.sliderKnob.a(this.owner.sliderTrack.a(),this.owner.sliderTrack.b()-3);
			this.owner.sceneController.showShop();

		}
		return true;
	}
	

}
