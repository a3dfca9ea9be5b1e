package com.dorrinex.spacedogplus.entity;

import android.util.Log;

class AnimationTask implements Runnable {
	final ItemMiniGameScene owner;

	AnimationTask(ItemMiniGameScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			while (owner.animating) {
				// spinAngle rises by 20 every 20 ms and the loop stops only when it equals exactly
				// 4000. The start value must therefore be 4000 minus a multiple of 20, or the spin
				// never ends. The 1500 and 3000 sounds need exact hits too. Starting from 0 takes
				// 200 steps, about 4 s.
				if (owner.spinAngle != 4000f) {
					if (owner.spinAngle == 1500f || owner.spinAngle == 3000f) {
						if (owner.game.t().getSoundFxEnabled()
								&& owner.activity.getSceneData().d().k() != 3) {
							owner.game.t().getSpinSound().d();
						}
						if (owner.game.t().getSoundFxEnabled()
								&& owner.activity.getSceneData().d().k() == 3) {
							owner.game.t().getSpinSoundWorld3().d();
						}
					}
					if (owner.activity.getSceneData().d().k() == 3
							&& owner.game.B() == 16) {
						owner.game.t().getSceneData().d()
								.f();
					} else if (owner.activity.getSceneData().d().k() == 3
							&& owner.game.B() == 26) {
						owner.game.t().getSceneData().d()
								.h();
					} else {
						owner.game.t().getSceneData().d()
								.e().b(15);
					}
					owner.spinAngle += 20f;
					Thread.sleep(20);
				} else {
					if (owner.game.t().getSoundFxEnabled()
							&& owner.activity.getSceneData().d().k() != 3) {
						owner.game.t().getSpinSound().f();
					}
					if (owner.game.t().getSoundFxEnabled()
							&& owner.activity.getSceneData().d().k() == 3) {
						owner.game.t().getSpinSoundWorld3().f();
					}
					if (owner.activity.getSceneData().d().k() == 3
							&& owner.game.B() == 16) {
						owner.game.t().getSceneData().d()
								.g();
					} else if (owner.activity.getSceneData().d().k() == 3
							&& owner.game.B() == 26) {
						owner.game.t().getSceneData().d()
								.i();
					} else {
						owner.game.t().getSceneData().d()
								.e().a(0);
					}
					owner.animating = false;
					owner.itemPaused = true;
					if (owner.game.t().getSoundFxEnabled()
							&& owner.activity.getSceneData().d().k() == 1) {
						owner.game.t().getSpinEndSoundWorld1().d();
					}
					if (owner.game.t().getSoundFxEnabled()
							&& (owner.activity.getSceneData().d().k() == 2
							|| owner.activity.getSceneData().d().k() == 3)) {
						owner.game.t().getSpinEndSoundOtherWorlds().d();
					}
					owner.game.O();
				}
			}
		} catch (InterruptedException e) {
			Log.e("DORRINEX", "", e);
		}
	}
}
