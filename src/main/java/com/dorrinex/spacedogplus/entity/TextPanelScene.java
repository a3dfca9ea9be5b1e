/*
 * A panel scene built from two panel sprites, a text label and an optional icon, all added as
 * children. The panel sprites sit at offsets from the timer helper's panel and info panel frames.
 * showText centres the label's new text using the info panel texture's c(), and setIconTexture
 * adds a fixed-size icon. dialogActive is a flag, true by default, that this class only stores and
 * returns.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class TextPanelScene extends a_2 {
    private BoundarySprite panel;
    private BoundarySprite infoPanel;
    private boolean dialogActive = true;
    private b_2 textLabel;
    private BoundarySprite iconSprite;
    private MainActivity mainActivity;

    public TextPanelScene(final float x, final float y, final org.andengine.opengl.a.a_2[] backgrounds, final MainActivity mainActivity) {
        this.p(true);
        this.a(x, y);
        // Assigned first, since the following lines read the timer and service helpers through
        // this field.
        this.mainActivity = mainActivity;
        this.panel = new BoundarySprite(this.mainActivity.getTimerHelper().getPanelFrames()[0].getOffsetX(), this.mainActivity.getTimerHelper().getPanelFrames()[0].getOffsetY(), this.mainActivity.getServiceHelper().getPanelTexture(), mainActivity.eh());
        this.b(this.panel);
        this.infoPanel = new BoundarySprite(this.mainActivity.getTimerHelper().getInfoPanelFrame().getOffsetX(), this.mainActivity.getTimerHelper().getInfoPanelFrame().getOffsetY(), this.mainActivity.getServiceHelper().getInfoPanelTexture(), mainActivity.eh());
        this.b(this.infoPanel);
        // Parked at y 1000 with spaces only until showText runs; backgrounds needs at least six
        // entries because index 5 is read.
        this.textLabel = new b_2(0.0f, 1000.0f, backgrounds[5], "                                 ", mainActivity.eh());
        this.b(this.textLabel);
    }
    
    /**
     * x is half the info panel texture's c() minus half the label's k(), so 200 and 80 give 60; y
     * is 169 minus half the label's l().
     */
    public void showText(final String s) {
        this.textLabel.a(s);
        // Centre the text horizontally on the info panel
        this.textLabel.a(this.mainActivity.getServiceHelper().getInfoPanelTexture().c() / 2.0f - this.textLabel.k() / 2.0f, 169.0f - this.textLabel.l() / 2.0f);
    }
    
    /**
     * Each call adds another icon at (11, 112) and passes (46, 46) to h(); only the newest stays
     * in the field. An IllegalStateException is logged with an empty message and not rethrown.
     */
    public void setIconTexture(final org.andengine.opengl.c.c.c_2 textureRegion) {
        try {
            this.iconSprite = new BoundarySprite(11.0f, 112.0f, textureRegion, this.mainActivity.eh());
            this.iconSprite.h(46.0f, 46.0f);
            this.b(this.iconSprite);
        }
        catch (IllegalStateException ex) {
            Log.e("NOVAPLAY", "", ex);
        }
    }
    
    public void setDialogActive(final boolean dialogActive) {
        this.dialogActive = dialogActive;
    }
    
    /**
     * Returns the first panel sprite, not the info panel.
     */
    public BoundarySprite getPanel() {
        return this.panel;
    }
    
    public boolean isDialogActive() {
        return this.dialogActive;
    }
}
