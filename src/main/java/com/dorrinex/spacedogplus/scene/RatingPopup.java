/*
 * Builds a rating prompt in its constructor as a stack of children added with b(): a layer sized
 * 800 by 480, a HeaderPanel, wrapped description text, title and subtitle images, an accept button
 * with its label, and a close button. Each accept or close button sits 3 above a background copy
 * tinted with c(0, 0, 0, .2f). The two button subclasses get this popup and read its
 * package-private fields to move themselves and call activity. They are also the only children
 * also passed to a(). textures must hold at least five entries, since indexes 1 and 4 are read.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.text.wrap.WrappedText;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class RatingPopup extends org.andengine.b.a.a.a {

	MainActivity activity;
	
	private org.andengine.c.b.b dimmer;
	private HeaderPanel panel;
	
	private WrappedText descriptionText;
	
	private BoundarySprite titleImage;
	private BoundarySprite subtitleImage;
	
	BoundarySprite buttonBackground;
	BoundarySprite pleasureButton;
	b_2 pleasureLabel;
	
	BoundarySprite closeBackground;
	BoundarySprite closeButton;
	
	public RatingPopup(a_2[] textures, MainActivity activity) {
		
		j(true);
		
		p(true);
		
		this.activity = activity;
		
		// Half-transparent black layer over the whole screen
		dimmer = new org.andengine.c.b.b(0f, 0f, 800f, 480f, activity.eh());
		// The colour 0, 0, 0 with 0.5 passed to b() gives the black half-transparent layer that
		// the comment above describes.
		dimmer.a(0f, 0f, 0f);
		dimmer.b(.5f);
		b((org.andengine.c.c_2) dimmer);
		
		panel = new HeaderPanel(activity.getServiceHelper(), activity);
		panel.slideDown();
		b(panel);
		
		descriptionText = new WrappedText(0, 1000, 45, true,
				textures[1], activity.getString(R.string.PUSH_RATING_DESCRIPTION), activity);
		
		descriptionText.a(0.337254902f, 0.235294118f, 0.458823529f);
		descriptionText.a(400 - descriptionText.getFirstLineWidth() / 2, 48);
		b(descriptionText);
		
		titleImage = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getRatingTitleRegion(), activity.eh());
		titleImage.a(400-titleImage.k()/2, 119);
		b((org.andengine.c.c_2) titleImage);
		
		subtitleImage = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getRatingSubtitleRegion(), activity.eh());
		// Each element below is placed after the one above it and 15 lower, so the order of these
		// steps matters; a title with b() 119 and l() 40 puts the subtitle at 174.
		subtitleImage.a(400-subtitleImage.k()/2, titleImage.b() + titleImage.l() + 15);
		b((org.andengine.c.c_2) subtitleImage);
		
		buttonBackground = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getButtonRegion(), activity.eh());
		buttonBackground.c(0, 0, 0, .2f);
		buttonBackground.a(400-buttonBackground.k()/2, subtitleImage.b() + subtitleImage.l() + 15);
		b((org.andengine.c.c_2) buttonBackground);
		
		pleasureButton = new PleasureButton(this, 0, 1000,
				activity.getServiceHelper().getButtonRegion(), activity.eh());
		pleasureButton.a(buttonBackground.a(), buttonBackground.b()-3);
		a((org.andengine.c.c.d) pleasureButton);
		b((org.andengine.c.c_2) pleasureButton);
		
		pleasureLabel = new b_2(0, 1000,
				textures[4], activity.getString(R.string.PUSH_RATING_MYPLEASURE), activity.eh());
		pleasureLabel.a(400 - pleasureLabel.k()/2,
				pleasureButton.b() + pleasureButton.l()/2-pleasureLabel.l()/2);
		b((org.andengine.c.c_2) pleasureLabel);
		
		closeBackground = new BoundarySprite(0, 0,
				activity.getServiceHelper().getCloseButtonRegion(), activity.eh());
		closeBackground.c(0, 0, 0, .2f);
		// The close background sits with its far edge at 757 and is centred on y 42; with k() 50
		// and l() 40 that is 707, 22.
		closeBackground.a(757 - closeBackground.k(),
				42 - closeBackground.l()/2);
		b((org.andengine.c.c_2) closeBackground);
		
		closeButton = new DismissButton(this, 720 - activity.getServiceHelper().getCloseButtonRegion().c() /2,
				44 - activity.getServiceHelper().getCloseButtonRegion().d() / 2,
				activity.getServiceHelper().getCloseButtonRegion(), activity.eh());
		closeButton.a(closeBackground.a(), closeBackground.b() - 3);
		a((org.andengine.c.c.d) closeButton);
		b((org.andengine.c.c_2) closeButton);
		
	}
}
