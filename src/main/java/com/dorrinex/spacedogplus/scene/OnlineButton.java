/*
 * Touch handler on WorldSelectScene that sets screen.isBusy on touchEvent.f(). On a later g()
 * while isBusy is set, it clears the flag and calls goToLevel(1) when NetworkUtils reports a
 * connection, or shows the no-connection dialog otherwise.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;

class OnlineButton extends BoundarySprite {

   private final MainActivity activity;
   final WorldSelectScene screen;

   OnlineButton(WorldSelectScene screen1, float x, float y, org.andengine.opengl.c.c.b texturecontainer, org.andengine.opengl.d.e vbom, MainActivity activity) {
      super(x, y, texturecontainer, vbom);
      this.screen = screen1;
      this.activity = activity;
   }

   @Override
   public boolean a(TouchEvent touchEvent, final float x, final float y) {
      if (touchEvent.f()) {
         screen.isBusy = true;
         screen.muteButton.a(screen.muteBox.a(), screen.muteBox.b());
      } else if (touchEvent.g() && screen.isBusy) {
         screen.isBusy = false;
         screen.muteButton.a(screen.muteBox.a(), screen.muteBox.b() - 3);
         // Any NetworkType other than TYPE_NOT_CONNECTED counts as connected here.
         if (NetworkUtils.getNetworkType(activity) != NetworkType.TYPE_NOT_CONNECTED) {
            screen.goToLevel(1);
         } else {
            screen.activity.showNoConnectionDialog();
         }
      }
      return true;
   }

}
