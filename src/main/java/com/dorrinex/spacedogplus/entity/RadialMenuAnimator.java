/*
 * Runs the burst animation for a RadialMenuScene on its own thread, working directly on the
 * scene's package-visible petals, counterSprite, running and elapsedMs. Each tick of about 16 ms
 * lowers c() and am() on every petal, moves each petal 0.2 along a fixed diagonal and adds 16 to
 * elapsedMs. Once elapsedMs passes 1008 it lowers the counter's c() too. At exactly 2000 the loop
 * stops and all six sprites are sent to (-2000, 0).
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class RadialMenuAnimator implements Runnable {
    final RadialMenuScene menu;
    
    RadialMenuAnimator(final RadialMenuScene menu) {
        this.menu = menu;
    }
    
    @Override
    public void run() {
        try {
            // running is volatile on the scene, so clearing it from another thread ends the loop
            // at its next check.
            this.menu.running = true;
            this.menu.elapsedMs = 0.0f;
            // Shrinks and spreads the petals every 16 ms; the counter fades after about a second
            while (this.menu.running) {
                // Starting from 1, steps of 0.03 cross zero on the 34th tick, about 544 ms in, and
                // the clamp pins the value at 0.
                for (int i = 0; i < this.menu.petals.length; ++i) {
                    this.menu.petals[i].b(this.menu.petals[i].c() - 0.03f);
                    this.menu.petals[i].g(this.menu.petals[i].am() - 0.03f);
                    if (this.menu.petals[i].c() < 0.0f) {
                        this.menu.petals[i].b(0.0f);
                    }
                    if (this.menu.petals[i].am() < 0.0f) {
                        this.menu.petals[i].g(0.0f);
                    }
                }
                // Over 125 ticks each petal moves 25 units on each axis; petals 0 and 1 share a
                // direction, and petals 2, 3 and 4 each have their own.
                this.menu.petals[0].a(this.menu.petals[0].a() - 0.2f, this.menu.petals[0].b() - 0.2f);
                this.menu.petals[1].a(this.menu.petals[1].a() - 0.2f, this.menu.petals[1].b() - 0.2f);
                this.menu.petals[2].a(this.menu.petals[2].a() + 0.2f, this.menu.petals[2].b() - 0.2f);
                this.menu.petals[3].a(this.menu.petals[3].a() + 0.2f, this.menu.petals[3].b() + 0.2f);
                this.menu.petals[4].a(this.menu.petals[4].a() - 0.2f, this.menu.petals[4].b() + 0.2f);
                final RadialMenuScene menu = this.menu;
                menu.elapsedMs += 16.0f;
                Thread.sleep(16L);
                // elapsedMs first exceeds 1008 on tick 64, at 1024, so the counter starts changing
                // about a second in.
                if (this.menu.elapsedMs > 1008.0f) {
                    this.menu.counterSprite.b(this.menu.counterSprite.c() - 0.03f);
                    if (this.menu.counterSprite.c() < 0.0f) {
                        this.menu.counterSprite.b(0.0f);
                    }
                }
                // An exact comparison: steps of 16 from 0 reach 2000 exactly on tick 125, so a
                // step size that does not divide 2000 would never end the loop here.
                if (this.menu.elapsedMs == 2000.0f) {
                    this.menu.running = false;
                }
            }
            this.menu.counterSprite.a(-2000.0f, 0.0f);
            for (int j = 0; j < this.menu.petals.length; ++j) {
                this.menu.petals[j].a(-2000.0f, 0.0f);
            }
        }
        catch (Exception ex) {
            Log.e("NOVAPLAY", "ERROR : ", ex);
        }
    }
}
