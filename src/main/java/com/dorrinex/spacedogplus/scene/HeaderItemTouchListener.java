/*
 * Handles touches on the next-counter control of a LevelItemScene, and does nothing in modes 9 and
 * 10. Both f() and g() put nextCounterPanel relative to nextCounterBg and then put nextCounterText
 * against the panel. The difference is that g() places the panel 3 lower and then calls
 * openMainMenu.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class HeaderItemTouchListener extends BoundarySprite {

	final LevelItemScene owner;

	HeaderItemTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		if ((this.owner.activity.getGameMode() != 9)
				&& (this.owner.activity.getGameMode() != 10)) {
			if (sceneTouchEvent.f()) {
				this.owner.nextCounterPanel.a(
						this.owner.nextCounterBg.a(),
						this.owner.nextCounterBg.b());
				// The text's first coordinate is measured back from 39 before the panel's far
				// edge, minus the text's own k() and a gap of 4. For example, panel a() 100 and
				// k() 200 with text k() 30 give 261 - 30 - 4 = 227. The second coordinate is the
				// panel's middle minus half the text's l(), plus 2.
				this.owner.nextCounterText
						.a((this.owner.nextCounterPanel
								.a()
								+ this.owner.nextCounterPanel
										.k() - 39.0f)
						- this.owner.nextCounterText.k() - 4.0f,
								(this.owner.nextCounterPanel.b() + this.owner.nextCounterPanel
										.l() / 2)
								- this.owner.nextCounterText.l() / 2 + 2.0f);
			} else if (sceneTouchEvent.g()) {
				// The panel must move before the text, because the text is recomputed from the
				// panel's new position.
				this.owner.nextCounterPanel.a(
						this.owner.nextCounterBg.a(),
						this.owner.nextCounterBg.b() - 3.0f);
				this.owner.nextCounterText
						.a((this.owner.nextCounterPanel
								.a()
								+ this.owner.nextCounterPanel
										.k() - 39.0f)
						- this.owner.nextCounterText.k() - 4.0f,
								(this.owner.nextCounterPanel.b() + this.owner.nextCounterPanel
										.l() / 2)
								- this.owner.nextCounterText.l() / 2 + 2.0f);
				// The menu opens only after the controls have been moved.
				this.owner.openMainMenu();
			}
		}
		return true;
	}
}
