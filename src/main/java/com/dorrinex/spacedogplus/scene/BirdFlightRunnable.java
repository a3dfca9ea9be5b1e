/*
 * On its own thread, loops an animation of tutorialHint while scene.tutorialMode is set and the
 * activity reports the game running. Each pass does four things: raises c by 0.1 every 40 ms,
 * steps the hint until a() reaches 422 or b() reaches 363, lowers c again, then holds the hint at
 * (0, 1000) for a second before restarting it at (222, 383).
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class BirdFlightRunnable implements Runnable {
    final GameHudScene scene;
    
    BirdFlightRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {
    		while( scene.tutorialMode && scene.activity.isGameRunning() ) {
    			while( scene.tutorialHint.c() <= 1.0f ) {
    				scene.tutorialHint.b( scene.tutorialHint.c() + 0.1f );
    				Thread.sleep( 40 );
    			}
    			
    			while( scene.tutorialHint.a() != 422.0f && scene.tutorialHint.b() != 363.0f ) {
    				scene.tutorialHint.a( scene.tutorialHint.a() + 2.0f, scene.tutorialHint.b() - 0.2f );
    				// maxLives is also the step delay in ms, so each hit shortens the steps:
    				// starting at 222 and stepping by 2, a() hits 272, 322 and 372, taking the
    				// delay 10, 7, 4, 1.
    				if (scene.tutorialHint.a() == 272.0f || scene.tutorialHint.a() == 322.0f || scene.tutorialHint.a() == 372.0f)
    					scene.maxLives -= 3;
    				Thread.sleep( scene.maxLives );
    			}
    			
    			while( scene.tutorialHint.c() >= 0.0f ) {
    				scene.tutorialHint.b( scene.tutorialHint.c() - 0.1f );
    				Thread.sleep( 40 );
    			}
    			
    			scene.tutorialHint.a( 0.0f, 1000.0f );
    			Thread.sleep( 1000 );
    			scene.tutorialHint.a( 222.0f, 383.0f );
    			// Restores the 10 ms delay for the next pass.
    			scene.maxLives = 10;
    		}
    		scene.tutorialHint.a( 0.0f, 1000.0f );
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
