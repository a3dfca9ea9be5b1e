// Stand-in for the Obbelia payment SDK (com.obbelia.android.payment): one offer of a service, kept as its extras.
package com.obbelia.android.payment;

import android.os.Bundle;

public class Offer {

	private final Bundle extras;

	public Offer(Bundle extras) {
		this.extras = extras;
	}

	public Bundle toBundle() {
		return new Bundle(extras);
	}
}
