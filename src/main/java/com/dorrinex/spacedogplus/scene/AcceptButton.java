/*
 * Touch handler for a sprite tied to a ResultScene. On f() it sets scene.creditsButton to the
 * creditsPanel's a() and b() values. On g() it sets the button 3 less on b(), and in game mode 6
 * it first sends offer code 4 and sets flag 7. It then opens the pause menu.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class AcceptButton extends BoundarySprite
{
	final ResultScene scene;

	AcceptButton(ResultScene scene, final float pX, final float pY, final b pTextureRegion, final e pVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if(touchEvent.f())
		{
			scene.creditsButton.a(scene.creditsPanel.a(), scene.creditsPanel.b());
		}
		else if(touchEvent.g())
		{
			scene.creditsButton.a(scene.creditsPanel.a(), scene.creditsPanel.b()-3);
			if (scene.activity.getGameMode() == 6)
			{
				AnalyticsTracker.getInstance().sendOfferCode(4);
				scene.activity.setFtuFlag(7);
			}
			scene.activity.showPauseMenu();
		}
		// True is returned for every event, including ones that match neither f() nor g().
		return true;
	}
}
