/*
 * Handles touches on the first row's friend-balloon tag. When f() is true firstRowTagPanel is put
 * at firstRowTagBg's position. When g() is true onFacebookLogin is called with
 * FRIEND_BALLOONS_ITEM and the panel is put 3 lower. Modes 9 and 10 block every index except 4.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class FriendBalloonsTouchListener extends BoundarySprite {

	final LevelItemScene owner;
	private final int index;

	FriendBalloonsTouchListener(LevelItemScene score, float offsetX,
			float offsetY, b material, e vbo, int inIndex) {
		super(offsetX, offsetY, material, vbo);
		this.owner = score;
		this.index = inIndex;
	}

	@Override
	public boolean a(final a_2 sceneTouchEvent,
			final float touchAreaLocalX, final float touchAreaLocalY) {
		// This is the same gate as the slot listener: outside modes 9 and 10 everything reacts,
		// and inside them only index 4 does.
		if (((this.owner.activity.getGameMode() != 9) && (this.owner.activity
				.getGameMode() != 10)) || (this.index == 4)) {
			if (sceneTouchEvent.f()) {
				this.owner.firstRowTagPanel.a(
						this.owner.firstRowTagBg.a(),
						this.owner.firstRowTagBg.b());
			} else if (sceneTouchEvent.g()) {
				// The login call is made before the panel moves, and it does not depend on any row
				// state.
				this.owner.activity.onFacebookLogin(0,
						"FRIEND_BALLOONS_ITEM");
				this.owner.firstRowTagPanel.a(
						this.owner.firstRowTagBg.a(),
						this.owner.firstRowTagBg.b() - 3.0f);
			}
		}
		return true;
	}
}
