/*
 * Turns touches on this sprite into a press-and-release animation of the scene's timeBar and
 * timeText. On release it also logs menu action 30 and calls the scene's onShopPressed. All state
 * it reads or changes lives in the owning GameHudScene, reached through the scene field.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class ActionButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    ActionButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Acts only outside game modes 13 and 16, and only while noMoreGameScene.a() or b()
		// returns a nonzero value; otherwise the touch is consumed with no effect.
		if( scene.activity.getGameMode() != 13 && scene.activity.getGameMode() != 16 && ( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.timeBar.a( scene.timePanel.a(), scene.timePanel.b() );
            	// timeText is recomputed from timeBar's new values, so it must come after the
            	// timeBar call; the press and release branches use the same formula.
            	scene.timeText.a( scene.timeBar.a() + scene.timeBar.k() - 39.0f - scene.timeText.k() - 4.0f, scene.timeBar.b() + ( scene.timeBar.l() / 2.0f ) - ( scene.timeText.l() / 2.0f ) + 2.0f );
            } else if( sceneTouchEvent.isActionUp() ) {
            	// On release the second argument is 3.0 smaller than on press; the two branches
            	// must keep that 3.0 offset in step.
            	scene.timeBar.a( scene.timePanel.a(), scene.timePanel.b() - 3.0f );
            	scene.timeText.a( scene.timeBar.a() + scene.timeBar.k() - 39.0f - scene.timeText.k() - 4.0f, scene.timeBar.b() + ( scene.timeBar.l() / 2.0f ) - ( scene.timeText.l() / 2.0f ) + 2.0f );
				
            	AnalyticsTracker.getInstance().trackMenuAction( 30 );
            	scene.onShopPressed();
            }
		}
		// Returning true reports the touch as handled to AndEngine, even when the gate above
		// blocked it.
		return true;
	}
}
