/*
 * Shows one of four item icons by re-pointing its texture region at an entry of the timer helper's
 * item icon frame table. showItem picks the entry. setToIcon copies that entry's atlas position
 * and size into the region, passes the size to h() and places the sprite at the entry's offset
 * shifted by (-90, -70).
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

public class ItemIconSprite extends BoundarySprite
{
    private MainActivity mainActivity;
    private org.andengine.opengl.c.c.b textureRegion;
    
    public ItemIconSprite(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final MainActivity mainActivity) {
        super(x, y, textureRegion, mainActivity.eh());
        this.mainActivity = mainActivity;
        this.textureRegion = textureRegion;
    }
    
    /**
     * The region passed to the constructor is changed in place rather than replaced, so any other
     * holder of that same region object sees the new atlas values as well.
     */
    private void setToIcon(final int atlasX, final int atlasY, final int width, final int height, final int x, final int y) {
        this.textureRegion.a(atlasX, atlasY);
        this.textureRegion.a(width);
        this.textureRegion.b(height);
        this.h(width, height);
        // An entry offset of (150, 100) becomes (60, 30).
        this.a((float)(x - 90), (float)(y - 70));
        this.s().c(this);
    }
    
    /**
     * Only 0, 1 and 2 choose their own entries; every other value, negatives and values above 3
     * included, falls through to entry 3.
     */
    public void showItem(final int index) {
        if (index == 0) {
            this.setToIcon(this.mainActivity.getTimerHelper().getItemIconFrames()[0].getFrameX(), this.mainActivity.getTimerHelper().getItemIconFrames()[0].getFrameY(), this.mainActivity.getTimerHelper().getItemIconFrames()[0].getFrameWidth(), this.mainActivity.getTimerHelper().getItemIconFrames()[0].getFrameHeight(), this.mainActivity.getTimerHelper().getItemIconFrames()[0].getOffsetX(), this.mainActivity.getTimerHelper().getItemIconFrames()[0].getOffsetY());
        }
        else if (index == 1) {
            this.setToIcon(this.mainActivity.getTimerHelper().getItemIconFrames()[1].getFrameX(), this.mainActivity.getTimerHelper().getItemIconFrames()[1].getFrameY(), this.mainActivity.getTimerHelper().getItemIconFrames()[1].getFrameWidth(), this.mainActivity.getTimerHelper().getItemIconFrames()[1].getFrameHeight(), this.mainActivity.getTimerHelper().getItemIconFrames()[1].getOffsetX(), this.mainActivity.getTimerHelper().getItemIconFrames()[1].getOffsetY());
        }
        else if (index == 2) {
            this.setToIcon(this.mainActivity.getTimerHelper().getItemIconFrames()[2].getFrameX(), this.mainActivity.getTimerHelper().getItemIconFrames()[2].getFrameY(), this.mainActivity.getTimerHelper().getItemIconFrames()[2].getFrameWidth(), this.mainActivity.getTimerHelper().getItemIconFrames()[2].getFrameHeight(), this.mainActivity.getTimerHelper().getItemIconFrames()[2].getOffsetX(), this.mainActivity.getTimerHelper().getItemIconFrames()[2].getOffsetY());
        }
        else {
            this.setToIcon(this.mainActivity.getTimerHelper().getItemIconFrames()[3].getFrameX(), this.mainActivity.getTimerHelper().getItemIconFrames()[3].getFrameY(), this.mainActivity.getTimerHelper().getItemIconFrames()[3].getFrameWidth(), this.mainActivity.getTimerHelper().getItemIconFrames()[3].getFrameHeight(), this.mainActivity.getTimerHelper().getItemIconFrames()[3].getOffsetX(), this.mainActivity.getTimerHelper().getItemIconFrames()[3].getOffsetY());
        }
    }
}
