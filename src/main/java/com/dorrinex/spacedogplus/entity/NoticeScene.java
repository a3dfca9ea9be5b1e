/*
 * A small overlay scene holding an info panel sprite, a text label and an optional icon. showText
 * swaps the label's text and recentres it from the info panel texture's c() and the label's own
 * k() and l(). setIconTexture adds an icon sprite at a fixed spot, and the offset is only stored
 * and returned.
 */
package com.dorrinex.spacedogplus.entity;

import android.util.Log;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class NoticeScene extends a_2 {
    private BoundarySprite panel;
    private b_2 textLabel;
    private float offset;
    private BoundarySprite iconSprite;
    private MainActivity mainActivity;

    public NoticeScene(final float x, final float y, final org.andengine.opengl.a.a_2[] backgrounds, final MainActivity mainActivity) {
        this.p(true);
        this.a(x, y);
        // Assigned before the panel is built, because the next line reads the service helper
        // through this field.
        this.mainActivity = mainActivity;
        this.panel = new BoundarySprite(2.0f, 107.0f, this.mainActivity.getServiceHelper().getInfoPanelTexture(), mainActivity.eh());
        this.b(this.panel);
        // Starts at y 1000 with only spaces as text until showText sets both; backgrounds must
        // hold at least six entries, since index 5 is read.
        this.textLabel = new b_2(0.0f, 1000.0f, backgrounds[5], "                                 ", mainActivity.eh());
        this.b(this.textLabel);
    }
    
    /**
     * With c() 200 and a label k() of 80, x becomes 60; y is 169 minus half the label's l().
     */
    public void showText(final String s) {
        this.textLabel.a(s);
        // Centre the text horizontally on the panel
        this.textLabel.a(this.mainActivity.getServiceHelper().getInfoPanelTexture().c() / 2.0f - this.textLabel.k() / 2.0f, 169.0f - this.textLabel.l() / 2.0f);
    }
    
    /**
     * Each call adds another icon sprite at (11, 112) and passes (46, 46) to h(); the field keeps
     * only the newest. An IllegalStateException is logged and not rethrown, so the caller gets no
     * signal.
     */
    public void setIconTexture(final org.andengine.opengl.c.c.c_2 textureRegion) {
        try {
            this.iconSprite = new BoundarySprite(11.0f, 112.0f, textureRegion, this.mainActivity.eh());
            this.iconSprite.h(46.0f, 46.0f);
            this.b(this.iconSprite);
        }
        catch (IllegalStateException ex) {
            Log.e("NOVAPLAY", "ERROR : ", ex);
        }
    }
    
    public void setOffset(final float offset) {
        this.offset = offset;
    }
    
    public float getOffset() {
        return this.offset;
    }
}
