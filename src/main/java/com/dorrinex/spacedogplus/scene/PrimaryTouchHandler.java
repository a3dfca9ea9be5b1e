/*
 * Handles touches on the autopilot-item slot, and does nothing while c() returns 0. On a g() event
 * that passes the resetFlagE, timerValue and isReady() checks, it sets flagK, maps the autopilot
 * item's tier to levelId and levelMode, and starts the player's primary effect and boosting. Other
 * g() events only redraw the slot, choosing frame 1 or 0 by flagK. After every g() event,
 * itemSprites[4] is placed from slotSpriteY.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.dorrinex.spacedogplus.util.BoundarySprite;

/**
 * Touch area for the slot at slotSpriteAg. A touch repositions slotSpriteY, iconP and
 * itemSprites[4] together and may also activate the item.
 */
class PrimaryTouchHandler extends BoundarySprite {

	/**
	 * Scene shared with the other handlers and runnables; set once in the constructor.
	 */
	final GameLevelScene scene; 
	
	PrimaryTouchHandler(GameLevelScene scene, final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);	
		this.scene = scene; 
	}
	
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

    	// When c() is 0 the touch has no effect, but true is still returned.
    	if (c() != 0) {

    		if (pSceneTouchEvent.f()) {
    			// While flagK is set, the f() branch leaves the slot where activation put it.
    			if (!scene.flagK) {
    				scene.slotSpriteY.a(scene.slotSpriteAg.a(), scene.slotSpriteAg.b());
    				scene.iconP.a(scene.slotSpriteY.a() + 9, scene.slotSpriteY.b() + 69);
    				scene.itemSprites[4].a(scene.slotSpriteY.a() + (scene.slotSpriteY.k() / 2) - (scene.itemSprites[4].k() / 2), scene.slotSpriteY.b() + (scene.slotSpriteY.l() / 2) - (scene.itemSprites[4].l() / 2) - 6);		
    			}

    		} else if (pSceneTouchEvent.g()) {
    			// All three checks must pass. resetFlagE must be false, timerValue above zero and
    			// isReady() false.
    			if (scene.resetFlagE == false && scene.timerValue > 0 && !scene.isReady()) {
    				// Activate the item
    				scene.flagK = true; 

    		        // Tier 1 gives levelId 26 and mode 1, and tier 2 gives 24 and 2. Any other
    		        // tier value, 3 or otherwise, gives 21 and 3.
    		        if (scene.activity.getSceneData().getAutoPilotItem().getTier() == 1) {
    		        	scene.levelId = 26; 
    		        	scene.levelMode = 1; 
    		        } else if (scene.activity.getSceneData().getAutoPilotItem().getTier() == 2){
    		        	scene.levelId = 24; 
    		        	scene.levelMode = 2; 
    		        } else {
    		        	scene.levelId = 21; 
    		        	scene.levelMode = 3;
    		        }
    		        
    		        // These two calls run before the slot is redrawn, so the player state changes
    		        // even if the redraw below fails.
    		        scene.playerGroup.startPrimaryEffect(); 
    		        scene.playerGroup.setBoosting(true);
    				// On g() the slot sits 3 above slotSpriteAg. Frame 1 marks it active and frame
    				// 0 marks it idle.
    				scene.slotSpriteY.a(scene.slotSpriteAg.a(), scene.slotSpriteAg.b() - 3);
    				scene.slotSpriteY.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
    				scene.slotSpriteY.s().c(scene.slotSpriteY); 
    				scene.iconP.a(scene.slotSpriteY.a() + 9, scene.slotSpriteY.b() + 69);
					
    			} else {
    				// Activation refused. A flagK left set from an earlier touch keeps frame 1,
    				// otherwise frame 0 is shown.
    				if (scene.flagK) {
    					scene.slotSpriteY.a(scene.slotSpriteAg.a(), scene.slotSpriteAg.b() - 3);
    					scene.slotSpriteY.p().a(scene.activity.getTimerHelper().getSlotFrames()[1].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[1].getFrameY());
    					scene.slotSpriteY.s().c(scene.slotSpriteY); 
    					scene.iconP.a(scene.slotSpriteY.a() + 9, scene.slotSpriteY.b() + 69);

    				} else {
    					scene.slotSpriteY.a(scene.slotSpriteAg.a(), scene.slotSpriteAg.b() - 3); 
    					scene.slotSpriteY.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());
    					scene.slotSpriteY.s().c(scene.slotSpriteY); 
    					scene.iconP.a(scene.slotSpriteY.a() + 9, scene.slotSpriteY.b() + 69);
    				}
    			}
    			// The offset is half of slotSpriteY.k() less half of itemSprites[4].k(), with 6
    			// taken off b(); k() values of 90 and 30 give slotSpriteY.a() + 30.
    			scene.itemSprites[4].a(scene.slotSpriteY.a() + (scene.slotSpriteY.k() / 2) - (scene.itemSprites[4].k() / 2), scene.slotSpriteY.b() + (scene.slotSpriteY.l() / 2) - (scene.itemSprites[4].l() / 2) - 6);		
    		}
    	}
    	// True on every path, so the touch is always consumed.
    	return true;
    }        
    
}
