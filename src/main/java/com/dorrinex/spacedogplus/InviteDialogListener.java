package com.dorrinex.spacedogplus;

import android.os.Bundle;

import com.dorrinex.lib.facebook.LifecycleListener;

/**
 * The outcome of the invitation dialog opened from the friends' screen: once the invitations are
 * sent that screen closes; cancelled, it stays.
 */
class InviteDialogListener implements LifecycleListener {

	final MainActivity activity;
	private boolean pending;

	InviteDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	void setPending(boolean pending) {
		this.pending = pending;
	}

	@Override
	public void onCreate(Bundle values) {
		if (pending) {
			activity.lifeInviteScene.handleBack();
		}
		pending = false;
	}

	@Override
	public void onStart() {
		pending = false;
	}

	@Override
	public void onStop() {
		pending = false;
	}
}
