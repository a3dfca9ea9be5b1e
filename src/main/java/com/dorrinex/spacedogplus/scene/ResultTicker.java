package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Ticker de résultat de partie.
 *
 */
class ResultTicker implements Runnable
{
    /** Scène propriétaire. */
    final EndGameScene owner;

    ResultTicker(final EndGameScene endGameScene) {
        super();
        owner = endGameScene;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Each pass sleeps 16 ms and adds 16 to elapsed, so elapsed equals the pass count times
		// 16.
		try{
	        owner.running = true;
	        owner.elapsed = 0;
	        while(owner.running){
	            // Every 4th pass (64 / 16), the dog shows its next slot, cycling from 0 to 5.
	            if(owner.elapsed % 64 == 0){
	                owner.dogAnimation.applySlot((owner.frame));
	                owner.frame++;
	                if(owner.frame == 6){
	                    owner.frame = 0;
	                }
	            }
	            // Every 6th pass (96 / 16), once elapsed exceeds 1000, score rises by 1 until it
	            // reaches targetScore. alarmShown plays the tick sound once, until a
	            // non-stepping pass resets it.
	            if(owner.elapsed % 96 == 0 && owner.elapsed > 1000 && owner.activity.isPackx2Active() && owner.score < owner.targetScore){
	            	if(owner.activity.getQuitButton() != null && !owner.alarmShown && owner.activity.getSoundFxEnabled()){
	            		owner.alarmShown = true;
	            		owner.activity.getQuitButton().play();
	            	}
	                owner.score += 1;
	                owner.scoreText.a("+" + owner.score);
	            } else {
	            	if(owner.activity.getQuitButton() != null && owner.activity.getSoundFxEnabled()){
	            		owner.activity.getQuitButton().stop();
	            		owner.alarmShown = false;
	            	}
	            }
	            owner.dog.a_(owner.dog.aj()+1.5f);
	            owner.elapsed += 16;
	            Thread.sleep(16);
	        }
		} catch (Exception ex) {
			Log.e("GAMEAPP", "ERROR : ", ex);
        }
	}

}
