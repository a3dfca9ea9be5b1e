package com.dorrinex.spacedogplus.entity;

import org.andengine.c.a_2;

/**
 * One item the dog carries in flight (race, trick, score and autopilot items, and the world and
 * level bonuses): the upgrade tier bought for it, and the state its runnables drive while it is
 * used. State 0 is the item at rest; advance, accelerate and charge add to its running totals.
 */
public class ItemState extends a_2 {

	private int tier, state, frame, direction = 1;
	private int progress, speed, charge;

	public int getTier() {
		return tier;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	// Back at rest, the totals start again.
	public void setState(int state) {
		this.state = state;
		if (state == 0) {
			progress = 0;
			speed = 0;
			charge = 0;
		}
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void advance(int steps) {
		progress += steps * direction;
	}

	public void accelerate(int amount) {
		speed += amount;
	}

	public void charge(int amount) {
		charge += amount;
	}
}
