/*
 * Raises the flask value read through c() by 0.01 every 50 ms until it reaches 1 or bottleHeld
 * clears. From 0 that is 100 steps, about 5 s. Then it clears bottleHeld and the bottle blinking
 * and resets the bottle and the flask.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class FadeOutTask implements Runnable {
	final ItemMiniGameScene owner;

	FadeOutTask(ItemMiniGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			while (owner.bottleHeld
					&& owner.flaskSprite.c() < 1f) {
				owner.flaskSprite.b(owner.flaskSprite.c() + 0.01f);
				Thread.sleep(50);
			}
			owner.bottleHeld = false;
			owner.bottle.setBlinking(false);
			owner.bottle.b(0f);
			owner.flaskSprite.b(0f);
			if (!owner.sceneBlocked) {
				owner.a(347f, 350f);
			}
			owner.a_(0f);
		} catch (InterruptedException e) {
			Log.e("DORRINEX", "", e);
		}
	}
}
