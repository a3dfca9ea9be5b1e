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
				activity.getSceneData().getDog().animateBounce(306f, 240 + activity.bonusOffset);
				activity.getSceneData().getShadow().a(331f, 364f);
				activity.runOnUiThread(new ShowBannerViewTask(activity));
			} else {
				// Both speeds being exactly zero at this point ends the run at once. busy is set
				// first so later ticks skip every update while finishRunnable runs on its own
				// thread.
				if (activity.velocityX == 0f && activity.velocityY == 0f) {
					activity.busy = true;
					activity.categoryBEnabled = true;
					new Thread(activity.finishRunnable).start();

				} else {
					if (activity.sliding == true) {
						// slide along the ground until the horizontal speed runs out
						activity.getSceneData().getDog().a_(0f);

						if (activity.getSceneData().getDog().getMeter().getType() == -1) {
							activity.getSceneData().getDog().stepPulse(5, 3, 4, 5);
						} else {
							activity.getSceneData().getDog().stepBlink(5, 7, 8);
						}

						activity.getSceneData().getDog().a(activity.getSceneData().getDog().a() + activity.velocityX, 261f + activity.bonusOffset);
						activity.getSceneData().getShadow().a(activity.getSceneData().getDog().a() + 30f, 364f);

						// Friction scales the speed rather than subtracting from it, so the speed
						// only shrinks toward zero and the 0.9 test below is what ends the slide.
						// With a friction of 0.9, a speed of 10 takes 23 ticks to drop under 0.9.
						activity.velocityX *= activity.friction;

						// While boosting, the slide gains 70% of a per-world bonus. Worlds 1 and 2
						// use entries 26 and 24 of their own tables, and any other world reads
						// entry 21 of the world 3 table.
						if (activity.physicsFrozen == false)
							if (activity.getWorld() == 1) {
								if (activity.boostScene.playerGroup.isBoosting()) {
									activity.velocityX += activity.bonusesWorld1[26] * 0.7f;
								}
							} else if (activity.getWorld() == 2) {
								if (activity.boostScene.playerGroup.isBoosting()) {
									activity.velocityX += activity.bonusesWorld2[24] * 0.7f;
								}
							} else {
								if (activity.boostScene.playerGroup.isBoosting()) {
									activity.velocityX += activity.bonusesWorld3[21] * 0.7f;
								}
							}

						// the run is over once the player has stopped
						if (activity.velocityX < 0.9f) {
							activity.busy = true;
							activity.velocityX = 0f;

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
						if (activity.getSceneData().getDog().b() > 261f + activity.bonusOffset) {
							// the player hit the ground
							activity.getSceneData().getDog().a_(0f);
							activity.getSceneData().getDog().applyStage(1);

							activity.getSceneData().getDog().a(activity.getSceneData().getDog().a(), 261f + activity.bonusOffset);
							activity.getSceneData().getShadow().a(activity.getSceneData().getDog().a() + 30f, 364f);

							if (activity.getSoundFxEnabled()) {
								if (activity.soundRebond != null) {
									activity.soundRebond.d();
								}
							}

							activity.crossSellingLimit++;

							// && binds tighter than ||, so the player slides when both speeds are
							// under 10, or whenever the dog boosts, whatever the speed. y grows while
							// velocityY is negative, so on landing velocityY is negative and
							// passes its part of the test.
							if (activity.velocityY < 10f && activity.velocityX < 10f || activity.boostScene.playerGroup.isBoosting()) {
								activity.sliding = true;
							} else {
								// bounce: reverse and damp the vertical speed
								activity.velocityY *= -0.6f;
								// Example: velocityY -20 and velocityX 30 become 12 and 18.
								activity.velocityX *= 0.6f;
							}
						} else {
							// the player is in the air
							if (activity.physicsFrozen == false) {
								// Drag: the vertical speed decays slowly. The horizontal speed
								// gains 0.02% per tick while velocityY <= 0 and loses 0.19% per
								// tick otherwise.
								activity.velocityY *= 0.9997f;
								if (activity.velocityY <= 0f) {
									activity.velocityX *= 1.0002f;
								} else {
									activity.velocityX *= 0.9981f;
								}
								activity.velocityY -= 0.15f; // gravity

								if (activity.boostScene.isGliding()) {
									activity.velocityY -= activity.tiltThreshold;
								} else {
									// stop the flight sounds
									if (activity.soundDelta != null) {
										activity.soundDelta.e();
									}
									if (activity.soundCerfVolant != null) {
										activity.soundCerfVolant.e();
									}
								}

								activity.velocityY += activity.speedBonusA;
								activity.velocityX += activity.musicVolume
										+ activity.accelerometerValue
										+ activity.smoothedTilt;
							}

							// atan2 returns radians, and 57.3 turns them into degrees. velocityY
							// is negated because y grows downward. A = 10, B = 10 gives -45.
							activity.tiltY = (float) Math.atan2(-activity.velocityY, activity.velocityX) * 57.3f;
							activity.getSceneData().getDog().a(activity.getSceneData().getDog().a() + activity.velocityX, activity.getSceneData().getDog().b() - activity.velocityY);

							activity.getSceneData().getDog().stepPulse(5, 3, 4, 5);
							// turn the sprite along its flight direction
							activity.getSceneData().getDog().a_(activity.tiltY);

							activity.getSceneData().getShadow().a(activity.getSceneData().getDog().a() + 30f, 364f);
						}
					}
				}

				//////////////////////////////////////
				// Update Head-Up Display Variables //
				//////////////////////////////////////

				activity.getSceneData().updateScroll();
				// The cast happens before *3, so distance moves in steps of 3. y = -1000 gives 6 *
				// 3 = 18, and y = -1100 (6.5) also gives 18.
				activity.distanceValue = (int) (-(activity.getSceneData().getDog().b()) * 0.005f + 1) * 3;

				// crossSellingOffsetX keeps the largest distance reached.
				if (activity.distanceValue > activity.crossSellingOffsetX) {
					activity.crossSellingOffsetX = activity.distanceValue;
				}

				activity.altitudeValue = (int) (activity.getSceneData().getDog().a() * 0.02f);

				// tiltZ still holds the previous tick's x * 0.008, so this is the x change since
				// the last tick. The *350 test only checks the sign; tiny negatives truncate to 0
				// and pass. Moving 10 in x gives 0.08 * 220 = 17.
				if ((int) ((activity.getSceneData().getDog().a() * 0.004f * 2 - activity.tiltZ) * 350) >= 0) {
					activity.hitsLeft = (int) ((activity.getSceneData().getDog().a() * 0.004f * 2 - activity.tiltZ) * 220);

					if (activity.hitsLeft > activity.bonus) {
						activity.bonus = activity.hitsLeft;
					}
				}

				activity.tiltZ = activity.getSceneData().getDog().a() * 0.004f * 2;

				activity.boostScene.setSubtitles(
						activity.altitudeValue + activity.getString(R.string.HUD_HEIGHT),
						activity.hitsLeft + activity.getString(R.string.HUD_SPEED) + "  µ " + activity.distanceValue + activity.getString(R.string.HUD_HEIGHT));

				activity.collectReadyItems();

				// The dog's box for the obstacles flies with it, where the start line's bounce puts it.
				activity.getSceneData().getDog().getMeter().a(activity.getSceneData().getDog().getMeter().getWidth(1), 10 + activity.getSceneData().getDog().getMeter().getHeight(activity.getSceneData().getDog().getMeter().getIndex()));

				// The hit is applied once: setActive(false) comes first, so later ticks that still
				// overlap do not rescale the speeds again.
				if (activity.getSceneData().getDog().getMeter().collidesWith(activity.getSceneData().getCurrentObstacle()) && activity.getSceneData().getCurrentObstacle().isActive()) {
					activity.getSceneData().getCurrentObstacle().setActive(false);

					activity.getSceneData().getCurrentObstacle().advanceOutcome(activity);

					activity.velocityX = activity.getSceneData().getCurrentObstacle().applyScale(activity.velocityX);
					activity.velocityY = activity.getSceneData().getCurrentObstacle().applyScaleY(activity.velocityY);

					if (activity.getSceneData().getCurrentObstacle().isClickable()) {
						activity.crossSellingLimit++;
					}

					if (activity.getSceneData().getCurrentObstacle().isLocked()) {
						activity.lockedHitCount++;
					}

					if (activity.getSceneData().getCurrentObstacle().isBonus()) {
						if (activity.velocityX == 0 && activity.velocityY == 0) {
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
					activity.runOnUiThread(new HideBannerViewTask(activity));
					activity.setControllersEnabled(false);
					if (activity.ftuActive) {
						activity.boostScene.showBoostHelp();
					} else {
						activity.boostScene.showBoostButton();
					}

					activity.boostScene.a(true);
					activity.getCamera().setHUD(activity.boostScene);
					activity.applyItemBonuses();
					activity.hudReady = true;

				}
			}

			activity.getSceneData().getDog().c(
					activity.getSceneData().getDog().getMeter().getWidth(activity.getSceneData().getDog().getMeter().getIndex()) + activity.getSceneData().getDog().getMeter().k()
							/ 2f,
					activity.getSceneData().getDog().getMeter().getHeight(activity.getSceneData().getDog().getMeter().getIndex()) + activity.getSceneData().getDog().getMeter().l()
							/ 2f);

			activity.getCamera().setCenter(activity.getSceneData().getDog().a() + 81f, activity.getSceneData().getDog().b() + 82f);
			// Shadow scale is 1 at y = 195 and reaches 0 at y = -5 (200 * 0.005).
			activity.getSceneData().getShadow().g(1f - (195f - activity.getSceneData().getDog().b()) * 0.005f);
			activity.boostScene.updateAimSprites();
			if (activity.isOnline()) {
				activity.updateSpritePositions();
			}
		}
	}
}
