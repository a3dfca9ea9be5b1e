/*
 * A Runnable that passes its stored message, with 0 as the first argument, to the activity's
 * onFacebookLogin.
 */
package com.dorrinex.spacedogplus.scene;

class MessageShower implements Runnable {
	private final WorldSelectScene scene;
	private final String message;

	MessageShower(WorldSelectScene scene, String l) {
		this.scene = scene;
		this.message = l;
	}

	@Override
	public void run() {
		this.scene.activity.onFacebookLogin(0, this.message);
	}
}
