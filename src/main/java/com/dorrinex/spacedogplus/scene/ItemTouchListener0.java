/*
 * Handles touches on the first item slot of a GameLevelScene. It keeps no state of its own: it
 * reads and writes that scene's fields directly. A touch where pTouchEvent.f() holds puts the
 * slot, its gauge icon iconL and itemSprites[0] back at slotSpriteAc, unless flagE is set. A touch
 * where g() holds branches first on the world (1, 2, or any other) and then on scene.itemIdA. Some
 * items change playerGroup and the badges at once and set flagE; consumable items spend
 * slot0Count, shrink the gauge and start scene.levelTransitionTask on a new thread behind
 * checkPending. These branches write levelId and levelMode, which the other slot listeners also
 * write.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.AnalyticsTracker;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends BoundarySprite and overrides onAreaTouched, so the slot image itself is the touch area;
 * the constructor hands position, texture region and buffer manager straight to the superclass.
 */
class ItemTouchListener0 extends BoundarySprite
{
	/**
	 * Final, so a listener stays bound to one scene; every count, flag, sprite and the activity
	 * used below is reached through it.
	 */
	final GameLevelScene scene;
	
	/**
	 * The scene must be non-null, since onAreaTouched dereferences it on every handled touch
	 * without checking.
	 */
	ItemTouchListener0( GameLevelScene element, float pX, float pY, b pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager )
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		scene = element;
	}
	
	/**
	 * The only return is true, at the end, so AndEngine treats every touch on this area as
	 * handled, including touches ignored by the outer test.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// Item 22 in world 1 and item 20 in world 2 ignore touches on this slot
		if ( c() != 0 && !( (scene.activity.getWorld() == 1 && scene.itemIdA == 22) || (scene.activity.getWorld() == 2 && scene.itemIdA == 20) ) )
		{
			// This restore runs only while flagE is clear, and it uses slotSpriteAc's unshifted
			// b(); once an item has set flagE, the slot keeps the b() - 3 position that the g()
			// branch gave it.
			if ( pTouchEvent.f() )
			{
				if ( !scene.flagE )
				{
					scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() );
					// iconL and itemSprites[0] are computed from slotSpriteU's new values, so
					// slotSpriteU has to be updated first or they would lag one touch behind.
					scene.iconL.a( scene.slotSpriteU.a() + 9 ,
							scene.slotSpriteU.b() + 69 );
					// Worked example: with slotSpriteU.a() 100, slotSpriteU.k() 80 and
					// itemSprites[0].k() 40, the first argument is 100 + 40 - 20 = 120; the second
					// does the same with b() and l() and then subtracts 6 more.
					scene.itemSprites[0].a( scene.slotSpriteU.a() + scene.slotSpriteU.k() / 2 - scene.itemSprites[0].k() / 2,
							scene.slotSpriteU.b() + scene.slotSpriteU.l() / 2 - scene.itemSprites[0].l() / 2 - 6 );
				}
			}
			else if ( pTouchEvent.g()  )
			{
				// Runs before the world test, so in game mode 11 every g() touch passes the three
				// tutorial sprites the same (0, 1000) arguments that the fallback branches pass to
				// playerGroup and the badges.
				if (scene.activity.getGameMode() == 11)
				{
					scene.tutorialPanel.a(0, 1000);
					scene.tutorialArrow.a(0, 1000);
					scene.tutorialPopup.a(0, 1000);
				}
				
				// levelMode is written before any item check, so it changes even on a release that
				// activates nothing.
				if ( scene.activity.getWorld() == 1 )
				{
					scene.levelMode = 1;
					
					// Activation needs stock left, resetFlagA clear and isReady() false; if any of
					// these fails, only the slot sprite is restored.
					if (scene.slot0Count > 0 && !scene.resetFlagA && !scene.isReady())
					{
						// Item 16 sets both offset pairs, A and B, to (50, 40) and sets flagE, but
						// it does not decrement slot0Count.
						if (scene.itemIdA == 16)
						{
							scene.offsetXA = 50;
							scene.offsetYA = 40;
							scene.offsetXB = 50;
							scene.offsetYB = 40;
							scene.playerGroup.showHeldItem();
							scene.playerGroup.setWearingOutfit(false);
							scene.playerGroup.a(347, 350);
							scene.playerGroup.setHoldingItem(true);
							
							scene.levelId = 16;
							scene.playerGroup.setDefaultPose(false);
							scene.flagE = true;

							scene.badgeH.a(0, 1000);
							scene.badgeI.a(0, 1000);
						}
						else if (scene.itemIdA == 10 || scene.itemIdA == 21 || scene.itemIdA == 30)
						{
							if(scene.itemIdA == 10)
							{
								scene.playerGroup.showParkOutfit10();
								scene.playerGroup.applyParkOutfit10();
							}
							else if(scene.itemIdA == 21)
							{
								scene.playerGroup.showParkOutfit21();
								scene.playerGroup.applyParkOutfit21();
							}
							else if(scene.itemIdA == 30)
							{
								scene.playerGroup.showParkOutfit30();
								scene.playerGroup.applyParkOutfit30();
							}
							
							scene.levelId = scene.itemIdA;
							scene.playerGroup.setHoldingItem(false);
							scene.playerGroup.setWearingOutfit(true);
							scene.playerGroup.a(409, 381);
							scene.flagE = true;

							// Each badge adds the timer helper's outfit offset to a fixed base; an
							// offset of (5, -2) gives badgeH (318, 343) and badgeI (420, 379).
							scene.badgeH.a( 313 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetX(), 345 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetY());
							scene.badgeI.a( 415 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetX(), 381 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetY() );
						}
						else if (scene.itemIdA == 6 || scene.itemIdA == 28)
						{
							// The offsets and levelId are written on every qualifying touch, even
							// while checkPending blocks the consuming steps.
							scene.offsetXA = 80;
							scene.offsetYA = 60;
							scene.levelId = scene.itemIdA;
							// checkPending is set before the count drops and the thread
							// starts. While it stays true, further touches neither decrement again
							// nor start a second levelTransitionTask thread.
							if (!scene.checkPending)
							{
								scene.checkPending = true;
								scene.slot0Count -= 1;
								// Only this consumable branch records tutorial progress: in game
								// mode 11 it sets the FTU flag to 12, increments the item use
								// count and tracks step 10.
								if (scene.activity.getGameMode() == 11)
								{
									scene.activity.setFtuFlag(12);
									scene.activity.setItemUseCount(scene.activity.getItemUseCount() + 1);
									AnalyticsTracker.getInstance().trackTutorialStep(10);
								}
								
								// Computed after the decrement. The float casts keep the ratio
								// fractional: with slot0Count going from 4 to 3 and slot0MaxCount
								// 4, the first argument is 74 * 0.75 = 55.5, where int division
								// would give 0.
								scene.iconL.h( 74 * ((float)scene.slot0Count / (float)scene.slot0MaxCount ), scene.activity.getServiceHelper().getGaugeRegion().d());
								(new Thread(scene.levelTransitionTask)).start();
							}
						}
						else if (scene.itemIdA == 32 || scene.itemIdA == 33 || scene.itemIdA == 34)
						{
							// Consumes the same way as items 6 and 28, with the same offsets, but
							// without the tutorial bookkeeping.
							scene.offsetXA = 80;
							scene.offsetYA = 60;
							scene.levelId = scene.itemIdA;
							if (!scene.checkPending)
							{
								scene.checkPending = true;
								scene.slot0Count -= 1;
								scene.iconL.h(74 * ((float)scene.slot0Count / (float)scene.slot0MaxCount ), scene.activity.getServiceHelper().getGaugeRegion().d());
								(new Thread(scene.levelTransitionTask)).start();
							}
						}
						else
						{
							// Any other itemIdA passes (0, 1000) to playerGroup and both badges
							// and clears holding and wearing; levelId and flagE are left as they
							// were.
							scene.playerGroup.a(0, 1000);
							scene.playerGroup.setHoldingItem(false);
							scene.playerGroup.setWearingOutfit(false);

							scene.badgeH.a(0, 1000);
							scene.badgeI.a(0, 1000);
						}
				
						// This tail runs for every qualifying touch, whatever the item:
						// slotSpriteU gets slot frame 1, the b() - 3 position and the
						// s().c(slotSpriteU) call.
						scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
						scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
						scene.slotSpriteU.s().c(scene.slotSpriteU);
						
						scene.iconL.a( scene.slotSpriteU.a() + 9 ,
									   scene.slotSpriteU.b() + 69 );
					}
					else
					{
						// When activation is refused, flagE picks the look: if set, the slot gets
						// frame 1 as after an activation; if clear, worlds 1 and 2 only shift it
						// by -3 and leave its frame as it was.
						if (scene.flagE)
						{
							scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
							scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
							scene.slotSpriteU.s().c(scene.slotSpriteU);
							
							scene.iconL.a( scene.slotSpriteU.a() + 9 ,
										   scene.slotSpriteU.b() + 69 );
							
						}
						else
						{
							scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );

							scene.iconL.a( scene.slotSpriteU.a() + 9 ,
									   scene.slotSpriteU.b() + 69 );
						}
					}
				}
				else if ( scene.activity.getWorld() == 2 )
				{
					scene.levelMode = 2;
					
					// Same gate as world 1, but world 2 uses its own ids: 3 and 13 are held items,
					// 7 is an outfit, and 17 and 27 are consumable.
					if (scene.slot0Count > 0 && !scene.resetFlagA && !scene.isReady())
					{
						if (scene.itemIdA == 3)
						{
							scene.offsetXA = 92;
							scene.offsetYA = 52;
							scene.playerGroup.showBeachItem3();
							// Item 3 sets its own flag and clears item 13's; item 13's branch sets
							// its flag and does not call setBeachItem3Active.
							scene.playerGroup.setBeachItem3Active(true);
							scene.playerGroup.a(347, 350);
							scene.playerGroup.setBeachItem13Active(false);
							scene.playerGroup.setWearingOutfit(false);
							scene.levelId = 3;
							scene.playerGroup.setDefaultPose(false);
							scene.flagE = true;

							scene.badgeH.a(0, 1000);
							scene.badgeI.a(0, 1000);
						}
						else if (scene.itemIdA == 13)
						{
							scene.offsetXA = 10;
							scene.offsetYA = 15;
							scene.playerGroup.showBeachItem13();
							scene.playerGroup.setWearingOutfit(false);
							scene.playerGroup.a(347, 350);
							scene.playerGroup.setBeachItem13Active(true);
							scene.levelId = 13;
							scene.playerGroup.setDefaultPose(false);
							scene.flagE = true;

							scene.badgeH.a(0, 1000);
							scene.badgeI.a(0, 1000);
						}
						else if (scene.itemIdA == 7)
						{
							scene.offsetXA = 77;
							scene.offsetYA = 42;
							scene.playerGroup.showBeachOutfit7();
							
							scene.levelId = scene.itemIdA;
							scene.playerGroup.applyBeachOutfit7();
							scene.playerGroup.setBeachItem13Active(false);
							scene.playerGroup.setWearingOutfit(true);
							scene.playerGroup.a(409, 381);
							scene.flagE = true;
	
							scene.badgeH.a( 313 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetX(), 345 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetY());
							scene.badgeI.a( 415 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetX(), 381 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetY() );
						}
						else if (scene.itemIdA == 17 || scene.itemIdA == 27)
						{
							// 17 and 27 differ only in offsetYA (60 against 65); both consume
							// through checkPending without tutorial tracking.
							if(scene.itemIdA == 17)
							{
								scene.offsetXA = 80;
								scene.offsetYA = 60;
							}
							else
							{
								scene.offsetXA = 80;
								scene.offsetYA = 65;
							}
							
							scene.levelId = scene.itemIdA;
							if (!scene.checkPending)
							{
								scene.checkPending = true;
								scene.slot0Count -= 1;
								scene.iconL.h(74 * ((float)scene.slot0Count / (float)scene.slot0MaxCount ), scene.activity.getServiceHelper().getGaugeRegion().d());
								(new Thread(scene.levelTransitionTask)).start();
							}
						}
						else
						{
							// Unlike world 1's fallback, this one also clears the beach item 13
							// flag.
							scene.playerGroup.a(0, 1000);
							scene.playerGroup.setBeachItem13Active(false);
							scene.playerGroup.setHoldingItem(false);
							scene.playerGroup.setWearingOutfit(false);

							scene.badgeH.a(0, 1000);
							scene.badgeI.a(0, 1000);
						}
						
						scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
						scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
						scene.slotSpriteU.s().c(scene.slotSpriteU);
						
						scene.iconL.a( scene.slotSpriteU.a() + 9 ,
									   scene.slotSpriteU.b() + 69 );
					}
					else
					{
						if (scene.flagE)
						{
							scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
							scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
							scene.slotSpriteU.s().c(scene.slotSpriteU);
							
							scene.iconL.a( scene.slotSpriteU.a() + 9 ,
										   scene.slotSpriteU.b() + 69 );
							
						}
						else
						{
							scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );

							scene.iconL.a( scene.slotSpriteU.a() + 9 ,
									   scene.slotSpriteU.b() + 69 );
						}
					}
				}
				else
				{
					// Any world other than 1 or 2 ends up here.
					scene.levelMode = 3;
					
					if (scene.slot0Count > 0 && !scene.resetFlagA && !scene.isReady())
					{
						// Item 3 is consumable in this world, while world 2 treats the same id as
						// a held item.
						if (scene.itemIdA == 3)
						{
							scene.offsetXA = 80;
							scene.offsetYA = 60;
							
							scene.levelId = scene.itemIdA;
							if (!scene.checkPending)
							{
								scene.checkPending = true;
								scene.slot0Count -= 1;
								scene.iconL.h(74 * ((float)scene.slot0Count / (float)scene.slot0MaxCount ), scene.activity.getServiceHelper().getGaugeRegion().d());
								(new Thread(scene.levelTransitionTask)).start();
							}
						}
						else if (scene.itemIdA == 7)
						{
							scene.offsetXA = 110;
							scene.offsetYA = 50;
							scene.playerGroup.showWinterOutfit7();
							scene.levelId = scene.itemIdA;
							scene.playerGroup.applyWinterOutfit7();
							scene.playerGroup.setBeachItem13Active(false);
							scene.playerGroup.setWearingOutfit(true);
							scene.playerGroup.a(409, 381);
							scene.flagE = true;
	
							scene.badgeH.a( 313 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetX(), 345 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetY());
							scene.badgeI.a( 415 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetX(), 381 + scene.activity.getTimerHelper().getOutfitOffset().getOffsetY() );
						}
						else if (scene.itemIdA == 12)
						{
							// Item 12 takes effect at once and sets no offset; with the help
							// region's c() at 300 and d() at 200, badgeK gets (250, 140).
							scene.flagE = true;
							scene.levelId = scene.itemIdA;
							scene.playerGroup.showPropeller();
							scene.badgeK.a(400 - scene.activity.getServiceHelper().getHelpPanelRegion().c() / 2, 240 - scene.activity.getServiceHelper().getHelpPanelRegion().d() / 2);
							scene.showMessage(R.string.WINTER_ITEM_PLUS_PROPELLER_HELP);

							scene.playerGroup.setPropellerActive(true);
						}
						else if (scene.itemIdA == 17)
						{
							scene.offsetXA = 75;
							scene.offsetYA = 50;
							scene.levelId = scene.itemIdA;
							if (!scene.checkPending)
							{
								scene.checkPending = true;
								scene.slot0Count -= 1;
								scene.iconL.h(74 * ((float)scene.slot0Count / (float)scene.slot0MaxCount ), scene.activity.getServiceHelper().getGaugeRegion().d());
								(new Thread(scene.levelTransitionTask)).start();
							}
						}
						else if (scene.itemIdA == 25)
						{
							// Item 25 sets offsets and flagE but does not move playerGroup or the
							// badges.
							scene.offsetXA = 30;
							scene.offsetYA = 40;
							scene.levelId = scene.itemIdA;
							scene.flagE = true;
							scene.playerGroup.showWinterItem25();
							scene.playerGroup.setWinterItem25Active(true);
						}
						else
						{
							scene.playerGroup.a(0, 1000);
							scene.playerGroup.setHoldingItem(false);
							scene.playerGroup.setWearingOutfit(false);

							scene.badgeH.a(0, 1000);
							scene.badgeI.a(0, 1000);
						}
						
						scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
						scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
						scene.slotSpriteU.s().c(scene.slotSpriteU);
						
						scene.iconL.a( scene.slotSpriteU.a() + 9 ,
									   scene.slotSpriteU.b() + 69 );
					}
					else
					{
						if (scene.flagE)
						{
							scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
							scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
							scene.slotSpriteU.s().c(scene.slotSpriteU);
							
							scene.iconL.a( scene.slotSpriteU.a() + 9 ,
										   scene.slotSpriteU.b() + 69 );
							
						}
						else
						{
							// Only this world sets frame 0 on a refused touch with flagE clear.
							scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
							scene.slotSpriteU.a( scene.slotSpriteAc.a(), scene.slotSpriteAc.b() - 3 );
							scene.slotSpriteU.s().c(scene.slotSpriteU);
							
							scene.iconL.a( scene.slotSpriteU.a() + 9 ,
									   scene.slotSpriteU.b() + 69 );
						}
					}
				
				}

				// Runs after the world branches, so itemSprites[0] follows slotSpriteU to wherever
				// the chosen branch left it, whether or not an item was activated.
				scene.itemSprites[0].a( scene.slotSpriteU.a() + scene.slotSpriteU.k() / 2 - scene.itemSprites[0].k() / 2,
						scene.slotSpriteU.b() + scene.slotSpriteU.l() / 2 - scene.itemSprites[0].l() / 2 - 6 );
			}
		}
		
		return true;
	}
}
