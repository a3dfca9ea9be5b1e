package com.dorrinex.spacedogplus;

import org.andengine.b.b.b.a;
import org.andengine.b.b.b.b;

/**
 * Timer callback that advances the flight by one tick: holds the player at the start, slides,
 * bounces or flies, then updates the HUD and collisions and opens the boost menu once.
 */
class FlightUpdater implements a {
	final MainActivity activity;

	FlightUpdater(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(b pTimerHandler) {

		activity.refreshOnResume();

		// nothing to update once the run has ended
		if (activity.busy == false) {
			if (activity.adPending == false) {
				// hold the player and its shadow at their start positions
				activity.gameState2.d().b(306f, 240 + activity.bonusOffset);
				activity.gameState2.e().a(331f, 364f);
				activity.adBanner.b();
			} else {
				// Both speeds being exactly zero at this point ends the run at once. busy is set
				// first so later ticks skip every update while finishRunnable runs on its own
				// thread.
				if (activity.bonusScoreA == 0f && activity.bonusScoreB == 0f) {
					activity.busy = true;
					activity.categoryBEnabled = true;
					new Thread(activity.finishRunnable).start();

				} else {
					if (activity.sliding == true) {
						// slide along the ground until the horizontal speed runs out
						activity.gameState2.d().a_(0f);

						if (activity.gameState2.d().q().d() == -1) {
							activity.gameState2.d().a(5, 3, 4, 5);
						} else {
							activity.gameState2.d().a(5, 7, 8);
						}

						activity.gameState2.d().a(activity.gameState2.d().a() + activity.bonusScoreA, 261f + activity.bonusOffset);
						activity.gameState2.e().a(activity.gameState2.d().a() + 30f, 364f);

						// Friction scales the speed rather than subtracting from it, so the speed
						// only shrinks toward zero and the 0.9 test below is what ends the slide.
						// With a friction of 0.9, a speed of 10 takes 23 ticks to drop under 0.9.
						activity.bonusScoreA *= activity.friction;

						// While boosting, the slide gains 70% of a per-world bonus. Worlds 1 and 2
						// use entries 26 and 24 of their own tables, and any other world reads
						// entry 21 of the world 3 table.
						if (activity.physicsFrozen == false)
							if (activity.gameState2.d().q().e() == 1) {
								if (activity.boostScene.P()) {
									activity.bonusScoreA += activity.bonusesWorld1[26] * 0.7f;
								}
							} else if (activity.gameState2.d().q().e() == 2) {
								if (activity.boostScene.P()) {
									activity.bonusScoreA += activity.bonusesWorld2[24] * 0.7f;
								}
							} else {
								if (activity.boostScene.P()) {
									activity.bonusScoreA += activity.bonusesWorld3[21] * 0.7f;
								}
							}

						// the run is over once the player has stopped
						if (activity.bonusScoreA < 0.9f) {
							activity.busy = true;
							activity.bonusScoreA = 0f;

							// stop the flight sounds
							if (activity.soundDelta != null) {
								activity.soundDelta.e();
							}
							if (activity.soundCerfVolant != null) {
								activity.soundCerfVolant.e();
							}

							// The save thread starts only with at least 10 pending, saving allowed
							// and not the CellFish version; otherwise the run restarts right away.
							if (activity.pendingCount >= 10 && activity.canSave == true && activity.isCellFishVersion() == false) {
								new Thread(activity.saveRunnable).start();
							} else {
								activity.restartRun();
							}
						}
					} else {
						if (activity.gameState2.d().b() > 261f + activity.bonusOffset) {
							// the player hit the ground
							activity.gameState2.d().a_(0f);
							activity.gameState2.d().h(1);

							activity.gameState2.d().a(activity.gameState2.d().a(), 261f + activity.bonusOffset);
							activity.gameState2.e().a(activity.gameState2.d().a() + 30f, 364f);

							if (activity.soundOn == true) {
								if (activity.soundRebond != null) {
									activity.soundRebond.d();
								}
							}

							activity.crossSellingLimit++;

							// && binds tighter than ||, so the player slides when both speeds are
							// under 10, or whenever P() holds, whatever the speed. y grows while
							// bonusScoreB is negative, so on landing bonusScoreB is negative and
							// passes its part of the test.
							if (activity.bonusScoreB < 10f && activity.bonusScoreA < 10f || activity.boostScene.P()) {
								activity.sliding = true;
							} else {
								// bounce: reverse and damp the vertical speed
								activity.bonusScoreB *= -0.6f;
								// Example: B = -20, A = 30 become B = 12, A = 18.
								activity.bonusScoreA *= 0.6f;
							}
						} else {
							// the player is in the air
							if (activity.physicsFrozen == false) {
								// Drag: the vertical speed decays slowly. The horizontal speed
								// gains 0.02% per tick while bonusScoreB <= 0 and loses 0.19% per
								// tick otherwise.
								activity.bonusScoreB *= 0.9997f;
								if (activity.bonusScoreB <= 0f) {
									activity.bonusScoreA *= 1.0002f;
								} else {
									activity.bonusScoreA *= 0.9981f;
								}
								activity.bonusScoreB -= 0.15f; // gravity

								if (activity.boostScene.u()) {
									activity.bonusScoreB -= activity.tiltThreshold;
								} else {
									// stop the flight sounds
									if (activity.soundDelta != null) {
										activity.soundDelta.e();
									}
									if (activity.soundCerfVolant != null) {
										activity.soundCerfVolant.e();
									}
								}

								activity.bonusScoreB += activity.speedBonusA;
								activity.bonusScoreA += activity.musicVolume
										+ activity.accelerometerValue
										+ activity.smoothedTilt;
							}

							// atan2 returns radians, and 57.3 turns them into degrees. bonusScoreB
							// is negated because y grows downward. A = 10, B = 10 gives -45.
							activity.tiltY = (float) Math.atan2(-activity.bonusScoreB, activity.bonusScoreA) * 57.3f;
							activity.gameState2.d().a(activity.gameState2.d().a() + activity.bonusScoreA, activity.gameState2.d().b() - activity.bonusScoreB);

							activity.gameState2.d().a(5, 3, 4, 5);
							// turn the sprite along its flight direction
							activity.gameState2.d().a_(activity.tiltY);

							activity.gameState2.e().a(activity.gameState2.d().a() + 30f, 364f);
						}
					}
				}

				//////////////////////////////////////
				// Update Head-Up Display Variables //
				//////////////////////////////////////

				activity.gameState2.i();
				// The cast happens before *3, so distance moves in steps of 3. y = -1000 gives 6 *
				// 3 = 18, and y = -1100 (6.5) also gives 18.
				activity.distanceValue = (int) (-(activity.gameState2.d().b()) * 0.005f + 1) * 3;

				// crossSellingOffsetX keeps the largest distance reached.
				if (activity.distanceValue > activity.crossSellingOffsetX) {
					activity.crossSellingOffsetX = activity.distanceValue;
				}

				activity.altitudeValue = (int) (activity.gameState2.d().a() * 0.02f);

				// tiltZ still holds the previous tick's x * 0.008, so this is the x change since
				// the last tick. The *350 test only checks the sign; tiny negatives truncate to 0
				// and pass. Moving 10 in x gives 0.08 * 220 = 17.
				if ((int) ((activity.gameState2.d().a() * 0.004f * 2 - activity.tiltZ) * 350) >= 0) {
					activity.hitsLeft = (int) ((activity.gameState2.d().a() * 0.004f * 2 - activity.tiltZ) * 220);

					if (activity.hitsLeft > activity.bonus) {
						activity.bonus = activity.hitsLeft;
					}
				}

				activity.tiltZ = activity.gameState2.d().a() * 0.004f * 2;

				activity.boostScene.a(
						activity.altitudeValue + activity.getString(R.string.HUD_HEIGHT),
						activity.hitsLeft + activity.getString(R.string.HUD_SPEED) + "  µ " + activity.distanceValue + activity.getString(R.string.HUD_HEIGHT));

				activity.collectReadyItems();

				// The hit is applied once: setActive(false) comes first, so later ticks that still
				// overlap do not rescale the speeds again.
				if (activity.gameState2.d().r().a(activity.gameState2.f()) && activity.gameState2.f().isActive()) {
					activity.gameState2.f().setActive(false);

					activity.gameState2.f().advanceOutcome(activity);

					activity.bonusScoreA = activity.gameState2.f().applyScale(activity.bonusScoreA);
					activity.bonusScoreB = activity.gameState2.f().applyScaleY(activity.bonusScoreB);

					if (activity.gameState2.f().isClickable()) {
						activity.crossSellingLimit++;
					}

					if (activity.gameState2.f().isLocked()) {
						activity.lockedHitCount++;
					}

					if (activity.gameState2.f().isBonus()) {
						if (activity.bonusScoreA == 0 && activity.bonusScoreB == 0) {
							activity.stoppedBonusCount++;
						} else {
							activity.movingBonusCount++;
						}
					}
				}

				// hudReady latches, so the switch to the boost menu happens only once per run.
				if (activity.hudReady == false && activity.adPending == true && activity.busy == false) {
					if (activity.adsDisabled == false && activity.isCellFishVersion() == false) {
						activity.showOptions();
					}

					// switch to the boost menu
					activity.adBanner.a();
					activity.setControllersEnabled(false);
					if (activity.ftuActive) {
						activity.boostScene.L();
					} else {
						activity.boostScene.M();
					}

					activity.boostScene.a(true);
					activity.sceneManager.a(activity.boostScene);
					activity.applyItemBonuses();
					activity.hudReady = true;

				}
			}

			activity.gameState2.d().c(
					activity.gameState2.d().r().b(activity.gameState2.d().r().d()) + activity.gameState2.d().r().k()
							/ 2f,
					activity.gameState2.d().r().c(activity.gameState2.d().r().d()) + activity.gameState2.d().r().l()
							/ 2f);

			activity.sceneManager.a(activity.gameState2.d().a() + 81f, activity.gameState2.d().b() + 82f);
			// Shadow scale is 1 at y = 195 and reaches 0 at y = -5 (200 * 0.005).
			activity.gameState2.e().g(1f - (195f - activity.gameState2.d().b()) * 0.005f);
			activity.boostScene.U();
			if (activity.isOnline()) {
				activity.updateSpritePositions();
			}
		}
	}
}
