/*
 * Press sets fadingOut and moves coinsBar to coinsPanel's values. A release in mode 8 logs
 * tutorial step 6 first. Then, only if fadingOut is still set, the release clears it, moves
 * coinsBar with its second value 3.0 smaller, opens the coin shop with argument 0 and logs menu
 * action 10.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class OptionButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    OptionButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
    	// Blocked in modes 13 and 16 and while noMoreGameScene.a() and b() both return 0.
    	if( scene.activity.getGameMode() != 13 && scene.activity.getGameMode() != 16 && ( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.fadingOut = true;
            	scene.coinsBar.a( scene.coinsPanel.a(), scene.coinsPanel.b() );
            } else if( sceneTouchEvent.isActionUp() ) {
            	// The step-6 event is logged on every release in mode 8, even when no press here
            	// set fadingOut.
            	if( scene.activity.getGameMode() == 8 ) {
            		AnalyticsTracker.getInstance().trackTutorialStep( 6 );
            	}
            	
				if( scene.fadingOut ) {
					scene.fadingOut = false;
					scene.coinsBar.a( scene.coinsPanel.a(), scene.coinsPanel.b() - 3.0f );
					
					scene.activity.openCoinShop( 0 );
					
        			AnalyticsTracker.getInstance().trackMenuAction( 10 );
				}
            }
    	}
		
		return true;
	}
}
