/*
 * Builds and runs the overlay shown over a level run: the constructor creates every sprite, label
 * and panel once, each at (0, 1000), and later methods either move them into place or pass them
 * that same pair again. Item slots are laid out by fillSlots, which reads ITEM_SLOTS and then
 * calls showItemHint, showSlotHint and the onSlotFilled methods in a fixed order; each filled slot
 * takes the next place from slotXs/slotYs through the shared slotIndex. C() returns the counters,
 * flags and slot frames to their start values and then calls bonusPanel.C(). Timed behaviour runs
 * through Runnables built with this scene and started on new threads by startLevelTasks,
 * onSlotFilledE and showItemHint, so scene fields are reached from those threads, and timerRunning
 * is volatile for that reason. The spawn methods copy position values from the aim sprites, which
 * updateAimSprites recomputes from the dog and the camera.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.text.wrap.WrappedText;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.FadeTask;
import com.dorrinex.spacedogplus.entity.ItemMiniGameScene;
import com.dorrinex.spacedogplus.entity.PlayerGroup;
import com.dorrinex.spacedogplus.entity.RadialMenuScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

/**
 * The constructor reads textureRegions at indices 0, 1, 3, 4 and 5 and passes the whole array to
 * ItemMiniGameScene, MessageTicker and BonusShotDialog, so the array needs at least six entries.
 */
public class GameLevelScene extends org.andengine.b.a.a.a {

	// ===========================================================
	// Fields
	// ===========================================================

	MainActivity activity;

	/**
	 * Per-aim-sprite offsets: updateAimSprites subtracts each X from 400 and each Y from 240 when
	 * placing aimSpriteA, B and C, and passes the same pair to their c(...).
	 */
	float offsetXA, 
	offsetYA,
	offsetXB, 
	offsetYB, 
	offsetXC, 
	offsetYC;

	/**
	 * C() sets flagE, flagF, flagI, flagJ and flagK back to false; tickTimer also clears flagK
	 * when the timer reaches zero.
	 */
	boolean flagE = false,
	flagF = false,
	flagG = false,
	flagH = false,
	flagI = false,
	flagJ = false, 
	flagK = false;

	/**
	 * volatile because the scene's Runnables run on threads of their own, and a write to this
	 * field on one thread must be seen by reads on another; tickTimer sets it true on every call
	 * and false once timerValue reaches 0.
	 */
	volatile boolean timerRunning = false;

	/**
	 * C() clears all four. hintShown is set by showItemHint only for the ids that also show a help
	 * message (22 at stage 1, 20 at stage 2), and is read through isHintShown.
	 */
	boolean flagM = false,
	flagN = false,
	hintShown = false, 
	glideFlag = false;

	private int score = 0, 
	bonusCount = 0;

	/**
	 * Each streak setter stores its argument in a value field and in a matching Shown field, and
	 * the pairs do not follow the letters: setStreakD writes streakDValue, while setStreakE writes
	 * streakD. C() zeroes only the Shown fields. The itemId fields start at -1, the value
	 * fillSlots and setItemIcon treat as an empty slot, and a levelId of -1 matches no branch in
	 * startLevelTasks.
	 */
	int streakAShown = 0,
	streakA = 0, streakBShown = 0, streakB = 0, streakDShown = 0, 
	streakEShown = 0, 
	streakCShown = 0, 
	streakDValue = 0, 
	streakC = 0,
	streakD = 0, 
	itemIdA=-1,
	itemIdB=-1,
	itemIdC=-1, 
	levelId = -1, 
	levelMode = 0;

	// screen positions of the item slots, filled in order
	private int slotIndex = 0,
	
	slotXs[] = new int[] {18, 18, 18, 684, 684, 684},
	slotYs[] = new int[] {75+30, 170+30, 265+30, 75+30, 170+30, 265+30};

	/**
	 * timerValue starts at 6000 and C() restores that value. tickTimer takes 20 per call, so 300
	 * calls bring it to exactly 0, and its share of 6000 scales iconP's 74 width. The combo and
	 * bonus pairs are always written together by setComboValue and setBonusValue, and C() zeroes
	 * both pairs.
	 */
	float timerValue = 6000, 
	comboValue = 0,
	comboValueAlt = 0, 
	bonusValue = 0, 
	bonusValueAlt = 0;

	// Uses left of each slot's item this run; slot 0 also keeps its full count for its gauge.
	int slot0Count = 0,
	slot0MaxCount = 0,
	slot1Count = 0,
	slot1AltCount = 0,
	slot2Count = 0,
	slot3Count = 0;

	// Set while levelTransitionTask runs, so the first slot starts it once.
	boolean checkPending = false;

	/**
	 * C() clears resetFlagA to resetFlagG; it leaves resetFlagH, resetFlagI, resetFlagJ and
	 * hintPending as they are. tickTimer sets resetFlagE when the timer runs out.
	 */
	boolean resetFlagA = false,
	resetFlagB = false, 
	resetFlagC = false, 
	resetFlagD = false,
	resetFlagE = false,
	resetFlagF = false,
	resetFlagG = false,
	resetFlagH = false,
	resetFlagI = false,
	resetFlagJ = false,
	hintPending = false;
	
	/**
	 * hideParticles clears pendingFlagA; setFlyingActive records flyingActive and, only on true,
	 * also resets the particles' press counts.
	 */
	private boolean pendingFlagA = false,
	flyingActive = false;

	/**
	 * In startLevelTasks, pendingFlagC is set the first time mode 2, level 13 plays its second
	 * sound. It keeps that sound from playing again until something clears the flag.
	 */
	boolean pendingFlagB = false,
	pendingFlagC = false,
	pendingFlagD = false,
	pendingFlagE = false,
	pendingFlagF = false,
	pendingFlagG = false;

	/**
	 * Gates startBonusSound so that repeated calls play the sound once; stopBonusSound clears it
	 * again.
	 */
	private boolean bonusHintShown = false;

	// Cleared once the run has ended, so the slots refuse their items.
	private boolean inputEnabled = false;

	/**
	 * The dog as this HUD shows it while it uses the slots' items.
	 */
	public PlayerGroup playerGroup;

	/**
	 * Each task is built once with this scene. Because a new Thread is started on the same
	 * instance at each trigger, one Runnable can run on two threads at once if its starter is
	 * called again before the earlier run ends.
	 */
	private Runnable shootTask = new BonusCountdownTask(this);
	private Runnable bonusTask = new TimerTickTask(this);
	Runnable itemTask = new AutoRunRunnable(this);
	Runnable itemTaskB = new RaceRunnable(this);
	Runnable itemTaskC = new SpeedRunnable(this);
	private Runnable itemTaskD = new ScoreRunnable(this);
	private Runnable itemTaskE = new TrickRunnable(this);
	public Runnable boostTask = new ResetRunnable(this);
	Runnable warmupTask = new WarmupRunnable(this);

	Runnable particleSpawnTask = new ParticleSpawnTask(this);
	Runnable largeParticleSpawnTask = new LargeParticleSpawnTask(this);
	Runnable roundStartAnimation = new RoundStartAnimation(this);
	Runnable scoreResetAnimation = new ScoreResetAnimation(this);
	Runnable resultAnimation = new ResultAnimation(this);
	Runnable bossStartAnimation = new BossStartAnimation(this);
	Runnable statResetAnimation = new WorldSparkAnimation(this);
	Runnable levelTransitionTask = new LevelTransitionTask(this);
	private Runnable distanceCountdownTask = new DistanceCountdownTask(this);
	private Runnable progressBarTask = new ProgressBarTask(this);
	private Runnable powerupDrainTask = new PowerupDrainTask(this);

	// ===========================================================
	// Constructors
	// ===========================================================

	public GameLevelScene(a_2[] textureRegions,
			final MainActivity activity) {
		this.j(true);
		this.p(true);

		this.activity = activity;

		// Two pools of 30 sprites each, one from texture A and one from texture B, all built at
		// (0, 1000). The spawn methods take one such sprite, copy the aim values onto it and hand
		// it to a FadeTask on its own thread.
		sparkSpritesF = new BoundarySprite[30];
		for (int i = 0; i < 30; i++) {
			sparkSpritesF[i] = new BoundarySprite(0, 1000, activity
					.getServiceHelper().getTextureA(), activity
					.getVertexBufferObjectManager());
			this.b((org.andengine.c.c_2) sparkSpritesF[i]);

		}
		sparkSpritesE = new BoundarySprite[30];
		for (int i = 0; i < 30; i++) {
			sparkSpritesE[i] = new BoundarySprite(0, 1000, activity
					.getServiceHelper().getTextureB(), activity
					.getVertexBufferObjectManager());
			this.b((org.andengine.c.c_2) sparkSpritesE[i]);

		}

		// The two shadow labels use the same regions and x as subtitleTop and subtitleBottom but
		// sit 3 lower (22 against 19, 63 against 60). setSubtitles gives each shadow the same
		// string as its label, so the pairs always match.
		subtitleShadowTop = new b_2(27, 22,
				textureRegions[0],
				"                                    ", activity.getVertexBufferObjectManager());
		subtitleShadowTop.a(0.0f, 0.0f, 0.0f);
		subtitleShadowTop.b(0.2f);
		this.b((org.andengine.c.c_2) subtitleShadowTop);

		subtitleShadowBottom = new b_2(27, 63,
				textureRegions[1],
				"                             ", activity.getVertexBufferObjectManager());
		subtitleShadowBottom.a(0.0f, 0.0f, 0.0f);
		subtitleShadowBottom.b(0.2f);
		this.b((org.andengine.c.c_2) subtitleShadowBottom);

		subtitleTop = new b_2(27, 19,
				textureRegions[0],
				"                                    ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) subtitleTop);

		subtitleBottom = new b_2(27, 60,
				textureRegions[1],
				"                             ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) subtitleBottom);

		// Wrapped help text built from HELP_FTU_BONUS_SHOOT. showBoostHelp places it 10 past
		// iconAj, and hideHelpPopup passes it (0, 1000) again.
		helpPopup = new WrappedText(0, 1000, 19, true,
				textureRegions[5],
				activity.getString(R.string.HELP_FTU_BONUS_SHOOT),
				activity);
		helpPopup.a(0.36862746f, 0.27058825f, 0.4862745f);
		this.b(helpPopup);

		counterSprite = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureC(),
				activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) counterSprite);

		titleSprite = new BoundarySprite(0,
				1000, activity.getServiceHelper().getTextureD(),
				activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) titleSprite);

		// Corner button: slotSpriteT is built at (0, 0) and then given (706, 404); slotSpriteS
		// takes slotSpriteT's a() and b() minus 3. showCornerButton repeats exactly these two
		// steps, and hideCornerButton passes both the pair (0, 1000).
		slotSpriteT = new BoundarySprite(0, 0, activity
				.getServiceHelper().getTextureE(), activity
				.getVertexBufferObjectManager());
		slotSpriteT.c(0.0f, 0.0f, 0.0f, 0.2f);
		slotSpriteT.a(720 - 14, 420 - 16);
		this.b((org.andengine.c.c_2) slotSpriteT);

		// Like every sprite here that has a touch handler class, slotSpriteS is passed to both
		// a(...) and b(...); plain sprites only go to b(...).
		slotSpriteS = new SceneTouchButton(this, 720 - 14, 420 - 16,
				activity.getServiceHelper().getTextureE(),
				activity.getVertexBufferObjectManager());
		slotSpriteS.a(slotSpriteT.a(), slotSpriteT.b() - 3);
		this.a((org.andengine.c.c.d) slotSpriteS);
		this.b((org.andengine.c.c_2) slotSpriteS);

		// From here the slots come in pairs: a backing from texture F with c(0, 0, 0, 0.2) and a
		// handler sprite from texture F's j(). The pairs are Ac/U, Ad/V, Af/X, Ae/W, Ag/Y, Ah/Z
		// and Ai/Aa, matched by the showItemHint, showSlotHint and onSlotFilled methods.
		slotSpriteAc = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAc.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAc);

		slotSpriteU = new ItemTouchListener0(this, 0, 1000, activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteU);
		this.b((org.andengine.c.c_2) slotSpriteU);


		slotSpriteAd = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAd.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAd);

		slotSpriteV = new ItemTouchListener1(this, 0, 1000,activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteV);
		this.b((org.andengine.c.c_2) slotSpriteV);

		slotSpriteAf = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAf.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAf);

		slotSpriteX = new ItemTouchListener2(this, 0, 1000, activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteX);
		this.b((org.andengine.c.c_2) slotSpriteX);

		slotSpriteAe = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAe.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAe);

		slotSpriteW = new ItemTouchListener3(this, 0, 1000, activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteW);
		this.b((org.andengine.c.c_2) slotSpriteW);

		slotSpriteAg = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAg.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAg);

		slotSpriteY = new PrimaryTouchHandler(this, 0, 1000, activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteY);
		this.b((org.andengine.c.c_2) slotSpriteY);

		slotSpriteAh = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAh.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAh);

		slotSpriteZ = new ActionTouchHandler(this, 0, 1000, activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteZ);
		this.b((org.andengine.c.c_2) slotSpriteZ);

		slotSpriteAi = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		slotSpriteAi.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) slotSpriteAi);

		slotSpriteAa = new SecondaryTouchHandler(this, 0, 1000, activity
				.getServiceHelper().getTextureF().j(),
				activity.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) slotSpriteAa);
		this.b((org.andengine.c.c_2) slotSpriteAa);

		// One item picture per slot kind, indexed like "UVXWYZA" in fillSlots; slots Z and A both
		// use itemSprites[5].
		itemSprites = new BoundarySprite[6];
		for (int i = 0; i < itemSprites.length; i++) {
			itemSprites[i] = new BoundarySprite(0, 1000,
					activity.getServiceHelper().getTextureH()
							.j(), activity.getVertexBufferObjectManager());
			this.b((org.andengine.c.c_2) itemSprites[i]);
		}
		// Gauge icons, one per handler sprite: L for U, M for V, N for W, O for X, P for Y, Q for
		// Z, R for Aa. Each is placed at its slot plus (9, 69).
		iconL = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconL);
		iconM = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconM);
		iconN = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconN);
		iconO = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconO);
		iconP = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconP);
		iconQ = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconQ);
		iconR = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconR);

		// Boost button parts. Only iconAk has a handler, and it is passed to both a(...) and
		// b(...); showBoostButton lays out all of these pieces together.
		iconAj = new BoundarySprite(0, 1000, activity.getServiceHelper()
				.getTextureF(), activity.getVertexBufferObjectManager());
		iconAj.c(0.0f, 0.0f, 0.0f, 0.2f);
		this.b((org.andengine.c.c_2) iconAj);
		iconAk = new BoostTouchHandler(this, 0, 1000, activity
				.getServiceHelper().getTextureF(), activity
				.getVertexBufferObjectManager());
		this.a((org.andengine.c.c.d) iconAk);
		this.b((org.andengine.c.c_2) iconAk);

		iconAl = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureG()
						.j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconAl);

		iconAm = new BoundarySprite(0, 1000,
				activity.getServiceHelper().getTextureK(),
				activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) iconAm);

		iconAn = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureI().j(),
				activity.getVertexBufferObjectManager());
		iconAn.g(0.7f);
		this.b((org.andengine.c.c_2) iconAn);

		messageBar = new b_2(0, 1000,
				textureRegions[3],
				"    ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) messageBar);

		overlaySprite = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureJ(), activity
				.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) overlaySprite);

		badgeH = new BoundarySprite(0, 1000, activity.getServiceHelper()
				.getTextureZ().j(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) badgeH);
		badgeI = new BoundarySprite(0, 1000, activity.getServiceHelper()
				.getTextureZ().j(), activity.getVertexBufferObjectManager());
		badgeI.d(true);
		badgeI.e(true);
		this.b((org.andengine.c.c_2) badgeI);
		badgeJ = new BoundarySprite(0, 1000, activity.getServiceHelper()
				.getTextureL(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) badgeJ);
		badgeK = new BoundarySprite(0, 1000, activity.getServiceHelper()
				.getTextureM(), activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) badgeK);

		playerGroup = new PlayerGroup(this);
		this.b(playerGroup);

		// Passed to a(...) as well as b(...). C() ends by calling its C(), and several level
		// branches in startLevelTasks pass it (0, 1000) before starting their task.
		bonusPanel = new ItemMiniGameScene(0, 1000, textureRegions,
				this, activity);
		this.a((org.andengine.c.c.c_2) bonusPanel);
		this.b(bonusPanel);

		// The three aim rectangles are 6 by 6 with c(3, 3) and are never passed to b(...). They
		// serve as sources of the values that updateAimSprites sets and that the spawn methods and
		// getters read.
		aimSpriteA = new org.andengine.c.b.b(0, 0, 6, 6,
				activity.getVertexBufferObjectManager());
		aimSpriteA.a(0.0f, 0.0f, 0.0f);
		aimSpriteA.c(3, 3);

		aimSpriteB = new org.andengine.c.b.b(0, 0, 6, 6,
				activity.getVertexBufferObjectManager());
		aimSpriteB.a(0.0f, 0.0f, 0.0f);
		aimSpriteB.c(3, 3);

		aimSpriteC = new org.andengine.c.b.b(0, 0, 6, 6,
				activity.getVertexBufferObjectManager());
		aimSpriteC.a(0.0f, 0.0f, 0.0f);
		aimSpriteC.c(3, 3);

		messageTicker = new MessageTicker(0, 1000, textureRegions,
				activity);
		this.b(messageTicker);

		messageLabel = new b_2(0, 1000,
				textureRegions[5],
				"                                                               ", activity.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) messageLabel);

		bonusShotDialog = new BonusShotDialog(textureRegions, activity, this);
		this.b(bonusShotDialog);

		tutorialPanel = new org.andengine.c.b.b(0, 1000, 395, 177,
				activity.getVertexBufferObjectManager());
		tutorialPanel.a(1.0f, 1.0f, 1.0f);
		this.b((org.andengine.c.c_2) tutorialPanel);

		tutorialArrow = new BoundarySprite(0, 1000, activity
				.getServiceHelper().getTextureN(), activity
				.getVertexBufferObjectManager());
		this.b((org.andengine.c.c_2) tutorialArrow);

		tutorialPopup = new WrappedText(
				0,
				1000,
				30,
				true,
				textureRegions[4],
				"                                                                                                                                                                           ",
				activity);
		tutorialPopup.a(0.0f, 0.0f, 0.0f);
		this.b(tutorialPopup);

		// Five RadialMenuScene instances. setFlyingActive(true) gives each of them 4 remaining
		// presses, and fireParticles starts only those that are shown and still have presses left.
		particles = new RadialMenuScene[5];
		for (int i = 0; i < 5; i++) {
			particles[i] = new RadialMenuScene(0, 1000,
					activity.getServiceHelper().getTextureP()
							.j(), this, activity);
			this.b(particles[i]);
		}

	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	BoundarySprite[] sparkSpritesF, sparkSpritesE;

	/**
	 * Copies aimSpriteA's a()/b(), ak()/al() and aj() onto the sprite, then starts a FadeTask
	 * thread. The first rate is 0.0001 × (10 to 19), so 0.0010 to 0.0019; the second is 0.0000 to
	 * 0.0009; the last argument is 500 to 1499. For example, random draws of 0.37 and 0.5 give
	 * 0.0013 and 1000.
	 */
	void spawnSparks(BoundarySprite boundarySprite) {
		boundarySprite.a(aimSpriteA.a(), aimSpriteA.b());
		boundarySprite.c(aimSpriteA.ak(), aimSpriteA.al());
		boundarySprite.a_(aimSpriteA.aj());

		new Thread(new FadeTask(activity, boundarySprite, 0.0001f * (((int) (Math
				.random() * 10)) + 10), 0.0001f * ((int) (Math.random() * 10)),
				true, true, new float[] { 1.0f, 1.0f, 1.0f }, new float[] {
						1.0f, 1.0f, 1.0f }, true,
				((int) (Math.random() * 1000)) + 500)).start();

	}

	/**
	 * Same placement as spawnSparks, but the second rate is fixed at 0, the boolean arguments
	 * differ, and the two colour arrays differ.
	 */
	void spawnBurst(BoundarySprite boundarySprite) {
		boundarySprite.a(aimSpriteA.a(), aimSpriteA.b());
		boundarySprite.c(aimSpriteA.ak(), aimSpriteA.al());
		boundarySprite.a_(aimSpriteA.aj());

		new Thread(new FadeTask(activity, boundarySprite, 0.0001f * (((int) (Math
				.random() * 10)) + 10), 0, true, false, new float[] { 1.0f,
				1.0f, 1.0f }, new float[] { 1.0f, 0.4509804f, 0.0f }, false,
				((int) (Math.random() * 1000)) + 500)).start();

	}

	/**
	 * Same as spawnBurst apart from a random shift on the second coordinate: (int)(random × 19) −
	 * 9 lies in −9 to 9, so a draw of 0.9 gives +8.
	 */
	void spawnSparksJitter(BoundarySprite boundarySprite) {
		boundarySprite.a(aimSpriteA.a(), aimSpriteA.b()
				+ ((int) (Math.random() * 19) - 9));
		boundarySprite.c(aimSpriteA.ak(), aimSpriteA.al());
		boundarySprite.a_(aimSpriteA.aj());

		new Thread(new FadeTask(activity, boundarySprite, 0.0001f * (((int) (Math
				.random() * 10)) + 10), 0.0f, true, false, new float[] { 1.0f,
				1.0f, 1.0f }, new float[] { 0.8627451f, 0.94509804f, 0.98039216f }, false,
				((int) (Math.random() * 1000)) + 500)).start();

	}

	private RadialMenuScene[] particles;

	/**
	 * At dog stage 3 on level 25 the sprite follows aimSpriteA with a shift of −12 to +12 (draw ×
	 * 25, truncated, minus 12); otherwise it takes aimSpriteB's values unshifted. The colours are
	 * the same as in spawnOrangeSparks.
	 */
	void spawnFireWork(BoundarySprite boundarySprite) {
		if (activity.getSceneData().getDog().getStage() == 3 && levelId == 25) {
			boundarySprite.a(aimSpriteA.a(), aimSpriteA.b()
					+ (int) (Math.random() * 25) - 12);
			boundarySprite.c(aimSpriteA.ak(), aimSpriteA.al());
			boundarySprite.a_(aimSpriteA.aj());
		} else {
			boundarySprite.a(aimSpriteB.a(), aimSpriteB.b());
			boundarySprite.c(aimSpriteB.ak(), aimSpriteB.al());
			boundarySprite.a_(aimSpriteB.aj());
		}

		new Thread(new FadeTask(activity, boundarySprite, 0.0001f * (((int) (Math
				.random() * 10)) + 10), 0, true, false, new float[] { 1.0f,
				0.99215686f, 0.8862745f }, new float[] { 0.972549f, 0.5921569f, 0.015686275f }, false,
				((int) (Math.random() * 1000)) + 500)).start();

	}

	/**
	 * Same placement and timing as spawnBurst, with a different end colour.
	 */
	void spawnBlueSparks(BoundarySprite boundarySprite) {
		boundarySprite.a(aimSpriteA.a(), aimSpriteA.b());
		boundarySprite.c(aimSpriteA.ak(), aimSpriteA.al());
		boundarySprite.a_(aimSpriteA.aj());

		new Thread(new FadeTask(activity, boundarySprite, 0.0001f * (((int) (Math
				.random() * 10)) + 10), 0, true, false, new float[] { 1.0f,
				1.0f, 1.0f }, new float[] { 0.3529412f, 0.87058824f, 1.0f }, false,
				((int) (Math.random() * 1000)) + 500)).start();

	}

	void spawnOrangeSparks(BoundarySprite boundarySprite) {
		boundarySprite.a(aimSpriteA.a(), aimSpriteA.b());
		boundarySprite.c(aimSpriteA.ak(), aimSpriteA.al());
		boundarySprite.a_(aimSpriteA.aj());

		new Thread(new FadeTask(activity, boundarySprite, 0.0001f * (((int) (Math
				.random() * 10)) + 10), 0, true, false, new float[] { 1.0f,
				0.99215686f, 0.8862745f }, new float[] { 0.972549f, 0.5921569f, 0.015686275f }, false,
				((int) (Math.random() * 1000)) + 500)).start();

	}

	public int getScore() {
		return score;
	}

	public int getLevelId() {
		return levelId;
	}

	@Override
	public void C() {
		// Resets the run overlay. The slot places restart from 0, the dog's stage goes to 0, and
		// every handler sprite gets its frame from slotPositions[0] with its gauge icon placed
		// again at (9, 69). The slot counts, checkPending, the pending flags and resetFlagH to
		// resetFlagJ keep their values.
		slotIndex = 0;
		
		messageLabel.a(0, 1000);

		activity.getSceneData().getDog().setStage(0);

		resetFlagA = false;
		resetFlagB = false;
		resetFlagC = false;
		resetFlagD = false;
		resetFlagE = false;
		resetFlagF = false;
		resetFlagG = false;
		flagE = false;
		
		badgeH.a(0, 1000);
		badgeI.a(0, 1000);
		badgeJ.a(0, 1000);
		badgeK.a(0, 1000);
		// The same three steps are repeated below for V, W, X, Y, Z and Aa, and
		// updateSlotPositions does the same for all seven. The gauge icon is placed after the
		// frame change so it reads the sprite's current a() and b().
		slotSpriteU.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteU.s().c(slotSpriteU);
		iconL.a(slotSpriteU.a() + 9, slotSpriteU.b() + 69);

		streakBShown = 0;
		streakDShown = 0;
		streakEShown = 0;

		flagF = false;

		slotSpriteV.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteV.s().c(slotSpriteV);
		iconM.a(slotSpriteV.a() + 9, slotSpriteV.b() + 69);

		streakAShown = 0;

		flagI = false;

		slotSpriteW.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteW.s().c(slotSpriteW);
		iconN.a(slotSpriteW.a() + 9, slotSpriteW.b() + 69);

		flagJ = false;
		streakCShown = 0;

		slotSpriteX.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteX.s().c(slotSpriteX);
		iconO.a(slotSpriteX.a() + 9, slotSpriteX.b() + 69);

		// The dog's bonus sprite goes back to frame 0, matching timerValue returning to 6000 a few
		// lines below.
		activity.getSceneData().getDog().getBonusSprite().setFrame(0);

		flagK = false;

		timerValue = 6000;

		slotSpriteY.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteY.s().c(slotSpriteY);
		iconP.a(slotSpriteY.a() + 9, slotSpriteY.b() + 69);

		flagM = false;

		comboValue = 0;
		comboValueAlt = 0;

		slotSpriteZ.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteZ.s().c(slotSpriteZ);
		iconQ.a(slotSpriteZ.a() + 9, slotSpriteZ.b() + 69);

		flagN = false;

		bonusValueAlt = 0;
		bonusValue = 0;

		slotSpriteAa.p().a(
				activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
				activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteAa.s().c(slotSpriteAa);
		iconR.a(slotSpriteAa.a() + 9, slotSpriteAa.b() + 69);

		glideFlag = false;

		hintShown = false;

		// bonusPanel is reset last, after this scene's own fields.
		bonusPanel.C();
	}

	public void hideTitle() {
		// Besides slot Ac/U and iconL, this passes (0, 1000) to the tutorial panel, arrow and
		// popup, so hideTitle also clears what showItemHint lays out in game mode 11.
		slotSpriteAc.a(0, 1000);
		slotSpriteU.a(0, 1000);
		iconL.a(0, 1000);
		tutorialPanel.a(0, 1000);
		tutorialArrow.a(0, 1000);
		tutorialPopup.a(0, 1000);
	}

	public void hideMidSlots() {
		slotSpriteAd.a(0, 1000);
		slotSpriteV.a(0, 1000);
		iconM.a(0, 1000);
	}

	public void hideBottomSlots() {
		slotSpriteAe.a(0, 1000);
		slotSpriteW.a(0, 1000);
		iconN.a(0, 1000);
	}
	public void hideTopIcons() {
		slotSpriteAf.a(0, 1000);
		slotSpriteX.a(0, 1000);
		iconO.a(0, 1000);
	}

	public void hideTopSlots() {
		slotSpriteAg.a(0, 1000);
		slotSpriteY.a(0, 1000);
		iconP.a(0, 1000);
	}

	public void hideHelpSlots() {
		slotSpriteAh.a(0, 1000);
		slotSpriteZ.a(0, 1000);
		iconQ.a(0, 1000);
	}
	public void hideRightSlots() {
		slotSpriteAi.a(0, 1000);
		slotSpriteAa.a(0, 1000);
		iconR.a(0, 1000);
	}

	public void hideHelpPopup() {
		helpPopup.a(0, 1000);
	}

	public void hideCornerButton() {
		slotSpriteT.a(0, 1000);
		slotSpriteS.a(0, 1000);
	}

	public void showCornerButton() {
		// Puts the corner pair back where the constructor placed it: (720 − 14, 420 − 16) = (706,
		// 404), with slotSpriteS at slotSpriteT's b() minus 3.
		slotSpriteT.a(720 - 14, 420 - 16);
		slotSpriteS.a(slotSpriteT.a(), slotSpriteT.b() - 3);
	}

	public void exitScene() {
		// Calls hideMenu before sending event 0 to the activity.
		activity.hideMenu();
		activity.onGameEvent(0);
	}

	// starts the task that belongs to the current level and mode
	public void startLevelTasks() {
		// First passes (0, 1000) to badgeH, badgeI and messageLabel. The branch is then chosen by
		// levelMode (1, 2, or any other value, 0 included) and by levelId; an id that matches no
		// branch starts nothing. Some branches call tickTimer once directly instead of starting a
		// thread.
		badgeH.a(0, 1000);
		badgeI.a(0, 1000);
		messageLabel.a(0, 1000);

		if (levelMode == 1) {
			if (levelId == 16 || levelId == 10 || levelId == 21 || levelId == 30) {
				bonusPanel.a(0, 1000);
				new Thread(itemTaskB).start();
			} else if (levelId == 8) {
				bonusPanel.a(0, 1000);
				new Thread(itemTaskE).start();
			} else if (levelId == 23) {
				new Thread(shootTask).start();
			} else if (levelId == 24) {
				new Thread(itemTaskD).start();
			} else if (levelId == 26) {
				tickTimer();
			} else if (levelId == 29) {
				new Thread(distanceCountdownTask).start();
			}
		} else if (levelMode == 2) {
			if (levelId == 3) {
				new Thread(bonusTask).start();
			} else if (levelId == 7) {
				bonusPanel.a(0, 1000);
				new Thread(itemTaskB).start();
			} else if (levelId == 13) {

				// Both sounds require sound effects to be on and the icon to be non-null. The
				// second also requires pendingFlagC to be false, and it sets that flag.
				if (activity.getSoundFxEnabled()
						&& activity.getDummyIconC() != null) {
					activity.getDummyIconC().d();
				}

				if (activity.getSoundFxEnabled()
						&& activity.getDummyIconA() != null && !pendingFlagC) {
					pendingFlagC = true;
					activity.getDummyIconA().d();
				}
				new Thread(itemTaskB).start();
			} else if (levelId == 14) {
				new Thread(itemTask).start();
			} else if (levelId == 24) {
				tickTimer();
			} else if (levelId == 8) {
				bonusPanel.a(0, 1000);
				new Thread(itemTaskE).start();
			} else if (levelId == 21) {
				new Thread(shootTask).start();
			} else if (levelId == 26) {
				new Thread(distanceCountdownTask).start();
			}
		} else {
			if (levelId == 13) {
				new Thread(itemTaskD).start();
			}else if (levelId == 21) {
				tickTimer();
			} else if (levelId == 29) {
				new Thread(shootTask).start();
			} else if (levelId == 10 || levelId == 22) {
				bonusPanel.a(0, 1000);
				new Thread(itemTaskE).start();
			} else if (levelId == 7) {
				bonusPanel.a(0, 1000);
				new Thread(itemTaskB).start();
			} else if (levelId == 16 || levelId == 26) {
				// Dog control is turned off before the countdown thread starts, so the dog is
				// already uncontrollable when the countdown begins.
				activity.getSceneData().getDog().setControllable(false);
				new Thread(distanceCountdownTask).start();
			} else if (levelId == 12) {
				new Thread(itemTaskC).start();
			} else if (levelId == 25) {
				new Thread(itemTaskB).start();
			}
		}

	}

	public boolean isTimerRunning() {
		return timerRunning;
	}

	// counts the timer down and ends the bonus once it reaches zero
	public void tickTimer() {

		timerRunning = true;

		// Each call takes 20 from timerValue. Starting from 6000 after C(), it reaches 0 on the
		// 300th call.
		timerValue -= 20;

		// The first argument scales the full width 74 by the share of time left: with 3000 left,
		// 3000 / 6000 × 74 = 37. The second argument keeps texture G's d() unchanged.
		iconP.h((timerValue / (float) 6000) * 74,
				activity.getServiceHelper().getTextureG().d());

		// This is an exact comparison, and it holds because every step keeps timerValue a whole
		// number that a float represents exactly. A call made after it reaches 0 takes it below
		// zero, and this block does not run again.
		if (timerValue == 0) {
			// Records one more than getBonusB(), unpauses the panel's item, marks resetFlagE, and
			// clears timerRunning and flagK before the slot Y frame is reset to slotPositions[0].
			activity.setRecord(activity.getBonusB()+1);
			bonusPanel.setItemPaused(false);
			resetFlagE = true;
			timerRunning = false;
			flagK = false;

			bonusPanel.a(0, 1000);
			slotSpriteY.p()
					.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
							activity.getTimerHelper().getSlotPositions()[0]
									.getFrameY());
			slotSpriteY.s().c(slotSpriteY);
			iconP.a(slotSpriteY.a() + 9, slotSpriteY.b() + 69);
		}
	}

	private org.andengine.c.b.b aimSpriteA, aimSpriteB, aimSpriteC;

	public org.andengine.c.b.b getAimSpriteA() {
		return aimSpriteA;
	}

	public org.andengine.c.b.b getAimSpriteB() {
		return aimSpriteB;
	}

	public org.andengine.c.b.b getAimSpriteC() {
		return aimSpriteC;
	}

	public void updateAimSprites() {
		// Each aim sprite takes 400 − offsetX and 240 − offsetY + (int)(dog.b() + 82 −
		// camera.k()). For example, offsets (20, 10), dog.b() 300 and camera.k() 200 give x 380
		// and y 240 − 10 + 182 = 412. All three also copy the dog's aj().
		aimSpriteA.a(400 - offsetXA, 240 - offsetYA
				+ (int) (activity.getSceneData().getDog().b() + 82 - activity
						.getCamera().k()));

		aimSpriteA.c(offsetXA, offsetYA);
		aimSpriteA.a_(activity.getSceneData().getDog()
				.aj());

		aimSpriteB.a(400 - offsetXB, 240 - offsetYB
				+ (int) (activity.getSceneData().getDog().b() + 82 - activity
						.getCamera().k()));

		aimSpriteB.c(offsetXB, offsetYB);
		aimSpriteB.a_(activity.getSceneData().getDog()
				.aj());

		aimSpriteC.a(400 - offsetXC, 240 - offsetYC
				+ (int) (activity.getSceneData().getDog().b() + 82 - activity
						.getCamera().k()));

		aimSpriteC.c(offsetXC, offsetYC);
		aimSpriteC.a_(activity.getSceneData().getDog()
				.aj());
	}

	public void playFxSound() {

		if (activity.getSoundFxEnabled()
				&& activity.getDummyIconG() != null) {
			activity.getDummyIconG().d();
		}

	}

	public void stopFxSound() {

		if (activity.getSoundFxEnabled()
				&& activity.getDummyIconG() != null) {
			activity.getDummyIconG().f();
		}
	}

	public void startBonusSound() {

		// bonusHintShown stops a second play until stopBonusSound runs. Both methods check icon G
		// for null but act on icon D.
		if (activity.getSoundFxEnabled()
				&& activity.getDummyIconG() != null && !bonusHintShown) {
			bonusHintShown = true;
			activity.getDummyIconD().d();
		}

	}

	public void stopBonusSound() {

		if (activity.getSoundFxEnabled()
				&& activity.getDummyIconG() != null) {
			activity.getDummyIconD().f();
			bonusHintShown = false;
		}
	}

	public void playAlertSound() {

		if (activity.getSoundFxEnabled()
				&& activity.getDummyIconH() != null) {
			activity.getDummyIconH().d();
		}

	}

	public void showMessage(int id) {

		// The text is set before placing, so the x of 400 − k() / 2 uses k() after the change; y
		// is always 100.
		messageLabel.a(activity.getString(id));
		messageLabel.a(400 - messageLabel.k() / 2, 100);

	}

	public void setItemIcon(int index, int value, int mode) {
		// A value of -1 leaves the sprite untouched. Otherwise mode 1 reads getItemDefsA, mode 2
		// reads getItemDefsB, and any other mode reads getItemDefsC; each takes the entry's frame
		// x/y, width and height into p() and into h(...) before s().c(...) is called on the
		// sprite.
		if (value != -1) {
			if (mode == 1) {
				itemSprites[index].p()
						.a(activity.getItemDefsA()[value].getFrameX(),
								activity.getItemDefsA()[value].getFrameY());
				itemSprites[index].p().a(
						activity.getItemDefsA()[value].getFrameWidth());
				itemSprites[index].p().b(
						activity.getItemDefsA()[value].getFrameHeight());
				itemSprites[index].h(
						activity.getItemDefsA()[value].getFrameWidth(),
						activity.getItemDefsA()[value].getFrameHeight());
			} else if (mode == 2) {
				itemSprites[index].p()
						.a(activity.getItemDefsB()[value].getFrameX(),
								activity.getItemDefsB()[value].getFrameY());
				itemSprites[index].p().a(
						activity.getItemDefsB()[value].getFrameWidth());
				itemSprites[index].p().b(
						activity.getItemDefsB()[value].getFrameHeight());
				itemSprites[index].h(
						activity.getItemDefsB()[value].getFrameWidth(),
						activity.getItemDefsB()[value].getFrameHeight());
			} else {
				itemSprites[index].p()
						.a(activity.getItemDefsC()[value].getFrameX(),
								activity.getItemDefsC()[value].getFrameY());
				itemSprites[index].p().a(
						activity.getItemDefsC()[value].getFrameWidth());
				itemSprites[index].p().b(
						activity.getItemDefsC()[value].getFrameHeight());
				itemSprites[index].h(
						activity.getItemDefsC()[value].getFrameWidth(),
						activity.getItemDefsC()[value].getFrameHeight());
			}
			itemSprites[index].s().c(itemSprites[index]);
		}

	}

	public void setSubtitles(String a, String b) {

		// Each pair of label and shadow gets the same string, keeping the shadows in step with the
		// labels.
		subtitleTop.a(a);
		subtitleShadowTop.a(a);
		subtitleBottom.a(b);
		subtitleShadowBottom.a(b);
	}

	private b_2 subtitleShadowTop, subtitleShadowBottom,
			subtitleTop, subtitleBottom;

	public void onSlotFilledA(boolean slot, int index) {
		// hideHelpSlots runs first, so a false argument leaves slot Ah/Z and iconQ at (0, 1000).
		// On true the handler sprite sits at the backing's own a() and b() (no −3, unlike
		// showItemHint). With slotIndex 2 that gives (18, 295), and iconQ goes to (27, 364).
		this.hideHelpSlots();

		if (slot) {
			this.itemIdB = index;

			slotSpriteAh.a(slotXs[slotIndex], slotYs[slotIndex]);

			slotSpriteZ.a(slotSpriteAh.a(), slotSpriteAh.b());

			slotIndex++;

			iconQ.a(slotSpriteZ.a() + 9, slotSpriteZ.b() + 69);
			iconQ.h(74, activity.getServiceHelper().getTextureG()
					.d());

			// The item picture is placed so that its k()/l() midpoint meets the slot's, then moved
			// 6 lower on the second coordinate. For example, a slot at x 18 with k() 90 and an
			// item with k() 40 gives 18 + 45 − 20 = 43.
			itemSprites[5].a(slotSpriteZ.a() + slotSpriteZ.k() / 2 - itemSprites[5].k()
					/ 2, slotSpriteZ.b() + slotSpriteZ.l() / 2 - itemSprites[5].l() / 2 - 6);

		}
	}

	public void playItemSound() {
		if (activity.getSoundFxEnabled()
				&& activity.getDummyIconL() != null) {
			activity.getDummyIconL().d();
		}

	}

	public void requestReset() {
		// The reset goes through only when the activity does not report it as blocked.
		if (!activity.isResetBlocked()) {
			activity.resetGame();
		}
	}

	private WrappedText helpPopup;

	public boolean isGameActive() {
		return activity.isGameRunning();
	}

	public void hideItemSprites() {

		for (int i = 0; i < itemSprites.length; i++) {
			itemSprites[i].a(0, 1000);
		}
	}

	public void setBonusCount(int bonusCount) {
		this.bonusCount = bonusCount;
	}

	public void setFlyingActive(boolean flyingActive) {
		this.flyingActive = flyingActive;
		// Only true has side effects: it passes (0, 1000) to the dog's panel and gives all five
		// particles 4 presses. False only records the value.
		if (flyingActive) {
			activity.getSceneData().getDog().getPanel().a(0, 1000);
			for (int i = 0; i < particles.length; i++) {
				particles[i].setRemainingPresses(4);
			}
		}
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setGlideFlag(boolean glideFlag) {
		this.glideFlag = glideFlag;
	}

	public void hideBonusWidgets() {
		iconAj.a(0, 1000);
		iconAk.a(0, 1000);
		iconAl.a(0, 1000);

		iconAn.a(0, 1000);
		iconAm.a(0, 1000);
		messageBar.a(0, 1000);

	}

	public void setStreakA(int streakE) {
		this.streakA = streakE;
		this.streakAShown = this.streakA;
	}

	public void onSlotFilledB(boolean slot) {
		// Same layout steps as onSlotFilledA for slot Ae/W with iconN and itemSprites[3];
		// slotIndex advances only when the argument is true.
		this.hideBottomSlots();

		if (slot) {

			slotSpriteAe.a(slotXs[slotIndex], slotYs[slotIndex]);

			slotSpriteW.a(slotSpriteAe.a(), slotSpriteAe.b());

			slotIndex++;

			iconN.a(slotSpriteW.a() + 9, slotSpriteW.b() + 69);
			iconN.h(74,
					activity.getServiceHelper().getTextureG().d());

			itemSprites[3].a(slotSpriteW.a() + slotSpriteW.k() / 2 - itemSprites[3].k()
					/ 2, slotSpriteW.b() + slotSpriteW.l() / 2 - itemSprites[3].l() / 2 - 6);
		}
	}

	public void fireParticles() {

		for (int i = 0; i < particles.length; i++) {

			// Only shown particles with presses left start their animation. resetTimers below runs
			// in every case.
			if (particles[i].isShown() && particles[i].getRemainingPresses() > 0) {

				particles[i].startAnimation();

			}
		}

		activity.resetTimers();

	}

	public void setStreakB(int streakA) {
		this.streakB = streakA;
		this.streakBShown = this.streakB;
	}

	public void onSlotFilledC(boolean slot) {
		// Slot Af/X, with iconO and itemSprites[2], laid out the same way.
		this.hideTopIcons();
		if (slot) {

			slotSpriteAf.a(slotXs[slotIndex], slotYs[slotIndex]);

			slotSpriteX.a(slotSpriteAf.a(), slotSpriteAf.b());

			slotIndex++;

			iconO.a(slotSpriteX.a() + 9, slotSpriteX.b() + 69);
			iconO.h(74,
					activity.getServiceHelper().getTextureG().d());

			itemSprites[2].a(slotSpriteX.a() + slotSpriteX.k() / 2 - itemSprites[2].k()
					/ 2, slotSpriteX.b() + slotSpriteX.l() / 2 - itemSprites[2].l() / 2 - 6);
		}
	}

	public void hideParticles() {
		// Clears pendingFlagA and passes (0, 1000) to all five particles.
		pendingFlagA = false;

		for (int i = 0; i < particles.length; i++) {
			particles[i].a(0, 1000);
		}
	}

	public void setStreakD(int streakB) {
		this.streakDValue = streakB;
		this.streakDShown = this.streakDValue;
	}

	public void onSlotFilledD(boolean slot) {
		// Slot Ag/Y, with iconP and itemSprites[4]. The 74 width given here is the full value that
		// tickTimer scales down from.
		this.hideTopSlots();
		if (slot) {

			slotSpriteAg.a(slotXs[slotIndex], slotYs[slotIndex]);

			slotSpriteY.a(slotSpriteAg.a(), slotSpriteAg.b());

			slotIndex++;

			iconP.a(slotSpriteY.a() + 9, slotSpriteY.b() + 69);
			iconP.h(74,
					activity.getServiceHelper().getTextureG().d());

			itemSprites[4].a(slotSpriteY.a() + slotSpriteY.k() / 2 - itemSprites[4].k()
					/ 2, slotSpriteY.b() + slotSpriteY.l() / 2 - itemSprites[4].l() / 2 - 6);
		}
	}

	public void resetSlotAlpha() {
		// Backings go back to 0.2, the value their c(...) used in the constructor. Handler
		// sprites, gauge icons and item pictures go to 1.0.
		slotSpriteAc.b(0.2f);
		slotSpriteAd.b(0.2f);
		slotSpriteAh.b(0.2f);
		slotSpriteAi.b(0.2f);
		slotSpriteAg.b(0.2f);
		slotSpriteAe.b(0.2f);
		slotSpriteAf.b(0.2f);
		slotSpriteU.b(1.0f);
		slotSpriteV.b(1.0f);
		slotSpriteZ.b(1.0f);
		slotSpriteAa.b(1.0f);
		slotSpriteY.b(1.0f);
		slotSpriteW.b(1.0f);
		slotSpriteX.b(1.0f);
		iconL.b(1.0f);
		iconM.b(1.0f);
		iconQ.b(1.0f);
		iconR.b(1.0f);
		iconP.b(1.0f);
		iconN.b(1.0f);
		iconO.b(1.0f);
		for (int i = 0; i < itemSprites.length; i++) {
			itemSprites[i].b(1.0f);
		}
	}

	public void setStreakC(int streakC) {
		this.streakC = streakC;
		this.streakCShown = this.streakC;
	}

	public void onSlotFilledE(boolean slot) {
		// Slot Ai/Aa uses itemSprites[5], the same picture as slot Z. When both are filled this
		// call comes later in fillSlots, so the picture ends up at Aa. Only a true argument starts
		// powerupDrainTask, on a new thread.
		this.hideRightSlots();

		if (slot) {

			slotSpriteAi.a(slotXs[slotIndex], slotYs[slotIndex]);

			slotSpriteAa.a(slotSpriteAi.a(), slotSpriteAi.b());

			slotIndex++;

			iconR.a(slotSpriteAa.a() + 9, slotSpriteAa.b() + 69);
			iconR.h(74,
					activity.getServiceHelper().getTextureG().d());

			itemSprites[5].a(slotSpriteAa.a() + slotSpriteAa.k() / 2 - itemSprites[5].k()
					/ 2, slotSpriteAa.b() + slotSpriteAa.l() / 2 - itemSprites[5].l() / 2 - 6);

			new Thread(powerupDrainTask).start();
		}
	}

	public void hideOverlay() {
		overlaySprite.a(0, 1000);
	}

	BoundarySprite badgeH,
			badgeI, badgeJ, badgeK;

	public void setStreakE(int streakC) {
		this.streakD = streakC;
		this.streakEShown = this.streakD;
	}

	public void setTimerRunning(boolean timerRunning) {
		this.timerRunning = timerRunning;
	}

	public BonusShotDialog getBonusShotDialog() {
		return bonusShotDialog;
	}

	public ItemMiniGameScene getBonusPanel() {
		return bonusPanel;
	}

	ItemMiniGameScene bonusPanel;

	public void setComboValue(int comboValue) {
		// The int is stored in both float fields, so comboValue and comboValueAlt start out equal.
		this.comboValueAlt = comboValue;
		this.comboValue = comboValue;
	}

	public void setBonusValue(int bonusValue) {
		this.bonusValue = bonusValue;
		this.bonusValueAlt = bonusValue;
	}

	public BoundarySprite getTitleSprite() {
		return titleSprite;
	}

	private BoundarySprite titleSprite,
			counterSprite;

	public void showItemHint(int i) {

		// hideTitle runs first, so slot Ac/U and the tutorial pieces are reset before being laid
		// out again.
		hideTitle();

		if (activity.getGameMode() == 11) {
			// Only in game mode 11 is the tutorial panel given size (200, 80) and place (120,
			// 230), with the click help text placed on it.
			tutorialPanel.h(200, 80);
			tutorialPanel.a(120, 230);

			tutorialArrow.d(true);
			tutorialArrow.e(false);

			// The arrow is placed so that its bottom overlaps the top of the panel by 8. The popup
			// below is centred on the panel from its first line width and total height.
			tutorialArrow.a(tutorialPanel.a(), tutorialPanel.b()
					- tutorialArrow.l() + 8);
			tutorialPopup.setText(activity.getString(R.string.HELP_FTU_CLICK));
			tutorialPopup.a(tutorialPanel.a() + tutorialPanel.k() / 2
					- tutorialPopup.getFirstLineWidth() / 2, tutorialPanel.b()
					+ tutorialPanel.l() / 2 - tutorialPopup.getTotalHeight() / 2);
		}

		// itemIdA takes every id passed in, even one that places no slot.
		itemIdA = i;

		if (activity.getSceneData().getDog().getStage() == 1) {

			// The ids that get a slot depend on the dog's stage: 1, 2, or any other value. For
			// example, at stage 1 with slotIndex 0, id 6 puts Ac at (18, 105), U at b() − 3, and
			// iconL at U plus (9, 69), then moves slotIndex to 1.
			if (i == 6 || i == 10 || i == 16 || i == 21 || i == 22 || i == 28
					|| i == 30 || i == 32 || i == 33 || i == 34) {
				slotSpriteAc.a(slotXs[slotIndex], slotYs[slotIndex]);

				slotSpriteU.a(slotSpriteAc.a(), slotSpriteAc.b() - 3);

				slotIndex++;

				iconL.a(slotSpriteU.a() + 9, slotSpriteU.b() + 69);
				iconL.h(74,
						activity.getServiceHelper().getTextureG().d());

				itemSprites[0].a(slotSpriteU.a() + slotSpriteU.k() / 2 - itemSprites[0].k()
						/ 2, slotSpriteU.b() + slotSpriteU.l() / 2 - itemSprites[0].l() / 2 - 6);
			}

			// Id 22 at stage 1 is also in the list above, so it gets a slot as well as the glider
			// help and the progress bar thread. Id 20 at stage 2 works the same way.
			if (i == 22) {
				hintShown = true;

				showMessage(R.string.PARK_ITEM_PLUS_GLIDER_HELP);

				new Thread(progressBarTask).start();

			}

		} else if (activity.getSceneData().getDog().getStage() == 2) {
			if (i == 3 || i == 7 || i == 13 || i == 17 || i == 20 || i == 27) {
				slotSpriteAc.a(slotXs[slotIndex], slotYs[slotIndex]);

				slotSpriteU.a(slotSpriteAc.a(), slotSpriteAc.b() - 3);

				slotIndex++;

				iconL.a(slotSpriteU.a() + 9, slotSpriteU.b() + 69);
				iconL.h(74,
						activity.getServiceHelper().getTextureG().d());

				itemSprites[0].a(slotSpriteU.a() + slotSpriteU.k() / 2 - itemSprites[0].k()
						/ 2, slotSpriteU.b() + slotSpriteU.l() / 2 - itemSprites[0].l() / 2 - 6);
			}

			if (i == 20) {
				hintShown = true;

				showMessage(R.string.BEACH_ITEM_PLUS_KITE_HELP);

				new Thread(progressBarTask).start();

			}

		} else {
			if (i == 3 || i == 7 || i == 12 || i == 17 || i == 25) {
				slotSpriteAc.a(slotXs[slotIndex], slotYs[slotIndex]);

				slotSpriteU.a(slotSpriteAc.a(), slotSpriteAc.b() - 3);

				slotIndex++;

				iconL.a(slotSpriteU.a() + 9, slotSpriteU.b() + 69);
				iconL.h(74,
						activity.getServiceHelper().getTextureG().d());

				itemSprites[0].a(slotSpriteU.a() + slotSpriteU.k() / 2 - itemSprites[0].k()
						/ 2, slotSpriteU.b() + slotSpriteU.l() / 2 - itemSprites[0].l() / 2 - 6);
			}
		}
	}

	public void showTitleSprite() {
		titleSprite.a(170, 350);
	}

	public void showSlotHint(int i) {
		hideMidSlots();

		// Like showItemHint, this branches on the stage value. itemIdC changes only when the id
		// matches, so an unmatched id keeps the previous value.
		if (activity.getSceneData().getDog().getStage() == 1) {

			// Only these ids set itemIdC and take a slot. Slot Ad/V sits 3 above its backing, as
			// in showItemHint.
			if (i == 8 || i == 17 || i == 31) {
				itemIdC = i;

				slotSpriteAd.a(slotXs[slotIndex], slotYs[slotIndex]);

				slotSpriteV.a(slotSpriteAd.a(), slotSpriteAd.b() - 3);

				slotIndex++;

				iconM.a(slotSpriteV.a() + 9, slotSpriteV.b() + 69);
				iconM.h(74,
						activity.getServiceHelper().getTextureG().d());

				itemSprites[1].a(slotSpriteV.a() + slotSpriteV.k() / 2 - itemSprites[1].k()
						/ 2, slotSpriteV.b() + slotSpriteV.l() / 2 - itemSprites[1].l() / 2 - 6);

			}
		} else if (activity.getSceneData().getDog().getStage() == 2) {

			if (i == 8 || i == 14) {
				itemIdC = i;

				slotSpriteAd.a(slotXs[slotIndex], slotYs[slotIndex]);

				slotSpriteV.a(slotSpriteAd.a(), slotSpriteAd.b() - 3);

				slotIndex++;

				iconM.a(slotSpriteV.a() + 9, slotSpriteV.b() + 69);
				iconM.h(74,
						activity.getServiceHelper().getTextureG().d());

				itemSprites[1].a(slotSpriteV.a() + slotSpriteV.k() / 2 - itemSprites[1].k()
						/ 2, slotSpriteV.b() + slotSpriteV.l() / 2 - itemSprites[1].l() / 2 - 6);

			}
		} else {
			if (i == 10 || i == 22) {
				itemIdC = i;

				slotSpriteAd.a(slotXs[slotIndex], slotYs[slotIndex]);

				slotSpriteV.a(slotSpriteAd.a(), slotSpriteAd.b() - 3);

				slotIndex++;

				iconM.a(slotSpriteV.a() + 9, slotSpriteV.b() + 69);
				iconM.h(74,
						activity.getServiceHelper().getTextureG().d());

				itemSprites[1].a(slotSpriteV.a() + slotSpriteV.k() / 2 - itemSprites[1].k()
						/ 2, slotSpriteV.b() + slotSpriteV.l() / 2 - itemSprites[1].l() / 2 - 6);

			}
		}
	}

	public void hideTitleSprite() {
		titleSprite.a(0, 1000);
	}

	public void showBonusShotDialog() {

		// The counter sprite goes to (222, 334), and the dialog's use mode is true only when
		// getPlayerMode() is above 0. The dialog then gets (0, 0) before the game is resumed.
		counterSprite.a(222, 334);

		bonusShotDialog.setUseMode(Boolean.valueOf(activity.getPlayerMode() > 0));
		bonusShotDialog.a(0, 0);

		resumeGame();
	}

	public void hideBonusShotDialog() {

		counterSprite.a(0, 1000);

		bonusShotDialog.a(0, 1000);

	}

	public void playTutorialSound() {

		if (activity.getTutorialText() != null
				&& activity.getSoundFxEnabled()) {

			activity.getTutorialText().d();

		}

	}

	public b_2 getMessageLabel() {
		return messageLabel;
	}

	public void updateSlotPositions() {
		// Sets all seven handler sprites' frames to slotPositions[0] and places each gauge icon at
		// (9, 69) again, the same steps C() takes.
		slotSpriteU.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteU.s().c(slotSpriteU);
		iconL.a(slotSpriteU.a() + 9, slotSpriteU.b() + 69);

		slotSpriteV.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteV.s().c(slotSpriteV);
		iconM.a(slotSpriteV.a() + 9, slotSpriteV.b() + 69);

		slotSpriteW.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteW.s().c(slotSpriteW);
		iconN.a(slotSpriteW.a() + 9, slotSpriteW.b() + 69);

		slotSpriteX.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteX.s().c(slotSpriteX);
		iconO.a(slotSpriteX.a() + 9, slotSpriteX.b() + 69);

		slotSpriteY.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteY.s().c(slotSpriteY);
		iconP.a(slotSpriteY.a() + 9, slotSpriteY.b() + 69);

		slotSpriteZ.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteZ.s().c(slotSpriteZ);
		iconQ.a(slotSpriteZ.a() + 9, slotSpriteZ.b() + 69);

		slotSpriteAa.p()
				.a(activity.getTimerHelper().getSlotPositions()[0].getFrameX(),
						activity.getTimerHelper().getSlotPositions()[0].getFrameY());
		slotSpriteAa.s().c(slotSpriteAa);
		iconR.a(slotSpriteAa.a() + 9, slotSpriteAa.b() + 69);
	}

	WrappedText tutorialPopup;

	BoundarySprite tutorialArrow;

	org.andengine.c.b.b tutorialPanel;

	b_2 messageLabel;

	private MessageTicker messageTicker;

	BoundarySprite iconL, iconM,
			iconN, iconO, iconP, iconQ, iconR;

	BoundarySprite iconAj, iconAk, iconAl, iconAm, iconAn;

	b_2 messageBar;

	BoundarySprite[] itemSprites;

	private BoundarySprite overlaySprite;

	BoundarySprite slotSpriteT, slotSpriteU, slotSpriteW, slotSpriteV,
			slotSpriteX, slotSpriteY, slotSpriteZ, slotSpriteAa, slotSpriteS, slotSpriteAc,
			slotSpriteAd, slotSpriteAe, slotSpriteAf, slotSpriteAg, slotSpriteAh,
			slotSpriteAi;

	public void resumeGame() {
		activity.resumeGame();
	}

	public BoundarySprite getArrow() {
		return tutorialArrow;
	}

	public boolean isGliding() {
		return glideFlag;
	}

	/**
	 * The boost button: iconAj is its backing, iconAk the button 3 above it, with the gauge
	 * (iconAl), the boost icon (iconAn), the count badge (iconAm) and the count (messageBar) laid
	 * out on it as BoostTouchHandler does.
	 */
	public void showBoostButton() {
		// Without a boost left the button is not shown.
		if (activity.getBoostCount() <= 0) {
			hideBonusWidgets();
			return;
		}
		// With the backing at (18, 390) the button is at (18, 387) and the gauge at (27, 456). The
		// boost icon is placed on the button's k()/l() midpoint, 10 higher on the second
		// coordinate.
		iconAj.a(18, 390);
		iconAk.a(iconAj.a(), iconAj.b() - 3);
		iconAl.a(iconAk.a() + 9, iconAk.b() + 69);
		iconAn.a((iconAk.a() + iconAk.k() / 2) - (iconAn.k() / 2), (iconAk.b() + iconAk.l() / 2) - (iconAn.l() / 2) - 10);
		// The badge is placed 22 in from the boost icon's far edge (its a() plus k()), and the
		// count string, such as "3" for three boosts, is then placed on the badge's midpoint. The
		// text is set before placing, so messageBar's k() and l() reflect it.
		iconAm.a(iconAn.a() + iconAn.k() - (24 - 2), (iconAn.b()) + (iconAm.l() / 2) - 21);
		messageBar.a("" + activity.getBoostCount());
		messageBar.a(iconAm.a() + (iconAm.k() / 2) - (messageBar.k() / 2), iconAm.b() + (iconAm.l() / 2) - (messageBar.l() / 2));
	}

	// In the first-time flow the boost button comes with its help.
	public void showBoostHelp() {
		showBoostButton();
		// Placed 10 past the far edge of iconAj and level with it, after showBoostButton has set
		// iconAj.
		helpPopup.a(iconAj.a() + iconAj.k() + 10, iconAj.b());
	}

	// The first slot's item gets this many uses for the run.
	public void setSlot0Uses(int uses) {
		// Both counts take the same value, so the slot's gauge starts full.
		slot0Count = uses;
		slot0MaxCount = uses;
	}

	// The slot each item of the park, the beach and winter takes in flight, by id, as the shop's
	// tabs sort them and the slots' handlers read them: U the body items, V and W the back ones,
	// X the head, Y the board, Z and A (slot Aa) the food; '-' for the items that take no slot.
	public static final String[] ITEM_SLOTS = {
			"------U-V-U-----UV---UUWX-Y-UZUVUUU",
			"---U---UV--A-UV--U--UW--Y-ZU",
			"---U---U-AV-UX--ZU---YV--UZ--W" };

	// At the start of a run each slot takes the equipped item of its kind, with one use; the
	// item tasks run 50 steps (their ItemStates' tier is the world), the bursts once.
	public void fillSlots(boolean[] equipped) {
		// world must be 1 to 3, since it picks one of the three ITEM_SLOTS strings. equipped needs
		// at least as many entries as that string has characters: 35, 28 or 30.
		int world = activity.getWorld();
		// Seven entries, in the order "UVXWYZA": U is 0, V is 1, X is 2, W is 3, Y is 4, Z is 5, A
		// is 6.
		int[] items = { -1, -1, -1, -1, -1, -1, -1 };
		for (int id = 0; id < ITEM_SLOTS[world - 1].length(); id++) {
			// Later ids overwrite earlier ones with the same letter, so only the highest equipped
			// id of each kind is kept. In world 1, equipping ids 6, 8 and 23 gives items[0] = 6
			// (U), items[1] = 8 (V) and items[3] = 23 (W).
			if (equipped[id] && ITEM_SLOTS[world - 1].charAt(id) != '-') {
				items["UVXWYZA".indexOf(ITEM_SLOTS[world - 1].charAt(id))] = id;
			}
		}
		// A relaunch (the bonus shot) lays the slots out again from the first place.
		slotIndex = 0;
		hideTitle();
		hideMidSlots();
		hideItemSprites();
		playerGroup.setBoosting(false);
		for (int i = 0; i < items.length; i++) {
			// Index 6 maps to itemSprites[5], so an A item overwrites the picture set for Z; world
			// doubles as the table mode for setItemIcon.
			setItemIcon(Math.min(i, 5), items[i], world);
		}
		// The order of these calls fixes the places. Each filled slot takes the next place, so
		// with U, V and W filled, U gets (18, 105), V gets (18, 200) and W gets (18, 295). A U id
		// that showItemHint's stage list does not accept takes no place.
		if (items[0] != -1) {
			showItemHint(items[0]);
		}
		if (items[1] != -1) {
			showSlotHint(items[1]);
		}
		// The onSlotFilled methods run even for empty slots, because each one first passes (0,
		// 1000) to its sprites.
		onSlotFilledC(items[2] != -1);
		onSlotFilledB(items[3] != -1);
		onSlotFilledD(items[4] != -1);
		onSlotFilledA(items[5] != -1, items[5]);
		// The bonus pair is set to 1000 before onSlotFilledE, which may start powerupDrainTask on
		// a new thread.
		setBonusValue(1000);
		onSlotFilledE(items[6] != -1);
		// Every slot count starts at 1, checkPending is cleared so the first slot can start
		// levelTransitionTask again, and the streaks start at 1 or 50.
		setSlot0Uses(1);
		slot1AltCount = slot2Count = slot3Count = 1;
		checkPending = false;
		setStreakA(1);
		setStreakB(50);
		setStreakC(50);
		setStreakD(1);
		setStreakE(50);
		setComboValue(1000);
		// The four item states take the world as their tier only after the slots are laid out.
		activity.getSceneData().getRaceItem().setTier(world);
		activity.getSceneData().getTrickItem().setTier(world);
		activity.getSceneData().getScoreItem().setTier(world);
		activity.getSceneData().getAutoPilotItem().setTier(world);
	}

	public void setInputEnabled(boolean inputEnabled) {
		this.inputEnabled = inputEnabled;
	}

	// A slot gives its item only while the run takes input.
	public boolean isReady() {
		return !inputEnabled;
	}

	// A full pump needs five strokes of two halves; the soaker counts half strokes too.
	public int getRequiredPumps() {
		return 10;
	}

	public int getRequiredSquirts() {
		return 10;
	}

	public MainActivity getActivity() {
		return activity;
	}

	public boolean isHintShown() {
		return hintShown;
	}

	public BoundarySprite getBadgeH() {
		return badgeH;
	}

	public BoundarySprite getBadgeI() {
		return badgeI;
	}

	public BoundarySprite getBadgeK() {
		return badgeK;
	}

	public BoundarySprite getBadgeJ() {
		return badgeJ;
	}

	public int getBonusCount() {
		return bonusCount;
	}

	private BonusShotDialog bonusShotDialog;

}
