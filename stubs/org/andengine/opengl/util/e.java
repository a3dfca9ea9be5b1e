// Stand-in for AndEngine's GLState (obfuscated org.andengine.opengl.util.e); its scissor and matrix calls do nothing without GL.
package org.andengine.opengl.util;

public class e {
	public void o() { }
	public void a() { }
	public void b() { }
	public void p() { }
}
