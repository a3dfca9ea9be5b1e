/*
 * Runs the level-up scene's animation loop on its own thread and ticks about every 16 ms until the
 * scene's running flag is cleared. On each tick it steps the rank badge frame on a frameSize
 * schedule, moves the confetti value up and down and steps the logo by 1.5. While ready is set, it
 * also grows and then shrinks the level-up banner and swaps two arrows over the new badge icon.
 * Meteors keep moving on every tick but are respawned only while ready holds. LevelStartTask
 * switches the badge to a 30-frame run by setting frameCount.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class SceneAnimationTask implements Runnable {

	final LevelUpScene levelScene;
	
	SceneAnimationTask(LevelUpScene tutorialScene) {this.levelScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
		levelScene.running = true;
		levelScene.speed = 0;
		levelScene.frameCount = 6;
		levelScene.frameSize = 64;

		levelScene.confettiSprites[0].a(40, 114);
		levelScene.confettiSprites[1].a(55, 60);
		levelScene.confettiSprites[2].a(112, 5);
		// Sprites 3 to 5 mirror sprites 2 to 0 across x 800; with k() 50, sprite 3 gets x
		// 800-50-112 = 638.
		levelScene.confettiSprites[3].a(800-levelScene.confettiSprites[2].k()-112, 5);
		levelScene.confettiSprites[4].a(800-levelScene.confettiSprites[1].k()-55, 60);
		levelScene.confettiSprites[5].a(800-levelScene.confettiSprites[0].k()-40, 114);
		
		// speed only steps by 16, so frameSize and 2000 must stay multiples of 16. With 64 the
		// badge advances every 4th tick, and with 2000 the arrows swap every 125th tick.
		while (levelScene.running) {
				// Advance the rank badge frame every frameSize milliseconds
				if (levelScene.speed % levelScene.frameSize == 0) {
					levelScene.rankBadge.applySlot(levelScene.frame);
					levelScene.frame++;
					// In the shown code, frame reaches 15 only during a 30-frame run, so the sound
					// plays at most once per such run and only when effects are on.
					if (levelScene.frame == 15)
					if (levelScene.activity.getSoundFxEnabled())
						levelScene.activity.aq().d();
					if (levelScene.frame == levelScene.frameCount) {
						// Once a 30-frame run ends, the loop drops back to 6 frames at 64 ms; in
						// both cases frame wraps to 0.
						if (levelScene.frameCount == 30) {
							levelScene.frameCount = 6; 
							levelScene.frameSize = 64;
						}
						levelScene.frame = 0;
					}
				}
				// Pulse the confetti between 0.9 and 1.1
				for (int i = 0; i < levelScene.confettiSprites.length; i++) {
					levelScene.confettiSprites[i].g(levelScene.confettiSprites[i].am() + levelScene.step);
				}
				// The direction flips only after the value has left the 0.9 to 1.1 range, so it
				// can overshoot by one step before it turns back.
				if (levelScene.confettiSprites[0].am() > 1.1f || levelScene.confettiSprites[0].am() < 0.9f) {
					levelScene.step = levelScene.step * -1;
				} 
				levelScene.logo.a_(levelScene.logo.aj()+1.5f);
				
				
				if (levelScene.ready) {
					if (!levelScene.dismissed) {
						if (levelScene.elapsed < 2) {
							// elapsed rises by 0.1 per tick up to 2, so levelUpGroup peaks near
							// 2/1.4285715 = 1.4; the second phase then walks it back down to about
							// 0.7 once elapsed falls to 1.
							levelScene.levelUpGroup.g(levelScene.elapsed/1.4285715f);
							levelScene.banner.f(levelScene.banner.an() + 0.065f);
							levelScene.banner.a(levelScene.banner.a(), levelScene.banner.b()+1.5f);
							levelScene.elapsed += 0.1f;
						} else {
							levelScene.dismissed = true;
						}
					} else if (!levelScene.animating) {
						if (levelScene.elapsed > 1) {
							levelScene.levelUpGroup.g(levelScene.elapsed/1.4285715f);
							levelScene.banner.f(levelScene.banner.an() - 0.03f);
							levelScene.banner.a(levelScene.banner.a(), levelScene.banner.b()-2);
							levelScene.elapsed -= 0.1f;
						} else {
							levelScene.animating = true;
						}
					}
					
					// Alternate the two arrows over the badge icon every 2 seconds
					if (levelScene.speed % 2000 == 0) {
						// A leftArrow.a() of 0 means that the else branch parked it, so every 2000
						// ms of counted time the visible arrow swaps.
						if (levelScene.leftArrow.a() == 0) {
							levelScene.leftArrow.a(levelScene.newBadgeIcon.a()+levelScene.newBadgeIcon.k()/2-levelScene.leftArrow.k()/2, levelScene.newBadgeIcon.b()+levelScene.newBadgeIcon.l()/2-levelScene.leftArrow.l()/2);
							levelScene.rightArrow.a(0, 1000);
						} else {
							levelScene.leftArrow.a(0, 1000);
							levelScene.rightArrow.a(levelScene.newBadgeIcon.a()+levelScene.newBadgeIcon.k()/2-levelScene.rightArrow.k()/2, levelScene.newBadgeIcon.b()+levelScene.newBadgeIcon.l()/2-levelScene.rightArrow.l()/2);
						}
					}
					
				}
				
				for (int i=0; i < levelScene.meteors.length; i++) {
					if (levelScene.meteors[i].isSelected()) {
						levelScene.meteors[i].a(levelScene.meteors[i].a()+levelScene.meteors[i].getBaseScale(),levelScene.meteors[i].b()+levelScene.meteors[i].getValue());
						if (levelScene.meteors[i].b() > 400-90)
							levelScene.meteors[i].b(levelScene.meteors[i].c() - 0.02f);
						// Once b() passes 400, the meteor is parked and deselected, and it can
						// only be respawned on a later tick while ready holds.
						if (levelScene.meteors[i].b() > 800-400)
							{levelScene.meteors[i].a(0,1000);levelScene.meteors[i].setSelected(false);}
					} else if (levelScene.ready) {
						levelScene.respawnMeteor(i);
					}
				}
				
				// speed counts 16 ms per tick, but the sleep does not include the work done during
				// the tick, so real ticks take longer and the 2 s and 64 ms periods stretch to
				// match.
				levelScene.speed += 16;
				Thread.sleep(16);
		}
		
		} catch (Exception e) { Log.e("DORRINEX", "", e); }
	}
}
