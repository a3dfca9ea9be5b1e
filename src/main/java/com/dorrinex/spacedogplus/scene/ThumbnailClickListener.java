package com.dorrinex.spacedogplus.scene;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
	final ThumbnailLoader loader;
	
	private final int index;

	ThumbnailClickListener(ThumbnailLoader l, int i) {
		loader = l;
		this.index = i;
	}
	
	@Override
	public void onClick(View v)
	{
		// Reads owner.thumbnails at click time, so it uses the array from the latest
		// loadThumbnails at this index. The click is reported and the entry's link opens.
		loader.owner.activity.getPromotionHandler().trackClick(loader.owner.thumbnails[index].getCid(),
				loader.owner.thumbnails[index].getUrl());
	}
}
