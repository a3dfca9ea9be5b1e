/*
 * Toggles the ranking layer. Press sets rankingShown; a release with that flag still set starts
 * levelTask when blinkState is false or resetTask when it is true, and starts neither while
 * creditsOpen is set. In game mode 4 the release also logs tutorial step 2, hides the tutorial
 * popup and moves six tip widgets to (0, 1000).
 */
package com.dorrinex.spacedogplus.scene;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

class LevelSelectTouchListener extends BoundarySprite {
    final GameHudScene scene;
    
    LevelSelectTouchListener( GameHudScene scene, float pX, float pY, b pTextureRegion, e spriteVertexBufferObject ) {
        super( pX, pY, pTextureRegion, spriteVertexBufferObject );
        this.scene = scene;
    }
    
	@Override
	public boolean onAreaTouched( final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY ) {
		// Needs livesPanelShown, which ScrollInRunnable sets when its scroll ends, and is blocked
		// in modes 8, 13 and 16 or when noMoreGameScene.a() and b() both return 0.
		if( scene.livesPanelShown && scene.activity.getGameMode() != 8 && scene.activity.getGameMode() != 13 && scene.activity.getGameMode() != 16 && ( scene.noMoreGameScene.a() != 0.0f || scene.noMoreGameScene.b() != 0.0f ) ) {
            if( sceneTouchEvent.isActionDown() ) {
            	// rankingShown pairs this press with its release, so a release without a press
            	// here does nothing.
            	scene.rankingShown = true;
            	scene.rankingButton.a( scene.rankingHeader.a(), scene.rankingHeader.b() );
            } else if( sceneTouchEvent.isActionUp() && scene.rankingShown ) {
            	scene.rankingShown = false;
            	scene.rankingButton.a( scene.rankingHeader.a(), scene.rankingHeader.b() - 3.0f );
				
				if( scene.activity.getGameMode() == 4 ) {
					AnalyticsTracker.getInstance().trackTutorialStep( 2 );
					scene.activity.setTutorialPopupVisible( false );
					// (0, 1000) is the same value the slide runnables use to park sprites
					// off-screen.
					scene.leftPanelScene.a( 0.0f, 1000.0f );
					scene.tipBox.a( 0.0f, 1000.0f );
					scene.rateStar.a( 0.0f, 1000.0f );
					scene.rateButton.a( 0.0f, 1000.0f );
					scene.tipCloseButton.a( 0.0f, 1000.0f );
					scene.tipText.a( 0.0f, 1000.0f );
                }
				
			    // blinkState is set true when ScrollAndStartRunnable finishes and false when
			    // ScrollBackRunnable finishes, so it picks the direction. creditsOpen is true for
			    // the whole of either slide, so a tap mid-slide starts nothing.
			    if( !scene.blinkState ) {
					// Slide the ranking layer in
					if( !scene.creditsOpen ) {
						( new Thread( scene.levelTask ) ).start();
					}
				} else {
					// Slide the ranking layer back out
					if( !scene.creditsOpen ) {
						( new Thread( scene.resetTask ) ).start();	
					}
				}
            }
		}
		
		return true;
	}
}
