package com.dorrinex.spacedogplus.util;

import com.dorrinex.lib.chartboost.ChartboostListener;

public class NoOpListener implements ChartboostListener {
	@Override
	public void onCached(String location) {}

	@Override
	public void onDisplayed(String location) {}

	@Override
	public void onDismissed(String location) {}
}
