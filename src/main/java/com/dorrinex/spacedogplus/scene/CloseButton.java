/*
 * Touch handler for the LifeInviteScene close control: on f() scene.closeButton takes closeBg's
 * a() and b() values, and on g() it returns to 3 less on b(), the same offset the scene's
 * constructor uses, before scene.handleBack() runs.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class CloseButton extends BoundarySprite
{
	final LifeInviteScene scene;
	
	CloseButton(LifeInviteScene scene, float x, float y, b textureRegion,
			e vertexBufferObject)
	{
		super(x, y, textureRegion, vertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if(touchEvent.f())
		{
			scene.closeButton.a(scene.closeBg.a(), scene.closeBg.b());
		}
		else if(touchEvent.g())
		{
			scene.closeButton.a(scene.closeBg.a(), scene.closeBg.b()-3);
			scene.handleBack();
		}
		return true;
	}
}
