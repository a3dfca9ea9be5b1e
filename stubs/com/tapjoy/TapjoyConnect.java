// Stand-in for the Tapjoy SDK's connection (com.tapjoy.TapjoyConnect): the offer wall's currency; none is earned unless a test awards some.
package com.tapjoy;

public class TapjoyConnect {

	private static final TapjoyConnect instance = new TapjoyConnect();

	// Points earned on the offer wall, and the total last reported to the game.
	private int total, reported;
	private z earnedNotifier;

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/** For tests: points earned on the offer wall. */
	public static synchronized void award(int points) {
		instance.total += points;
	}

	public void setEarnedPointsNotifier(z notifier) {
		earnedNotifier = notifier;
	}

	/** The total; points earned since the last call go to the earned-points notifier first. */
	public void getTapPoints(p notifier) {
		int earned;
		synchronized (TapjoyConnect.class) {
			earned = total - reported;
			reported = total;
		}
		if (earned > 0 && earnedNotifier != null) {
			earnedNotifier.a(earned);
		}
		notifier.a("coins", reported);
	}
}
