// Stand-in for AndEngine's TouchEvent under its readable name; the engine makes these, tests may too with obtain().
package org.andengine.input.touch;

public class TouchEvent extends org.andengine.input.a.a_2 {
	private TouchEvent(float x, float y, int action) {
		super(x, y, action);
	}

	// action: MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP.
	public static TouchEvent obtain(float x, float y, int action) {
		return new TouchEvent(x, y, action);
	}

	public boolean isActionDown() { return f(); }
	public boolean isActionUp() { return g(); }
}
