// Stand-in for the Obbelia payment SDK's payment request builder (com.obbelia.android, obfuscated name): service id, secret and an optional product name, handed to b.a.
package com.obbelia.android;

import android.os.Bundle;

public class d {

	private final Bundle request = new Bundle();

	public d() {
	}

	public void a(String serviceId, String secret) {
		request.putString("service_id", serviceId);
		request.putString("secret", secret);
	}

	public void a(String productName) {
		request.putString("product_name", productName);
	}

	public Bundle a() {
		return new Bundle(request);
	}
}
