/*
 * Runs a set of item mini-games on one shared object. The callback a(pScene, event) hands every
 * event to all nine on...Touch handlers in a fixed order; each checks its own flags, then works
 * from the event's f(), h() and g() results and its b() and c() values. The item show methods call
 * resetItems(), which clears every enable flag, and then set up one sprite, leaving the caller to
 * enable the matching handler when the method does not. Most handlers report success through
 * game.startLevelTasks(). C() clears wider state and leaves sceneBlocked true; several steps run
 * on new threads from Runnables built with this object.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.scene.GameLevelScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;
import org.andengine.c.c.c_2;

/**
 * The handlers pass event values to this object's own a() and a_(), so every enabled game acts on
 * one shared set of values. Each distance test compares a point derived from one of the small
 * target boxes with an aim sprite taken from game.
 */
public class ItemMiniGameScene extends a_2 implements
		c_2 {

	MainActivity activity;
	GameLevelScene game;
	/**
	 * Set by an h() event inside the firecracker box while bottleHeld is false. The next g() event
	 * reads it to arm bottleHeld, even when that g() event lies outside the box.
	 */
	boolean bottleHit = false;
	private boolean bottleLocked = false;
	private boolean swipeRight = false;
	private boolean swipeLeft = false;
	/**
	 * Flipped by onDrinkTouch each time the pump target comes within 30 of aim sprite A. Going
	 * from false to true starts releaseRunnable; going from true to false restores pumpSprite and
	 * the dog pose.
	 */
	boolean spinActive = false;
	private boolean boatEnabled;
	private boolean slideEnabled;
	private boolean bottleEnabled;
	private boolean targetEnabled;
	private boolean puzzleSolved = false;
	/**
	 * Second stage of the firecracker game. It stays false until a g() event arms it; after that,
	 * the h() branch drags toward aim sprite C instead of testing the start box. It is cleared on
	 * success and by C().
	 */
	boolean bottleHeld = false;
	private boolean slideTouched = false;
	private boolean itemTouched = false;
	private boolean bumpDirLeft = false;
	boolean soundActive = false;
	private boolean bottleTouched = false;
	private boolean spinSoundPlaying = false;
	/**
	 * Gates onFirecrackerTouch and onWaterwingsTouch. Their success branches and C() set it true,
	 * and resetItems() leaves it alone, so only setSceneBlocked(false) reopens those two games.
	 */
	boolean sceneBlocked = false;
	boolean itemPaused = false;
	private boolean pinchLocked = false;
	private boolean hitLocked = false;
	private boolean flaskTouched = false;
	private boolean pumpTouched = false;
	private boolean bumpTouched = false;
	/**
	 * One flag per quadrant in onSpinTouch, set when a legal step starts from that quadrant; all
	 * four set together mark puzzleSolved.
	 */
	private boolean quadrant1Set = false;
	private boolean quadrant2Set = false;
	private boolean quadrant3Set = false;
	private boolean quadrant4Set = false;
	boolean boardActive = false;
	boolean boardSpinning = false;

	/**
	 * Opens onDrinkTouch. It is set by showDrinkItem, which the drink g() path also calls, and
	 * cleared by resetItems(), C() and the level 31 hit.
	 */
	private boolean itemReady = false;
	private boolean dragEnabled = false;
	boolean hoodTouched = false;
	boolean hoodSpun = false;
	/**
	 * Counts direction changes in onShakeTouch. More than 25 within one gesture finishes the
	 * shake, and every g() event sets it back to 0.
	 */
	private int swipeCount = 0;
	/**
	 * Counts half-strokes in world 1 and f() events in other worlds; compared against
	 * game.getRequiredPumps().
	 */
	private int pumpCount = 0;
	private int bumpCount = 0;
	private int quadrantHits1 = 0;
	private int quadrantHits2 = 0;
	private int quadrantHits3 = 0;
	private int quadrantHits4 = 0;
	private int hoodHits = 0;
	/**
	 * lastPumpX and lastBumpX hold the last b() value their handler saw. Neither is ever reset, so
	 * the first comparison in a new gesture uses the value left by the previous one.
	 */
	private float lastPumpX = 0f;
	private float lastBumpX = 0f;
	/**
	 * Quadrant numbers 1 to 4 computed from b() and c(). Both start at 0, and an event outside
	 * every range leaves them unchanged.
	 */
	private int currentQuadrant;
	private int lastQuadrant;

	BlinkSprite bottle;
	private org.andengine.c.b.b bottleTarget;
	private BoundarySprite bottleSprite;
	private BoundarySprite boardSprite;
	private BoundarySprite boatSprite;
	private org.andengine.c.b.b boatTarget;
	private BoundarySprite slideSprite;
	BoundarySprite flaskSprite;
	private BoundarySprite ballSprite;
	private BoundarySprite chopSprite;
	BoundarySprite boardSpriteAlt;
	private ItemIconSprite dogTarget;
	private BoundarySprite stickSprite;
	BoundarySprite hoodSprite;
	private BoundarySprite pumpSprite;
	private org.andengine.c.b.b pumpTarget;
	private org.andengine.c.b.b slideTarget;
	float spinAngle = 0f;
	private float lastSwipeX = 0f;
	/**
	 * Set by respawnHood() to a multiple of 0.1 between -1.9 and 1.9.
	 */
	float spinSpeed = 0f;
	/**
	 * Five tasks built with a reference to this object. Each start hands the task to a new Thread,
	 * so its code runs off the calling thread, and starting one again while it still runs gives
	 * two concurrent runs.
	 */
	private Runnable boardRunnable = new TouchMoveTask(this);
	private Runnable hoodRunnable = new ScrollTask(this);
	private Runnable dropRunnable = new FadeOutTask(this);
	private Runnable dragRunnable = new ReleaseLockTask(this);
	private Runnable releaseRunnable = new AnimationTask(this);
	org.andengine.c.b.b leftArrow;
	org.andengine.c.b.b rightArrow;
	/**
	 * Both arrays are refilled from fresh two-element arrays on every h() event in onSlideTouch.
	 * Index 0 is compared with a tolerance of 75 and index 1 with a tolerance of 50.
	 */
	private float[] dragTargetPos;
	private float[] slotPos;
	/**
	 * Public one-shot guard. While it is true, further in-zone h() events skip the start call for
	 * the bonus or fx sound. It is cleared whenever the slide target leaves the zone or a g()
	 * event arrives.
	 */
	public boolean isHeld = false;
	private boolean inZone = false;

	boolean tossEnabled;
	private boolean flaskEnabled;
	private boolean bumpEnabled;
	private boolean quadrantEnabled;

	/**
	 * Creates each sprite with the pair (0, 1000) and passes it to b(); resetItems() later passes
	 * that same pair to a() on each of them. Four 6 by 6 org.andengine.c.b.b boxes go to bottle,
	 * boatSprite, pumpSprite and slideSprite, and the handlers read their a() and b() values for
	 * distance tests. The two arrow areas receive this object and are handed to game.a(...).
	 */
	public ItemMiniGameScene(float pX, float pY,
			org.andengine.opengl.a.a_2[] resources, GameLevelScene game,
			MainActivity activity) {
		super();
		p(true);
		a(pX, pY);
		this.game = game;
		this.activity = activity;

		bottle = new BlinkSprite(0, 1000, activity.getServiceHelper()
				.getFirecrackerRegion(), activity);
		// bottle.b and flaskSprite.b get 0 here, on firecracker success and in C(). bottle.b gets
		// 1 only when the firecracker is armed in the g() branch.
		bottle.b(0);
		b(bottle);

		bottleTarget = new org.andengine.c.b.b(19f, 18f, 6f, 6f,
				activity.getVertexBufferObjectManager());
		bottleTarget.a(0, 0, 0f);
		// All four target boxes receive the same a(0, 0, 0f), c(3, 3) and a(false) calls. Only
		// their first two constructor values differ: 19/18, 9/12, 38/4 and 5/35.
		bottleTarget.c(3.0f, 3.0f);
		bottleTarget.a(false);
		bottle.b(bottleTarget);

		bottleSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getFirecrackerBaseRegion(),
				activity.getVertexBufferObjectManager());
		bottleSprite.c(-12.5f, -13.0f);
		b(bottleSprite);

		boardSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getBoardRegion(), activity.getVertexBufferObjectManager());
		b(boardSprite);

		boatSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getWaterwingsRegion(),
				activity.getVertexBufferObjectManager());
		boatSprite.d(true);
		boatSprite.c(-12.5f, -13.0f);
		b(boatSprite);

		boatTarget = new org.andengine.c.b.b(9f, 12f, 6f, 6f,
				activity.getVertexBufferObjectManager());
		boatTarget.a(0, 0, 0f);
		boatTarget.c(3.0f, 3.0f);
		boatTarget.a(false);
		boatSprite.b(boatTarget);

		slideSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getSlideRegion(), activity.getVertexBufferObjectManager());
		slideSprite.c(-12.5f, -13.0f);
		b(slideSprite);

		flaskSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getFirecrackerOverlayRegion(),
				activity.getVertexBufferObjectManager());
		flaskSprite.c(-12.5f, -13.0f);
		flaskSprite.b(0);
		b(flaskSprite);

		ballSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getShakeRegion(), activity.getVertexBufferObjectManager());
		b(ballSprite);

		chopSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getPumpRegion(), activity.getVertexBufferObjectManager());
		b(chopSprite);

		dogTarget = new ItemIconSprite(0f, 1000f, activity.getServiceHelper()
				.getCakeRegion(), activity);
		b(dogTarget);

		stickSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getSoakerRegion(), activity.getVertexBufferObjectManager());
		b(stickSprite);

		hoodSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getHoodRegion(), activity.getVertexBufferObjectManager());
		hoodSprite.c(18f, 18f);
		b(hoodSprite);

		pumpSprite = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getDrinkRegion(), activity.getVertexBufferObjectManager());
		b(pumpSprite);

		pumpTarget = new org.andengine.c.b.b(38f, 4f, 6f, 6f,
				activity.getVertexBufferObjectManager());
		pumpTarget.a(0, 0, 0f);
		pumpTarget.c(3.0f, 3.0f);
		pumpTarget.a(false);
		pumpSprite.b(pumpTarget);

		slideTarget = new org.andengine.c.b.b(5f, 35f, 6f, 6f,
				activity.getVertexBufferObjectManager());
		slideTarget.a(0, 0, 0f);
		slideTarget.c(3.0f, 3.0f);
		slideTarget.a(false);
		slideSprite.b(slideTarget);

		boardSpriteAlt = new BoundarySprite(0f, 1000f, activity
				.getServiceHelper().getBoardAltRegion(),
				activity.getVertexBufferObjectManager());
		b(boardSpriteAlt);

		// LeftTouchArea and RightTouchArea receive this object and are passed to game.a(...) as
		// org.andengine.c.c.d. Only showBoard gives them a pair other than (0, 1000).
		leftArrow = new LeftTouchArea(this, 0f, 1000f, 84f, 84f,
				activity.getVertexBufferObjectManager());
		leftArrow.c(0f, 0f, 0f, 0.4f);
		game.a((org.andengine.c.c.d) leftArrow);
		rightArrow = new RightTouchArea(this, 0f, 1000f, 84f, 84f,
				activity.getVertexBufferObjectManager());
		rightArrow.c(0f, 0f, 0f, 0.4f);
		game.a((org.andengine.c.c.d) rightArrow);
	}

	/**
	 * Passes 800 and a random whole number to this object's a(). With hoodSprite.l() at 35,
	 * (int)(Math.random() * 395) + 50 gives a value from 50 to 444. spinSpeed is then a multiple
	 * of 0.1 from 0 to 1.9: for example, random 0.53 gives (int)10.6 = 10, so 1.0. That value is
	 * negated when b(), read back after the a() call, is below 240.
	 */
	public void respawnHood() {
		a(800f, (int) (Math.random() * (480f - hoodSprite.l() - 50f)) + 50);
		if (b() < 240) {
			spinSpeed = -(int) (Math.random() * 20) * 0.1f;
		} else {
			spinSpeed = (int) (Math.random() * 20) * 0.1f;
		}
	}

	public boolean isInZone() {
		return inZone;
	}

	/**
	 * Full reset on top of resetItems(). It calls setEating(false), resets the sugar and fondue
	 * poses and the tile variant, and clears the flags resetItems() does not touch: bottleHeld,
	 * itemPaused, pinchLocked, hitLocked, hoodHits, the quadrant flags and others. It ends with
	 * sceneBlocked true, so the firecracker and waterwings handlers take only their else branch
	 * until setSceneBlocked(false) is called.
	 */
	@Override
	public void C() {
		activity.getSceneData().getDog().setEating(false);
		game.getActivity().getSceneData().getDog().resetSugarPose();
		game.getActivity().getSceneData().getDog().resetFonduePose();
		game.getActivity().getSceneData().getDog().getTile().setVariant(0);
		resetItems();
		bottleHeld = false;
		bottle.setBlinking(false);
		bottle.b(0f);
		flaskSprite.b(0f);
		a_(0f);
		// sceneBlocked is the only field C() sets to true.
		sceneBlocked = true;
		bottleEnabled = false;
		targetEnabled = false;
		boatEnabled = false;
		slideEnabled = false;
		flaskEnabled = false;
		bumpEnabled = false;
		quadrantEnabled = false;
		puzzleSolved = false;
		quadrant1Set = false;
		quadrant2Set = false;
		quadrant3Set = false;
		quadrant4Set = false;
		boardActive = false;
		boardSpinning = false;
		itemReady = false;
		itemPaused = false;
		pinchLocked = false;
		hitLocked = false;
		spinActive = false;
		itemTouched = false;
		slideTouched = false;
		spinAngle = 0f;
		hoodHits = 0;
		// pumpSprite and slideSprite get a_(0f) and the (0, 1000) pair again, plus a(true). That
		// a(true) undoes the a(false) that onDrinkTouch gives pumpSprite on a hit.
		pumpSprite.a_(0f);
		pumpSprite.a(0f, 1000f);
		pumpSprite.a(true);
		slideSprite.a_(0f);
		slideSprite.a(0f, 1000f);
		slideSprite.a(true);
		hoodSprite.a(0f, 1000f);
		a_(0f);
		// Points getBoardAltRegion() back at the X and Y of getBoardFrames()[0] only; its width
		// and height stay as the last showBoard set them. The closing s().c(boardSpriteAlt) call
		// follows the pattern that ends every region change in this class.
		activity.getServiceHelper().getBoardAltRegion()
				.a(activity.getTimerHelper().getBoardFrames()[0]
						.getFrameX(), activity.getTimerHelper()
						.getBoardFrames()[0].getFrameY());
		boardSpriteAlt.s().c(boardSpriteAlt);
	}

	/**
	 * Points getDrinkRegion() at one frame and sizes pumpSprite with h(width, height) from it.
	 * World 1 uses the flask frame, world 2 the golden flask, and any other world uses the sugar
	 * frame when itemID is 16 and the fondue frame otherwise. An itemID of 31 then replaces
	 * whichever frame was chosen with the chewing gum frame, so in world 1 with id 31 showMessage
	 * runs twice and the gum text comes second.
	 */
	public void showDrinkItem(int itemID) {
		resetItems();
		if (activity.getWorld() == 1) {
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getFlaskFrame()
							.getFrameX(), activity
							.getTimerHelper()
							.getFlaskFrame()
							.getFrameY());
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getFlaskFrame()
							.getFrameWidth());
			activity.getServiceHelper()
					.getDrinkRegion()
					.b(activity
							.getTimerHelper()
							.getFlaskFrame()
							.getFrameHeight());
			pumpSprite.h(activity
					.getTimerHelper().getFlaskFrame()
					.getFrameWidth(), activity
					.getTimerHelper().getFlaskFrame()
					.getFrameHeight());
			game.showMessage(R.string.PARK_ITEM_PLUS_FLASK_HELP);
		} else if (activity.getWorld() == 2) {
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getGoldenFlaskFrame()
							.getFrameX(), activity
							.getTimerHelper()
							.getGoldenFlaskFrame()
							.getFrameY());
			activity.getServiceHelper().getDrinkRegion()
					.a(activity
							.getTimerHelper()
							.getGoldenFlaskFrame().getFrameWidth());
			activity.getServiceHelper()
					.getDrinkRegion()
					.b(activity
							.getTimerHelper()
							.getGoldenFlaskFrame().getFrameHeight());
			pumpSprite.h(activity
					.getTimerHelper().getGoldenFlaskFrame()
					.getFrameWidth(), activity
					.getTimerHelper().getGoldenFlaskFrame()
					.getFrameHeight());
			game.showMessage(R.string.BEACH_ITEM_PLUS_GOLDENFLASK_HELP);
		} else if (itemID == 16) {
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getSugarFrame()
							.getFrameX(), activity
							.getTimerHelper()
							.getSugarFrame()
							.getFrameY());
			activity.getServiceHelper().getDrinkRegion()
					.a(activity
							.getTimerHelper()
							.getSugarFrame().getFrameWidth());
			activity.getServiceHelper()
					.getDrinkRegion()
					.b(activity
							.getTimerHelper()
							.getSugarFrame().getFrameHeight());
			pumpSprite.h(activity
					.getTimerHelper().getSugarFrame()
					.getFrameWidth(), activity
					.getTimerHelper().getSugarFrame()
					.getFrameHeight());
			game.showMessage(R.string.WINTER_ITEM_PLUS_SUGAR_HELP);
		} else {
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getFondueFrame()
							.getFrameX(), activity
							.getTimerHelper()
							.getFondueFrame()
							.getFrameY());
			activity.getServiceHelper().getDrinkRegion()
					.a(activity
							.getTimerHelper()
							.getFondueFrame().getFrameWidth());
			activity.getServiceHelper()
					.getDrinkRegion()
					.b(activity
							.getTimerHelper()
							.getFondueFrame().getFrameHeight());
			pumpSprite.h(activity
					.getTimerHelper().getFondueFrame()
					.getFrameWidth(), activity
					.getTimerHelper().getFondueFrame()
					.getFrameHeight());
			game.showMessage(R.string.WINTER_ITEM_PLUS_FONDUE_HELP);
		}

		if (itemID == 31) {
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getChewingGumFrame()
							.getFrameX(), activity
							.getTimerHelper()
							.getChewingGumFrame()
							.getFrameY());
			activity.getServiceHelper().getDrinkRegion()
					.a(activity.getTimerHelper().getChewingGumFrame()
							.getFrameWidth());
			activity.getServiceHelper()
					.getDrinkRegion()
					.b(activity
							.getTimerHelper()
							.getChewingGumFrame().getFrameHeight());
			pumpSprite.h(activity
					.getTimerHelper().getChewingGumFrame()
					.getFrameWidth(), activity
					.getTimerHelper().getChewingGumFrame()
					.getFrameHeight());
			game.showMessage(R.string.PARK_ITEM_PLUS_CHEWINGGUM_HELP);
		}

		pumpSprite.a(0f, 0f);
		pumpSprite.s().c(pumpSprite);
		// itemReady is set only after resetItems() has cleared it, so onDrinkTouch responds once
		// this method has run.
		itemReady = true;
		pumpSprite.a_(0);
		// The pair given to c() here, 110 and 25, is the same pair onDrinkTouch subtracts from the
		// event's b() and c() before calling a().
		c(110f, 25f);
	}

	/**
	 * Three-phase handler. An f() event inside 200..600 by 240..500 sets itemTouched. h() events
	 * then move the item and test pumpSprite.f(pumpTarget.a(), pumpTarget.b()) against aim sprite
	 * A. A g() event undoes the state and calls showDrinkItem again. While itemPaused is set or
	 * itemReady is clear, each event only gives pumpSprite the (0, 1000) pair.
	 */
	public void onDrinkTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (!itemPaused && itemReady) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() >= 200f
						&& pSceneTouchEvent.b() <= 600f
						&& pSceneTouchEvent.c() >= 240f
						&& pSceneTouchEvent.c() <= 500f) {
					itemTouched = true;
				}
			} else if (pSceneTouchEvent.h()) {
				if (itemTouched) {
					if (activity.getWorld() == 1
							|| activity.getWorld() == 2) {
						// Runs on every h() event in worlds 1 and 2, before the distance test.
						pumpSprite
								.a_(245f);
					}

					// The offsets 110 and 25 match the c(110f, 25f) call in showDrinkItem.
					a(pSceneTouchEvent.b() - 110f,
							pSceneTouchEvent.c() - 25f);

					float[] newEnd = pumpSprite.f(
							pumpTarget.a(), pumpTarget.b());

					// By De Morgan this skips the rotation only when the level is 26 and the world
					// is 3; every other combination turns toward aim sprite A.
					if (game.getLevelId() != 26
							|| activity.getWorld() != 3) {

						float ovB = pSceneTouchEvent.c()
								- game.getAimSpriteA().b();
						float ovA = pSceneTouchEvent.b()
								- game.getAimSpriteA().a();
						// atan2 returns radians in -pi..pi and the factor converts them to
						// degrees. An event whose b() is 100 more than aim sprite A's a(), with an
						// equal second value, gives 0; one whose c() is 100 more, with an equal
						// first value, gives 90.
						float angle = (float) ((Math
								.atan2(ovB, ovA)) * (180 / Math.PI));

						a_(angle);
					}

					// Straight-line distance from newEnd to aim sprite A's a(), b(). For example,
					// newEnd (410, 318) against (400, 300) gives sqrt(100 + 324) ≈ 20.6, inside
					// the 30 limit.
					double d = Math.sqrt(Math.pow(
							newEnd[1] - game.getAimSpriteA().b(), 2)
							+ Math.pow(
									newEnd[0]
											- game.getAimSpriteA().a(),
									2));
					if (d < 30) {
						// Level 31 ends the drink game here. pumpSprite gets a(false), itemReady
						// is cleared so later events take the else branch, and game.boostTask runs
						// on a new thread.
						if (game.getLevelId() == 31) {
							pumpSprite.a(false);
							itemReady = false;
							new Thread(game.boostTask).start();
						} else {
							pumpSprite.a(false);
							// The start branch also clears itemTouched, so further h() events are
							// ignored until a new f() inside the box. The other branch leaves
							// itemTouched set, so the next in-range h() event flips spinActive
							// back.
							if (!spinActive) {
								itemTouched = false;

								spinActive = true;

								new Thread(releaseRunnable)
										.start();
							} else {
								spinActive = false;

								pumpSprite
										.a(true);
								// The pose reset depends on world and level: world 3 level 16
								// resets the sugar pose, world 3 level 26 the fondue pose, and
								// every other case sets the tile variant to 0. The g() branch
								// below repeats the same choice.
								if (activity.getWorld() == 3
										&& game.getLevelId() == 16) {
									game.getActivity()
											.getSceneData()
											.getDog().resetSugarPose();
								} else if (activity.getWorld() == 3
										&& game.getLevelId() == 26) {
									game.getActivity()
											.getSceneData()
											.getDog().resetFonduePose();
								} else {
									game.getActivity()
											.getSceneData()
											.getDog().getTile().setVariant(0);
								}

								spinAngle = 0f;
							}
						}

					}
				}
			} else if (pSceneTouchEvent.g()) {
				// The g() branch undoes the drink step piece by piece, then calls
				// showDrinkItem(game.getLevelId()). That call runs resetItems() again and sets
				// itemReady itself, so itemReady ends true either way.
				itemTouched = false;

				spinActive = false;

				pumpSprite.a(true);
				if (activity.getWorld() == 3
						&& game.getLevelId() == 16) {
					game.getActivity().getSceneData().getDog()
							.resetSugarPose();
				} else if (activity.getWorld() == 3
						&& game.getLevelId() == 26) {
					game.getActivity().getSceneData().getDog()
							.resetFonduePose();
				} else {
					game.getActivity().getSceneData().getDog()
							.getTile().setVariant(0);
				}

				pumpSprite.a_(0f);
				pumpSprite.a(0f, 0f);
				a_(0f);
				itemReady = true;
				a(347f, 350f);
				showDrinkItem(game.getLevelId());
				// This must come after showDrinkItem, because its resetItems() call runs
				// setEating(false), which would cancel a setEating(true) placed earlier.
				if (activity.getWorld() == 3
						&& game.getLevelId() == 26) {
					activity.getSceneData().getDog()
							.setEating(true);
				}
			}

		} else {
			// Runs on every event while the game is off, so pumpSprite keeps the (0, 1000) pair
			// until itemReady is set.
			pumpSprite.a(0f, 1000f);
		}
	}

	/**
	 * Every event goes through all nine handlers in this order, and each decides from its own
	 * flags whether to act, so two games enabled together would both see the same event. The
	 * method returns true only when the event's f() or h() is true.
	 */
	@Override
	public boolean a(org.andengine.c.c.e pScene,
			org.andengine.input.a.a_2 pSceneTouchEvent) {
		onFirecrackerTouch(pSceneTouchEvent);
		onWaterwingsTouch(pSceneTouchEvent);
		onShakeTouch(pSceneTouchEvent);
		onPumpTouch(pSceneTouchEvent);
		onSoakerTouch(pSceneTouchEvent);
		onDrinkTouch(pSceneTouchEvent);
		onSlideTouch(pSceneTouchEvent);
		onSpinTouch(pSceneTouchEvent);
		onHoodTouch(pSceneTouchEvent);
		return pSceneTouchEvent.f() || pSceneTouchEvent.h();
	}

	// counter-rotates the firecracker so it stays upright
	@Override
	public void a_(float pRotation) {
		// Every a_() call in this class, including the atan2 angles in the handlers, passes
		// through here; for example, a_(90) passes -90 to bottle.a_.
		super.a_(pRotation);
		bottle.a_(-pRotation);
	}

	/**
	 * Two-stage game on bottle. In stage one, with bottleHeld false, an h() event inside b()
	 * 327..472 and c() 330..430 sets bottleHit and starts dragRunnable. The following g() event
	 * arms bottleHeld, calls d() on the score label when sound effects are on, and starts
	 * dropRunnable. In stage two, an f() inside the same box followed by h() events drags the item
	 * until bottleTarget comes within 20 of aim sprite C.
	 */
	public void onFirecrackerTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (!sceneBlocked && bottleEnabled) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() >= (320f + 7f)
						&& pSceneTouchEvent.b() <= (465f + 7f)
						&& pSceneTouchEvent.c() >= 330f
						&& pSceneTouchEvent.c() <= 430f) {

					bottleTouched = true;
				}
			} else if (pSceneTouchEvent.h()) {

				if (!bottleHeld) {
					if (pSceneTouchEvent.b() >= (320f + 7f)
							&& pSceneTouchEvent.b() <= (465f + 7f)
							&& pSceneTouchEvent.c() >= 330f
							&& pSceneTouchEvent.c() <= 430f) {

						bottleHit = true;

						// A new dragRunnable thread starts on each qualifying h() event, not only
						// the first.
						new Thread(dragRunnable).start();
					}
				} else {
					if (bottleTouched) {
						// The offsets 105 and 12.5 match the c(105f, 12.5f) call in
						// showFirecracker.
						a(pSceneTouchEvent.b() - 105f,
								pSceneTouchEvent.c() - 12.5f);

						float[] newEnd = bottle.f(
								bottleTarget.a(), bottleTarget.b());

						float ovB = pSceneTouchEvent.c()
								- game.getAimSpriteC().b();
						float ovA = pSceneTouchEvent.b()
								- game.getAimSpriteC().a();
						float angle = (float) ((Math
								.atan2(ovB, ovA)) * (180 / Math.PI));

						a_(angle);

						double d = Math.sqrt(Math.pow(
								newEnd[1] - game.getAimSpriteC().b()
										, 2)
								+ Math.pow(
										newEnd[0]
												- game.getAimSpriteC().a()
												, 2));
						// Success clears the armed state and returns bottle and flaskSprite b() to
						// 0. It also sets sceneBlocked, so later events take the else branch, then
						// calls f() on the score label and game.startLevelTasks().
						if (d < 20) {

							bottleHeld = false;

							bottle.setBlinking(false);

							bottleTouched = false;
							bottle.b(0f);
							flaskSprite.b(0f);
							a_(0f);
							sceneBlocked = true;
							game.getActivity().getScoreLabel().f();
							game.startLevelTasks();
						}
					}
				}
			}
			// This test sits outside the f()/h() chain above. bottleHit lets a g() event outside
			// the box still arm the item when the h() event that set it was inside.
			if (pSceneTouchEvent.g()) {
				if (bottleHit
						|| (pSceneTouchEvent.b() >= (320f + 7f)
								&& pSceneTouchEvent.b() <= (465f + 7f)
								&& pSceneTouchEvent.c() >= 330f && pSceneTouchEvent
								.c() <= 430f)) {
					bottleHit = false;
					bottleHeld = true;
					bottle.setBlinking(true);
					bottle.b(1f);
					a(0f, 1000f);
					if (game.getActivity().getSoundFxEnabled()) {
						game.getActivity().getScoreLabel().d();
					}
					new Thread(dropRunnable).start();
				}
				// a(347f, 350f) is the pair the waterwings, slide and drink handlers also pass on
				// g(). It is skipped once a success has set sceneBlocked.
				if (!sceneBlocked) {
					a(347f, 350f);
				}
				a_(0f);
				bottleTouched = false;
			}
		} else {
			bottleSprite.a(0f, 1000f);
		}
	}

	/**
	 * Gates onSlideTouch together with pinchLocked; resetItems() passes false here and
	 * showSlideItem() passes true.
	 */
	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	/**
	 * Single-stage counterpart of the firecracker drag, aimed at aim sprite B, with c() capped at
	 * 410. Its h() branch does not check bottleTouched, so every h() event moves the item and runs
	 * the distance test. Success needs boatTarget within 20 of aim sprite B. It shares bottleHeld,
	 * bottleTouched and sceneBlocked with the firecracker handler.
	 */
	public void onWaterwingsTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (!sceneBlocked && boatEnabled) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() >= (320f + 7f)
						&& pSceneTouchEvent.b() <= (465f + 7f)
						&& pSceneTouchEvent.c() >= 330f
						&& pSceneTouchEvent.c() <= 410f) {

					bottleTouched = true;
				}
			} else if (pSceneTouchEvent.h()) {

				a(pSceneTouchEvent.b() - 105f,
						pSceneTouchEvent.c() - 12.5f);

				float[] newEnd = boatSprite.f(
						boatTarget.a(), boatTarget.b());

				float ovB = pSceneTouchEvent.c()
						- game.getAimSpriteB().b();
				float ovA = pSceneTouchEvent.b()
						- game.getAimSpriteB().a();
				float angle = (float) ((Math
						.atan2(ovB, ovA)) * (180 / Math.PI));

				a_(angle);

				double d = Math.sqrt(Math.pow(
						newEnd[1] - game.getAimSpriteB().b(), 2)
						+ Math.pow(
								newEnd[0]
										- game.getAimSpriteB().a(),
								2));
				// Unlike the firecracker success, this one makes no b() or score label calls; it
				// only sets sceneBlocked and calls startLevelTasks().
				if (d < 20) {

					bottleHeld = false;

					bottle.setBlinking(false);
					bottleTouched = false;

					a_(0f);
					sceneBlocked = true;
					game.startLevelTasks();
				}
			}

			if (pSceneTouchEvent.g()) {
				if (!sceneBlocked) {
					a(347f, 350f);
				}
				a_(0f);
				bottleTouched = false;
			}
		} else {
			// boatSprite gets (0, 1000) on every event while sceneBlocked is set or boatEnabled is
			// clear. So the (6, 19) pair from showWaterwings lasts only until the next event
			// unless setBoatEnabled(true) and, where needed, setSceneBlocked(false) were called.
			boatSprite.a(0f, 1000f);
		}
	}

	public void setTargetEnabled(boolean enabled) {
		targetEnabled = enabled;
	}

	/**
	 * Drag-and-hold game. After an f() inside 200..600 by 240..500, each h() event moves the item
	 * and converts slideTarget's a() and b() through this object's three-argument a(). It converts
	 * aim sprite A's values through game.a() and compares the two results. Inside the zone,
	 * setEating(true) and, in world 3, startRacletteAnimation() run on every event; outside, both
	 * are undone and the sounds stop. Nothing here calls startLevelTasks(); the state is exposed
	 * through isInZone() and isHeld.
	 */
	public void onSlideTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (!pinchLocked && dragEnabled) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() >= 200f
						&& pSceneTouchEvent.b() <= 600f
						&& pSceneTouchEvent.c() >= 240f
						&& pSceneTouchEvent.c() <= 500f) {
					slideTouched = true;
				}
			} else if (pSceneTouchEvent.h()) {
				if (slideTouched) {

					a(pSceneTouchEvent.b() - 105f,
							pSceneTouchEvent.c() - 12.5f);

					dragTargetPos = a(
							slideTarget.a(),
							slideTarget.b(),
							new float[2]);
					slotPos = game.a(game.getAimSpriteA().a(),
							game.getAimSpriteA().b(), new float[2]);

					if (activity.getWorld() == 2) {
						float ovB = pSceneTouchEvent.c()
								- game.getAimSpriteA().b();
						float ovA = pSceneTouchEvent.b()
								- game.getAimSpriteA().a();
						float angle = (float) ((Math
								.atan2(ovB, ovA)) * (180 / Math.PI));

						a_(angle);
					}

					// Open box of ±75 on index 0 and ±50 on index 1. With slotPos (400, 300),
					// index 0 must lie strictly between 325 and 475 and index 1 strictly between
					// 250 and 350, so a value of exactly 475 is outside.
					if (dragTargetPos[0] > (slotPos[0] - 75f)
							&& dragTargetPos[0] < (slotPos[0] + 75f)
							&& dragTargetPos[1] > (slotPos[1] - 50f)
							&& dragTargetPos[1] < (slotPos[1] + 50f)) {
						// isHeld makes the start call for the world 2 bonus sound or world 3 fx
						// sound run once per entry into the zone, while the eating calls repeat on
						// every event.
						if (!isHeld) {
							if (activity.getWorld() == 2) {
								game.startBonusSound();
							}
							if (activity.getWorld() == 3) {
								game.playFxSound();
							}
							isHeld = true;
						}
						activity.getSceneData()
								.getDog().setEating(true);

						if (activity.getWorld() == 3) {
							activity.getSceneData()
									.getDog().startRacletteAnimation();
						}

						inZone = true;
					} else {
						if (activity.getWorld() == 2) {
							game.stopBonusSound();
						}
						if (activity.getWorld() == 3) {
							game.stopFxSound();
						}
						isHeld = false;

						inZone = false;

						activity.getSceneData()
								.getDog().setEating(false);

						if (activity.getWorld() == 3) {
							activity.getSceneData()
									.getDog().stopRacletteAnimation();
						}
					}
				}
			} else if (pSceneTouchEvent.g()) {
				// The setDragEnabled(true) below is cleared again by resetItems() inside
				// showSlideItem(), which then sets it true at its end, so dragging is still
				// enabled once this branch returns.
				slideTouched = false;

				if (activity.getWorld() == 2) {
					game.stopBonusSound();
				}
				if (activity.getWorld() == 3) {
					game.stopFxSound();
				}
				isHeld = false;
				inZone = false;

				activity.getSceneData().getDog().setEating(false);

				if (activity.getWorld() == 3) {
					activity.getSceneData().getDog().stopRacletteAnimation();
				}

				slideSprite.a_(0f);
				slideSprite.a(0f, 0f);
				a_(0f);
				setDragEnabled(true);

				a(347f, 350f);

				showSlideItem();
			}
		} else {
			// slideSprite gets (0, 1000) on every event while pinchLocked is set or dragging is
			// off.
			slideSprite.a(0f, 1000f);
		}
	}

	public void setTossEnabled(boolean enabled) {
		tossEnabled = enabled;
	}

	public boolean isPuzzleSolved() {
		return puzzleSolved;
	}

	/**
	 * Copies frame 0 into getPumpRegion() and chopSprite. World 1 takes getPumpFrames()[0] and
	 * shifts its offsets by -68 and -18; every other world takes getInflatorFrames()[0] and shifts
	 * both offsets by -100. For example, a world 1 offset X of 90 gives 22 as the first value
	 * passed to chopSprite.a().
	 */
	public void showPumpPressedFrame() {
		if (activity.getWorld() == 1) {
			activity.getServiceHelper().getPumpRegion()
					.a(activity.getTimerHelper().getPumpFrames()[0]
							.getFrameX(), activity
									.getTimerHelper()
									.getPumpFrames()[0].getFrameY());
			activity.getServiceHelper().getPumpRegion()
					.a(activity
							.getTimerHelper()
							.getPumpFrames()[0].getFrameWidth());
			activity.getServiceHelper()
					.getPumpRegion()
					.b(activity
							.getTimerHelper()
							.getPumpFrames()[0].getFrameHeight());
			chopSprite.k(activity
					.getTimerHelper()
					.getPumpFrames()[0].getFrameWidth());
			chopSprite.l(activity
					.getTimerHelper()
					.getPumpFrames()[0].getFrameHeight());
			chopSprite.a((float) (activity
					.getTimerHelper()
					.getPumpFrames()[0].getOffsetX() - 68),
					(float) (activity
							.getTimerHelper()
							.getPumpFrames()[0].getOffsetY() - 18));
		} else {
			activity.getServiceHelper().getPumpRegion()
					.a(activity.getTimerHelper().getInflatorFrames()[0]
							.getFrameX(), activity
									.getTimerHelper()
									.getInflatorFrames()[0].getFrameY());
			activity.getServiceHelper().getPumpRegion()
					.a(activity
							.getTimerHelper()
							.getInflatorFrames()[0].getFrameWidth());
			activity.getServiceHelper()
					.getPumpRegion()
					.b(activity
							.getTimerHelper()
							.getInflatorFrames()[0].getFrameHeight());
			chopSprite.k(activity
					.getTimerHelper()
					.getInflatorFrames()[0].getFrameWidth());
			chopSprite.l(activity
					.getTimerHelper()
					.getInflatorFrames()[0].getFrameHeight());
			chopSprite.a((float) (activity
					.getTimerHelper()
					.getInflatorFrames()[0].getOffsetX() - 100),
					(float) (activity
							.getTimerHelper()
							.getInflatorFrames()[0].getOffsetY() - 100));
		}
		chopSprite.s().c(chopSprite);
	}

	/**
	 * Catch game on this object itself. An f() inside a box from a() - 5 to a() + 41 and from b()
	 * - 5 to b() + 40 arms hoodTouched. h() events then pass the event's values to a() and measure
	 * this object's a() and b() against aim sprite B. A hit within 30 raises hoodHits and sets the
	 * spinner stage to hoodHits + 2, giving stages 3 to 6 for hits 1 to 4.
	 */
	public void onHoodTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		// Unlike most handlers, this one has no else branch, so hoodSprite keeps its pair while
		// the game is off.
		if (!hitLocked && targetEnabled) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() >= a() - 5f
						&& pSceneTouchEvent.b() <= a() + 36f + 5f
						&& pSceneTouchEvent.c() >= b() - 5f
						&& pSceneTouchEvent.c() <= b() + 35f + 5f) {

					hoodTouched = true;
				}
			} else if (pSceneTouchEvent.h()) {

				if (hoodTouched) {
					a(pSceneTouchEvent.b(),
							pSceneTouchEvent.c());

					double d = Math.sqrt(Math.pow(
							b() - game.getAimSpriteB().b()
									, 2)
							+ Math.pow(
									a()
											- game.getAimSpriteB().a()
											, 2));
					if (d < 30) {

						// hoodHits is cleared only in C(); resetItems() and showChristmasHood()
						// keep it, so the four hits can span several showings of the hood. The
						// fourth hit gives hoodSprite (0, 1000) and calls startLevelTasks();
						// earlier hits call respawnHood().
						hoodHits++;

						activity.getSceneData().getDog()
								.getSpinner()
								.setStage(hoodHits + 2);

						if (hoodHits == 4) {
							hoodTouched = false;
							hoodSpun = false;
							hoodSprite.a(0f, 1000f);
							game.startLevelTasks();
						} else {
							hoodTouched = false;
							respawnHood();
						}
					}
				}
			} else if (pSceneTouchEvent.g()) {
				hoodTouched = false;
			}
		}

	}

	public void setQuadrantEnabled(boolean enabled) {
		quadrantEnabled = enabled;
	}

	/**
	 * Same steps as showPumpPressedFrame, but with frame index 1. The world 1 offset shifts are
	 * -67 and -20 instead of -68 and -18, and other worlds keep -100 and -100.
	 */
	public void showPumpReleasedFrame() {
		if (activity.getWorld() == 1) {
			activity.getServiceHelper().getPumpRegion()
					.a(activity.getTimerHelper().getPumpFrames()[1]
							.getFrameX(), activity
									.getTimerHelper()
									.getPumpFrames()[1].getFrameY());
			activity.getServiceHelper().getPumpRegion()
					.a(activity
							.getTimerHelper()
							.getPumpFrames()[1].getFrameWidth());
			activity.getServiceHelper()
					.getPumpRegion()
					.b(activity
							.getTimerHelper()
							.getPumpFrames()[1].getFrameHeight());
			chopSprite.k(activity
					.getTimerHelper()
					.getPumpFrames()[1].getFrameWidth());
			chopSprite.l(activity
					.getTimerHelper()
					.getPumpFrames()[1].getFrameHeight());
			chopSprite.a((float) (activity
					.getTimerHelper()
					.getPumpFrames()[1].getOffsetX() - 67),
					(float) (activity
							.getTimerHelper()
							.getPumpFrames()[1].getOffsetY() - 20));
		} else {
			activity.getServiceHelper().getPumpRegion()
					.a(activity.getTimerHelper().getInflatorFrames()[1]
							.getFrameX(), activity
									.getTimerHelper()
									.getInflatorFrames()[1].getFrameY());
			activity.getServiceHelper().getPumpRegion()
					.a(activity
							.getTimerHelper()
							.getInflatorFrames()[1].getFrameWidth());
			activity.getServiceHelper()
					.getPumpRegion()
					.b(activity
							.getTimerHelper()
							.getInflatorFrames()[1].getFrameHeight());
			chopSprite.k(activity
					.getTimerHelper()
					.getInflatorFrames()[1].getFrameWidth());
			chopSprite.l(activity
					.getTimerHelper()
					.getInflatorFrames()[1].getFrameHeight());
			chopSprite.a((float) (activity
					.getTimerHelper()
					.getInflatorFrames()[1].getOffsetX() - 100),
					(float) (activity
							.getTimerHelper()
							.getInflatorFrames()[1].getOffsetY() - 100));
		}
		chopSprite.s().c(chopSprite);
	}

	/**
	 * Swipe-counting game gated by slideEnabled. An f() inside the open box 313 < b() < 488 and
	 * 345 < c() < 451 sets bottleLocked, which only decides whether h() events pass their values
	 * to a(). The counting below runs on every h() event regardless. The swipeRight and swipeLeft
	 * flags make a run of moves in one direction count once, so swipeCount counts direction
	 * changes.
	 */
	public void onShakeTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (slideEnabled) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() > (313f)
						&& pSceneTouchEvent.b() < (488f)
						&& pSceneTouchEvent.c() > 345f
						&& pSceneTouchEvent.c() < (451f)) {
					bottleLocked = true;
				} else {
					bottleLocked = false;
				}
			} else if (pSceneTouchEvent.h()) {

				if (bottleLocked) {
					a(pSceneTouchEvent.b(),
							pSceneTouchEvent.c());
				}

				// Starting with lastSwipeX at 0 and both flags clear, b() values 400, 410, 420,
				// 405 and 430 give count 1 (rightward), no change, no change, 2 (leftward) and 3
				// (rightward). Passing 25 needs 26 changes in one gesture.
				if (pSceneTouchEvent.b() > lastSwipeX && !swipeRight) {
					swipeRight = true;
					swipeLeft = false;
					swipeCount++;
				}
				if (pSceneTouchEvent.b() < lastSwipeX && !swipeLeft) {
					swipeLeft = true;
					swipeRight = false;
					swipeCount++;
				}
				lastSwipeX = pSceneTouchEvent.b();
				// On success the shake game turns itself off. World 3 level 7 with sound effects
				// on calls d() on the winter shake sound. Otherwise, when sound effects are on,
				// the shake sound's source is chosen by level id before d() is called. With world
				// 3 level 7 and sound effects off, the else path runs but both of its checks fail,
				// so neither call happens.
				if (swipeCount > 25) {
					slideEnabled = false;
					swipeCount = 0;
					if (activity.getWorld() == 3
							&& game.getLevelId() == 7
							&& activity.getSoundFxEnabled()) {
						activity.getWinterShakeSound().d();
					} else {

						if (game.getActivity().getSoundFxEnabled()) {
							// The sound source is indexed by getLevelId(), so the array must
							// have an entry at that index or this throws
							// ArrayIndexOutOfBoundsException.
							game.getActivity().getShakeSound()
									.a(game.getActivity()
											.getShakeSoundSources()[game
											.getLevelId()]);
						}
						if (game.getActivity().getSoundFxEnabled()) {
							game.getActivity().getShakeSound()
									.d();
						}
					}

					game.startLevelTasks();

				}
			} else if (pSceneTouchEvent.g()) {
				// g() passes (409, 381) to a() and clears swipeCount, so all the changes must come
				// within one gesture. lastSwipeX and the direction flags carry over to the next
				// gesture.
				a(409f, 381f);
				swipeCount = 0;
			}
		} else {
			// ballSprite gets (0, 1000) on every event while slideEnabled is clear. After showCan
			// and similar methods, whose resetItems() call clears that flag, the ballSprite pair
			// survives only if setSlideEnabled(true) runs before the next event.
			ballSprite.a(0f, 1000f);
		}
	}

	public void setFlaskEnabled(boolean enabled) {
		flaskEnabled = enabled;
	}

	/**
	 * Only the X and Y of getSoakerRegion() change here; its width and height are not touched.
	 * stickSprite gets (-15, -40) for both soaker frames.
	 */
	public void showSoakerPressedFrame() {
		activity.getServiceHelper()
				.getSoakerRegion()
				.a(activity.getTimerHelper()
						.getSoakerFrames()[0].getFrameX(), activity
						.getTimerHelper()
						.getSoakerFrames()[0].getFrameY());
		stickSprite.a(-15f, -40f);
		stickSprite.s()
				.c(stickSprite);
	}

	/**
	 * Stroke counting gated by flaskEnabled, with two schemes. In world 1, after an f() inside the
	 * open box 313..488 by 345..451, a leftward h() move with pumpTouched clear shows frame 0 and
	 * counts one. The next rightward move shows frame 1 and counts another, so a
	 * getRequiredPumps() of 10 takes five full strokes within one gesture. In other worlds every
	 * f() counts one and the check runs on g(), so taps add up across gestures.
	 */
	public void onPumpTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (flaskEnabled) {
			if (activity.getWorld() == 1) {
				if (pSceneTouchEvent.f()) {
					if (pSceneTouchEvent.b() > (313f)
							&& pSceneTouchEvent.b() < (488f)
							&& pSceneTouchEvent.c() > 345f
							&& pSceneTouchEvent.c() < (451f)) {
						flaskTouched = true;
					} else {
						flaskTouched = false;
					}
				} else if (pSceneTouchEvent.h()) {

					if (flaskTouched) {
						game.getActivity().getSceneData()
								.getDog().setPumpPose(1);
						if (pSceneTouchEvent.b() < lastPumpX
								&& !pumpTouched) {
							showPumpPressedFrame();
							if (game.getActivity().getSoundFxEnabled()) {
								game.getActivity().getShopTextA()
										.d();
							}
							pumpTouched = true;
							pumpCount++;
							game.getBadgeJ().a(0f, 1000f);
						} else if (pSceneTouchEvent.b() > lastPumpX
								&& pumpTouched) {
							showPumpReleasedFrame();
							pumpTouched = false;
							pumpCount++;
						}
						lastPumpX = pSceneTouchEvent.b();
						// World 1 success is detected mid-gesture on h(). pumpCount resets but
						// pumpTouched does not, so the direction of the next counted move follows
						// its last value.
						if (pumpCount >= game.getRequiredPumps()) {
							pumpCount = 0;
							if (game.getActivity().getSoundFxEnabled()) {
								game.getActivity().getShopTextB()
										.d();
							}

							game.startLevelTasks();

						}
					}
				} else if (pSceneTouchEvent.g()) {
					// In world 1, g() throws away a partial count.
					pumpCount = 0;
					game.getActivity().getSceneData()
							.getDog().setPumpPose(0);
				}
			} else {
				// World 2 shows the pressed frame and calls playAlertSound() on each f(); other
				// worlds pass the running count to dogTarget.showItem(), which showPump started at
				// 0. The count is compared on g(), so with 5 required the g() after the fifth tap
				// finishes the game.
				if (pSceneTouchEvent.f()) {
					pumpCount++;
					if (activity.getWorld() == 2) {
						showPumpPressedFrame();
						game.playAlertSound();
					} else {
						dogTarget.showItem(pumpCount);
					}
					activity.getSceneData().getDog().setPumpPose(1);
				} else if (pSceneTouchEvent.g()) {
					if (activity.getWorld() == 2) {
						showPumpReleasedFrame();
					}
					activity.getSceneData().getDog().setPumpPose(0);
					if (pumpCount >= game.getRequiredPumps()) {
						pumpCount = 0;
						if (activity.getWorld() == 3) {
							dogTarget.showItem(0);
						}
						if (game.getActivity().getSoundFxEnabled()) {
							game.getActivity().getShopTextB()
									.d();
						}

						game.startLevelTasks();

					}
				}
			}
		}
	}

	public void setBumpEnabled(boolean enabled) {
		bumpEnabled = enabled;
	}

	public void showSoakerReleasedFrame() {
		activity.getServiceHelper()
				.getSoakerRegion()
				.a(activity.getTimerHelper()
						.getSoakerFrames()[1].getFrameX(), activity
						.getTimerHelper()
						.getSoakerFrames()[1].getFrameY());
		stickSprite.a(-15f, -40f);
		stickSprite.s()
				.c(stickSprite);
	}

	/**
	 * Same alternating stroke count as world 1 of onPumpTouch, checked against
	 * game.getRequiredSquirts(). A leftward h() move with bumpDirLeft clear calls playAlertSound()
	 * and shows soaker frame 0, and the next rightward move shows frame 1; each counts one.
	 * bumpDirLeft and lastBumpX survive g() and resetItems(), so a new gesture continues the old
	 * direction state; only bumpCount is cleared.
	 */
	public void onSoakerTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (bumpEnabled) {
			if (pSceneTouchEvent.f()) {
				if (pSceneTouchEvent.b() > (313f)
						&& pSceneTouchEvent.b() < (488f)
						&& pSceneTouchEvent.c() > 345f
						&& pSceneTouchEvent.c() < (451f)) {
					bumpTouched = true;
				} else {
					bumpTouched = false;
				}
			} else if (pSceneTouchEvent.h()) {

				if (bumpTouched) {
					if (pSceneTouchEvent.b() < lastBumpX
							&& !bumpDirLeft) {
						game.playAlertSound();
						showSoakerPressedFrame();
						bumpDirLeft = true;
						bumpCount++;
					} else if (pSceneTouchEvent.b() > lastBumpX
							&& bumpDirLeft) {
						showSoakerReleasedFrame();
						bumpDirLeft = false;
						bumpCount++;
					}

					lastBumpX = pSceneTouchEvent.b();
					if (bumpCount >= game
							.getRequiredSquirts()) {
						bumpCount = 0;

						game.startLevelTasks();
					}
				}
			} else if (pSceneTouchEvent.g()) {
				bumpCount = 0;
			}
		}
	}

	public void setBottleEnabled(boolean enabled) {
		bottleEnabled = enabled;
	}

	/**
	 * Points getShakeRegion() at the first shake frame's X, Y, width and height, and gives
	 * ballSprite.k() and l() the same width and height. The second to fifth frame methods repeat
	 * these steps with their own frame getter.
	 */
	public void showFirstShakeFrame() {
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity.getTimerHelper()
						.getFirstShakeFrame().getFrameX(), activity
						.getTimerHelper()
						.getFirstShakeFrame().getFrameY());
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity
						.getTimerHelper()
						.getFirstShakeFrame().getFrameWidth());
		activity.getServiceHelper()
				.getShakeRegion()
				.b(activity
						.getTimerHelper()
						.getFirstShakeFrame().getFrameHeight());
		ballSprite.k(activity
				.getTimerHelper().getFirstShakeFrame()
				.getFrameWidth());
		ballSprite.l(activity
				.getTimerHelper().getFirstShakeFrame()
				.getFrameHeight());
		ballSprite.s()
				.c(ballSprite);
	}

	/**
	 * Circular gesture detector over four quadrants of b() 0..800 and c() 0..480. They are
	 * numbered 1 (b ≤ 400, c ≤ 240), 2 (b ≥ 400, c ≤ 240), 3 (b ≥ 400, c ≥ 240) and 4 (b ≤ 400, c
	 * ≥ 240). Each h() compares the previous quadrant with the current one. Staying put or
	 * stepping forward 1→2→3→4→1 is legal; going back, skipping, or starting from 0 breaks the
	 * sequence.
	 */
	public void onSpinTouch(org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (quadrantEnabled) {
			if (pSceneTouchEvent.f()) {
				// The ranges overlap on the 400 and 240 lines and the first match wins. So b() =
				// 400 with c() = 100 is quadrant 1, and b() = 400 with c() = 300 is quadrant 3. An
				// event outside all four ranges leaves the old number.
				if (pSceneTouchEvent.b() >= 0
						&& pSceneTouchEvent.b() <= 400
						&& pSceneTouchEvent.c() >= 0
						&& pSceneTouchEvent.c() <= 240) {
					lastQuadrant = 1;
				} else if (pSceneTouchEvent.b() >= 400
						&& pSceneTouchEvent.b() <= 800
						&& pSceneTouchEvent.c() >= 0
						&& pSceneTouchEvent.c() <= 240) {
					lastQuadrant = 2;
				} else if (pSceneTouchEvent.b() >= 400
						&& pSceneTouchEvent.b() <= 800
						&& pSceneTouchEvent.c() >= 240
						&& pSceneTouchEvent.c() <= 480) {
					lastQuadrant = 3;
				} else if (pSceneTouchEvent.b() >= 0
						&& pSceneTouchEvent.b() <= 400
						&& pSceneTouchEvent.c() >= 240
						&& pSceneTouchEvent.c() <= 480) {
					lastQuadrant = 4;
				}
			} else if (pSceneTouchEvent.h()) {

				if (pSceneTouchEvent.b() >= 0
						&& pSceneTouchEvent.b() <= 400
						&& pSceneTouchEvent.c() >= 0
						&& pSceneTouchEvent.c() <= 240) {
					currentQuadrant = 1;
				} else if (pSceneTouchEvent.b() >= 400
						&& pSceneTouchEvent.b() <= 800
						&& pSceneTouchEvent.c() >= 0
						&& pSceneTouchEvent.c() <= 240) {
					currentQuadrant = 2;
				} else if (pSceneTouchEvent.b() >= 400
						&& pSceneTouchEvent.b() <= 800
						&& pSceneTouchEvent.c() >= 240
						&& pSceneTouchEvent.c() <= 480) {
					currentQuadrant = 3;
				} else if (pSceneTouchEvent.b() >= 0
						&& pSceneTouchEvent.b() <= 400
						&& pSceneTouchEvent.c() >= 240
						&& pSceneTouchEvent.c() <= 480) {
					currentQuadrant = 4;
				}

				// Once solved, each legal step adds to the counter of the quadrant it started from
				// while that counter is 20 or less. The 22nd such step from one quadrant, or any
				// illegal step, calls e() on the spin sounds and clears the solved state and all
				// counters. The counters are not reset per lap, so they cap the h() events counted
				// from each quadrant at 21 in total.
				if (puzzleSolved) {
					if ((lastQuadrant == 1)
							&& (currentQuadrant == 1 || currentQuadrant == 2)
							&& quadrantHits1 <= 20) {
						quadrantHits1++;
					} else if ((lastQuadrant == 2)
							&& (currentQuadrant == 2 || currentQuadrant == 3)
							&& quadrantHits2 <= 20) {
						quadrantHits2++;
					} else if ((lastQuadrant == 3)
							&& (currentQuadrant == 3 || currentQuadrant == 4)
							&& quadrantHits3 <= 20) {
						quadrantHits3++;
					} else if ((lastQuadrant == 4)
							&& (currentQuadrant == 4 || currentQuadrant == 1)
							&& quadrantHits4 <= 20) {
						quadrantHits4++;
					} else {
						if (game.getActivity().getSpinSound() != null) {
							if (game.getActivity().getSoundFxEnabled()
									&& (activity.getWorld() == 1 || (activity.getWorld() == 3 && game
											.getLevelId() == 13))) {
								game.getActivity().getSpinSound().e();
							}
						}
						if (game.getActivity().getWinterSpinSound() != null) {
							if (game.getActivity().getSoundFxEnabled()
									&& activity.getWorld() == 3) {
								game.getActivity().getWinterSpinSound().e();
								spinSoundPlaying = false;
							}
						}
						puzzleSolved = false;
						quadrant1Set = false;
						quadrant2Set = false;
						quadrant3Set = false;
						quadrant4Set = false;
						quadrantHits1 = 0;
						quadrantHits2 = 0;
						quadrantHits3 = 0;
						quadrantHits4 = 0;
					}
				} else {
					// Before solving, a legal step sets the flag of the quadrant it started from,
					// and an illegal step clears all four. One full lap from any start, such as
					// 3→4→1→2→3, sets all four. At that point the spin sound d() calls run and
					// startLevelTasks() fires; later events take the solved branch until something
					// resets it.
					if ((lastQuadrant == 1)
							&& (currentQuadrant == 1 || currentQuadrant == 2)) {
						quadrant1Set = true;
					} else if ((lastQuadrant == 2)
							&& (currentQuadrant == 2 || currentQuadrant == 3)) {
						quadrant2Set = true;
					} else if ((lastQuadrant == 3)
							&& (currentQuadrant == 3 || currentQuadrant == 4)) {
						quadrant3Set = true;
					} else if ((lastQuadrant == 4)
							&& (currentQuadrant == 4 || currentQuadrant == 1)) {
						quadrant4Set = true;
					} else {
						quadrant1Set = false;
						quadrant2Set = false;
						quadrant3Set = false;
						quadrant4Set = false;
					}
					if (quadrant1Set && quadrant2Set && quadrant3Set
							&& quadrant4Set) {
						if (game.getActivity().getSpinSound() != null) {
							if (game.getActivity().getSoundFxEnabled()
									&& (activity.getWorld() == 1 || (activity.getWorld() == 3 && game
											.getLevelId() == 13))) {
								game.getActivity().getSpinSound().d();
							}
						}
						// spinSoundPlaying stops d() being called again on the winter spin sound
						// while it is set; every e() call clears it. In world 3 level 13 both spin
						// sounds are used.
						if (game.getActivity().getWinterSpinSound() != null) {
							if (game.getActivity().getSoundFxEnabled()
									&& activity.getWorld() == 3 && !spinSoundPlaying) {
								spinSoundPlaying = true;
								game.getActivity().getWinterSpinSound().d();
							}
						}
						puzzleSolved = true;

						game.startLevelTasks();
					}
				}
				// Stored after every h() event so the next event compares against it. When the
				// event lay outside all four ranges, currentQuadrant still holds its older value.
				lastQuadrant = currentQuadrant;
			} else if (pSceneTouchEvent.g()) {
				// Ending the gesture calls e() on the spin sounds and clears the solved state,
				// flags and counters, so each solve must happen within one gesture.
				puzzleSolved = false;
				if (game.getActivity().getSpinSound() != null) {
					if (game.getActivity().getSoundFxEnabled()
							&& (activity.getWorld() == 1 || (activity.getWorld() == 3 && game
									.getLevelId() == 13))) {
						game.getActivity().getSpinSound().e();
					}
				}
				if (game.getActivity().getWinterSpinSound() != null) {
					if (game.getActivity().getSoundFxEnabled()
							&& activity.getWorld() == 3) {
						game.getActivity().getWinterSpinSound().e();
						spinSoundPlaying = false;
					}
				}
				quadrant1Set = false;
				quadrant2Set = false;
				quadrant3Set = false;
				quadrant4Set = false;
				quadrantHits1 = 0;
				quadrantHits2 = 0;
				quadrantHits3 = 0;
				quadrantHits4 = 0;
			}
		}
	}

	public void setBoatEnabled(boolean enabled) {
		boatEnabled = enabled;
	}

	public void showSecondShakeFrame() {
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity.getTimerHelper()
						.getSecondShakeFrame().getFrameX(), activity
						.getTimerHelper()
						.getSecondShakeFrame().getFrameY());
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity
						.getTimerHelper()
						.getSecondShakeFrame().getFrameWidth());
		activity.getServiceHelper()
				.getShakeRegion()
				.b(activity
						.getTimerHelper()
						.getSecondShakeFrame().getFrameHeight());
		ballSprite.k(activity
				.getTimerHelper().getSecondShakeFrame()
				.getFrameWidth());
		ballSprite.l(activity
				.getTimerHelper().getSecondShakeFrame()
				.getFrameHeight());
		ballSprite.s()
				.c(ballSprite);
	}

	public void setSlideEnabled(boolean enabled) {
		slideEnabled = enabled;
	}

	public void showThirdShakeFrame() {
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity.getTimerHelper()
						.getThirdShakeFrame().getFrameX(), activity
						.getTimerHelper()
						.getThirdShakeFrame().getFrameY());
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity
						.getTimerHelper()
						.getThirdShakeFrame().getFrameWidth());
		activity.getServiceHelper()
				.getShakeRegion()
				.b(activity
						.getTimerHelper()
						.getThirdShakeFrame().getFrameHeight());
		ballSprite.k(activity
				.getTimerHelper().getThirdShakeFrame()
				.getFrameWidth());
		ballSprite.l(activity
				.getTimerHelper().getThirdShakeFrame()
				.getFrameHeight());
		ballSprite.s()
				.c(ballSprite);
	}

	/**
	 * The only way to clear sceneBlocked once C() or a firecracker or waterwings success has set
	 * it.
	 */
	public void setSceneBlocked(boolean blocked) {
		sceneBlocked = blocked;
	}

	public void showFourthShakeFrame() {
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity.getTimerHelper()
						.getFourthShakeFrame().getFrameX(), activity
						.getTimerHelper()
						.getFourthShakeFrame().getFrameY());
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity
						.getTimerHelper()
						.getFourthShakeFrame().getFrameWidth());
		activity.getServiceHelper()
				.getShakeRegion()
				.b(activity
						.getTimerHelper()
						.getFourthShakeFrame().getFrameHeight());
		ballSprite.k(activity
				.getTimerHelper().getFourthShakeFrame()
				.getFrameWidth());
		ballSprite.l(activity
				.getTimerHelper().getFourthShakeFrame()
				.getFrameHeight());
		ballSprite.s()
				.c(ballSprite);
	}

	/**
	 * While true, onDrinkTouch takes its else branch. C() clears it; resetItems() does not.
	 */
	public void setItemPaused(boolean paused) {
		itemPaused = paused;
	}

	public void showFifthShakeFrame() {
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity.getTimerHelper()
						.getFifthShakeFrame().getFrameX(), activity
						.getTimerHelper()
						.getFifthShakeFrame().getFrameY());
		activity.getServiceHelper()
				.getShakeRegion()
				.a(activity
						.getTimerHelper()
						.getFifthShakeFrame().getFrameWidth());
		activity.getServiceHelper()
				.getShakeRegion()
				.b(activity
						.getTimerHelper()
						.getFifthShakeFrame().getFrameHeight());
		ballSprite.k(activity
				.getTimerHelper().getFifthShakeFrame()
				.getFrameWidth());
		ballSprite.l(activity
				.getTimerHelper().getFifthShakeFrame()
				.getFrameHeight());
		ballSprite.s()
				.c(ballSprite);
	}

	/**
	 * While true, onSlideTouch takes its else branch; only C() clears it.
	 */
	public void setPinchLocked(boolean locked) {
		pinchLocked = locked;
	}

	/**
	 * Common teardown before each item. It passes (0, 1000) to each item sprite, both arrows,
	 * dogTarget, game's badges H to K and game's arrow, and calls setEating(false). It calls
	 * stopBonusSound(), stopFxSound() and f() on the board, loop and score label objects when
	 * present, then clears every enable flag plus itemReady and puzzleSolved. sceneBlocked,
	 * itemPaused, pinchLocked, hitLocked, hoodHits and bottleHeld are left to C() or the handlers.
	 */
	public void resetItems() {
		bottle.a(0f, 1000f);
		bottleSprite.a(0f, 1000f);
		boardSprite.a(0f, 1000f);
		boatSprite.a(0f, 1000f);
		flaskSprite.a(0f, 1000f);
		ballSprite.a(0f, 1000f);
		chopSprite.a(0f, 1000f);
		stickSprite.a(0f, 1000f);
		boardSpriteAlt.a(0f, 1000f);
		leftArrow.a(0f, 1000f);
		rightArrow.a(0f, 1000f);
		pumpSprite.a(0f, 1000f);
		slideSprite.a(0f, 1000f);
		hoodSprite.a(0f, 1000f);
		game.getBadgeH().a(0f, 1000f);
		game.getBadgeI().a(0f, 1000f);
		game.getBadgeJ().a(0f, 1000f);
		game.getBadgeK().a(0f, 1000f);
		dogTarget.a(0f, 1000f);
		game.getArrow()
				.a(0f, 1000f);
		activity.getSceneData().getDog().setEating(false);
		game.stopBonusSound();
		game.stopFxSound();

		if (game.getActivity().getBoardSound() != null) {
			game.getActivity().getBoardSound().f();
		}
		if (game.getActivity().getLoopSound() != null) {
			game.getActivity().getLoopSound().f();
			// soundActive is cleared only when the loop sound exists.
			soundActive = false;
		}
		if (game.getActivity().getScoreLabel() != null) {
			game.getActivity().getScoreLabel().f();
		}
		game.hideHelpPopup();
		hoodSpun = false;
		targetEnabled = false;
		bottleEnabled = false;
		boatEnabled = false;
		slideEnabled = false;
		itemReady = false;
		setDragEnabled(false);
		tossEnabled = false;
		flaskEnabled = false;
		bumpEnabled = false;
		quadrantEnabled = false;
		puzzleSolved = false;
		// Ends by passing zeros to this object's a_(), e() and c(). The show methods then give c()
		// the pair their handler subtracts, (105, 12.5) or (110, 25).
		a_(0f);
		e(0f, 0f);
		c(0f, 0f);
	}

	public void setInZone(boolean inZone) {
		this.inZone = inZone;
	}

	/**
	 * Sets up stage one of the firecracker game: bottle gets (0, 0), and the base and overlay
	 * sprites get (6, 19). resetItems() has just cleared bottleEnabled and this method does not
	 * set it. A caller must therefore call setBottleEnabled(true), plus setSceneBlocked(false)
	 * after C() or an earlier success, before onFirecrackerTouch will act.
	 */
	public void showFirecracker() {
		resetItems();
		game.showMessage(R.string.PARK_ITEM_PLUS_FIRECRACKER_HELP);
		bottle.a(0.0f, 0.0f);
		bottleSprite.a(6f, 19f);
		flaskSprite.a(6f, 19f);
		c(105f, 12.5f);
	}

	/**
	 * Same set-up as showFirecracker, applied to boatSprite; setBoatEnabled(true) is still needed
	 * afterwards.
	 */
	public void showWaterwings() {
		resetItems();
		game.showMessage(R.string.BEACH_ITEM_PLUS_WATERWINGS_HELP);
		boatSprite.a(6f, 19f);
		c(105f, 12.5f);
	}

	/**
	 * Picks the ice cream frame in world 2 and the raclette frame in every other world, and sizes
	 * slideSprite to it. It then re-enables dragging itself, since resetItems() turned it off. The
	 * c(105f, 12.5f) call matches the offsets onSlideTouch subtracts.
	 */
	public void showSlideItem() {
		resetItems();
		if (activity.getWorld() == 2) {
			game.showMessage(R.string.BEACH_ITEM_PLUS_ICECREAM_HELP);
			activity.getServiceHelper().getSlideRegion()
					.a(activity
							.getTimerHelper()
							.getIceCreamFrame().getFrameX(), activity
							.getTimerHelper()
							.getIceCreamFrame().getFrameY());
			activity.getServiceHelper()
					.getSlideRegion()
					.a(activity
							.getTimerHelper()
							.getIceCreamFrame().getFrameWidth());
			activity.getServiceHelper()
					.getSlideRegion()
					.b(activity
							.getTimerHelper()
							.getIceCreamFrame().getFrameHeight());
			slideSprite.h(
					activity.getTimerHelper().getIceCreamFrame()
							.getFrameWidth(),
					activity.getTimerHelper().getIceCreamFrame()
							.getFrameHeight());
			slideSprite.a(6f, 19f);
		} else {
			game.showMessage(R.string.WINTER_ITEM_PLUS_RACLETTE_HELP);
			activity.getServiceHelper().getSlideRegion()
					.a(activity
							.getTimerHelper()
							.getRacletteFrame().getFrameX(), activity
							.getTimerHelper()
							.getRacletteFrame().getFrameY());
			activity.getServiceHelper()
					.getSlideRegion()
					.a(activity
							.getTimerHelper()
							.getRacletteFrame().getFrameWidth());
			activity.getServiceHelper()
					.getSlideRegion()
					.b(activity
							.getTimerHelper()
							.getRacletteFrame().getFrameHeight());
			slideSprite.h(
					activity.getTimerHelper().getRacletteFrame()
							.getFrameWidth(),
					activity.getTimerHelper().getRacletteFrame()
							.getFrameHeight());
			slideSprite.a(6f, 19f);
		}
		slideSprite.s()
				.c(slideSprite);
		setDragEnabled(true);
		c(105f, 12.5f);
	}

	/**
	 * The can, soda bottle and champagne methods differ only in the message and the pair given to
	 * ballSprite, here (-27, -33). None of them sets slideEnabled, which onShakeTouch needs.
	 */
	public void showCan() {
		resetItems();
		game.showMessage(R.string.PARK_ITEM_PLUS_CAN_HELP);
		ballSprite.a(-27f, -33f);
	}

	public void showSecondCan() {
		resetItems();
		game.showMessage(R.string.PARK_ITEM_PLUS_CAN_HELP);
		ballSprite.a(-29f, -34f);
	}

	public void showThirdCan() {
		resetItems();
		game.showMessage(R.string.PARK_ITEM_PLUS_CAN_HELP);
		ballSprite.a(-46f, -32f);
	}

	public void showSodaBottle() {
		resetItems();
		game.showMessage(R.string.BEACH_ITEM_PLUS_SODABOTTLE_HELP);
		ballSprite.a(-44f, -38f);
	}

	public void showChampagne() {
		resetItems();
		game.showMessage(R.string.WINTER_ITEM_PLUS_CHAMPAGNE_HELP);
		ballSprite.a(-64f, -17f);
	}

	/**
	 * Worlds 1 and 2 start on the released frame, so in world 1 the first counted move is the
	 * leftward press. Any other world gives dogTarget (-90, -70) and item 0, which onPumpTouch
	 * then advances by the tap count. flaskEnabled is not set here.
	 */
	public void showPump() {
		resetItems();
		if (activity.getWorld() == 1) {
			game.showMessage(R.string.PARK_ITEM_PLUS_PUMP_HELP);
			showPumpReleasedFrame();
		} else if (activity.getWorld() == 2) {
			game.showMessage(R.string.BEACH_ITEM_PLUS_BOATINFLATOR_HELP);
			showPumpReleasedFrame();
		} else {
			game.showMessage(R.string.WINTER_ITEM_PLUS_CHRISTMASCAKE_HELP);
			dogTarget.a(-90f, -70f);
			dogTarget.showItem(0);
		}
	}

	/**
	 * Starts on soaker frame 1. bumpEnabled is not set here, and bumpDirLeft keeps its old value,
	 * so a leftover true makes the first counted move rightward.
	 */
	public void showSupersoaker() {
		resetItems();
		game.showMessage(R.string.BEACH_ITEM_PLUS_SUPERSOAKER_HELP);
		showSoakerReleasedFrame();
	}

	/**
	 * Worlds 1 and 3 use the first board frame, put the arrows at 282 and 432 and give this object
	 * (205, 311). Any other world uses the first skimboard frame, puts the arrows at 276 and 400
	 * and gives (260, 300). Both branches copy the frame's size into boardSpriteAlt.h() and its
	 * offsets into boardSpriteAlt.a(). Every call starts boardRunnable on a new thread.
	 */
	public void showBoard() {
		resetItems();
		if (activity.getWorld() == 1
				|| activity.getWorld() == 3) {
			activity.getServiceHelper().getBoardAltRegion()
					.a(activity
							.getTimerHelper()
							.getBoardFrames()[0].getFrameX(),
							activity
									.getTimerHelper()
									.getBoardFrames()[0].getFrameY());
			activity.getServiceHelper().getBoardAltRegion()
					.a(activity
							.getTimerHelper()
							.getBoardFrames()[0].getFrameWidth());
			activity.getServiceHelper()
					.getBoardAltRegion()
					.b(activity
							.getTimerHelper()
							.getBoardFrames()[0].getFrameHeight());
			boardSpriteAlt.h(
					activity.getTimerHelper()
							.getBoardFrames()[0].getFrameWidth(),
					activity.getTimerHelper()
							.getBoardFrames()[0].getFrameHeight());
			boardSpriteAlt.a((float) activity
					.getTimerHelper().getBoardFrames()[0]
					.getOffsetX() + 0,
					(float) activity
							.getTimerHelper()
							.getBoardFrames()[0].getOffsetY() + 0);
			if (activity.getWorld() == 1) {
				game.showMessage(R.string.PARK_ITEM_PLUS_OVERBOARD_HELP);
			} else {
				game.showMessage(R.string.WINTER_ITEM_PLUS_SNOWBOARD_HELP);
			}
			leftArrow.a(282f, 335f);
			rightArrow.a(432f, 335f);
			a(205f, 311f);
		} else {
			activity.getServiceHelper().getBoardAltRegion()
					.a(activity
							.getTimerHelper()
							.getSkimboardFrames()[0].getFrameX(),
							activity
									.getTimerHelper()
									.getSkimboardFrames()[0].getFrameY());
			activity.getServiceHelper().getBoardAltRegion()
					.a(activity
							.getTimerHelper()
							.getSkimboardFrames()[0].getFrameWidth());
			activity.getServiceHelper()
					.getBoardAltRegion()
					.b(activity
							.getTimerHelper()
							.getSkimboardFrames()[0].getFrameHeight());
			boardSpriteAlt.h(
					activity.getTimerHelper()
							.getSkimboardFrames()[0].getFrameWidth(),
					activity.getTimerHelper()
							.getSkimboardFrames()[0].getFrameHeight());
			boardSpriteAlt.a((float) activity
					.getTimerHelper().getSkimboardFrames()[0]
					.getOffsetX() + 0,
					(float) activity
							.getTimerHelper()
							.getSkimboardFrames()[0].getOffsetY() + 0);
			game.showMessage(R.string.BEACH_ITEM_PLUS_SKIMBOARD_HELP);
			leftArrow.a(276f, 335f);
			rightArrow.a(400f, 335f);
			a(260f, 300f);
		}
		boardSpriteAlt.s()
				.c(boardSpriteAlt);
		new Thread(boardRunnable).start();
	}

	/**
	 * start is read before resetItems(), because resetItems() clears hoodSpun. If hoodSpun was
	 * false, hoodRunnable starts on a new thread; if it was true, no thread starts and hoodSpun is
	 * set back to true. respawnHood() then picks the pair passed to this object's a() and sets
	 * spinSpeed.
	 */
	public void showChristmasHood() {
		boolean start = !hoodSpun;
		resetItems();
		game.showMessage(R.string.WINTER_ITEM_PLUS_CHRISTMASHOOD_HELP);
		hoodSprite.a(0f, 0f);
		respawnHood();
		if (start) {
			new Thread(hoodRunnable).start();
		} else {
			hoodSpun = true;
		}
	}
}
