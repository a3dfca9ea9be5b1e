/*
 * Holds six pending-refresh flags that other code sets through the setters and that the lifecycle
 * callbacks apply. When a flag is set, the callback refreshes its screen or helper on the activity
 * once and then clears the flag, so a flag set twice before a callback still refreshes only once.
 * Each callback applies the park flag first with applyPending, and onCreate gives it priority over
 * the store flag.
 */
package com.dorrinex.spacedogplus.util;

import android.os.Bundle;

import com.dorrinex.lib.facebook.LifecycleListener;
import com.dorrinex.spacedogplus.MainActivity;

public class DeferredActionHandler implements LifecycleListener {
	private MainActivity activity;
	private boolean pendingStoreUpdate = false;
	private boolean pendingInventoryUpdate = false;
	private boolean pendingParkUpdate = false;
	private boolean pendingRoomUpdate = false;
	private boolean pendingBeachUpdate = false;
	private boolean pendingTipsUpdate = false;

	public DeferredActionHandler(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pattern shared by the flush helpers: act only if the flag is set, then clear it, so a
	 * repeated callback does nothing until a setter raises the flag again.
	 */
	private void flushPendingStoreUpdate() {
		if (pendingStoreUpdate) {
			activity.getStoreManager().refresh();
			pendingStoreUpdate = false;
		}
	}

	private void flushPendingInventoryUpdate() {
		if (pendingInventoryUpdate) {
			activity.getInventory().refresh();
			pendingInventoryUpdate = false;
		}
	}

	private void flushPendingParkUpdate() {
		if (pendingParkUpdate) {
			activity.getParkScene().refresh();
			pendingParkUpdate = false;
		}
	}

	private void flushPendingRoomUpdate() {
		if (pendingRoomUpdate) {
			activity.getRoomState().refresh();
			pendingRoomUpdate = false;
		}
	}

	private void flushPendingTipsUpdate() {
		if (pendingTipsUpdate) {
			activity.getTipsDialog().refresh();
			pendingTipsUpdate = false;
		}
	}

	private void flushPendingBeachUpdate() {
		if (pendingBeachUpdate) {
			activity.getBeachScene().refresh();
			pendingBeachUpdate = false;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Park and store are exclusive here. If both flags are set, only the park update runs, and
		// the store flag survives to onStart, where it gets a refresh but no open; the store opens
		// only when it is pending alone at create time.
		if (pendingParkUpdate) {
			activity.getParkScene().applyPending();
			pendingParkUpdate = false;
		}else{
			if(pendingStoreUpdate){
				activity.getStoreManager().refresh();
				activity.getStoreManager().open();
				pendingStoreUpdate=false;
			}
		}
		flushPendingInventoryUpdate();
		flushPendingRoomUpdate();
		flushPendingTipsUpdate();
		flushPendingBeachUpdate();

	}

	@Override
	public void onStart() {	
		if (pendingParkUpdate) {
			activity.getParkScene().applyPending();
			pendingParkUpdate = false;
		}

		flushPendingStoreUpdate();
		flushPendingInventoryUpdate();
		flushPendingRoomUpdate();
		flushPendingTipsUpdate();
		flushPendingBeachUpdate();

	}

	@Override
	public void onStop() {
		if (pendingParkUpdate) {
			activity.getParkScene().applyPending();
			pendingParkUpdate = false;
		}

		flushPendingStoreUpdate();
		flushPendingInventoryUpdate();
		flushPendingParkUpdate();
		flushPendingRoomUpdate();
		flushPendingTipsUpdate();
		flushPendingBeachUpdate();
	}

	public void setPendingStoreUpdate(boolean pendingStoreUpdate) {
		this.pendingStoreUpdate = pendingStoreUpdate;
	}

	public void setPendingInventoryUpdate(boolean pendingInventoryUpdate) {
		this.pendingInventoryUpdate = pendingInventoryUpdate;
	}

	public void setPendingParkUpdate(boolean pendingParkUpdate) {
		this.pendingParkUpdate = pendingParkUpdate;
	}

	public void setPendingRoomUpdate(boolean pendingRoomUpdate) {
		this.pendingRoomUpdate = pendingRoomUpdate;
	}

	public void setPendingBeachUpdate(boolean pendingBeachUpdate) {
		this.pendingBeachUpdate = pendingBeachUpdate;
	}

	public void setPendingTipsUpdate(boolean pendingTipsUpdate) {
		this.pendingTipsUpdate = pendingTipsUpdate;
	}
}
