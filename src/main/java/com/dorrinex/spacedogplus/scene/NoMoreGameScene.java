/*
 * Builds an overlay of rectangles, sprites and text objects, most of them passed to panel.b, and
 * computes each position from elements placed before it. The four touch sprites (sliderKnob,
 * friendsButton, inboxButton and watchButton) also go to gamehud.a. FriendsButton, InboxButton and
 * SliderKnob read and move this scene's package-visible fields when touched, repeating the layout
 * formulas used here. Afterwards callers set the title with updateTitle, set the wait text and
 * timer bar with updateWaitTimer or hideTimer, and run the spinner with startAnimation until
 * setRunning(false).
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.LevelSprite;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class NoMoreGameScene extends a_2 {


	private org.andengine.c.b.b background;
	
	private org.andengine.c.b.b panel;
	
	private b_2 titleLabel;
	private b_2 waitLabel;
	
	private BoundarySprite titleBar;
	private BoundarySprite timerTrack;
	private BoundarySprite timerFill;
	private BoundarySprite inboxIcon;
	
	
	private org.andengine.c.b.b leftPanel;
	private org.andengine.c.b.b leftDivider;
	private org.andengine.c.b.b leftCorner;
	private org.andengine.c.b.b leftEdge;
	
	private BoundarySprite leftIcon;
	
	private b_2 fillUpLabel;
	
	private org.andengine.c.b.b rightPanel;
	private org.andengine.c.b.b rightDivider;
	private org.andengine.c.b.b rightCorner;
	private org.andengine.c.b.b rightEdge;
	
	private BoundarySprite rightIcon;
	
	private b_2 askFriendsLabel;
	

	/**
	 * Package-visible, like the button, slider and count fields below, because FriendsButton,
	 * InboxButton and SliderKnob read and move them when touched.
	 */
	BoundarySprite inboxBackground;
	
	BoundarySprite inboxButton;
	
	BoundarySprite sliderTrack;
	
	BoundarySprite sliderKnob;
	
	private b_2 get2LivesLabel;
	
	private BoundarySprite get2LivesIcon;
	

	BoundarySprite friendsBackground;
	
	BoundarySprite friendsButton;
	

	b_2 countLabel;
	
	BoundarySprite countIcon;
	
	b_2 equalsLabel;
	
	BoundarySprite totalIcon;
	
	
	/**
	 * Passed to the scene's own b rather than to panel; it holds only progressSpinner and is
	 * placed from titleBar's coordinates.
	 */
	private a_2 spinnerHolder;
	
	
	private Runnable animationTask;
	/**
	 * Written by setRunning on the caller's thread and read by AnimationTask on its own thread;
	 * volatile makes each write visible to that loop without locking.
	 */
	volatile boolean running = false;
	int frameIndex = 0;
	private String waitMessage;
	LevelSprite progressSpinner;
	GameHudScene sceneController;
	MainActivity activity;
	
	
	b_2 inboxLabel;
	
	
	BoundarySprite watchBackground;
	
	BoundarySprite watchButton;
	
	b_2 watchLabel;

	/**
	 * fontList needs at least four entries: index 1 serves the title and index 3 serves every
	 * other text object. Each element also gets its own fresh activity.eh() result.
	 */
	public NoMoreGameScene(final org.andengine.opengl.a.a_2[] fontList, final GameHudScene gamehud, final MainActivity activityList) {
		super();
		
		
		this.p(true);
		
		final float spriteFactor = 1.0f;
		
		this.activity = activityList;
		this.sceneController = gamehud;
		
		animationTask = new AnimationTask(this);
		
		org.andengine.opengl.d.e bufferobject = activity.eh();
		this.background = new org.andengine.c.b.b(0, 0, 800, 480, bufferobject);
		this.background.c(0.0f, 0.0f, 0.0f, 0.7f);
		
		this.b(this.background);
		
		bufferobject = activity.eh();
		this.panel = new org.andengine.c.b.b(50, 40, 700, 400, bufferobject);
		
		this.b(this.panel);
		
		
		org.andengine.opengl.c.c.b textureregion = activity.getServiceHelper().getSliderTextureRegion();
		bufferobject = activity.eh();
 		// Created at (0, 1000), as several sprites here are, then placed with half of its own k()
 		// and l() taken from (panel.k(), 0).
 		this.sliderTrack = new BoundarySprite(0, 1000, textureregion, bufferobject);
 		this.sliderTrack.c(0, 0, 0, 0.2f);
 		this.sliderTrack.a(this.panel.k()-this.sliderTrack.k()/2, -this.sliderTrack.l()/2);
 		this.panel.b(this.sliderTrack);
 		
 		
 		textureregion = activity.getServiceHelper().getSliderTextureRegion();
		bufferobject = activity.eh();
		this.sliderKnob = new SliderKnob(this, 0, 1000, textureregion, bufferobject);
		// Three less on the second coordinate than sliderTrack; SliderKnob's g() branch returns
		// the knob to this offset and its f() branch removes it.
		this.sliderKnob.a(this.sliderTrack.a(),this.sliderTrack.b()-3);
		// Passed to gamehud.a, as every touch sprite here is, as well as to panel.b.
		gamehud.a(this.sliderKnob);
		this.panel.b(this.sliderKnob);
		

		
		/**
		 * Texte de titre
		 */
		bufferobject = activity.eh();
		this.titleLabel = new b_2(0, 1000, fontList[1], "                                                   ", bufferobject);
		this.titleLabel.a(0.39215687f, 0.29803923f, 0.49803922f);
		this.titleLabel.a(activity.getString(R.string.NO_MORE_GAME_TITLE));
		// The panel.k()/2 - titleLabel.k()/2 midpoint formula; updateTitle reruns it after each
		// text change.
		this.titleLabel.a(this.panel.k()/2-this.titleLabel.k()/2, 5);
		this.panel.b(this.titleLabel);
		
		/**
		 * Texte d'attente
		 */
		float currentPos = this.titleLabel.b()+this.titleLabel.l()+10;
		// currentPos and off are scratch values reused for each next element's coordinates. Every
		// one is derived from elements placed earlier, so reordering these blocks changes the
		// layout.
		textureregion = activity.getServiceHelper().getTitleBarTextureRegion();
		bufferobject = activity.eh();
 		this.titleBar = new BoundarySprite(47, currentPos, textureregion, bufferobject);
 		this.panel.b(this.titleBar);
		
		
		this.spinnerHolder = new a_2();
		this.spinnerHolder.p(true);
		this.b(this.spinnerHolder);
		
		
		
		textureregion = activity.getServiceHelper().getSpinnerTextureRegion();
		this.progressSpinner = new LevelSprite(0, 0, textureregion, activity);
		this.spinnerHolder.b(this.progressSpinner);
		
		this.spinnerHolder.a(this.titleBar.a()+5, this.titleBar.b()+this.titleBar.l()+15);
		
		bufferobject = activity.eh();
		this.waitLabel = new b_2(0, 1000, fontList[3], "                                                                                    ", bufferobject);
		this.waitLabel.a(0.39215687f, 0.29803923f, 0.49803922f);
		// Initial spot only; updateWaitTimer moves waitLabel to 125 past spinnerHolder.b()
		// instead.
		this.waitLabel.a(10, this.progressSpinner.b()+this.progressSpinner.l()+13);
		this.panel.b(this.waitLabel);
		
		
		textureregion = activity.getServiceHelper().getTimerTrackTextureRegion();
		bufferobject = activity.eh();
 		this.timerTrack = new BoundarySprite(0, 1000, textureregion, bufferobject);
 		this.timerTrack.a(47, this.waitLabel.b()+this.waitLabel.l()+10);
 		this.panel.b(this.timerTrack);
 		
		textureregion = activity.getServiceHelper().getTimerFillTextureRegion();
		bufferobject = activity.eh();
 		this.timerFill = new BoundarySprite(0, 1000, textureregion, bufferobject);
 		// Shares timerTrack's coordinates here, while updateWaitTimer adds 2 to the second one.
 		this.timerFill.a(this.timerTrack.a(), this.timerTrack.b());
 		this.panel.b(this.timerFill);
 		
 		
 		/**
 		 * Encart attente
 		 */
 		bufferobject = activity.eh();
 		this.leftPanel = new org.andengine.c.b.b(0, 0, 400, 40, bufferobject);
 		this.leftPanel.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.leftPanel.a(this.panel.k()-this.leftPanel.k()-20, this.titleLabel.b()+this.titleLabel.l()+15);

 		this.panel.b(this.leftPanel);
 		
 		currentPos = this.leftPanel.a();
 		float off = this.leftPanel.b();
 		off += this.leftPanel.l();
 		
 		
 		
 		bufferobject = activity.eh();
 		this.leftDivider = new org.andengine.c.b.b(currentPos, off, 3, 80, bufferobject);
 		this.leftDivider.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.leftDivider);
 		
 		
 		currentPos = (this.leftPanel.a()+this.leftPanel.k()-this.leftDivider.k());
 		off = this.leftPanel.b();
 		off += this.leftPanel.l();
 		
 		
 		bufferobject = activity.eh();
 		this.leftCorner = new org.andengine.c.b.b(currentPos, off, this.leftDivider.k(), this.leftDivider.l(), bufferobject);
 		this.leftCorner.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.leftCorner);
 		
 		
 		currentPos = this.leftDivider.a();
 		currentPos += this.leftDivider.k();
 		off = this.leftDivider.b();
 		off += this.leftDivider.l();
 		off -= this.leftDivider.k();
 		
 		bufferobject = activity.eh();
 		// The edge's length leaves out both end pieces: if k() returns the 400 and 3 given at
 		// construction, it is 400 - 3 - 3 = 394. Its second coordinate, leftDivider's b() + l() -
 		// k(), lines it up with the far ends of the divider and corner.
 		this.leftEdge = new org.andengine.c.b.b(currentPos, off, this.leftPanel.k()-this.leftDivider.k()-this.leftCorner.k(), this.leftDivider.k(), bufferobject);
 		this.leftEdge.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.leftEdge);
 		
 		/**
 		 * Encart ask friends
 		 */
 		
 		currentPos = this.panel.k()-this.leftPanel.k()-20;
 		// Same first coordinate as leftPanel; the second is 10 past leftDivider's b() plus l(), so
 		// this box follows the left frame, whose sizes and arithmetic the right frame below
 		// repeats.
 		off =10+this.leftDivider.b()+this.leftDivider.l();
 	 		
 		
 		bufferobject = activity.eh();
 		this.rightPanel = new org.andengine.c.b.b(currentPos, off,this.leftPanel.k(), this.leftPanel.l(), bufferobject);
 		this.rightPanel.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.rightPanel);
 		
 		currentPos = this.rightPanel.a();
 		
 		off = this.rightPanel.b();
 		off += this.rightPanel.l();
 		
 		bufferobject = activity.eh();
 		this.rightDivider = new org.andengine.c.b.b(currentPos, off, this.leftDivider.k(), this.leftDivider.l(), bufferobject);
 		this.rightDivider.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.rightDivider);
 		
 		
 		
 		currentPos = this.rightPanel.a();
 		currentPos += this.rightPanel.k();
 		currentPos -= this.rightDivider.k();
 		off = this.rightPanel.b();
 		off += this.rightPanel.l();
 		
 		
 		bufferobject = activity.eh();
 		this.rightCorner = new org.andengine.c.b.b(currentPos, off, this.rightDivider.k(), this.rightDivider.l(), bufferobject);
 		this.rightCorner.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.rightCorner);
 		
 		
 		currentPos = this.rightDivider.a();
 		currentPos += this.rightDivider.k();
 		off = this.rightDivider.b();
 		off += this.rightDivider.l();
 		off -= this.rightDivider.k();
 		
 		bufferobject = activity.eh();
 		this.rightEdge = new org.andengine.c.b.b(currentPos, off, this.rightPanel.k()-this.rightDivider.k()-this.rightCorner.k(), this.rightDivider.k(), bufferobject);
 		this.rightEdge.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.rightEdge);
 		
 		
		String toDraw = activity.getString(R.string.NO_MORE_GAME_FILLUPLIVES);
		bufferobject = activity.eh();
		this.fillUpLabel = new b_2(0, 0, fontList[3], toDraw, bufferobject);
		// The midpoint formula on both axes places the text in leftPanel's middle; askFriendsLabel
		// below does the same with rightPanel.
		this.fillUpLabel.a(this.leftPanel.a()+this.leftPanel.k()/2-this.fillUpLabel.k()/2,this.leftPanel.b() + this.leftPanel.l()/2-this.fillUpLabel.l()/2);
		this.panel.b(this.fillUpLabel);
		
		toDraw = activity.getString(R.string.NO_MORE_GAME_ASKFRIENDS);
		bufferobject = activity.eh();
		this.askFriendsLabel = new b_2(0, 0, fontList[3], toDraw, bufferobject);
		this.askFriendsLabel.a(this.rightPanel.a()+this.rightPanel.k()/2-this.askFriendsLabel.k()/2,this.rightPanel.b() + this.rightPanel.l()/2-this.askFriendsLabel.l()/2);
		this.panel.b(this.askFriendsLabel);
		
		currentPos = this.leftPanel.a();
 		currentPos +=5;
 		
 		
 		off = this.leftPanel.b();
 		off +=this.leftPanel.l();
 		off -= 7;
 		
 		textureregion = activity.getServiceHelper().getLeftIconTextureRegion();
 		bufferobject = activity.eh();
 		this.leftIcon = new BoundarySprite(currentPos, off, textureregion, bufferobject);
 		this.panel.b(this.leftIcon);
 		
 		currentPos = this.rightPanel.a();
 		currentPos +=5;
 		
 	
 		off = this.rightPanel.b();
 		off +=this.rightPanel.l();
 		off -= 7;
 		
 		textureregion = activity.getServiceHelper().getRightIconTextureRegion();
 		bufferobject = activity.eh();
 		this.rightIcon = new BoundarySprite(currentPos, off, textureregion, bufferobject);
 		this.panel.b(this.rightIcon);
 		
 		
 		currentPos = this.leftPanel.a();
 		
 		
 		
 		off = this.rightDivider.b();
 		off +=this.rightDivider.l();
 		off += 7;
 		
 		toDraw = activity.getString(R.string.NO_MORE_GAME_GET2LIVES);
 		bufferobject = activity.eh();
 		// Starts at leftPanel's a() and 7 past the right frame's b() plus l(); the two-lives icon
 		// and inboxIcon are then placed from this label.
 		this.get2LivesLabel = new b_2(currentPos, off, fontList[3], toDraw, bufferobject);
 		this.get2LivesLabel.a(0.64705884f, 0.5882353f, 0.7372549f);
 		this.panel.b(this.get2LivesLabel);
 		
 		
 		currentPos = this.get2LivesLabel.a();
 		currentPos += this.get2LivesLabel.k();
 		currentPos += 15;
 		
 		off  = this.get2LivesLabel.b();
 		off -= 3;
 		
 		textureregion = activity.getServiceHelper().getTwoLivesIconTextureRegion();
 		bufferobject = activity.eh();
 		this.get2LivesIcon = new BoundarySprite(currentPos, off, textureregion, bufferobject);
 		this.panel.b(this.get2LivesIcon);
 		
 		
 		currentPos = this.get2LivesLabel.a();
 		off = this.get2LivesLabel.b();
 		off += this.get2LivesLabel.l();
 		off += 5;
 		
 		textureregion = activity.getServiceHelper().getInboxIconTextureRegion();
 		bufferobject = activity.eh();
 		this.inboxIcon = new BoundarySprite(currentPos, off, textureregion, bufferobject);
 		this.panel.b(this.inboxIcon);

 		 		
 		textureregion = activity.getServiceHelper().getButtonTextureRegion();
 		bufferobject = activity.eh();
 		this.friendsBackground = new BoundarySprite(0, 1000, textureregion, bufferobject);
 		this.friendsBackground.c(0, 0, 0, 0.2f);
 		this.friendsBackground.g(spriteFactor*1.2f);
 		// Example: with leftPanel.a() 280, leftPanel.k() 400 and leftIcon.k() 60, the first term
 		// is 280 + 460/2 = 510, from which half of friendsBackground.k() is taken. The second
 		// coordinate uses leftDivider's midpoint.
 		this.friendsBackground.a(this.leftPanel.a()+((this.leftPanel.k()+this.leftIcon.k())/2)-this.friendsBackground.k()/2,this.leftDivider.b()+this.leftDivider.l()/2-this.friendsBackground.l()/2);
 		this.panel.b(this.friendsBackground);
 		
 
		// The button takes the j() result of the same region its background uses directly, and
		// only the background gets c(0, 0, 0, 0.2f).
		textureregion = activity.getServiceHelper().getButtonTextureRegion().j();
 		bufferobject = activity.eh();
 		this.friendsButton = new FriendsButton(this, 0, 0, textureregion, bufferobject);
 		this.friendsButton.g(spriteFactor*1.2f);
 		// FriendsButton's g() branch restores this 3-less offset; inboxButton below uses the same
 		// one for InboxButton.
 		this.friendsButton.a(this.friendsBackground.a(),this.friendsBackground.b()-3);
 		gamehud.a(this.friendsButton);
 		this.panel.b(this.friendsButton);
 		
 		
 		 		
 		bufferobject = activity.eh();
 		// "5" and "= 7" are fixed strings. All four row items are built before any is placed,
 		// because countLabel's position needs every one of their k() values.
 		this.countLabel = new b_2(0, 0, fontList[3], "5", bufferobject);
 		
 	 
 		textureregion = activity.getServiceHelper().getCountIconTextureRegion();
 		bufferobject = activity.eh();
 		this.countIcon = new BoundarySprite(0,0, textureregion, bufferobject);
 		
 		
 		bufferobject = activity.eh();
 		this.equalsLabel = new b_2(0, 0, fontList[3], "= 7", bufferobject);
 		
 		
 		textureregion = activity.getServiceHelper().getTotalIconTextureRegion();
 		bufferobject = activity.eh();
 		this.totalIcon = new BoundarySprite(0,0, textureregion, bufferobject);
 		
 		
 		this.countLabel.a(this.friendsButton.a()+this.friendsButton.k()/2-(this.countLabel.k()+this.countIcon.k()+this.equalsLabel.k()+this.totalIcon.k()+9)/2, this.friendsButton.b()+this.friendsButton.l()/2-this.countLabel.l()/2+4);
 		this.panel.b(this.countLabel);
 		
 		
 		// Each item starts 3 past the previous one's a() plus k(), which is where the 9 in
 		// countLabel's formula comes from. All four share the +4 on the second coordinate, and
 		// FriendsButton repeats this in both branches.
 		this.countIcon.a(this.countLabel.a()+this.countLabel.k()+3, this.friendsButton.b()+this.friendsButton.l()/2-this.countIcon.l()/2+4);
 		this.panel.b(this.countIcon);
 		
 		this.equalsLabel.a(this.countIcon.a()+this.countIcon.k()+3, this.friendsButton.b()+this.friendsButton.l()/2-this.equalsLabel.l()/2+4);
 		this.panel.b(this.equalsLabel);
 		
 		
 		this.totalIcon.a(this.equalsLabel.a()+this.equalsLabel.k()+3, this.friendsButton.b()+this.friendsButton.l()/2-this.totalIcon.l()/2+4);
 		this.panel.b(this.totalIcon);
 		
 		
 		
 		
 		textureregion = activity.getServiceHelper().getButtonTextureRegion();
 		bufferobject = activity.eh();
 		this.inboxBackground = new BoundarySprite(0, 1000, textureregion, bufferobject);
 		this.inboxBackground.c(0, 0, 0, 0.2f);
 		this.inboxBackground.g(spriteFactor*1.2f);
 		// Same midpoint formula as friendsBackground, applied to rightPanel and rightDivider,
 		// again with leftIcon.k() in the first term.
 		this.inboxBackground.a(this.rightPanel.a()+((this.rightPanel.k()+this.leftIcon.k())/2)-this.inboxBackground.k()/2,this.rightDivider.b()+this.rightDivider.l()/2-this.inboxBackground.l()/2);
 		this.panel.b(this.inboxBackground);
 		
 
		textureregion = activity.getServiceHelper().getButtonTextureRegion().j();
 		bufferobject = activity.eh();
 		this.inboxButton = new InboxButton(this, 0, 0, textureregion, bufferobject);
 		this.inboxButton.g(spriteFactor*1.2f);
 		this.inboxButton.a(this.inboxBackground.a(),this.inboxBackground.b()-3);
 		gamehud.a(this.inboxButton);
 		this.panel.b(this.inboxButton);
 		
 		
 		toDraw = activity.getString(R.string.INBOX_BUTTON_ASK_LIVES);
 		bufferobject = activity.eh();
 		this.inboxLabel = new b_2(0, 0, fontList[3], toDraw, bufferobject);
 		// The +4 on the second coordinate matches the value InboxButton uses when it places the
 		// label again.
 		this.inboxLabel.a(this.inboxButton.a()+this.inboxButton.k()/2-this.inboxLabel.k()/2,this.inboxButton.b() + this.inboxButton.l()/2-this.inboxLabel.l()/2+4);
 		
 		this.panel.b(this.inboxLabel);
 		
 		
 		textureregion = activity.getServiceHelper().getButtonTextureRegion();
 		bufferobject = activity.eh();
 		this.watchBackground = new BoundarySprite(0, 1000, textureregion, bufferobject);
 		this.watchBackground.c(0, 0, 0, 0.2f);
 		this.watchBackground.g(spriteFactor*1.2f);
 		// Called with 1.5 times the current k() after g(1.2f), the same two steps that watchButton
 		// gets below.
 		this.watchBackground.k(this.watchBackground.k()*1.5f);
 		this.watchBackground.a(this.inboxIcon.a()+this.inboxIcon.k()+35,this.inboxIcon.b()+7);
 		this.panel.b(this.watchBackground);
 		
 
		textureregion = activity.getServiceHelper().getButtonTextureRegion().j();
 		bufferobject = activity.eh();
 		// ConfirmButton receives this scene like the other button classes, and the button sits 3
 		// less on the second coordinate than watchBackground.
 		this.watchButton = new ConfirmButton(this, 0, 0, textureregion, bufferobject);
 		this.watchButton.g(spriteFactor*1.2f);
 		this.watchButton.k(this.watchButton.k()*1.5f);
 		this.watchButton.a(this.watchBackground.a(),this.watchBackground.b()-3);
 		gamehud.a(this.watchButton);
 		this.panel.b(this.watchButton);
 		
 		
 		toDraw = activity.getString(R.string.NO_MORE_GAME_WATCHVIDEO);
 		bufferobject = activity.eh();
 		this.watchLabel = new b_2(0, 0, fontList[3], toDraw, bufferobject);
 		this.watchLabel.a(this.watchButton.a()+this.watchButton.k()/2-this.watchLabel.k()/2,this.watchButton.b() + this.watchButton.l()/2-this.watchLabel.l()/2+4);
 		
 		
 		this.panel.b(this.watchLabel);
 		
		
	}

	
	/**
	 * Called from InboxButton's g() branch. When isOnline() is true, the activity shows
	 * achievements from getFriendEntries(). Otherwise NetworkUtils decides: any type other than
	 * TYPE_NOT_CONNECTED leads to onFacebookLogin(0, "FRIEND_BALLOONS_ITEM"), and
	 * TYPE_NOT_CONNECTED leads to showNoConnectionDialog().
	 */
	final void askForLives() {
		
		if(this.activity.isOnline()) {
			
			this.activity.showAchievements(this.activity.getFriendEntries());
			
		}
		else {
			NetworkType network = NetworkUtils.getNetworkType(this.activity);
			
			
			// When isOnline() is false but a network type is still reported, the login path runs
			// instead of the dialog.
			if(network!=NetworkType.TYPE_NOT_CONNECTED) {
				
				this.activity.onFacebookLogin(0,"FRIEND_BALLOONS_ITEM");
			}
			else {
				this.activity.showNoConnectionDialog();
			}
			
		}
		
	}
	
	/**
	 * Picks NO_MORE_GAME_OHNO only when lives is exactly 0; any other value, negative included,
	 * restores NO_MORE_GAME_TITLE. The midpoint formula then reruns, since it reads titleLabel.k()
	 * after the text change.
	 */
	public void updateTitle(int lives) {
		
		
		if(lives==0)this.titleLabel.a(activity.getString(R.string.NO_MORE_GAME_OHNO));
		else this.titleLabel.a(activity.getString(R.string.NO_MORE_GAME_TITLE));
		
		this.titleLabel.a(this.panel.k()/2-this.titleLabel.k()/2, 5);
		
		
	}

	/**
	 * Puts only whole minutes into the text: every "%d" in NO_MORE_GAME_WAIT becomes (int)minutes,
	 * so 2.9 shows as 2, and seconds feed only the bar. waitLabel, timerTrack and timerFill are
	 * then placed again, each from the one before, which also undoes hideTimer's (0, 1000).
	 */
	public void updateWaitTimer(float minutes, float seconds) {
		
		
		this.waitMessage = activity.getString(R.string.NO_MORE_GAME_WAIT);
		
		this.waitMessage = this.waitMessage.replace("%d", ""+(int)minutes);
		
		this.waitLabel.a(this.waitMessage);
		this.waitLabel.a(10, this.spinnerHolder.b()+125);
		
		
		// fill width of 162 for a full 5 minute wait
		int percent = (int)((minutes*60+seconds)/(60*5)*162);
		
		// Example: 2 minutes 30 seconds gives 150/300*162 = 81 and 5 minutes gives 162; longer
		// waits exceed 162, and the cast truncates toward zero. The same int goes to
		// timerFill.p().a and timerFill.k.
		this.timerFill.p().a(percent);
		this.timerFill.k(percent);
		
		
		
		this.timerTrack.a(47, this.waitLabel.b()+this.waitLabel.l()+10);
		// Adds 2 on the second coordinate here; the constructor placed the fill without it.
		this.timerFill.a(this.timerTrack.a(), this.timerTrack.b()+2);
		
	}
	
	public void setRunning(boolean running) {
		// When false, AnimationTask's loop ends after its current 70 ms sleep. AnimationTask sets
		// the flag true itself when it starts, so a later startAnimation runs again without
		// calling this.
		this.running = running;
	}
	
	public void hideTimer() {
		
		// The same (0, 1000) spot these three were created at; updateWaitTimer places them again.
		this.waitLabel.a(0, 1000);
		this.timerFill.a(0, 1000);
		this.timerTrack.a(0, 1000);
		
		
		
	}


	public void startAnimation() {
		// Each call starts a new Thread on the same AnimationTask, which runs until running is
		// false.
		new Thread(this.animationTask).start();
	}
	
	
	
	
}
