/*
 * When the auto-close delay ends, calls reshow, which clears pending and runs the full
 * showInterstitial path.
 */
package com.dorrinex.lib.ad;

import java.util.TimerTask;

class InterstitialCloseTask extends TimerTask{
	final InterstitialAdLoader interstitial;
	
	InterstitialCloseTask(InterstitialAdLoader interstitial){
		super();
		this.interstitial = interstitial;
	}
	
	@Override
	public void run() {
		interstitial.reshow();
	}
}
