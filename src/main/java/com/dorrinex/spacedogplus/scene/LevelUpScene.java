/*
 * Builds and animates the level-up result screen on an 800 by 480 scene. The constructor creates
 * every sprite and text once. Items not yet in use are parked at y 1000, below the scene, or start
 * at zero on the value the fade methods step. Later calls only move, reframe or fade these
 * objects. showLevelUp resets the meteors, sends analytics, fills in the description and picks the
 * reward frames through setLevel. The slide and pulse methods change a value in small steps with
 * Thread.sleep between them, so they block the calling thread, while setRecords and startParticles
 * start new threads and openOnUiThread posts work to the Android UI thread.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.text.wrap.WrappedText;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.BorderScene;
import com.dorrinex.spacedogplus.entity.StatSprite;
import com.dorrinex.spacedogplus.util.AtlasEntry;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.SlotSprite;
import com.dorrinex.spacedogplus.util.SpriteFrame;
import com.google.analytics.tracking.android.GAServiceManager;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

/**
 * Every UI object is kept in a field, and the constructor passes this scene to LevelUpTask,
 * LevelStartTask, SceneAnimationTask, LevelUpShareTask and the three touch listeners, so those
 * classes receive the same instance whose fields are listed here.
 */
public class LevelUpScene extends org.andengine.b.a.a.a {

	Runnable closeTask;
	MainActivity activity;
	private org.andengine.c.b.b background;
	/**
	 * Always six entries; the constructor fills them with placeholders, so no slot is null before
	 * setRecords copies real entries in.
	 */
	AtlasEntry[] playerRecords;

	private Runnable resultUpdater;

	// logo at the centre of the screen
	BorderScene logo;

	private b_2 titleText;
	private b_2 titleShadow;
	StatSprite[] meteors;

	int pendingLevel = 0;
	int replacedCount = 0;
	int levelUpRow = 0;
	int shownStars = 0;
	int currentRow = 0;

	private int rewardIconIndex = 0;
	private int rewardTextIndex = 0;

	float elapsed = 0;
	boolean dismissed = false;
	boolean inputEnabled = false;
	boolean animating = false;
	boolean ready = false;
	/**
	 * Declared volatile, so a write made on one thread is visible to reads on the other threads
	 * this scene starts.
	 */
	volatile boolean running = false;

	float speed = 0;
	float step = 0.01f;

	int frame = 0;
	int frameCount = 30;
	int frameSize = 64;

	BoundarySprite[] confettiSprites;

	// the panel with the button
	BoundarySprite dimOverlay;
	BoundarySprite dialogPanel;

	BoundarySprite shareButton, shareShadow;
	b_2 shareText;

	private a_2[] rowEntities;
	org.andengine.c.b.b[] rowBackgrounds;
	BoundarySprite[] rowIcons;
	BoundarySprite[][] rowStars;
	WrappedText[] rowLabels;
	b_2[] rowTextA;
	b_2[] rowTextB;
	BoundarySprite starBar;
	BoundarySprite dialogShadow;
	BoundarySprite continueButton;

	BoundarySprite[] starSlots;
	private BoundarySprite starFlash;

	b_2 starCountText;

	BoundarySprite banner;

	a_2 levelUpGroup;
	private WrappedText descriptionText;
	private WrappedText descriptionShadow;

	BoundarySprite newBadgeIcon;
	BoundarySprite leftArrow;
	BoundarySprite rightArrow;
	private b_2 newBadgeText;
	private BoundarySprite bonusPanel;
	private b_2 bonusText;

	private a_2 bonusGroup;
	SlotSprite rankBadge;

	public LevelUpScene(org.andengine.opengl.a.a_2[] fonts, MainActivity main) {
		super();

		activity = main;

		playerRecords = new AtlasEntry[6];

		// Each placeholder has empty strings and row icon frame 0, which keeps every slot usable
		// before the first setRecords call.
		for (int i = 0; i < playerRecords.length; i++) {
			playerRecords[i] = new AtlasEntry("", "",
					main.getTimerHelper().getRowIconFrames()[0], "");
		}

		// Every setRecords call runs this on a fresh thread.
		resultUpdater = new LevelUpTask(this);

		closeTask = new LevelStartTask(this);

		this.j(true);

		p(true);

		// The backdrop covers the whole 800 by 480 scene; coordinates elsewhere are relative to
		// it, so 400,240 is its centre and y 1000 is well below its bottom edge.
		background = new org.andengine.c.b.b(0f, 0f, 800f, 480f,
				main.eh());
		background.a(0.29411766f, 0.18039216f, 0.3764706f);
		this.b(background);

		// add logo objects

		logo = new BorderScene(main);
		// Centres the logo by subtracting half its frame width and height from 400 and 240, the
		// middle of the scene.
		logo.a(400 - logo.getFrameWidth() / 2, 240
				- logo.getFrameHeight() / 2);
		this.b(logo);

		// add confetti objects

		confettiSprites = new BoundarySprite[6];

		// All six confetti sprites start at y 1000, below the 480-high scene, until they are
		// placed.
		for (int i = 0; i < confettiSprites.length; i++) {
			confettiSprites[i] = new BoundarySprite(0, 1000, main
					.getServiceHelper()
					.getConfettiRegion().j(),
					main.eh());
			this.b(confettiSprites[i]);
		}

		confettiSprites[0].h(49, 54);
		confettiSprites[0].d(true);
		confettiSprites[0].a_(305 + 30);

		confettiSprites[1].h(73, 80);
		confettiSprites[1].d(true);
		confettiSprites[1].a_(315 + 30);

		confettiSprites[2].d(true);

		confettiSprites[4].h(73, 80);
		confettiSprites[4].a_(15);

		confettiSprites[5].h(49, 54);
		confettiSprites[5].a_(25);

		for (int i = 0; i < confettiSprites.length; i++) {
			confettiSprites[i].e(confettiSprites[i].k() / 2, confettiSprites[i]
					.l() / 2);
		}

		// title with its shadow

		titleText = new b_2(0f, 1000f,
				fonts[0],
				main.getString(R.string.ENDGAME_MISSION_TITLE),
				main.eh());
		titleShadow = new b_2(0f, 1000f, fonts[0],
				main.getString(R.string.ENDGAME_MISSION_TITLE), main.eh());

		titleShadow.a(0f, 0f, 0f);

		// Centres the title on x 400 at y 40; the shadow copies that position 5 units lower.
		titleText.a(400 - titleText.k() / 2, 40);
		titleShadow.a(titleText.a(), titleText.b() + 5f);

		this.b(titleShadow);
		this.b(titleText);

		// add meteor objects

		meteors = new StatSprite[40];

		// Forty meteors; respawnMeteor sends indices 0 to 19 to the left strip and 20 to 39 to the
		// right strip.
		for (int i = 0; i < meteors.length; i++) {
			meteors[i] = new StatSprite(0, 1000, main
					.getServiceHelper()
					.getMeteorRegion().j(),
					main);
			this.b(meteors[i]);
		}

		// add panel (hidden)

		dimOverlay = new BoundarySprite(0f, 1000f,
				main.getServiceHelper().getButtonRegion(), main.eh());
		dimOverlay.c(0f, 0f, 0f, 0.2f);
		this.b(dimOverlay);

		// The panel is created at 605, 360, which is 195 and 120 in from the scene's right and
		// bottom edges.
		dialogPanel = new GameButtonTouchListener(this, 800 - 195, 480 - 120, main
				.getServiceHelper()
				.getButtonRegion(), main
				.eh());
		this.a((org.andengine.c.c.d) dialogPanel);
		this.b(dialogPanel);

		// add score rows

		rowEntities = new a_2[3];
		rowBackgrounds = new org.andengine.c.b.b[3];
		rowIcons = new BoundarySprite[3];
		rowStars = new BoundarySprite[3][3];
		rowLabels = new WrappedText[3];
		rowTextA = new b_2[3];
		rowTextB = new b_2[3];

		starBar = new BoundarySprite(0f, 1000f, main
				.getServiceHelper()
				.getStarBarRegion(),
				main.eh());
		starBar.h(502, 58);
		starBar.e(1f);
		this.b(starBar);

		// The rows are built from index 2 down to 0. The offset i * 80 + 110 gives rows 0, 1 and 2
		// the vertical positions 110, 190 and 270, one 80-unit row height apart.
		for (int i = 2; i >= 0; i--) {
			rowEntities[i] = new a_2();
			rowEntities[i].p(true);
			rowEntities[i].a(150, i * 80 + 110);

			rowEntities[i].h(250f);
			rowEntities[i].e(1f);

			this.b(rowEntities[i]);
		}

		// The star bar is offset 80 past row 2, matching the row spacing, and shares row 0's
		// horizontal position.
		starBar.a(rowEntities[0].a(), rowEntities[2].b() + 80f);

		for (int i = 0; i < 3; i++) {
			rowBackgrounds[i] = new org.andengine.c.b.b(
					0f,
					0f,
					500f,
					80f, main.eh());
			// Only rows 0 and 2 get the light tint, so row 1 keeps the rectangle's default colour
			// and the rows alternate.
			if (i % 2 == 0) {
				rowBackgrounds[i].a(
						0.8392157f,
						0.8352941f,
						0.8862745f);
			}

			rowEntities[i].b(rowBackgrounds[i]);

			rowIcons[i] = new BoundarySprite(0f, 1000f, main
					.getServiceHelper()
					.getRowIconRegion().j(),
					main.eh());
			// Row i shows row icon frame i, so rows 0 to 2 use frames 0 to 2.
			rowIcons[i].p().a(main.getTimerHelper().getRowIconFrames()[i].getFrameX(),
					main.getTimerHelper().getRowIconFrames()[i].getFrameY());
			rowIcons[i].a(
					rowBackgrounds[i].a() + 5f,
					rowBackgrounds[i].b()
							+ rowBackgrounds[i].l() / 2 - rowIcons[i].l() / 2);

			rowIcons[i].s().c(rowIcons[i]);

			rowEntities[i].b(rowIcons[i]);

			// Each row gets three stars, all showing star frame 1 from the start.
			for (int j = 0; j < 3; j++) {
				rowStars[i][j] = new BoundarySprite(0f, 0f,
						main.getServiceHelper()
								.getStarRegion().j(),
						main
								.eh());
				rowStars[i][j].p().a(
						main.getTimerHelper().getStarFrames()[1].getFrameX(),
						main.getTimerHelper().getStarFrames()[1].getFrameY());
				rowStars[i][j].h(rowStars[i][j].k() / 2,
						rowStars[i][j].l() / 2);
				rowStars[i][j].s().c(rowStars[i][j]);
				rowEntities[i].b(rowStars[i][j]);
			}

			rowLabels[i] = new WrappedText(0f, 1000f, 33,
					false,
					fonts[4],
					"                                                                                                                                   ",
					main);
			rowLabels[i].a(0.3372549f, 0.23529412f,
					0.45882353f);
			rowLabels[i].a(rowIcons[i].a() + rowIcons[i].k() + 10f,
					rowBackgrounds[i].b() + rowBackgrounds[i].l() / 2
							- rowLabels[i].getTotalHeight() / 2);

			rowEntities[i].b(rowLabels[i]);

			rowTextA[i] = new b_2(0f, 1000f,
					fonts[1],
					"                                 ",
					main
							.eh());
			rowTextA[i].a(0.3372549f, 0.23529412f,
					0.45882353f);

			rowEntities[i].b(rowTextA[i]);

			rowTextB[i] = new b_2(0f, 1000f,
					fonts[1],
					"                                 ",
					main
							.eh());
			rowTextB[i].a(0.3372549f, 0.23529412f,
					0.45882353f);

			rowEntities[i].b(rowTextB[i]);
		}

		starSlots = new BoundarySprite[5];

		// Five star slots, which updateStars and pulseStar later switch between star frames 0 and
		// 1.
		for (int i = 0; i < 5; i++) {
			starSlots[i] = new BoundarySprite(0f, 1000f, main
					.getServiceHelper()
					.getStarRegion().j(),
					main.eh());
			starBar.b(starSlots[i]);
		}

		starFlash = new BoundarySprite(0f, 1000f, main
				.getServiceHelper()
				.getStarRegion().j(),
				main.eh());
		starFlash.p().a(main.getTimerHelper().getStarFrames()[1].getFrameX(),
				main.getTimerHelper().getStarFrames()[1].getFrameY());
		starFlash.e(starFlash.k() / 2, starFlash.l() / 2);
		starFlash.s().c(starFlash);

		// kept off screen until a star is pulsed
		starBar.b(starFlash);

		starCountText = new b_2(0f, 1000f,
				fonts[0],
				"                                ",
				main.eh());
		starBar.b(starCountText);

		// arrange all stars near center of bar

		starSlots[0].a(
				starBar.k() / 2
						- ((starSlots[0].k() + 5f) * 5f + starCountText.k() + 5f)
						/ 2, 11f);

		// Each later slot sits one slot k() plus 5 after the previous one, and the count text
		// follows the fifth slot in the same way.
		starSlots[1].a(
				starSlots[0].a() + starSlots[0].k() + 5f,
				starSlots[0].b());
		starSlots[2].a(
				starSlots[1].a() + starSlots[1].k() + 5f,
				starSlots[1].b());
		starSlots[3].a(
				starSlots[2].a() + starSlots[2].k() + 5f,
				starSlots[2].b());
		starSlots[4].a(
				starSlots[3].a() + starSlots[3].k() + 5f,
				starSlots[3].b());
		starCountText.a(
				starSlots[4].a() + starSlots[4].k() + 5f,
				starSlots[4].b());

		// add banner

		banner = new BoundarySprite(0f, 1000f, main
				.getServiceHelper()
				.getBannerRegion(),
				main.eh());
		// The banner is 800 by 157 and centred on x 400.
		banner.h(800f, 157f);
		banner.a(400
				- banner.k() / 2, 0);
		this.b(banner);

		// level up description with its shadow
		levelUpGroup = new a_2();
		levelUpGroup.p(true);

		descriptionText = new WrappedText(0f, 1000f, 18, true,
				fonts[0],
				"                                                                                          ",
				main);

		descriptionShadow = new WrappedText(0f, 1000f, 18, true,
				fonts[0],
				"                                                                                                   ",
				main);
		descriptionShadow.a(0.23529412f, 0.15294118f,
				0.35686275f);

		// The text's offsets of minus half its first-line width and minus half its total height
		// centre it on the group's origin, which is 400, 240; the shadow copies this 4 units
		// lower.
		descriptionText.a(
				-descriptionText.getFirstLineWidth() / 2,
				-descriptionText.getTotalHeight()
						/ 2);

		descriptionShadow.a(descriptionText.a(),
				descriptionText.b()
						+ 4f);

		levelUpGroup.b(descriptionShadow);
		levelUpGroup.b(descriptionText);

		levelUpGroup.g(1.0f);
		levelUpGroup.a(400, 240);

		this.b(levelUpGroup);

		// share button
		shareShadow = new BoundarySprite(0f, 0f,
				main.getServiceHelper().getShareButtonRegion(), main.eh());
		shareShadow.c(0f, 0f, 0f, 0.2f);
		shareShadow.a(275f, 375f);
		this.b(shareShadow);

		shareButton = new FacebookShareTouchListener(this, 0f, 1000f,
				main.getServiceHelper().getShareButtonRegion(), main.eh());
		// The button sits 3 units above its shadow, and the label is positioned from the button's
		// measures, so the label must be placed after the button.
		shareButton.a(shareShadow.a(), shareShadow.b() - 3f);
		this.a((org.andengine.c.c.d) shareButton);
		this.b(shareButton);

		shareText = new b_2(0f, 0f,
				fonts[1],
				"" + main.getString(R.string.BUTTON_SHARE),
				main.eh());
		shareText.a(shareButton.a() + shareButton.k() / 2 - shareText.k()
				/ 2 - 25f, shareButton.b()
				+ shareButton.l()
				/ 2 - shareText.l()
				/ 2 + 4f);
		this.b(shareText);

		dialogShadow = new BoundarySprite(0f, 1000f,
				main.getServiceHelper().getButtonRegion(), main.eh());
		dialogShadow.c(0f, 0f, 0f, 0.2f);
		this.b(dialogShadow);

		// The continue button is created at 579, 349; slideShareButtons places it again on every
		// fade-in.
		continueButton = new ShareLinkTouchListener(this,
				579f, 349f,
				main.getServiceHelper().getButtonRegion(), main.eh());

		this.a((org.andengine.c.c.d) continueButton);
		this.b(continueButton);

		// panel with bonus

		bonusPanel = new BoundarySprite(0f, 1000f, main
				.getServiceHelper()
				.getBonusPanelRegion(), main.eh());
		// Centres the bonus panel vertically on y 185, at x 642.
		bonusPanel.a(642f, 185f - bonusPanel.l() / 2);
		this.b(bonusPanel);

		bonusText = new b_2(0f, 0f,
				fonts[0], "+1",
				main.eh());
		bonusText.a(642f, bonusPanel.b() + 79f);
		bonusText.a_(10f);

		this.b(bonusText);

		newBadgeIcon = new BoundarySprite(65f, 149f, main
				.getServiceHelper()
				.getNewBadgeRegion(), main.eh());
		// Centres the badge icon vertically on y 240, replacing the y of 149 passed to its
		// constructor.
		newBadgeIcon.a(65f, 240f - newBadgeIcon.l() / 2);
		this.b(newBadgeIcon);

		leftArrow = new BoundarySprite(0f, 1000f,
				main.getServiceHelper().getRewardItemRegion().j(),
				main.eh());
		this.b(leftArrow);

		rightArrow = new BoundarySprite(0f, 1000f,
				main.getServiceHelper().getRewardItemRegion().j(),
				main.eh());
		this.b(rightArrow);

		newBadgeText = new b_2(0f, 0f,
				fonts[0], "NEW",
				main.eh());
		// Centres the label horizontally on the badge icon, then shifts it 5 units left.
		newBadgeText.a(newBadgeIcon.a() + newBadgeIcon.k() / 2
				- newBadgeText.k() / 2 - 5f, newBadgeIcon.b()
				- newBadgeText.l() / 2);
		newBadgeText.a_(350f);
		this.b(newBadgeText);

		bonusGroup = new a_2();
		bonusGroup.p(true);
		this.b(bonusGroup);
		rankBadge = new SlotSprite(0f, 1000f, main
				.getServiceHelper()
				.getRankBadgeRegion(),
				main);
		bonusGroup.b(rankBadge);
		bonusGroup.a(27f, 280f);

		// everything shown after the level up starts transparent

		shareShadow.a(0f, 1000f);
		shareButton.b(0f);
		shareText.b(0f);
		newBadgeIcon.b(0f);
		leftArrow.b(0f);
		rightArrow.b(0f);

		bonusPanel.b(0f);

		continueButton.b(0f);
		bonusText.b(0f);
		newBadgeText.b(0f);
		descriptionText.b(0f);
		descriptionShadow.b(0f);

		banner.b(0f);

		// move share stuff off screen when sharing is not offered

		if (main.isSharingDisabled()) {
			shareShadow.a(0f, 1000f);
			shareButton.a(0f, 1000f);
			shareText.a(0f, 1000f);
		}

	}

	/**
	 * Points leftArrow at frame s by setting the region's origin, width and height from s, then
	 * sets the sprite to the same width and height. setLevel calls this with the reward icon
	 * frame.
	 */
	private void placeLeftArrow(SpriteFrame s) {
		leftArrow.p().a(s.getFrameX(), s.getFrameY());
		leftArrow.p().a(s.getFrameWidth());
		leftArrow.p().b(s.getFrameHeight());
		leftArrow.h(s.getFrameWidth(), s.getFrameHeight());
		leftArrow.s().c(leftArrow);
	}

	/**
	 * Same steps as placeLeftArrow, applied to rightArrow; setLevel calls it with the frame at
	 * rewardTextIndex.
	 */
	private void placeRightArrow(SpriteFrame s) {
		rightArrow.p().a(s.getFrameX(), s.getFrameY());
		rightArrow.p().a(s.getFrameWidth());
		rightArrow.p().b(s.getFrameHeight());
		rightArrow.h(s.getFrameWidth(), s.getFrameHeight());
		rightArrow.s().c(rightArrow);
	}

	// fades confetti, title and panel in (dir 1) or out (dir -1)
	void slideLayers(int dir) {
		try {
			// Fifty steps of 0.02 add up to exactly 1.0. Each step sleeps 1000/60 = 16 ms after
			// integer division, so a run lasts at least 800 ms. Any exception, including an
			// interrupt, is logged and ends the loop partway.
			for (int i = 0; i < 50; i++) {
				for (int j = 0; j < 6; j++) {
					confettiSprites[j].b(confettiSprites[j].c() + dir * 0.02f);
				}

				titleText.b(titleText.c() + dir * 0.02f);
				titleShadow.b(titleShadow.c() + dir * 0.02f);

				dialogPanel
						.b(dialogPanel
								.c() + dir * 0.02f);
				Thread.sleep(1000L / 60L);
			}
		} catch (Exception e) {
			Log.e("GAME", "", e);
		}

	}

	final void showLevelUp() {

		// Clears the run state so a repeated level-up starts from the same flags.
		this.elapsed = 0.0f;
		this.dismissed = false;
		this.animating = false;

		// Respawns every meteor, giving each a new random frame, value and start position above
		// the scene.
		for (int i = 0; i < meteors.length; i++) {
			respawnMeteor(i);
		}

		banner.a(400f - banner.k() / 2, -10f);
		banner.f(0f);

		levelUpGroup.a(400f, 240f);
		levelUpGroup.g(0f);

		// Worlds other than 1–3 set nothing for dimension 9 and leave whatever value the tracker
		// already holds.
		if (activity.getWorld() == 1) {
			activity.getTracker().setCustomDimension2(9, "Park");
		} else if (activity.getWorld() == 2) {
			activity.getTracker().setCustomDimension2(9, "Beach");
		} else if (activity.getWorld() == 3) {
			activity.getTracker().setCustomDimension2(9, "Winter");
		}

		activity.getTracker().setCustomDimension2(5, "" + activity.getSelectedTab());

		activity.getTracker()
				.setCustomDimension2(13,
						"" + activity.getSelectedTab());

		// For a selected tab of 4, the page path is app/play/myresult/levelup?lvl=4. Dimensions 5
		// and 13 carry the same number.
		activity.getTracker().trackPageView(
				"app/play/myresult/levelup?lvl=" + activity.getSelectedTab());

		// Sends the queued analytics hits now instead of waiting for the next scheduled dispatch.
		GAServiceManager.getInstance().dispatch();

		// String.replace substitutes every %d in the resource, so the tab number 4 turns each %d
		// into 4. The new text changes the measures, so the centring offsets are recomputed below.
		String fb = activity.getString(
				R.string.GAME_RESULT_LEVELUP_DESCRIPTION).replace("%d",
				"" + activity.getSelectedTab());

		descriptionText.setText(fb);
		descriptionShadow.setText(fb);
		descriptionText.a(
				-descriptionText.getFirstLineWidth() / 2,
				-descriptionText.getTotalHeight()
						/ 2);
		descriptionShadow.a(descriptionText.a(),
				descriptionText.b()
						+ 4f);

		// setLevel must run first, so that the centring below uses leftArrow after placeLeftArrow
		// has applied the new frame's width and height.
		setLevel(activity.getSelectedTab());

		// center the reward on the new badge icon
		leftArrow
				.a(newBadgeIcon.a()
						+ newBadgeIcon.k()
						/ 2
						-
						leftArrow.k()
						/ 2,
						newBadgeIcon.b()
								+ newBadgeIcon.l()
								/ 2
								-
								leftArrow.l()
								/ 2);

	}

	// fades the result elements in (dir 1) or out (dir -1)
	void slideShareButtons(int dir) {
		try {

			// On dir 1 the elements parked at y 1000 are placed back on screen before the fade
			// starts; the share elements only while sharing is offered.
			if (dir == 1) {
				dialogShadow.a(757f - dialogShadow.k(),
						413f - dialogShadow.l() / 2);
				continueButton.a(dialogShadow.a(), dialogShadow.b() - 3f);
				if (!activity.isSharingDisabled()) {
					shareShadow.a(275f, 375f);
					shareButton.a(shareShadow.a(), shareShadow.b() - 3f);
					shareText.a(shareButton.a() + shareButton.k() / 2
							- shareText.k() / 2 - 25f,
							shareButton.b()
									+ shareButton.l() / 2 - shareText.l()
									/ 2 + 4f);
				}

			}

			// The bonus panel and its text step only while sharing is offered, together with the
			// share button and label; the other elements step on every run. Fifty steps of 0.02
			// with 16 ms sleeps again give a total of 1.0 over about 800 ms.
			for (int i = 0; i < 50; i++) {

				if (!activity.isSharingDisabled()) {
					shareButton.b(shareButton.c()
							+ dir * 0.02f);
					shareText.b(shareText.c() + dir * 0.02f);
					bonusPanel.b(bonusPanel.c() + dir * 0.02f);
					bonusText.b(bonusText.c()
							+ dir * 0.02f);
				}

				newBadgeIcon.b(newBadgeIcon.c() + dir * 0.02f);
				leftArrow.b(leftArrow.c()
						+ dir * 0.02f);
				rightArrow.b(rightArrow.c()
						+ dir * 0.02f);
				continueButton.b(continueButton
						.c() + dir * 0.02f);

				newBadgeText.b(newBadgeText
						.c() + dir * 0.02f);
				descriptionText
						.b(descriptionText
								.c() + dir * 0.02f);
				descriptionShadow.b(descriptionShadow
						.c() + dir * 0.02f);

				banner.b((banner.c()
						+ dir * 0.02f));

				Thread.sleep(1000L / 60L);
			}

			// After a fade-out, the buttons and shadows are parked at y 1000 again. The dir 1
			// branch above brings them back before the next fade-in.
			if (dir == -1) {
				shareShadow.a(0f, 1000f);
				continueButton.a(0f, 1000f);
				dialogShadow.a(0f, 1000f);
				shareButton.a(0f, 1000f);
				shareText.a(0f, 1000f);
			}
		} catch (Exception e) {
			Log.e("GAME", "", e);
		}

	}

	/**
	 * The three rows and the star bar move together: 50 steps of 0.02 with 1000/120 = 8 ms sleeps,
	 * so about 400 ms for a change of 1.0. The constructor sets all four to 1, so dir -1 takes
	 * them to 0.
	 */
	public void slideRows(int dir) {
		try {

			for (int i = 0; i < 50; i++) {
				rowEntities[0].e(rowEntities[0].am() + dir * 0.02f);
				rowEntities[1].e(rowEntities[1].am() + dir * 0.02f);
				rowEntities[2].e(rowEntities[2].am() + dir * 0.02f);

				starBar.e(starBar.am() + dir * 0.02f);

				Thread.sleep(1000L / 120L);
			}
		} catch (Exception e) {
			Log.e("GAME", "", e);
		}
	}

	/**
	 * Steps only row index, which must be 0, 1 or 2. The step size and timing are the same as in
	 * slideRows.
	 */
	public void slideRow(int index, int dir) {
		try {
			for (int i = 0; i < 50; i++) {
				rowEntities[index].e(rowEntities[index].am() + 0.02f
						* dir);
				Thread.sleep(1000L / 120L);
			}
		} catch (Exception e) {
			Log.e("GAME", "", e);
		}
	}

	/**
	 * Copies the first six references from finish. A shorter array throws before the thread
	 * starts, and any entries past index 5 are ignored. Every call starts one more thread running
	 * resultUpdater.
	 */
	public void setRecords(AtlasEntry[] finish) {
		for (int i = 0; i < 6; i++) {
			playerRecords[i] = finish[i];
		}

		new Thread(resultUpdater).start();
	}

	/**
	 * The flash is reset to 0 and moved onto slot i, which must be 0 to 4. Seventy steps of 0.02
	 * raise it to 1.4, and twenty steps lower it by 0.4, ending at 1.0 after about 720 ms. The
	 * slot then switches to star frame 1 and the flash is parked at y 1000 again.
	 */
	public void pulseStar(int i) {
		try {

			starFlash.g(0f);
			starFlash.a(starSlots[i].a(),
					starSlots[i].b());

			for (int j = 0; j < 70; j++) {
				starFlash.g(starFlash.am() + 0.02f);
				Thread.sleep(1000L / 120L);
			}

			// shrink back
			for (int j = 0; j < 20; j++) {
				starFlash.g(starFlash.am() - 0.02f);
				Thread.sleep(1000L / 120L);
			}

			starSlots[i].p().a(
					activity.getTimerHelper().getStarFrames()[1].getFrameX(),
					activity.getTimerHelper().getStarFrames()[1].getFrameY());

			starSlots[i].s().c(starSlots[i]);

			starFlash.a(0f, 1000f);

		} catch (Exception e) {
			Log.e("GAME", "", e);
		}
	}

	/**
	 * Gives meteor id the origin, width and height of meteor frame i, then sets the sprite to that
	 * width and height. respawnMeteor passes a frame index from 0 to 3.
	 */
	public void placeMeteor(int id, int i) {

		meteors[id].p().a(
				activity.getTimerHelper().getMeteorFrames()[i].getFrameX(),
				activity.getTimerHelper().getMeteorFrames()[i].getFrameY());

		meteors[id].p().a(
				activity.getTimerHelper().getMeteorFrames()[i].getFrameWidth());
		meteors[id].p().b(
				activity.getTimerHelper().getMeteorFrames()[i].getFrameHeight());

		meteors[id].h(
				activity.getTimerHelper().getMeteorFrames()[i].getFrameWidth(),
				activity.getTimerHelper().getMeteorFrames()[i].getFrameHeight());

		meteors[id].s().c(meteors[id]);

	}

	public void setInputEnabled(boolean input) {
		inputEnabled = input;
	}

	/**
	 * Thirty steps of 0.008 raise the row's value from 1 to about 1.24, and thirty more bring it
	 * back. The final set to 1 removes any drift left by float rounding.
	 */
	public void pulseRow(int row) {
		try {

			rowEntities[row].g(1f);

			for (int j = 0; j < 30; j++) {
				float s = rowEntities[row]
						.am();
				rowEntities[row].g(s + 0.008f);
				Thread.sleep(1000L / 120L);
			}

			// shrink back
			for (int j = 0; j < 30; j++) {
				float s = rowEntities[row]
						.am();
				rowEntities[row].g(s - 0.008f);
				Thread.sleep(1000L / 120L);
			}

			rowEntities[row].g(1f);

		} catch (Exception e) {
			Log.e("GAME", "", e);
		}
	}

	/**
	 * Slots below getScore2 use star frame 1 and the rest use frame 0. For example, a score of 3
	 * gives frame 1 to slots 0 to 2 and frame 0 to slots 3 and 4; a score of 0 or less gives frame
	 * 0 to all five.
	 */
	public void updateStars() {
		for (int i = 0; i < 5; i++) {
			if (i < activity.getScore2()) {
				starSlots[i].p().a(
						activity.getTimerHelper().getStarFrames()[1].getFrameX(),
						activity.getTimerHelper().getStarFrames()[1].getFrameY());
			} else {
				starSlots[i].p().a(
						activity.getTimerHelper().getStarFrames()[0].getFrameX(),
						activity.getTimerHelper().getStarFrames()[0].getFrameY());
			}

			starSlots[i].s().c(starSlots[i]);
		}

	}

	/**
	 * shapeId is 0 to 3. The value passed to setValue is (10 to 24) * 0.15, so from 1.5 to 3.6.
	 * The one-argument a_ call gets a whole number from -50 to 49.
	 */
	public void respawnMeteor(int i) {
		int shapeId = (int) (Math.random() * 4);

		meteors[i].b(1f);
		meteors[i].setSelected(true);

		meteors[i].setBaseScale(0f);
		meteors[i].setValue((int) (Math.random() * 15 + 10) * 0.15f);
		meteors[i].a_(((int) (Math.random() * 100)) - 50);

		placeMeteor(i, shapeId);

		// Frames 2 and 3 get 0.7, and frames 0 and 1 get 0.9.
		if (shapeId == 2 || shapeId == 3) {
			meteors[i].g(0.7f);
		} else {
			meteors[i].g(0.9f);
		}

		// first half falls on the left side, the rest on the right side
		if (i < 20) {
			meteors[i].a(
					(int) (Math.random() * (220f - meteors[i]
							.k())),
					(int) (Math.random() * -480));
		} else {
			meteors[i].a((int) (Math.random() * (220f - meteors[i]
							.k())) + 580f,
					(int) (Math.random() * -480));
		}

	}

	/**
	 * Each call starts a new thread, so two calls run two copies of particleTask at the same time
	 * on one shared runnable.
	 */
	public void startParticles() {
		new Thread(particleTask).start();

	}

	/**
	 * Field initializers run before the constructor body, so this is already set by the time any
	 * method can call startParticles.
	 */
	private Runnable particleTask = new SceneAnimationTask(this);

	public void openOnUiThread() {
		// Activity.runOnUiThread runs the task on the Android main thread, either immediately when
		// already on it or by posting it.
		activity.runOnUiThread(new LevelUpShareTask(this));
	}

	/**
	 * Tabs 2 to 15 each pick an icon index and a text index into getItemDefsA; for example, tab 9
	 * gives 16 and 17. Any other tab keeps the previous pair, which starts as 0 and 0.
	 */
	public void setLevel(int tab) {

		if (tab == 2) {
			rewardIconIndex = 2;
			rewardTextIndex = 3;
		} else if (tab == 3) {
			rewardIconIndex = 4;
			rewardTextIndex = 5;
		} else if (tab == 4) {
			rewardIconIndex = 7;
			rewardTextIndex = 7;
		} else if (tab == 5) {
			rewardIconIndex = 8;
			rewardTextIndex = 9;
		} else if (tab == 6) {
			rewardIconIndex = 10;
			rewardTextIndex = 11;
		} else if (tab == 7) {
			rewardIconIndex = 12;
			rewardTextIndex = 13;
		} else if (tab == 8) {
			rewardIconIndex = 14;
			rewardTextIndex = 15;
		} else if (tab == 9) {

			rewardIconIndex = 16;
			rewardTextIndex = 17;
		} else if (tab == 10) {
			rewardIconIndex = 18;
			rewardTextIndex = 19;
		} else if (tab == 11) {
			rewardIconIndex = 20;
			rewardTextIndex = 21;
		} else if (tab == 12) {
			rewardIconIndex = 22;
			rewardTextIndex = 23;
		} else if (tab == 13) {
			rewardIconIndex = 24;
			rewardTextIndex = 25;
		} else if (tab == 14) {
			rewardIconIndex = 26;
			rewardTextIndex = 27;
		} else if (tab == 15) {
			rewardIconIndex = 28;
			rewardTextIndex = 29;
		}

		placeLeftArrow(activity.getItemDefsA()[rewardIconIndex]);
		placeRightArrow(activity.getItemDefsA()[rewardTextIndex]);
	}

}
