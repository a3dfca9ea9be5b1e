/*
 * When the minimum display time ends, refreshes the host's image, then cancels and clears the
 * loader's show timer so a new one can be scheduled.
 */
package com.dorrinex.lib.ad;

import java.util.TimerTask;

class InterstitialShowTask extends TimerTask{
	final InterstitialAdLoader interstitial;
	
	InterstitialShowTask(InterstitialAdLoader interstitial){
		super();
		this.interstitial = interstitial;
	}
	
	@Override
	public void run() {
		interstitial.interstitialHost.refreshImage();
		interstitial.showTimer.cancel();
		interstitial.showTimer.purge();
		interstitial.showTimer = null;
	}
	
}
