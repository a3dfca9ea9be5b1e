/*
 * Steps the owning scene's progressSpinner through levels 0 to 6 every 70 ms on its own thread,
 * and stops once the scene's running flag reads false.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class AnimationTask implements Runnable {

	final NoMoreGameScene owner;

	AnimationTask(NoMoreGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			this.owner.running = true;
			this.owner.frameIndex = 0;
			while (this.owner.running) {
				this.owner.progressSpinner.applyLevel(this.owner.frameIndex);
				this.owner.frameIndex++;
				
				// Wraps after level 6, so the frames run 0, 1, ..., 6, 0.
				if (this.owner.frameIndex == 7) this.owner.frameIndex = 0;
				Thread.sleep(70);
			}
			
			
		} catch (InterruptedException e) {
			
			Log.e( "DORRINEX", "ERROR : ", e );
		} catch (NullPointerException e) {
			Log.e( "DORRINEX", "ERROR : ", e );
		}
	}

}
