/*
 * Builds every visual piece of a battle screen once in the constructor and then repositions those
 * pieces instead of adding or removing them. Hidden pieces are created with, or moved back to, the
 * pair (0, 1000). Forty StatSprite instances form a reusable pool, and spawnShip re-rolls one
 * index at a time with a random type, value and placement. The name and avatar setters recompute
 * label offsets on each call, because a label's height or width follows its text. The remaining
 * methods hand control to MainActivity, either directly or through a Runnable that runs on the UI
 * thread or on a new thread.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.BorderScene;
import com.dorrinex.spacedogplus.entity.StatSprite;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.text.wrap.WrappedText;

import org.andengine.b.a.a.a;
import org.andengine.c.a_2;
import org.andengine.c.b.b;
import org.andengine.c.f.b_2;

public class BattleScene extends a {
	// ===========================================================
	// Fields
	// ===========================================================

	volatile boolean active;
	boolean finished = false;

	boolean matchOver = false;

	boolean resultShown = false;

	boolean restarting = false;
	
	boolean loading = false;

	boolean connected = false;

	int selectedOne = 0;
	int selectedTwo = 1;

	int rankOne = 0;
	int rankTwo = 1;
	int rankThree = 0;

	float elapsedTime = 0;

	float spawnTimer = 0;

	float restartTimer = 0;

	/**
	 * One Runnable instance is built with the scene, and each startRestartTask call starts that
	 * same instance on a new thread, so any state the task keeps is shared across runs.
	 */
	private Runnable restartTask = new SceneAnimationTask2(this);
	MainActivity activity;
	private b background;
	BorderScene logo;

	/**
	 * Fixed pool of 40 ships. spawnShip treats indices below 20 and indices from 20 up as two
	 * placement bands, so changing the length moves that split.
	 */
	StatSprite[] ships;

	BoundarySprite titleBackdrop;

	BoundarySprite sendButtonShadow;
	BoundarySprite sendButton;
	b_2 sendLabel;

	BoundarySprite nextButtonShadow;
	BoundarySprite nextButton;

	private a_2 scoreBoard;
	BoundarySprite scoreHeader;
	private BoundarySprite scoreAvatarLeft;
	BoundarySprite scoreAvatarRight;

	a_2 titleGroup;
	private b_2 titleText;
	private b_2 titleShadow;

	private b_2 resultText;
	private b_2 resultShadow;

	a_2 avatarGroupOne;
	b avatarFrameOne;
	private WrappedText nameOne;
	private BoundarySprite avatarOne;

	a_2 avatarGroupTwo;
	b avatarFrameTwo;
	private WrappedText nameTwo;
	private BoundarySprite avatarTwo;
	
	private b overlay;
	private b_2 loadingText;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BattleScene(final org.andengine.opengl.a.a_2[] fonts, final MainActivity activity) {

		this.j(true);
		this.p(true);

		this.activity = activity;
		background = new b(0, 0, 800f, 480f, activity.getVertexBufferObjectManager());
		background.a(86f / 255f, 60f / 255f, 117f / 255f);

		b((org.andengine.c.c_2) background);

		logo = new BorderScene(activity);
		// The pair is (400 − frame width / 2, 240 − frame height / 2), so a 200×100 frame gives
		// (300, 190) and its midpoint falls on (400, 240).
		logo.a(400f - logo.getFrameWidth() / 2f, 240f - logo.getFrameHeight() / 2f);

		b(logo);

		ships = new StatSprite[40];

		// Each ship starts at (0, 1000) and stays there until spawnShip re-rolls its index.
		for (int i = 0; i < ships.length; i++) {
			ships[i] = new StatSprite(0, 1000, activity.getServiceHelper().getShipTextureSet(), activity);
			b((org.andengine.c.c_2) ships[i]);
		}

		titleBackdrop = new BoundarySprite(0, 1000, activity.getServiceHelper().getTitleBackdropRegion(), activity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) titleBackdrop);

		sendButtonShadow = new BoundarySprite(0, 0, activity.getServiceHelper().getSendButtonRegion(), activity.getVertexBufferObjectManager());
		sendButtonShadow.c(0, 0, 0, 0.2f);
		// The x value is 400 minus half of k(), so a k() of 250 gives 275. showBeatenMessage
		// repeats this exact formula.
		sendButtonShadow.a(400 - sendButtonShadow.k() / 2, 375);
		b((org.andengine.c.c_2) sendButtonShadow);

		// The (275, 375) given here is replaced on the next line, which places the button 3 less
		// in y than its shadow.
		sendButton = new ConnectButton(this, 275, 375, activity.getServiceHelper().getSendButtonRegion(), activity.getVertexBufferObjectManager());
		sendButton.a(sendButtonShadow.a(), sendButtonShadow.b() - 3);
		a((org.andengine.c.c.d) sendButton);
		b((org.andengine.c.c_2) sendButton);

		sendLabel = new b_2(0, 0, fonts[1], "" + activity.getString(R.string.BUTTON_SENDANDCONTINUE), activity.getVertexBufferObjectManager());
		// Both axes use the same half-difference: button k() 250 and label k() 150 give an x of
		// the button's a() + 125 − 75, that is a() + 50.
		sendLabel.a(sendButton.a() + sendButton.k() / 2 - sendLabel.k() / 2, sendButton.b() + sendButton.l() / 2 - sendLabel.l() / 2);
		b((org.andengine.c.c_2) sendLabel);

		nextButtonShadow = new BoundarySprite(0, 0, activity.getServiceHelper().getNextButtonRegion(), activity.getVertexBufferObjectManager());
		nextButtonShadow.c(0, 0, 0, 0.2f);
		// The x value is 800 − 43 − k() and the y value is 413 − l() / 2. A k() of 100 and an l()
		// of 60 give (657, 383).
		nextButtonShadow.a(800 - 43 - nextButtonShadow.k(), 413 - nextButtonShadow.l() / 2f);
		b((org.andengine.c.c_2) nextButtonShadow);

		// These constructor coordinates are overwritten right away by the shadow's a() and b() −
		// 3.
		nextButton = new CancelButton2(this, 579, 349, activity.getServiceHelper().getNextButtonRegion(), activity.getVertexBufferObjectManager());
		nextButton.a(nextButtonShadow.a(), nextButtonShadow.b() - 3);
		a((org.andengine.c.c.d) nextButton);
		b((org.andengine.c.c_2) nextButton);

		scoreBoard = new a_2();
		scoreBoard.p(true);
		scoreBoard.a(10, 300);
		b(scoreBoard);

		scoreHeader = new BoundarySprite(0, 1000, activity.getServiceHelper().getScoreHeaderRegion(), activity.getVertexBufferObjectManager());
		// The header's coordinates come from the TimerHelper position's offsets, cast to float,
		// rather than from constants.
		scoreHeader.a((float) activity.getTimerHelper().getScoreHeaderPosition().getOffsetX(), (float) activity.getTimerHelper().getScoreHeaderPosition().getOffsetY());
		scoreHeader.a_(335);
		scoreHeader.c(20, 22);
		scoreBoard.b(scoreHeader);

		scoreAvatarLeft = new BoundarySprite(0, 1000, activity.getServiceHelper().getScoreAvatarLeftRegion(), activity.getVertexBufferObjectManager());
		scoreAvatarLeft.a((float) activity.getTimerHelper().getScoreAvatarLeftPosition().getOffsetX(), (float) activity.getTimerHelper().getScoreAvatarLeftPosition().getOffsetY());
		scoreBoard.b(scoreAvatarLeft);

		scoreAvatarRight = new BoundarySprite(0, 1000, activity.getServiceHelper().getScoreAvatarRightRegion(), activity.getVertexBufferObjectManager());
		scoreAvatarRight.a((float) activity.getTimerHelper().getScoreAvatarRightPosition().getOffsetX(), (float) activity.getTimerHelper().getScoreAvatarRightPosition().getOffsetY());
		scoreAvatarRight.c(16, 41);
		scoreBoard.b(scoreAvatarRight);

		titleGroup = new a_2();
		titleGroup.p(true);
		
		b(titleGroup);
		
		titleText = new b_2(0, 0, fonts[0], activity.getString(R.string.GAME_TEXT_TITLE), activity.getVertexBufferObjectManager());
		titleText.a(254f / 255f, 230f / 255f, 0f);
		titleText.a(0 - titleText.k() / 2, 0);

		titleShadow = new b_2(0, 0, fonts[0], activity.getString(R.string.GAME_TEXT_TITLE), activity.getVertexBufferObjectManager());
		titleShadow.a(60f / 255f, 39f / 255f, 91f / 255f);
		// The shadow copy uses the same string but y 5 instead of 0, and it is added to the group
		// before the text.
		titleShadow.a(0 - titleShadow.k() / 2, 5);

		titleGroup.b(titleShadow);
		titleGroup.b(titleText);
		
		resultText = new b_2(0, 0, fonts[0], "                                                                          ", activity.getVertexBufferObjectManager());
		resultText.a("Tu as battu ALEX");
		// The result pair uses y 49 and 54, keeping the same 5-unit shadow gap as the title.
		// showBeatenMessage reuses these values after changing the string.
		resultText.a(0 - resultText.k() / 2, 49);

		resultShadow = new b_2(0, 0, fonts[0], "                                                                          ", activity.getVertexBufferObjectManager());
		resultShadow.a("Tu as battu ALEX");
		resultShadow.a(60f / 255f, 39f / 255f, 91f / 255f);
		resultShadow.a(0 - resultShadow.k() / 2, 54);

		titleGroup.b(resultShadow);
		titleGroup.b(resultText);

		titleGroup.a(400, 77);
		titleGroup.i(titleText.l());
		
		// This reads titleGroup.b(), so it must follow the group's a(400, 77) call. The y value is
		// that b() minus the backdrop's l() minus 5.
		titleBackdrop.a(400 - titleBackdrop.k() / 2, titleGroup.b() - titleBackdrop.l() - 5);
		titleBackdrop.i(titleBackdrop.l());

		avatarGroupOne = new a_2();
		avatarGroupOne.p(true);

		avatarFrameOne = new b(0, 0, 70, 70, activity.getVertexBufferObjectManager());
		avatarGroupOne.b(avatarFrameOne);

		nameOne = new WrappedText(0, 1000, 9, true, fonts[1], "                                                            ", activity);
		// The y value is 35 − totalHeight / 2, so a name 40 high gets y 15. Both setter methods
		// reapply this formula after the text changes.
		nameOne.a(avatarFrameOne.a() + avatarFrameOne.k() + 10, 35 - nameOne.getTotalHeight() / 2f);
		avatarGroupOne.b(nameOne);

		avatarGroupOne.i(35);

		avatarGroupOne.a(210, 205);
		b(avatarGroupOne);

		avatarGroupTwo = new a_2();
		avatarGroupTwo.p(true);

		avatarFrameTwo = new b(0, 0, 70, 70, activity.getVertexBufferObjectManager());
		// The second frame and its name use the same three values as the title text's first a()
		// call. The first player's pieces keep their defaults.
		avatarFrameTwo.a(254f / 255f, 230f / 255f, 0f);
		avatarGroupTwo.b(avatarFrameTwo);

		nameTwo = new WrappedText(0, 1000, 9, true, fonts[1], "                                                            ", activity);
		nameTwo.a(avatarFrameTwo.a() + avatarFrameTwo.k() + 10, 35 - nameTwo.getTotalHeight() / 2f);
		nameTwo.a(254f / 255f, 230f / 255f, 0f);
		avatarGroupTwo.b(nameTwo);

		avatarGroupTwo.i(35);

		avatarGroupTwo.a(440, 205);
		b(avatarGroupTwo);
		
		// The overlay and loading text start at the parked (0, 1000) pair. showLoading and
		// hideLoading move both of them together.
		overlay = new b(0, 1000, 800f, 480f, activity.getVertexBufferObjectManager());
		overlay.c(0, 0, 0, 0.7f);
		b((org.andengine.c.c_2) overlay);
		
		loadingText = new b_2(0, 1000, fonts[0], activity.getString(R.string.LOADING_GAME), activity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) loadingText);
		
	}

	public void spawnShip(final int index) {

		// Math.random() is in [0, 1), so the truncated product gives a type from 0 to 3.
		// getShipFrames() therefore needs at least four entries.
		final int shipType = (int) (Math.random() * 4);

		ships[index].b(1);
		ships[index].setSelected(true);

		ships[index].setBaseScale(0);
		// The integer part ranges from 10 to 24, so the value passed is 1.5 to 3.6 in steps of
		// 0.15.
		ships[index].setValue((int) (Math.random() * 15 + 10) * 0.15f);
		// Truncation of [0, 100) gives 0..99, so a_() receives −50..49.
		ships[index].a_((int) (Math.random() * 100f) - 50);

		// The texture is applied before the position is drawn, so the x range below reads k()
		// after the frame size is set.
		setShipTexture(index, shipType);

		if (shipType == 2 || shipType == 3) {
			ships[index].g(0.7f);
		} else {
			ships[index].g(0.9f);
		}

		// Indices 0–19 get x in [0, 220 − k()) and indices 20–39 get x in [580, 800 − k()), so a
		// k() of 40 gives 0..179 or 580..759. The y value is truncated from (−480, 0], giving
		// −479..0.
		if (index < 20) {
			ships[index].a((int) (Math.random() * (220 - ships[index].k())), (int) (Math.random() * -480f));
		} else {
			ships[index].a((int) (Math.random() * (220 - ships[index].k())) + 580, (int) (Math.random() * -480f));
		}

	}

	public void setShipTexture(final int index, final int type) {
		// Each frame value is read from getShipFrames()[type], so type must be a valid index into
		// that array.
		ships[index].p().a(activity.getTimerHelper().getShipFrames()[type].getFrameX(), activity.getTimerHelper().getShipFrames()[type].getFrameY());
		ships[index].p().a(activity.getTimerHelper().getShipFrames()[type].getFrameWidth());
		ships[index].p().b(activity.getTimerHelper().getShipFrames()[type].getFrameHeight());

		ships[index].h(activity.getTimerHelper().getShipFrames()[type].getFrameWidth(), activity.getTimerHelper().getShipFrames()[type].getFrameHeight());
		ships[index].s().c(ships[index]);
	}

	public void setPlayerOneName(final String name) {

		nameOne.setText(name);
		// The offset is recomputed after setText because getTotalHeight changes with the wrapped
		// text: a name that wraps to two lines moves up by half the extra height.
		nameOne.a(avatarFrameOne.a() + avatarFrameOne.k() + 10, 35 - nameOne.getTotalHeight() / 2f);

	}

	public void setAvatarOne(final org.andengine.opengl.c.c.c_2 pTextureRegion) {

		// Each call builds a new sprite at (2, 2) with h(66, 66) and adds it to the frame. The 66
		// plus 2 on each side matches the 70 used when the frame was built.
		avatarOne = new BoundarySprite(2, 2, pTextureRegion, activity.getVertexBufferObjectManager());
		avatarOne.h(66, 66);
		avatarFrameOne.b(avatarOne);

	}

	public void setPlayerTwoName(final String name) {

		nameTwo.setText(name);
		nameTwo.a(avatarFrameTwo.a() + avatarFrameTwo.k() + 10, 35 - nameTwo.getTotalHeight() / 2f);

	}

	public void setAvatarTwo(final org.andengine.opengl.c.c.c_2 pTextureRegion) {

		avatarTwo = new BoundarySprite(2, 2, pTextureRegion, activity.getVertexBufferObjectManager());
		avatarTwo.h(66, 66);
		avatarFrameTwo.b(avatarTwo);

	}

	public void setActive(final boolean active) {

		this.active = active;

	}

	public void showBeatenMessage(final String name) {

		sendButtonShadow.a(400 - sendButtonShadow.k() / 2, 375);
		sendButton.a(sendButtonShadow.a(), sendButtonShadow.b() - 3);
		sendLabel.a(sendButton.a() + sendButton.k() / 2 - sendLabel.k() / 2, sendButton.b() + sendButton.l() / 2 - sendLabel.l() / 2);

		// String.replace substitutes every "%@" in the resource text with the given name.
		final String str = activity.getString(R.string.GAME_TEXT_BEATEN_FRIENDS).replace("%@", name);

		resultText.a(str);
		resultShadow.a(str);
		// The x value is recomputed from k() after the new string is set, because k() follows the
		// text, while the y values stay at 49 and 54.
		resultText.a(0 - resultText.k() / 2, 49);
		resultShadow.a(0 - resultShadow.k() / 2, 54);

	}

	public void handleBack() {

		// The pending bonus is checked first and cleared before the next match starts, so a later
		// call falls through to the other branches unless the flag is set again.
		if (getActivity().isBonusPending()) {
			getActivity().setBonusPending(false);
			startNextMatch();
		} else if (activity.shouldShowGameOver()) {
			activity.showGameOver(0);
		} else {
			returnToMenu();
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================
	public MainActivity getActivity() {
		return activity;
	}

	public void returnToMenu() {
		getActivity().handlePublish(true, false);
	}

	public void showGameOver() {
		// The task is posted through Activity.runOnUiThread rather than run on the calling thread.
		getActivity().runOnUiThread(new FriendBeatenShareTask(this));
	}

	public void startNextMatch() {
		getActivity().continueGame();
	}
	
	public void showLoading() {
		overlay.a(0, 0);
		// The text is placed at 400 − k()/2 and 240 − l()/2, the same centring formula the
		// constructor applies to the logo.
		loadingText.a(400-loadingText.k()/2, 240-loadingText.l()/2);
	}
	
	public void hideLoading() {
		// Both pieces return to the (0, 1000) pair they were created with.
		overlay.a(0, 1000);
		loadingText.a(0, 1000);
	}
	
	public void startRestartTask() {
		// Each call starts a new thread, so overlapping calls run restartTask concurrently.
		new Thread(restartTask).start();
	}
}
