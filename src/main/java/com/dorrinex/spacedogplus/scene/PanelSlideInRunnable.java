/*
 * On a worker thread, slides shopBanner and levelBanner, each with its button placed 3.0 off it,
 * starting from y 406. shopOpen is held true while they move, and tipPending is set when the slide
 * is done.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class PanelSlideInRunnable implements Runnable {
    final GameHudScene scene;
    
    PanelSlideInRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {    		
			// Slide the banners in
			scene.shopOpen = true;
			// y falls 2 per step with a 4 ms sleep, from 406 to 246: 80 steps, about 320 ms.
			int y = 406;
			scene.shopBanner.a( 757.0f - scene.shopBanner.k(), y );
			scene.shopButton.a( scene.shopBanner.a(), scene.shopBanner.b() - 3.0f );
			scene.levelBanner.a( 757.0f - scene.levelBanner.k(), y );
			scene.levelButton.a( scene.levelBanner.a(), scene.levelBanner.b() - 3.0f );
			// The outer loop runs once, because its own body clears shopOpen.
			while( scene.shopOpen ) {
				while( y > 246 ) {
					y-=2;
					scene.shopBanner.a( 757.0f - scene.shopBanner.k(), y );
					scene.shopButton.a( scene.shopBanner.a(), scene.shopBanner.b() - 3.0f );
					// levelBanner follows only while y > 326, so it stops at 328 while shopBanner
					// goes on to 246.
					if( y > 326 ) {
						scene.levelBanner.a( 757.0f - scene.levelBanner.k(), y );
						scene.levelButton.a( scene.levelBanner.a(), scene.levelBanner.b() - 3.0f ); 
					}
					Thread.sleep( 4 );
				}
				
				// tipPending true makes StartGameTouchListener's next tap start creditsTask
				// instead of shopTask.
				scene.tipPending = true;
				scene.shopOpen = false;
			}
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
