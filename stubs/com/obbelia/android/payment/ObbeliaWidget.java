// Stand-in for the Obbelia payment SDK's web payment widget (com.obbelia.android.payment): switched off; its session would come from the provider's server, so it holds no prices.
package com.obbelia.android.payment;

public class ObbeliaWidget {

	public static boolean enabled = false;

	public static ServiceConfig createSession(String serviceId, String keyword) {
		return new ServiceConfig(serviceId, null);
	}
}
