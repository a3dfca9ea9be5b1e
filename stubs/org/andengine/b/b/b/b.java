// Stand-in for AndEngine's TimerHandler (obfuscated org.andengine.b.b.b.b): calls back once its seconds have passed, again and again if it repeats.
package org.andengine.b.b.b;

import org.andengine.engine.handler.IUpdateHandler;

public class b implements IUpdateHandler {
	private final float seconds;
	private final boolean repeat;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean repeat, a callback) {
		this.seconds = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (done) return;
		elapsed += secondsElapsed;
		while (elapsed >= seconds && !done) {
			elapsed -= seconds;
			done = !repeat;
			callback.a(this);
		}
	}
}
