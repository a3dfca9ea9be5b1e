/*
 * Runnable that shows BattleScene's loading state and then calls shareOnFacebook with code 4 and
 * key FRIEND_BEATEN_SHARE.
 */
package com.dorrinex.spacedogplus.scene;

class FriendBeatenShareTask implements Runnable {
	
	final BattleScene owner;
	
	FriendBeatenShareTask(BattleScene parent) {
		owner = parent;
	}

	@Override
	public void run() {
		owner.showLoading();
		owner.activity.shareOnFacebook(4, "FRIEND_BEATEN_SHARE");
	}
}
