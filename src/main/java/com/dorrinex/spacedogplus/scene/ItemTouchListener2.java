/*
 * Handles touches on the third item slot. A release with slot2Count left, resetFlagD clear and
 * isReady() false turns on the player's propeller, shows a help message chosen by world, sets
 * flagJ and marks the slot with frame 1. A touch where f() holds returns the slot to slotSpriteAf
 * unless flagJ is set.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemTouchListener2 extends BoundarySprite
{
	final GameLevelScene scene;
	
	ItemTouchListener2( GameLevelScene element, float pX, float pY, b pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager )
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		scene = element;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if ( c() != 0 )
		{
			if ( pTouchEvent.f() )
			{
				if ( !scene.flagJ )
				{
					scene.slotSpriteX.a( scene.slotSpriteAf.a(), scene.slotSpriteAf.b() );

					scene.iconO.a( scene.slotSpriteX.a() + 9 ,
							scene.slotSpriteX.b() + 69 );
					scene.itemSprites[2].a( scene.slotSpriteX.a() + scene.slotSpriteX.k() / 2 - scene.itemSprites[2].k() / 2,
							scene.slotSpriteX.b() + scene.slotSpriteX.l() / 2 - scene.itemSprites[2].l() / 2 - 6 );
				}
			}
			else if ( pTouchEvent.g() )
			{
				// flagJ is not part of this test, and slot2Count is not decremented here, so each
				// qualifying release runs the activation again.
				if (!scene.resetFlagD && scene.slot2Count > 0 && !scene.isReady())
				{
					scene.flagJ = true;
					// Any world other than 1, including world 2, gets levelId 13, levelMode 3 and
					// the winter help string.
					if (scene.activity.getWorld() == 1)
					{
						scene.levelId = 24;
						scene.levelMode = 1;
					}
					else
					{
						scene.levelId = 13;
						scene.levelMode = 3;
					}
	
					scene.playerGroup.showPropeller();
					// The position is (400, 240) minus half of the help region's c() and d(); for
					// example, c() 300 and d() 200 give (250, 140).
					scene.badgeK.a(400 - scene.activity.getServiceHelper().getHelpPanelRegion().c() / 2, 240 - scene.activity.getServiceHelper().getHelpPanelRegion().d() / 2);
					if (scene.activity.getWorld() == 1)
					{
						scene.showMessage(R.string.PARK_ITEM_PLUS_COPTERCAP_HELP);
					}
					else
					{
						scene.showMessage(R.string.WINTER_ITEM_PLUS_PROPELLERCAP_HELP);
					}

					scene.playerGroup.setPropellerActive(true);
					
					scene.slotSpriteX.a( scene.slotSpriteAf.a(), scene.slotSpriteAf.b() - 3 );

					scene.slotSpriteX.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
					scene.slotSpriteX.s().c(scene.slotSpriteX);
					
					scene.iconO.a( scene.slotSpriteX.a() + 9 ,
							scene.slotSpriteX.b() + 69 );
				}
				else if (scene.flagJ)
				{
					// A refused touch after activation keeps frame 1 and the b() - 3 position.
					scene.slotSpriteX.a( scene.slotSpriteAf.a(), scene.slotSpriteAf.b() - 3 );
					scene.slotSpriteX.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());

					scene.slotSpriteX.s().c(scene.slotSpriteX);
					
					scene.iconO.a( scene.slotSpriteX.a() + 9 ,
							scene.slotSpriteX.b() + 69 );
				}
				else
				{
					// Frame 0 returns only when the touch is refused and flagJ is clear.
					scene.slotSpriteX.a( scene.slotSpriteAf.a(), scene.slotSpriteAf.b() - 3 );

					scene.slotSpriteX.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());

					scene.slotSpriteX.s().c(scene.slotSpriteX);
					
					scene.iconO.a( scene.slotSpriteX.a() + 9 ,
							scene.slotSpriteX.b() + 69 );
				}
				
				// Runs after all three branches, so itemSprites[2] follows slotSpriteX.
				scene.itemSprites[2].a( scene.slotSpriteX.a() + scene.slotSpriteX.k() / 2 - scene.itemSprites[2].k() / 2,
						scene.slotSpriteX.b() + scene.slotSpriteX.l() / 2 - scene.itemSprites[2].l() / 2 - 6 );
			}
		}
		
		return true;
	}
}
