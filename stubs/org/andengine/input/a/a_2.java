// Stand-in for AndEngine's TouchEvent (obfuscated org.andengine.input.a.a_2): an action (MotionEvent's) at a point.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
	private final float x, y;
	private final int action;

	protected a_2(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public float b() { return x; }
	public float c() { return y; }
	public boolean f() { return action == MotionEvent.ACTION_DOWN; }
	public boolean g() { return action == MotionEvent.ACTION_UP; }
	public boolean h() { return action == MotionEvent.ACTION_MOVE; }
}
