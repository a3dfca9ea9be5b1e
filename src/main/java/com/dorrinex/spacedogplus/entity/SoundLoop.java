/*
 * Loops forever on the thread started by HudLayer's constructor. Every 5 seconds, unless the game
 * is paused, it flips a coin and on heads steps owner.sound through high, mid, low, mid and high
 * stages 80 ms apart, then stage 0. The tone set comes from owner.state, which applyStage writes
 * on another thread.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class SoundLoop implements Runnable {
	final HudLayer owner;

	SoundLoop(HudLayer host) {
		this.owner = host;
	}
	

	@Override
    public void run() {
    		try {
    			while (true) {
    				
    				if(owner.activity.isGamePaused() == false){
    					
    					
    				
    				
    				// plays the tone sequence on roughly half of the cycles
    				owner.randomRoll = (int) (Math.random() * 2);
    				
    				
    				
    					if(owner.randomRoll == 1){
    						
    						// The four modes for which applyStage uses index 1.
    						if(owner.state==6 || owner.state==9 || owner.state==10 || owner.state==11){
    							
    						
    					   	owner.toneHigh = 3;
    					   	owner.toneMid = 2;
    					   	owner.toneLow = 1;
    						}
    						else {
    							owner.toneHigh = 6;
        					   	owner.toneMid = 5;
        					   	owner.toneLow = 4;
    						}
    					    
    						owner.sound.selectStage(owner.toneHigh);
    					   	Thread.sleep(80);
    					   	
    					   	owner.sound.selectStage(owner.toneMid);
    					   	Thread.sleep(80);
    					   	
    					   	owner.sound.selectStage(owner.toneLow);
    					   	Thread.sleep(80);
    					   	
    					   	owner.sound.selectStage(owner.toneMid);
    					   	Thread.sleep(80);
    					   	
    					   	owner.sound.selectStage(owner.toneHigh);
    					   	Thread.sleep(80);
    					   	
    					   	owner.sound.selectStage(0);
    						
    					}
    				 
    					
    					
    					
    					
    					
    				}
    				// Also sleeps while paused, so a pause is rechecked every 5 seconds; a played
    				// sequence adds 400 ms to the cycle.
    				Thread.sleep(5000);
    			}
    		} catch (InterruptedException e) {

    			Log.e("GAMELOG", "", e);

    		}
    	}


   
	
}
