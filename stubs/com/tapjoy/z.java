// Stand-in for the Tapjoy SDK, obfuscated names (com.tapjoy.z): the earned-points notifier.
package com.tapjoy;

public interface z {
	void a(int amount);
}
