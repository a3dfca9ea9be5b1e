package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class ReleaseLockTask implements Runnable {
	final ItemMiniGameScene owner;

	ReleaseLockTask(ItemMiniGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// bottleHit stays set for 500 ms after this task starts.
			Thread.sleep(500);
			owner.bottleHit = false;
		} catch (InterruptedException e) {
			Log.e("DORRINEX", "", e);
		}
	}
}
