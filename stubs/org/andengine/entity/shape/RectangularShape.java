// Stand-in for AndEngine's RectangularShape (the code never names it): size, hit test and the three names of ITouchArea's touch method.
package org.andengine.entity.shape;

import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends org.andengine.c.a_2 implements org.andengine.c.c.d {
	private float width, height;

	public RectangularShape(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
		c(width / 2, height / 2);
		e(width / 2, height / 2);
	}

	public float k() { return width; }
	public float l() { return height; }
	public float getWidth() { return k(); }
	public float getHeight() { return l(); }
	public void h(float width, float height) { this.width = width; this.height = height; }
	public void k(float width) { this.width = width; }
	public void l(float height) { this.height = height; }

	public boolean contains(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= width && local[1] <= height;
	}

	// The scene calls this form; each subclass overrides one of the three.
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return a((TouchEvent) event, localX, localY);
	}

	public boolean a(TouchEvent event, float localX, float localY) {
		return onAreaTouched(event, localX, localY);
	}

	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}
}
