package com.dorrinex.lib.ad;

/**
 * 
 * Callbacks for banner ad events
 * 
 */
public interface BannerListener {
    /**
	 * 
	 * method executing callback after the load()
	 * 
	 */
    public void onLoaded();
	
    /**
	 * 
	 * method executing callback after the banner has been refreshed
	 * 
	 */
    public void onRefreshed();
	
    /**
	 * 
	 * method executing callback after an error occured
	 * 
	 */
    public void onError();
	
    /**
	 * 
	 * method executing callback after the banner has been shown
	 * 
	 */
    public void onShown();
	
	/**
	 * 
	 * method executing callback when a banner close is required 
	 * 
	 */
    public void onClosed();
}
