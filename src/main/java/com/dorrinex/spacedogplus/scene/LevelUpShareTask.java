package com.dorrinex.spacedogplus.scene;

/**
 * Runnable that only calls activity.shareOnFacebook(3, "LEVEL_UP_SHARE"), with no exception handling.
 */
class LevelUpShareTask implements Runnable {

	final LevelUpScene levelScene;
	
	
	LevelUpShareTask(LevelUpScene tutorialScene) {this.levelScene = tutorialScene;}
	
	@Override
	public void run() {
		levelScene.activity.shareOnFacebook(3, "LEVEL_UP_SHARE");
	}
}
