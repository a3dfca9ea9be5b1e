// Stand-in for AndEngine's ITimerCallback (obfuscated org.andengine.b.b.b.a).
package org.andengine.b.b.b;

public interface a {
	void a(b timerHandler);
}
