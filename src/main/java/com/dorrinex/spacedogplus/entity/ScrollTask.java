package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class ScrollTask implements Runnable {
	final ItemMiniGameScene owner;

	ScrollTask(ItemMiniGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.hoodSpun = true;
			while (owner.hoodSpun) {
				if (!owner.hoodTouched) {

					// The item moves 2.7 left and spinSpeed up every 20 ms. Once it passes the
					// left or top edge by its own size, or goes below 480, it respawns and waits 1
					// s. Nothing moves while it is touched.
					if (owner.a() >= 0f - owner.hoodSprite.k()
							&& owner.b() >= 0f - owner.hoodSprite.l()
							&& owner.b() <= 480f) {
						owner.a(owner.a() - 2.7f, owner.b()
								- owner.spinSpeed);
					} else {
						owner.respawnHood();
						Thread.sleep(1000);
					}
				}
				Thread.sleep(20);
			}
		} catch (InterruptedException e) {
			Log.e("DORRINEX", "", e);
		}
	}
}
