// Stand-in for the Vungle SDK, obfuscated names (com.vungle.sdk.b): the event listener (view watched/length, ad end, ad start).
package com.vungle.sdk;

public interface b {
	void a(double watched, double length);
	void b();
	void c();
}
