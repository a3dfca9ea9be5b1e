/*
 * Touch handler that updates NoMoreGameScene's watchButton and watchLabel. When touchEvent.g() is
 * true it also marks the pending action as doubled and, when a billing helper exists, calls
 * requestVideo on it.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;

class ConfirmButton extends BoundarySprite {

   final NoMoreGameScene owner;

   ConfirmButton(NoMoreGameScene scene, float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e manager) {
      super(x, y, texture, manager);
      owner = scene;
   }

   @Override
   public boolean a(TouchEvent touchEvent, final float x, final float y) {
      if (touchEvent.f()) {
         owner.watchButton.a(owner.watchBackground.a(), owner.watchBackground.b());
         // The label is recomputed after the button so it reads the button's new values; a button
         // a() of 100, a button k() of 200 and a label k() of 80 give a first value of 100 + 100 −
         // 40 = 160.
         owner.watchLabel.a(owner.watchButton.a() + owner.watchButton.k() / 2 - owner.watchLabel.k() / 2, owner.watchButton.b() + owner.watchButton.l()
               / 2 - owner.watchLabel.l() / 2 + 4);
      } else if (touchEvent.g()) {
         owner.watchButton.a(owner.watchBackground.a(), owner.watchBackground.b() - 3);
         owner.watchLabel.a(owner.watchButton.a() + owner.watchButton.k() / 2 - owner.watchLabel.k() / 2, owner.watchButton.b() + owner.watchButton.l()
               / 2 - owner.watchLabel.l() / 2 + 4);
         owner.activity.getPendingAction().setDoubled(true);
         // requestVideo is skipped when getBillingHelper returns null, but setDoubled(true) has
         // already run by then.
         if (owner.activity.getBillingHelper() != null) {
            owner.activity.getBillingHelper().requestVideo();
         }
      }
      return true;
   }

}
