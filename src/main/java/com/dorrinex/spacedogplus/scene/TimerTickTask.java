package com.dorrinex.spacedogplus.scene;

/**
 * Each run starts bossStartAnimation on a new thread, takes one from streakDShown, and adds 60 and 35 to the two
 * progress values.
 */
class TimerTickTask implements Runnable {
final GameLevelScene scene;
TimerTickTask(GameLevelScene scene) {
	this.scene = scene;
	}
	/**
	 * When an object implementing interface <code>Runnable</code> is used to create a thread, starting the thread
	 * causes the object's <code>run</code> method to be called in that separately executing thread.
	 * <p>
	 * The general contract of the method <code>run</code> is that it may take any action whatsoever.
	 *
	 * @see Thread#run()
	 */
	@Override
	public void run()
	{
		
		// resetFlagH makes the timer tip show once; BossStartAnimation clears it.
		if (scene.activity.getSoundFxEnabled() && scene.activity.getTimerTip() != null && scene.resetFlagH == false) {
			scene.resetFlagH = true;  
			scene.activity.getTimerTip().play();
		}

		new Thread(scene.bossStartAnimation).start();
        --scene.streakDShown;
        // Runs only on the tick that brings streakDShown exactly to 0.
        if (scene.streakDShown == 0) {
        	      	
        	// TIMED OUT!    	
			scene.activity.setRaceBonusCount(scene.activity.getRaceBonusCount() + 1);
        	// MOVE OUT OF SCREEN        	
        	scene.playerGroup.a(0, 1000);
			scene.resetFlagA = true;
			scene.flagE = false;
        	scene.playerGroup.setHoldingItem(false);
        	
			// ADD SLOT TO INTERFACE
			scene.slotSpriteU.p().a(scene.activity.getTimerHelper().getSlotFrames()[0].getFrameX(), scene.activity.getTimerHelper().getSlotFrames()[0].getFrameY());				
			scene.slotSpriteU.s().c(scene.slotSpriteU);
			scene.iconL.a(scene.slotSpriteU.a() + 9, scene.slotSpriteU.b() + 69);
			
        	}
        
        // The cast keeps the ratio fractional: streakDShown 30 of streakDValue 60 gives 37.0.
        scene.iconL.h(((float) scene.streakDShown / scene.streakDValue) * 74.0f, scene.activity.getServiceHelper().getGaugeRegion().d());
        scene.activity.setVelocityX(scene.activity.getVelocityX() + 60.0f);
        scene.activity.setVelocityY(scene.activity.getVelocityY() + 35.0f);
		}
	}
