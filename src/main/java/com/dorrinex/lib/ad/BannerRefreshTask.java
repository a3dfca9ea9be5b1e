/*
 * When the refresh delay ends, starts a new banner load, then cancels the timer that ran this
 * task.
 */
package com.dorrinex.lib.ad;

import java.util.TimerTask;

class BannerRefreshTask extends TimerTask{
	final BannerAdLoader bannerAd;
	
	BannerRefreshTask(BannerAdLoader bannerAd){
		super();
		this.bannerAd = bannerAd;
	}
	
	@Override
	public void run() {
		bannerAd.loadBanner();
		bannerAd.cancelRefresh();
	}
	
}
