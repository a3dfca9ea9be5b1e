// Stand-in for the Obbelia payment SDK (com.obbelia.android): a payment's time limit in wall-clock time, which can be paused and resumed; cancelPayment waits until the payment is settled (stop) or the time is up.
package com.obbelia.android;

public class TimeoutTimer {

	private long remaining;
	private long startedAt = System.nanoTime();
	private boolean paused;
	private boolean stopped;

	public TimeoutTimer(long ms) {
		remaining = ms;
	}

	public synchronized void stop() {
		stopped = true;
		notifyAll();
	}

	public synchronized void pause() {
		if (!paused) {
			remaining -= (System.nanoTime() - startedAt) / 1000000L;
			paused = true;
		}
	}

	public synchronized void resume() {
		if (paused) {
			startedAt = System.nanoTime();
			paused = false;
			notifyAll();
		}
	}

	public synchronized void cancelPayment() throws InterruptedException {
		while (!stopped) {
			if (paused) {
				wait();
				continue;
			}
			long left = remaining - (System.nanoTime() - startedAt) / 1000000L;
			if (left <= 0)
				return;
			wait(left);
		}
	}
}
