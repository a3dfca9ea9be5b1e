// Stand-in for the Vungle SDK, obfuscated names (com.vungle.sdk.a): plays a blank placeholder video that is always watched to the end.
package com.vungle.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a {

	private static final double VIDEO_LENGTH = 15.0;
	private static Handler handler;
	private static Context context;
	private static b listener;
	private static boolean playing;
	private static final Runnable finish = new Runnable() {
		@Override
		public void run() {
			playing = false;
			if (listener != null) {
				listener.a(VIDEO_LENGTH, VIDEO_LENGTH);
				listener.b();
			}
		}
	};

	/** Init. */
	public static void a(Context context, String appId) {
		a.context = context.getApplicationContext();
		handler = new Handler(Looper.getMainLooper());
		playing = false;
	}

	/** Sets the event listener. */
	public static void a(b listener) {
		a.listener = listener;
	}

	/** Whether a video can be played: once initialized the placeholder always can. */
	public static boolean b(boolean log) {
		return context != null && !playing;
	}

	/** Plays the placeholder video: start now, then view reported complete and end. */
	public static void a(boolean incentivized) {
		if (context == null || playing) {
			return;
		}
		playing = true;
		if (listener != null) {
			listener.c();
		}
		handler.post(finish);
	}

	/** Pause: a playing video waits for resume. */
	public static void b() {
		if (handler != null) {
			handler.removeCallbacks(finish);
		}
	}

	/** Resume. */
	public static void a() {
		if (playing && handler != null) {
			handler.post(finish);
		}
	}
}
