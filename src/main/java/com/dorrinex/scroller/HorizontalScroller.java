/*
 * Provides a horizontally dragged, clipped window over an inner content node. Touch moves inside
 * the window shift the content by 80% of the finger's travel, within the range
 * -(contentLength-viewWidth-originX) to 0, and place any thumb in proportion. The release branch
 * hands the last step, dragDelta, to a ScrollMomentum thread, which shares this object's offset,
 * contentLength and thumb fields. Drawing is clipped by a GL scissor box.
 */
package com.dorrinex.scroller;

import android.opengl.GLES20;

import org.andengine.c.a_2;
import org.andengine.c.c.e;

public class HorizontalScroller extends a_2 implements org.andengine.c.c.c_2 {
	/** Position data **/
	int originX,viewWidth,contentLength;
	private int originY,viewHeight;
	a_2 scrollContent;
	private org.andengine.b.a.a.a scene;

	private float lastTouchX;
	private Boolean firstTouch = true;
	/**
	 * Holds the last step taken; ScrollMomentum reads and decays it on another thread.
	 */
	float dragDelta;
	org.andengine.c.b.b endTrack;
	org.andengine.c.b.b endThumb;
	org.andengine.c.e.a_2 startTrack;
	org.andengine.c.e.a_2 startThumb;
	private float scaleFactor;

	public HorizontalScroller(int originX, int originY, int viewWidth, int viewHeight, org.andengine.b.a.a.a scene, float scaleFactor) {
		this.originX = originX;
		this.originY = originY;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.scene = scene;
		this.scaleFactor = scaleFactor;
		// The content slides along x inside the scroller.
		scrollContent = new a_2();
		scrollContent.a(0, 0);
		b(scrollContent);
	}
	
	@Override
	public float a() {
		return originX;
	}

	@Override
	public float b() {
		return originY;
	}

	@Override
	public void a(float pX, float pY) {
		super.a(pX, pY);
		// Position is truncated to int, so a() and b() return whole values.
		originX = (int) pX;
		originY = (int) pY;
	}
	@Override
	public boolean a(e pTouchArea, org.andengine.input.a.a_2 pSceneTouchEvent) {
		if(pSceneTouchEvent.f()) {
			scene.j(true);
		} else if(pSceneTouchEvent.h()) {
			if(pSceneTouchEvent.b()>=originX&&
					pSceneTouchEvent.b()<=originX+viewWidth&&
					pSceneTouchEvent.c()>=originY&&
					pSceneTouchEvent.c()<=originY+viewHeight) {
				// release() sets firstTouch, so the first move afterwards re-seeds lastTouchX
				// instead of jumping.
				if(firstTouch) {
					lastTouchX = pSceneTouchEvent.b();
					firstTouch = false;
				}
				dragDelta = (pSceneTouchEvent.b()-lastTouchX)*0.8f;

				// Example: originX 0, viewWidth 400 and contentLength 1000 allow offsets from -600
				// to 0. A move that would leave the range is dropped whole, not clamped, and
				// lastTouchX is kept, so the next move is measured from the older point. If
				// contentLength is below originX+viewWidth, no move passes.
				if(scrollContent.a()+(pSceneTouchEvent.b()-lastTouchX)*0.8f<=0&&(scrollContent.a()+(pSceneTouchEvent.b()-lastTouchX)*0.8f)+contentLength>=originX+viewWidth) {

					scrollContent.a(scrollContent.a()+(pSceneTouchEvent.b()-lastTouchX)*0.8f, scrollContent.b());
					// Within 2 units of an end the content snaps to that end and dragDelta is
					// zeroed, so no momentum follows. With the numbers above, an offset of -599
					// snaps to -600.
					if(scrollContent.a()>=-2) {
						scrollContent.a(0, scrollContent.b());
						dragDelta = 0;
					} else if(scrollContent.a()<-(contentLength-viewWidth-originX-2)) {
						scrollContent.a(-(contentLength-viewWidth-originX), scrollContent.b());
						dragDelta = 0;
					}
					// Move the thumbs
					if(startThumb!=null) {
						// The scrolled fraction times the track's free k() length, plus originX.
						// An offset of -300 out of 600 puts the thumb halfway.
						startThumb.a(Math.abs(scrollContent.a())/Math.abs(contentLength-viewWidth-originX)*(startTrack.k()-(startThumb.k()))+originX, startThumb.b());
					}
					if(endThumb!=null) {
						endThumb.a(Math.abs(scrollContent.a())/(Math.abs(contentLength-viewWidth-originX))*(endTrack.k()-(endThumb.k()))+originX, endThumb.b());
					}
					lastTouchX = pSceneTouchEvent.b();
				}
			}
			scene.j(false);
		} else if(pSceneTouchEvent.g()) {
			// Momentum starts only if the last step was larger than 0.001 in magnitude; release()
			// runs either way.
			if(Math.abs(dragDelta)>0.001f)
				new Thread(new ScrollMomentum(this)).start();
			release();
		}

		return false;
	}

	public void release() {
		firstTouch = true;
		scene.j(false);
	}



	/***
	 * Clips drawing to the horizontal bounds of the scroller.
	 */
	@Override
	protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.b pCamera) {
		pGLState.o();
		pGLState.a();
		// The box starts at originX and is viewWidth wide and 480 high from y 0, all times
		// scaleFactor. It is set before super.a_ so that the children are clipped.
		GLES20.glScissor((int)(originX*scaleFactor), 0, (int)(viewWidth*scaleFactor), (int)(480*scaleFactor));
		super.a_(pGLState, pCamera);
		pGLState.b();
		pGLState.p();
	}
}
