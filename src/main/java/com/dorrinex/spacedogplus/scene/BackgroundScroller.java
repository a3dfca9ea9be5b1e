/*
 * A Runnable that loops while the scene's isRunningAnimation is true, raising scrollOffset and
 * handing the new value to six avatarSprites on each pass.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

class BackgroundScroller
  implements Runnable
{
  private final WorldSelectScene scene;

  BackgroundScroller(WorldSelectScene scene)
  {
    this.scene = scene;
  }

  @Override
  public void run()
  {
    // The flag is checked only between passes. Each pass adds 4 and sleeps 25 ms, so the offset
    // rises by at most about 160 per second, and avatarSprites needs at least six entries.
    while (this.scene.isRunningAnimation)
      try
      {
        this.scene.scrollOffset = (this.scene.scrollOffset + 4.0F);
        this.scene.avatarSprites[0].a_(this.scene.scrollOffset);
        this.scene.avatarSprites[1].a_(this.scene.scrollOffset);
        this.scene.avatarSprites[2].a_(this.scene.scrollOffset);
        this.scene.avatarSprites[3].a_(this.scene.scrollOffset);
        this.scene.avatarSprites[4].a_(this.scene.scrollOffset);
        this.scene.avatarSprites[5].a_(this.scene.scrollOffset);
        Thread.sleep(25L);
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt is only logged, and the loop goes on while the flag holds.
        Log.e("DORRINEX", "", localInterruptedException);
      }
  }
}
