/*
 * Press sets scene.fadingIn and moves helpButton; a release only acts while that flag is still
 * set. Such a release clears the flag, moves the button back, and opens help when online or shows
 * the no-connection dialog when not. In game mode 16 the release also logs tutorial step 16, turns
 * the tutorial off, sets the tutorial flag to 17, saves it and resets the HUD.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class ContinueTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    ContinueTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		if( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) {
            if( sceneTouchEvent.isActionDown() ) {
            	// fadingIn pairs this press with its release; a release with no matching press
            	// here is ignored.
            	scene.fadingIn = true;
            	scene.helpButton.a( scene.helpPanel.a(), scene.helpPanel.b() );
            } else if( sceneTouchEvent.isActionUp() && scene.fadingIn ) {
            	scene.fadingIn = false;
            	scene.helpButton.a( scene.helpPanel.a(), scene.helpPanel.b() - 3.0f );
				
            	if( NetworkUtils.getNetworkType( scene.activity ) != NetworkType.TYPE_NOT_CONNECTED ) {
					scene.activity.openHelp();
				} else {
					scene.activity.showNoConnectionDialog();
				}

				// This check runs whether or not help opened, so mode 16 is left even when
				// offline.
				if( scene.activity.getGameMode() == 16 ) {
    				AnalyticsTracker.getInstance().trackTutorialStep( 16 );
					scene.activity.setTutorialActive( false );
					
					scene.activity.setFtuFlag( 17 );
					scene.activity.saveTutorialState();
					scene.resetHud();
				}
            }
		}
		
		// Returning true marks the touch as handled in every case.
		return true;
	}
}
