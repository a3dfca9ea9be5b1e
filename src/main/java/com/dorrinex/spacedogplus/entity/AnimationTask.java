/*
 * Drives a spin on its own thread. While spinActive holds, it adds 20 to spinAngle every 20 ms,
 * plays a spin sound at 1500 and 3000, and steps a dog pose that depends on the world and level.
 * When spinAngle equals 4000 it stops the sound, resets the pose, clears spinActive, sets
 * itemPaused, plays an end sound and turns boosting on.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class AnimationTask implements Runnable {
	final ItemMiniGameScene owner;

	AnimationTask(ItemMiniGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			while (owner.spinActive) {
				// The stop test is an exact equality. The loop ends only if spinAngle starts at a
				// value that lands on 4000 in steps of 20. From 0 that takes 200 steps, about 4 s.
				if (owner.spinAngle != 4000f) {
					// World 3 plays its own spin sound and every other world plays the common one.
					if (owner.spinAngle == 1500f || owner.spinAngle == 3000f) {
						if (owner.game.getActivity().getSoundFxEnabled()
								&& owner.activity.getWorld() != 3) {
							owner.game.getActivity().getSpinSound().d();
						}
						if (owner.game.getActivity().getSoundFxEnabled()
								&& owner.activity.getWorld() == 3) {
							owner.game.getActivity().getSpinSoundWorld3().d();
						}
					}
					// Only world 3 levels 16 and 26 use special poses. Every other case advances
					// the spinner by 15 on each pass.
					if (owner.activity.getWorld() == 3
							&& owner.game.getLevelId() == 16) {
						owner.game.getActivity().getSceneData().getDog()
								.startSugarPose();
					} else if (owner.activity.getWorld() == 3
							&& owner.game.getLevelId() == 26) {
						owner.game.getActivity().getSceneData().getDog()
								.startFonduePose();
					} else {
						owner.game.getActivity().getSceneData().getDog()
								.getSpinner().advanceTwo(15);
					}
					owner.spinAngle += 20f;
					Thread.sleep(20);
				} else {
					if (owner.game.getActivity().getSoundFxEnabled()
							&& owner.activity.getWorld() != 3) {
						owner.game.getActivity().getSpinSound().f();
					}
					if (owner.game.getActivity().getSoundFxEnabled()
							&& owner.activity.getWorld() == 3) {
						owner.game.getActivity().getSpinSoundWorld3().f();
					}
					// The reset follows the same world and level choice as the pose steps, so each
					// pose is undone by its own reset.
					if (owner.activity.getWorld() == 3
							&& owner.game.getLevelId() == 16) {
						owner.game.getActivity().getSceneData().getDog()
								.resetSugarPose();
					} else if (owner.activity.getWorld() == 3
							&& owner.game.getLevelId() == 26) {
						owner.game.getActivity().getSceneData().getDog()
								.resetFonduePose();
					} else {
						owner.game.getActivity().getSceneData().getDog()
								.getSpinner().setBonus(0);
					}
					// Clearing spinActive ends the while loop after this pass, so the end sound
					// and boosting happen only once.
					owner.spinActive = false;
					owner.itemPaused = true;
					// World 1 has its own end sound, and worlds 2 and 3 share the other one. Any
					// other world plays no end sound.
					if (owner.game.getActivity().getSoundFxEnabled()
							&& owner.activity.getWorld() == 1) {
						owner.game.getActivity().getSpinEndSoundWorld1().d();
					}
					if (owner.game.getActivity().getSoundFxEnabled()
							&& (owner.activity.getWorld() == 2
							|| owner.activity.getWorld() == 3)) {
						owner.game.getActivity().getSpinEndSoundOtherWorlds().d();
					}
					owner.game.playerGroup.setBoosting(true);
				}
			}
		} catch (InterruptedException e) {
			// An interruption leaves the pose, the sounds and spinActive as they were.
			Log.e("DORRINEX", "", e);
		}
	}
}
