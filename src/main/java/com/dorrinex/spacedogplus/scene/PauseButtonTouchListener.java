/*
 * Press sets bonusActive and moves scoreBar to scorePanel's values, with scoreText laid out
 * against it. A release while bonusActive is set clears the flag and moves both, the bar with its
 * second value 3.0 smaller. It then logs menu action 20 and calls onCreditsPressed. Nothing
 * happens in modes 13 and 16 or while noMoreGameScene.a() and b() both return 0.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class PauseButtonTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    PauseButtonTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		if( scene.activity.getGameMode() != 13 && scene.activity.getGameMode() != 16 && ( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) ) {
            if( sceneTouchEvent.isActionDown() ) {
            	// bonusActive pairs this press with its release, so an unmatched release does
            	// nothing.
            	scene.bonusActive = true;
            	scene.scoreBar.a( scene.scorePanel.a(), scene.scorePanel.b() );	
            	// scoreText uses the same layout as timeText in ActionButtonTouchListener: offset
            	// from scoreBar.a() + k() by −43 minus its own k(), centred on l() plus 2.
            	scene.scoreText.a( scene.scoreBar.a() + scene.scoreBar.k() - 39.0f - scene.scoreText.k() - 4.0f, scene.scoreBar.b() + ( scene.scoreBar.l() / 2.0f ) - ( scene.scoreText.l() / 2.0f ) + 2.0f );
            } else if( sceneTouchEvent.isActionUp() && scene.bonusActive ) {
            	scene.bonusActive = false;
            	scene.scoreBar.a( scene.scorePanel.a(), scene.scorePanel.b() - 3.0f );	
            	// Must follow the scoreBar call, since it reads the bar's new values.
            	scene.scoreText.a( scene.scoreBar.a() + scene.scoreBar.k() - 39.0f - scene.scoreText.k() - 4.0f, scene.scoreBar.b() + ( scene.scoreBar.l() / 2.0f ) - ( scene.scoreText.l() / 2.0f ) + 2.0f );
				
            	AnalyticsTracker.getInstance().trackMenuAction( 20 );
            	scene.onCreditsPressed();
            }
		}
		
		return true;
	}
}
