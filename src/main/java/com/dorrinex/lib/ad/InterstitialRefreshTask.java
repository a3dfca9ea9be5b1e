/*
 * When the refresh delay ends and the ad is not pending, marks it dismissed so buildInterstitial
 * skips it. It then cancels the host's decode, pauses the session and runs showInterstitial to
 * cancel the timers.
 */
package com.dorrinex.lib.ad;

import java.util.TimerTask;

class InterstitialRefreshTask extends TimerTask{
	final InterstitialAdLoader interstitial;
	
	InterstitialRefreshTask(InterstitialAdLoader interstitial){
		super();
		this.interstitial = interstitial;
	}
	
	@Override
	public void run() {
		if (!interstitial.pending) {
			interstitial.dismissed=true;
			interstitial.interstitialHost.cancelDecode();
			LifecycleDispatcher.pauseSession();	
			interstitial.showInterstitial();
		}
	}
	
}
