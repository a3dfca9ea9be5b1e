/*
 * Delivers cross-selling results to a listener on the thread whose Looper the handler was built
 * on, holding the listener only weakly.
 */
package com.dorrinex.lib.crossselling;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

@SuppressWarnings("rawtypes")
class CrossSellingHandler extends Handler {

	public static final int LOADED = 0;
	public static final int NO_CONNECTION = 1;
	public static final int FAILED = 2;

	/**
	 * The reference is weak, so the handler does not keep the listener alive; once the listener is
	 * collected, messages are dropped silently.
	 */
	private WeakReference listenerRef;

	public CrossSellingHandler(CrossSellingListener listener) {
		super();
		listenerRef = new WeakReference(listener);
	}

	public void setListener(CrossSellingListener listener) {
		if (listenerRef != null) {
			listenerRef.clear();
		}

		listenerRef = new WeakReference(listener);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message message) {
		// LOADED carries the parsed JSONArray in obj; other what values are ignored.
		switch (message.what) {
		case LOADED:
			if (listenerRef.get() != null) {
				((CrossSellingListener) listenerRef.get()).onLoaded((JSONArray) message.obj);
			}
			break;
		case NO_CONNECTION:
			if (listenerRef.get() != null) {
				((CrossSellingListener) listenerRef.get()).onNoConnection();
			}
			break;
		case FAILED:
			if (listenerRef.get() != null) {
				((CrossSellingListener) listenerRef.get()).onFailed();
			}
			break;
		}
	}

}
