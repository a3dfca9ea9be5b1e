/*
 * Continues a HorizontalScroller's fling on its own thread. Each step shrinks the shared dragDelta
 * by up to 0.8 toward zero and, if it stays in range, applies it to the content offset and moves
 * the thumbs. Steps are 10 ms apart.
 */
package com.dorrinex.scroller;

class ScrollMomentum implements Runnable {
	final HorizontalScroller scroller;

	ScrollMomentum(HorizontalScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public void run() {
		float drawDistance = Math.abs(scroller.dragDelta);
		// Steps equal |dragDelta|/0.8 rounded up: a start of 4 moves 3.2, 2.4, 1.6, 0.8 and 0,
		// about 8 units in total.
		while(drawDistance>0.0f) {
			drawDistance-=0.8f;

			scroller.dragDelta = scroller.dragDelta+(Math.signum(scroller.dragDelta)*-Math.min(0.8f, Math.abs(scroller.dragDelta)));

			if(scroller.scrollContent.a()+scroller.dragDelta<=0&&
					(scroller.scrollContent.a()+scroller.dragDelta)+scroller.contentLength>=scroller.originX+scroller.viewWidth) {

				scroller.scrollContent.a(scroller.scrollContent.a()+scroller.dragDelta, scroller.scrollContent.b());
				// Unlike the touch handler, snapping here has no 2-unit slack. Zeroing dragDelta
				// stops movement, but the loop runs until drawDistance is spent.
				if(scroller.scrollContent.a()>=0) {
					scroller.scrollContent.a(0, scroller.scrollContent.b());
					scroller.dragDelta = 0;
				} else if(scroller.scrollContent.a()<-(scroller.contentLength-scroller.viewWidth-scroller.originX+0)) {
					scroller.scrollContent.a(-(scroller.contentLength-scroller.viewWidth-scroller.originX+0), scroller.scrollContent.b());
					scroller.dragDelta = 0;
				}
				// Move the thumbs
				if(scroller.startThumb!=null) {
					scroller.startThumb.a(Math.abs(scroller.scrollContent.a())/Math.abs(scroller.contentLength-scroller.viewWidth-scroller.originX)*(scroller.startTrack.k()-(scroller.startThumb.k()))+scroller.originX, scroller.startThumb.b());
				}
				if(scroller.endThumb!=null) {
					scroller.endThumb.a(Math.abs(scroller.scrollContent.a())/(Math.abs(scroller.contentLength-scroller.viewWidth-scroller.originX))*(scroller.endTrack.k()-(scroller.endThumb.k()))+scroller.originX, scroller.endThumb.b());
				}
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
