/*
 * Runs a timed fade on its own thread: each 20 ms step multiplies the target's a() and b() values
 * by shrinking factors, blends a three-part value linearly from `from` to `to`, and can feed a
 * rising stretch to g(). Changes to s1 and s2 happen after the sleep, so they take effect on the
 * next step. When the budget runs out, `to` is applied exactly and (0, 1000) is passed.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class FadeTask implements Runnable {
	
	private MainActivity activity;
	private BoundarySprite target;
	private float s1;
	private float s2;
	private float stretch;
	private float total;
	private boolean stutter;
	private boolean acc;
	private boolean tilt;
	
    private float currentA;
    private float currentB;
    private float currentC;
    
    private float tempP;
    
    private float val;
    
    private float[] from;
    private float[] to;
	
	public FadeTask(MainActivity activity, BoundarySprite target, float s1, float s2, boolean stutter, boolean acc, float[] from, float[] to, boolean tilt, float value) {
		
		this.activity = activity; 
		this.target =  target;
		this.s1 = s1;
		this.s2 = s2;
		val = value;
		this.total = val;
		this.stutter = stutter;
		this.acc = acc;
		this.tilt = tilt;
		this.from = from;
		this.to = to;
		
	}

	@Override
	public void run() {
		try {
			
			target.a(from[0], from[1], from[2]);
			
			float scaleY = 1f;
			float scaleX = 1f;
			
			// A value of 1000 gives 50 steps. A value of 0 or less skips the loop but still
			// reaches the final calls.
			while(val > 0f){
		
				scaleX = scaleX - s1;
				scaleY = scaleY - s2;
				
				target.a(target.a() * scaleX, target.b() * scaleY + activity.getVelocityY() * 0.03f);
				
				
				Thread.sleep(20);
				
				if(stutter == true){
					
					s1 = s1 - 0.00005f;
				}
				
				// Without this clamp, stutter would push s1 below zero and scaleX would start to
				// rise.
				if(s1 < 0){
					s1 = 0;
				}
				
				if(acc == true){
					
					s2 = s2 + 0.000005f;
				}
				
				val = val - 20;
									
				// remaining fraction of the fade, used to blend the colour from "from" to "to"
				tempP = val / total;
				
				// With from 0, to 1 and tempP 0.75, this gives 0.25.
				currentA = from[0] - (from[0] - to[0]) * (1f - tempP);
				currentB = from[1] - (from[1] - to[1]) * (1f - tempP);
				currentC = from[2] - (from[2] - to[2]) * (1f - tempP);
				
				target.a(currentA, currentB, currentC);
				
				
				// Rises from 0.2 toward 0.7 as tempP falls.
				stretch = 0.2f - -0.5f * (1f - tempP);	
								
				if(tilt == true){target.g(stretch);}
			}
			
			// If the value is not a multiple of 20, the last step drives val and tempP below zero,
			// so this snaps to the exact end.
			target.a(to[0], to[1], to[2]);
			
			target.a(0,1000);
			
		} catch (InterruptedException e) {
			
			Log.e("GAMELOG", "", e);
			
		}

	}

}
