/*
 * Runs one banner sprite's animation on its own thread: a random start point, two timed 41-step
 * phases, then a park at (0, 1000).
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class BounceAnimation implements Runnable {
    final GameScene engine;
    private int index = 0;


    public BounceAnimation(GameScene engine, int index)
    {
        this.engine = engine;
        this.index = index;
    }

    public void run()
    {
        try
        {
            int min = 250;
            int dY = 60;

            // The first argument is a random whole number in 0..669 and the second in 250..309,
            // because each random double is cast to int before the float cast.
            engine.bannerSprites[this.index].a((float) (int) (Math.random() * 670.0), (float) ((int) (Math.random() * dY) + min));
            engine.bannerSprites[this.index].b(0.0F);
            // Fade in while rising
            for (float i = 0.0F; i <= 40.0F; i = i + 1.0F) {

                // Each of the 41 steps shifts b() by 0.25, so this phase moves it 10.25 and the
                // second phase moves it back by the same amount; 41 sleeps of 50 ms make each
                // phase about 2 s.
                engine.bannerSprites[this.index].a(engine.bannerSprites[this.index].a(), engine.bannerSprites[this.index].b() - 0.25F);
                engine.bannerSprites[this.index].b(0.0125F * i);
                Thread.sleep(50L);
            }
            engine.bannerSprites[this.index].b(0.5F);

            // Fade out while falling
            for (float i = 0.0F; i <= 40.0F; i = i + 1.0F) {

                engine.bannerSprites[this.index].a(engine.bannerSprites[this.index].a(), engine.bannerSprites[this.index].b() + 0.25F);
                engine.bannerSprites[this.index].b(0.5F - 0.0125F * i);
                Thread.sleep(50L);
            }

            engine.bannerSprites[this.index].b(0.0F);
            engine.bannerSprites[this.index].a(0.0F, 1000.0F);
        }
        catch (InterruptedException ie)
        {
            Log.e("DORRINEX", "ERROR : ", ie);
        }
        catch (NullPointerException ne)
        {
            Log.e("DORRINEX", "ERROR : ", ne);
        }
        catch (Throwable ne)
        {
            Log.e("DORRINEX", "ERROR : ", ne);
        }
    }
}
