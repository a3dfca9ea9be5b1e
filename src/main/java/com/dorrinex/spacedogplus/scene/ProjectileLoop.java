/*
 * Moves three star arrays on a background thread about every 20 ms while starfallActive is true,
 * hiding stars that pass a lower bound and calling GameScene to respawn hidden ones. isSelected is
 * the visible flag that this loop and the respawn methods share.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class ProjectileLoop implements Runnable {
    final GameScene engine;

  ProjectileLoop(GameScene engine) {
    this.engine = engine;
  }

  @Override
  public void run() {
    try {
      while (engine.starfallActive) {
          // Stars only move while the engine is not showing the pause scene
          if (!engine.activity.eg().l().equals(engine.activity.getPauseScene())) {
            // The loop is bounded by starsA.length but also indexes starsB and starsC, so those
            // arrays must be at least as long.
            for (int i = 0; i < engine.starsA.length; i++) {
              // Move each visible star by its velocity and hide it once it leaves the screen; respawn hidden ones
              if (engine.starsA[i].isSelected()) {
                // getBaseScale is added to a() and getValue to b() on every tick, so both act as
                // per-tick steps.
                engine.starsA[i].a(engine.starsA[i].a() + engine.starsA[i].getBaseScale(), engine.starsA[i].b() + engine.starsA[i].getValue());
                // && binds tighter than ||, so a star hides past 400 only while starLayerA.b() is
                // exactly 0, and past 480 in any case.
                if (engine.starsA[i].b() > 400.0F && engine.starLayerA.b() == 0.0F || engine.starsA[i].b() > 480.0F) {
                  engine.starsA[i].setSelected(false);
                }
              } else {
                engine.respawnStarA(i);
              }
              if (engine.starsB[i].isSelected()) {
                engine.starsB[i].a(engine.starsB[i].a() + engine.starsB[i].getBaseScale(), engine.starsB[i].b() + engine.starsB[i].getValue());
                if (engine.starsB[i].b() > 400.0F && engine.starLayerA.b() == 0.0F || engine.starsB[i].b() > 480.0F) {
                  engine.starsB[i].setSelected(false);
                }
              } else {
                engine.respawnStarB(i);
              }
              if (engine.starsC[i].isSelected()) {
                engine.starsC[i].a(engine.starsC[i].a() + engine.starsC[i].getBaseScale(), engine.starsC[i].b() + engine.starsC[i].getValue());
                if (engine.starsC[i].b() > 400.0F && engine.starLayerA.b() == 0.0F || engine.starsC[i].b() > 480.0F) {
                  engine.starsC[i].setSelected(false);
                }
              } else {
                engine.respawnStarC(i);
              }
            }
          }
        // The sleep runs even while paused, so starfallActive is rechecked about 50 times a
        // second.
        Thread.sleep(20L);
      }
    } catch (InterruptedException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    } catch (NullPointerException ex) {
      Log.e("DORRINEX", "ERROR : ", ex);
    }
  }
}
