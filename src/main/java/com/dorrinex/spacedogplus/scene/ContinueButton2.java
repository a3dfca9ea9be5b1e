/*
 * Handles touches for the scene's playButton group. A press sets the scene's hasPendingReward flag
 * and repositions playButton, playLabel and playShadowLabel. A release acts only while that flag
 * is set, so a release whose press began elsewhere does nothing. The release clears the flag and
 * repositions the three again. It then either refreshes the view in game mode 14, or loads current
 * missions and dispatches on currentTab.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ContinueButton2 extends BoundarySprite
{
  private final WorldSelectScene scene;

  ContinueButton2(WorldSelectScene scene, float paramFloat1, float paramFloat2, ITextureRegion paramb, VertexBufferObjectManager parame)
  {
    super(paramFloat1, paramFloat2, paramb, parame);
    this.scene = scene;
  }

  @Override
  public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    if (paramTouchEvent.isActionDown())
    {
      // On press the button takes playBox's values unchanged, and the label and shadow get extra
      // offsets of 5 and 9. On release the button gets 3 less and the labels get 0 and 4, so the
      // shadow keeps a gap of 4 from the label in both states.
      this.scene.hasPendingReward = true;
      this.scene.playButton.a(this.scene.playBox.a(), this.scene.playBox.b());
      this.scene.playLabel.a(this.scene.playButton.a() + this.scene.playButton.k() / 2.0F - this.scene.playLabel.k() / 2.0F, 402.0F + this.scene.playButton.l() / 2.0F - this.scene.playLabel.l() / 2.0F + 5.0F);
      this.scene.playShadowLabel.a(this.scene.playButton.a() + this.scene.playButton.k() / 2.0F - this.scene.playShadowLabel.k() / 2.0F, 402.0F + this.scene.playButton.l() / 2.0F - this.scene.playShadowLabel.l() / 2.0F + 9.0F);
    }
    else if ((paramTouchEvent.isActionUp()) && (this.scene.hasPendingReward))
    {
      this.scene.hasPendingReward = false;
      this.scene.playButton.a(this.scene.playBox.a(), this.scene.playBox.b() - 3.0F);
      this.scene.playLabel.a(this.scene.playButton.a() + this.scene.playButton.k() / 2.0F - this.scene.playLabel.k() / 2.0F, 402.0F + this.scene.playButton.l() / 2.0F - this.scene.playLabel.l() / 2.0F);
      this.scene.playShadowLabel.a(this.scene.playButton.a() + this.scene.playButton.k() / 2.0F - this.scene.playShadowLabel.k() / 2.0F, 402.0F + this.scene.playButton.l() / 2.0F - this.scene.playShadowLabel.l() / 2.0F + 4.0F);
      // In mode 14 this sets flag 15 and refreshes with the mode read afterwards. Other modes call
      // getCurrentMissions with the activity's analytics first. Then tab 1 goes to level 0, tab 2
      // calls onPlayPressed, tab 3 calls onClosePressed, and any other tab calls onBackPressed.
      if (this.scene.activity.getGameMode() == 14)
      {
        this.scene.activity.setFtuFlag(15);
        this.scene.updateViewForStep(this.scene.activity.getGameMode());
      }
      else
      {
        this.scene.activity.getGameStats().getCurrentMissions(this.scene.activity.getAnalytics());
        if (this.scene.currentTab == 1)
          this.scene.goToLevel(0);
        else if (this.scene.currentTab == 2)
          this.scene.onPlayPressed();
        else if (this.scene.currentTab == 3)
          this.scene.onClosePressed();
        else
          this.scene.onBackPressed();
      }
    }
    return true;
  }
}
