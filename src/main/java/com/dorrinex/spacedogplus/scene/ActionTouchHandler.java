/*
 * Handles touches on one item slot of the shared GameLevelScene, and does nothing while c()
 * returns 0. A g() event that passes the activation checks marks the item active with flagM,
 * copies itemIdB into levelId, takes levelMode from the world and hands the item to playerGroup.
 * Other g() events only redraw the slot, choosing frame 1 or 0 by flagM. All state is kept on the
 * scene, so the runnables and the other handlers see these writes.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Touch area for the slot at slotSpriteAh. It moves slotSpriteZ, iconQ and itemSprites[5] as one.
 */
class ActionTouchHandler extends BoundarySprite {

	/**
	 * Scene whose public fields this handler reads and writes; it is set once in the constructor.
	 */
	final GameLevelScene scene; 
	
	ActionTouchHandler(GameLevelScene scene, final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.scene = scene; 
		
	}

	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    	// When c() returns 0 the touch is ignored, yet true is still returned below.
    	if (c() != 0) {

    		if (pSceneTouchEvent.f()) {
    			// A set flagM means the item is already active, so the f() branch leaves the slot
    			// where activation placed it, 3 above slotSpriteAh.
    			if (!scene.flagM) {
    				scene.slotSpriteZ.a(scene.slotSpriteAh.a(), scene.slotSpriteAh.b());
    				// iconQ keeps an offset of 9 on a() and 69 on b() from slotSpriteZ; a slot at
    				// (100, 400) puts the icon at (109, 469).
    				scene.iconQ.a(scene.slotSpriteZ.a() + 9, scene.slotSpriteZ.b() + 69);
    				scene.itemSprites[5].a(scene.slotSpriteZ.a() + (scene.slotSpriteZ.k() / 2) - (scene.itemSprites[5].k() / 2), scene.slotSpriteZ.b() + (scene.slotSpriteZ.l() / 2) - (scene.itemSprites[5].l() / 2) - 6);		
    			}

    		} else if (pSceneTouchEvent.g()) {
      			// Activation needs resetFlagF false, comboValue above zero and isReady() false. If
      			// any one fails, the else branch below only redraws the slot.
      			if (scene.resetFlagF == false && scene.comboValue > 0 && !scene.isReady()) {
         				// Activate the item
        				scene.offsetXC = -20; 
                		scene.offsetYC = -5;

                		scene.flagM = true;
                		
    		        	// Unlike the other slots, levelId comes straight from itemIdB and
    		        	// levelMode from the world.
    		        	scene.levelId = scene.itemIdB; 
    		        	scene.levelMode = scene.activity.getWorld();
    		        	
    		        	// Passes playerGroup the same itemIdB value just copied into levelId.
    		        	scene.playerGroup.setActiveItem(scene.itemIdB); 

    		        	// High gravity is switched on only in world 3 with itemIdB 26, and
    		        	// nothing here switches it off.
    		        	if (scene.activity.getWorld() == 3 && scene.itemIdB == 26) {
    		        		scene.activity.getSceneData().setHighGravity(true); 
    		        	}
    		        	
     		        	scene.playerGroup.a(347, 350);
    		         	scene.slotSpriteZ.a(scene.slotSpriteAh.a(), scene.slotSpriteAh.b() - 3);
    		         	// Frame 1 of getSlotFrames() is shown once activated; each frame change in
    		         	// these handlers is followed by the s().c(...) call.
    		         	scene.slotSpriteZ.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
    		        	scene.slotSpriteZ.s().c(scene.slotSpriteZ); 
    		         	scene.iconQ.a(scene.slotSpriteZ.a() + 9, scene.slotSpriteZ.b() + 69);
     			} else {
    				// Activation was refused, but flagM may still be set from an earlier touch.
    				// Then the slot keeps frame 1, otherwise it returns to frame 0, and in both
    				// cases it sits 3 above slotSpriteAh.
    				if (scene.flagM) {
    					scene.slotSpriteZ.a(scene.slotSpriteAh.a(), scene.slotSpriteAh.b() - 3);
    					scene.slotSpriteZ.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
    					scene.slotSpriteZ.s().c(scene.slotSpriteZ); 
    					scene.iconQ.a(scene.slotSpriteZ.a() + 9, scene.slotSpriteZ.b() + 69);

    				} else {
    					scene.slotSpriteZ.a(scene.slotSpriteAh.a(), scene.slotSpriteAh.b() - 3); 
    					scene.slotSpriteZ.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
    					scene.slotSpriteZ.s().c(scene.slotSpriteZ); 
    					scene.iconQ.a(scene.slotSpriteZ.a() + 9, scene.slotSpriteZ.b() + 69);
    				}
    			}
    			// Runs after whichever branch ran. The offset is half of slotSpriteZ.k() less half
    			// of itemSprites[5].k(), and likewise from l() with 6 more taken off; k() values
    			// of 80 and 40 give slotSpriteZ.a() + 20.
    			scene.itemSprites[5].a(scene.slotSpriteZ.a() + (scene.slotSpriteZ.k() / 2) - (scene.itemSprites[5].k() / 2), scene.slotSpriteZ.b() + (scene.slotSpriteZ.l() / 2) - (scene.itemSprites[5].l() / 2) - 6);		
    		}
    	}
    	// True is returned on every path, including when c() is 0.
    	return true; 

    }        
    
	
}
