/*
 * Builds and lays out the in-game HUD overlay: score and time readouts, coin, credits, shop,
 * level, menu, pause, help and sound controls, lives and weapon icon rows, a three-row ranking
 * layer, a tip bubble and a NoMoreGameScene child. The constructor creates every element once and
 * adds it as a child, and also passes each touch-listener sprite to a(...). The other methods
 * re-place elements, swap texture frames, change text or forward button presses to MainActivity.
 * They give the pair (0, 1000) to any element the current layout does not use. Positions are
 * chained: a listener follows its backing panel and text follows its bar, so a moved panel must
 * have its dependants re-placed after it, in the same order. onTutorialStep, resetHud, updateLives
 * and refresh rebuild placement from activity queries such as the music flag, game-over flag,
 * version checks, rank count and selected tab.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.AtlasEntry;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.text.wrap.WrappedText;

import java.util.ArrayList;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

/**
 * <p>
 * Heads Up Display shown as an overlay over the game scene.
 * </p>
 */

public class GameHudScene extends org.andengine.b.a.a.a {

	/* Constants */

	int maxLives = 10;

	/* Members Variables */
	volatile Boolean shopOpen = false;
	/**
	 * Of these boxed flags only tipPending is written in this class, set to false by refresh()
	 * together with shopOpen.
	 */
	Boolean creditsOpen = false;
	Boolean levelOpen = false;
	Boolean tipPending = false;
	Boolean blinkState = false;
	
	boolean fadingIn = false;
	boolean fadingOut = false;
	boolean bonusActive = false;
	boolean weaponReady = false;
	boolean teamsShown = false;
	/**
	 * Set once startAnimation() has launched animationTask on a new thread, so this scene starts
	 * that thread at most once.
	 */
	private boolean animationStarted = false;
	boolean livesPanelShown = false;
	/**
	 * Set the first time updateRankings() starts pollTask; later qualifying calls pass (-420, 0)
	 * to rankingLayer instead of starting another thread.
	 */
	private boolean pollingStarted = false;
	boolean rankingShown = false;
	
	/**
	 * Each task is built from a field initialiser, before the constructor body runs, so every HUD
	 * element field is still null at that moment.
	 */
	private Runnable animationTask = new BirdFlightRunnable(this);
	
	Runnable shopTask = new PanelSlideInRunnable(this);
	
	Runnable creditsTask = new PanelSlideOutRunnable(this);
	
	/**
	 * Started on its own thread from updateRankings() only; animationTask is the only other task
	 * this class starts.
	 */
	private Runnable pollTask = new ScrollInRunnable(this);
	
	Runnable levelTask = new ScrollAndStartRunnable(this);
	
	Runnable livesTask = new TimerWatchRunnable(this);
	
	Runnable resetTask = new ScrollBackRunnable(this);

	/**
	 * Source of every texture region, frame, string and game-state query used here; it must be
	 * non-null from the constructor on.
	 */
	MainActivity activity;
	/**
	 * Boxed, and unboxed by the if in startAnimation(), so it must not be null when that method
	 * runs.
	 */
	Boolean tutorialMode;
	/**
	 * Iterated by setHudVisible(); the constructor creates it before its first setHudVisible call,
	 * which would otherwise hit a null list.
	 */
	private ArrayList<BoundarySprite> sprites;
	/**
	 * Receives the texts queued by showMessage() and showDialog().
	 */
	private MessageTicker messageBox;

	// HUD panel elements
	BoundarySprite coinsPanel;
	/**
	 * Each listener field is built on the same region as the plain panel beside it and is placed
	 * at that panel's a() and its b() minus 3.
	 */
	BoundarySprite coinsBar;
	BoundarySprite scorePanel;
	BoundarySprite scoreBar;
	/**
	 * Shows the number passed to setLevel(); setScore() writes timeText instead.
	 */
	b_2 scoreText;
	BoundarySprite timePanel;
	BoundarySprite timeBar;
	b_2 timeText;

	BoundarySprite creditsBanner;
	BoundarySprite creditsLabel;
	/**
	 * Both texts hold the same CREDITS_FREE string with identical WrappedText arguments, so their
	 * getFirstLineWidth() values match and updateCreditsBar() centres them alike, 4 apart
	 * vertically.
	 */
	WrappedText creditsFreeText;
	WrappedText creditsFreeShadow;
	
	BoundarySprite shopBanner;
	BoundarySprite shopButton;
	
	BoundarySprite levelBanner;
	BoundarySprite levelButton;

	BoundarySprite menuPanel;
	BoundarySprite menuButton;
	BoundarySprite pausePanel;
	BoundarySprite pauseButton;
	BoundarySprite helpPanel;
	BoundarySprite helpButton;
	BoundarySprite soundPanel;
	BoundarySprite soundButton;
	/**
	 * Built from HELP_FTU_SHOOT; setTutorialMode(), resetHud() and most tutorial steps give it (0,
	 * 1000).
	 */
	private b_2 helpText;
	

	BoundarySprite tutorialHint;

	// Corner panels
	private BoundarySprite livesPanel;
	/**
	 * Five icons; weaponIcons has the same length, which onTutorialStep() relies on when one loop
	 * bounded by livesIcons.length indexes both arrays.
	 */
	private BoundarySprite[] livesIcons;

	/**
	 * Given a real position only by updateLives(), and only under its game-over, tab and partner
	 * checks.
	 */
	BoundarySprite weaponPanel;
	BoundarySprite weaponButton;
	BoundarySprite[] weaponIcons;

	private b_2 levelLabel;	
	private b_2 levelValue;
	private b_2 livesBonusText;
	
	
	// Ranking panels
	  a_2 rankingLayer;
	 /**
	  * Three rows, each with a name sprite, three star sprites that are children of that name
	  * sprite, and a score text, all held by rankingLayer.
	  */
	 org.andengine.c.b.b[] rankingRows;
	private BoundarySprite[] rankingNames;
	/**
	 * Indexed [row][star]; the stars are children of rankingNames[row], not of rankingLayer.
	 */
	private BoundarySprite[][] rankingStars;
	private WrappedText[] rankingScores;
	BoundarySprite rankingHeader;
	BoundarySprite rankingButton;
	
	LeftPanelScene leftPanelScene;
	private RightPanelScene rightPanelScene;
	private SlidingPanelScene slidingPanelScene;
	
	// Interactive help box
	 org.andengine.c.b.b tipBox;
	BoundarySprite tipCloseButton;
	WrappedText tipText;
	
	BoundarySprite rateButton;
	BoundarySprite rateStar;
	
	/**
	 * Added as a child at (0, 1000); hideShop() passes it (0, 0) and showShop() passes (0, 1000)
	 * back.
	 */
	NoMoreGameScene noMoreGameScene;


	/**
	 * Constructor
	 * 
	 * @param theFonts
	 *            - the fonts used by the HUD texts
	 * @param activity
	 *            - reference to parent Activity
	 * @param tutorialMode
	 *            - indicates if game is in tutorial state
	 */
	public GameHudScene(final org.andengine.opengl.a.a_2[] theFonts,
			final MainActivity activity, final Boolean tutorialMode) {
		/* Assigning parameters to private fields */

		this.activity = activity;

		this.tutorialMode = tutorialMode;

		/* HUD */
		sprites = new ArrayList<BoundarySprite>();
		
		// Hide this Layer by default
		setHudVisible(false);

		p(true);

		// message ticker
		this.messageBox = new MessageTicker(0, 1000, theFonts, activity);
		// The ticker is the first child added, ahead of every panel and button.
		this.b(this.messageBox);
		

		// coin current bar
		coinsPanel = new BoundarySprite(0, 0, activity.getServiceHelper()
				.getCoinsRegion(), activity.getVertexBufferObjectManager());
		coinsPanel.c(0f, 0f, 0f, .2f);
		// x is 802 - 45 minus the panel's k(); with k() of 120 the call receives (637, 13).
		coinsPanel.a(802 - 45 - coinsPanel.k(), 13);
		this.b((org.andengine.c.c_2) coinsPanel);
		
		coinsBar = new OptionButtonTouchListener(this, 0, 1000, activity
				.getServiceHelper().getCoinsRegion(), activity.getVertexBufferObjectManager());
		// The listener follows the panel; any later move of coinsPanel must be followed by this
		// call again, as resetHud() and onTutorialStep() do.
		coinsBar.a(coinsPanel.a(), coinsPanel.b() - 3f);
		// Listener sprites go to both a(...) with the c.c.d cast and b(...); plain panels only to
		// b(...).
		this.a((org.andengine.c.c.d) coinsBar);
		this.b((org.andengine.c.c_2) coinsBar);

		// scoring set 1
		scorePanel = new BoundarySprite(0, 0, activity.getServiceHelper().getScoreRegion(),
				activity.getVertexBufferObjectManager());
		
		scorePanel.c(0f, 0f, 0f, .2f);
		// scorePanel anchors a column: scoreBar, scoreText, timePanel, timeBar and timeText are
		// each derived from the element placed before them, in this order.
		scorePanel.a(510, 9);
		this.b((org.andengine.c.c_2) scorePanel);
		
		scoreBar = new PauseButtonTouchListener(this, 510, 3, activity.getServiceHelper().getScoreRegion(),
				activity.getVertexBufferObjectManager());
		scoreBar.a(scorePanel.a(), scorePanel.b() - 3f);
		this.a((org.andengine.c.c.d) scoreBar);
		this.b((org.andengine.c.c_2) scoreBar);

		// The text starts as spaces; setLevel() replaces it with a number.
		scoreText = new b_2(0, 0, theFonts[3], "                  ", activity.getVertexBufferObjectManager());
		scoreText.a(0.85882354F, 0.019607844F, 0.03137255F);
		// x is bar a() + k() - 39 - text k() - 4; with bar a() 510, k() 200 and text k() 50 that
		// is 617. y is bar b() + l()/2 - text l()/2 + 2.
		scoreText.a(scoreBar.a() + scoreBar.k() - 39 - scoreText.k() - 4,
				scoreBar.b() + scoreBar.l() / 2 - scoreText.l() / 2
						+ 2);
		this.b((org.andengine.c.c_2) scoreText);

		// scoring set 2
		timePanel = new BoundarySprite(0, 0, activity.getServiceHelper()
				.getTimeRegion(), activity.getVertexBufferObjectManager());
		timePanel.c(0f, 0f, 0f, .2f);
		// x is scoreBar a() + k() minus timePanel's own k(); with scoreBar at 510, k() 200 and
		// timePanel k() 150 that is 560, and y is 3 past scoreBar b() + l().
		timePanel.a(scoreBar.a() + scoreBar.k() - timePanel.k(),
				scoreBar.b() + scoreBar.l() + 3);
		this.b((org.andengine.c.c_2) timePanel);
		
		timeBar = new ActionButtonTouchListener(this, 0, 1000, activity
				.getServiceHelper().getTimeRegion(), activity.getVertexBufferObjectManager());
		timeBar.a(timePanel.a(), timePanel.b() - 3f);
		this.a((org.andengine.c.c.d) timeBar);
		this.b((org.andengine.c.c_2) timeBar);
		
		timeText = new b_2(0, 0, theFonts[3], "                  ", activity.getVertexBufferObjectManager());
		timeText.a(0.3882353F, 0.23529412F, 0.48235294F);
		timeText.a(timeBar.a() + timeBar.k() - 39 - timeText.k() - 4,
				timeBar.b() + timeBar.l() / 2 - timeText.l() / 2
						+ 2);
		this.b((org.andengine.c.c_2) timeText);

		// credits label
		creditsBanner = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getCreditsRegion(), activity.getVertexBufferObjectManager());
		creditsBanner.c(0f, 0f, 0f, .2f);
        this.b((org.andengine.c.c_2) creditsBanner);
		
		creditsLabel = new ConnectButtonTouchListener(this, 0, 1000, activity
				.getServiceHelper().getCreditsRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) creditsLabel);
		this.b((org.andengine.c.c_2) creditsLabel);	

		// 9 and true are WrappedText arguments; the shadow copy below uses the same ones so the
		// two texts lay out identically.
		creditsFreeText = new WrappedText(0, 1000, 9, true, theFonts[3], activity.getString(R.string.CREDITS_FREE), activity);
		creditsFreeText.a(0f, 0f, 0f);
		creditsFreeText.b(0.4f);
		this.b(creditsFreeText);
		
		creditsFreeShadow = new WrappedText(0, 1000, 9, true, theFonts[3], activity.getString(R.string.CREDITS_FREE), activity);
		creditsFreeShadow.a(1f, 1f, 1f);
		this.b(creditsFreeShadow);
		
		// The banner is built at (0, 0), while its button starts at (0, 1000) until
		// updateCredits() places it from the banner.
		shopBanner = new BoundarySprite(0, 0,
				activity.getServiceHelper().getShopRegion(), activity.getVertexBufferObjectManager());
		shopBanner.c(0f, 0f, 0f, .2f);
		this.b((org.andengine.c.c_2) shopBanner);		
				
		shopButton = new SettingsButtonTouchListener(this, 0, 1000, activity
				.getServiceHelper().getShopRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) shopButton);
		this.b((org.andengine.c.c_2) shopButton);

		levelBanner = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getLevelRegion(), activity.getVertexBufferObjectManager());
		levelBanner.c(0f, 0f, 0f, .2f);
		this.b((org.andengine.c.c_2) levelBanner);		
				
		levelButton = new ShopButtonTouchListener(this, 0, 1000, activity
				.getServiceHelper().getLevelRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) levelButton);
		this.b((org.andengine.c.c_2) levelButton);		

		// Pause board panel
		menuPanel = new BoundarySprite(0, 0, activity.getServiceHelper().getMenuRegion(),
				activity.getVertexBufferObjectManager());
		menuPanel.c(0f, 0f, 0f, .2f);
		// menuButton's a() anchors the row: pause, help and sound panels each take the previous
		// button's a() minus 9 minus their own k().
		menuPanel.a(802 - 45 - menuPanel.k(), 406);
		menuPanel.h(76, 63);
		this.b((org.andengine.c.c_2) menuPanel);
		
		menuButton = new StartGameTouchListener(this, 0, 1000, activity.getServiceHelper().getMenuRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) menuButton);
		this.b((org.andengine.c.c_2) menuButton);
		menuButton.a(menuPanel.a(), menuPanel.b() - 3f);
		menuButton.h(76, 63);
		
		pausePanel = new BoundarySprite(0, 0, activity.getServiceHelper().getPauseRegion(),
				activity.getVertexBufferObjectManager());
		pausePanel.c(0f, 0f, 0f, .2f);
		// The partner version gets y 402 instead of 408 here; every later re-placement of
		// pausePanel in onTutorialStep() and resetHud() uses 408.
		if (! activity.isPartnerVersion())
			pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
		else
			pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 402);
		this.b((org.andengine.c.c_2) pausePanel);
		
		pauseButton = new RestartTouchListener(this, 0, 1000, activity.getServiceHelper().getPauseRegion(), activity.getVertexBufferObjectManager());
		pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
		this.a((org.andengine.c.c.d) pauseButton);
		this.b((org.andengine.c.c_2) pauseButton);
		
		helpPanel = new BoundarySprite(0, 0, activity.getServiceHelper().getHelpRegion(),
				activity.getVertexBufferObjectManager());
		helpPanel.c(0f, 0f, 0f, .2f);
		helpPanel.a(pauseButton.a() - 9 - helpPanel.k(), 406);
		this.b((org.andengine.c.c_2) helpPanel);
		
		helpButton = new ContinueTouchListener(this, 0, 1000, activity.getServiceHelper().getHelpRegion(), activity.getVertexBufferObjectManager());
		helpButton.a(helpPanel.a(), helpPanel.b() - 3f);
		this.a((org.andengine.c.c.d) helpButton);
		this.b((org.andengine.c.c_2) helpButton);
		
		// The panel gets an x computed from pauseButton, the same formula helpPanel uses, while
		// soundButton stays at (0, 1000) until resetHud() or the music-off branch of
		// onTutorialStep() places both from helpPanel.
		soundPanel = new BoundarySprite(0, 1000, activity.getServiceHelper().getSoundRegion(), activity.getVertexBufferObjectManager());
		soundPanel.c(0f, 0f, 0f, .2f);
		soundPanel.a(pauseButton.a() - 9 - soundPanel.k(), 403);
		this.b((org.andengine.c.c_2) soundPanel);
		
		soundButton = new ItemButtonTouchListener(this, 0, 1000, activity.getServiceHelper().getSoundRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) soundButton);
		this.b((org.andengine.c.c_2) soundButton);

		// Centred on x 400 by subtracting half its k(), at y 265.
		helpText = new b_2(0, 0, theFonts[4], activity.getString(R.string.HELP_FTU_SHOOT), activity.getVertexBufferObjectManager());
		helpText.a(400 - helpText.k() / 2,  265);
		this.b((org.andengine.c.c_2) helpText);
		
		tutorialHint = new BoundarySprite(222, 383, activity
				.getServiceHelper().getTutorialHintRegion(), activity.getVertexBufferObjectManager());
		tutorialHint.b(0);
		this.b((org.andengine.c.c_2) tutorialHint);
		
		// Called while the shop, level, lives, weapon and ranking fields are still null; it needs
		// only tutorialMode, assigned above.
		startAnimation();

		// recover shop button proper graphics
		if (this.getActivity().isCreditsAvailable())
			shopButton.p().a(activity.getTimerHelper().getShopActiveFrame()
					.getFrameX(),
					activity.getTimerHelper().getShopActiveFrame().getFrameY());
		else
			shopButton.p().a(activity.getTimerHelper().getShopIdleFrame()
					.getFrameX(),
					activity.getTimerHelper().getShopIdleFrame().getFrameY());

		// Makes the same active-or-idle frame choice as updateCredits(isCreditsAvailable()), but
		// leaves the button where it is.
		shopButton.s().c(shopButton);			
		
		// recover level button proper graphics

		if (this.getActivity().isBonusAvailable())
			levelButton
					.p().a(activity.getTimerHelper().getLevelActiveFrame().getFrameX(),
							activity.getTimerHelper().getLevelActiveFrame().getFrameY());
		else
			levelButton
					.p().a(activity.getTimerHelper().getLevelIdleFrame().getFrameX(),
							activity.getTimerHelper().getLevelIdleFrame().getFrameY());

		// Makes the same frame choice as updateBonus(isBonusAvailable()), without moving the
		// button.
		levelButton.s().c(levelButton);				
		
		this.livesPanel = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getLivesPanelRegion(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) this.livesPanel);

		// Five icons from one region via j(), each starting at (0, 1000); updateLives() sets their
		// frames, sizes and positions.
		this.livesIcons = new BoundarySprite[5];
		for (int lCnt = 0; lCnt < livesIcons.length; lCnt++) {
			livesIcons[lCnt] = new BoundarySprite(0, 1000, activity
					.getServiceHelper().getLifeIconRegion().j(), activity
					.getVertexBufferObjectManager());
			this.b((org.andengine.c.c_2) livesIcons[lCnt]);
		}

		this.levelLabel = new b_2(0, 1000, theFonts[5], "LEVEL", activity.getVertexBufferObjectManager());
		this.levelLabel.a(0.85882354F, 0.015686275F, 0.03529412F);
		this.b((org.andengine.c.c_2) this.levelLabel);
		
		this.levelValue = new b_2(0, 1000, theFonts[1], "        ", activity.getVertexBufferObjectManager());
		this.levelValue.a(0.85882354F, 0.015686275F, 0.03529412F);
		this.b((org.andengine.c.c_2) this.levelValue);
		
		
		// weapon controls sequence
		
		this.weaponPanel = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getWeaponPanelRegion(), activity.getVertexBufferObjectManager());
		this.weaponPanel.c(0f, 0f, 0f, .2f);
		this.b((org.andengine.c.c_2) this.weaponPanel);
		
		this.weaponButton = new MenuStripTouchListener(this, 0, 1000, activity.getServiceHelper().getWeaponPanelRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) weaponButton);
		this.b((org.andengine.c.c_2) weaponButton);
		
		this.weaponIcons = new BoundarySprite[5];
		for (int lCnt = 0; lCnt < weaponIcons.length; lCnt++) {
			weaponIcons[lCnt] = new BoundarySprite(0, 1000, activity
					.getServiceHelper().getWeaponIconRegion().j(), activity
					.getVertexBufferObjectManager());
			this.b((org.andengine.c.c_2) weaponIcons[lCnt]);
		}

		this.livesBonusText = new b_2(0, 1000, theFonts[3],"                                                 ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) this.livesBonusText);

		// Starts at (-494, 0); updateRankings() later passes (-420, 0) once pollTask has already
		// been started.
		rankingLayer = new a_2();
		rankingLayer.p(true);
		rankingLayer.a(-494,0);
		this.b(rankingLayer);
		
		int rows = 3;
		this.rankingRows = new  org.andengine.c.b.b[rows];
		this.rankingNames = new BoundarySprite[rows];
		this.rankingStars = new BoundarySprite[rows][3];
		this.rankingScores = new WrappedText[rows];
		for (int rCnt = 0; rCnt < rows; rCnt++){
			// Row rCnt is at y 10 + 80 * rCnt with 420 and 80 as its size arguments, giving rows
			// at 10, 90 and 170; with three rows only index 1 gets the second colour.
			this.rankingRows[rCnt]  = new   org.andengine.c.b.b(0, 10 + rCnt*80, 420, 80, activity.getVertexBufferObjectManager());
			if (rCnt % 2 != 0){
				this.rankingRows[rCnt].a(0.8392157F, 0.8352941F, 0.8862745F);
			}
			this.rankingLayer.b(this.rankingRows[rCnt]);
			
			
			this.rankingNames[rCnt]  = new BoundarySprite(0, 1000,  activity
					.getServiceHelper().getRankingIconRegion().j(), activity
					.getVertexBufferObjectManager());
			// The name sprite sits 5 past the row's a() and is centred on the row: row b() + l()/2
			// minus half the name's l().
			this.rankingNames[rCnt].a(this.rankingRows[rCnt].a() + 5, this.rankingRows[rCnt].b() + this.rankingRows[rCnt].l()/2 - this.rankingNames[rCnt].l() /2);
			this.rankingLayer.b(this.rankingNames[rCnt]);
			
			for (int cCnt = 0; cCnt < 3; cCnt++){
				this.rankingStars[rCnt][cCnt] = new BoundarySprite(0, 0,  activity
						.getServiceHelper().getStarRegion().j(), activity
						.getVertexBufferObjectManager());
				// Every star starts on frame 1 of getStarFrames().
				this.rankingStars[rCnt][cCnt].p().a(activity.getTimerHelper().getStarFrames()[1].getFrameX(),
						activity.getTimerHelper().getStarFrames()[1].getFrameY());	
				this.rankingStars[rCnt][cCnt].h(this.rankingStars[rCnt][cCnt].k() / 2, this.rankingStars[rCnt][cCnt].l() / 2);
				this.rankingStars[rCnt][cCnt].s().c(this.rankingStars[rCnt][cCnt]);				
				// Because the stars are children of the name sprite, updateRankings() places them
				// from the name's k() and l() alone.
				this.rankingNames[rCnt].b(this.rankingStars[rCnt][cCnt]);
			}
			
			// 35 and false are the WrappedText arguments for score lines; the spaces are replaced
			// by updateRankings().
			this.rankingScores[rCnt]  = new WrappedText(0, 1000, 35, false, theFonts[4],"                                                                            ",  activity);
			this.rankingScores[rCnt].a(0.3372549F, 0.23529412F, 0.45882353F);
			// The score goes 10 past the name sprite's a() + k(), centred on the row with
			// getTotalHeight().
			this.rankingScores[rCnt].a(this.rankingNames[rCnt].a()+this.rankingNames[rCnt].k() + 10, this.rankingRows[rCnt].b() + this.rankingRows[rCnt].l()/2 - this.rankingScores[rCnt].getTotalHeight() /2);
			this.rankingLayer.b(this.rankingScores[rCnt]);
			}
		
		this.rankingHeader = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getRankingButtonRegion(), activity.getVertexBufferObjectManager());
		this.rankingHeader.c(0f, 0f, 0f, .2f);		
		this.rankingHeader.a(this.rankingRows[0].a() + this.rankingRows[0].k(), this.rankingRows[0].b() + 3);
		// The header and its button are children of rankingLayer, so they move with every position
		// given to the layer.
		this.rankingLayer.b(this.rankingHeader);
		
		this.rankingButton = new LevelSelectTouchListener(this, 0, 1000, activity
				.getServiceHelper().getRankingButtonRegion(), activity.getVertexBufferObjectManager());
		this.rankingButton.a(this.rankingHeader.a(), this.rankingHeader.b() - 3);
		this.a((org.andengine.c.c.d) this.rankingButton);
		this.rankingLayer.b(this.rankingButton);
		
		// Partner builds give (0, 1000) to the score, time, help and sound elements;
		// onTutorialStep() and resetHud() end with the same block, because their restore steps
		// place these elements again.
		if (activity.isPartnerVersion()){
			
			scorePanel.a(0,1000);
			scoreBar.a(0,1000);
			scoreText.a(0,1000);
			
			timePanel.a(0,1000);
			timeBar.a(0,1000);
			timeText.a(0,1000);
			
			helpPanel.a(0,1000);
			soundPanel.a(0,1000);
			soundButton.a(0,1000);
			helpButton.a(0,1000);
			
		}
		
		// The three panel scenes keep the position their own constructors give; onTutorialStep()
		// and resetHud() pass each (0, 1000).
		leftPanelScene = new LeftPanelScene(activity);
		this.b(leftPanelScene);
		
		rightPanelScene = new RightPanelScene(activity);
		this.b(rightPanelScene);
		
		slidingPanelScene = new SlidingPanelScene(activity);
		this.b(slidingPanelScene);
		
		// Instantiate the tip bubble
		this.tipBox =  new  org.andengine.c.b.b(0,1000, 395, 177, activity.getVertexBufferObjectManager());
		this.tipBox.a(1f, 1f, 1f);
		this.b((org.andengine.c.c_2) this.tipBox);
		
		this.tipCloseButton = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTipCloseRegion(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) this.tipCloseButton);

		// Starts as spaces; each tutorial step replaces it through setText() before centring it in
		// tipBox.
		this.tipText = new WrappedText(0, 1000, 30, true, theFonts[4],"                                                                                                                                                                           ",  activity);
		this.tipText.a(0f, 0f, 0f);
		this.b(this.tipText);

		this.rateButton = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getRateRegion(), activity.getVertexBufferObjectManager());
		this.rateButton.c(0f, 0f, 0f, .2f);
		this.b((org.andengine.c.c_2) this.rateButton);
		
		this.rateStar = new QuitButtonTouchListener(this, 0, 1000, activity
				.getServiceHelper().getRateRegion(), activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) this.rateStar);
		this.b((org.andengine.c.c_2) this.rateStar);
		

		// NoMoreGameScene receives this scene, so it shares the HUD's activity and fonts.
		noMoreGameScene = new NoMoreGameScene(theFonts, this, activity);
		noMoreGameScene.a(0, 1000);
		this.b(noMoreGameScene);
	}
	
	/**
	 * Updates Scene graphic elements based on current Tutorial state
	 * 
	 * @param mode
	 * 		 - the tutorial step
	 */
	public void onTutorialStep(int mode){
		
		// Every element a step may use first gets (0, 1000), so each call starts from the same
		// state and a step places only what it needs; with music on, a mode other than 4, 5, 8,
		// 11, 13 or 16 leaves them all there.
		this.livesPanel.a(0,1000);
		this.weaponPanel.a(0,1000);
		this.weaponButton.a(0,1000);
		
		// Indexes weaponIcons with livesIcons.length; both arrays have length 5.
		for (int wCnt = 0 ; wCnt < livesIcons.length; wCnt++){
			this.livesIcons[wCnt].a(0,1000);
			this.weaponIcons[wCnt].a(0,1000);
		}
		
		this.levelLabel.a(0,1000);
		this.levelValue.a(0,1000);
		
		this.livesBonusText.a(0,1000);
		
		this.scorePanel.a(0,1000);
		this.scoreBar.a(0,1000);
		this.scoreText.a(0,1000);
		
		this.timePanel.a(0,1000);
		this.timeBar.a(0,1000);
		this.timeText.a(0,1000);
		
		this.coinsPanel.a(0,1000);
		this.coinsBar.a(0,1000);
		
		this.creditsBanner.a(0,1000);
		this.creditsLabel.a(0,1000);
		this.creditsFreeShadow.a(0,1000);
		this.creditsFreeText.a(0,1000);
		
		this.pausePanel.a(0,1000);
		this.pauseButton.a(0,1000);
		
		this.helpPanel.a(0,1000);
		this.soundPanel.a(0,1000);
		this.helpButton.a(0,1000);
		this.soundButton.a(0,1000);
		
		this.leftPanelScene.a(0,1000);
		this.slidingPanelScene.a(0,1000);
		this.rightPanelScene.a(0,1000);
		
		this.tipBox.a(0,1000);
		this.rateButton.a(0,1000);
		this.rateStar.a(0,1000);
		this.tipCloseButton.a(0,1000);
		this.tipText.a(0,1000);
		
		// The numbered step layouts run only when isMusicOn() is true; otherwise the else branch
		// restores the normal HUD.
		if (activity.isMusicOn()){
			// Step 4 unpauses, passes (0, 0) to leftPanelScene, gives the box its built size at
			// (80, 120), and puts the close button at the box's a() and its b() minus the button's
			// l() plus 8.
			if ( mode == 4){
				
				activity.setPaused(false);
				
				this.leftPanelScene.a(0,0);
				
				this.tipBox.h(395, 177);
				
				this.tipBox.a(80, 120);
				
				this.tipCloseButton.d(true);
				this.tipCloseButton.a(this.tipBox.a(), this.tipBox.b() - this.tipCloseButton.l() + 8);
				this.tipText.setText( activity.getString(R.string.HELP_FTU_MISSIONS));			
				// The text is centred in the box: x is box a() + k()/2 minus half
				// getFirstLineWidth(), y is box b() + l()/2 minus half getTotalHeight(); with the
				// box at 80, k() 395 and a first line of 200, x is about 177.
				this.tipText.a(this.tipBox.a() + this.tipBox.k()/2 - this.tipText.getFirstLineWidth()/2, this.tipBox.b() + this.tipBox.l()/2 - this.tipText.getTotalHeight()/2);
				
				helpText.a(0,1000);
			
			} else if ( mode == 5){
					
				// Steps 5 and 11 pause the game and put the box at x 800 - k() - 20, which is 435
				// for k() 345, at y 89, with the close button 5 past the box's a() and 8 short of
				// its b() + l().
				activity.setPaused(true);
				
				this.tipBox.h( 345, 157);
				
				
				this.tipBox.a(800 - this.tipBox.k() - 20, 89);
				
				this.tipCloseButton.d(true);
				this.tipCloseButton.e(true);
				this.tipCloseButton.a(this.tipBox.a() + 5, this.tipBox.b() + this.tipBox.l() - 8);
				this.tipText.setText( activity.getString(R.string.HELP_FTU_SHOOT_BOOSTED));			
				this.tipText.a(this.tipBox.a() + this.tipBox.k()/2 - this.tipText.getFirstLineWidth()/2, this.tipBox.b() + this.tipBox.l()/2 - this.tipText.getTotalHeight()/2);
				// The menu leads on to the run where the boosted launch is tried.
				this.pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
				// pauseButton must follow pausePanel after every move of the panel.
				this.pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
				
				helpText.a(0,1000);
									
			} else if ( mode == 8){
				
				// Step 8 unpauses, passes (0, 0) to rightPanelScene and restores the coin pair;
				// the box goes to 800 - k() - 100, 355 for k() 345, with the close button at the
				// box's far x end.
				activity.setPaused(false);
				
			    this.rightPanelScene.a(0,0);
			    
			  	// restore hud panels
				this.coinsPanel.a(802 - 45 - coinsBar.k(), 13);
				this.coinsBar.a(coinsPanel.a(), coinsPanel.b() - 3f);
				
				this.tipBox.h( 345, 157);
				
				this.tipBox.a(800 - this.tipBox.k() - 100, 120);
				
				this.tipCloseButton.d(false);
				this.tipCloseButton.e(false);
				this.tipCloseButton.a(this.tipBox.a() + this.tipBox.k() - this.tipCloseButton.k() - 2, this.tipBox.b() - this.tipCloseButton.l() + 8);
				this.tipText.setText( activity.getString(R.string.HELP_FTU_GOSHOP));			
				this.tipText.a(this.tipBox.a() + this.tipBox.k()/2 - this.tipText.getFirstLineWidth()/2, this.tipBox.b() + this.tipBox.l()/2 - this.tipText.getTotalHeight()/2);
				
				helpText.a(0,1000);
			
			} else if ( mode == 11){
				// Same layout as step 5, with the HELP_FTU_SHOOTITEM string.
				activity.setPaused(true);
				
				this.tipBox.h( 345, 157);
				
				this.tipBox.a(800 - this.tipBox.k() - 20, 89);
				
				this.tipCloseButton.d(true);
				this.tipCloseButton.e(true);
				this.tipCloseButton.a(this.tipBox.a() + 5, this.tipBox.b() + this.tipBox.l() - 8);
				this.tipText.setText( activity.getString(R.string.HELP_FTU_SHOOTITEM));			
				this.tipText.a(this.tipBox.a() + this.tipBox.k()/2 - this.tipText.getFirstLineWidth()/2, this.tipBox.b() + this.tipBox.l()/2 - this.tipText.getTotalHeight()/2);
				// The menu leads on to the run where the item is used.
				this.pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
				this.pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
				
				helpText.a(0,1000);				
			
			} else if ( mode == 13){
				
				// Step 13 passes (0, 0) to slidingPanelScene with state 1 and puts the box at 800
				// - k() - 225, 230 for k() 345, y 175; it then restores score, time, coins and
				// pause in chain order.
				activity.setPaused(false);
				
				this.slidingPanelScene.a(0,0);
				this.slidingPanelScene.setPanelState(1);
				
				this.tipBox.h( 345, 157);
				
				this.tipBox.a(800 - this.tipBox.k() - 225, 175);
				
				this.tipCloseButton.d(false);
				this.tipCloseButton.e(true);
				this.tipCloseButton.a(this.tipBox.a() + this.tipBox.k() - this.tipCloseButton.k() - 5, this.tipBox.b() + this.tipBox.l() - 8);
				this.tipText.setText( activity.getString(R.string.HELP_FTU_ADDFRIENDS));			
				this.tipText.a(this.tipBox.a() + this.tipBox.k()/2 - this.tipText.getFirstLineWidth()/2, this.tipBox.b() + this.tipBox.l()/2 - this.tipText.getTotalHeight()/2);
				
				// restore hud panels
				this.scorePanel.a(510, 9);
				this.scoreBar.a(scorePanel.a(), scorePanel.b() - 3f);
				this.scoreText.a(scoreBar.a() + scoreBar.k() - 39 - scoreText.k() - 4,
						scoreBar.b() + scoreBar.l() / 2 - scoreText.l() / 2
								+ 2);
				this.timePanel.a(scoreBar.a() + scoreBar.k() - timeBar.k(),
						scoreBar.b() + scoreBar.l() + 3);
				this.timeBar.a(timePanel.a(), timePanel.b() - 3f);
				this.timeText.a(timeBar.a() + timeBar.k() - 39 - timeText.k() - 4,
						timeBar.b() + timeBar.l() / 2 - timeText.l() / 2
								+ 2);
				this.coinsPanel.a(802 - 45 - coinsBar.k(), 13);
				this.coinsBar.a(coinsPanel.a(), coinsPanel.b() - 3f);
				this.pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
				this.pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
				
				helpText.a(0,1000);				
							
			} else if ( mode == 16){
				// Step 16 uses panel state 2 and puts the box 80 further left than step 13, 150
				// for k() 345. It is the only step that calls updateLives().
				activity.setPaused(false);
				
				this.slidingPanelScene.a(0,0);
				this.slidingPanelScene.setPanelState(2);
				
				this.tipBox.h( 345, 157);
				
				this.tipBox.a(800 - this.tipBox.k() - 225 - 80, 175);
				
				// The rate button x is box a() + k() minus half of rateStar's k(), y is box b()
				// minus half its l(); rateStar then takes the button's position.
				this.rateButton.a(this.tipBox.a()+this.tipBox.k()-this.rateStar.k() / 2, this.tipBox.b()-this.rateStar.l() / 2);
				this.rateStar.a(this.rateButton.a(), this.rateButton.b());
				 
				this.tipCloseButton.d(false);
				this.tipCloseButton.e(true);
				this.tipCloseButton.a(this.tipBox.a() + this.tipBox.k() - this.tipCloseButton.k() - 5, this.tipBox.b() + this.tipBox.l() - 8);
				this.tipText.setText( activity.getString(R.string.HELP_FTU_RATEGAME));			
				this.tipText.a(this.tipBox.a() + this.tipBox.k()/2 - this.tipText.getFirstLineWidth()/2, this.tipBox.b() + this.tipBox.l()/2 - this.tipText.getTotalHeight()/2);
				
				// restore hud panels
				
				this.scorePanel.a(510, 9);
				this.scoreBar.a(scorePanel.a(), scorePanel.b() - 3f);
				this.scoreText.a(scoreBar.a() + scoreBar.k() - 39 - scoreText.k() - 4,
						scoreBar.b() + scoreBar.l() / 2 - scoreText.l() / 2
								+ 2);
				this.timePanel.a(scoreBar.a() + scoreBar.k() - timeBar.k(),
						scoreBar.b() + scoreBar.l() + 3);
				this.timeBar.a(timePanel.a(), timePanel.b() - 3f);
				this.timeText.a(timeBar.a() + timeBar.k() - 39 - timeText.k() - 4,
						timeBar.b() + timeBar.l() / 2 - timeText.l() / 2
								+ 2);
				this.coinsPanel.a(802 - 45 - coinsBar.k(), 13);
				this.coinsBar.a(coinsPanel.a(), coinsPanel.b() - 3f);
				this.pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
				this.pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
				
				// helpPanel is placed from pauseButton and helpButton.k() only while the game is
				// not over; otherwise it keeps the (0, 1000) given at the top.
				if (! activity.isGameOver()){
					this.helpPanel.a(pauseButton.a() - 9 - helpButton.k(), 406);
					this.helpButton.a(helpPanel.a(), helpPanel.b() -3f);
				}
								
				updateLives();
				
				helpText.a(0,1000);										
			}
		} else {
			
			// Music-off path: restores the full in-game HUD in the same chain order as resetHud(),
			// and gives the tutorial hint and help text (0, 1000).
			this.tutorialHint.a(0,1000);
			
			helpText.a(0,1000);
			
			// restore hud panels
			this.scorePanel.a(510, 9);
			this.scoreBar.a(scorePanel.a(), scorePanel.b() - 3f);
			this.scoreText.a(scoreBar.a() + scoreBar.k() - 39 - scoreText.k() - 4,
					scoreBar.b() + scoreBar.l() / 2 - scoreText.l() / 2
							+ 2);
			this.timePanel.a(scoreBar.a() + scoreBar.k() - timeBar.k(),
					scoreBar.b() + scoreBar.l() + 3);
			this.timeBar.a(timePanel.a(), timePanel.b() - 3f);
			this.timeText.a(timeBar.a() + timeBar.k() - 39 - timeText.k() - 4,
					timeBar.b() + timeBar.l() / 2 - timeText.l() / 2
							+ 2);
			this.coinsPanel.a(802 - 45 - coinsBar.k(), 13);
			this.coinsBar.a(coinsPanel.a(), coinsPanel.b() - 3f);
			this.pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
			this.pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
			
			if (! (activity.isGameOver())){
				this.helpPanel.a(pauseButton.a() - 9 - helpButton.k(), 406);
				this.helpButton.a(helpPanel.a(), helpPanel.b() -3f);
			}
			
			// lets restore only in non *Samsung* versions
			if (! (activity.isSamsungVersion()) &&  ! (activity.isGameOver()) && ! (activity.isAmazonVersion())){
				// Sound controls take helpPanel's a() minus 9 minus their own k(), so they need
				// helpPanel placed first, on the line above.
				this.soundPanel.a(helpPanel.a() - 9 - soundPanel.k(), 403);
				this.soundButton.a(soundPanel.a(), soundPanel.b() -3f);	
				
			}
			
		}
		
			// Runs after every branch, so in the partner version the score, time, help and sound
			// elements end at (0, 1000) whatever the step placed.
			if (activity.isPartnerVersion()){
				
				scorePanel.a(0,1000);
				scoreBar.a(0,1000);
				scoreText.a(0,1000);
				
				timePanel.a(0,1000);
				timeBar.a(0,1000);
				timeText.a(0,1000);
				
				helpPanel.a(0,1000);
				helpButton.a(0,1000);
				soundPanel.a(0,1000);
				soundButton.a(0,1000);
			}
				
	}

	/**
	 * Displays a Message on the HUD passed as parameter
	 * 
	 * @param color
	 *            the color
	 * @param sound
	 *            the sound
	 * @param theString
	 *            the the string
	 * @param delay
	 *            the delay
	 */
	public void showMessage(int color, int sound, String theString, int delay) {
		// Queues rather than shows; MessageTicker receives colour, sound id, text and delay in
		// that order.
		this.messageBox.enqueueMessage(color, sound, theString, delay);
	}
	
	/**
	 * Displays a formatted message on the HUD
	 * 
	 * @param color
	 *            the color
	 * @param animationType
	 *            the animation type
	 * @param owner
	 *            the owner
	 * @param theString
	 *            the the string
	 * @param delay
	 *            the delay
	 */
	public void showDialog(int color, int animationType, String owner, String theString, int delay) {
		// Same ticker, with an animation type and owner string added to the text.
		this.messageBox.enqueueFormatted(color, animationType, owner, theString, delay);
	}

	/**
	 * Sets the tutorial mode and hides the help text
	 */
	public void setTutorialMode(Boolean theTutorialMode) {
		// Only the flag changes; an animation thread already started keeps running, and
		// startAnimation() will not start a second one once animationStarted is set.
		this.tutorialMode = theTutorialMode;
		this.helpText.a(0, 1000);
	}

	
	/**
	 * Updates the internal values of the rankings scene
	 * 
	 * @param theEntries
	 */
	public void updateRankings(AtlasEntry[] theEntries){
		
		// theEntries needs at least three elements with non-null paths; an empty getPath() marks
		// an unused slot. This first pass puts row rCnt back at y 10 + 80 * rCnt and fills or
		// blanks it.
		for (int rCnt = 0; rCnt < 3; rCnt++){
			this.rankingRows[rCnt].a(0, 10 + rCnt*80);
			
			// Empty slot: the stars get (-1000, 0), the name sprite (0, 1000), and the score empty
			// text.
			if (theEntries[rCnt].getPath().equals("")){
				for (int cCnt = 0; cCnt < 3; cCnt++){
					this.rankingStars[rCnt][cCnt].a(-1000,0);
				}
				this.rankingNames[rCnt].a(0,1000);		
				this.rankingScores[rCnt].setText("");
			}else {				
				// The entry's frame goes to the name sprite, then s().c(...) is called with the
				// sprite, as after every frame change in this class.
				this.rankingNames[rCnt].p().a(theEntries[rCnt].getFrame().getFrameX(),
						theEntries[rCnt].getFrame().getFrameY());
				this.rankingNames[rCnt].s().c(this.rankingNames[rCnt]);
				this.rankingNames[rCnt].a(this.rankingRows[rCnt].a() + 5, this.rankingRows[rCnt].b() + this.rankingRows[rCnt].l()/2 - this.rankingNames[rCnt].l() /2);
				this.rankingScores[rCnt].setText(theEntries[rCnt].getPath());
				
				// getHeight() picks the star count: 3 gives three, 2 gives two, any other value
				// one, with spare stars at (-1000, 0). Sizes come from rankingStars[0][0] for
				// every row. With name k() 60 and star k() 20: three stars at x 0, 20, 40; two at
				// 10, 30; one at 20; y is name l() minus star l() / 1.4.
				if (theEntries[rCnt].getHeight() == 3){
					this.rankingStars[rCnt][0].a(this.rankingNames[rCnt].k()/2 - this.rankingStars[0][0].k()- this.rankingStars[0][0].k()/2, this.rankingNames[rCnt].l() - this.rankingStars[0][0].l() / 1.4f);
					this.rankingStars[rCnt][1].a(this.rankingNames[rCnt].k()/2 - this.rankingStars[0][0].k()/2, this.rankingNames[rCnt].l() - this.rankingStars[0][0].l() / 1.4f);
					this.rankingStars[rCnt][2].a(this.rankingNames[rCnt].k()/2 + this.rankingStars[0][0].k()/2, this.rankingNames[rCnt].l() - this.rankingStars[0][0].l() / 1.4f);
				} else if (theEntries[rCnt].getHeight() == 2){
					this.rankingStars[rCnt][0].a(this.rankingNames[rCnt].k()/2 - this.rankingStars[0][0].k(), this.rankingNames[rCnt].l() - this.rankingStars[0][0].l() / 1.4f);
					this.rankingStars[rCnt][1].a(this.rankingNames[rCnt].k()/2 , this.rankingNames[rCnt].l() - this.rankingStars[0][0].l() / 1.4f);
					this.rankingStars[rCnt][2].a(-1000,0);
				} else {
					this.rankingStars[rCnt][0].a(this.rankingNames[rCnt].k()/2 - this.rankingStars[0][0].k()/2, this.rankingNames[rCnt].l() - this.rankingStars[0][0].l() / 1.4f);
					this.rankingStars[rCnt][1].a(-1000,0);
					this.rankingStars[rCnt][2].a(-1000,0);					
				}
				
			}
			// The score is placed 4 above the constructor's y; this also runs for empty slots,
			// using the name sprite's current a().
			this.rankingScores[rCnt].a(this.rankingNames[rCnt].a()+this.rankingNames[rCnt].k() + 10, this.rankingRows[rCnt].b() + this.rankingRows[rCnt].l()/2 - this.rankingScores[rCnt].getTotalHeight() /2 - 4);
	} // next rCnt
			
		// Second pass: empty rows get (0, 1000) and filled rows after a gap move up. Entries
		// filled, empty, filled put row 2 at 103; empty, filled, filled put rows 1 and 2 at 23 and
		// 103; empty, empty, filled puts row 2 at 23. Each moved row has its name and score placed
		// again.
		if (! theEntries[0].getPath().equals("")){
			if(! theEntries[1].getPath().equals("")){
				if (theEntries[2].getPath().equals(""))
					this.rankingRows[2].a(0,1000);			
			}else {
				this.rankingRows[1].a(0,1000);
				if (theEntries[2].getPath().equals(""))
					this.rankingRows[2].a(0,1000);	
				else {
					this.rankingRows[2].a(0,103);
					this.rankingNames[2].a(this.rankingRows[2].a() + 5, this.rankingRows[2].b() + this.rankingRows[2].l()/2 - this.rankingNames[2].l() /2);
					this.rankingScores[2].a(this.rankingNames[2].a()+this.rankingNames[2].k() + 10, this.rankingRows[2].b() + this.rankingRows[2].l()/2 - this.rankingScores[2].getTotalHeight() /2);
				}
			}
		} else {
			this.rankingRows[0].a(0,1000);
			if(! theEntries[1].getPath().equals("")){
				this.rankingRows[1].a(0,23);
				this.rankingNames[1].a(this.rankingRows[1].a() + 5, this.rankingRows[1].b() + this.rankingRows[1].l()/2 - this.rankingNames[1].l() /2);
				this.rankingScores[1].a(this.rankingNames[1].a()+this.rankingNames[1].k() + 10, this.rankingRows[1].b() + this.rankingRows[1].l()/2 - this.rankingScores[1].getTotalHeight() /2);
				if (theEntries[2].getPath().equals(""))
					this.rankingRows[2].a(0,1000);	
				else {
					this.rankingRows[2].a(0,103);
					this.rankingNames[2].a(this.rankingRows[2].a() + 5, this.rankingRows[2].b() + this.rankingRows[2].l()/2 - this.rankingNames[2].l() /2);
					this.rankingScores[2].a(this.rankingNames[2].a()+this.rankingNames[2].k() + 10, this.rankingRows[2].b() + this.rankingRows[2].l()/2 - this.rankingScores[2].getTotalHeight() /2);
				}
			} else {
				this.rankingRows[1].a(0,1000);
				if (theEntries[2].getPath().equals(""))
					this.rankingRows[2].a(0,1000);	
				else {
					this.rankingRows[2].a(0,23);
					this.rankingNames[2].a(this.rankingRows[2].a() + 5, this.rankingRows[2].b() + this.rankingRows[2].l()/2 - this.rankingNames[2].l() /2);
					this.rankingScores[2].a(this.rankingNames[2].a()+this.rankingNames[2].k() + 10, this.rankingRows[2].b() + this.rankingRows[2].l()/2 - this.rankingScores[2].getTotalHeight() /2);
				}				
			}
			
		}
		
		// slide the ranking layer in, starting the scroll thread the first time
		if (! activity.isMusicOn() || activity.getGameMode() != 0 && activity.getGameMode() != 1){
			if (! pollingStarted){
				pollingStarted = true;
				new Thread(pollTask).start();
			} else 
				rankingLayer.a(-420,0);
		}
		
		
		
	}
	
	/* Method definition section */

	
	/**
	 * Sets the level.
	 * 
	 * @param theLevel
	 *            - the new level
	 */
	public void setLevel(int theLevel) {		
		// The level number goes into scoreText, which is then placed again with the constructor
		// formula, since that formula reads scoreText.k() and so depends on the new text.
		this.scoreText.a("" + theLevel);
		this.scoreText.a(scoreBar.a() + scoreBar.k() - 39 - scoreText.k() - 4,
				scoreBar.b() + scoreBar.l() / 2 - scoreText.l() / 2
						+ 2);
	}

	/**
	 * Sets the layer as visible
	 * 
	 * @param isVisible
	 *            - set the layer as visible
	 */
	public void setHudVisible(boolean isVisible) {

		// When showing, each sprite in sprites goes to a(...); when hiding, to b(...), with the
		// same c.c.d cast the constructor uses for listener buttons.
		super.j(isVisible);
		if (isVisible) {
			for (int lCnt = 0; lCnt < sprites.size(); lCnt++)
				this.a((org.andengine.c.c.d) sprites.get(lCnt));
		} else {
			for (int lCnt = 0; lCnt < sprites.size(); lCnt++)
				this.b((org.andengine.c.c.d) sprites.get(lCnt));
		}
	}

	/**
	 * Sets the score.
	 * 
	 * @param theScore
	 *            - the new score
	 */
	public void setScore(int theScore) {
		// The score goes into timeText, placed again with the constructor's timeText formula.
		this.timeText.a("" + theScore);
		this.timeText.a(timeBar.a() + timeBar.k() - 39 - timeText.k() - 4,
				timeBar.b() + timeBar.l() / 2 - timeText.l() / 2
						+ 2);
	}

	/**
	 * Updates shop button graphics based on whether credits are available
	 * 
	 * @param gotCredits - true if credits are available
	 */
	public void updateCredits(boolean gotCredits){
		
		// update shop button graphics
		if (gotCredits)
			shopButton.p().a(
					activity.getTimerHelper().getShopActiveFrame().getFrameX(), activity
							.getTimerHelper().getShopActiveFrame().getFrameY());
		else
			shopButton.p().a(
					activity.getTimerHelper().getShopIdleFrame().getFrameX(),
					activity.getTimerHelper().getShopIdleFrame().getFrameY());
		// After the frame swap the button is placed at shopBanner's a() and b() minus 3, so it
		// lands wherever refresh() or other code last put the banner.
		shopButton.s().c(shopButton);
		shopButton.a(shopBanner.a(),
				shopBanner.b() - 3f); // ajust graphic position as needed
				

	}
	
	/**
	 * Returns noMoreGameScene, the same child that hideShop() and showShop() move.
	 */
	public NoMoreGameScene getShopPanel() {
		return this.noMoreGameScene;
	}
	
	/**
	 * Updates level button graphics based on whether a bonus is available
	 * 
	 * @param gotBonus - true if a bonus is available
	 */
	public void updateBonus(boolean gotBonus){
		
		// update level button graphics
		if (gotBonus)
			levelButton.p().a(
					activity.getTimerHelper()
							.getLevelActiveFrame().getFrameX(),
					activity.getTimerHelper()
							.getLevelActiveFrame().getFrameY());
		else
			levelButton.p().a(
					activity.getTimerHelper().getLevelIdleFrame()
							.getFrameX(), activity.getTimerHelper()
							.getLevelIdleFrame().getFrameY());
		// Mirrors updateCredits(): frame swap, s().c(...), then the button placed at levelBanner's
		// a() and b() minus 3.
		levelButton.s().c(levelButton);
		levelButton.a(levelBanner.a(),
				levelBanner.b() - 3f); // ajust graphic position as needed
								

	}

	/**
	 * Displays the no more game panel and disables the coins button
	 */
	public void hideShop(){
		
		// Unpauses and passes coinsBar to b(...), the counterpart of the a(...) in showShop(); the
		// panel then receives the rank count, starts its animation and gets (0, 0).
		activity.setPaused(false);
		this.b((org.andengine.c.c.d) coinsBar);
		// The title says whether any life is left, each time the panel shows.
		noMoreGameScene.updateTitle(activity.getRankCount());
		noMoreGameScene.startAnimation();
		noMoreGameScene.a(0,0);
	}
	
	/**
	 * Hides the no more game panel and enables the coins button
	 */
	public  void showShop(){
		
		// Each step reverses one in hideShop(): pause on, coinsBar back to a(...), panel animation
		// stopped with setRunning(false), then (0, 1000).
		activity.setPaused(true);
		this.a((org.andengine.c.c.d) coinsBar);
		noMoreGameScene.setRunning(false);
		noMoreGameScene.a(0, 1000);
	}
	
	/**
	 * Reset the Layer controls
	 */
	public void resetHud() {

		// Reset objects
		scorePanel.a(510, 9);
		// Rebuilds the score, time, coin and pause chain in dependency order; each line reads the
		// a() and b() of the element placed just before it, so reordering would read stale
		// positions.
		scoreBar.a(scorePanel.a(), scorePanel.b() - 3f);
		scoreText.a(scoreBar.a() + scoreBar.k() - 39 - scoreText.k() - 4,
				scoreBar.b() + scoreBar.l() / 2 - scoreText.l() / 2
						+ 2);
		timePanel.a(scoreBar.a() + scoreBar.k() - timeBar.k(),
				scoreBar.b() + scoreBar.l() + 3);
		timeBar.a(timePanel.a(), timePanel.b() - 3f);
		timeText.a(timeBar.a() + timeBar.k() - 39 - timeText.k() - 4,
				timeBar.b() + timeBar.l() / 2 - timeText.l() / 2
						+ 2);

		coinsPanel.a(802 - 45 - coinsBar.k(), 13);
		coinsBar.a(coinsPanel.a(), coinsPanel.b() - 3f);

		pausePanel.a(menuButton.a() - 9 - pausePanel.k(), 408);
		pauseButton.a(pausePanel.a(), pausePanel.b() - 3f);
		
		if (! activity.isGameOver()){
			helpPanel.a(pauseButton.a() - 9 - helpButton.k(), 406);
			helpButton.a(helpPanel.a(), helpPanel.b() -3f);	
		}
		
		// lets restore only in non *Samsung* versions
		if (! (activity.isSamsungVersion()) &&  ! (activity.isGameOver()) && ! (activity.isAmazonVersion())){
			soundPanel.a(helpPanel.a() - 9 - soundPanel.k(), 403);
			soundButton.a(soundPanel.a(), soundPanel.b() -3f);
			
		}

		// Pauses, then gives the tutorial hint, help text, the three panel scenes and every tip
		// element (0, 1000).
		activity.setPaused(true);
		this.tutorialHint.a(0,1000);
		
		this.helpText.a(0,1000);
		
		this.leftPanelScene.a(0,1000);
		this.slidingPanelScene.a(0,1000);
		this.rightPanelScene.a(0,1000);
		
		this.tipBox.a(0,1000);		
		this.rateButton.a(0,1000);
		this.rateStar.a(0,1000);
		this.tipCloseButton.a(0,1000);
		this.tipText.a(0,1000);
		
		// Runs last so the partner version ends with these elements at (0, 1000) even after the
		// restore above.
		if (activity.isPartnerVersion()){
			
			scorePanel.a(0,1000);
			scoreBar.a(0,1000);
			scoreText.a(0,1000);
			
			timePanel.a(0,1000);
			timeBar.a(0,1000);
			timeText.a(0,1000);
			
			helpPanel.a(0,1000);
			helpButton.a(0,1000);
			soundPanel.a(0,1000);
			soundButton.a(0,1000);
			
		}

	}

	
	/**
	 * Updates the lives and weapon icons and the level value on the corner panels
	 */
	public void updateLives() {

		// Counts weapon ranks beyond the five icons; it stays 0 while getRankCount() is below 5.
		int bLevels = 0;
		
		// livesPanel is fixed at (80, 3). weaponPanel is placed only when the game is not over,
		// getSelectedTab() is at least 5 and this is not the partner version; otherwise it keeps
		// its last position and the weapon icons follow it there.
		this.livesPanel.a(80, 3);
		
		if (! activity.isGameOver()){
			
			if ((activity.getSelectedTab() >= 5) && ! activity.isPartnerVersion()){
				this.weaponPanel.a(livesPanel.a() + livesPanel.k() + 20, 13);
				this.weaponButton.a(weaponPanel.a(), weaponPanel.b() - 3f);
				
			}
		}
		
		// Reset pass: every lives and weapon icon gets the empty frame, its width and height on
		// p() and h(), and its slot position; the next two loops overwrite the filled ones.
		for (int wCnt = 0 ; wCnt < livesIcons.length; wCnt++){
			this.livesIcons[wCnt].p().a(
					activity.getTimerHelper().getEmptyLifeFrame()
							.getFrameX(),
					activity.getTimerHelper().getEmptyLifeFrame()
							.getFrameY());
			this.livesIcons[wCnt].p().a(
					activity.getTimerHelper().getEmptyLifeFrame()
					.getFrameWidth());
			this.livesIcons[wCnt].p().b(
					activity.getTimerHelper().getEmptyLifeFrame()
					.getFrameHeight());
			this.livesIcons[wCnt].h(
					activity.getTimerHelper().getEmptyLifeFrame()
					.getFrameWidth() , activity.getTimerHelper().getEmptyLifeFrame()
					.getFrameHeight());
			// Lives slots are 22 apart from livesPanel.a() + 41; with the panel at 80 the slots
			// are at 121, 143, 165, 187 and 209.
			this.livesIcons[wCnt].a(
					this.livesPanel.a() + 41 + wCnt*22, this.livesPanel.b() + this.livesPanel.l()/2 - this.livesIcons[wCnt].l() /2 - 1);
			
			this.livesIcons[wCnt].s().c(livesIcons[wCnt]);

			this.weaponIcons[wCnt].p().a(
					activity.getTimerHelper().getEmptyWeaponFrame()
							.getFrameX(),
					activity.getTimerHelper().getEmptyWeaponFrame()
							.getFrameY());
			this.weaponIcons[wCnt].p().a(
					activity.getTimerHelper().getEmptyWeaponFrame()
					.getFrameWidth());
			this.weaponIcons[wCnt].p().b(
					activity.getTimerHelper().getEmptyWeaponFrame()
					.getFrameHeight());
			this.weaponIcons[wCnt].h(
					activity.getTimerHelper().getEmptyWeaponFrame()
					.getFrameWidth() , activity.getTimerHelper().getEmptyWeaponFrame()
					.getFrameHeight());
			// Weapon slots are 24 apart from weaponPanel.a() + 27, and their y is centred on the
			// panel, then lowered by 2 and raised by 4.
			this.weaponIcons[wCnt].a(
					this.weaponPanel.a() + 27 + wCnt*24, this.weaponPanel.b() + this.weaponPanel.l()/2 - this.weaponIcons[wCnt].l() /2 -2 + 4);
			this.weaponIcons[wCnt].s().c(weaponIcons[wCnt]);
		}

		
		// Fills the first min(getScore2(), 5) lives icons; zero or a negative count leaves them
		// all empty.
		for (int wCnt = 0 ; wCnt < activity.getScore2() && wCnt < livesIcons.length; wCnt++){
			this.livesIcons[wCnt].p().a(
					activity.getTimerHelper().getFullLifeFrame()
							.getFrameX(),
					activity.getTimerHelper().getFullLifeFrame()
							.getFrameY());
			this.livesIcons[wCnt].p().a(
					activity.getTimerHelper().getFullLifeFrame().getFrameWidth());
			this.livesIcons[wCnt].p().b(
					activity.getTimerHelper().getFullLifeFrame().getFrameHeight());
			this.livesIcons[wCnt].h(
					activity.getTimerHelper().getFullLifeFrame().getFrameWidth() , activity.getTimerHelper().getFullLifeFrame().getFrameHeight());
			this.livesIcons[wCnt].a(
					this.livesPanel.a() + 41 + wCnt*22, this.livesPanel.b() + this.livesPanel.l()/2 - this.livesIcons[wCnt].l() /2 - 1);			
			this.livesIcons[wCnt].s().c(livesIcons[wCnt]);				
		}		
		
		// Fills the first min(getRankCount(), 5) weapon icons the same way.
		for (int wCnt = 0 ; wCnt < activity.getRankCount() && wCnt < weaponIcons.length; wCnt++){

			this.weaponIcons[wCnt].p().a(
					activity.getTimerHelper().getFullWeaponFrame()
							.getFrameX(),
					activity.getTimerHelper().getFullWeaponFrame()
							.getFrameY());
			this.weaponIcons[wCnt].p().a(
					activity.getTimerHelper().getFullWeaponFrame().getFrameWidth());
			this.weaponIcons[wCnt].p().b(
					activity.getTimerHelper().getFullWeaponFrame().getFrameHeight());
			this.weaponIcons[wCnt].h(
					activity.getTimerHelper().getFullWeaponFrame().getFrameWidth() , activity.getTimerHelper().getFullWeaponFrame().getFrameHeight());
			this.weaponIcons[wCnt].a(
					this.weaponPanel.a() + 27 + wCnt*24, this.weaponPanel.b() + this.weaponPanel.l()/2 - this.weaponIcons[wCnt].l() /2 -2 + 4);
			this.weaponIcons[wCnt].s().c(weaponIcons[wCnt]);
		}		
		
		// Value and label are both centred on livesPanel.a() + 22; the label goes at the value's
		// b() + l() - 6, so the value must be placed first.
		this.levelValue.a("" + activity.getSelectedTab());
		this.levelValue.a(this.livesPanel.a() + 22 - this.levelValue.k()/2, this.livesPanel.b() + this.livesPanel.l()/2 - this.levelValue.l()/2 - 8);
		this.levelLabel.a(this.livesPanel.a() + 22 - this.levelLabel.k()/2, this.levelValue.b()+this.levelValue.l() -6);
		
			
	
		// getRankCount() of 7 gives bLevels 2; 5 gives 0.
		if (activity.getRankCount() >= 5)
			bLevels = activity.getRankCount() - 5;

		// The singular string is used only for exactly 1, and %d is replaced by bLevels; with 0
		// the text is still set but then gets (0, 1000).
		String theText = (bLevels == 1? activity.getString(R.string.HUD_MORE_LIVES_SG):activity.getString(R.string.HUD_MORE_LIVES)).replace("%d", "" + bLevels);
		this.livesBonusText.a(theText);
		
		if (bLevels != 0)
			this.livesBonusText.a(weaponPanel.a() + weaponPanel.k()/2
					- this.livesBonusText.k() / 2, weaponPanel.b() + weaponPanel.l() 
					+ 3 );
		else
			this.livesBonusText.a(0,1000);

	}
	
	/**
	 * Hides the shop and level buttons and refreshes the HUD
	 */
	public void refresh() {
		// Shop and level banners and buttons get (0, 1000) on every call, whatever the music flag.
		this.shopBanner.a(0,1000);
		this.shopButton.a(0,1000);
		this.levelBanner.a(0,1000);
		this.levelButton.a(0,1000);

		this.tipPending = false;
		this.shopOpen = false;
		// With music off: updateLives(), then a rank count of 0 calls hideShop() and any other
		// count showShop(); with music on, neither runs.
		if (! activity.isMusicOn()){
			updateLives();

		if (activity.getRankCount() == 0)
			hideShop();
		else
			showShop();
		}
	}

	/**
	 * Gets the ranking layer
	 */
	 public a_2 getRankingLayer() {
			return rankingLayer;
		}

	/**
	 * Updates credits label
	 * 
	 */
	public void updateCreditsBar(){

		
		// Partner version or game over: all four credits elements get (0, 1000), like
		// hideCredits().
		if (activity.isPartnerVersion() || activity.isGameOver() ){
			this.creditsBanner.a(0,1000);
			this.creditsLabel.a(0,1000);
			this.creditsFreeShadow.a(0,1000);
			this.creditsFreeText.a(0,1000);
			
		}else {
			// Banner at x 15, y 240 minus half the credits region's d(); the label follows at b()
			// minus 3 and both texts are centred on the label's middle, at its b() + 92 and + 96.
			this.creditsBanner.a(15,240- this.activity.getServiceHelper().getCreditsRegion().d()/2);
			this.creditsLabel.a(this.creditsBanner.a(), this.creditsBanner.b() - 3);
			this.creditsFreeShadow.a(this.creditsLabel.a() + this.creditsLabel.k()/2 - this.creditsFreeShadow.getFirstLineWidth()/2, this.creditsLabel.b() + 92);
			this.creditsFreeText.a(this.creditsLabel.a() + this.creditsLabel.k()/2 - this.creditsFreeText.getFirstLineWidth()/2, this.creditsLabel.b() + 92 + 4);
	
		}
	}
	
	/**
	 * Hides credits label
	 * 
	 */
	public void hideCredits(){
		
			// Same four elements and the same pair as the first branch of updateCreditsBar(), with
			// no condition.
			this.creditsBanner.a(0,1000);
			this.creditsLabel.a(0,1000);
			this.creditsFreeShadow.a(0,1000);
			this.creditsFreeText.a(0,1000);
	
	}
	
	/**
	 * Starts the tutorial animation thread once, in tutorial mode
	 * 
	 */
	public void startAnimation(){
		// Unboxes tutorialMode, so null throws NullPointerException here. The flag is set after
		// start() on the calling thread, so repeat calls start nothing more.
		if (tutorialMode ){
			if (! animationStarted){
			
			new Thread(animationTask).start();
			animationStarted = true;
			}
		}		
		
		
	}
	
    /**
     * Gets the activity.
     * 
     * @return the activity
     */
    public MainActivity getActivity() {
            return activity;
    }

	/**
	 * executed when Credits button is tapped
	 */
	public void onCreditsPressed() {

		// Page reset to 0, then one event logged through each of the three loggers that is
		// non-null, then showCreditsScene(false); the first logger gets a different event name
		// from the other two.
		this.getActivity().getItemsModel().setPage(0);
		if (null != activity.getEventLogger())
			activity.getEventLogger().logEvent("IN_GAME_SCREEN_CREDITS_BUTTON");
		if (activity.getSettingsUtil() != null)
			activity.getSettingsUtil().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");
		if (activity.getAfUtil() != null)
			activity.getAfUtil().logEvent("ITEM_SHOP_SCREEN_CREDITS_BUTTON");

		this.getActivity().showCreditsScene(false);		
	}

	/**
	 * executed when Shop button is tapped
	 */
	public void onShopPressed() {

		// The page is reset to 0 before showSpecialItems() runs.
		this.getActivity().getItemsModel().setPage(0);

		this.getActivity().showSpecialItems();	}

	/**
	 * executed when Menu button is tapped
	 */
	public void onMenuPressed() {

		// Inventory tab reset to 0 before showGameScene(true).
		this.getActivity().getInventory().setCurrentTab(0);

		this.getActivity().showGameScene(true);
	}
	
	/**
	 * Do on restart.
	 */
	public void onRestart() {
		
		// Delegates entirely to checkConnectionAndSync().
		this.activity.checkConnectionAndSync();
		
	}

   /**
	 * @return the messageBox
	 */
	public MessageTicker getMessageBox() {
		return messageBox;
	}

	/**
	 * Do on level start.
	 */
	public void onLevelStart() {
		
		// Credits counter back to 0, then all four credits elements get (0, 1000) through
		// hideCredits().
		activity.setCreditsCounter(0);
		hideCredits();		
	}
	

}
