/*
 * Consumes MessageTicker's message list one message at a time. Each message is set on the label
 * and removed. Background's first value then steps from 810 down to textX, one step per 5 ms,
 * holds for 3 s and steps back to 810, with the label recentered at each step. An interrupt ends
 * the loop, and running is cleared in either case.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class TickerRunnable implements Runnable {

	final MessageTicker owner;

	TickerRunnable(MessageTicker ticker) {
		owner = ticker;
	}
	
	@Override
	public void run() {
		try {
			while(!owner.messages.isEmpty()) {
				owner.
					label.setText(owner.messages.get(0));
				
				// Checked again because clearMessages on another thread can empty the list between
				// get and remove.
				if(!owner.messages.isEmpty()) {
					owner.messages.remove(0);
				}
				
				// With textX 610 this loop takes 201 steps, about one second at 5 ms each.
				for(int i = 810; i >= owner.textX; i--) {
					owner.background.a(i, owner.textY);
					// Both midpoints line up: the label's first value is background's a() plus
					// half its k() minus half the first line's width. The second value does the
					// same with l() and the total height.
					owner.label.a(owner.background.a() +
							owner.background.k() / 2.0f -
							owner.label.getFirstLineWidth() / 2.0f,
							owner.background.b() + owner.background
							.l() / 2.0f - owner.label.getTotalHeight() / 2.0f);
					
					Thread.sleep(5);
				}
				
				Thread.sleep(3000);
				
				for(int i = owner.textX; i <= 810; i++) {
					owner.background.a(i, owner.textY);
					owner.label.a(owner.background.a() +
							owner.background.k() / 2.0f -
							owner.label.getFirstLineWidth() / 2.0f,
							owner.background.b() + owner.background
							.l() / 2.0f - owner.label.getTotalHeight() / 2.0f);
					Thread.sleep(5);
				}
			}
		} catch (InterruptedException e) {
			Log.e("DORRINEX", "", e);
		}
		
		owner.running = false;
	}
}
