package com.dorrinex.scroller;

/**
 * Runs one deceleration pass and blocks its thread for about 10 ms per step, so it belongs off the
 * drawing thread.
 */
class ScrollAnimator implements Runnable
{
	final VerticalScroller target;
	
	ScrollAnimator(VerticalScroller target)
	{
		this.target = target;
	}
	
	@Override
	public void run()
	{
		// Let the remaining drag die down step by step, moving the content and the thumbs within bounds
		target.pendingOffset = Math.abs(target.dragDelta);

		// Each step takes 0.8 off pendingOffset and moves dragDelta at most 0.8 toward zero, stopping
		// at zero. A dragDelta of 2.0 gives three steps (1.2, 0.4, 0), about 30 ms.
		while(target.pendingOffset>0)
		{
			target.pendingOffset-=0.8f;
			target.dragDelta+=Math.signum(target.dragDelta)*-Math.min(0.8f, Math.abs(target.dragDelta));
			// Move only if the shifted content would still cover the range from 0 down to originY
			// + viewHeight. Otherwise this step changes only the counters.
			if((target.scrollContent.b()+target.dragDelta<=0)&&(target.scrollContent.b()+target.dragDelta+ target.contentLength>=target.originY+target. viewHeight))
			{
				target.scrollContent.a(target.scrollContent.a(), target.scrollContent.b()+target.dragDelta);

				// Clamp again, so the content's y stays between 0 and -(contentLength - viewHeight
				// - originY).
				if(target.scrollContent.b()>=0)
					target.scrollContent.a(target.scrollContent.a(), 0);
				else if(target.scrollContent.b()<-(target.contentLength-target. viewHeight-target.originY+0))
					target.scrollContent.a(target.scrollContent.a(), -(target.contentLength-target.viewHeight-target.originY));
				
				// The thumb's y is originY plus the scrolled fraction times (startTrack.l() -
				// startThumb.l()). A fraction of 0 puts it at originY.
				if(target.startThumb!=null)
					target.startThumb.a(target.startThumb.a(), target.originY+(Math.abs(target.scrollContent.b())/Math.abs(target.contentLength-target.viewHeight-target.originY))*(target.startTrack.l()-target.startThumb.l()));
				
				if(target.endThumb!=null)
					target.endThumb.a(target.endThumb.a(), target.originY+(Math.abs(target.scrollContent.b())/Math.abs(target.contentLength-target.viewHeight-target.originY))*(target.endTrack.l()-target.endThumb.l()));
			}
			
			
			try {
				// The 10 ms sleep sets the pace. Together with the 0.8 step, it decides how long
				// the glide lasts.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
