/*
 * Keeps a ring of 20 objects, each built from two coordinate pairs and parked at -100 until used.
 * Each addTouch chains one object from the previous slot's f(), g() to the touch point, and slot 0
 * chains from slot 19 after a wrap.
 */
package com.dorrinex.trail;

import org.andengine.c.b.a_2;

public class Trail {
	private int cursor;
	private final int capacity = 20;
	private a_2[] points = new a_2[capacity];
	private boolean firstPointPending = true;
	
	public Trail(org.andengine.d.a.b engine, org.andengine.c.a_2 scene2) {
		for(int i=0;i<points.length;i++) {
			points[i] = new a_2(-100f, -100f, -100f, -100f, 6f, engine.eh());
			points[i].a(1f,1f,1f);
			scene2.b(points[i]);
		}
	}
	
	public void clear() {
		firstPointPending = true;
		cursor = 0;
		for(int i=0;i<points.length;i++) {
			points[i].a(-100f,-100f,-100f,-100f);
		}
	}
	
	public void addTouch(org.andengine.input.a.a_2 touchEvent) {
		if(cursor==0) {
			if(firstPointPending) {
				// After construction or clear(), the first touch gets a zero-length object at the
				// touch point.
				points[cursor].a(touchEvent.b(), touchEvent.c(), touchEvent.b(), touchEvent.c());
				firstPointPending = false;
			} else {
				points[cursor].a(points[points.length-1].f(), points[points.length-1].g(), touchEvent.b(), touchEvent.c());
			}
			
		} else {
			points[cursor].a(points[cursor-1].f(), points[cursor-1].g(), touchEvent.b(), touchEvent.c());
		}
		points[cursor].b(1f);
		cursor++;
		if(cursor == points.length) {
			cursor = 0;
		}
	}
	
	public void fadeOut() {
		for(int i=0;i<points.length;i++) {
			// Lowers c() by 0.03 per call and clamps it at 0, so a value starting at 1 reaches 0
			// on the 34th call.
			if(points[i].c()>=0)
				points[i].b(points[i].c() - 0.03f);
			if(points[i].c() < 0)
				points[i].b(0f);
		}
	}
}
