package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.b.b;

/**
 * Help overlay of the item shop's "go try" step: darkens the screen except the exit button at the
 * top right.
 */
public class HelpPanelB extends a_2 {

	public HelpPanelB(MainActivity activity) {
		this.p(true);

		BoundarySprite exitButton = new BoundarySprite(0, 1000, activity.getServiceHelper().getExitButtonRegion(), activity.getVertexBufferObjectManager());
		// Where LevelItemScene puts its exit button: right edge at 757, centred on y 42, 3 above
		// its shadow.
		exitButton.a(757 - exitButton.k(), 42 - exitButton.l() / 2 - 3);
		this.b(exitButton);

		darkenAround(this, exitButton, activity);

		this.a(0, 1000);
	}

	/** Covers the 800x480 screen around the sprite with four black strips at 0.7 alpha. */
	static void darkenAround(a_2 panel, BoundarySprite hole, MainActivity activity) {
		float x = hole.a(), y = hole.b(), w = hole.k(), h = hole.l();
		b[] strips = new b[] {
				new b(0, 0, 800, y, activity.getVertexBufferObjectManager()),
				new b(0, y, x, h, activity.getVertexBufferObjectManager()),
				new b(x + w, y, 800 - x - w, h, activity.getVertexBufferObjectManager()),
				new b(0, y + h, 800, 480 - y - h, activity.getVertexBufferObjectManager()) };
		for (b strip : strips) {
			strip.a(0, 0, 0);
			strip.b(0.7f);
			panel.b(strip);
		}
	}
}
