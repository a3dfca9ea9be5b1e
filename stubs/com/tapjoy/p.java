// Stand-in for the Tapjoy SDK, obfuscated names (com.tapjoy.p): the currency notifier (total points by name, or an error).
package com.tapjoy;

public interface p {
	void a(String currencyName, int total);
	void a(String error);
}
