/*
 * Same 1, 2, 3 sequence for MenuEntryB, 100 ms apart, with a further 100 ms wait after frame 3
 * before the thread ends; MenuEntryB.advanceOutcome starts it.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class FrameCycleB implements Runnable {
	final MenuEntryB host;

	FrameCycleB(MenuEntryB host) {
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
    			Thread.sleep(100);
    			
    						
    		
    	} catch (InterruptedException e) {

    			Log.e("GAMELOG", "", e);

    	}
    }

}
