/*
 * Builds and drives a world-selection menu scene: three world buttons, a day/hour/minute/second
 * countdown, a scrollable list of numbered rows with invite slots, a locked-world dialog, tutorial
 * pieces, a loading overlay and an inbox panel. The constructor creates every entity once, most at
 * the (0, 1000f) pair, and the later methods only hand a() new coordinate pairs and new strings.
 * viewState chooses between the best-score layout built by showResultView (0) and the
 * countdown-and-rows layout of showFriendsView and refreshRows (1), and layoutElements rebuilds
 * whichever one is current. Three background threads start here, all given this scene:
 * RankingLoader from requestResults, the countdown ticker from onResultsReceived and the avatar
 * scroller from showAvatars. The days, hours, minutes and seconds fields written by
 * setCountdownSeconds are read back each time the countdown is laid out.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.GameSettings;
import com.dorrinex.spacedogplus.util.StoreItem;
import com.dorrinex.scroller.VerticalScroller;
import com.dorrinex.text.wrap.WrappedText;

import java.util.ArrayList;
import java.util.Locale;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldSelectScene extends org.andengine.b.a.a.a {

	// ===========================================================
	// Fields
	// ===========================================================
	VerticalScroller listPanel; // Scrollable list panel

	// Main entities

	BoundarySprite modeOneBg; // World 1 button shadow
	/**
	 * Each world button has a matching Bg sprite made from the same texture; the button is always
	 * placed at the Bg's a() and b() - 3, so moving a Bg means moving its button the same way.
	 */
	BoundarySprite modeOneButton; // World 1 select button
	BoundarySprite modeTwoBg; // World 2 button shadow
	BoundarySprite modeTwoButton; // World 2 select button
	BoundarySprite modeThreeBg; // World 3 button shadow
	BoundarySprite modeThreeButton; // World 3 select button

	/**
	 * Built from two string resources joined by one space; layoutElements and showFriendsView give
	 * it listPanel.a() and 10, and every hiding path gives it (0, 1000f).
	 */
	b_2 titleText; // Countdown title text
	/**
	 * Four boxes sharing one texture. The constructor's x values 227, 283, 339 and 388 hold only
	 * until layoutElements or showFriendsView moves them to listPanel.a() plus 0, 56, 112 and 168.
	 */
	BoundarySprite dayBox;
	BoundarySprite hourBox;
	BoundarySprite minuteBox;
	BoundarySprite secondBox;

	/**
	 * Two-digit countdown strings. They start as six spaces and are rewritten by
	 * setCountdownSeconds, layoutElements and showFriendsView, each of which pads values below 10
	 * with a leading "0".
	 */
	b_2 dayValue;
	b_2 hourValue;
	b_2 minuteValue;
	b_2 secondValue;

	/**
	 * Unit labels, each placed at its box's a() plus k(), so they follow the boxes whenever the
	 * boxes move.
	 */
	b_2 dayLabel;
	b_2 hourLabel;
	b_2 minuteLabel;
	b_2 secondLabel;

	/**
	 * Settings, exit, play, later, mute and rank each come as a Box made with c(0, 0, 0, 0.2f)
	 * plus a handler sprite on top; every layout path sets the Box first and then derives the
	 * button from it.
	 */
	BoundarySprite settingsBox;
	BoundarySprite settingsButton;
	BoundarySprite exitBox;
	BoundarySprite exitButton;

	BoundarySprite playBox;
	BoundarySprite playButton;
	b_2 playLabel;
	b_2 playShadowLabel;

	BoundarySprite laterBox;
	BoundarySprite laterButton;
	WrappedText laterLabel;
	WrappedText laterShadowLabel;

	BoundarySprite muteBox;
	BoundarySprite muteButton;
	BoundarySprite rankBox;
	BoundarySprite rankButton;

	BoundarySprite fbIcon; // Facebook icon
	WrappedText fbFirstText;
	WrappedText fbEndText;
	WrappedText fbReconnectText;
	BoundarySprite fbBg;
	BoundarySprite fbButton; // Connect to Facebook button
	b_2 fbLabel;
	b_2 fbLabelShadow;

	/**
	 * MissionPanel built from the same resource array; only layoutElements (while isOffline) hands
	 * it (0, 0), and other paths give it (0, 1000f).
	 */
	MissionPanel bottomPanel;

	// Layers

	private BoundarySprite layerOne;
	/**
	 * Background layers for worlds two and three; showLayer hands exactly one of the three layers
	 * (0, 0) and the rest (0, 1000f).
	 */
	private BoundarySprite layerTwo;
	private BoundarySprite layerThree;

	/**
	 * Its texture region is set from the German, French or English logo frame before construction,
	 * so the chosen frame is fixed for this scene's lifetime.
	 */
	private BoundarySprite logoSprite;

	/**
	 * Both texts are centered on centerX using getFirstLineWidth, so a longer first line shifts
	 * the whole block left.
	 */
	private WrappedText descriptionText;
	private WrappedText addFriendsHint;

	// Friend rows

	private String[] rowNumbers;
	/**
	 * Per-row entities indexed 0 to 24, one per numbered row. rowBackgrounds is the exception with
	 * 30 entries, which lets refreshRows size the list from any _res up to 30.
	 */
	b_2[] rowNumberTexts;
	org.andengine.c.b.b[] rowBackgrounds;
	BoundarySprite[] rowIcons;
	BoundarySprite[] rowExtras;
	BoundarySprite[] rowBars;
	BoundarySprite[] rowButtons;
	b_2[] rowNameTexts;
	b_2[] rowScoreTexts;
	BoundarySprite[] inviteButtons;
	BoundarySprite[] inviteBoxes;
	b_2[] inviteTexts;

	/**
	 * One flag per invite slot (five). setLayerActive(false) resets all of them, and the null
	 * check there covers the constructor's call, which runs before this array is created.
	 */
	boolean[] inviteSent;

	// Others

	BoundarySprite[] avatarSprites;

	/**
	 * Loading overlay pieces: showLoading and hideLoading move only overlayBackground and
	 * loadingText, while loadingIndicator is moved by updateViewForStep.
	 */
	private org.andengine.c.b.b overlayBackground;
	private b_2 loadingText;
	private CornerPanelScene loadingIndicator;

	/**
	 * All dialog fields start at (0, 1000f); setWorldLevel is the only code that lays them out,
	 * and hideAllElements and layoutElements both return them to (0, 1000f).
	 */
	private b_2 dialogTitleText; // Dialog title text
	private b_2 dialogGoNowText; // Dialog "go now" text

	private BoundarySprite dialogPanel; // Dialog background
	BoundarySprite dialogCloseBox;
	BoundarySprite dialogCloseButton;
	BoundarySprite dialogIcon;
	b_2 dialogPlaceholderText;
	private b_2 dialogSubtitleText; // Dialog subtitle text
	private b_2 dialogAvailabilityText;

	/**
	 * Tutorial callout pieces laid out only in step 15 of updateViewForStep and returned to (0,
	 * 1000f) in its else branch.
	 */
	private org.andengine.c.b.b resultPanel;
	private BoundarySprite resultCloseBox;
	private WrappedText goPlayText;

	// Vars
	int resultCount;
	/**
	 * Last value passed to setCurrentTab; tab 1 moves the description and all world buttons to (0,
	 * 1000f).
	 */
	int currentTab = 0;
	int rowCursor = 0;
	int avatarCursor = 0;

	/**
	 * 0 means the best-score layout of showResultView is current, 1 means the countdown and rows
	 * layout. refreshRows and showFriendsView set 1, showResultView sets 0, and layoutElements
	 * reads it to pick which layout to rebuild.
	 */
	private int viewState = 0;

	/**
	 * Countdown parts written by setCountdownSeconds. Hours, minutes and seconds stay within 0–23
	 * and 0–59 for non-negative input; days has no upper bound and may print with three or more
	 * digits.
	 */
	int days = 0;
	int hours = 0;
	int minutes = 0;
	int seconds = 0;

	/**
	 * Level last passed to setWorldLevel; it starts at 1, and setWorldLevel is only reached for 2
	 * or 3.
	 */
	int worldLevel = 1;

	/**
	 * Set through setHasFriends. In setWorldLevel, true shows a pack price string on the dialog
	 * button and false shows dialogIcon there instead.
	 */
	boolean hasFriends = false;
	/**
	 * When true, requestResults starts no new RankingLoader. The code here only reads it, so
	 * whatever raises or clears it lives with the loader side.
	 */
	boolean requestPending = false;

	boolean hasPendingReward = false;
	/**
	 * Set true by showAvatars and false by hideAvatars; nothing here reads it, so it is state
	 * shared with whatever runs the avatar thread.
	 */
	boolean isBusy = false;

	boolean isLocked = false;
	boolean isVisible = false;
	boolean isConnecting = false;
	private boolean isSyncing = false;

	/**
	 * selectMode leaves exactly one of these three true, matching the world it handled, including
	 * the locked cases that end in setWorldLevel.
	 */
	boolean isPageOneSelected = false;
	boolean isPageTwoSelected = false;
	boolean isPageThreeSelected = false;

	/**
	 * Declared volatile so that a write from one thread is visible to the others, as this scene
	 * starts several threads that run alongside it.
	 */
	volatile boolean isRunningAnimation = false;

	/**
	 * Set in the constructor for the partner version and cleared by refreshOnResume outside it;
	 * while true, layoutElements hands bottomPanel (0, 0).
	 */
	boolean isOffline = false;

	float scrollOffset = 0;

	// RankingLoader's row cursor and slot cursor.
	int pendingCount;
	/**
	 * Together with pendingCount, these hold RankingLoader's cursors between calls.
	 */
	int retryCount;
	/**
	 * Horizontal center of the column left of the list, computed once in the constructor. Logo,
	 * description, world buttons and the tutorial hint all center on it.
	 */
	private float centerX = 0;

	/**
	 * Entities that setLayerActive passes to a() when activating and to b() when deactivating. It
	 * is created before the constructor calls setLayerActive(false), so that first loop sees an
	 * empty list and not null.
	 */
	private ArrayList<BoundarySprite> overlayList;
	/**
	 * Two 100-entry tables filled with placeholder StoreItems (id -1, empty strings, 0), so
	 * readers never meet a null slot. Both are handed to showAchievementsPair and exposed through
	 * the getters.
	 */
	StoreItem[] topEntries;
	StoreItem[] recentEntries;

	/**
	 * Inbox panel kept at (0, 1000f) by attachChildren until attachBonusPanel fills it and hands
	 * it (0, 0).
	 */
	private InboxScene bonusPanel;

	// ===========================================================
	// Handlers
	// ===========================================================

	private Runnable resultsRunnable = new CountdownTicker(this);
	/**
	 * Each runnable is a single instance bound to this scene; onResultsReceived and showAvatars
	 * start a new Thread around the same instance on every call.
	 */
	private Runnable avatarRunnable = new BackgroundScroller(this);

	final MainActivity activity;

	// ===========================================================
	// Constructors
	// ===========================================================
	public WorldSelectScene(final a_2[] _res, MainActivity _main) {
		super();
		activity = _main;
		// The list has to exist before setLayerActive on the next line, because that method loops
		// over it.
		overlayList = new ArrayList<BoundarySprite>();
		this.setLayerActive(false);
		this.p(true);

		// Only the language code is kept, and it is read once, below, to pick the logo frame; any
		// language other than "de" or "fr" gets the English frame.
		String localeString = Locale.getDefault().getLanguage();
		this.topEntries = new StoreItem[100];
		this.recentEntries = new StoreItem[100];
		for (int i = 0; i < 100; i++) {
			topEntries[i] = new StoreItem(-1, "", "", "", "", 0);
			recentEntries[i] = new StoreItem(-1, "", "", "", "", 0);
		}

		// The three layers are stacked at construction with only layerOne at (0, 0); showLayer
		// switches between them afterwards.
		layerOne = new BoundarySprite(0f, 0f, activity.getServiceHelper().getWorldOneBackground(), activity.eh());
		b((org.andengine.c.c_2) layerOne);
		layerTwo = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWorldTwoBackground(), activity.eh());
		b((org.andengine.c.c_2) layerTwo);
		layerThree = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWorldThreeBackground(), activity.eh());
		b((org.andengine.c.c_2) layerThree);

		titleText = new b_2(0f, 1000f, _res[1], activity.getString(R.string.TOURNAMENT_COUNTING_TITLE_HEAD) + " "
				+ activity.getString(R.string.TOURNAMENT_COUNTING_TITLE_TAIL) , activity.eh());
		b((org.andengine.c.c_2) titleText);

		// Boxes 1 to 3 step by 56 on x. The fourth step is 49, but layoutElements and
		// showFriendsView replace these values with even 56 steps.
		dayBox = new BoundarySprite(227f, 39f, activity.getServiceHelper().getCountdownBox(), activity.eh());
		b((org.andengine.c.c_2) dayBox);
		hourBox = new BoundarySprite(283f, 39f, activity.getServiceHelper().getCountdownBox(), activity.eh());
		b((org.andengine.c.c_2) hourBox);
		minuteBox = new BoundarySprite(339f, 39f, activity.getServiceHelper().getCountdownBox(), activity.eh());
		b((org.andengine.c.c_2) minuteBox);
		secondBox = new BoundarySprite(388f, 39f, activity.getServiceHelper().getCountdownBox(), activity.eh());
		b((org.andengine.c.c_2) secondBox);

		// Every countdown value shares one color triple with the row and dialog texts; changing
		// that triple means changing it at each of these calls.
		dayValue = new b_2(0f, 1000f, _res[4], "      ",
				activity.eh());
		dayValue.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		b((org.andengine.c.c_2) dayValue);
		hourValue = new b_2(0f, 1000f, _res[4], "      ",
				activity.eh());
		hourValue.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		b((org.andengine.c.c_2) hourValue);
		minuteValue = new b_2(0f, 1000f, _res[4], "      ",
				activity.eh());
		minuteValue.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		b((org.andengine.c.c_2) minuteValue);
		secondValue = new b_2(0f, 1000f, _res[4], "      ",
				activity.eh());
		secondValue.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		b((org.andengine.c.c_2) secondValue);

		dayLabel = new b_2(0f, 1000f, _res[4], activity.getString(R.string.TOURNAMENT_COUNTING_DAYS),
				activity.eh());
		b((org.andengine.c.c_2) dayLabel);
		hourLabel = new b_2(0f, 1000f, _res[4], activity.getString(R.string.TOURNAMENT_COUNTING_HOURS),
				activity.eh());
		b((org.andengine.c.c_2) hourLabel);
		minuteLabel = new b_2(0f, 1000f, _res[4], activity.getString(R.string.TOURNAMENT_COUNTING_MINUTES),
				activity.eh());
		b((org.andengine.c.c_2) minuteLabel);
		secondLabel = new b_2(0f, 1000f, _res[4], activity.getString(R.string.TOURNAMENT_COUNTING_SECONDS),
				activity.eh());
		b((org.andengine.c.c_2) secondLabel);

		// setScrollEnabled(false) keeps the list still until layoutElements or showFriendsView
		// enables it. The list is passed both to a() and to b(), and attachChildren later passes
		// it to a() again.
		listPanel = new VerticalScroller(237, 80, 520, 318, this, activity, activity.getScale());
		listPanel.setTrackBounds(0, 0, 0, 1);
		listPanel.setThumbBounds(1, 130f / 255f, 11f / 255f, 1);
		listPanel.setScrollEnabled(false);
		a((org.andengine.c.c.c_2) listPanel);
		b(listPanel);

		// The space left of the list, minus 150, split in three. If getViewWidth returns 520,
		// centerWidth is 800 - 670 = 130, and centerX is 75 + 43.3 = 118.3.
		float centerWidth = 800f - (listPanel.getViewWidth() + 150f);
		centerX = 75f + centerWidth / 3f;

		// The same logo texture is rewritten in place, so every sprite using getLogo() shows the
		// chosen language frame from now on.
		if (localeString.equals("de")) {
			activity.getServiceHelper().getLogo().a(activity.getTimerHelper().getGermanLogo().getFrameX(),
					activity.getTimerHelper().getGermanLogo().getFrameY());
			activity.getServiceHelper().getLogo().a(activity.getTimerHelper().getGermanLogo().getFrameWidth());
			activity.getServiceHelper().getLogo().b(activity.getTimerHelper().getGermanLogo().getFrameHeight());
		} else if (localeString.equals("fr")) {
			activity.getServiceHelper().getLogo().a(activity.getTimerHelper().getFrenchLogo().getFrameX(),
					activity.getTimerHelper().getFrenchLogo().getFrameY());
			activity.getServiceHelper().getLogo().a(activity.getTimerHelper().getFrenchLogo().getFrameWidth());
			activity.getServiceHelper().getLogo().b(activity.getTimerHelper().getFrenchLogo().getFrameHeight());
		} else {
			activity.getServiceHelper().getLogo().a(activity.getTimerHelper().getEnglishLogo().getFrameX(),
					activity.getTimerHelper().getEnglishLogo().getFrameY());
			activity.getServiceHelper().getLogo().a(activity.getTimerHelper().getEnglishLogo().getFrameWidth());
			activity.getServiceHelper().getLogo().b(activity.getTimerHelper().getEnglishLogo().getFrameHeight());
		}
		logoSprite = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getLogo(), activity.eh());
		// The logo's y is fixed at 2, and the description below it is placed from the logo's b()
		// and l(), so moving the logo moves the description with it.
		logoSprite.a(centerX - (logoSprite.k() / 2), 2);
		b((org.andengine.c.c_2) logoSprite);

		descriptionText = new WrappedText(0f, 1000f, 20, true, _res[4], activity.getString(R.string.MAIN_MENU_WORLD_DESCRIPTION),
				activity);
		descriptionText.a(centerX - (descriptionText.getFirstLineWidth() / 2), logoSprite.b() + logoSprite.l() - 6);
		b(descriptionText);

		addFriendsHint = new WrappedText(0f, 1000f, 20, true, _res[4], activity.getString(R.string.HELP_FTU_ADDFRIENDS),
				activity);
		b(addFriendsHint);

		// The world buttons' Bg sprites go to y 190, 262 and 334, 72 apart. setCurrentTab repeats
		// these three values, so a change here has to be made there too.
		modeOneBg = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWorldOneButton(), activity.eh());
		modeOneBg.c(0.0f, 0.0f, 0.0f, 0.2f);
		modeOneBg.a(centerX - (modeOneBg.k() / 2), 190);
		b((org.andengine.c.c_2) modeOneBg);

		// Each world button handler receives this scene, and each is passed to a() right after
		// being created.
		modeOneButton = new Mode1Button(this, 0f, 1000f, activity.getServiceHelper().getWorldOneButton(), activity.eh());
		modeOneButton.a(modeOneBg.a(), modeOneBg.b() - 3);
		a((org.andengine.c.c.d) modeOneButton);
		b((org.andengine.c.c_2) modeOneButton);

		modeTwoBg = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWorldButton(), activity.eh());
		modeTwoBg.c(0.0f, 0.0f, 0.0f, 0.2f);
		modeTwoBg.a(centerX - (modeTwoBg.k() / 2), 262);
		b((org.andengine.c.c_2) modeTwoBg);

		modeTwoButton = new Mode2Button(this, 0f, 1000f, activity.getServiceHelper().getWorldButton(), activity.eh());
		modeTwoButton.a(modeTwoBg.a(), modeTwoBg.b() - 3);
		a((org.andengine.c.c.d) modeTwoButton);
		b((org.andengine.c.c_2) modeTwoButton);

		modeThreeBg = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWorldButton(), activity.eh());
		modeThreeBg.c(0.0f, 0.0f, 0.0f, 0.2f);
		modeThreeBg.a(centerX - (modeThreeBg.k() / 2), 334);
		b((org.andengine.c.c_2) modeThreeBg);

		modeThreeButton = new Mode3Button(this, 0f, 1000f, activity.getServiceHelper().getWorldThreeButton(), activity.eh());
		modeThreeButton.a(modeThreeBg.a(), modeThreeBg.b() - 3);
		a((org.andengine.c.c.d) modeThreeButton);
		b((org.andengine.c.c_2) modeThreeButton);

		// -------- SETTINGS
		settingsBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getSettingsButton(), activity.eh());
		settingsBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		// Settings is aligned to the list's right edge: listPanel.a() plus getViewWidth() minus
		// the box's k(); layoutElements and updateSettingsPosition repeat this formula using
		// settingsButton.k().
		settingsBox.a(listPanel.a() + listPanel.getViewWidth() - settingsBox.k(), 13);
		b((org.andengine.c.c_2) settingsBox);

		settingsButton = new FriendsToggleButton(this, 0f, 1000f, activity.getServiceHelper().getSettingsButton(), activity.eh());
		settingsButton.a(settingsBox.a(), settingsBox.b() - 3);
		a((org.andengine.c.c.d) settingsButton);
		b((org.andengine.c.c_2) settingsButton);

		exitBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getExitButton(), activity.eh());
		exitBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		b((org.andengine.c.c_2) exitBox);

		// The exit button starts at (545, 10) while exitBox gets no position here; layoutElements
		// later places exitBox left of settings and derives exitButton from it.
		exitButton = new SwitchToggleButton(this, 545f, 10.0f, activity.getServiceHelper().getExitButton(), activity.eh());
		a((org.andengine.c.c.d) exitButton);
		b((org.andengine.c.c_2) exitButton);
		// ---------------------------

		if (activity.getPrefs().getInt("iid0", -1) == -1 && NetworkUtils.getNetworkType(activity) == NetworkType.TYPE_NOT_CONNECTED) {
			hideExitButtons();
		} else {
			updateSettingsPosition();
		}

		// The play button's shadow box sits at y 402 at the list's right edge; the label offsets
		// below use the literal 402 rather than playButton.b(), so changing the y means editing
		// every place that spells out 402.
		playBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getPlayButton(), activity.eh());
		playBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		playBox.a(listPanel.a() + listPanel.getViewWidth() - playBox.k(), 402);
		b((org.andengine.c.c_2) playBox);

		playButton = new ContinueButton2(this, 0f, 1000f, activity.getServiceHelper().getPlayButton(), activity.eh());
		playButton.a(playBox.a(), playBox.b() - 3);
		a((org.andengine.c.c.d) playButton);
		b((org.andengine.c.c_2) playButton);

		playLabel = new b_2(0f, 1000f, _res[0], activity.getString(R.string.BUTTON_PLAY),
				activity.eh());
		playLabel.a(playButton.a() + (playButton.k() / 2) - (playLabel.k() / 2), 402f + (playButton.l() / 2) - (playLabel.l() / 2));
		playShadowLabel = new b_2(0f, 1000f, _res[0], activity.getString(R.string.BUTTON_PLAY),
				activity.eh());
		// The shadow label uses the same centering plus 4 on y, gets a black color triple with 0.2
		// through b(), and is passed to b() before playLabel, as with the other shadow/label
		// pairs.
		playShadowLabel.a(playButton.a() + (playButton.k() / 2) - (playShadowLabel.k() / 2), 402f + (playButton.l() / 2) - (playShadowLabel.l() / 2) + 4);
		playShadowLabel.a(0f, 0f, 0f);
		playShadowLabel.b(0.2f);
		b((org.andengine.c.c_2) playShadowLabel);
		b((org.andengine.c.c_2) playLabel);

		// --------------------

		laterBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getLaterButton(), activity.eh());
		laterBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		b((org.andengine.c.c_2) laterBox);

		laterButton = new ShareButton(this, 0f, 1000f, activity.getServiceHelper().getLaterButton(), activity.eh());
		a((org.andengine.c.c.d) laterButton);
		b((org.andengine.c.c_2) laterButton);

		// Label and shadow share wrap width 13 and font _res[1]; updateViewForStep places the
		// shadow 4 units further down on y than the label.
		laterLabel = new WrappedText(0f, 1000f, 13, true, _res[1], activity.getString(R.string.HELP_FTU_LATER),
				activity);
		laterShadowLabel = new WrappedText(0f, 1000f, 13, true, _res[1], activity.getString(R.string.HELP_FTU_LATER),
				activity);
		laterShadowLabel.a(0f, 0f, 0f);
		laterShadowLabel.b(0.2f);
		b(laterShadowLabel);
		b(laterLabel);

		// --------------------

		muteBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getMuteButton(), activity.eh());
		muteBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		// Mute sits at the list's left edge at y 411, and rank follows 9 units after the mute
		// button's a() plus k(). layoutElements rebuilds this pair, and in the partner or
		// game-over case moves rank into mute's slot.
		muteBox.a(listPanel.a(), 411);
		b((org.andengine.c.c_2) muteBox);

		muteButton = new OnlineButton(this, 0f, 1000f, activity.getServiceHelper().getMuteButton(), activity.eh(), activity);
		muteButton.a(muteBox.a(), muteBox.b() - 3);
		a((org.andengine.c.c.d) muteButton);
		b((org.andengine.c.c_2) muteButton);

		rankBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getRankButton(), activity.eh());
		rankBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		b((org.andengine.c.c_2) rankBox);

		rankButton = new OptionsButton2(this, muteButton.a() + muteButton.k() + 9, 411, activity.getServiceHelper().getRankButton(), activity.eh());
		a((org.andengine.c.c.d) rankButton);
		b((org.andengine.c.c_2) rankButton);

		// --------------------
		avatarSprites = new BoundarySprite[6];
		for (int i = 0; i < avatarSprites.length; i++) {
			avatarSprites[i] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getAvatarFrame(), activity.eh());
			avatarSprites[i].h(52, 52);
			avatarSprites[i].c(26, 26);
			b((org.andengine.c.c_2) avatarSprites[i]);
		}

		// Only indexes below 9 get the zero pad: index 0 gives "01", index 8 gives "09", index 9
		// gives "10" and index 24 gives "25".
		rowNumbers = new String[25];
		rowNumberTexts = new b_2[25];
		for (int i = 0; i < 25; i++) {
			if (i < 9) {
				rowNumbers[i] = "0" + (i + 1);
			} else {
				rowNumbers[i] = "" + (i + 1);
			}
		}

		// 30 stripes are built against 25 numbered rows. Row i starts at listPanel.b() + i * 53,
		// so row 4 starts at b() + 212, and only even indexes get the tinted color triple.
		rowBackgrounds = new org.andengine.c.b.b[30];
		rowIcons = new BoundarySprite[25];
		rowExtras = new BoundarySprite[25];
		rowBars = new BoundarySprite[25];
		rowButtons = new BoundarySprite[25];
		rowNameTexts = new b_2[25];
		rowScoreTexts = new b_2[25];

		inviteButtons = new BoundarySprite[5];
		inviteBoxes = new BoundarySprite[5];
		inviteTexts = new b_2[5];
		inviteSent = new boolean[5];

		for (int i = 0; i < 5; i++) {
			inviteSent[i] = false;
		}

		for (int i = 0; i < 30; i++) {
			rowBackgrounds[i] = new org.andengine.c.b.b(listPanel.a(), listPanel.b() + (i * 53), listPanel.getViewWidth(), 53, activity.eh());
			if (i % 2 == 0) {
				rowBackgrounds[i].a(0.8392156863f, 0.8352941176f, 0.8862745098f);
			}
			listPanel.addItem(rowBackgrounds[i]);
		}

		// Within each row, the number is centered on x + 35, the icon sits at x + 70, name and
		// score start at x + 143 with y offsets 7 and 28, and the bar is aligned 3 units in from
		// the stripe's right end.
		for (int i = 0; i < 25; i++) {
			rowIcons[i] = new BoundarySprite(listPanel.a() + 70, (listPanel.b() + (i * 53)),
					activity.getServiceHelper().getRowIcon(), activity.eh());
			rowIcons[i].h(53, 53);

			listPanel.addItem(rowIcons[i]);

			rowNumberTexts[i] = new b_2(0f, 0f, _res[4], rowNumbers[i], activity.eh());
			rowNumberTexts[i].a(0.33725490196f, 0.23529411764f, 0.45882352941f);
			rowNumberTexts[i].a(listPanel.a() + 35 - (rowNumberTexts[i].k() / 2), listPanel.b()
					+ (i * 53) + (rowBackgrounds[i].l() / 2) - (rowNumberTexts[i].l() / 2));
			listPanel.addItem(rowNumberTexts[i]);

			rowNameTexts[i] = new b_2(listPanel.a() + 143, (listPanel.b() + (i * 53)) + 7, _res[4], "                                          ",
					activity.eh());
			rowNameTexts[i].a(0.33725490196f, 0.23529411764f, 0.45882352941f);
			listPanel.addItem(rowNameTexts[i]);
			rowScoreTexts[i] = new b_2(listPanel.a() + 143, (listPanel.b() + (i * 53)) + 28, _res[4], "                                          ",
					activity.eh());
			rowScoreTexts[i].a(0.33725490196f, 0.23529411764f, 0.45882352941f);
			listPanel.addItem(rowScoreTexts[i]);

			rowBars[i] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getRowButton(), activity.eh());

			rowBars[i].c(0.0f, 0.0f, 0.0f, 0.2f);
			rowBars[i].a(listPanel.a() + rowBackgrounds[i].k() - rowBars[i].k() - 3,
					listPanel.b() + (i * 53) + (rowBackgrounds[i].l() / 2) - (rowBars[i].l() / 2));
			listPanel.addItem(rowBars[i]);

			// Each row's SlotTouchHandler receives its index i, so handlers and arrays must stay
			// in the same order; it is added to the list and also passed to a().
			rowButtons[i] = new SlotTouchHandler(this, 0f, 1000f, activity.getServiceHelper().getRowButton(), activity.eh(), i, activity);
			rowButtons[i].a(rowBars[i].a(), rowBars[i].b() - 3);
			listPanel.addItem(rowButtons[i]);
			a((org.andengine.c.c.d) rowButtons[i]);
		}

		// All five invite slots start at x -2000; refreshRows only ever places slot 0, and
		// showResultView returns all five to (-2000, 1000f).
		for (int i = 0; i < 5; i++) {
			inviteBoxes[i] = new BoundarySprite(-2000.0f, 1000f, activity.getServiceHelper().getInviteButton(), activity.eh());

			inviteBoxes[i].c(0.0f, 0.0f, 0.0f, 0.2f);
			listPanel.addItem(inviteBoxes[i]);

			inviteButtons[i] = new SlotDragHandler(this, -2000.0f, 1000f, activity.getServiceHelper().getInviteButton(), activity.eh(), i);

			listPanel.addItem(inviteButtons[i]);
			a((org.andengine.c.c.d) inviteButtons[i]);

			inviteTexts[i] = new b_2(-2000.0f, 1000f, _res[3], activity.getString(R.string.INVITATION_TITLE),
					activity.eh());
			listPanel.addItem(inviteTexts[i]);
		}

		// The icon is placed from the texture's c() and d(), at the list's right edge less 5,
		// halfway down the view.
		fbIcon = new BoundarySprite(listPanel.a() + listPanel.getViewWidth() - activity.getServiceHelper().getFacebookIcon().c() - 5.0f, listPanel.b()
				+ listPanel.getViewHeight() / 2.0f - activity.getServiceHelper().getFacebookIcon().d() / 2,
				activity.getServiceHelper().getFacebookIcon(), activity.eh());

		b((org.andengine.c.c_2) fbIcon);
		fbFirstText = new WrappedText(0f, 1000f, 16, true, _res[1], activity.getString(R.string.FB_CONNECT_FIRST_TOURNAMENT_NOT_CONNECTED_BEGIN), activity);
		fbFirstText.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		// Both first-time texts are centered in the gap between the list's left edge and the
		// icon's a(); fbEndText has a fixed y of 273.
		fbFirstText.a(listPanel.a() + ((fbIcon.a() - listPanel.a()) / 2) - fbFirstText.getFirstLineWidth() / 2, listPanel.b() + 53 + 10);
		b(fbFirstText);

		fbEndText = new WrappedText(0f, 1000f, 24, true, _res[4], activity.getString(R.string.FB_CONNECT_FIRSTTIME_END), activity);
		fbEndText.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		fbEndText.a(listPanel.a() + ((fbIcon.a() - listPanel.a()) / 2) - fbEndText.getFirstLineWidth() / 2, 273);
		b(fbEndText);

		fbReconnectText = new WrappedText(0f, 1000f, 25, true, _res[1], activity.getString(R.string.FB_CONNECT_RECONNECT_BEGIN), activity);
		fbReconnectText.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		// Here the y uses (getViewHeight() - 60) / 2, while showResultView recenters it on
		// getViewHeight() / 2, so the two positions differ by 30.
		fbReconnectText.a(listPanel.a() + (listPanel.getViewWidth() / 2) - fbReconnectText.getFirstLineWidth() / 2,
				listPanel.b() + (listPanel.getViewHeight() - 60) / 2 - fbReconnectText.getTotalHeight() / 2);
		b(fbReconnectText);

		fbBg = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getFacebookButton(), activity.eh());
		fbBg.c(0.0f, 0.0f, 0.0f, 0.2f);
		b((org.andengine.c.c_2) fbBg);

		fbButton = new ConnectionButtonHandler(this, 0f, 1000f, activity.getServiceHelper().getFacebookButton(), activity.eh(), activity);
		a((org.andengine.c.c.d) fbButton);
		b((org.andengine.c.c_2) fbButton);

		fbLabel = new b_2(0f, 1000f, _res[1], activity.getString(R.string.BUTTON_FB_CONNECT),
				activity.eh());

		fbLabelShadow = new b_2(0f, 1000f, _res[1], activity.getString(R.string.BUTTON_FB_CONNECT),
				activity.eh());
		fbLabelShadow.a(0f, 0f, 0f);
		fbLabelShadow.b(0.3f);
		b((org.andengine.c.c_2) fbLabelShadow);
		b((org.andengine.c.c_2) fbLabel);

		// --------------------

		dialogPanel = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWorldDialog(), activity.eh());
		dialogPanel.a(400f - dialogPanel.k() / 2, 240f - dialogPanel.l() / 2);
		b((org.andengine.c.c_2) dialogPanel);

		dialogCloseBox = new BoundarySprite(0, 0, activity.getServiceHelper().getDialogButton(), activity.eh());
		dialogCloseBox.c(0.0f, 0.0f, 0.0f, 0.2f);
		dialogCloseBox.a(dialogPanel.a() + (dialogPanel.k()) - (dialogCloseBox.k()), dialogPanel.b() + 233f - (dialogCloseBox.l() / 2));
		b((org.andengine.c.c_2) dialogCloseBox);

		dialogCloseButton = new ChallengeSendHandler(this, 0f, 1000f, activity.getServiceHelper().getDialogButton(), activity.eh(), activity);
		a((org.andengine.c.c.d) dialogCloseButton);
		dialogCloseButton.a(dialogCloseBox.a(), dialogCloseBox.b() - 3);
		b((org.andengine.c.c_2) dialogCloseButton);

		dialogPlaceholderText = new b_2(0f, 1000f, _res[3], "                         ", activity.eh());
		b((org.andengine.c.c_2) dialogPlaceholderText);

		dialogIcon = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getDialogIcon(), activity.eh());
		b((org.andengine.c.c_2) dialogIcon);

		// The title and subtitle start as runs of spaces and are centered on x 400 from that text;
		// setWorldLevel writes the real string and recenters them.
		dialogTitleText = new b_2(0f, 1000f, _res[1], "                                                                                   ", activity.eh());
		dialogTitleText.a(400f - dialogTitleText.k() / 2, dialogPanel.b() - 60);
		b((org.andengine.c.c_2) dialogTitleText);

		dialogSubtitleText = new b_2(0f, 1000f, _res[1], "                         ", activity.eh());
		dialogSubtitleText.a(400f - dialogSubtitleText.k() / 2, dialogTitleText.b() + dialogTitleText.l() + 5f);
		b((org.andengine.c.c_2) dialogSubtitleText);

		dialogAvailabilityText = new b_2(0f, 1000f, _res[4], "                                                                             ", activity.eh());
		dialogAvailabilityText.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		dialogAvailabilityText.a(dialogPanel.a() + 45, dialogPanel.b() + 233f - dialogAvailabilityText.l());
		b((org.andengine.c.c_2) dialogAvailabilityText);

		dialogGoNowText = new b_2(0f, 1000f, _res[5], activity.getString(R.string.WORLD_GONOW),
				activity.eh());
		dialogGoNowText.a(0.33725490196f, 0.23529411764f, 0.45882352941f);
		dialogGoNowText.a(dialogPanel.a() + 45, (dialogAvailabilityText.b()) + dialogAvailabilityText.l() + 5);
		b((org.andengine.c.c_2) dialogGoNowText);

		// --------------------

		dialogPanel.a(0, 1000f);
		dialogCloseBox.a(0, 1000f);
		dialogCloseButton.a(0, 1000f);
		dialogIcon.a(0, 1000f);
		dialogPlaceholderText.a(0, 1000f);
		dialogTitleText.a(0, 1000f);
		dialogSubtitleText.a(0, 1000f);
		dialogAvailabilityText.a(0, 1000f);
		dialogGoNowText.a(0, 1000f);

		bottomPanel = new MissionPanel(_res, activity);
		bottomPanel.a(0, 1000f);
		b(bottomPanel);

		// --------------------

		overlayBackground = new org.andengine.c.b.b(0f, 1000f, 800f, 480f, activity.eh());

		overlayBackground.c(0.0f, 0.0f, 0.0f, 0.7f);
		b((org.andengine.c.c_2) overlayBackground);

		loadingText = new b_2(0f, 1000f, _res[0], activity.getString(R.string.LOADING_GAME),
				activity.eh());
		b((org.andengine.c.c_2) loadingText);

		loadingIndicator = new CornerPanelScene(activity);
		b(loadingIndicator);

		// --------------------
		resultPanel = new org.andengine.c.b.b(0f, 1000f, 395, 177, activity.eh());
		resultPanel.a(1f, 1f, 1f);
		b((org.andengine.c.c_2) resultPanel);

		resultCloseBox = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTutorialArrow(), activity.eh());
		b((org.andengine.c.c_2) resultCloseBox);
		goPlayText = new WrappedText(0f, 1000f, 30, true, _res[4], activity.getString(R.string.HELP_FTU_GOPLAY), activity);
		goPlayText.a(0f, 0f, 0f);
		b(goPlayText);

		// attachChildren reads bonusPanel at its first line, so the panel has to be created before
		// that call and passed to b() after it.
		bonusPanel = new InboxScene(_res, this, activity);
		attachChildren();
		b(bonusPanel);

		// In the partner version exit goes to (0, 1000f) at once, and isOffline makes
		// layoutElements hand bottomPanel (0, 0).
		if (activity.isPartnerVersion()) {
			exitBox.a(0, 1000f);
			exitButton.a(0, 1000f);
			isOffline = true;
		}
	}

	// ===========================================================
	//
	// ===========================================================

	private void setWorldLevel(int _level) {
		// Used when world 2 or 3 is locked: it clears the main panel with (0, 1000f), then fills
		// and lays out the dialog for that level. Any other _level runs only the clearing part.
		worldLevel = _level;

		bottomPanel.a(0, 1000f);
		hideExitButtons();
		listPanel.setScrollEnabled(false);
		listPanel.a(0, 1000f);
		settingsBox.a(0, 1000f);
		settingsButton.a(0, 1000f);
		rankBox.a(0, 1000f);
		rankButton.a(0, 1000f);
		muteBox.a(0, 1000f);
		muteButton.a(0, 1000f);
		playBox.a(0, 1000f);
		playButton.a(0, 1000f);
		titleText.a(0, 1000f);
		dayBox.a(0, 1000f);
		hourBox.a(0, 1000f);
		minuteBox.a(0, 1000f);
		secondBox.a(0, 1000f);

		dayValue.a(0, 1000f);
		hourValue.a(0, 1000f);
		minuteValue.a(0, 1000f);
		secondValue.a(0, 1000f);

		dayLabel.a(0, 1000f);
		hourLabel.a(0, 1000f);
		minuteLabel.a(0, 1000f);
		secondLabel.a(0, 1000f);

		fbIcon.a(0, 1000f);
		fbBg.a(0, 1000f);
		fbButton.a(0, 1000f);
		fbEndText.a(0, 1000f);
		playLabel.a(0, 1000f);
		playShadowLabel.a(0, 1000f);

		fbFirstText.a(0, 1000f);
		fbReconnectText.a(0, 1000f);
		fbLabel.a(0, 1000f);
		fbLabelShadow.a(0, 1000f);

		// Level 2 selects the world-two dialog frame, writes world name 2 into the title's "%@"
		// and "5" into the availability text's "%d".
		if (_level == 2) {
			dialogPanel.p().a(activity.getTimerHelper().getWorldTwoDialog().getFrameX(),
					activity.getTimerHelper().getWorldTwoDialog().getFrameY());

			String playString = activity.getString(R.string.WORLD_TITLE).replace("%@",
					activity.getString(R.string.WORLD_NAME_2));
			this.dialogTitleText.a(playString);

			playString = activity.getString(R.string.WORLD_AVAILABILITY_LEVEL).replace("%d", "5");
			this.dialogAvailabilityText.a(playString);

			// The dialog is offset 105 on x and 15 on y from the 400/240 center. The title is then
			// centered on the dialog's a() plus half its k() and put 50 before its b().
			dialogPanel.a(400f - dialogPanel.k() / 2 + 105f, 240f - dialogPanel.l() / 2 + 15f);
			dialogPanel.s().c(dialogPanel);
			dialogTitleText.a(dialogPanel.a() + dialogPanel.k() / 2 - dialogTitleText.k() / 2,
					dialogPanel.b() - 50f);

			// The buy button and the go-now line are only laid out outside the partner version and
			// before game over; otherwise they keep the (0, 1000f) set by the constructor or by
			// hideAllElements.
			if (!activity.isPartnerVersion() && !activity.isGameOver()) {
				dialogCloseBox.a(dialogPanel.a() + (dialogPanel.k()) - (dialogCloseButton.k()) - 5f, dialogPanel.b() + 233f
						- (dialogCloseButton.l() / 2));
				dialogCloseButton.a(dialogCloseBox.a(), dialogCloseBox.b() - 3);

				// With friends, the button shows the price of getPacksX()[1] centered on it and
				// dialogIcon goes to (0, 1000f); without, the text goes away and the icon is
				// centered on the button instead.
				if (hasFriends) {
					dialogPlaceholderText.a(activity.getPacksX()[1].getPrice());
					dialogPlaceholderText.a(dialogCloseButton.a() + (dialogCloseButton.k() / 2) - (dialogPlaceholderText.k() / 2),
							(dialogCloseButton.b() + (dialogCloseButton.l() / 2)) - (dialogPlaceholderText.l() / 2) + 3);
					dialogIcon.a(0, 1000f);
				} else {
					dialogPlaceholderText.a(0, 1000f);
					dialogIcon.a((dialogCloseButton.a() + (dialogCloseButton.k() / 2) - (dialogIcon.k() / 2)),
							(dialogCloseButton.b() + (dialogCloseButton.l() / 2)) - (dialogIcon.l() / 2) + 3);
				}
			}

			dialogSubtitleText.a(400f - dialogSubtitleText.k() / 2, dialogTitleText.b() + dialogTitleText.l() + 5f);
			dialogAvailabilityText.a(dialogPanel.a() + 70, dialogPanel.b() + 233f - dialogAvailabilityText.l());
			if (!activity.isPartnerVersion() && !activity.isGameOver()) {
				dialogGoNowText.a(dialogPanel.a() + 70, (dialogAvailabilityText.b()) + dialogAvailabilityText.l() + 3);
			}
		} else if (_level == 3) {
			dialogPanel.p().a(activity.getTimerHelper().getWorldThreeDialog().getFrameX(),
					activity.getTimerHelper().getWorldThreeDialog().getFrameY());

			String playString = activity.getString(R.string.WORLD_TITLE).replace("%@",
					activity.getString(R.string.WORLD_NAME_3));
			this.dialogTitleText.a(playString);

			playString = activity.getString(R.string.WORLD_AVAILABILITY_LEVEL).replace("%d", "10");
			this.dialogAvailabilityText.a(playString);

			dialogPanel.a(400f - dialogPanel.k() / 2 + 105f + 3f, 240f - dialogPanel.l() / 2 + 15f + 1f);
			dialogPanel.s().c(dialogPanel);
			dialogTitleText.a(dialogPanel.a() + dialogPanel.k() / 2 - dialogTitleText.k() / 2 - 3f,
					dialogPanel.b() - 50f - 1f);

			if (!activity.isPartnerVersion() && !activity.isGameOver()) {
				dialogCloseBox.a(dialogPanel.a() + (dialogPanel.k()) - (dialogCloseButton.k()) - 5f, dialogPanel.b() + 233f
						- (dialogCloseButton.l() / 2));
				dialogCloseButton.a(dialogCloseBox.a(), dialogCloseBox.b() - 3);

				if (hasFriends) {
					dialogPlaceholderText.a(activity.getPacksX()[2].getPrice());
					dialogPlaceholderText.a(dialogCloseButton.a() + (dialogCloseButton.k() / 2) - (dialogPlaceholderText.k() / 2),
							(dialogCloseButton.b() + (dialogCloseButton.l() / 2)) - (dialogPlaceholderText.l() / 2) + 3);
					dialogIcon.a(0, 1000f);
				} else {
					dialogPlaceholderText.a(0, 1000f);
					dialogIcon.a((dialogCloseButton.a() + (dialogCloseButton.k() / 2) - (dialogIcon.k() / 2)),
							(dialogCloseButton.b() + (dialogCloseButton.l() / 2)) - (dialogIcon.l() / 2) + 3);
				}
			}

			dialogSubtitleText.a(400f - dialogSubtitleText.k() / 2 - 3f, dialogTitleText.b() + dialogTitleText.l() + 5f - 1f);
			dialogAvailabilityText.a(dialogPanel.a() + 70 - 3f, dialogPanel.b() + 233f - dialogAvailabilityText.l() - 1f);
			if (!activity.isPartnerVersion() && !activity.isGameOver()) {
				dialogGoNowText.a(dialogPanel.a() + 70 - 3f, (dialogAvailabilityText.b()) + dialogAvailabilityText.l() + 3);
			}
		}
	}

	/**
	 * Lays out the list for _res filled rows. Rows _res to 24 get their number, name and score
	 * texts sent to x -2000, even ones get their tint again, and the list length is set to end at
	 * row _res - 1. A negative _res only sets viewState and may turn scrolling off; above 30 the
	 * rowBackgrounds lookup goes out of range.
	 */
	void refreshRows(int _res) {
		viewState = 1;

		// Four rows or fewer disable scrolling; larger counts leave the scroll state unchanged.
		if (_res <= 4) {
			listPanel.setScrollEnabled(false);
			listPanel.setScrollEnabled(Boolean.valueOf(false));
		}

		if (_res >= 0) {
			for (int i = _res; i < 25; i++) {
				rowNumberTexts[i].a(-2000, 0);
				if (i % 2 == 0) {
					rowBackgrounds[i].a(0.8392156863f, 0.8352941176f, 0.8862745098f);
				}
				rowNameTexts[i].a(-2000, 0);
				rowScoreTexts[i].a(-2000, 0);

				// Among the cleared rows, icons at indexes 0–3 and 5 are placed back in their
				// rows, while index 4 and anything from 6 up go to x -2000. Row 4's space is taken
				// by invite slot 0, set below.
				if (i < 6) {
					if (i != 4) {
						rowIcons[i].a(listPanel.a() + 70, (listPanel.b() + (i * 53)));
					} else {
						rowIcons[i].a(-2000, 0);
					}
				} else {
					rowIcons[i].a(-2000, 0);
				}
				if (rowExtras[i] != null) {
					rowExtras[i].a(-2000, 0);
				}
			}

			// Invite slot 0 is centered in row 4's stripe: listPanel.b() + 212 is row 4's top,
			// since 4 * 53 = 212. Its button and text are derived from the box as for the other
			// buttons.
			inviteBoxes[0].a(listPanel.a() + rowBackgrounds[4].k() / 2 - inviteBoxes[0].k() / 2,
					listPanel.b() + rowBackgrounds[4].l() / 2 - inviteBoxes[0].l() / 2 + 212);
			inviteButtons[0].a(inviteBoxes[0].a(), inviteBoxes[0].b() - 3);
			inviteTexts[0].a(inviteButtons[0].a() + (inviteButtons[0].k() / 2) - (inviteTexts[0].k() / 2),
					(inviteButtons[0].b() + (inviteButtons[0].l() / 2)) - (inviteTexts[0].l() / 2) + 4);

			// The content length ends at the bottom of the last filled row. With _res 3 that is
			// rowBackgrounds[2].b() + l(); with 0 it falls back to the first row, so the list is
			// never sized below one row.
			if (_res != 0) {
				this.listPanel.setContentLength((int)(rowBackgrounds[_res - 1].b() + rowBackgrounds[_res - 1].l()));
			} else {
				this.listPanel.setContentLength((int)(rowBackgrounds[0].b() + rowBackgrounds[0].l()));
			}
		}
	}

	void goToLevel(int _res) {
		// The menu is hidden before the level event is sent, so the event handler runs with the
		// menu already gone.
		activity.hideMenu();
		activity.onGameEvent(_res);
	}

	final void hideAllElements() {
		// Clears the list, countdown, connect pieces and dialog, but leaves the world, settings,
		// exit, mute, rank and play buttons and bottomPanel where they are.
		listPanel.setScrollEnabled(false);
		listPanel.a(0, 1000f);
		titleText.a(0, 1000f);
		dayBox.a(0, 1000f);
		hourBox.a(0, 1000f);
		minuteBox.a(0, 1000f);
		secondBox.a(0, 1000f);

		dayValue.a(0, 1000f);
		hourValue.a(0, 1000f);
		minuteValue.a(0, 1000f);
		secondValue.a(0, 1000f);

		dayLabel.a(0, 1000f);
		hourLabel.a(0, 1000f);
		minuteLabel.a(0, 1000f);
		secondLabel.a(0, 1000f);

		fbIcon.a(0, 1000f);
		fbBg.a(0, 1000f);
		fbButton.a(0, 1000f);
		fbEndText.a(0, 1000f);
		fbReconnectText.a(0, 1000f);
		fbFirstText.a(0, 1000f);
		fbLabel.a(0, 1000f);

		fbLabelShadow.a(0, 1000f);

		dialogPanel.a(0, 1000f);
		dialogCloseBox.a(0, 1000f);
		dialogCloseButton.a(0, 1000f);
		dialogIcon.a(0, 1000f);
		dialogPlaceholderText.a(0, 1000f);
		dialogTitleText.a(0, 1000f);
		dialogSubtitleText.a(0, 1000f);
		dialogAvailabilityText.a(0, 1000f);
		dialogGoNowText.a(0, 1000f);
	}

	final void layoutElements() {
		// Rebuilds the main layout after a world is chosen. Scrolling is enabled first, and the
		// exit test below is repeated in its opposite form right after settings are placed.
		if (isOffline) {
			bottomPanel.a(0, 0);
		}
		
		listPanel.setScrollEnabled(true);

		listPanel.a(0, 0);

		// The inverse of the exit test below, plus a partner check. Exit is placed 8 px left of
		// where the settings button is put below, at y 10.
		if ((activity.getPrefs().getInt("iid0", -1) != -1 || NetworkUtils.getNetworkType(activity) != NetworkType.TYPE_NOT_CONNECTED)
				&& !activity.isPartnerVersion()) {
			exitBox.a(listPanel.a() + listPanel.getViewWidth() - settingsButton.k() - 8 - exitButton.k(), 10);
			exitButton.a(exitBox.a(), exitBox.b() - 3);
		}

		settingsBox.a(listPanel.a() + listPanel.getViewWidth() - settingsButton.k(), 13);
		settingsButton.a(settingsBox.a(), settingsBox.b() - 3);

		// When this branch takes the exit path it undoes the exit placement above; the else path
		// recomputes the same settings position unless this is the partner version.
		if (activity.getPrefs().getInt("iid0", -1) == -1 && NetworkUtils.getNetworkType(activity) == NetworkType.TYPE_NOT_CONNECTED) {
			hideExitButtons();
		} else {
			updateSettingsPosition();
		}

		// In the partner version or after game over, mute goes to (0, 1000f) and rank takes mute's
		// slot at the list's left edge; otherwise rank follows mute with a 9-unit gap.
		if (activity.isPartnerVersion() || activity.isGameOver()) {
			muteBox.a(0, 1000f);
			muteButton.a(0, 1000f);
			rankBox.a(listPanel.a(), 411);
			rankButton.a(rankBox.a(), rankBox.b() - 3);
		} else {
			muteBox.a(listPanel.a(), 411);
			muteButton.a(muteBox.a(), muteBox.b() - 3);
			rankBox.a(muteButton.a() + muteButton.k() + 9, 411);
			rankButton.a(rankBox.a(), rankBox.b() - 3);
		}

		playBox.a(listPanel.a() + listPanel.getViewWidth() - playBox.k(), 402);
		playButton.a(playBox.a(), playBox.b() - 3);
		playLabel.a(playButton.a() + (playButton.k() / 2) - (playLabel.k() / 2), 402f + (playButton.l() / 2) - (playLabel.l() / 2));
		playShadowLabel.a(playButton.a() + (playButton.k() / 2) - (playShadowLabel.k() / 2), 402f + (playButton.l() / 2) - (playShadowLabel.l() / 2)
				+ 4);

		// Closes any dialog left by setWorldLevel, so choosing an unlocked world after a locked
		// one clears the dialog.
		dialogPanel.a(0, 1000f);
		dialogCloseBox.a(0, 1000f);
		dialogCloseButton.a(0, 1000f);
		dialogIcon.a(0, 1000f);
		dialogPlaceholderText.a(0, 1000f);
		dialogTitleText.a(0, 1000f);
		dialogSubtitleText.a(0, 1000f);
		dialogAvailabilityText.a(0, 1000f);
		dialogGoNowText.a(0, 1000f);

		// viewState 0 hands off to showResultView; otherwise the countdown is rebuilt from the
		// stored fields with the same steps showFriendsView uses.
		if (viewState == 0) {
			showResultView();
		} else {
			titleText.a(listPanel.a(), 10);
			dayBox.a(listPanel.a(), 39);
			hourBox.a(listPanel.a() + 56, 39);
			minuteBox.a(listPanel.a() + 112, 39);
			secondBox.a(listPanel.a() + 168, 39);

			// The zero pad only covers values below 10, so 9 days prints "09" and 120 prints
			// "120".
			if (days < 10) {
				dayValue.a("0" + days);
			} else {
				dayValue.a("" + days);
			}

			if (hours < 10) {
				hourValue.a("0" + hours);
			} else {
				hourValue.a("" + hours);
			}

			if (minutes < 10) {
				minuteValue.a("0" + minutes);
			} else {
				minuteValue.a("" + minutes);
			}

			if (seconds < 10) {
				secondValue.a("0" + seconds);
			} else {
				secondValue.a("" + seconds);
			}

			// Each value is centered in its box and shifted 0.5 units left; each label then starts
			// at its box's a() plus k().
			dayValue.a(dayBox.a() + (dayBox.k() / 2) - (dayValue.k() / 2) - 0.5f, dayBox.b() + (dayBox.l() / 2) - (dayValue.l() / 2));
			hourValue.a(hourBox.a() + (hourBox.k() / 2) - (hourValue.k() / 2) - 0.5f, hourBox.b() + (hourBox.l() / 2) - (hourValue.l() / 2));
			minuteValue.a(minuteBox.a() + (minuteBox.k() / 2) - (minuteValue.k() / 2) - 0.5f, minuteBox.b() + (minuteBox.l() / 2)
					- (minuteValue.l() / 2));
			secondValue.a(secondBox.a() + (secondBox.k() / 2) - (secondValue.k() / 2) - 0.5f, secondBox.b() + (secondBox.l() / 2)
					- (secondValue.l() / 2));

			dayLabel.a(dayBox.a() + (dayBox.k()), dayBox.b() + (dayBox.l() / 2) - (dayLabel.l() / 2));
			hourLabel.a(hourBox.a() + (hourBox.k()), hourBox.b() + (hourBox.l() / 2) - (hourLabel.l() / 2));
			minuteLabel.a(minuteBox.a() + (minuteBox.k()), minuteBox.b() + (minuteBox.l() / 2) - (minuteLabel.l() / 2));
			secondLabel.a(secondBox.a() + (secondBox.k()), secondBox.b() + (secondBox.l() / 2) - (secondLabel.l() / 2));
		}
	}

	// ===========================================================
	// Events
	// ===========================================================
	final void onContinuePressed() {
		// Online, the achievements pair is only shown while the list can scroll. Offline, a
		// message keyed on whether the player connected before is shown, and if a network is
		// present the friends view is laid out anyway.
		if (activity.isOnline()) {
			if (listPanel.getScrollEnabled()) {
				activity.showAchievementsPair(topEntries, recentEntries);
			}
		} else {
			if (activity.hasConnectedBefore()) {
				this.showMessage("FACEBOOK_CONNECTION_SCREEN_FROM_RECURRENT_SUGGESTION");
			} else {
				this.showMessage("TOURNAMENT_RANK_SCREEN_CONNECTION_COINS");
			}

			if (NetworkUtils.getNetworkType(activity) != NetworkType.TYPE_NOT_CONNECTED) {
				showFriendsView();
			}
		}
	}

	final void onPlayPressed() {
		// The game is reset before handlePublish(false, false) is called.
		activity.resetGame();
		activity.handlePublish(false, false);
	}

	final void onBackPressed() {
		activity.showEndScreen();
	}

	public void showLayer(int _layer) {
		// All three layers are first sent to (0, 1000f), so a value other than 1, 2 or 3 leaves
		// none of them at (0, 0).
		layerOne.a(0, 1000f);
		layerTwo.a(0, 1000f);
		layerThree.a(0, 1000f);

		if (_layer == 1) {
			layerOne.a(0, 0);
		}
		if (_layer == 2) {
			layerTwo.a(0, 0);
		}
		if (_layer == 3) {
			layerThree.a(0, 0);
		}
	}

	public void showMessage(String _msg) {
		// The work is posted with runOnUiThread, so this can be called from any thread, including
		// the loader and ticker threads this scene starts.
		activity.runOnUiThread(new MessageShower(this, _msg));
	}

	public void showMessageWithCount(String _msg, int _count) {
		activity.runOnUiThread(new SendMessageTask(this, _msg, _count));
	}

	// ===========================================================
	// Results
	// ===========================================================
	public void requestResults(JSONObject _json) {
		// Each call while requestPending is false starts a new loader thread; this method does not
		// set the flag, so two quick calls can start two loaders.
		if (!requestPending) {
			new Thread(new RankingLoader(this, _json)).start();
		}
	}

	public void selectMode(int _mode) {
		// The world is stored in GameSettings before any unlock check, so a locked world is still
		// recorded even when the dialog is shown.
		GameSettings.getInstance().setWorld(_mode);

		// Frame index [1] of a world's button states goes to the chosen world and [0] to the other
		// two. World 1 is always laid out and refreshed through getSceneData().refresh().
		if (_mode == 1) {
			modeOneButton.p().a(activity.getTimerHelper().getWorldOneButtonStates()[1].getFrameX(),
					activity.getTimerHelper().getWorldOneButtonStates()[1].getFrameY());
			modeTwoButton.p().a(activity.getTimerHelper().getWorldTwoButtonStates()[0].getFrameX(),
					activity.getTimerHelper().getWorldTwoButtonStates()[0].getFrameY());
			modeThreeButton.p().a(activity.getTimerHelper().getWorldThreeButtonStates()[0].getFrameX(),
					activity.getTimerHelper().getWorldThreeButtonStates()[0].getFrameY());

			modeOneButton.a(modeOneBg.a(), modeOneBg.b() - 3);
			isPageOneSelected = true;
			isPageTwoSelected = false;
			isPageThreeSelected = false;

			this.layoutElements();

			activity.setMonde(1);
			activity.getSceneData().refresh();
		} else if (_mode == 2) {
			modeOneButton.p().a(activity.getTimerHelper().getWorldOneButtonStates()[0].getFrameX(),
					activity.getTimerHelper().getWorldOneButtonStates()[0].getFrameY());
			modeTwoButton.p().a(activity.getTimerHelper().getWorldTwoButtonStates()[1].getFrameX(),
					activity.getTimerHelper().getWorldTwoButtonStates()[1].getFrameY());
			modeThreeButton.p().a(activity.getTimerHelper().getWorldThreeButtonStates()[0].getFrameX(),
					activity.getTimerHelper().getWorldThreeButtonStates()[0].getFrameY());

			modeTwoButton.a(modeTwoBg.a(), modeTwoBg.b() - 3);
			isPageOneSelected = false;
			isPageTwoSelected = true;
			isPageThreeSelected = false;

			// World 2 opens when getSelectedTab() is at least 5 or isFacebookAccepted() is true,
			// and uses refreshAlternate; otherwise the level 2 dialog is shown.
			if (activity.getSelectedTab() >= 5 || activity.isFacebookAccepted()) {
				this.layoutElements();

				activity.setMonde(2);
				activity.getSceneData().refreshAlternate();
			} else {
				setWorldLevel(2);
			}

		} else {
			modeOneButton.p().a(activity.getTimerHelper().getWorldOneButtonStates()[0].getFrameX(),
					activity.getTimerHelper().getWorldOneButtonStates()[0].getFrameY());
			modeTwoButton.p().a(activity.getTimerHelper().getWorldTwoButtonStates()[0].getFrameX(),
					activity.getTimerHelper().getWorldTwoButtonStates()[0].getFrameY());
			modeThreeButton.p().a(activity.getTimerHelper().getWorldThreeButtonStates()[1].getFrameX(),
					activity.getTimerHelper().getWorldThreeButtonStates()[1].getFrameY());

			modeThreeButton.a(modeThreeBg.a(), modeThreeBg.b() - 3);
			isPageOneSelected = false;
			isPageTwoSelected = false;
			isPageThreeSelected = true;

			if (activity.getSelectedTab() >= 10 || activity.isSoundEnabled()) {
				this.layoutElements();

				activity.setMonde(3);
				activity.getSceneData().refresh();
			} else {
				setWorldLevel(3);
			}
		}

		// All three buttons get s().c() with themselves after any branch, including the locked
		// ones.
		modeOneButton.s().c(modeOneButton);
		modeTwoButton.s().c(modeTwoButton);
		modeThreeButton.s().c(modeThreeButton);
	}

	public void onResultsReceived(JSONObject _json) {
		try {
			// getInt throws JSONException when "results" is missing or not a number; the catch
			// logs it and no ticker starts, leaving resultCount as it was.
			resultCount = _json.getInt("results");
			// A new ticker thread starts on each successful call, all running the one
			// resultsRunnable instance.
			new Thread(this.resultsRunnable).start();
		} catch (JSONException je) {
			Log.e("ACMEGAMES", "", je);
		}
	}

	// ===========================================================
	// Setters
	// ===========================================================
	public void setHasFriends(boolean _res) {
		hasFriends = _res;
	}

	public void updateViewForStep(int step) {
		// Lays out tutorial steps 14 and 15 while isMusicOn() is true. In that case the world,
		// settings, exit, mute, rank and play elements go to (0, 1000f) first, so any other step
		// leaves the screen holding only what was already elsewhere.
		if (activity.isMusicOn()) {
			exitBox.a(0, 1000f);
			exitButton.a(0, 1000f);
			settingsBox.a(0, 1000f);
			settingsButton.a(0, 1000f);
			muteBox.a(0, 1000f);
			muteButton.a(0, 1000f);
			rankBox.a(0, 1000f);
			rankButton.a(0, 1000f);
			modeOneBg.a(0, 1000f);
			modeTwoBg.a(0, 1000f);
			modeThreeBg.a(0, 1000f);
			modeOneButton.a(0, 1000f);
			modeTwoButton.a(0, 1000f);
			modeThreeButton.a(0, 1000f);
			descriptionText.a(0, 1000f);
			playBox.a(0, 1000f);
			playButton.a(0, 1000f);
			playLabel.a(0, 1000f);
			playShadowLabel.a(0, 1000f);

			if (step == 14) {
				addFriendsHint.a(centerX - addFriendsHint.getFirstLineWidth() / 2, 240f - addFriendsHint.getTotalHeight() / 2);

				// Offline, the later button takes play's slot at the list's right edge, y 402. The
				// label ends up 2 units before the centered y and its shadow 2 units after, giving
				// the usual 4-unit gap.
				if (!activity.isOnline()) {
					laterBox.a(listPanel.a() + listPanel.getViewWidth() - laterBox.k(), 402);
					laterButton.a(laterBox.a(), laterBox.b() - 3);
					laterLabel.a(laterButton.a() + (laterButton.k() / 2) - (laterLabel.getFirstLineWidth() / 2), (laterButton.l() / 2) + 402f - (laterLabel.getTotalHeight() / 2) + 2f - 4);
					laterShadowLabel.a(laterButton.a() + (laterButton.k() / 2) - (laterShadowLabel.getFirstLineWidth() / 2), (laterButton.l() / 2) + 402f - (laterShadowLabel.getTotalHeight() / 2) + 6f - 4);
				} else {
					playBox.a(listPanel.a() + listPanel.getViewWidth() - playBox.k(), 402);
					playButton.a(playBox.a(), playBox.b() - 3);
					playLabel.a(playButton.a() + (playButton.k() / 2) - (playLabel.k() / 2), (playButton.l() / 2) + 402f - (playLabel.l() / 2));
					playShadowLabel.a(playButton.a() + (playButton.k() / 2) - (playShadowLabel.k() / 2), (playButton.l() / 2) + 402f - (playShadowLabel.l() / 2) + 4);
				}
			} else if (step == 15) {
				// If resultPanel.k() returns 335 after h(), its x is 800 - 335 - 220 = 245.
				// resultCloseBox is then aligned to the panel's far corner, 5 in from its end and
				// 8 back from its b() plus l().
				loadingIndicator.a(0, 0);
				resultPanel.h(335, 187);
				resultPanel.a(800 - resultPanel.k() - 220, 175);
				resultCloseBox.d(false);
				resultCloseBox.e(true);
				resultCloseBox.a((resultPanel.a() + resultPanel.k()) - resultCloseBox.k() - 5, resultPanel.b() + resultPanel.l() - 8);
				goPlayText.a((resultPanel.a() + resultPanel.k() / 2) - (goPlayText.getFirstLineWidth() / 2), (resultPanel.b() + resultPanel.l() / 2) - (goPlayText.getTotalHeight() / 2));

				addFriendsHint.a(centerX - addFriendsHint.getFirstLineWidth() / 2, 240f - addFriendsHint.getTotalHeight() / 2);
				laterBox.a(0, 1000f);
				laterButton.a(0, 1000f);
				laterLabel.a(0, 1000f);
				laterShadowLabel.a(0, 1000f);

				playBox.a(listPanel.a() + listPanel.getViewWidth() - playBox.k(), 402);
				playButton.a(playBox.a(), playBox.b() - 3);
				playLabel.a(playButton.a() + (playButton.k() / 2) - (playLabel.k() / 2), (playButton.l() / 2) + 402f - (playLabel.l() / 2));
				playShadowLabel.a(playButton.a() + (playButton.k() / 2) - (playShadowLabel.k() / 2), (playButton.l() / 2) + 402f - (playShadowLabel.l() / 2) + 4);
			}
		} else {
			// With isMusicOn() false, every tutorial piece goes to (0, 1000f); the main buttons
			// are not restored here.
			addFriendsHint.a(0, 1000f);
			loadingIndicator.a(0, 1000f);
			resultPanel.a(0, 1000f);
			resultCloseBox.a(0, 1000f);
			goPlayText.a(0, 1000f);

			laterBox.a(0, 1000f);
			laterButton.a(0, 1000f);
			laterLabel.a(0, 1000f);
			laterShadowLabel.a(0, 1000f);
		}
	}

	public void setLayerActive(boolean _active) {
		// Passes the flag to the base class first, then applies a() or b() to each overlay entity
		// to match it.
		super.j(_active);
		if (_active) {
			for (int i = 0; i < overlayList.size(); i++) {
				this.a((org.andengine.c.c.d) overlayList.get(i));
			}
		} else {
			for (int i = 0; i < overlayList.size(); i++) {
				this.b((org.andengine.c.c.d) overlayList.get(i));
			}

			// Also runs from the constructor, before the invite flags exist
			for (int i = 0; i < 5; i++) {
				if (inviteSent != null) {
					inviteSent[i] = false;
				}
			}
		}
	}

	public void attachBonusPanel() {
		// Returns early unless the player is online, the first friend entry has a texture name and
		// at least one world is listed; otherwise it fills the inbox and hands it (0, 0).
		if (!activity.isOnline() || activity.getFriendEntries()[0].getTextureName() == null || activity.getWorlds().length == 0) {
			return;
		}

		bonusPanel.showMessages(activity.getWorlds());
		bonusPanel.a(0, 0);

		// These b() calls cover the same buttons that attachChildren passes to a(), and the
		// inbox's scroll area replaces listPanel as the one passed to a(), so the two methods
		// should be edited together.
		b((org.andengine.c.c.d) modeOneButton);
		b((org.andengine.c.c.d) modeTwoButton);
		b((org.andengine.c.c.d) modeThreeButton);
		b((org.andengine.c.c.d) settingsButton);
		b((org.andengine.c.c.d) exitButton);
		b((org.andengine.c.c.d) playButton);

		b((org.andengine.c.c.d) laterButton);

		b((org.andengine.c.c.d) muteButton);
		b((org.andengine.c.c.d) rankButton);

		for (int i = 0; i < 25; i++) {
			b((org.andengine.c.c.d) rowButtons[i]);
		}

		for (int i = 0; i < 5; i++) {
			b((org.andengine.c.c.d) inviteButtons[i]);
		}

		b((org.andengine.c.c.d) fbButton);

		b((org.andengine.c.c.d) dialogCloseButton);
		a((org.andengine.c.c.c_2) bonusPanel.getScrollArea());
	}

	public void setCountdownSeconds(int _secs) {
		// Splits total seconds into units: 90061 gives days 1, remainder 3661, hours 1, remainder
		// 61, minutes 1 and seconds 1, shown as "01" four times. Only the value strings change;
		// nothing is laid out here.
		days = _secs / 86400;
		_secs = _secs % 86400;
		hours = _secs / 3600;
		_secs = _secs % 3600;
		minutes = _secs / 60;
		_secs = _secs % 60;
		seconds = _secs % 60;

		if (days < 10) {
			dayValue.a("0" + days);
		} else {
			dayValue.a("" + days);
		}

		if (hours < 10) {
			hourValue.a("0" + hours);
		} else {
			hourValue.a("" + hours);
		}

		if (minutes < 10) {
			minuteValue.a("0" + minutes);
		} else {
			minuteValue.a("" + minutes);
		}

		if (seconds < 10) {
			secondValue.a("0" + seconds);
		} else {
			secondValue.a("" + seconds);
		}
	}

	public void attachChildren() {
		// Used both by the constructor and as the reverse of attachBonusPanel: the inbox returns
		// to (0, 1000f) with scrolling off, and every button plus listPanel is passed to a()
		// again.
		bonusPanel.a(0, 1000f);
		bonusPanel.getScrollArea().setScrollEnabled(false);

		this.a((org.andengine.c.c.d) modeOneButton);
		this.a((org.andengine.c.c.d) modeTwoButton);
		this.a((org.andengine.c.c.d) modeThreeButton);

		this.a((org.andengine.c.c.d) settingsButton);
		this.a((org.andengine.c.c.d) exitButton);
		this.a((org.andengine.c.c.d) playButton);

		this.a((org.andengine.c.c.d) laterButton);
		this.a((org.andengine.c.c.d) muteButton);
		this.a((org.andengine.c.c.d) rankButton);

		for (int i = 0; i < 25; i++) {
			this.a((org.andengine.c.c.d) rowButtons[i]);
		}

		for (int i = 0; i < 5; i++) {
			this.a((org.andengine.c.c.d) inviteButtons[i]);
		}

		this.a((org.andengine.c.c.d) fbButton);

		this.a((org.andengine.c.c.d) dialogCloseButton);

		this.a((org.andengine.c.c.c_2) listPanel);
	}

	public void setCurrentTab(int _tab) {
		// Tab 1 clears the description and world buttons. Any other tab restores them at centerX
		// with the same y values 190, 262 and 334 as the constructor.
		currentTab = _tab;

		if (_tab == 1) {
			descriptionText.a(0, 1000f);
			modeOneBg.a(0, 1000f);
			modeTwoBg.a(0, 1000f);
			modeThreeBg.a(0, 1000f);
			modeOneButton.a(0, 1000f);
			modeTwoButton.a(0, 1000f);
			modeThreeButton.a(0, 1000f);
		} else {
			descriptionText.a(centerX - descriptionText.getFirstLineWidth() / 2, logoSprite.b() + logoSprite.l() - 6);
			modeOneBg.a(centerX - (modeOneBg.k() / 2), 190);
			modeTwoBg.a(centerX - (modeTwoBg.k() / 2), 262);
			modeThreeBg.a(centerX - (modeThreeBg.k() / 2), 334);
			modeOneButton.a(modeOneBg.a(), modeOneBg.b() - 3);
			modeTwoButton.a(modeTwoBg.a(), modeTwoBg.b() - 3);
			modeThreeButton.a(modeThreeBg.a(), modeThreeBg.b() - 3);
		}
	}

	// ===========================================================
	// Getters
	// ===========================================================
	public MissionPanel getBottomPanel() {
		return bottomPanel;
	}

	public void showResultView() {
		// Lays out the best-score view: countdown and invites are cleared, row 0 shows the best
		// distance followed by "m", rows 1–5 are emptied, and the connect button is centered at
		// the list's bottom.
		viewState = 0;
		titleText.a(0, 1000f);
		dayBox.a(0, 1000f);
		hourBox.a(0, 1000f);
		minuteBox.a(0, 1000f);
		secondBox.a(0, 1000f);

		dayValue.a(0, 1000f);
		hourValue.a(0, 1000f);
		minuteValue.a(0, 1000f);
		secondValue.a(0, 1000f);

		dayLabel.a(0, 1000f);
		hourLabel.a(0, 1000f);
		minuteLabel.a(0, 1000f);
		secondLabel.a(0, 1000f);

		fbReconnectText.a(0, 1000f);

		for (int i = 0; i < 5; i++) {
			inviteBoxes[i].a(-2000.0f, 1000f);
			inviteButtons[i].a(-2000.0f, 1000f);
			inviteTexts[i].a(-2000.0f, 1000f);
			// rowExtras entries stay null until something fills them, so each is checked; indexes
			// 0–5 are handled here, the same six that carry avatars.
			if (rowExtras[i] != null) {
				rowExtras[i].a(-2000.0f, 0);
			}
		}

		if (rowExtras[5] != null) {
			rowExtras[5].a(-2000.0f, 0);
		}

		// --------------------
		if (!activity.hasConnectedBefore()) {
			fbIcon.a(listPanel.a() + listPanel.getViewWidth() - activity.getServiceHelper().getFacebookIcon().c() - 5.0f, listPanel.b()
					+ listPanel.getViewHeight() / 2.0f - activity.getServiceHelper().getFacebookIcon().d() / 2);

			fbFirstText.a(listPanel.a() + ((fbIcon.a() - listPanel.a()) / 2) - fbFirstText.getFirstLineWidth() / 2,
					listPanel.b() + 53 + 10);
			fbEndText.a(listPanel.a() + ((fbIcon.a() - listPanel.a()) / 2) - fbEndText.getFirstLineWidth() / 2, 273);
		} else {
			fbIcon.a(0, 1000f);
			fbFirstText.a(0, 1000f);
			fbEndText.a(0, 1000f);
			fbReconnectText.a(listPanel.a() + (listPanel.getViewWidth() / 2) - fbReconnectText.getFirstLineWidth() / 2,
					listPanel.b() + (listPanel.getViewHeight()) / 2 - fbReconnectText.getTotalHeight() / 2);
		}

		// --------------------

		if (!activity.isDialogClosed()) {
			listPanel.setScrollEnabled(false);
		}

		listPanel.setScrollEnabled(Boolean.valueOf(false));

		// --------------------

		rowNumberTexts[0].a(-2000, 1000f);
		rowNameTexts[0].a(listPanel.a() + 143, listPanel.b() + (0 * 53) + 7);
		rowScoreTexts[0].a(listPanel.a() + 143, listPanel.b() + (0 * 53) + 28);

		rowIcons[0].a(listPanel.a() + 70, listPanel.b() + (0 * 53));

		rowNameTexts[0].a(activity.getString(R.string.GAME_RESULT_BESTSCORE));
		rowScoreTexts[0].a(activity.getBestDistance() + "m");
		rowBars[0].a(-2000, 1000f);
		rowButtons[0].a(-2000, 1000f);

		// Rows 1–5 all get the color triple (1, 1, 1) with empty name and score texts;
		// showFriendsView puts the tint back on the even ones.
		for (int i = 1; i < 6; i++) {
			rowBars[i].a(-2000, 1000f);
			rowButtons[i].a(-2000, 1000f);
			rowNumberTexts[i].a(-2000, 1000f);
			rowIcons[i].a(-2000, 1000f);
			rowBackgrounds[i].a(1, 1, 1);

			rowNameTexts[i].a("");
			rowScoreTexts[i].a("");
		}

		// --------------------

		fbBg.a(listPanel.a() + (listPanel.getViewWidth() / 2) - (fbBg.k() / 2), listPanel.b() + (listPanel.getViewHeight()) - fbBg.l() - 3);

		fbButton.a(fbBg.a(), fbBg.b() - 3);
		fbLabel.a(fbButton.a() + fbButton.k() / 2 - fbLabel.k() / 2, fbButton.b() + fbButton.l() / 2 - fbLabel.l() / 2 + 5);
		// The shadow reuses fbLabel's k() and l() for its offsets and sits 3 units further on y
		// than the label (+8 against +5).
		fbLabelShadow.a(fbButton.a() + fbButton.k() / 2 - fbLabel.k() / 2, fbButton.b() + fbButton.l() / 2 - fbLabel.l() / 2 + 8);

		// Avatars are cleared last, which also sets isBusy to false.
		hideAvatars();
	}

	public void refreshOnResume() {
		// Outside the partner version this resets isOffline, rebuilds the layout and clears
		// bottomPanel. It asks for tournament data only while an analytics session is open and a
		// network is present, and falls back to the best-score view otherwise.
		if (!activity.isPartnerVersion()) {
			isOffline = false;
			this.layoutElements();

			bottomPanel.a(0, 1000f);
			// exitButton is derived again from exitBox even when layoutElements left both at (0,
			// 1000f), so they stay together.
			exitButton.a(exitBox.a(), exitBox.b() - 3);

			if (!isSyncing && activity.getGameAnalytics().isSessionOpen() && NetworkUtils.getNetworkType(activity) != NetworkType.TYPE_NOT_CONNECTED) {
				isSyncing = true;
				activity.getGameStats().getTournament(activity.getAnalytics());
				// The countdown is asked once: its ticker then counts on by itself.
				if (resultCount == 0) {
					activity.getGameStats().getTimeToNextTournament(activity.getAnalytics());
				}
				isSyncing = false;
			} else if (!isSyncing) {
				this.showResultView();
			}
		}
	}

	public void updateSettingsPosition() {
		// Same formula as the settings placement in layoutElements, skipped in the partner
		// version.
		if (!activity.isPartnerVersion()) {
			settingsBox.a(listPanel.a() + listPanel.getViewWidth() - settingsButton.k(), 13);
			settingsButton.a(settingsBox.a(), settingsBox.b() - 3);
		}
	}

	public void hideExitButtons() {
		exitBox.a(0, 1000f);
		exitButton.a(0, 1000f);
	}

	public void showFriendsView() {
		// Lays out the countdown and the first six rows at 53-unit steps (0, 53, ... 265). Avatars
		// start first, and the connect pieces and row 0's best-score texts are cleared.
		viewState = 1;
		rowIcons[0].a(-2000, 1000f);
		rowIcons[1].a(-2000, 1000f);
		rowIcons[2].a(-2000, 1000f);
		rowIcons[3].a(-2000, 1000f);

		showAvatars();

		// Scrolling ends up enabled, since the second call passes true.
		listPanel.setScrollEnabled(Boolean.valueOf(false));
		listPanel.setScrollEnabled(true);
		fbBg.a(0, 1000f);
		fbButton.a(0, 1000f);
		fbIcon.a(0, 1000f);
		fbFirstText.a(0, 1000f);
		fbEndText.a(0, 1000f);
		fbReconnectText.a(0, 1000f);
		fbLabel.a(0, 1000f);

		fbLabelShadow.a(0, 1000f);

		titleText.a(listPanel.a(), 10);
		dayBox.a(listPanel.a(), 39);
		hourBox.a(listPanel.a() + 56, 39);
		minuteBox.a(listPanel.a() + 112, 39);
		secondBox.a(listPanel.a() + 168, 39);

		if (days < 10) {
			dayValue.a("0" + days);
		} else {
			dayValue.a("" + days);
		}

		if (hours < 10) {
			hourValue.a("0" + hours);
		} else {
			hourValue.a("" + hours);
		}

		if (minutes < 10) {
			minuteValue.a("0" + minutes);
		} else {
			minuteValue.a("" + minutes);
		}

		if (seconds < 10) {
			secondValue.a("0" + seconds);
		} else {
			secondValue.a("" + seconds);
		}

		dayValue.a(dayBox.a() + (dayBox.k() / 2) - (dayValue.k() / 2) - 0.5f, dayBox.b() + (dayBox.l() / 2) - (dayValue.l() / 2));
		hourValue.a(hourBox.a() + (hourBox.k() / 2) - (hourValue.k() / 2) - 0.5f, hourBox.b() + (hourBox.l() / 2) - (hourValue.l() / 2));
		minuteValue.a(minuteBox.a() + (minuteBox.k() / 2) - (minuteValue.k() / 2) - 0.5f, minuteBox.b() + (minuteBox.l() / 2) - (minuteValue.l() / 2));
		secondValue.a(secondBox.a() + (secondBox.k() / 2) - (secondValue.k() / 2) - 0.5f, secondBox.b() + (secondBox.l() / 2) - (secondValue.l() / 2));

		dayLabel.a(dayBox.a() + (dayBox.k()), dayBox.b() + (dayBox.l() / 2) - (dayLabel.l() / 2));
		hourLabel.a(hourBox.a() + (hourBox.k()), hourBox.b() + (hourBox.l() / 2) - (hourLabel.l() / 2));
		minuteLabel.a(minuteBox.a() + (minuteBox.k()), minuteBox.b() + (minuteBox.l() / 2) - (minuteLabel.l() / 2));
		secondLabel.a(secondBox.a() + (secondBox.k()), secondBox.b() + (secondBox.l() / 2) - (secondLabel.l() / 2));

		rowNameTexts[0].a(-2000, 1000f);
		rowScoreTexts[0].a(-2000, 1000f);

		// Only even rows among the first six get the tint back, undoing the (1, 1, 1) that
		// showResultView gave rows 1–5.
		for (int i = 0; i < 6; i++) {
			if (i % 2 == 0) {
				rowBackgrounds[i].a(0.8392156863f, 0.8352941176f, 0.8862745098f);
			}
		}

		// Every row's number is centered on x + 35, using rowBackgrounds[0].l() for the vertical
		// offset in all six rows; this works because all stripes were built 53 tall.
		rowNumberTexts[0].a(listPanel.a() + 35 - (rowNumberTexts[0].k() / 2), listPanel.b() + 0f + (rowBackgrounds[0].l() / 2) - (rowNumberTexts[0].l() / 2));
		rowIcons[0].a(listPanel.a() + 70, listPanel.b() + 0f);
		rowBackgrounds[0].a(listPanel.a(), listPanel.b() + 0f);
		rowNumberTexts[1].a(listPanel.a() + 35 - (rowNumberTexts[1].k() / 2), listPanel.b() + 53f + (rowBackgrounds[0].l() / 2) - (rowNumberTexts[1].l() / 2));
		rowIcons[1].a(listPanel.a() + 70, listPanel.b() + 53f);
		rowBackgrounds[1].a(listPanel.a(), listPanel.b() + 53f);
		rowNumberTexts[2].a(listPanel.a() + 35 - (rowNumberTexts[2].k() / 2), listPanel.b() + 106f + (rowBackgrounds[0].l() / 2) - (rowNumberTexts[2].l() / 2));
		rowIcons[2].a(listPanel.a() + 70, listPanel.b() + 106f);
		rowBackgrounds[2].a(listPanel.a(), listPanel.b() + 106f);
		rowNumberTexts[3].a(listPanel.a() + 35 - (rowNumberTexts[3].k() / 2), listPanel.b() + 159f + (rowBackgrounds[0].l() / 2) - (rowNumberTexts[3].l() / 2));
		rowIcons[3].a(listPanel.a() + 70, listPanel.b() + 159f);
		rowBackgrounds[3].a(listPanel.a(), listPanel.b() + 159f);
		rowNumberTexts[4].a(listPanel.a() + 35 - (rowNumberTexts[4].k() / 2), listPanel.b() + 212f + (rowBackgrounds[0].l() / 2) - (rowNumberTexts[4].l() / 2));
		rowIcons[4].a(listPanel.a() + 70, listPanel.b() + 212f);
		rowBackgrounds[4].a(listPanel.a(), listPanel.b() + 212f);
		rowNumberTexts[5].a(listPanel.a() + 35 - (rowNumberTexts[5].k() / 2), listPanel.b() + 265f + (rowBackgrounds[0].l() / 2) - (rowNumberTexts[5].l() / 2));
		rowIcons[5].a(listPanel.a() + 70, listPanel.b() + 265f);
		rowBackgrounds[5].a(listPanel.a(), listPanel.b() + 265f);
	}

	public StoreItem[] getTopEntries() {
		return topEntries;
	}

	public StoreItem[] getRecentEntries() {
		return recentEntries;
	}

	public void onClosePressed() {
		// The returning flag is set before showRandomScreen runs, so that screen can read it.
		activity.setReturning(true);
		activity.showRandomScreen();
	}

	public VerticalScroller getListPanel() {
		return listPanel;
	}

	public void showAvatars() {
		// Each call starts a new thread on the same avatarRunnable, then puts the six avatars at x
		// + 70, each 0.5 past its row's top.
		isBusy = true;
		new Thread(avatarRunnable).start();

		avatarSprites[0].a(listPanel.a() + 70, listPanel.b() + (0 * 53) + 0.5f);
		avatarSprites[1].a(listPanel.a() + 70, listPanel.b() + (1 * 53) + 0.5f);
		avatarSprites[2].a(listPanel.a() + 70, listPanel.b() + (2 * 53) + 0.5f);
		avatarSprites[3].a(listPanel.a() + 70, listPanel.b() + (3 * 53) + 0.5f);
		avatarSprites[4].a(listPanel.a() + 70, listPanel.b() + (4 * 53) + 0.5f);
		avatarSprites[5].a(listPanel.a() + 70, listPanel.b() + (5 * 53) + 0.5f);
	}

	public void hideAvatars() {
		// Only clears isBusy and sends the sprites to (-2000, 1000f); it does not interrupt any
		// thread that showAvatars started.
		isBusy = false;
		
		avatarSprites[0].a(-2000, 1000f);
		avatarSprites[1].a(-2000, 1000f);
		avatarSprites[2].a(-2000, 1000f);
		avatarSprites[3].a(-2000, 1000f);
		avatarSprites[4].a(-2000, 1000f);
		avatarSprites[5].a(-2000, 1000f);
	}

	public void showLoading() {
		// The overlay covers from (0, 0), and the text is centered on (400, 240) by subtracting
		// half of its k() and l().
		overlayBackground.a(0f, 0f);
		loadingText.a(400f - loadingText.k() / 2, 240f - loadingText.l() / 2);
	}

	public void hideLoading() {
		// Returns only the overlay and text to (0, 1000f); loadingIndicator is left where
		// updateViewForStep put it.
		overlayBackground.a(0f, 1000f);
		loadingText.a(0f, 1000f);
	}
}
