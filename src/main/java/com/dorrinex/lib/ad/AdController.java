/*
 * Holds the banner and interstitial loaders of one activity and drives them through its lifecycle.
 * resume schedules banner refresh and interstitial close timers, pause cancels them, and destroy
 * releases every loader and the click tracker and drops all references. Constructing a controller
 * also sets the process-wide ad server environment. Click tracking is a separate path:
 * startClickTracking creates the cross-selling client and fetches, and trackClick forwards to that
 * client.
 */
package com.dorrinex.lib.ad;

import android.app.Activity;

import com.dorrinex.lib.crossselling.CrossSellingClient;
import com.dorrinex.lib.crossselling.CrossSellingListener;
import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.config.AdServerEnvironment;

import java.util.HashMap;
import java.util.Map;

public class AdController {
    private Activity activity;
    private Map<String, BannerAdLoader> bannerViews;
    private Map<String, InterstitialAdLoader> interstitialViews;
    private CrossSellingClient clickTracker;


	public AdController(Activity activity, AdServerEnvironment env) {
		init(activity, env);
	}

	

	private void init(Activity activity, AdServerEnvironment env){ 
        // A static field, so each new controller overwrites the environment seen by every other
        // controller and ad in the process.
        AdServerConfig.environment = env;
		this.activity = activity;
		bannerViews = new HashMap<String, BannerAdLoader>();
		interstitialViews = new HashMap<String, InterstitialAdLoader>();
	}

	

	
	public void resume(){
  		for (Map.Entry<String, BannerAdLoader> view : bannerViews.entrySet()) {
  			view.getValue().scheduleRefresh();
		}
  		
  		for (Map.Entry<String, InterstitialAdLoader> view : interstitialViews.entrySet()) {
  			view.getValue().scheduleClose();
		}
  	}


    /**
     * The client is created once, with the first cid passed; later calls reuse it and ignore a
     * different cid.
     */
    public void startClickTracking(String cid, CrossSellingListener listener) {
        if(clickTracker==null) {
            clickTracker = new CrossSellingClient(activity, cid);
        }
        clickTracker.fetchCrossSelling(listener);
    }
    /**
     * Does nothing until startClickTracking has created the client.
     */
    public void trackClick(String url, String clickTrack) {
         if(clickTracker!=null) {
             clickTracker.trackClick(url, clickTrack);
         }
    }
	
	public void pause(){
  		for (Map.Entry<String, BannerAdLoader> view : bannerViews.entrySet()) {
  			view.getValue().cancelRefresh();
		}
  		
  		for (Map.Entry<String, InterstitialAdLoader> view : interstitialViews.entrySet()) {
  			view.getValue().cancelClose();
		}
  	}

	
	/**
	 * Must be the last call: the maps are set to null, so resume or pause afterwards would throw
	 * NullPointerException.
	 */
	public void destroy(){
  		for (Map.Entry<String, BannerAdLoader> view : bannerViews.entrySet()) {
  			view.getValue().release();
		}
  		for (Map.Entry<String, InterstitialAdLoader> view : interstitialViews.entrySet()) {
  			view.getValue().release();
		}

        if(clickTracker!=null) clickTracker.release();
        bannerViews = null;
        interstitialViews = null;
        clickTracker = null;
  		activity = null;
  	}

}
