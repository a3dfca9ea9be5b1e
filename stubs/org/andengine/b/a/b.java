// Stand-in for AndEngine's Camera (obfuscated org.andengine.b.a.b): the part of the scene shown, and its HUD.
package org.andengine.b.a;

public class b {
	private float xMin, yMin;
	private final float width, height;
	private org.andengine.b.a.a.a hud;

	public b(float x, float y, float width, float height) {
		xMin = x;
		yMin = y;
		this.width = width;
		this.height = height;
	}

	public float j() { return xMin + width / 2; }
	public float k() { return yMin + height / 2; }
	public void setCenter(float centerX, float centerY) { xMin = centerX - width / 2; yMin = centerY - height / 2; }
	public float getXMin() { return xMin; }
	public float getYMin() { return yMin; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public void setHUD(org.andengine.b.a.a.a hud) { this.hud = hud; }
	public org.andengine.b.a.a.a getHUD() { return hud; }
}
