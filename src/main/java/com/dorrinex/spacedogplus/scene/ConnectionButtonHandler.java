/*
 * Handles touches on fbButton in WorldSelectScene and ignores all events while getGameMode() is
 * 15. On f() the button is set on fbBg. On g() it is lifted by 3, a message is shown, an analytics
 * code is sent in mode 14, and the friends view opens only when a network is available. The label
 * and its shadow both use fbLabel's k() and l(), so the shadow sits at the same x and 3 lower (+5
 * vs +8).
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.AnalyticsTracker;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

	class ConnectionButtonHandler extends BoundarySprite {
		
		final WorldSelectScene screen;
		private final MainActivity activity;
		
		ConnectionButtonHandler(final WorldSelectScene screen, final float pX, final float pY, final b pTextureRegion, final e pVertexBufferObjectManager, final MainActivity activity) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.screen = screen;
			this.activity = activity;
		}
		
		@Override
		public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
			// In mode 15 nothing moves or happens, yet the method still returns true.
			if (this.screen.activity.getGameMode() != 15) {
				if (pSceneTouchEvent.f()) {
					screen.fbButton.a(screen.fbBg.a(), screen.fbBg.b() );
					screen.fbLabel.a(screen.fbButton.a() + screen.fbButton.k() / 2f - screen.fbLabel.k() / 2f, screen.fbButton.b() + screen.fbButton.l() / 2f - screen.fbLabel.l() / 2f + 5);
					screen.fbLabelShadow.a(screen.fbButton.a() + screen.fbButton.k() / 2f - screen.fbLabel.k() / 2f, screen.fbButton.b() + screen.fbButton.l() / 2f - screen.fbLabel.l() / 2f + 8);
				} else if (pSceneTouchEvent.g()) {
					screen.fbButton.a(screen.fbBg.a(), screen.fbBg.b() - 3);
					screen.fbLabel.a(screen.fbButton.a() + screen.fbButton.k() / 2f - screen.fbLabel.k() / 2f, screen.fbButton.b() + screen.fbButton.l() / 2f - screen.fbLabel.l() / 2f + 5);
					screen.fbLabelShadow.a(screen.fbButton.a() + screen.fbButton.k() / 2f - screen.fbLabel.k() / 2f, screen.fbButton.b() + screen.fbButton.l() / 2f - screen.fbLabel.l() / 2f + 8);
					
					
					// The message key depends on isFromRecurrentSuggestion(). It is shown before
					// the network check, so it appears even when offline.
					if (this.activity.isFromRecurrentSuggestion()) {
						
						this.screen.showMessage("FACEBOOK_CONNECTION_SCREEN_FROM_RECURRENT_SUGGESTION");
						
					} else {
						
						this.screen.showMessage("TOURNAMENT_RANK_SCREEN_CONNECTION_COINS");
						
					}

					if (this.screen.activity.getGameMode() == 14) {

						// Rate code 1 is sent only in game mode 14.
						AnalyticsTracker.getInstance().sendRateCode(1);
						
					}

					
					// showFriendsView runs for any network type except TYPE_NOT_CONNECTED.
					if (NetworkUtils.getNetworkType(this.activity) != NetworkType.TYPE_NOT_CONNECTED) {
						this.screen.showFriendsView();
					}
				}
			}

			return true;
		}
	}
