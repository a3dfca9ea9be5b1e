/*
 * Polls the two touch flags every 20 ms on its own thread while tossEnabled holds. While both
 * boardActive and boardSpinning are set, it shows frame 1 of the board, keeps boosting on and
 * replays a move sound every 1400 ms. Otherwise it stops the sounds, turns boosting off, shows
 * frame 0 and resets the timer. Each pass ends by calling s().c on the board sprite.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class TouchMoveTask implements Runnable {
	final ItemMiniGameScene owner;

	TouchMoveTask(ItemMiniGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// counter counts the milliseconds of the current press in steps of 20. Both release
			// branches reset it to 0, so the sound timing restarts with each new press.
			int counter = 0;
			while (owner.tossEnabled) {
				if (owner.boardActive && owner.boardSpinning) {
					// Worlds 1 and 3 take frames from getBNeigeFrames(); every other world takes them
					// from getCadeauxFrames().
					if (owner.activity.getWorld() == 1
							|| owner.activity.getWorld() == 3) {
						// The shared region takes the frame's position and then its width and
						// height. The sprite then takes the same size and the frame's offset, so
						// region and sprite always show one frame.
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getBNeigeFrames()[1].getFrameX(),
										owner.activity.getTimerHelper().getBNeigeFrames()[1].getFrameY());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getBNeigeFrames()[1].getFrameWidth());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.b(owner.activity.getTimerHelper().getBNeigeFrames()[1].getFrameHeight());
						owner.boardSpriteAlt.h(
								owner.activity.getTimerHelper().getBNeigeFrames()[1].getFrameWidth(),
								owner.activity.getTimerHelper().getBNeigeFrames()[1].getFrameHeight());
						owner.boardSpriteAlt.a(0 + owner.activity.getTimerHelper()
								.getBNeigeFrames()[1].getOffsetX(), 0 + owner.activity.getTimerHelper()
								.getBNeigeFrames()[1].getOffsetY());
					} else {
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getCadeauxFrames()[1].getFrameX(),
										owner.activity.getTimerHelper().getCadeauxFrames()[1].getFrameY());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getCadeauxFrames()[1].getFrameWidth());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.b(owner.activity.getTimerHelper().getCadeauxFrames()[1].getFrameHeight());
						owner.boardSpriteAlt.h(
								owner.activity.getTimerHelper().getCadeauxFrames()[1].getFrameWidth(),
								owner.activity.getTimerHelper().getCadeauxFrames()[1].getFrameHeight());
						owner.boardSpriteAlt.a(0 + owner.activity.getTimerHelper()
								.getCadeauxFrames()[1].getOffsetX(), 0 + owner.activity.getTimerHelper()
								.getCadeauxFrames()[1].getOffsetY());
					}
					// Boosting is set again on every pass while both flags hold, not only when the
					// press starts.
					owner.game.playerGroup.setBoosting(true);

					// counter % 1400 == 0 holds at 0, 1400, 2800 and so on. The sound plays on the
					// first pass of a press and then every 70 passes. This branch covers worlds 1
					// and 2.
					if (counter % 1400 == 0
							&& owner.game.getActivity().getSoundFxEnabled()
							&& (owner.activity.getWorld() == 1 || owner.activity.getWorld() == 2)) {
						owner.game.getActivity().getBoardMoveSound().d();
					}

					// World 3 also needs bottleHit to be false and then sets it. This blocks
					// replays until bottleHit is cleared, either by the release branch below or by
					// ReleaseLockTask 500 ms after it starts.
					if (counter % 1400 == 0
							&& owner.game.getActivity().getSoundFxEnabled()
							&& owner.activity.getWorld() == 3 && owner.bottleHit == false) {
						owner.bottleHit = true;
						owner.game.getActivity().getBoardMoveSoundWorld3().d();
					}

					counter += 20;
				} else {
					// Both stops run on every idle pass while sound effects are on, not just once
					// on release.
					if (owner.game.getActivity().getSoundFxEnabled()) {
						owner.game.getActivity().getBoardMoveSound().f();
					}

					if (owner.game.getActivity().getSoundFxEnabled() && owner.activity.getWorld() == 3) {
						owner.game.getActivity().getBoardMoveSoundWorld3().f();
						// bottleHit is cleared here only in world 3 with sound effects on. With
						// sound off it keeps its value.
						owner.bottleHit = false;
					}

					owner.game.playerGroup.setBoosting(false);

					if (owner.activity.getWorld() == 1
							|| owner.activity.getWorld() == 3) {
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getBNeigeFrames()[0].getFrameX(),
										owner.activity.getTimerHelper().getBNeigeFrames()[0].getFrameY());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getBNeigeFrames()[0].getFrameWidth());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.b(owner.activity.getTimerHelper().getBNeigeFrames()[0].getFrameHeight());
						owner.boardSpriteAlt.h(
								owner.activity.getTimerHelper().getBNeigeFrames()[0].getFrameWidth(),
								owner.activity.getTimerHelper().getBNeigeFrames()[0].getFrameHeight());
						owner.boardSpriteAlt.a(0 + owner.activity.getTimerHelper()
								.getBNeigeFrames()[0].getOffsetX(), 0 + owner.activity.getTimerHelper()
								.getBNeigeFrames()[0].getOffsetY());
						// In worlds 1 and 3 the counter is reset here. The other branch resets it
						// the same way, so any pass without both flags restarts the 1400 ms cycle.
						counter = 0;
					} else {
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getCadeauxFrames()[0].getFrameX(),
										owner.activity.getTimerHelper().getCadeauxFrames()[0].getFrameY());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.a(owner.activity.getTimerHelper().getCadeauxFrames()[0].getFrameWidth());
						owner.activity.getServiceHelper()
								.getBoardAltRegion()
								.b(owner.activity.getTimerHelper().getCadeauxFrames()[0].getFrameHeight());
						owner.boardSpriteAlt.h(
								owner.activity.getTimerHelper().getCadeauxFrames()[0].getFrameWidth(),
								owner.activity.getTimerHelper().getCadeauxFrames()[0].getFrameHeight());
						owner.boardSpriteAlt.a(0 + owner.activity.getTimerHelper()
								.getCadeauxFrames()[0].getOffsetX(), 0 + owner.activity.getTimerHelper()
								.getCadeauxFrames()[0].getOffsetY());
						counter = 0;
					}
				}

				owner.boardSpriteAlt.s().c(owner.boardSpriteAlt);
				// The 20 ms sleep matches counter += 20, so counter tracks time pressed, apart
				// from the work each pass takes.
				Thread.sleep(20);
			}
		} catch (InterruptedException e) {
			// An interruption ends the loop with the board frame, the sounds and the boosting left
			// as they were.
			Log.e("DORRINEX", "", e);
		}
	}
}
