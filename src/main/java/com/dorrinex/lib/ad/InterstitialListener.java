package com.dorrinex.lib.ad;

/**
 * 
 * Callbacks for interstitial ad events
 * 
 */
public interface InterstitialListener {

    /**
	 * 
	 * method executing callback after the interstitial has been displayed
	 * 
	 */
    public void onAdShown();
	
    /**
	 * 
	 * method executing callback after the interstitial has been closed
	 * 
	 */
    public void onAdClosed();
    
    /**
	 * 
	 * method executing callback after the interstitial is ready to be displayed
	 * 
	 */
    public void onAdReady();
	
    /**
	 * 
	 * method executing callback after the interstitial loading fail
	 * 
	 */
    public void onAdError(String error);
}
