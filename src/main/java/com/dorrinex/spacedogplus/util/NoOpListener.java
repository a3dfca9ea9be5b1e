/*
 * Ad callback listener whose three methods have empty bodies, so load failures, shows and
 * dismissals cause no action.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.lib.chartboost.ChartBoostListener;

public class NoOpListener implements ChartBoostListener {
	@Override
	public void onFailedToLoad(String location) {}

	@Override
	public void onShown(String location) {}

	@Override
	public void onDismissed(String location) {}
}
