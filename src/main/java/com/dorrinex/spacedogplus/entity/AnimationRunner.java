/*
 * Steps an AnimatedStageSprite through frames 1, 2 and 3 with 100 ms sleeps between them; an
 * interrupt ends the sequence early and is logged.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class AnimationRunner implements Runnable {

	final AnimatedStageSprite animatedSprite;
	
	AnimationRunner(AnimatedStageSprite animatedSprite) {
		this.animatedSprite = animatedSprite;
	}
	
	@Override
	public void run() {
		try {
			this.animatedSprite.setLevelIndex(1);
			Thread.sleep(100);
			this.animatedSprite.setLevelIndex(2);
			Thread.sleep(100);
			this.animatedSprite.setLevelIndex(3);
			Thread.sleep(100);
		}
		catch (InterruptedException e) {
			Log.e("DORRINEX","",e);			
		}
	}
}
