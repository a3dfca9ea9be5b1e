/*
 * Handles touches on the slot tracked by flagN, and does nothing while c() returns 0. On a g()
 * event that passes the resetFlagG, bonusValueAlt and isReady() checks, it sets flagN, the
 * particle offsets and levelId and levelMode by world, then starts the player's secondary effect.
 * Other g() events only redraw the slot with frame 1 or 0 by flagN. itemSprites[5] is shared with
 * ActionTouchHandler, so it ends wherever the most recently touched of the two slots placed it.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Touch area for the slot at slotSpriteAi. It moves slotSpriteAa, iconR and itemSprites[5]
 * together.
 */
class SecondaryTouchHandler extends BoundarySprite {

	/**
	 * Scene whose fields this handler writes; set once in the constructor.
	 */
	final GameLevelScene scene; 
	
	SecondaryTouchHandler(GameLevelScene scene, final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene; 
	}

	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    	// When c() is 0 the touch is ignored, though true is still returned.
    	if (c() != 0) {
    		
    		if (pSceneTouchEvent.f()) {
    			// Once flagN is set, f() events no longer move the slot or its icons.
    			if (!scene.flagN) {
    				scene.slotSpriteAa.a(scene.slotSpriteAi.a(), scene.slotSpriteAi.b());
    				scene.iconR.a(scene.slotSpriteAa.a() + 9, scene.slotSpriteAa.b() + 69);
    				scene.itemSprites[5].a(scene.slotSpriteAa.a() + (scene.slotSpriteAa.k() / 2) - (scene.itemSprites[5].k() / 2), scene.slotSpriteAa.b() + (scene.slotSpriteAa.l() / 2) - (scene.itemSprites[5].l() / 2) - 6);		
    			}

    		} else if (pSceneTouchEvent.g()) {
    			// Activation needs resetFlagG false, bonusValueAlt above zero and isReady() false.
    			if (scene.resetFlagG == false && scene.bonusValueAlt > 0 && !scene.isReady()) {
    				// Activate the item
    				scene.offsetXC = -26; 
            		scene.offsetYC = 5;

            		scene.flagN = true;
            		
    		        // World 2 gives levelId 11 and mode 2, and any other world gives 9 and 3.
    		        if (scene.activity.getWorld() == 2) {
    		        	scene.levelId = 11; 
    		        	scene.levelMode = 2; 
    		        } else {
    		        	scene.levelId = 9;
    		        	scene.levelMode = 3;
    		        }
 
    		        scene.playerGroup.startSecondaryEffect();
    		        scene.playerGroup.a(347, 350);
    				// Placed 3 above slotSpriteAi for the pressed look, with frame 1 marking the
    				// slot active.
    				scene.slotSpriteAa.a(scene.slotSpriteAi.a(), scene.slotSpriteAi.b() - 3); 
    				scene.slotSpriteAa.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
    				scene.slotSpriteAa.s().c(scene.slotSpriteAa); 
    				scene.iconR.a(scene.slotSpriteAa.a() + 9, scene.slotSpriteAa.b() + 69);
    			} else {
    				// Activation refused. A flagN set earlier keeps frame 1, otherwise the slot
    				// returns to frame 0.
    				if (scene.flagN) {
    					scene.slotSpriteAa.a(scene.slotSpriteAi.a(), scene.slotSpriteAi.b() - 3);
    					scene.slotSpriteAa.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
    					scene.slotSpriteAa.s().c(scene.slotSpriteAa); 
    					scene.iconR.a(scene.slotSpriteAa.a() + 9, scene.slotSpriteAa.b() + 69);
    				} else {
    					scene.slotSpriteAa.a(scene.slotSpriteAi.a(), scene.slotSpriteAi.b() - 3); 
    					scene.slotSpriteAa.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
    					scene.slotSpriteAa.s().c(scene.slotSpriteAa); 
    					scene.iconR.a(scene.slotSpriteAa.a() + 9, scene.slotSpriteAa.b() + 69);
    				}
    			}
    			// Runs after every g() event. The offset is half of slotSpriteAa.k() less half of
    			// itemSprites[5].k(), with 6 taken off b().
    			scene.itemSprites[5].a(scene.slotSpriteAa.a() + (scene.slotSpriteAa.k() / 2) - (scene.itemSprites[5].k() / 2), scene.slotSpriteAa.b() + (scene.slotSpriteAa.l() / 2) - (scene.itemSprites[5].l() / 2) - 6);		
    		}
    	}
    	// True on every path.
    	return true;
    }        
    

}
