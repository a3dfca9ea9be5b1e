/*
 * On a worker thread, slides rankingLayer from (0, 0) by −4 every 6 ms for rankingRows[0].k()
 * units, then snaps it to −k(). In mode 4 it also sets tutorial flag 5 and calls
 * onTutorialStep(5).
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ScrollBackRunnable implements Runnable {
    final GameHudScene scene;
    
    ScrollBackRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {
    		// Clearing levelOpen first ends TimerWatchRunnable's loop, so its 7000 ms count starts
    		// no further resetTask.
    		scene.levelOpen = false;
    		
    		// creditsOpen stays true for the whole slide, so LevelSelectTouchListener starts no
    		// second slide meanwhile.
    		scene.creditsOpen = true;
    		// Start from default position
    		scene.rankingLayer.a( 0.0f, 0.0f );
    		// Slide out to left
        	for( int i = 0; i < scene.rankingRows[0].k(); i += 4 ) {
    			// For example, k() = 200 gives 50 steps of 4, about 300 ms; the snap after the
    			// loop covers a k() that is not a multiple of 4.
    			scene.rankingLayer.a( scene.rankingLayer.a() - 4.0f, 0.0f );
    			Thread.sleep( 6 );
    		}
    		// End off-screen
    		scene.rankingLayer.a( -scene.rankingRows[0].k(), 0.0f );
    		
    		if( scene.activity.getGameMode() == 4 ) {
    			scene.activity.setFtuFlag( 5 );
    			scene.onTutorialStep( 5 );
    		}
    		
    		// blinkState false makes the next level-select tap start levelTask again.
    		scene.blinkState = false;
    		scene.creditsOpen = false; 
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
