/*
 * Loop run on its own thread by TournamentResultScene.startScrolling. It raises the scene's
 * scrolling flag, then every 16 ms adds 1.5 to resultPanel's aj() value. Every fourth pass it
 * gives frameCounter the next slot index, cycling 0 through 5.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ResultScrollTask implements Runnable{
	
	final TournamentResultScene scene;
	
	ResultScrollTask(TournamentResultScene parent) {
		scene = parent;
	}
	
	@Override
	public void run() {
		try {
			scene.scrolling = true;
			
			scene.scrollOffset = 0;
			
			// Ends only when setScrolling(false) clears the flag, or when an exception leaves the
			// loop.
			while (scene.scrolling) {
				
				// scrollOffset rises by 16 per pass, so it hits a multiple of 64 on passes 0, 4, 8
				// and so on.
				if(scene.scrollOffset % 64 == 0) {
					scene.frameCounter.applySlot(scene.scrollIndex);
					scene.scrollIndex++;
				
					if(scene.scrollIndex == 6) {
						scene.scrollIndex = 0;
					}
				}
				
				scene.resultPanel.a_(scene.resultPanel.aj() + 1.5f);
				
				scene.scrollOffset += 16;
				
				Thread.sleep(16);
			}
			
		} catch (InterruptedException e) {
			// Either exception ends the loop and is only logged. scrolling stays as it was.
			Log.e("GAMESTUDIO","ERROR : ",e);
		} catch (NullPointerException e) {
			Log.e("GAMESTUDIO","ERROR : ",e);
		}
	}
}
