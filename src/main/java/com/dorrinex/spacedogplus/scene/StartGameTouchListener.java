/*
 * Opens or closes the shop panel. Press sets teamsShown and moves menuButton. A release with that
 * flag still set clears it and moves menuButton with its second value 3.0 smaller. It then starts
 * shopTask when tipPending is false or creditsTask when it is true, and starts neither while
 * shopOpen marks a slide in progress.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.BoundarySprite;

class StartGameTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    StartGameTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Blocked in modes 4, 8, 13 and 16, and while noMoreGameScene.a() and b() both return 0.
		if( scene.activity.getGameMode() != 4 && scene.activity.getGameMode() != 8 && scene.activity.getGameMode() != 13 && scene.activity.getGameMode() != 16 && ( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.teamsShown = true;
            	scene.menuButton.a( scene.menuPanel.a(), scene.menuPanel.b() );	
            } else if( sceneTouchEvent.isActionUp() && scene.teamsShown ) {
            	scene.teamsShown = false;
            	scene.menuButton.a( scene.menuPanel.a(), scene.menuPanel.b() - 3.0f );
            	
            	// tipPending is set true when PanelSlideInRunnable finishes and false by
            	// PanelSlideOutRunnable. shopOpen is true during either slide, so taps mid-slide
            	// are dropped.
            	if( !scene.tipPending ) {
					// Open up the shop panel
					if( !scene.shopOpen ) {
						( new Thread( scene.shopTask ) ).start();
					}
				} else {
					// Close shop panel
					if( !scene.shopOpen ) {
						( new Thread( scene.creditsTask ) ).start();
					}
				}
            }
		}
		
		return true;
	}
}
