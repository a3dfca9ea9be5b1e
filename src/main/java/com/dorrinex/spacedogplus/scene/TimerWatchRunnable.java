/*
 * Counts 10 ms ticks while levelOpen stays true and starts resetTask once, on a new thread, at
 * 7000 ms; the loop keeps going until levelOpen is cleared.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class TimerWatchRunnable implements Runnable {
    final GameHudScene scene;
    
    TimerWatchRunnable( GameHudScene scene ) {
        this.scene = scene;
    }
    
    @Override
    public void run() {
    	try {
    		int timer = 0;
    		while (scene.levelOpen) {
    			timer+=10;
    	    	// timer equals 7000 only on the 700th tick, so the task starts at most once per
    	    	// run.
    	    	if (timer == 7000) {
    	    		(new Thread( scene.resetTask )).start();
    	    	}
    	    	Thread.sleep(10);
    		}
    	} catch( Exception e ) {
    		Log.e( "DORRINEX", "", e );
    	}
    }
}
