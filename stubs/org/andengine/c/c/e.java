// Stand-in for AndEngine's Scene (obfuscated org.andengine.c.c.e): touch areas, scene touch listener, background.
package org.andengine.c.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

public class e extends org.andengine.c.a_2 {
	private final List<d> touchAreas = new CopyOnWriteArrayList<d>();
	private c_2 listener;
	private org.andengine.c.c.a.a background;
	private boolean bindOnDown;
	private d boundArea;

	public void a(d area) { touchAreas.add(area); }
	public void b(d area) { touchAreas.remove(area); }
	public void a(c_2 listener) { this.listener = listener; }
	public void a(org.andengine.c.c.a.a background) { this.background = background; }
	public org.andengine.c.c.a.a getBackground() { return background; }

	// Shapes passed without a cast are attached (b(IEntity) and b(ITouchArea) would both fit).
	public void b(RectangularShape shape) { b((org.andengine.c.c_2) shape); }

	// setTouchAreaBindingOnActionDownEnabled: the area that takes a down event gets the moves and the up that follow.
	public void j(boolean enabled) {
		if (!enabled) boundArea = null;
		bindOnDown = enabled;
	}

	// Dispatch in scene coordinates: the bound area first, then the areas under the point in the order they were
	// registered (AndEngine's default), stopping at the first that answers true, then the scene touch listener.
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (bindOnDown && !event.f() && boundArea != null) {
			d area = boundArea;
			if (!event.h()) boundArea = null;
			if (touch(area, event)) return true;
		}
		for (d area : touchAreas) {
			if (((RectangularShape) area).contains(event.b(), event.c()) && touch(area, event)) {
				if (bindOnDown && event.f()) boundArea = area;
				return true;
			}
		}
		return listener != null && listener.a(this, event);
	}

	private boolean touch(d area, TouchEvent event) {
		float[] local = ((RectangularShape) area).convertSceneToLocalCoordinates(event.b(), event.c());
		return area.a(event, local[0], local[1]);
	}
}
