/*
 * Touch handler for LevelScene's play sprite that recomputes playButton, scoreText, scoreShadow
 * and badge from bottomBar with the same formulas startLevel uses, and on touchEvent.g() calls
 * buyItem with the level and mode that startLevel stored.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;

class PlayButton extends BoundarySprite {

   final LevelScene scene;

   PlayButton(LevelScene scene, float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e manager) {
      super(x, y, texture, manager);
      this.scene = scene;
   }

   @Override
   public boolean a(TouchEvent touchEvent, final float x, final float y) {
      if (touchEvent.f()) {
         scene.playButton.a(scene.bottomBar.a(), scene.bottomBar.b());
         // Example: playButton at (300, 345) with k() 200 and l() 60, scoreText with k() 40 and
         // l() 30, and badge with k() 24 give (416, 366); the int cast drops any fraction.
         scene.scoreText.a(scene.playButton.a() + scene.playButton.k() - scene.scoreText.k() - 20 - scene.badge.k(),
               (int) (scene.playButton.b() + scene.playButton.l() / 2 - scene.scoreText.l() / 2 + 10 - 4));
         scene.scoreShadow.a(scene.scoreText.a(), scene.scoreText.b() + 4);
         scene.badge.a(scene.scoreText.a() + scene.scoreText.k() + 4, scene.scoreText.b() + scene.scoreText.l() - scene.badge.l() - 7);
      } else if (touchEvent.g()) {
         scene.playButton.a(scene.bottomBar.a(), scene.bottomBar.b() - 3);
         scene.scoreText.a(scene.playButton.a() + scene.playButton.k() - scene.scoreText.k() - 20 - scene.badge.k(),
               (int) (scene.playButton.b() + scene.playButton.l() / 2 - scene.scoreText.l() / 2 + 10 - 4));
         scene.scoreShadow.a(scene.scoreText.a(), scene.scoreText.b() + 4);
         scene.badge.a(scene.scoreText.a() + scene.scoreText.k() + 4, scene.scoreText.b() + scene.scoreText.l() - scene.badge.l() - 7);
         // levelIndex and gameMode stay 0 until startLevel has run.
         scene.activity.buyItem(0, scene.levelIndex, scene.gameMode, 1, true);
      }
      return true;
   }

}
