package com.dorrinex.spacedogplus.scene;

/**
 * Each run starts tickTask on a new thread, takes one from timeLeft, and adds 60 and 35 to the two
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
		if (scene.activity.areTipsEnabled() && scene.activity.getTimerTip() != null && scene.resetFlagH == false) {
			scene.resetFlagH = true;  
			scene.activity.getTimerTip().show();
		}

		new Thread(scene.tickTask).start();
        --scene.timeLeft;
        // Runs only on the tick that brings timeLeft exactly to 0.
        if (scene.timeLeft == 0) {
        	      	
        	// TIMED OUT!    	
			scene.activity.setTimeoutCount(scene.activity.getTimeoutCount() + 1);
        	// MOVE OUT OF SCREEN        	
        	scene.playerGroup.a(0, 1000);
			scene.resetFlagA = true;
			scene.flagE = false;
        	scene.playerGroup.g(false);
        	
			// ADD SLOT TO INTERFACE
			scene.slotSpriteU.p().a(scene.activity.getAtlasRegions().getSlotFrames()[0].a(), scene.activity.getAtlasRegions().getSlotFrames()[0].b());				
			scene.slotSpriteU.s().c(scene.slotSpriteU);
			scene.iconL.a(scene.slotSpriteU.a() + 9, scene.slotSpriteU.b() + 69);
			
        	}
        
        // The cast keeps the ratio fractional: timeLeft 30 of timeMax 60 gives 37.0.
        scene.iconL.h(((float) scene.timeLeft / scene.timeMax) * 74.0f, scene.activity.getDynamicRegions().getGaugeRegion().d());
        scene.activity.setPrimaryProgress(scene.activity.getPrimaryProgress() + 60.0f);
        scene.activity.setSecondaryProgress(scene.activity.getSecondaryProgress() + 35.0f);
		}
	}
