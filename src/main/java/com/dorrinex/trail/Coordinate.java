/*
 * Mutable pair of float x and y values, set when constructed and changeable through setters.
 */
package com.dorrinex.trail;

public class Coordinate {
	private float x;
	private float y;
	public Coordinate(float x, float y) {
		this.x = x;
		this.y = y;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}

}
