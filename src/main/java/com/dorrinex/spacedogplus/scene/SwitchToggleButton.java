/*
 * Handles touches on a two-state switch on exitButton that flips the scene's isOffline. A press
 * sets isLocked and shows the frame for the current state. A release clears isLocked and toggles
 * isOffline, but only while isLocked is set. It then sets bottomPanel, lays out or hides the
 * scene's elements, and shows the frame for the new state.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SwitchToggleButton extends BoundarySprite
{
  private final WorldSelectScene scene;

  SwitchToggleButton(WorldSelectScene scene, float paramFloat1, float paramFloat2, ITextureRegion paramb, VertexBufferObjectManager parame)
  {
    super(paramFloat1, paramFloat2, paramb, parame);
    this.scene = scene;
  }

  @Override
  public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    if (paramTouchEvent.isActionDown())
    {
      this.scene.isLocked = true;
      // The switch-off frame goes with isOffline false and the switch-on frame with true, so a
      // press shows the current state.
      if (!this.scene.isOffline)
        this.scene.exitButton.p().a(this.scene.activity.getTimerHelper().getSwitchOffRegion().getFrameX(), this.scene.activity.getTimerHelper().getSwitchOffRegion().getFrameY());
      else
        this.scene.exitButton.p().a(this.scene.activity.getTimerHelper().getSwitchOnRegion().getFrameX(), this.scene.activity.getTimerHelper().getSwitchOnRegion().getFrameY());
      this.scene.exitButton.a(this.scene.exitBox.a(), this.scene.exitBox.b());
      this.scene.exitButton.s().c(this.scene.exitButton);
    }
    else if ((paramTouchEvent.isActionUp()) && (this.scene.isLocked))
    {
      this.scene.isLocked = false;
      this.scene.exitButton.a(this.scene.exitBox.a(), this.scene.exitBox.b() - 3.0F);
      // Going offline gives bottomPanel (0, 0) and then hides all elements. Going back lays the
      // elements out first, then gives bottomPanel (0, 1000).
      if (!this.scene.isOffline)
      {
        this.scene.isOffline = true;
        this.scene.bottomPanel.a(0.0F, 0.0F);
        this.scene.hideAllElements();
        this.scene.exitButton.p().a(this.scene.activity.getTimerHelper().getSwitchOnRegion().getFrameX(), this.scene.activity.getTimerHelper().getSwitchOnRegion().getFrameY());
      }
      else
      {
        this.scene.isOffline = false;
        this.scene.layoutElements();
        this.scene.bottomPanel.a(0.0F, 1000.0F);
        this.scene.exitButton.p().a(this.scene.activity.getTimerHelper().getSwitchOffRegion().getFrameX(), this.scene.activity.getTimerHelper().getSwitchOffRegion().getFrameY());
      }
      // The s().c(exitButton) call follows every frame change, on press and release alike.
      this.scene.exitButton.s().c(this.scene.exitButton);
    }
    return true;
  }
}
