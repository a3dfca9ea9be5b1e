/*
 * Touch handler on WorldSelectScene that sets screen.isVisible on touchEvent.f(). On a later g()
 * while it is set, it clears the flag, passes rankBox.b() minus 3 to rankButton and calls
 * showShop(1).
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;

class OptionsButton2 extends BoundarySprite {

   final WorldSelectScene screen;

   OptionsButton2(WorldSelectScene screen1, float x, float y, org.andengine.opengl.c.c.b texturecontainer, org.andengine.opengl.d.e vbom) {
      super(x, y, texturecontainer, vbom);
      this.screen = screen1;
   }

   @Override
   public boolean a(TouchEvent touchEvent, final float x, final float y) {
      if (touchEvent.f()) {
         screen.isVisible = true;
         screen.rankButton.a(screen.rankBox.a(), screen.rankBox.b());
      } else if (touchEvent.g() && screen.isVisible) {
         screen.isVisible = false;
         screen.rankButton.a(screen.rankBox.a(), screen.rankBox.b() - 3);
         screen.activity.showShop(1);
      }
      return true;
   }

}
