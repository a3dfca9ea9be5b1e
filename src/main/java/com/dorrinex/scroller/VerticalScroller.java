/*
 * Provides a vertically scrolled, clipped list. addItem puts items on an inner content node and
 * grows contentLength. Touch moves inside the window shift that node's offset by 80% of the
 * finger's travel, within the range -(contentLength-viewHeight-originY) to 0, and reposition the
 * thumbs in proportion. The constructor builds an end track and thumb, and the release branch
 * hands dragDelta to a ScrollAnimator thread. scrollTo, resetScroll and updateThumbs let code set
 * the offset directly.
 */
package com.dorrinex.scroller;

import android.opengl.GLES20;

import org.andengine.c.a_2;
import org.andengine.c.c.e;
import org.andengine.c.f.b_2;

public class VerticalScroller extends a_2 implements org.andengine.c.c.c_2 {
	/** position data **/
	private int originX, viewWidth;
	int originY, viewHeight;
	a_2 scrollContent;
	private org.andengine.b.a.a.a scene;
	/**
	 * Only grows through addItem; setContentLength may set any value.
	 */
	int contentLength = 0;
	private float lastTouchY = 0;
	float dragDelta;
	float pendingOffset = 0;
	private Boolean firstTouch = true;
	private Boolean scrollEnabled = true;
	org.andengine.c.e.a_2 startTrack;
	org.andengine.c.e.a_2 startThumb;
	org.andengine.c.b.b endTrack;
	org.andengine.c.b.b endThumb;
	private float scaleFactor;
	
	/***
	 * Clips drawing to the vertical bounds of the scroller.
	 */
	@Override
	protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.b pCamera) {
		pGLState.o();
		pGLState.a();
		// GL scissor y counts up from the bottom, so the box's lower edge is 480 minus the
		// window's lower edge (originY+viewHeight), all scaled. Example at scale 1, originY 100,
		// viewHeight 200: y 180, height 200, width 800.
		GLES20.glScissor(0, (int)(480*scaleFactor)-((int)(originY*scaleFactor)+(int)(viewHeight*scaleFactor)), (int)(800*scaleFactor), (int)(viewHeight*scaleFactor));
		super.a_(pGLState, pCamera);
		pGLState.b();
		pGLState.p();
	}

	public VerticalScroller(int originX, int originY, int viewWidth, int viewHeight, org.andengine.b.a.a.a scene, org.andengine.d.a.b engine, float scaleFactor) {
		this.originX = originX;
		this.originY = originY;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.scene = scene;
		this.scaleFactor = scaleFactor;
		// Create the scroll content
		scrollContent = new a_2();
		scrollContent.a(0, 0);
		b(scrollContent);
		// The track sits just right of the window, 5 wide and viewHeight tall. The thumb is 5 by
		// 50 and starts at endTrack.a(), endTrack.b().
		endTrack = new org.andengine.c.b.b(originX+viewWidth, originY, 5, viewHeight, engine.eh());
		endTrack.b(0.3f);
		// Both are handed to scene, not scrollContent, so moving the content does not carry them;
		// the thumb is moved explicitly instead.
		scene.b((org.andengine.c.c_2) endTrack);
		endThumb = new org.andengine.c.b.b(endTrack.a(), endTrack.b(), 5, 50, engine.eh());
		scene.b((org.andengine.c.c_2) endThumb);


		scene.j(false);
	}
	@Override
	public float a() {
		return originX;
	}
	@Override
	public float b() {
		return originY;
	}
	public void scrollTo(float position) {
		pendingOffset = 0;
		// No range check, snapping or thumb move here; call updateThumbs afterwards.
		scrollContent.a(scrollContent.a(), position);
	}

	public void setTrackBounds(float x, float y, float width, float height) {
		endTrack.c(x,y,width,height);	
	}

	public void setContentLength(int length) {
		this.contentLength = length;
	}

	public void setChildrenAlpha(boolean visible) {
		if(visible) {
			if(startTrack!=null) {
				startTrack.b(1f);
			}
			if(startThumb!=null) {
				startThumb.b(1f);
			}
			if(endTrack!=null) {
				endTrack.b(1f);
			}
			if(endThumb!=null) {
				endThumb.b(1f);
			}
		} else {
			if(startTrack!=null) {
				startTrack.b(0f);
			}
			if(startThumb!=null) {
				startThumb.b(0f);
			}
			if(endTrack!=null) {
				endTrack.b(0f);
			}
			if(endThumb!=null) {
				endThumb.b(0f);	
			}
		}
		
	}

	public void addItem(org.andengine.c.a_2 element, float offset) {
		scrollContent.b(element);
		// contentLength becomes the largest b()+offset seen, truncated to int. For example, b()
		// 300 with offset 120 raises 400 to 420 but leaves 500 unchanged.
		if(element.b()+offset > contentLength) {
			contentLength = (int) (element.b() + offset);
		}
	}
	public void addItem(b_2 element) {
		scrollContent.b(element);
		// Same rule as above, with the element's own l() as the offset.
		if(element.b()+element.l() > contentLength) {
			contentLength = (int) (element.b() + element.l());
		}
	}
	public void addItem(org.andengine.c.e.a_2 element) {
		scrollContent.b(element);
		if(element.b()+element.l() > contentLength) {
			contentLength = (int) (element.b() + element.l());
		}
	}
	public void addItem(org.andengine.c.b.b element) {
		scrollContent.b(element);
		if(element.b()+element.l() > contentLength) {
			contentLength = (int) (element.b() + element.l());
		}
	}

	/**
	 * Must not be null, because the touch handler unboxes this value.
	 */
	public void setScrollEnabled(Boolean enabled) {
		this.scrollEnabled = enabled; 
	}

	@Override
	public boolean a(e pTouchArea, org.andengine.input.a.a_2 pSceneTouchEvent) {
		// While disabled, every event is ignored, including release, so firstTouch and dragDelta
		// keep their values until scrolling is enabled again.
		if(scrollEnabled) {
			if(pSceneTouchEvent.f()) {
				scene.j(true);
			} else if(pSceneTouchEvent.h()) {
				if(pSceneTouchEvent.b()>=originX&&
						pSceneTouchEvent.b()<=originX+viewWidth&&
						pSceneTouchEvent.c()>=originY&&
						pSceneTouchEvent.c()<=originY+viewHeight) {
					if(firstTouch) {
						lastTouchY = pSceneTouchEvent.c();
						firstTouch = false;
					}
					dragDelta = (pSceneTouchEvent.c()-lastTouchY)*0.8f;

					// Example: originY 100, viewHeight 300 and contentLength 1000 allow offsets
					// from -600 to 0. A move leaving that range is dropped whole and lastTouchY is
					// kept.
					if(scrollContent.b()+(pSceneTouchEvent.c()-lastTouchY)*0.8f<=0&&(scrollContent.b()+(pSceneTouchEvent.c()-lastTouchY)*0.8f)+contentLength>=originY+viewHeight) {

						scrollContent.a(scrollContent.a(), scrollContent.b()+(pSceneTouchEvent.c()-lastTouchY)*0.8f);
						// Within 2 units of an end the offset snaps to it and dragDelta is zeroed,
						// so no fling follows.
						if(scrollContent.b()>=-2) {
							scrollContent.a(scrollContent.a(), 0);
							dragDelta = 0;
						} else if(scrollContent.b()<-(contentLength-viewHeight-originY-2)) {
							scrollContent.a(scrollContent.a(), -(contentLength-viewHeight-originY));
							dragDelta = 0;
						}
						// Move the thumbs
						if(startThumb!=null) {
							// An offset of -150 out of 600 places the thumb a quarter of the way
							// along the track's free l() length, plus originY.
							startThumb.a(startThumb.a(), Math.abs(scrollContent.b())/Math.abs(contentLength-viewHeight-originY)*(startTrack.l()-(startThumb.l()))+originY);
						}
						if(endThumb!=null) {
							endThumb.a(endThumb.a(), Math.abs(scrollContent.b())/(Math.abs(contentLength-viewHeight-originY))*(endTrack.l()-(endThumb.l()))+originY);
						}
						lastTouchY = pSceneTouchEvent.c();
					}
				}
				scene.j(false);
			}
			// This is a separate if, not else-if, so the release check also runs on an event that
			// took an earlier branch.
			if(pSceneTouchEvent.g()) {
				if(Math.abs(dragDelta)>0.001f)
					new Thread(new ScrollAnimator(this)).start();
				release();
			}
		}

		return false;
	}
	public void setThumbBounds(float width, float height, float x, float y) {
		endThumb.c(width, height, x, y);
	}
	
	public org.andengine.c.b.b getThumb() {
		return endThumb;
	}

	public org.andengine.c.b.b getTrack() {
		return endTrack;
	}

	public Boolean getScrollEnabled() {
		return scrollEnabled;
	}

	public float getViewWidth() {
		return viewWidth;
	}
	public float getViewHeight() {
		return viewHeight;
	}
	
	public a_2 getContent() {
		return scrollContent;
	}

	public float getScrollPosition() {
		// Within the touch range this is 0 at the top and negative further down.
		return scrollContent.b();
	}
	
	// Scroll to top
	public void resetScroll() {
		// Move the content
		scrollContent.a(scrollContent.a(), 0);
		// Move the thumbs
		if(startThumb!=null) {
			// With the offset at 0, the formula puts each thumb at originY.
			startThumb.a(startThumb.a(), Math.abs(scrollContent.b())/Math.abs(contentLength-viewHeight-originY)*(startTrack.l()-(startThumb.l()))+originY);
		}
		if(endThumb!=null) {
			endThumb.a(endThumb.a(), Math.abs(scrollContent.b())/(Math.abs(contentLength-viewHeight-originY))*(endTrack.l()-(endThumb.l()))+originY);
		}
	}
	
	/**
	 * Uses the same formula as the touch handler, for after the offset or contentLength is changed
	 * from code.
	 */
	public void updateThumbs() {
		// Move the thumbs
		if(startThumb!=null) {
			startThumb.a(startThumb.a(), Math.abs(scrollContent.b())/Math.abs(contentLength-viewHeight-originY)*(startTrack.l()-(startThumb.l()))+originY);
		}
		if(endThumb!=null) {
			endThumb.a(endThumb.a(), Math.abs(scrollContent.b())/(Math.abs(contentLength-viewHeight-originY))*(endTrack.l()-(endThumb.l()))+originY);
		}
	}
	public void release() {
		// Re-arms firstTouch so the next move seeds lastTouchY instead of jumping.
		firstTouch = true;
		scene.j(false);
	}
}
