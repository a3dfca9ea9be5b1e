/*
 * Handles touches on the fourth item slot. A qualifying release (slot3Count left, resetFlagC
 * clear, isReady() false) clears holding and wearing on playerGroup, shows the slot 3 item and
 * sets flagI, with levelId and levelMode chosen by world. A touch where f() holds returns
 * slotSpriteW to slotSpriteAe unless flagI is set.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemTouchListener3 extends BoundarySprite
{
	final GameLevelScene scene;
	
	ItemTouchListener3( GameLevelScene element, float pX, float pY, b pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager )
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
				if ( !scene.flagI )
				{
					scene.slotSpriteW.a( scene.slotSpriteAe.a(), scene.slotSpriteAe.b() );

					scene.iconN.a( scene.slotSpriteW.a() + 9 ,
							scene.slotSpriteW.b() + 69 );
					scene.itemSprites[3].a( scene.slotSpriteW.a() + scene.slotSpriteW.k() / 2 - scene.itemSprites[3].k() / 2,
							scene.slotSpriteW.b() + scene.slotSpriteW.l() / 2 - scene.itemSprites[3].l() / 2 - 6 );
				}
			}
			else if ( pTouchEvent.g() )
			{
				// flagI is not tested here, and slot3Count is not decremented, so each qualifying
				// release runs the activation again.
				if (!scene.resetFlagC && scene.slot3Count > 0 && !scene.isReady())
				{
					scene.flagI = true;
					
					// Clearing these first means an item applied from slot 0 or 1 no longer leaves
					// playerGroup flagged as holding or wearing.
					scene.playerGroup.setHoldingItem(false);
					scene.playerGroup.setWearingOutfit(false);
					// Worlds 1 and 2 and any other world get levelId 23, 21 and 29, with levelMode
					// 1, 2 and 3.
					if (scene.activity.getWorld() == 1)
					{
						scene.levelId = 23;
						scene.levelMode = 1;
					}
					else if (scene.activity.getWorld() == 2)
					{
						scene.levelId = 21;
						scene.levelMode = 2;
					}
					else
					{
						scene.levelId = 29;
						scene.levelMode = 3;
					}
					scene.playerGroup.showSlot3Item();
					scene.playerGroup.a( 409, 411 );
					scene.playerGroup.setSlot3ItemActive(true);
					if (scene.activity.getWorld() == 1)
					{
						// x is 400 minus half of badgeJ.k() plus the slot 3 offset X, and y is 375
						// plus offset Y; k() 60 and offset (4, -3) give (374, 372).
						scene.badgeJ.a(400 - scene.badgeJ.k() / 2 + scene.activity.getTimerHelper().getSlot3Offset().getOffsetX(), 375 + scene.activity.getTimerHelper().getSlot3Offset().getOffsetY());
					}
					
					scene.slotSpriteW.a( scene.slotSpriteAe.a(), scene.slotSpriteAe.b() - 3 );

					scene.slotSpriteW.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
					scene.slotSpriteW.s().c(scene.slotSpriteW);
					
					scene.iconN.a( scene.slotSpriteW.a() + 9 ,
							scene.slotSpriteW.b() + 69 );
				}
				else if (scene.flagI)
				{
					scene.slotSpriteW.a( scene.slotSpriteAe.a(), scene.slotSpriteAe.b() - 3 );

					scene.slotSpriteW.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
					scene.slotSpriteW.s().c(scene.slotSpriteW);
					
					scene.iconN.a( scene.slotSpriteW.a() + 9 ,
							scene.slotSpriteW.b() + 69 );
				}
				else
				{
					// Frame 0 returns only when the touch is refused and flagI is clear.
					scene.slotSpriteW.a( scene.slotSpriteAe.a(), scene.slotSpriteAe.b() - 3 );

					scene.slotSpriteW.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());

					scene.slotSpriteW.s().c(scene.slotSpriteW);
					
					scene.iconN.a( scene.slotSpriteW.a() + 9 ,
							scene.slotSpriteW.b() + 69 );
				}
				
				// Recomputed after every branch, so itemSprites[3] tracks slotSpriteW's current
				// values.
				scene.itemSprites[3].a( scene.slotSpriteW.a() + scene.slotSpriteW.k() / 2 - scene.itemSprites[3].k() / 2,
						scene.slotSpriteW.b() + scene.slotSpriteW.l() / 2 - scene.itemSprites[3].l() / 2 - 6 );
			}
		}
		
		return true;
	}
}
