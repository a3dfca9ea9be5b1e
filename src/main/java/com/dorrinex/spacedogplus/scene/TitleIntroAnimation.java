package com.dorrinex.spacedogplus.scene;

import android.util.Log;

/**
 * Runs the ResultScene intro in 16 ms steps until scene.ready becomes false; this method never
 * clears it.
 */
class TitleIntroAnimation implements Runnable {
final ResultScene scene;
TitleIntroAnimation(ResultScene scene) {
	this.scene = scene;
	}
	/**
	 * When an object implementing interface <code>Runnable</code> is used to create a thread, starting the thread
	 * causes the object's <code>run</code> method to be called in that separately executing thread.
	 * <p>
	 * The general contract of the method <code>run</code> is that it may take any action whatsoever.
	 *
	 * @see Thread#run()
	 */
	@Override
	public void run()
	{
		try {
			
			scene.ready = true;	
			scene.offsetY = 0.0f;
			
			scene.ship.a_(0.0f);
			scene.star.a_(0.0f);
			scene.comet.a_(0.0f);
			scene.asteroid.a_(0.0f);
			scene.planet.a(40.0f, 25.0f);	
			scene.badge.a(440.0f, 20.0f);
			scene.ground.a(20.0f, 250.0f);
			
			scene.scoreText.a(400.0f - (scene.scoreText.k() / 2.0f), 240.0f - (scene.scoreText.l() / 2.0f));
			// The shadow and hudBar positions come from scoreText, so scoreText must be placed
			// first.
			scene.scoreTextShadow.a(scene.scoreText.a(), scene.scoreText.b() + 4.0f);
			scene.hudBar.a(400.0f - (scene.hudBar.k() / 2.0f), scene.scoreText.b() + scene.scoreText.l() - (scene.hudBar.l() / 2.0f) - 5.0f);
			
			// offsetY grows 16 per step, so the first 32 steps (about 0.5 s) pause, and movement
			// lasts until offsetY reaches 2500, 125 more steps (about 2 s).
			while (scene.ready) {	
				scene.logo.a_(scene.logo.aj() + 1.5f);

				if (scene.offsetY > 500.0f) {	
					
					// Planet and badge stop at their own limits of 15 and 480, apart from the 2500
					// cutoff.
					if (scene.planet.a() > 15.0f) {
						scene.planet.a((scene.planet.a() - 0.21f), (scene.planet.b()));
					}
					if (scene.badge.a() <  480.0f) {
						scene.badge.a((scene.badge.a() + 0.4f), (scene.badge.b() - 0.08f));			
					}
					if (scene.offsetY < 2500.0f) {						
						scene.ship.a_(scene.ship.aj() + 0.48f);
						scene.star.a_(scene.star.aj() - 0.48f);
						scene.comet.a_(scene.comet.aj() + 0.48f);
						scene.asteroid.a_(scene.asteroid.aj() - 0.48f);

						scene.scoreText.a((scene.scoreText.a() - 0.05f), scene.scoreText.b());
						scene.scoreTextShadow.a((scene.scoreTextShadow.a() - 0.05f), scene.scoreTextShadow.b());
						scene.hudBar.a((scene.hudBar.a() - 0.05f), (scene.hudBar.b()));
						scene.ground.a((scene.ground.a() - 0.03f), scene.ground.b() - 0.08f);
					}
				}
				scene.offsetY += 16.0f;			
				// SLEEP
				Thread.sleep(16);
			}
				

			} catch (Exception exception) {
				// Any exception, an interrupt included, ends the loop and is only logged.
				Log.e("DORRINEX", "ERROR : ", exception);
			}		
		
		}
	}
