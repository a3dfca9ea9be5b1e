// Stand-in for AndEngine's Entity (obfuscated org.andengine.c.a_2): position, colour, alpha, visibility, rotation, scale, children.
package org.andengine.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 implements c_2 {
	private final List<a_2> children = new CopyOnWriteArrayList<a_2>();
	private a_2 parent;
	private float x, y, red = 1, green = 1, blue = 1, alpha = 1, rotation, scaleX = 1, scaleY = 1;
	protected float rotationCenterX, rotationCenterY, scaleCenterX, scaleCenterY;
	private boolean visible = true;

	public a_2() {
	}

	// Like AndEngine, the position is stored directly, not through the overridable a(float, float).
	protected a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float a() { return x; }
	public float b() { return y; }
	public void a(float x, float y) { this.x = x; this.y = y; }
	public float getX() { return a(); }
	public float getY() { return b(); }
	public void setPosition(float x, float y) { a(x, y); }

	public void a(boolean visible) { this.visible = visible; }
	public boolean isVisible() { return visible; }

	public void a(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
	public void c(float red, float green, float blue, float alpha) { a(red, green, blue); this.alpha = alpha; }
	public void b(float alpha) { this.alpha = alpha; }
	public float c() { return alpha; }
	public float getRed() { return red; }
	public float getGreen() { return green; }
	public float getBlue() { return blue; }

	public void a_(float rotation) { this.rotation = rotation; }
	public float aj() { return rotation; }
	public void c(float x, float y) { rotationCenterX = x; rotationCenterY = y; }
	public float ak() { return rotationCenterX; }
	public float al() { return rotationCenterY; }

	public void g(float scale) { scaleX = scale; scaleY = scale; }
	public void d(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
	public void e(float scaleX) { this.scaleX = scaleX; }
	public void f(float scaleY) { this.scaleY = scaleY; }
	public float am() { return scaleX; }
	public float an() { return scaleY; }
	public void e(float x, float y) { scaleCenterX = x; scaleCenterY = y; }
	public void h(float x) { scaleCenterX = x; }
	public void i(float y) { scaleCenterY = y; }

	// Culling switch: nothing is drawn here, so it changes nothing.
	public void p(boolean enabled) {
	}

	// attachChild; an entity that already has a parent moves to this one.
	public void b(c_2 child) {
		a_2 entity = (a_2) child;
		if (entity.parent != null) entity.parent.children.remove(entity);
		entity.parent = this;
		children.add(entity);
	}

	public int getChildCount() { return children.size(); }
	public a_2 getChildByIndex(int index) { return children.get(index); }
	public a_2 getParent() { return parent; }

	// reset: visible, unrotated, unscaled, white and opaque again, children too; the position stays.
	public void C() {
		visible = true;
		rotation = 0;
		scaleX = scaleY = 1;
		red = green = blue = alpha = 1;
		for (a_2 child : children) child.C();
	}

	// convertLocalToSceneCoordinates: scale about the scale centre, rotate about the rotation centre, translate, then the parent's.
	public float[] a(float localX, float localY, float[] out) {
		float px = scaleCenterX + (localX - scaleCenterX) * scaleX - rotationCenterX;
		float py = scaleCenterY + (localY - scaleCenterY) * scaleY - rotationCenterY;
		double r = Math.toRadians(rotation);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		out[0] = x + rotationCenterX + px * cos - py * sin;
		out[1] = y + rotationCenterY + px * sin + py * cos;
		return parent == null ? out : parent.a(out[0], out[1], out);
	}

	public float[] f(float localX, float localY) { return a(localX, localY, new float[2]); }

	// The inverse of a(float, float, float[]).
	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		float[] p = parent == null ? new float[] { sceneX, sceneY } : parent.convertSceneToLocalCoordinates(sceneX, sceneY);
		double r = Math.toRadians(-rotation);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		float px = p[0] - x - rotationCenterX, py = p[1] - y - rotationCenterY;
		p[0] = scaleCenterX + (rotationCenterX + px * cos - py * sin - scaleCenterX) / scaleX;
		p[1] = scaleCenterY + (rotationCenterY + px * sin + py * cos - scaleCenterY) / scaleY;
		return p;
	}

	// onManagedDraw: there is no rendering.
	protected void a_(org.andengine.opengl.util.e glState, org.andengine.b.a.b camera) {
	}
}
