/*
 * Touch handler for LevelScene's back sprite: it passes values from scene.topBar to
 * scene.backButton's a call and, when touchEvent.g() is true, calls scene.stopLevel.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;

class BackButton extends BoundarySprite {

   final LevelScene scene;

   BackButton(LevelScene scene, float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e manager) {
      super(x, y, texture, manager);
      this.scene = scene;
   }

   @Override
   public boolean a(TouchEvent touchEvent, final float x, final float y) {
      if (touchEvent.f()) {
         scene.backButton.a(scene.topBar.a(), scene.topBar.b());
      } else if (touchEvent.g()) {
         // Differs from the f() branch only by the 3 subtracted from topBar.b(), the same pair the
         // LevelScene constructor first passes.
         scene.backButton.a(scene.topBar.a(), scene.topBar.b() - 3);
         scene.stopLevel();
      }
      return true;
   }
}
