/*
 * Runnable that shows the scene's loading state and then passes the stored message and code to
 * sendInvitation, so loading appears before the request starts.
 */
package com.dorrinex.spacedogplus.scene;

class SendMessageTask implements Runnable {

	final WorldSelectScene screen;
	private final String message;
	private final int code;

	SendMessageTask(final WorldSelectScene screen, final String message, final int code) {

		this.screen = screen;

		this.message = message;
		this.code = code;

	}

	@Override
	public void run() {

		this.screen.showLoading();

		this.screen.activity.sendInvitation(this.message, this.code);

	}
}
