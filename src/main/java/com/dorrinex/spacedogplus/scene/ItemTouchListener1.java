/*
 * Handles touches on the second item slot, whose release path tries two activations in order. The
 * first spends slot1Count, plays a sound, shrinks iconM's gauge against streakB and starts
 * scene.warmupTask on a new thread; flagG limits it to once. The second, tried when the first is
 * refused, applies the item named by itemIdC and sets levelId and levelMode; some items also set
 * flagF. When neither applies, flagF decides which slot frame is shown.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemTouchListener1 extends BoundarySprite
{
	final GameLevelScene scene;
	
	ItemTouchListener1( GameLevelScene element, float pX, float pY, b pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager )
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		scene = element;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// When c() is zero, nothing happens, but the method still returns true.
		if ( c() != 0 )
		{
			if ( pTouchEvent.f() )
			{
				// The restore is gated by flagF, not flagG, so after only the warmup use the slot
				// still returns to slotSpriteAd's unshifted b().
				if ( !scene.flagF )
				{
					scene.slotSpriteV.a( scene.slotSpriteAd.a(), scene.slotSpriteAd.b() );

					scene.iconM.a( scene.slotSpriteV.a() + 9 ,
								   scene.slotSpriteV.b() + 69 );
					scene.itemSprites[1].a( scene.slotSpriteV.a() + scene.slotSpriteV.k() / 2 - scene.itemSprites[1].k() / 2,
							scene.slotSpriteV.b() + scene.slotSpriteV.l() / 2 - scene.itemSprites[1].l() / 2 - 6 );
				}
			}
			else if ( pTouchEvent.g() )
			{
				// This test comes first: while flagG is clear and stock remains, a release spends
				// slot1Count instead of using the alternate item. Once flagG is set, releases fall
				// through to the slot1AltCount test. This branch does not move slotSpriteV.
				if (!scene.resetFlagB && scene.slot1Count > 0 && !scene.flagG && !scene.isReady())
				{
					scene.flagG = true;
					
					scene.slot1Count -= 1;
					scene.playItemSound();
					
					// The divisor is streakB: slot1Count going from 2 to 1 with streakB 4 gives 74
					// * 0.25 = 18.5.
					scene.iconM.h(74 * ((float)scene.slot1Count / (float)scene.streakB ), scene.activity.getServiceHelper().getGaugeRegion().d());
					(new Thread(scene.warmupTask)).start();
				}
				else if (scene.slot1AltCount > 0 && !scene.resetFlagB && !scene.isReady())
				{
					// slot1AltCount is tested but never decremented here. Offset pair B is set
					// before the item test; only item 31 overwrites it.
					scene.offsetXB = 70;
					scene.offsetYB = 14;
					
					if (scene.itemIdC == 8)
					{
						scene.playerGroup.showHeldItem();
						scene.playerGroup.a( 347, 350 );
						scene.playerGroup.setHoldingItem(true);
						scene.levelId = 8;
						scene.levelMode = 1;
						scene.playerGroup.setDefaultPose(false);
						scene.flagF = true;
					}
					else if (scene.itemIdC == 17)
					{
						// Item 17 sets only levelId and levelMode; it does not set flagF, so a
						// later f() touch can restore the slot.
						scene.levelId = 17;
						scene.levelMode = 1;
					}
					else if (scene.itemIdC == 14)
					{
						scene.flagF = true;
						scene.levelId = 14;
						scene.levelMode = 2;
						scene.playerGroup.showPropeller();
						scene.badgeK.a(400 - scene.activity.getServiceHelper().getHelpPanelRegion().c() / 2, 240 - scene.activity.getServiceHelper().getHelpPanelRegion().d() / 2);
						scene.showMessage(R.string.BEACH_ITEM_PLUS_WINDMILL_HELP);
	
						scene.playerGroup.setPropellerActive(true);
					}
					else if (scene.itemIdC == 10)
					{
						scene.playerGroup.showHeldItem();
						scene.playerGroup.a( 347, 350 );
						scene.playerGroup.setHoldingItem(true);
						scene.levelId = 10;
						scene.levelMode = 3;
						scene.playerGroup.setDefaultPose(false);
						scene.flagF = true;
					}
					else if (scene.itemIdC == 22)
					{
						scene.playerGroup.showHeldItem();
						scene.playerGroup.a( 347, 350 );
						scene.playerGroup.setHoldingItem(true);
						scene.levelId = 22;
						scene.levelMode = 3;
						scene.playerGroup.setDefaultPose(false);
						scene.flagF = true;
					}
					else if (scene.itemIdC == 31)
					{
						// Item 31 does not set flagF; it clears the slot 1 item flag on
						// playerGroup instead.
						scene.offsetXB = -20;
						scene.offsetYB = -5;
						scene.playerGroup.setActiveItem(31);
						scene.playerGroup.a( 347, 350 );
						scene.levelId = 31;
						scene.levelMode = 1;
						scene.playerGroup.setSlot1ItemActive(false);
					}
					
					// Runs for any alternate activation, even when itemIdC matches none of the ids
					// above.
					scene.slotSpriteV.a( scene.slotSpriteAd.a(), scene.slotSpriteAd.b() - 3 );

					scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
					scene.slotSpriteV.s().c(scene.slotSpriteV);
					
					scene.iconM.a( scene.slotSpriteV.a() + 9 ,
							   scene.slotSpriteV.b() + 69 );
				}
				else if (scene.flagF)
				{
					scene.slotSpriteV.a( scene.slotSpriteAd.a(), scene.slotSpriteAd.b() - 3 );

					scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
					scene.slotSpriteV.s().c(scene.slotSpriteV);
					
					scene.iconM.a( scene.slotSpriteV.a() + 9 ,
							   scene.slotSpriteV.b() + 69 );
				}
				else
				{
					// Frame 0 is shown only when both activations are refused and flagF is clear.
					scene.slotSpriteV.a( scene.slotSpriteAd.a(), scene.slotSpriteAd.b() - 3 );

					scene.slotSpriteV.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
					scene.slotSpriteV.s().c(scene.slotSpriteV);
					
					scene.iconM.a( scene.slotSpriteV.a() + 9 ,
							   scene.slotSpriteV.b() + 69 );
				}
			
				// Recomputed after every branch; after the warmup branch it uses slotSpriteV's
				// unmoved values.
				scene.itemSprites[1].a( scene.slotSpriteV.a() + scene.slotSpriteV.k() / 2 - scene.itemSprites[1].k() / 2,
						scene.slotSpriteV.b() + scene.slotSpriteV.l() / 2 - scene.itemSprites[1].l() / 2 - 6 );
			}
		}
		return true;
	}
}
