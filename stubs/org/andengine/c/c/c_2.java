// Stand-in for AndEngine's IOnSceneTouchListener (obfuscated org.andengine.c.c.c_2).
package org.andengine.c.c;

public interface c_2 {
	boolean a(e scene, org.andengine.input.a.a_2 event);
}
