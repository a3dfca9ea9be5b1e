/*
 * A sprite whose frame, size and height depend on mode. Mode 1 takes a balloon frame chosen by
 * index, mode 2 the bubble texture, and any other mode the snowflake. advanceOutcome plays a sound
 * and then, in mode 1, runs LevelSequenceTask on a thread, or else reapplies index 1. It is never
 * locked, clickable or a bonus, and only applyScale changes a speed.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;

public class LevelSprite extends AbstractLevelSprite {
	/**
	 * Starts true. setActive changes it and isActive returns it.
	 */
	private boolean enabled = true;
	private int mode = 1;
	private org.andengine.opengl.c.c.b sprite;
	private MainActivity activity;
	private int slotIndex = 0;
	/**
	 * One task instance is shared; advanceOutcome in mode 1 starts a new thread on it only when no
	 * earlier sequence thread is still running.
	 */
	private Runnable sequenceTask = new LevelSequenceTask(this);
	private Thread sequenceThread;

	public LevelSprite(float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion,
			MainActivity pActivity) {
		super(pX, pY, pTiledTextureRegion, pActivity);
		this.activity = pActivity;
		this.sprite = pTiledTextureRegion;
	}

	@Override
	public void a(float pX, float pY) {
		super.a(pX, pY);
	}

	@Override
	public synchronized void setLevelIndex(int index) {
		slotIndex = index;

		// In mode 1 the index is 1-based (getBalloonFrames()[index - 1]), so 0 throws
		// ArrayIndexOutOfBoundsException. Modes 2 and 3 ignore the index.
		if (mode == 1) {
			sprite.a(activity.getTimerHelper().getBalloonFrames()[index - 1].getFrameX(),
					activity.getTimerHelper().getBalloonFrames()[index - 1].getFrameY());
			this.h(activity.getTimerHelper().getBalloonFrames()[index - 1].getFrameWidth(), activity.getTimerHelper().getBalloonFrames()[index - 1].getFrameHeight());
			sprite.a(activity.getTimerHelper().getBalloonFrames()[index - 1].getFrameWidth());
			sprite.b(activity.getTimerHelper().getBalloonFrames()[index - 1].getFrameHeight());
			// In mode 1 the x position is kept and y comes from the frame's offsetY.
			this.a(this.a(), activity.getTimerHelper().getBalloonFrames()[index - 1].getOffsetY());
		} else if (mode == 2) {
			sprite.a(activity.getTimerHelper().getBubbleTexture().getFrameX(),
					activity.getTimerHelper().getBubbleTexture().getFrameY());
			this.h(activity.getTimerHelper().getBubbleTexture().getFrameWidth(), activity.getTimerHelper().getBubbleTexture().getFrameHeight());
			sprite.a(activity.getTimerHelper().getBubbleTexture().getFrameWidth());
			sprite.b(activity.getTimerHelper().getBubbleTexture().getFrameHeight());
			// Modes 2 and 3 take their y from getTargetScore: 329 in mode 2 and 335 otherwise.
			this.a(this.a(), getTargetScore());
		} else {
			sprite.a(activity.getTimerHelper().getSnowflake().getFrameX(),
					activity.getTimerHelper().getSnowflake().getFrameY());
			this.h(activity.getTimerHelper().getSnowflake().getFrameWidth(), activity.getTimerHelper().getSnowflake().getFrameHeight());
			sprite.a(activity.getTimerHelper().getSnowflake().getFrameWidth());
			sprite.b(activity.getTimerHelper().getSnowflake().getFrameHeight());
			this.a(this.a(), getTargetScore());
		}

		this.s().c(this);
	}

	@Override
	public int getMode() {
		return mode;
	}

	@Override
	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public int getTargetScore() {
		// Mode 1 gives 345, mode 2 gives 329 and every other mode gives 335.
		return mode == 1 ? 345 : mode == 2 ? 329 : 335;
	}

	@Override
	public int getTimeLimit() {
		return 450;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public boolean isActive() {
		return enabled;
	}

	@Override
	public void setActive(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void setStars(int starRating) {
	}

	@Override
	public float applyScale(float f) {
		// For example, an upgrade level of 2 at index 25 while the game runs gives f + 20 + 50, so
		// 30 becomes 100. When the game is not running, f is returned unchanged.
		return activity.isGameRunning() ? f + activity.getUpgradeLevelsA()[25] * 10 + 50f : f;
	}

	@Override
	public float applyScaleY(float f) {
		return f;
	}

	@Override
	public boolean isClickable() {
		return false;
	}

	@Override
	public boolean isBonus() {
		return false;
	}

	@Override
	public void advanceOutcome(MainActivity activity) {
		// The sound plays before the mode check, in every mode.
		if (activity.getSoundFxEnabled()) {
			activity.getLaunchSprite().d();
		}

		if (mode == 1) {
			synchronized (this) {
				// Only one sequence runs at a time. A call during the roughly 600 ms a sequence
				// thread lives still plays the sound but starts no thread.
				if (sequenceThread == null || !sequenceThread.isAlive()) {
					sequenceThread = new Thread(sequenceTask);
					sequenceThread.start();
				}
			}
		} else {
			// Other modes ignore the index, but this call still reapplies the frame, the size and
			// the y position.
			setLevelIndex(1);
		}
	}

}
