/*
 * Steps its MenuEntryA through setLevelIndex 1, 2 and 3, 100 ms apart, on the thread that
 * advanceOutcome starts; an interrupt stops it at the current frame.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class FrameCycleA implements Runnable {
	final MenuEntryA host;

	FrameCycleA(MenuEntryA host) {
		this.host = host;
	}

	@Override
    public void run() {
    	try {
    		    		
    		
    			host.setLevelIndex(1);
    				Thread.sleep(100);
    			host.setLevelIndex(2);
    				Thread.sleep(100);
    			host.setLevelIndex(3);
    			
    			
    						
    		
    	} catch (InterruptedException e) {

    			Log.e("GAMELOG", "", e);

    	}
    }

}
