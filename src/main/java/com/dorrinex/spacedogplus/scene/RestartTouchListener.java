/*
 * Press sets weaponReady and moves pauseButton to pausePanel's values. A release with the flag
 * still set clears it, moves the button with its second value 3.0 smaller, turns tutorial mode
 * off, calls onMenuPressed and logs menu action 0. The handler is blocked in mode 16 and while
 * noMoreGameScene.a() and b() both return 0.
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class RestartTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    RestartTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Unlike most sibling buttons, mode 13 passes this gate, which is what lets the step-13
		// branch below run.
		if( scene.activity.getGameMode() != 16 && ( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) ) {
            if( sceneTouchEvent.isActionDown() ) {
            	scene.weaponReady = true;
            	scene.pauseButton.a( scene.pausePanel.a(), scene.pausePanel.b() );
            } else if( sceneTouchEvent.isActionUp() && scene.weaponReady ) {
            	scene.weaponReady = false;
            	scene.pauseButton.a( scene.pausePanel.a(), scene.pausePanel.b() - 3.0f );
				
				// Tutorial mode is switched off before onMenuPressed runs.
				scene.setTutorialMode( false );
				
            	scene.onMenuPressed();
            	AnalyticsTracker.getInstance().trackMenuAction( 0 );
            	
            	// Only step 13 advances, to 14, and is saved; the main menu, already shown, then
            	// shows that step. Other steps are left as they are.
            	if( scene.activity.getGameMode() == 13 ) {
            		AnalyticsTracker.getInstance().trackTutorialStep( 14 );
        			scene.activity.setFtuFlag( 14 );
            		scene.activity.saveTutorialState();
            		scene.activity.getInventory().updateViewForStep( 14 );
            	}
            }
		}
		
		return true;
	}
}
