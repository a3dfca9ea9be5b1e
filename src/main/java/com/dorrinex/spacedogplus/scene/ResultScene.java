/*
 * Builds a fixed result screen in the constructor, then exposes a few calls that the rest of the
 * game drives. The decorative sprites start at (0, 1000) and get fixed coordinates at once.
 * hudBar, the score texts, the overlay and the loading text keep (0, 1000) until a later call
 * places them. updateHeight fills in and lays out the score, showLoading and hideLoading toggle
 * the overlay pair, and shareResult shows that pair before posting ShareScoreTask to the UI
 * thread. startLoadTask runs the TitleIntroAnimation built at field initialization on a new
 * thread.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.BorderScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class ResultScene extends org.andengine.b.a.a.a {
	/**
	 * Volatile, so a write through setReady on one thread is visible to reads on another without
	 * locking.
	 */
	volatile boolean ready = false;
	float offsetY = 0;
	/**
	 * Built once per scene with this scene as its argument; every startLoadTask call starts a new
	 * Thread on this same instance.
	 */
	private Runnable loadTask = new TitleIntroAnimation(ResultScene.this);
	MainActivity activity;
	private org.andengine.c.b.b background;
	BorderScene logo;
	BoundarySprite panel;
	BoundarySprite shareButton;
	b_2 shareLabel;
	BoundarySprite creditsPanel;
	BoundarySprite creditsButton;
	BoundarySprite planet;
	BoundarySprite ship;
	BoundarySprite star;
	BoundarySprite comet;
	BoundarySprite asteroid;
	BoundarySprite hudBar;
	BoundarySprite badge;
	BoundarySprite ground;
	private BoundarySprite rocket;
	b_2 scoreText;
	b_2 scoreTextShadow;
	private org.andengine.c.b.b overlay;
	private b_2 loadingText;
	
	public ResultScene(a_2[] textures, MainActivity activity) {
		this.activity = activity;
		p(true);
		// The background and overlay rectangles take 800 and 480 as constructor arguments, and the
		// layout below computes around (400, 240), half of each.
		this.background = new org.andengine.c.b.b(0, 0, 800, 480, activity.getVertexBufferObjectManager());
		this.background.a(0.3372549f, 0.23529412f, 0.45882353f);
		b((org.andengine.c.c_2) this.background);

		// logo
		logo = new BorderScene(activity);
		// Subtracts half of the logo's getFrameWidth and getFrameHeight from (400, 240); for
		// example, a 200-wide logo gets x 300.
		logo.a(400-logo.getFrameWidth()/2, 240-logo.getFrameHeight()/2);
		b(logo);

		panel = new BoundarySprite(0, 0, activity.getServiceHelper().getCursorRegion60(), activity.getVertexBufferObjectManager());
		panel.c(0f, 0f, 0f, 0.2f);
		panel.a(275, 375);
		b((org.andengine.c.c_2) panel);
		
		shareButton = new ShareResultTouchListener(this, 0, 0, activity.getServiceHelper().getCursorRegion60(), activity.getVertexBufferObjectManager());
		// Takes the panel's values with 3 subtracted from b(), the same offset PurchaseButton uses
		// for its slider.
		shareButton.a(panel.a(), panel.b()-3);
		// Only the two buttons are passed to a() as well as b(); the decorative sprites only go
		// through b().
		a((org.andengine.c.c.d) shareButton);
		b((org.andengine.c.c_2) shareButton);

		shareLabel = new b_2(0, 0, textures[1], ""+activity.getString(R.string.BUTTON_SHARE), activity.getVertexBufferObjectManager());
		// Reads shareButton's values after it has received the panel's, then adds the -25 and +4
		// offsets.
		shareLabel.a(shareButton.a()+shareButton.k()/2-shareLabel.k()/2-25, shareButton.b()+shareButton.l()/2-shareLabel.l()/2+4);
		b((org.andengine.c.c_2) shareLabel);

		creditsPanel = new BoundarySprite(0, 0, activity.getServiceHelper().getCursorRegion59(), activity.getVertexBufferObjectManager());
		creditsPanel.c(0f, 0f, 0f, 0.2f);
		// Subtracts the panel's full k() from 757 and half its l() from 413.
		creditsPanel.a(757-creditsPanel.k(), 413-creditsPanel.l()/2);
		b((org.andengine.c.c_2) creditsPanel);

		// The 579 and 349 given to the constructor are replaced on the next line by the panel's
		// values.
		creditsButton = new AcceptButton(this, 579, 349, activity.getServiceHelper().getCursorRegion59(), activity.getVertexBufferObjectManager());
		creditsButton.a(creditsPanel.a(), creditsPanel.b()-3);
		a((org.andengine.c.c.d) creditsButton);
		b((org.andengine.c.c_2) creditsButton);

		planet = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion58(), activity.getVertexBufferObjectManager());
		planet.a_(355);
		planet.a(40, 25);
		b((org.andengine.c.c_2) planet);


		ship = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion57(), activity.getVertexBufferObjectManager());
		ship.a(50, 150);
		b((org.andengine.c.c_2) ship);

		star = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion56(), activity.getVertexBufferObjectManager());
		star.a(375, 70);
		b((org.andengine.c.c_2) star);
		
		comet = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion55(), activity.getVertexBufferObjectManager());
		comet.a(590, 370);
		b((org.andengine.c.c_2) comet);

		asteroid = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion53(), activity.getVertexBufferObjectManager());
		asteroid .a(210, 400);
		b((org.andengine.c.c_2) asteroid);

		// Unlike the other decorative sprites, hudBar gets no coordinates here; only updateHeight
		// places it.
		hudBar = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion52(), activity.getVertexBufferObjectManager());
		hudBar.a_(4);
		b((org.andengine.c.c_2) hudBar);
		
		badge = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion51(), activity.getVertexBufferObjectManager());
		badge.a(300, 15);
		b((org.andengine.c.c_2) badge);
		
		ground = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion49(), activity.getVertexBufferObjectManager());
		ground.a(0, 250);
		b((org.andengine.c.c_2) ground);
		
		rocket = new BoundarySprite(0, 1000, activity.getServiceHelper().getCursorRegion50(), activity.getVertexBufferObjectManager());
		rocket.a(68, 232);
		b((org.andengine.c.c_2) rocket);
		
		// Text and shadow share textures[2] and a_(6) but take different a() triples. The shadow
		// is attached first, and updateHeight places it 4 further along the second axis.
		scoreText = new b_2(0, 1000,textures[2], "                                                 ", activity.getVertexBufferObjectManager());
		scoreText.a(0.9882353f, 0.93333334f, 0.12941177f);
		scoreText.a_(6);
		scoreTextShadow = new b_2(0, 1000,textures[2], "                                                 ", activity.getVertexBufferObjectManager());
		scoreTextShadow.a(0.9843137f, 0.6901961f, 0.23137255f);
		scoreTextShadow.a_(6);
		b((org.andengine.c.c_2) scoreTextShadow);
		b((org.andengine.c.c_2) scoreText);
		
		
		// Overlay and loading text are created at (0, 1000) and attached last; showLoading and
		// hideLoading only change their coordinates.
		this.overlay = new org.andengine.c.b.b(0, 1000, 800, 480, activity.getVertexBufferObjectManager());
		this.overlay.c(0f, 0f, 0f, 0.7f);
		b((org.andengine.c.c_2) this.overlay);
		
		loadingText = new b_2(0, 1000,textures[0], activity.getString(R.string.LOADING_GAME), activity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) loadingText);
		
		// Gives the share panel, button and label the same (0, 1000) used for hidden items, after
		// they were laid out above.
		if(activity.isSharingDisabled()){
			panel.a(0, 1000);
			shareButton.a(0, 1000);
			shareLabel.a(0, 1000);
		}
	}
	/**
	 * showLoading runs on the calling thread, so the loading pair has its coordinates before
	 * ShareScoreTask is posted.
	 */
	final void shareResult(){
		showLoading();
		activity.runOnUiThread(new ShareScoreTask(this));
	}
	public void updateHeight(int height){
		
		// The string is height followed by the HUD_HEIGHT resource; both texts change before
		// layout so that layout reads scoreText's new k() and l().
		scoreText.a(height+activity.getString(R.string.HUD_HEIGHT));
		scoreTextShadow.a(height+activity.getString(R.string.HUD_HEIGHT));
		
		scoreText.a(400-scoreText.k()/2, 240-scoreText.l()/2);
		// The shadow and hudBar are placed from scoreText's values, so scoreText must be
		// positioned first.
		scoreTextShadow.a(scoreText.a(), scoreText.b()+4);
		
		// hudBar's second coordinate is scoreText's b() plus l(), minus half of hudBar's l(),
		// minus 5.
		hudBar.a(400-hudBar.k()/2, scoreText.b()+scoreText.l()-hudBar.l()/2-5);
	}
	public void setReady(boolean ready){
		this.ready = ready;
	}
	public void showLoading(){
		// Pairs with hideLoading, which puts both items back at (0, 1000).
		this.overlay.a(0, 0);
		loadingText.a(400-loadingText.k()/2, 240-loadingText.l()/2);
	}
	public void hideLoading(){
		this.overlay.a(0, 1000);
		loadingText.a(0, 1000);
	}
	public void startLoadTask(){
		new Thread(loadTask).start();
	}
	
	
}
