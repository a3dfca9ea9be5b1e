package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ScrollAndStartRunnable implements Runnable {
    final GameHudScene scene;
    
    ScrollAndStartRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {
    		// creditsOpen is held for the whole slide, so LevelSelectTouchListener starts no
    		// second task meanwhile.
    		scene.creditsOpen = true;
    		// Start off-screen
    		scene.rankingLayer.a( -scene.rankingRows[0].k(), 0 );
    		// Slide in from left
    		for( int i = 0; i < scene.rankingRows[0].k(); i += 4 ) {
    			// 4.0f per step at 6 ms across rankingRows[0].k(). For example, a k() of 200 gives
    			// 50 steps, about 0.3 s.
    			scene.rankingLayer.a( scene.rankingLayer.a() + 4.0f, 0.0f );
    			Thread.sleep( 6 );
    		}
    		// End in default position
    		scene.rankingLayer.a( 0.0f, 0.0f );
    		
    		// Start the timer that slides the layer back out
			scene.blinkState = true;
			// Together with blinkState, this makes the next LevelSelect release start resetTask.
			scene.levelOpen = true;
			(new Thread( scene.livesTask ) ).start();
    		
    		scene.creditsOpen = false;
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
