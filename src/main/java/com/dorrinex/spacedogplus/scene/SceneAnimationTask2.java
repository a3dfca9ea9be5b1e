/*
 * Runs a BattleScene's intro animation on its own thread, one pass about every 16 ms, for as long
 * as owner.active stays true. It resets the scene's stage flags, spawns every ship and puts the
 * two avatar groups far apart. Each pass then advances timed stages keyed on rankThree, oscillates
 * three elements, and moves or respawns ships. The BattleScene fields are read and written
 * directly from this thread.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class SceneAnimationTask2 implements Runnable {

	final BattleScene owner;

	SceneAnimationTask2(BattleScene scene) {
		super();
		owner = scene;
	}

	public void run() {
		try {
			// Stage flags are cleared so that each stage below starts over. The timers spawnTimer,
			// restartTimer and elapsedTime are left as they are.
			owner.active = true;
			owner.finished = false;
			owner.matchOver = false;
			owner.resultShown = false;
			owner.restarting = false;
			owner.loading = false;
			owner.connected = false;
			owner.rankThree = 0;
			for (int i = 0; i < this.owner.ships.length; i++) {
				this.owner.spawnShip(i);
			}
			// Both groups start off the sides, at -290 and 940, and are centred on 240 using half
			// of each frame's l().
			this.owner.avatarGroupOne.a(-290, 240 - this.owner.avatarFrameOne.l() / 2);
			this.owner.avatarGroupTwo.a(940, 240 - this.owner.avatarFrameTwo.l() / 2);
			this.owner.titleGroup.d(1, 1);
			this.owner.avatarGroupOne.d(1, 1);
			this.owner.avatarGroupTwo.d(1, 1);
			this.owner.titleBackdrop.d(1, 1);
			while (this.owner.active) {
				// rankThree grows by 16 per pass, so this block starts on the 64th pass, when
				// rankThree first reaches 1008.
				if (this.owner.rankThree > 1000) {
					// Each group steps 8 per pass, taking 63 steps. Group one goes from -290 to
					// 214 and then sets finished. Group two goes from 940 to 436 and then sets
					// matchOver.
					if (this.owner.avatarGroupOne.a() < 210)
						this.owner.avatarGroupOne.a(this.owner.avatarGroupOne.a() + 8.0f, this.owner.avatarGroupOne.b());
					else
						this.owner.finished = true;
					if (this.owner.avatarGroupTwo.a() > 440)
						this.owner.avatarGroupTwo.a(this.owner.avatarGroupTwo.a() - 8.0f, this.owner.avatarGroupTwo.b());
					else
						this.owner.matchOver = true;
					// Once both have stopped, g() is moved apart on the two groups. elapsedTime
					// grows by 0.005 per pass until it reaches 0.05, which takes about ten passes.
					if ((this.owner.finished) && (this.owner.matchOver) && (this.owner.elapsedTime < 0.05F)) {
						this.owner.avatarGroupOne.g(this.owner.avatarGroupOne.am() - this.owner.elapsedTime);
						this.owner.avatarGroupTwo.g(this.owner.avatarGroupTwo.am() + this.owner.elapsedTime);
						this.owner.elapsedTime += 0.005F;
					}
					// This is a two-phase pulse. spawnTimer climbs by 0.0025 to 0.05, adding to
					// titleGroup's am() each pass, and resultShown then ends the climb. It then
					// falls back to 0, subtracting each pass, and restarting then ends the pulse.
					if (!this.owner.resultShown) {
						if (this.owner.spawnTimer < 0.05F) {
							this.owner.titleGroup.g(this.owner.titleGroup.am() + this.owner.spawnTimer);
							this.owner.spawnTimer += 0.0025F;
						} else {
							this.owner.resultShown = true;
						}
					} else if (!this.owner.restarting) {
						if (this.owner.spawnTimer > 0) {
							this.owner.titleGroup.g(this.owner.titleGroup.am() - this.owner.spawnTimer);
							this.owner.spawnTimer -= 0.0025F;
						} else {
							this.owner.restarting = true;
						}
					}
					// This is the same two-phase pulse for titleBackdrop, driven by restartTimer
					// with the loading and connected flags. It waits until rankThree passes 1200.
					if (this.owner.rankThree > 1200) {
						if (!this.owner.loading) {
							if (this.owner.restartTimer < 0.05F) {
								this.owner.titleBackdrop.g(this.owner.titleBackdrop.am() + this.owner.restartTimer);
								this.owner.restartTimer += 0.0025F;
							} else {
								this.owner.loading = true;
							}
						} else if (!this.owner.connected) {
							if (this.owner.restartTimer > 0) {
								this.owner.titleBackdrop.g(this.owner.titleBackdrop.am() - this.owner.restartTimer);
								this.owner.restartTimer -= 0.0025F;
							} else {
								this.owner.connected = true;
							}
						}
					}
				}
				// selectedOne counts passes. Every 10 passes it resets and selectedTwo flips
				// between 1 and -1.
				if (this.owner.selectedOne == 10) {
					if (this.owner.selectedTwo == 1) {
						this.owner.selectedTwo = -1;
					} else {
						this.owner.selectedTwo = 1;
					}
					this.owner.selectedOne = 0;
				}
				this.owner.selectedOne += 1;
				// This is the same counter pattern, with a period of 20, driving rankTwo.
				if (this.owner.rankOne == 20) {
					if (this.owner.rankTwo == 1) {
						this.owner.rankTwo = -1;
					} else {
						this.owner.rankTwo = 1;
					}
					this.owner.rankOne = 0;
				}
				this.owner.rankOne += 1;
				// scoreAvatarRight's aj() drifts 0.25 per pass, reversing every 20 passes.
				// scoreHeader's aj() drifts 2.5 per pass, reversing every 10. logo's aj() only
				// grows, by 1.5 per pass.
				this.owner.scoreAvatarRight.a_(this.owner.scoreAvatarRight.aj() + 0.25F * this.owner.rankTwo);
				this.owner.scoreHeader.a_(this.owner.scoreHeader.aj() + 2.5F * this.owner.selectedTwo);
				this.owner.logo.a_(this.owner.logo.aj() + 1.5F);
				// An active ship adds getBaseScale() and getValue() to a() and b(). Past 310 its c() drops
				// 0.02 per pass. Past 400 it is made inactive, and any inactive ship is respawned.
				for (int i = 0; i < this.owner.ships.length; i++) {
					if (this.owner.ships[i].isSelected()) {
						this.owner.ships[i].a(this.owner.ships[i].a() + this.owner.ships[i].getBaseScale(), this.owner.ships[i]
								.b()
								+ this.owner.ships[i].getValue());
						if (this.owner.ships[i].b() > 310F) {
							this.owner.ships[i].b(this.owner.ships[i].c() - 0.02F);
						}
						if (this.owner.ships[i].b() > 400F) {
							this.owner.ships[i].setSelected(false);
						}
					} else {
						this.owner.spawnShip(i);
					}
				}
				// rankThree is advanced by the same 16 as the sleep, so it tracks approximate
				// elapsed milliseconds.
				this.owner.rankThree += 16;
				Thread.sleep(16);
			}
		} catch (InterruptedException ex) {
			// Either exception logs and ends run; the loop is not resumed.
			Log.e("GAMESTUDIO", "ERROR : ", ex);
		} catch (NullPointerException ex) {
			Log.e("GAMESTUDIO", "ERROR : ", ex);
		}
	}
}
