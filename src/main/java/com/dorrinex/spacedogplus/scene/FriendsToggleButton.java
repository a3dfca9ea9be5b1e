/*
 * Handles touches on settingsButton, using isConnecting as a press flag. A completed press and
 * release switches the activity to mode 1 unless currentTab is already 1.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class FriendsToggleButton extends BoundarySprite
{
  private final WorldSelectScene scene;

  FriendsToggleButton(WorldSelectScene scene, float paramFloat1, float paramFloat2, ITextureRegion paramb, VertexBufferObjectManager parame)
  {
    super(paramFloat1, paramFloat2, paramb, parame);
    this.scene = scene;
  }

  @Override
  public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    if (paramTouchEvent.isActionDown())
    {
      this.scene.isConnecting = true;
      this.scene.settingsButton.a(this.scene.settingsBox.a(), this.scene.settingsBox.b());
    }
    else if ((paramTouchEvent.isActionUp()) && (this.scene.isConnecting))
    {
      // A release counts only if a press on this area set the flag. On release the button's second
      // value is settingsBox's minus 3, the same offset the other buttons use on release.
      this.scene.isConnecting = false;
      this.scene.settingsButton.a(this.scene.settingsBox.a(), this.scene.settingsBox.b() - 3.0F);
      if (this.scene.currentTab != 1)
        this.scene.activity.setMode(1);
    }
    return true;
  }
}
