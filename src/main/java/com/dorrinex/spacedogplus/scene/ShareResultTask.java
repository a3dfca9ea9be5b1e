/*
 * Runnable that EndGameScene.shareResult posts to the UI thread; it asks the activity to share on
 * Facebook with 1 and GAME_OVER_SHARE.
 */
package com.dorrinex.spacedogplus.scene;

/**
 * Déclenche le partage Facebook.
 *
 */
class ShareResultTask implements Runnable
{
    /** Scène propriétaire. */
    final EndGameScene owner;

    ShareResultTask(final EndGameScene endGameScene) {
        super();
        owner = endGameScene;
    }

    public void run() {
        owner.activity.shareOnFacebook(1, "GAME_OVER_SHARE");
    }
}
