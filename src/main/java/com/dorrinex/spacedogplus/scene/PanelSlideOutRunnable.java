/*
 * Reverses the slide-in: moves shopBanner and levelBanner from y 246 to 406, 2 units every 4 ms.
 * It then parks all four sprites at (0, 1000) and clears tipPending. shopOpen is held true
 * throughout.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class PanelSlideOutRunnable implements Runnable {
    final GameHudScene scene;
    
    PanelSlideOutRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {    		
			// Slide the banners out, then park them off-screen
			scene.shopOpen = true;
			int y = 246;

			while( scene.shopOpen ) {
				while( y < 406 ) {
					y+=2;
					scene.shopBanner.a( 757.0f - scene.shopBanner.k(), y );
					scene.shopButton.a( scene.shopBanner.a(), scene.shopBanner.b() - 3.0f );
					// levelBanner starts moving at y 328, the point where the slide-in left it.
					if( y > 326 ) {
						scene.levelBanner.a( 757.0f - scene.levelBanner.k(), y );
						scene.levelButton.a( scene.levelBanner.a(), scene.levelBanner.b() - 3.0f ); 	
					}
					Thread.sleep( 4 );
				}
				
				scene.shopBanner.a( 0.0f, 1000.0f );
				scene.shopButton.a( 0.0f, 1000.0f );
				scene.levelBanner.a( 0.0f, 1000.0f );
				scene.levelButton.a( 0.0f, 1000.0f );
				
				// Clearing tipPending makes the next StartGameTouchListener tap open the panel
				// again.
				scene.tipPending = false;
				scene.shopOpen = false;
			}
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
