/*
 * Steps the owner's level index through 2, 3, 4, 5, 6 and back to 1, 100 ms apart. The last sleep
 * keeps the thread alive about 600 ms in all. An interruption logs and stops partway.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class LevelSequenceTask implements Runnable {
	final LevelSprite owner;

	LevelSequenceTask(LevelSprite owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.setLevelIndex(2);
			Thread.sleep(100);
			owner.setLevelIndex(3);
			Thread.sleep(100);
			owner.setLevelIndex(4);
			Thread.sleep(100);
			owner.setLevelIndex(5);
			Thread.sleep(100);
			owner.setLevelIndex(6);
			Thread.sleep(100);
			owner.setLevelIndex(1);
			Thread.sleep(100);
		} catch (InterruptedException e) {
			Log.e("DORRINEX", "", e);
		}
	}
}
