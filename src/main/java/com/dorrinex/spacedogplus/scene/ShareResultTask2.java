/*
 * Runnable posted by TournamentResultScene.shareResult. It shows the scene's loading state and
 * then calls shareOnFacebook with code 5 and key TOURNAMENT_RESULT_SHARE.
 */
package com.dorrinex.spacedogplus.scene;

class ShareResultTask2 implements Runnable {
	
	final TournamentResultScene scene;
	
	ShareResultTask2(TournamentResultScene parent) {
		scene = parent;
	}

	@Override
	public void run() {
		scene.showLoading();
		scene.activity.shareOnFacebook(5, "TOURNAMENT_RESULT_SHARE");		
	}
}
