/*
 * Builds the credits screen in the constructor: a filled 800 by 480 background, a header panel, a
 * close button over its shadow, wrapped push text, a logo, and a buy button over its shadow with a
 * status icon and a blank status label. The button and shadow pairs are package fields because
 * CreditsCloseButton and BuyPackButton read them. The buttons are passed to a(...) as well as
 * b(...). setPushEnabled later switches the buy button from the icon to a price label.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.text.wrap.WrappedText;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class CreditsScene extends org.andengine.b.a.a.a{
	private org.andengine.c.b.b background;
	private HeaderPanel banner;
	private WrappedText pushText;
	private BoundarySprite logoImage;

	BoundarySprite closeShadow, closeButton;

	BoundarySprite buyShadow, statusIcon;
	BoundarySprite buyButton;

	b_2 statusLabel;

	MainActivity activity;

	/**
	 * Read by BuyPackButton on every touch to choose between label and icon; stays false until
	 * setPushEnabled is called.
	 */
	boolean pushEnabled = false;
	
	public CreditsScene(a_2[] fontTab, MainActivity activity){
		j(true);
		p(true);

		this.activity = activity;
		
		background = new org.andengine.c.b.b(0, 0, 800, 480, activity.getVertexBufferObjectManager());
		// Colour components are 0–255 values divided by 255, here 75, 46, 96; the same pattern
		// recurs below.
		background.a(75f/255f, 46f/255f, 96f/255f);
		b((org.andengine.c.c_2) background);

		banner = new HeaderPanel(activity.getServiceHelper(), activity);
		banner.slideDown();
		b(banner);	

		closeShadow = new BoundarySprite(0, 0, activity.getServiceHelper().getCreditsCloseRegion(), activity.getVertexBufferObjectManager());
		closeShadow.c(0, 0, 0, 0.2f);
		// Right edge at 757 and midline at 42: a = 757 − k(), b = 42 − l()/2.
		closeShadow.a(757 - closeShadow.k(), 42-closeShadow.l()/2f);
		b((org.andengine.c.c_2) closeShadow);
		closeButton = new CreditsCloseButton(this, 0, 1000, activity.getServiceHelper().getCreditsCloseRegion(), activity.getVertexBufferObjectManager());
		closeButton.a(closeShadow.a(), closeShadow.b()-3);
		a((org.andengine.c.c.d) closeButton);
		b((org.andengine.c.c_2) closeButton);

		pushText = new WrappedText(0, 1000, 25, true, fontTab[1], activity.getString(R.string.CREDITS_PUSHNOPUB), activity);
		pushText.a(400-pushText.getFirstLineWidth()/2f, 55);
		pushText.a(86f/255f, 60f/255f, 117f/255f);
		b(pushText);

		logoImage = new BoundarySprite(0, 1000, activity.getServiceHelper().getCreditsLogoRegion(), activity.getVertexBufferObjectManager());
		logoImage.a(400-logoImage.k()/2f, 240-logoImage.l()/2f);
		b((org.andengine.c.c_2) logoImage);

		buyShadow = new BoundarySprite(0, 1000, activity.getServiceHelper().getBuyButtonRegion(), activity.getVertexBufferObjectManager());
		buyShadow.c(0, 0, 0, 0.2f);
		// The buy shadow sits 10 past the logo's b() + l() and is centred on 400.
		buyShadow.a(400-buyShadow.k()/2f, logoImage.b()+logoImage.l()+10);
		b((org.andengine.c.c_2) buyShadow);
		buyButton = new BuyPackButton(this, 0, 1000, activity.getServiceHelper().getBuyButtonRegion(), activity.getVertexBufferObjectManager());
		buyButton.a(buyShadow.a(), buyShadow.b()-3);
		a((org.andengine.c.c.d) buyButton);
		b((org.andengine.c.c_2) buyButton);

		statusLabel = new b_2(0, 1000, fontTab[3], "                         ", activity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) statusLabel);

		statusIcon = new BoundarySprite(0, 1000, activity.getServiceHelper().getBuyIconRegion(), activity.getVertexBufferObjectManager());
		statusIcon.a(buyButton.a()+buyButton.k()/2f - statusIcon.k()/2f, buyButton.b()+buyButton.l()/2f - statusIcon.l()/2f + 3);
		b((org.andengine.c.c_2) statusIcon);
	}

	public void setPushEnabled(boolean pushEnabled) {
		this.pushEnabled = pushEnabled;

		// Whatever the argument, the label gets the first pack's price and is centred on the buy
		// button, and the icon goes to (0, 1000). BuyPackButton reapplies the flag on the next
		// touch.
		statusLabel.a(activity.getPacksX()[0].getPrice());
		statusLabel.a(buyButton.a()+buyButton.k()/2f - statusLabel.k()/2f, buyButton.b()+buyButton.l()/2f - statusLabel.l()/2f + 3);
		statusIcon.a(0, 1000);
	}
}
