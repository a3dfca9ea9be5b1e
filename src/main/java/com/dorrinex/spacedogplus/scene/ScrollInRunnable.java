/*
 * Moves rankingLayer from −k() − 76 to −k() (k from rankingRows[0]), one unit every 4 ms: 76
 * steps, about 304 ms. It then sets livesPanelShown, which LevelSelectTouchListener needs before
 * it reacts.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ScrollInRunnable implements Runnable {
    final GameHudScene scene;
    
    ScrollInRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {
    		// Start off-screen
    		scene.rankingLayer.a( -scene.rankingRows[0].k() - 76.0f, 0 );
    		// Slide in from left
    		for( int i = 0; i < 76.0f; i++ ) {
    			// Each step adds 1 to the current value; after the loop the value is set to
    			// exactly −k().
    			scene.rankingLayer.a( scene.rankingLayer.a() + 1.0f, 0.0f );
    			Thread.sleep( 4 );
    		}
    		// End in default position
    		scene.rankingLayer.a( -scene.rankingRows[0].k(), 0.0f );
    		
    		// Allow level select
			scene.livesPanelShown = true;
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
