/*
 * Touch handler for the LifeInviteScene select-all button, which turns every row flag on or off as
 * a group. On f() it sets the button flush with selectAllBg and its label 4 lower. When all flags
 * are set it also moves the mark 4 lower, and it sets selectAllActive. On g() it acts only if that
 * flag is set: it restores the layout with the button 3 above the background, then clears all rows
 * through resetRows or sets them through updateRowStates.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class SelectAllButton extends BoundarySprite
{
	final LifeInviteScene scene;
	
	SelectAllButton(LifeInviteScene scene, final float pX, final float pY, final b pTextureRegion,
			final e pVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if(touchEvent.f())
		{
			scene.selectAllButton.a(scene.selectAllBg.a(), scene.selectAllBg.b());
			scene.selectAllLabel.a(scene.selectAllButton.a()+(scene.selectAllButton.k()/2)-(scene.selectAllLabel.k()/2), scene.selectAllButton.b()+(scene.selectAllButton.l()/2)-(scene.selectAllLabel.l()/2)+4);
			if (scene.allSelected())
			{
				scene.selectAllMark.a(scene.selectAllButton.a()+scene.selectAllButton.k()-scene.selectAllMark.k()-7, scene.selectAllButton.b()+4);
			}
			scene.selectAllActive = true;
		}
		else if(touchEvent.g() && scene.selectAllActive)
		{
			scene.selectAllActive = false;
			scene.selectAllButton.a(scene.selectAllBg.a(), scene.selectAllBg.b()-3);
			scene.selectAllLabel.a(scene.selectAllButton.a()+(scene.selectAllButton.k()/2)-(scene.selectAllLabel.k()/2), scene.selectAllButton.b()+(scene.selectAllButton.l()/2)-(scene.selectAllLabel.l()/2));
			scene.selectAllMark.a(scene.selectAllButton.a()+scene.selectAllButton.k()-scene.selectAllMark.k()-7, scene.selectAllButton.b());
			// When all flags are set, resetRows also sends the mark just placed back to y 1000.
			if (scene.allSelected())
			{
				scene.resetRows();
			}
			else
			{
				scene.updateRowStates();
			}			
		}
		return true;
	}
}
