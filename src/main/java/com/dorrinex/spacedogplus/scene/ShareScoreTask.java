/*
 * Runnable calling the scene activity's shareOnFacebook with 2 and BEST_SCORE_SHARE.
 */
package com.dorrinex.spacedogplus.scene;

class ShareScoreTask implements Runnable{
	final ResultScene scene;
	
	ShareScoreTask(ResultScene scene){
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.activity.shareOnFacebook(2, "BEST_SCORE_SHARE");
	}		
}
