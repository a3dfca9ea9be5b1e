/*
 * Builds a scene from groups of sprites and keeps those groups recycled around the dog's a() and
 * b() values. The constructor calls one build method per group, which places the groups in three
 * columns 800 apart and three rows 480 apart. updateScroll then moves whichever group has fallen
 * behind by 2400 across, or by 1440 down or up, and places the next obstacle once dog.a() passes
 * scoreThreshold. resetObstacles, reached through refresh or refreshAlternate, restores the
 * starting pairs, sets obstacle levels from the activity's item flags and shows one of three
 * scenery sets chosen by activity.getWorld(). updateStarfall and setPaused start Runnable loops
 * built around this scene on new threads, so the fields those loops reach are shared across
 * threads.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.text.texture.GradientTexture;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.entity.AbstractLevelSprite;
import com.dorrinex.spacedogplus.entity.AnimatedStageSprite;
import com.dorrinex.spacedogplus.entity.HudLayer;
import com.dorrinex.spacedogplus.entity.ItemState;
import com.dorrinex.spacedogplus.entity.LevelSprite;
import com.dorrinex.spacedogplus.entity.LevelSprite2;
import com.dorrinex.spacedogplus.entity.MenuEntryA;
import com.dorrinex.spacedogplus.entity.MenuEntryB;
import com.dorrinex.spacedogplus.entity.NoticeScene;
import com.dorrinex.spacedogplus.entity.SlideSprite;
import com.dorrinex.spacedogplus.entity.StatSprite;
import com.dorrinex.spacedogplus.entity.StaticStageSprite;
import com.dorrinex.spacedogplus.entity.TextPanelScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;

/**
 * The scene is itself an a_2. Every group built below ends with a call to this object's b(...), so
 * the constructor's call order is also the order in which the groups are attached.
 */
public class GameScene extends a_2 {
	
	/**
	 * Scenery sprites, each held by the build method that creates it. resetObstacles gives every
	 * one of them a pair and an a(true) or a(false) for each world, so a sprite added here must
	 * also be added to all three branches there.
	 */
	private BoundarySprite buildFrontLayer;
	private BoundarySprite smallCloudA;
	private BoundarySprite smallCloudB;
	private BoundarySprite smallCloudC;
	private BoundarySprite signA;
	private BoundarySprite signB;
	private BoundarySprite shadowA;
	private BoundarySprite shadowB;
	private BoundarySprite bigCloudB;
	private BoundarySprite smallCloudD;
	private BoundarySprite smallCloudE;
	private BoundarySprite smallCloudF;
	private BoundarySprite smallCloudG;
	private BoundarySprite signC;
	private BoundarySprite signD;
	private BoundarySprite smallCloudH;
	private BoundarySprite shadowC;
	private BoundarySprite shadowD;
	private BoundarySprite cloudLayerA;
	private BoundarySprite cloudLayerB;
	private BoundarySprite plateA;
	private BoundarySprite plateB;
	private BoundarySprite plateC;
	private BoundarySprite cloudSprite;
	private BoundarySprite rockSmallA;
	private BoundarySprite rockSmallB;
	private BoundarySprite bushA;
	private BoundarySprite birdA;
	private BoundarySprite birdB;
	private BoundarySprite logSprite;
	private BoundarySprite plantA;
	private BoundarySprite plantB;
	private BoundarySprite plantC;
	private BoundarySprite plantD;
	private BoundarySprite treeA;
	private BoundarySprite treeB;
	
	
	/**
	 * The column groups. skyLayerA/B/C and farLayerA/B/C start at x 0, 800 and 1600, and so do
	 * midLayerA, midLayerB and frontLayer. The lane and ledge groups pair with those columns on x
	 * and are spread over three rows on y.
	 */
	private a_2 midLayerA;
	private a_2 farLayerA;
	private a_2 skyLayerA;
	private a_2 midLayerB;
	private a_2 farLayerB;
	private a_2 skyLayerB;
	private a_2 frontLayer;
	private a_2 farLayerC;
	private a_2 skyLayerC;
	private a_2 laneLayerA;
	private a_2 laneLayerB;
	private a_2 laneLayerC;
	private a_2 laneLayerD;
	private a_2 laneLayerE;
	private BoundarySprite leftPanelSprite;
	private BoundarySprite rightPanelSprite;
	private BoundarySprite signSprite;
	private BoundarySprite crateSprite;
	private BoundarySprite rockSprite;
	private BoundarySprite ledgeSprite;
	private BoundarySprite skyPartA;
	private BoundarySprite skyPartB;
	private BoundarySprite skyPartC;
	private BoundarySprite hillA;
	private BoundarySprite hillB;
	private BoundarySprite hillC;
	private BoundarySprite tileA;
	private BoundarySprite tileB;
	private BoundarySprite tileC;
	private BoundarySprite tileD;
	private BoundarySprite tileE;
	private BoundarySprite tileF;
	private BoundarySprite tileG;
	private BoundarySprite tileH;
	private BoundarySprite tileI;
	private BoundarySprite tileJ;
	private BoundarySprite tileK;
	private BoundarySprite tileL;
	private BoundarySprite groundBottom;
	/**
	 * fadeSprite is package-private. hideBanners gives it (0, 1000), while resetMeteors and the
	 * world-2 branch of resetObstacles give it (440, 240).
	 */
	BoundarySprite fadeSprite;
	/**
	 * The ground blocks and strips are built from four floats plus activity.eh(). Each strip's
	 * pair is derived from its block's b(), so a block must have its pair before its strip is
	 * placed.
	 */
	private org.andengine.c.b.b groundRectA;
	private org.andengine.c.b.b groundRectB;
	private org.andengine.c.b.b groundRectC;
	private org.andengine.c.b.b stripA;
	private org.andengine.c.b.b stripB;
	private org.andengine.c.b.b stripC;
	/**
	 * One meteor per column group: meteorA in midLayerA, meteorB in midLayerB and meteorC in
	 * frontLayer. moveMeteor steps any one of them, and resetMeteors and hideBanners move all
	 * three together.
	 */
	SlideSprite meteorA;
	SlideSprite meteorB;
	SlideSprite meteorC;
	/**
	 * Three star groups at x 0, 800 and 1600. updateScroll sets their y from the camera and
	 * recycles their x by 2400 like the sky groups.
	 */
	a_2 starLayerA;
	private a_2 starLayerB;
	private a_2 starLayerC;
	private a_2 laneLayerF;
	private a_2 ledgeLayerA;
	private a_2 ledgeLayerB;
	private a_2 ledgeLayerC;
	private BoundarySprite frontPanelA;
	private BoundarySprite frontPanelB;
	private BoundarySprite frontPanelC;
	private BoundarySprite sunSprite;
	private BoundarySprite groundLeft;
	private BoundarySprite groundRight;
	/**
	 * Forty stars per array, created in the build methods called last in the constructor.
	 * updateStarfall loops over starsA.length for all three arrays, which works because each array
	 * has the same length.
	 */
	StatSprite[] starsA;
	StatSprite[] starsB;
	StatSprite[] starsC;
	/**
	 * Ten banners, with the array allocated in buildMidLayerA. Entries 0 to 5 go into midLayerA, 6
	 * and 7 into midLayerB, and 8 and 9 into frontLayer, so buildMidLayerA must run before
	 * buildMidLayerB and buildFrontLayerSprites.
	 */
	BoundarySprite[] bannerSprites;
	/**
	 * scoreThreshold is the dog.a() value that must be passed before the next obstacle is
	 * placed, and it grows by 8000 each time. obstacleIndex stays within 0 to 5.
	 */
	private int scoreThreshold = 0;
	private int obstacleIndex = 0;
	/**
	 * Flags read or written from several methods. starFallActive's volatile keyword makes a write
	 * on one thread visible to reads on another without extra locking.
	 */
	boolean gameOver = false;
	volatile boolean starfallActive = false;
	boolean paused = false;
	boolean musicStarted = false;
	boolean effectsStarted = false;
	/**
	 * skyColor is passed to activity.getScene() for worlds 1 and 2, and skyColorNight for every
	 * other world. Each is built once from three components scaled into 0 to 1 by dividing by 255.
	 */
	private final org.andengine.c.c.a.a skyColor = new org.andengine.c.c.a.a(111f/255f, 203f/255f, 255f/255f);
	private final org.andengine.c.c.a.a skyColorNight = new org.andengine.c.c.a.a(74f/255f, 222f/255f, 222f/255f);
	/**
	 * Each loop is constructed with this scene. updateStarfall starts animationRunnable, and
	 * setPaused starts backgroundRunnable and musicRunnable, each time on a new Thread.
	 */
	private Runnable animationRunnable = new ProjectileLoop(this);
	private Runnable musicRunnable = new ScrollResetLoop(this);
	Runnable effectRunnable = new ShakeLoop(this);
	private Runnable backgroundRunnable = new SpawnLoop(this);
	MainActivity activity;
	/**
	 * The 512 by 512 atlas holds the three gradient regions below. They start at y 2, 128 and 271
	 * with heights 126, 141 and 203, so they end at 128, 269 and 474. Each is 401 wide from x 2,
	 * ending at 403, so all three fit inside 512 without overlap.
	 */
	private org.andengine.opengl.c.a.a.a_2 atlas;
	private GradientTexture textureA;
	private GradientTexture textureB;
	private GradientTexture textureC;
	/**
	 * Five-entry sprite arrays, one per group of plates. Each array is filled by a single build
	 * method, and resetObstacles touches every index 0 to 4 in each world branch.
	 */
	private BoundarySprite[] plateSprites = new BoundarySprite[5];
	private BoundarySprite[] plateSpritesB = new BoundarySprite[5];
	private BoundarySprite[] frontPlates = new BoundarySprite[5];
	private BoundarySprite[] midPlates = new BoundarySprite[5];
	private BoundarySprite[] midPlatesB = new BoundarySprite[5];
	private BoundarySprite[] frontPlatesB = new BoundarySprite[5];
	private BoundarySprite[] cloudSprites = new BoundarySprite[3];
	private BoundarySprite titleSprite;
	private BoundarySprite dimOverlay;
	/**
	 * Six heroes of six different AbstractLevelSprite subclasses. After the constructor and each
	 * resetObstacles call they fill obstacles in the order A, B, E, C, D, F.
	 */
	private AbstractLevelSprite heroA;
	private AbstractLevelSprite heroB;
	private AbstractLevelSprite heroC;
	private AbstractLevelSprite heroD;
	private AbstractLevelSprite heroE;
	private AbstractLevelSprite heroF;
	/**
	 * updateScroll cycles through obstacles by obstacleIndex and skips entries whose getLevel() is
	 * 0.
	 */
	private AbstractLevelSprite[] obstacles;
	/**
	 * Pools of 25 built from the same particleTextures array. getParticle and getFragment index
	 * them directly, so an index outside 0 to 24 throws ArrayIndexOutOfBoundsException.
	 */
	private TextPanelScene[] particles;
	private NoticeScene[] fragments;
	/**
	 * dog's a() and b() values are what updateScroll compares every group against, and dog.a() is
	 * what it compares with scoreThreshold.
	 */
	private HudLayer dog;
	private BoundarySprite dogShadow;
	/**
	 * Six final ItemState objects. Each getter returns the same instance every time, so callers
	 * share and change one object rather than copies.
	 */
	private final ItemState raceItem = new ItemState(), trickItem = new ItemState(), scoreItem = new ItemState(),
			autoPilotItem = new ItemState(), worldInfo = new ItemState(), levelInfo = new ItemState();
	private boolean targetLocked, highGravity, countdownActive;
	private int countdownTicks, flash;
	/**
	 * Builds the nine column layers, the six lane and ledge rows and the three star columns, and
	 * gives them their starting pairs. Heroes, particles, fragments and the dog start at (0,
	 * 1000).
	 */
	public GameScene(org.andengine.opengl.a.a_2[] particleTextures, MainActivity activity) {
		// The same p(true) call is made on every group created by the build methods.
		p(true);
		this.activity = activity;
		atlas = new org.andengine.opengl.c.a.a.a_2(activity.ei(), 512, 512, org.andengine.opengl.c.b.b.RGBA_8888,
				org.andengine.opengl.c.f.f);
		// The atlas is handed to activity.eg().h().a(...) before any GradientTexture is cut from
		// it.
		activity.eg().h().a(atlas);
		// Each GradientTexture gets a region of the atlas as x, y, width and height, and then two
		// colour triples given in 0 to 255.
		textureA = new GradientTexture(atlas, 2, 2, 401, 126, new float[]{135, 185, 18}, new float[]{83, 145, 12});
		textureB = new GradientTexture(atlas, 2, 128, 401, 141, new float[]{255, 223, 2}, new float[]{255, 170, 11});
		textureC = new GradientTexture(atlas, 2, 271, 401, 203, new float[]{225, 254, 195}, new float[]{74, 222, 222});
		// The build order matters beyond attach order. buildMidLayerA, called before
		// buildMidLayerB and buildFrontLayerSprites, creates bannerSprites; if it ran later,
		// writing entries 6 to 9 would throw NullPointerException.
		buildSkyLayerA();
		buildSkyLayerB();
		buildSkyLayerC();
		buildFarLayerA();
		buildFarLayerB();
		buildFarLayerC();
		buildMidLayerA();
		buildMidLayerB();
		buildFrontLayerSprites();
		buildLaneLayerA();
		buildLaneLayerD();
		buildLedgeLayerA();
		buildLaneLayerB();
		buildLaneLayerE();
		buildLedgeLayerB();
		buildLaneLayerC();
		buildLaneLayerF();
		buildLedgeLayerC();
		// The title sprite starts at (0, 1000). Only the world-2 and other-world branches of
		// resetObstacles and updateScroll give it another x.
		titleSprite = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTitleRegion(), activity.eh());
		b(titleSprite);
		// Starting pairs: columns at x 0, 800 and 1600, and rows at y -480, -960 and -1440. Three
		// columns of 800 span 2400 and three rows of 480 span 1440, which are the steps
		// updateScroll uses to recycle them. resetObstacles repeats this list, so the two lists
		// must stay the same.
		skyLayerA.a(0f, 0f);
		farLayerA.a(0f, 0f);
		midLayerA.a(0f, 0f);
		laneLayerA.a(0f, -480f);
		laneLayerB.a(0f, -960f);
		laneLayerC.a(0f, -1440f);
		skyLayerB.a(800f, 0f);
		farLayerB.a(800f, 0f);
		midLayerB.a(800f, 0f);
		laneLayerD.a(800f, -480f);
		laneLayerE.a(800f, -960f);
		laneLayerF.a(800f, -1440f);
		skyLayerC.a(1600f, 0f);
		farLayerC.a(1600f, 0f);
		frontLayer.a(1600f, 0f);
		ledgeLayerA.a(1600f, -480f);
		ledgeLayerB.a(1600f, -960f);
		ledgeLayerC.a(1600f, -1440f);
		// The overlay is given b(0.5f) once here. resetObstacles only changes its three-float
		// colour per world.
		dimOverlay = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getDimOverlayRegion(), activity.eh());
		dimOverlay.b(0.5f);
		b(dimOverlay);
		// Heroes start at (0, 1000), the pair resetObstacles gives to every sprite it hides with
		// a(false).
		heroA = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(heroA);
		heroB = new MenuEntryA(0f, 1000f, activity.getServiceHelper().getHeroBRegion(), activity);
		b(heroB);
		heroC = new MenuEntryB(0f, 1000f, activity.getServiceHelper().getHeroCRegion(), activity);
		b(heroC);
		heroD = new LevelSprite(0f, 1000f, activity.getServiceHelper().getHeroDRegion(), activity);
		b(heroD);
		heroE = new StaticStageSprite(0f, 1000f, activity.getServiceHelper().getHeroERegion(), activity);
		b(heroE);
		heroF = new AnimatedStageSprite(0f, 1000f, activity.getServiceHelper().getHeroFRegion(), activity);
		b(heroF);
		// Six LevelSprite2 entries are built and attached first, and the next block then
		// overwrites every slot with a hero.
		obstacles = new AbstractLevelSprite[6];
		obstacles[0] = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(obstacles[0]);
		obstacles[1] = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(obstacles[1]);
		obstacles[2] = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(obstacles[2]);
		obstacles[3] = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(obstacles[3]);
		obstacles[4] = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(obstacles[4]);
		obstacles[5] = new LevelSprite2(0f, 1000f, activity.getServiceHelper().getHeroARegion(), activity);
		b(obstacles[5]);
		// The final contents of obstacles are the six heroes, in the order that resetObstacles
		// restores.
		obstacles[0] = heroA;
		obstacles[1] = heroB;
		obstacles[2] = heroE;
		obstacles[3] = heroC;
		obstacles[4] = heroD;
		obstacles[5] = heroF;
		// Twenty-five particles, each attached to the scene as it is made.
		particles = new TextPanelScene[25];
		for(int i=0;i<particles.length;i++){
			particles[i] = new TextPanelScene(0f, 1000f, particleTextures, activity);
			b(particles[i]);
		}
		// Fragments are built from the same textures as particles. The loop bound is
		// particles.length, which is 25, the same as the fragments array.
		fragments = new NoticeScene[25];
		for(int i=0;i<particles.length;i++){
			fragments[i] = new NoticeScene(0f, 1000f, particleTextures, activity);
			b(fragments[i]);
		}
		
		// The shadow sprite is attached before the dog, and both start at (0, 1000).
		dogShadow = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getShadowRegion().j(), activity.eh());
		b(dogShadow);
		dog = new HudLayer(0f, 1000f, activity);
		b(dog);
		// The star groups are built last, after the dog and all pools.
		buildStarLayerA();
		buildStarLayerB();
		buildStarLayerC();
	}
	
	/**
	 * One step of a meteor, blocking the caller. If the meteor is triggered, a() grows by
	 * getSlideFactor() and the thread sleeps 50 ms; once isBeyondEdge() holds, the meteor picks a
	 * new variant, is untriggered and is given (0, 1000). If it is not triggered, one tryTrigger()
	 * attempt is made and a failure sleeps 500 ms.
	 */
	void moveMeteor(SlideSprite meteor){
		try{
			if(meteor.isTriggered()){
				meteor.a(meteor.a()+meteor.getSlideFactor(), meteor.b());
				Thread.sleep(50);
				if(meteor.isBeyondEdge()){
					meteor.chooseVariant();
					meteor.setTriggered(false);
					meteor.a(0f, 1000f);
				}
			} else if(!meteor.tryTrigger()){
				Thread.sleep(500);
			}
		} catch(InterruptedException e){
			Log.e("DORRINEX", "", e);
		}
	}
	/**
	 * Third group of the mid column, started at x 1600. It repeats the panel, plate and ground set
	 * of the mid groups, adds banners 8 and 9 and meteorC, and holds the sprites that the world-3
	 * branch shows (logSprite, bushA, treeA, treeB).
	 */
	public void buildFrontLayerSprites(){
		frontLayer = new a_2();
		frontLayer.p(true);
	
		// frontPanelC uses textureB and the same h(802f, 283f) as frontPanelA and frontPanelB,
		// which resetObstacles shows only in world 2.
		frontPanelC = new BoundarySprite(0f, 230f, textureB.getTextureRegion(), activity.eh());
		frontPanelC.h(802f, 283f);
		frontLayer.b(frontPanelC);
		// The five frontPlatesB pairs match the frontPlates pairs below and the world-2 pairs in
		// resetObstacles. A change here must also be made there.
		frontPlatesB[0] = new BoundarySprite(140f, 350f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		frontLayer.b(frontPlatesB[0]);
		frontPlatesB[1] = new BoundarySprite(170f, 325f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		frontLayer.b(frontPlatesB[1]);
		frontPlatesB[2] = new BoundarySprite(350f, 390f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		frontLayer.b(frontPlatesB[2]);
		frontPlatesB[3] = new BoundarySprite(715f, 450f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		frontLayer.b(frontPlatesB[3]);
		frontPlatesB[4] = new BoundarySprite(520f, 632f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		
		frontLayer.b(frontPlatesB[4]);
		// groundRectC starts at y 230, so stripC starts at 230 - 2 = 228. groundBottom is placed
		// from groundRectC.b() + groundRectC.l() - 1 here, but with - 10 in the world-2 branch.
		groundRectC = new org.andengine.c.b.b(0f, 230f, 802f, 100f, activity.eh());
		groundRectC.a(41f / 255f, 171f / 255f, 226f / 255f);
		frontLayer.b(groundRectC);
		stripC = new org.andengine.c.b.b(0f, groundRectC.b() - 2f, 801f, 2f, activity.eh());
		stripC.a(77f / 255f, 196f / 255f, 233f / 255f);
		frontLayer.b(stripC);
		groundBottom = new BoundarySprite(0f, groundRectC.b() + groundRectC.l() - 1f, activity.getServiceHelper().getGroundEdgeRegion(), activity.eh());
		groundBottom.h(802f, 47f);
		frontLayer.b(groundBottom);
		
		// Banners 8 and 9 reuse the A and D banner regions of midLayerA and get the same a(770, 1)
		// call.
		bannerSprites[8] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerARegion(), activity.eh());
		bannerSprites[8].a(770,1);
		frontLayer.b(bannerSprites[8]);
		bannerSprites[9] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerDRegion(), activity.eh());
		bannerSprites[9].a(770,1);
		frontLayer.b(bannerSprites[9]);
		// meteorC gets chooseVariant() once at build time, and again in moveMeteor after each
		// pass.
		meteorC = new SlideSprite(0f, 1000f, activity.getServiceHelper().getMeteorRegion().j(), activity);
		meteorC.chooseVariant();
		frontLayer.b(meteorC);
	
		// logSprite uses the bird region, and its h(...) pair is 805 and the region's d(). The
		// world-3 branch gives it y = 480 - d(), like birdA and birdB.
		logSprite = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBirdRegion(), activity.eh());
		logSprite.h(805f, activity.getServiceHelper().getBirdRegion().d());
		logSprite.s().c(logSprite);
		frontLayer.b(logSprite);
		bushA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getRockRegion(), activity.eh());
		frontLayer.b(bushA);
		treeA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTreeRegion(), activity.eh());
		frontLayer.b(treeA);
		treeB = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTreeRegion(), activity.eh());
		frontLayer.b(treeB);
		// plateA repeats buildFrontLayer and bigCloudB: textureA, pair (0, 230) and h(802f, 252f).
		// The three are the textureA sprites that world 1 shows.
		plateA = new BoundarySprite(0f, 230f, textureA.getTextureRegion(), activity.eh());
		plateA.h(802f, 252f);
		frontLayer.b(plateA);
	
		// frontPlates use the plate region at the same pairs as frontPlatesB, which uses the
		// mid-plate region. World 1 shows frontPlates and world 2 shows frontPlatesB.
		frontPlates[0] = new BoundarySprite(140f, 350f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		frontLayer.b(frontPlates[0]);
		frontPlates[1] = new BoundarySprite(170f, 325f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		frontLayer.b(frontPlates[1]);
		frontPlates[2] = new BoundarySprite(350f, 390f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		frontLayer.b(frontPlates[2]);
		frontPlates[3] = new BoundarySprite(715f, 450f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		frontLayer.b(frontPlates[3]);
		frontPlates[4] = new BoundarySprite(520f, 632f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		
		frontLayer.b(frontPlates[4]);
		
		// plateB and signSprite start at the same pairs that the world-1 branch gives them.
		plateB = new BoundarySprite(10f, 200f, activity.getServiceHelper().getSmallCloudRegion(), activity.eh());
		frontLayer.b(plateB);
		signSprite = new BoundarySprite(431f, 62f, activity.getServiceHelper().getSignRegion(), activity.eh());
		frontLayer.b(signSprite);
		b(frontLayer);	
		
	}
	/**
	 * Third far group at x 1600. Its four tiles start at (0, 1000) and get real pairs only in the
	 * world-3 branch. plateC is the one world-1 sprite here.
	 */
	public void buildFarLayerC(){
		farLayerC = new a_2();
		farLayerC.p(true);
		tileI = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileARegion(), activity.eh());
		farLayerC.b(tileI);
		tileJ = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileBRegion(), activity.eh());
		farLayerC.b(tileJ);
		tileK = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileCRegion(), activity.eh());
		farLayerC.b(tileK);
		tileL = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileDRegion(), activity.eh());
		farLayerC.b(tileL);	
		plateC = new BoundarySprite(84f, 137f, activity.getServiceHelper().getShadowRegion(), activity.eh());
		farLayerC.b(plateC);	
		b(farLayerC);		
	}
	/**
	 * Third sky group at x 1600. skyPartC and hillC are shown only by the world-3 branch; the two
	 * panel sprites are shown in world 1. The right panel is made from getShadowRegion().j() with
	 * d(true), while the left panel uses the region as is. Both get b(0.85f) and g(0.65f).
	 */
	public void buildSkyLayerC(){
		skyLayerC = new a_2();
		skyLayerC.p(true);
		skyPartC = new BoundarySprite(0f, 1000f, textureC.getTextureRegion(), activity.eh());
		skyPartC.h(802f, 406f);
		skyLayerC.b(skyPartC);
		hillC = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getHillRegion(), activity.eh());
		hillC.h(801f, activity.getServiceHelper().getHillRegion().d());
		skyLayerC.b(hillC);
	
		leftPanelSprite = new BoundarySprite(114f, 154f, activity.getServiceHelper().getShadowRegion(), activity.eh());
		leftPanelSprite.b(0.85f);
		leftPanelSprite.g(0.65f);
		skyLayerC.b(leftPanelSprite);
	
		rightPanelSprite = new BoundarySprite(570f, 154f, activity.getServiceHelper().getShadowRegion().j(), activity.eh());
		rightPanelSprite.d(true);
		rightPanelSprite.b(0.85f);
		rightPanelSprite.g(0.65f);
		skyLayerC.b(rightPanelSprite);
		b(skyLayerC);	
		
	}
	/**
	 * Star groups hold 40 StatSprite each at (0, 1000). respawnStarA, respawnStarB and
	 * respawnStarC give them their pairs.
	 */
	public void buildStarLayerA(){
		starLayerA = new a_2();
		starLayerA.p(true);
		starsA = new StatSprite[40];
		for(int i=0;i<starsA.length;i++){
			starsA[i] = new StatSprite(0f, 1000f, activity.getServiceHelper().getStarRegion(), activity);
			starLayerA.b(starsA[i]);
		}
		b(starLayerA);	
		
	}
	public void buildStarLayerB(){
		starLayerB = new a_2();
		starLayerB.p(true);
		starsB = new StatSprite[40];
		for(int i=0;i<starsB.length;i++){
			starsB[i] = new StatSprite(0f, 1000f, activity.getServiceHelper().getStarRegion(), activity);
			starLayerB.b(starsB[i]);
		}
		b(starLayerB);	
		
	}
	public void buildStarLayerC(){
		starLayerC = new a_2();
		starLayerC.p(true);
		starsC = new StatSprite[40];
		for(int i=0;i<starsC.length;i++){
			starsC[i] = new StatSprite(0f, 1000f, activity.getServiceHelper().getStarRegion(), activity);
			starLayerC.b(starsC[i]);
		}
		b(starLayerC);		
	}
	/**
	 * No bounds check: index must be 0 to 24.
	 */
	public NoticeScene getFragment(int index){
		return fragments[index];
	}
	public TextPanelScene getParticle(int index){
		return particles[index];
	}
	/**
	 * A true call starts one new Thread for each of backgroundRunnable and musicRunnable whose
	 * guard flag is still false. A false call only stores the value. The guards are musicStarted
	 * for backgroundRunnable and effectsStarted for musicRunnable.
	 */
	public void setPaused(boolean value){
		paused = value;
		if(paused){
			if(!musicStarted){
				new Thread(backgroundRunnable).start();
			}
			if(!effectsStarted){
				new Thread(musicRunnable).start();
			}
		}
	}
	/**
	 * setBaseScale gets (int)(random * 2) - 1, which is -1 or 0. setValue gets ((int)(random * 15)
	 * + 5) * 0.1, which is 0.5 to 1.9 in steps of 0.1; random 0.99 gives (14 + 5) * 0.1 = 1.9. x
	 * is a whole number from 0 up to below 800 - k(). y truncates random * -480 toward zero,
	 * giving -479 to 0.
	 */
	public void respawnStarA(int index){
		starsA[index].setSelected(true);
		starsA[index].setBaseScale((int) (Math.random() * 2.0) - 1f);
		starsA[index].setValue(((int) (Math.random() * 15.0) + 5) * 0.1f);
		starsA[index].a((float) (int) (Math.random() * (800f - starsA[index].k())), (float) (int) (Math.random() * -480.0));
	}
	/**
	 * ItemState getters return the shared final instances built with the field.
	 */
	public ItemState getRaceItem(){
		return raceItem;
	}
	public ItemState getTrickItem(){
		return trickItem;
	}
	public ItemState getScoreItem(){
		return scoreItem;
	}
	public ItemState getAutoPilotItem(){
		return autoPilotItem;
	}
	public ItemState getWorldInfo(){
		return worldInfo;
	}
	public ItemState getLevelInfo(){
		return levelInfo;
	}
	/**
	 * Plain setters. Shown code in this class does not read these values.
	 */
	public void setTargetLocked(boolean targetLocked){
		this.targetLocked = targetLocked;
	}
	public void setHighGravity(boolean highGravity){
		this.highGravity = highGravity;
	}
	/**
	 * A timed item's countdown: active while it runs, one tick per step, and a flash level while
	 * a second is taken.
	 */
	public void setCountdownActive(boolean countdownActive){
		this.countdownActive = countdownActive;
	}
	/**
	 * countdownTicks counts up by one per call with no upper bound, and finishCountdown returns it
	 * to 0.
	 */
	public void updateCountdown(){
		countdownTicks++;
	}
	public void finishCountdown(){
		countdownTicks = 0;
	}
	public void setFlash(int flash){
		this.flash = flash;
	}
	/**
	 * Returns the same HudLayer that updateScroll tracks, so moving it drives the recycling.
	 */
	public HudLayer getDog(){
		return dog;
	}
	public BoundarySprite getShadow(){
		return dogShadow;
	}
	/**
	 * Same formulas as respawnStarA, applied to starsB.
	 */
	public void respawnStarB(int index){
		starsB[index].setSelected(true);
		starsB[index].setBaseScale((int) (Math.random() * 2.0) - 1f);
		starsB[index].setValue(((int) (Math.random() * 15.0) + 5) * 0.1f);
		starsB[index].a((float) (int) (Math.random() * (800f - starsB[index].k())), (float) (int) (Math.random() * -480.0));
	}
	/**
	 * Returns the overlay that resetObstacles recolours per world.
	 */
	public BoundarySprite getDimOverlay(){
		return dimOverlay;
	}
	/**
	 * Same formulas as respawnStarA, applied to starsC.
	 */
	public void respawnStarC(int index){
		starsC[index].setSelected(true);
		starsC[index].setBaseScale((int) (Math.random() * 2.0) - 1f);
		starsC[index].setValue(((int) (Math.random() * 15.0) + 5) * 0.1f);
		starsC[index].a((float) (int) (Math.random() * (800f - starsC[index].k())), (float) (int) (Math.random() * -480.0));
	}
	/**
	 * Right after resetObstacles the index is 0, so this returns heroA. updateScroll changes the
	 * index later.
	 */
	public AbstractLevelSprite getCurrentObstacle(){		
		return obstacles[obstacleIndex];
	}
	/**
	 * Rebuilds obstacle state for a new run. Entries 0 and 1 take activity.getWorld() as their
	 * level. The others start at 0, and each later matching flag overrides an earlier one. So an N
	 * flag gives level 1, an O flag gives 2, and a P flag gives 3, with the P flag winning when
	 * several are set. Entry 5 has no level-1 flag. If both P[5] and P[15] are set, P[15] wins and
	 * the size index is 15.
	 */
	public void resetObstacles(){
		// scoreThreshold is zeroed before the first placement, so the first obstacle lands at
		// getTimeLimit() + k*800 + 1600 with k from 0 to 9. For a time limit of 0 that gives 1600
		// to 8800. The threshold then becomes 8000.
		scoreThreshold = 0;
		for(int i=0;i<obstacles.length;i++){
			// Every entry first gets (0, 1000), so an obstacle left out from the last run
			// disappears before entry 0 is placed.
			obstacles[i].a(0f, 1000f);
		}
		obstacles[0] = heroA;
		obstacles[1] = heroB;
		obstacles[2] = heroE;
		obstacles[3] = heroC;
		obstacles[4] = heroD;
		obstacles[5] = heroF;
		// Entries 0 and 1 (heroA and heroB) share the world number as their level. Entries 2 to 5
		// start at 0 and are raised only by the flags below.
		obstacles[0].setLevel(activity.getWorld());
		obstacles[1].setLevel(activity.getWorld());
		obstacles[2].setLevel(0);
		obstacles[3].setLevel(0);
		obstacles[4].setLevel(0);
		obstacles[5].setLevel(0);
		if(activity.getItemFlagsN()[5]){
			obstacles[2].setLevel(1);
		}
		if(activity.getItemFlagsO()[4]){
			obstacles[2].setLevel(2);
		}
		if(activity.getItemFlagsP()[20]){
			obstacles[2].setLevel(3);
		}
		if(activity.getItemFlagsN()[15]){
			obstacles[3].setLevel(1);
		}
		if(activity.getItemFlagsO()[18]){
			obstacles[3].setLevel(2);
		}
		if(activity.getItemFlagsP()[24]){
			obstacles[3].setLevel(3);
		}
		if(activity.getItemFlagsN()[25]){
			obstacles[4].setLevel(1);
		}
		if(activity.getItemFlagsO()[22]){
			obstacles[4].setLevel(2);
		}
		if(activity.getItemFlagsP()[11]){
			obstacles[4].setLevel(3);
		}
		if(activity.getItemFlagsO()[10]){
			obstacles[5].setLevel(2);
		}
		if(activity.getItemFlagsP()[5]){
			obstacles[5].setLevel(3);
			obstacles[5].setStars(5);
		}
		if(activity.getItemFlagsP()[15]){
			obstacles[5].setLevel(3);
			obstacles[5].setStars(15);
		}
		// Entry 0 is made active and given mode 1 with the same calls updateScroll makes when it
		// steps to a new entry.
		obstacleIndex = 0;
		obstacles[obstacleIndex].setActive(true);
		obstacles[obstacleIndex].setMode(1);
		// In game modes 1 and 5, entry 0 gets (0, 1000) as well, so no obstacle is placed at the
		// start of a run.
		if(activity.getGameMode()==1 || activity.getGameMode()==5){
			obstacles[obstacleIndex].a(0f, 1000f);
		} else {
			obstacles[obstacleIndex].a((float) (obstacles[obstacleIndex].getTimeLimit() + scoreThreshold + (int) (Math.random() * 10.0) * 800 + 1600), (float) obstacles[obstacleIndex].getTargetScore());
		}
		scoreThreshold += 8000;
		// The same starting pairs as in the constructor, so the groups line up again after any
		// recycling in the last run.
		skyLayerA.a(0f, 0f);
		farLayerA.a(0f, 0f);
		midLayerA.a(0f, 0f);
		laneLayerA.a(0f, -480f);
		laneLayerB.a(0f, -960f);
		laneLayerC.a(0f, -1440f);
		skyLayerB.a(800f, 0f);
		farLayerB.a(800f, 0f);
		midLayerB.a(800f, 0f);
		laneLayerD.a(800f, -480f);
		laneLayerE.a(800f, -960f);
		laneLayerF.a(800f, -1440f);
		skyLayerC.a(1600f, 0f);
		farLayerC.a(1600f, 0f);
		frontLayer.a(1600f, 0f);
		ledgeLayerA.a(1600f, -480f);
		ledgeLayerB.a(1600f, -960f);
		ledgeLayerC.a(1600f, -1440f);
		// The star groups get x 0, 800 and 1600 with y 0. updateScroll then replaces the y from
		// the camera on each call.
		starLayerA.a(0f, 0f);
		starLayerB.a(800f, 0f);
		starLayerC.a(1600f, 0f);
		// activity.getWorld() picks one of three scenery variants: 1, 2, or any other value. Each
		// branch gives every scenery sprite either its own pair plus a(true), or (0, 1000) plus
		// a(false). Every branch must therefore list every sprite, because one that is left out
		// keeps the state from the previous variant.
		if(activity.getWorld()==1){
			// World 1 shows the textureA sprites (buildFrontLayer, bigCloudB, plateA) with their
			// plates, clouds, signs and shadow panels. It hides the textureB panels with their
			// plates and ground, and hides every sprite that the world-3 branch shows.
			activity.getScene().a(skyColor);
			dimOverlay.a(1f, 1f, 1f);
			// World 1 is the one world whose title sprite gets (0, 1000) and a(false).
			titleSprite.a(0f, 1000f);
			titleSprite.a(false);
			buildFrontLayer.a(0f, 230f);
			buildFrontLayer.a(true);
			plateSprites[0].a(210f, 310f);
			plateSprites[0].a(true);
			plateSprites[1].a(120f, 405f);
			plateSprites[1].a(true);
			plateSprites[2].a(410f, 435f);
			plateSprites[2].a(true);
			plateSprites[3].a(600f, 390f);
			plateSprites[3].a(true);
			plateSprites[4].a(730f, 302f);
			plateSprites[4].a(true);
			smallCloudA.a(140f, 200f);
			smallCloudA.a(true);
			smallCloudB.a(0f, 183f);
			smallCloudB.a(true);
			smallCloudC.a(158f, 190f);
			smallCloudC.a(true);
			signA.a(391f, 62f);
			signA.a(true);
			signB.a(64f, 137f);
			signB.a(true);
			shadowA.a(114f, 154f);
			shadowA.a(true);
			shadowB.a(570f, 154f);
			shadowB.a(true);
			frontPanelA.a(0f, 1000f);
			frontPanelA.a(false);
			midPlates[0].a(0f, 1000f);
			midPlates[0].a(false);
			midPlates[1].a(0f, 1000f);
			midPlates[1].a(false);
			midPlates[2].a(0f, 1000f);
			midPlates[2].a(false);
			midPlates[3].a(0f, 1000f);
			midPlates[3].a(false);
			midPlates[4].a(0f, 1000f);
			midPlates[4].a(false);
			groundRectA.a(0f, 1000f);
			groundRectA.a(false);
			stripA.a(0f, 1000f);
			stripA.a(false);
			groundLeft.a(0f, 1000f);
			groundLeft.a(false);
			sunSprite.a(0f, 1000f);
			sunSprite.a(false);
			fadeSprite.a(0f, 1000f);
			fadeSprite.a(false);
			bigCloudB.a(0f, 230f);
			bigCloudB.a(true);
			plateSpritesB[0].a(120f, 310f);
			plateSpritesB[0].a(true);
			plateSpritesB[1].a(210f, 405f);
			plateSpritesB[1].a(true);
			plateSpritesB[2].a(410f, 335f);
			plateSpritesB[2].a(true);
			plateSpritesB[3].a(730f, 390f);
			plateSpritesB[3].a(true);
			plateSpritesB[4].a(600f, 302f);
			plateSpritesB[4].a(true);
			smallCloudD.a(148f, 200f);
			smallCloudD.a(true);
			smallCloudE.a(0f, 183f);
			smallCloudE.a(true);
			smallCloudG.a(158f, 190f);
			smallCloudG.a(true);
			signC.a(321f, 62f);
			signC.a(true);
			signD.a(571f, 62f);
			signD.a(true);
			smallCloudF.a(210f, 92f);
			smallCloudF.a(true);
			smallCloudH.a(384f, 137f);
			smallCloudH.a(true);
			shadowC.a(114f, 154f);
			shadowC.a(true);
			shadowD.a(570f, 154f);
			shadowD.a(true);
			frontPanelB.a(0f, 1000f);
			frontPanelB.a(false);
			midPlatesB[0].a(0f, 1000f);
			midPlatesB[0].a(false);
			midPlatesB[1].a(0f, 1000f);
			midPlatesB[1].a(false);
			midPlatesB[2].a(0f, 1000f);
			midPlatesB[2].a(false);
			midPlatesB[3].a(0f, 1000f);
			midPlatesB[3].a(false);
			midPlatesB[4].a(0f, 1000f);
			midPlatesB[4].a(false);
			groundRectB.a(0f, 1000f);
			groundRectB.a(false);
			stripB.a(0f, 1000f);
			stripB.a(false);
			groundRight.a(0f, 1000f);
			groundRight.a(false);
			plateA.a(0f, 230f);
			plateA.a(true);
			frontPlates[0].a(140f, 350f);
			frontPlates[0].a(true);
			frontPlates[1].a(170f, 325f);
			frontPlates[1].a(true);
			frontPlates[2].a(350f, 390f);
			frontPlates[2].a(true);
			frontPlates[3].a(715f, 450f);
			frontPlates[3].a(true);
			frontPlates[4].a(520f, 632f);
			frontPlates[4].a(true);
			plateB.a(10f, 200f);
			plateB.a(true);
			signSprite.a(431f, 62f);
			signSprite.a(true);
			plateC.a(84f, 137f);
			plateC.a(true);
			leftPanelSprite.a(114f, 154f);
			leftPanelSprite.a(true);
			rightPanelSprite.a(570f, 154f);
			rightPanelSprite.a(true);
			frontPanelC.a(0f, 1000f);
			frontPanelC.a(false);
			frontPlatesB[0].a(0f, 1000f);
			frontPlatesB[0].a(false);
			frontPlatesB[1].a(0f, 1000f);
			frontPlatesB[1].a(false);
			frontPlatesB[2].a(0f, 1000f);
			frontPlatesB[2].a(false);
			frontPlatesB[3].a(0f, 1000f);
			frontPlatesB[3].a(false);
			frontPlatesB[4].a(0f, 1000f);
			frontPlatesB[4].a(false);
			groundRectC.a(0f, 1000f);
			groundRectC.a(false);
			stripC.a(0f, 1000f);
			stripC.a(false);
			groundBottom.a(0f, 1000f);
			groundBottom.a(false);
			birdA.a(0f, 1000f);
			birdA.a(false);
			skyPartA.a(0f, 1000f);
			skyPartA.a(false);
			rockSmallA.a(0f, 1000f);
			rockSmallA.a(false);
			rockSmallB.a(0f, 1000f);
			rockSmallB.a(false);
			birdB.a(0f, 1000f);
			birdB.a(false);
			skyPartB.a(0f, 1000f);
			skyPartB.a(false);
			logSprite.a(0f, 1000f);
			logSprite.a(false);
			skyPartC.a(0f, 1000f);
			skyPartC.a(false);
			bushA.a(0f, 1000f);
			bushA.a(false);
			hillA.a(0f, 1000f);
			hillA.a(false);
			hillB.a(0f, 1000f);
			hillB.a(false);
			hillC.a(0f, 1000f);
			hillC.a(false);
			tileA.a(0f, 1000f);
			tileA.a(false);
			tileB.a(0f, 1000f);
			tileB.a(false);
			tileC.a(0f, 1000f);
			tileC.a(false);
			tileD.a(0f, 1000f);
			tileD.a(false);
			tileE.a(0f, 1000f);
			tileE.a(false);
			tileF.a(0f, 1000f);
			tileF.a(false);
			tileG.a(0f, 1000f);
			tileG.a(false);
			tileH.a(0f, 1000f);
			tileH.a(false);
			tileI.a(0f, 1000f);
			tileI.a(false);
			tileJ.a(0f, 1000f);
			tileJ.a(false);
			tileK.a(0f, 1000f);
			tileK.a(false);
			tileL.a(0f, 1000f);
			tileL.a(false);
			plantA.a(0f, 1000f);
			plantA.a(false);
			plantB.a(0f, 1000f);
			plantB.a(false);
			plantC.a(0f, 1000f);
			plantC.a(false);
			plantD.a(0f, 1000f);
			plantD.a(false);
			treeA.a(0f, 1000f);
			treeA.a(false);
			treeB.a(0f, 1000f);
			treeB.a(false);
		} else if(activity.getWorld()==2){
			// World 2 shows the textureB panels, mid and front plates, ground blocks and strips,
			// sun and fade sprite. It hides the world-1 and world-3 sets.
			activity.getScene().a(skyColor);
			dimOverlay.a(1f, 1f, 1f);
			// The title x is 400 minus half the region's c(). For example, a c() of 200 gives x
			// 300.
			titleSprite.a(400f - activity.getServiceHelper().getTitleRegion().c() / 2f, 2f);
			titleSprite.a(true);
			buildFrontLayer.a(0f, 1000f);
			buildFrontLayer.a(false);
			plateSprites[0].a(0f, 1000f);
			plateSprites[0].a(false);
			plateSprites[1].a(0f, 1000f);
			plateSprites[1].a(false);
			plateSprites[2].a(0f, 1000f);
			plateSprites[2].a(false);
			plateSprites[3].a(0f, 1000f);
			plateSprites[3].a(false);
			plateSprites[4].a(0f, 1000f);
			plateSprites[4].a(false);
			smallCloudA.a(0f, 1000f);
			smallCloudA.a(false);
			smallCloudB.a(0f, 1000f);
			smallCloudB.a(false);
			smallCloudC.a(0f, 1000f);
			smallCloudC.a(false);
			signA.a(0f, 1000f);
			signA.a(false);
			signB.a(0f, 1000f);
			signB.a(false);
			shadowA.a(0f, 1000f);
			shadowA.a(false);
			shadowB.a(0f, 1000f);
			shadowB.a(false);
			frontPanelA.a(0f, 230f);
			frontPanelA.a(true);
			midPlates[0].a(210f, 310f);
			midPlates[0].a(true);
			midPlates[1].a(120f, 405f);
			midPlates[1].a(true);
			midPlates[2].a(410f, 435f);
			midPlates[2].a(true);
			midPlates[3].a(600f, 390f);
			midPlates[3].a(true);
			midPlates[4].a(730f, 302f);
			midPlates[4].a(true);
			groundRectA.a(0f, 230f);
			groundRectA.a(true);
			// groundRectA was just given y 230, so stripA gets 228. stripA is built at (0, 1000),
			// so this branch is the first place it gets a pair next to its block.
			stripA.a(0f, groundRectA.b() - 2f);
			stripA.a(true);
			// groundLeft is placed from groundRectA.b() + groundRectA.l() - 10, so it depends on
			// the pair set on groundRectA two steps earlier. The same order holds for groundRight
			// and groundBottom.
			groundLeft.a(0f, groundRectA.b() + groundRectA.l() - 10f);
			groundLeft.a(true);
			// sunSprite and fadeSprite get their pairs only in this branch. updateScroll gives
			// both (0, 1000) once midLayerA is recycled in world 2.
			sunSprite.a(-1f, 262f);
			sunSprite.a(true);
			fadeSprite.a(440f, 240f);
			fadeSprite.a(true);
			bigCloudB.a(0f, 1000f);
			bigCloudB.a(false);
			plateSpritesB[0].a(0f, 1000f);
			plateSpritesB[0].a(false);
			plateSpritesB[1].a(0f, 1000f);
			plateSpritesB[1].a(false);
			plateSpritesB[2].a(0f, 1000f);
			plateSpritesB[2].a(false);
			plateSpritesB[3].a(0f, 1000f);
			plateSpritesB[3].a(false);
			plateSpritesB[4].a(0f, 1000f);
			plateSpritesB[4].a(false);
			smallCloudD.a(0f, 1000f);
			smallCloudD.a(false);
			smallCloudE.a(0f, 1000f);
			smallCloudE.a(false);
			smallCloudG.a(0f, 1000f);
			smallCloudG.a(false);
			signC.a(0f, 1000f);
			signC.a(false);
			signD.a(0f, 1000f);
			signD.a(false);
			smallCloudF.a(0f, 1000f);
			smallCloudF.a(false);
			smallCloudH.a(0f, 1000f);
			smallCloudH.a(false);
			shadowC.a(0f, 1000f);
			shadowC.a(false);
			shadowD.a(0f, 1000f);
			shadowD.a(false);
			frontPanelB.a(0f, 230f);
			frontPanelB.a(true);
			midPlatesB[0].a(120f, 310f);
			midPlatesB[0].a(true);
			midPlatesB[1].a(210f, 405f);
			midPlatesB[1].a(true);
			midPlatesB[2].a(410f, 335f);
			midPlatesB[2].a(true);
			midPlatesB[3].a(730f, 390f);
			midPlatesB[3].a(true);
			midPlatesB[4].a(600f, 302f);
			midPlatesB[4].a(true);
			groundRectB.a(0f, 230f);
			groundRectB.a(true);
			stripB.a(0f, groundRectB.b() - 2f);
			stripB.a(true);
			groundRight.a(0f, groundRectB.b() + groundRectB.l() - 10f);
			groundRight.a(true);
			plateA.a(0f, 1000f);
			plateA.a(false);
			frontPlates[0].a(0f, 1000f);
			frontPlates[0].a(false);
			frontPlates[1].a(0f, 1000f);
			frontPlates[1].a(false);
			frontPlates[2].a(0f, 1000f);
			frontPlates[2].a(false);
			frontPlates[3].a(0f, 1000f);
			frontPlates[3].a(false);
			frontPlates[4].a(0f, 1000f);
			frontPlates[4].a(false);
			plateB.a(0f, 1000f);
			plateB.a(false);
			signSprite.a(0f, 1000f);
			signSprite.a(false);
			plateC.a(0f, 1000f);
			plateC.a(false);
			leftPanelSprite.a(0f, 1000f);
			leftPanelSprite.a(false);
			rightPanelSprite.a(0f, 1000f);
			rightPanelSprite.a(false);
			frontPanelC.a(0f, 230f);
			frontPanelC.a(true);
			frontPlatesB[0].a(140f, 350f);
			frontPlatesB[0].a(true);
			frontPlatesB[1].a(170f, 325f);
			frontPlatesB[1].a(true);
			frontPlatesB[2].a(350f, 390f);
			frontPlatesB[2].a(true);
			frontPlatesB[3].a(715f, 450f);
			frontPlatesB[3].a(true);
			frontPlatesB[4].a(520f, 632f);
			frontPlatesB[4].a(true);
			groundRectC.a(0f, 230f);
			groundRectC.a(true);
			stripC.a(0f, groundRectC.b() - 2f);
			stripC.a(true);
			groundBottom.a(0f, groundRectC.b() + groundRectC.l() - 10f);
			groundBottom.a(true);
			birdA.a(0f, 1000f);
			birdA.a(false);
			skyPartA.a(0f, 1000f);
			skyPartA.a(false);
			rockSmallA.a(0f, 1000f);
			rockSmallA.a(false);
			rockSmallB.a(0f, 1000f);
			rockSmallB.a(false);
			birdB.a(0f, 1000f);
			birdB.a(false);
			skyPartB.a(0f, 1000f);
			skyPartB.a(false);
			logSprite.a(0f, 1000f);
			logSprite.a(false);
			skyPartC.a(0f, 1000f);
			skyPartC.a(false);
			bushA.a(0f, 1000f);
			bushA.a(false);
			hillA.a(0f, 1000f);
			hillA.a(false);
			hillB.a(0f, 1000f);
			hillB.a(false);
			hillC.a(0f, 1000f);
			hillC.a(false);
			tileA.a(0f, 1000f);
			tileA.a(false);
			tileB.a(0f, 1000f);
			tileB.a(false);
			tileC.a(0f, 1000f);
			tileC.a(false);
			tileD.a(0f, 1000f);
			tileD.a(false);
			tileE.a(0f, 1000f);
			tileE.a(false);
			tileF.a(0f, 1000f);
			tileF.a(false);
			tileG.a(0f, 1000f);
			tileG.a(false);
			tileH.a(0f, 1000f);
			tileH.a(false);
			tileI.a(0f, 1000f);
			tileI.a(false);
			tileJ.a(0f, 1000f);
			tileJ.a(false);
			tileK.a(0f, 1000f);
			tileK.a(false);
			tileL.a(0f, 1000f);
			tileL.a(false);
			plantA.a(0f, 1000f);
			plantA.a(false);
			plantB.a(0f, 1000f);
			plantB.a(false);
			plantC.a(0f, 1000f);
			plantC.a(false);
			plantD.a(0f, 1000f);
			plantD.a(false);
			treeA.a(0f, 1000f);
			treeA.a(false);
			treeB.a(0f, 1000f);
			treeB.a(false);
		} else {
			// Reached for world 3 and for any world number other than 1 or 2. It uses
			// skyColorNight and tints the overlay with three floats. Only this branch shows the
			// textureC sky parts, hills, birds, rocks, tiles, plants and trees.
			activity.getScene().a(skyColorNight);
			dimOverlay.a(0.69411767F, 0.88235295F, 0.95686275F);
			titleSprite.a(400f - activity.getServiceHelper().getTitleRegion().c() / 2f, 2f);
			titleSprite.a(true);
			buildFrontLayer.a(0f, 1000f);
			buildFrontLayer.a(false);
			plateSprites[0].a(0f, 1000f);
			plateSprites[0].a(false);
			plateSprites[1].a(0f, 1000f);
			plateSprites[1].a(false);
			plateSprites[2].a(0f, 1000f);
			plateSprites[2].a(false);
			plateSprites[3].a(0f, 1000f);
			plateSprites[3].a(false);
			plateSprites[4].a(0f, 1000f);
			plateSprites[4].a(false);
			smallCloudA.a(0f, 1000f);
			smallCloudA.a(false);
			smallCloudB.a(0f, 1000f);
			smallCloudB.a(false);
			smallCloudC.a(0f, 1000f);
			smallCloudC.a(false);
			signA.a(0f, 1000f);
			signA.a(false);
			signB.a(0f, 1000f);
			signB.a(false);
			shadowA.a(0f, 1000f);
			shadowA.a(false);
			shadowB.a(0f, 1000f);
			shadowB.a(false);
			frontPanelA.a(0f, 1000f);
			frontPanelA.a(false);
			midPlates[0].a(0f, 1000f);
			midPlates[0].a(false);
			midPlates[1].a(0f, 1000f);
			midPlates[1].a(false);
			midPlates[2].a(0f, 1000f);
			midPlates[2].a(false);
			midPlates[3].a(0f, 1000f);
			midPlates[3].a(false);
			midPlates[4].a(0f, 1000f);
			midPlates[4].a(false);
			groundRectA.a(0f, 1000f);
			groundRectA.a(false);
			stripA.a(0f, 1000f);
			stripA.a(false);
			groundLeft.a(0f, 1000f);
			groundLeft.a(false);
			sunSprite.a(0f, 1000f);
			sunSprite.a(false);
			fadeSprite.a(0f, 1000f);
			fadeSprite.a(false);
			bigCloudB.a(0f, 1000f);
			bigCloudB.a(false);
			plateSpritesB[0].a(0f, 1000f);
			plateSpritesB[0].a(false);
			plateSpritesB[1].a(0f, 1000f);
			plateSpritesB[1].a(false);
			plateSpritesB[2].a(0f, 1000f);
			plateSpritesB[2].a(false);
			plateSpritesB[3].a(0f, 1000f);
			plateSpritesB[3].a(false);
			plateSpritesB[4].a(0f, 1000f);
			plateSpritesB[4].a(false);
			smallCloudD.a(0f, 1000f);
			smallCloudD.a(false);
			smallCloudE.a(0f, 1000f);
			smallCloudE.a(false);
			smallCloudG.a(0f, 1000f);
			smallCloudG.a(false);
			signC.a(0f, 1000f);
			signC.a(false);
			signD.a(0f, 1000f);
			signD.a(false);
			smallCloudF.a(0f, 1000f);
			smallCloudF.a(false);
			smallCloudH.a(0f, 1000f);
			smallCloudH.a(false);
			shadowC.a(0f, 1000f);
			shadowC.a(false);
			shadowD.a(0f, 1000f);
			shadowD.a(false);
			frontPanelB.a(0f, 1000f);
			frontPanelB.a(false);
			midPlatesB[0].a(0f, 1000f);
			midPlatesB[0].a(false);
			midPlatesB[1].a(0f, 1000f);
			midPlatesB[1].a(false);
			midPlatesB[2].a(0f, 1000f);
			midPlatesB[2].a(false);
			midPlatesB[3].a(0f, 1000f);
			midPlatesB[3].a(false);
			midPlatesB[4].a(0f, 1000f);
			midPlatesB[4].a(false);
			groundRectB.a(0f, 1000f);
			groundRectB.a(false);
			stripB.a(0f, 1000f);
			stripB.a(false);
			groundRight.a(0f, 1000f);
			groundRight.a(false);
			plateA.a(0f, 1000f);
			plateA.a(false);
			frontPlates[0].a(0f, 1000f);
			frontPlates[0].a(false);
			frontPlates[1].a(0f, 1000f);
			frontPlates[1].a(false);
			frontPlates[2].a(0f, 1000f);
			frontPlates[2].a(false);
			frontPlates[3].a(0f, 1000f);
			frontPlates[3].a(false);
			frontPlates[4].a(0f, 1000f);
			frontPlates[4].a(false);
			plateB.a(0f, 1000f);
			plateB.a(false);
			signSprite.a(0f, 1000f);
			signSprite.a(false);
			plateC.a(0f, 1000f);
			plateC.a(false);
			leftPanelSprite.a(0f, 1000f);
			leftPanelSprite.a(false);
			rightPanelSprite.a(0f, 1000f);
			rightPanelSprite.a(false);
			frontPanelC.a(0f, 1000f);
			frontPanelC.a(false);
			frontPlatesB[0].a(0f, 1000f);
			frontPlatesB[0].a(false);
			frontPlatesB[1].a(0f, 1000f);
			frontPlatesB[1].a(false);
			frontPlatesB[2].a(0f, 1000f);
			frontPlatesB[2].a(false);
			frontPlatesB[3].a(0f, 1000f);
			frontPlatesB[3].a(false);
			frontPlatesB[4].a(0f, 1000f);
			frontPlatesB[4].a(false);
			groundRectC.a(0f, 1000f);
			groundRectC.a(false);
			stripC.a(0f, 1000f);
			stripC.a(false);
			groundBottom.a(0f, 1000f);
			groundBottom.a(false);
			// birdA, birdB and logSprite all get y = 480 minus the bird region's d(), so their
			// bottom edges meet at 480.
			birdA.a(0f, 480f - activity.getServiceHelper().getBirdRegion().d());
			birdA.a(true);
			skyPartA.a(0f, 0f);
			skyPartA.a(true);
			rockSmallA.a(347f, 213f);
			rockSmallA.a(true);
			rockSmallB.a(218f, 119f);
			rockSmallB.a(true);
			birdB.a(0f, 480f - activity.getServiceHelper().getBirdRegion().d());
			birdB.a(true);
			skyPartB.a(0f, 0f);
			skyPartB.a(true);
			logSprite.a(0f, 480f - activity.getServiceHelper().getBirdRegion().d());
			logSprite.a(true);
			skyPartC.a(0f, 0f);
			skyPartC.a(true);
			bushA.a(20f, 119f);
			bushA.a(true);
			// The three hills share y 179 in their three sky groups, so the hill line repeats
			// every 800.
			hillA.a(0f, 179f);
			hillA.a(true);
			hillB.a(0f, 179f);
			hillB.a(true);
			hillC.a(0f, 179f);
			hillC.a(true);
			// Each far group gets one row of four tiles. The first starts at x 20, and each next
			// tile starts 20 past the previous tile's a() + k(); for example, a tileA k() of 100
			// puts tileB at 140. Each tile's y is 291 minus its region's d(), so all bottoms meet
			// at 291. Each line reads the pair set on the line before, so this order must be kept.
			tileA.a(20f, 291f - activity.getServiceHelper().getTileARegion().d());
			tileA.a(true);
			tileB.a(tileA.a() + tileA.k() + 20f, 291f - activity.getServiceHelper().getTileBRegion().d());
			tileB.a(true);
			tileC.a(tileB.a() + tileB.k() + 20f, 291f - activity.getServiceHelper().getTileCRegion().d());
			tileC.a(true);
			tileD.a(tileC.a() + tileC.k() + 20f, 291f - activity.getServiceHelper().getTileDRegion().d());
			tileD.a(true);
			tileE.a(20f, 291f - activity.getServiceHelper().getTileARegion().d());
			tileE.a(true);
			tileF.a(tileE.a() + tileE.k() + 20f, 291f - activity.getServiceHelper().getTileBRegion().d());
			tileF.a(true);
			tileG.a(tileF.a() + tileF.k() + 20f, 291f - activity.getServiceHelper().getTileCRegion().d());
			tileG.a(true);
			tileH.a(tileG.a() + tileG.k() + 20f, 291f - activity.getServiceHelper().getTileDRegion().d());
			tileH.a(true);
			tileI.a(20f, 291f - activity.getServiceHelper().getTileARegion().d());
			tileI.a(true);
			tileJ.a(tileI.a() + tileI.k() + 20f, 291f - activity.getServiceHelper().getTileBRegion().d());
			tileJ.a(true);
			tileK.a(tileJ.a() + tileJ.k() + 20f, 291f - activity.getServiceHelper().getTileCRegion().d());
			tileK.a(true);
			tileL.a(tileK.a() + tileK.k() + 20f, 291f - activity.getServiceHelper().getTileDRegion().d());
			tileL.a(true);
			// Plant and tree pairs are fixed per group. treeA and treeB belong to frontLayer, and
			// the plants belong to midLayerA and midLayerB.
			plantA.a(129f, 408f);
			plantA.a(true);
			plantB.a(30f, 339f);
			plantB.a(true);
			plantC.a(600f, 315f);
			plantC.a(true);
			plantD.a(390f, 350f);
			plantD.a(true);
			treeA.a(30f, 320f);
			treeA.a(true);
			treeB.a(430f, 380f);
			treeB.a(true);
		}		
	}

	/**
	 * Dresses the scene for the world just chosen: worlds 1 and 3 through refresh, which sets the
	 * starfall, and world 2 through refreshAlternate, which brings the meteors back in.
	 */
	public void refresh(){
		resetObstacles();
		updateStarfall();
	}
	public void refreshAlternate(){
		// Both refresh paths call resetObstacles first, so obstacles and scenery are set for the
		// new world before stars or meteors are touched.
		resetObstacles();
		resetMeteors();
	}

	/**
	 * In world 3, every star in all three arrays is respawned and the starfall thread is started.
	 * In any other world, the flag is cleared and every star gets (0, 1000).
	 */
	public void updateStarfall(){
		int i = 0;
		if(activity.getWorld()==3){
			for(; i<starsA.length; i++){
				respawnStarA(i);
				respawnStarB(i);
				respawnStarC(i);
			}
			// The flag is set before Thread.start, and start orders that write before anything the
			// new thread does, so the loop sees true from its first read. Each call in world 3
			// starts another thread.
			starfallActive = true;
			new Thread(animationRunnable).start();
			return;
		}
		// Because the field is volatile, a loop already running on another thread sees this false
		// on its next read.
		starfallActive = false;
		for(; i<starsA.length; i++){
			starsA[i].a(0f, 1000f);
			starsB[i].a(0f, 1000f);
			starsC[i].a(0f, 1000f);
		}
	}

	/**
	 * The star groups follow the camera, with y = camera k() - 240. In worlds 2 and 3 the title x
	 * also follows the camera's j(). Sky groups drift 1.3 and far groups 0.8 per call on x, so
	 * after 100 calls the sky has moved 130 and the far groups 80.
	 */
	public void updateScroll(){
		starLayerA.a(starLayerA.a(), activity.getCamera().k() - 240f);
		starLayerB.a(starLayerB.a(), activity.getCamera().k() - 240f);
		starLayerC.a(starLayerC.a(), activity.getCamera().k() - 240f);
		if(activity.getWorld()==2 || activity.getWorld()==3){
			titleSprite.a(activity.getCamera().j() - activity.getServiceHelper().getTitleRegion().c() / 2f, 2f);
		}
		skyLayerA.a(skyLayerA.a() + 1.3f, 0f);
		skyLayerB.a(skyLayerB.a() + 1.3f, 0f);
		skyLayerC.a(skyLayerC.a() + 1.3f, 0f);
		farLayerA.a(farLayerA.a() + 0.8f, 0f);
		farLayerB.a(farLayerB.a() + 0.8f, 0f);
		farLayerC.a(farLayerC.a() + 0.8f, 0f);
		// move the leftmost of three panels ahead until one lies past the dog
		while(!(starLayerA.a() > dog.a() + 400f) && !(starLayerB.a() > dog.a() + 400f) && !(starLayerC.a() > dog.a() + 400f)){
			if(starLayerA.a() < starLayerB.a() && starLayerA.a() < starLayerC.a()){
				starLayerA.a(starLayerA.a() + 2400f, 0f);
				continue;
			}
			if(starLayerB.a() < starLayerA.a() && starLayerB.a() < starLayerC.a()){
				starLayerB.a(starLayerB.a() + 2400f, 0f);
				continue;
			}
			starLayerC.a(starLayerC.a() + 2400f, 0f);
		}
		// Same rule for the sky groups. For example, with dog.a() at 2500 and groups at 0, 800 and
		// 1600, none is past 2900. Group A moves to 2400, still not past 2900; then B, now the
		// least, moves to 3200 and the loop ends.
		while(!(skyLayerA.a() > dog.a() + 400f) && !(skyLayerB.a() > dog.a() + 400f) && !(skyLayerC.a() > dog.a() + 400f)){
			if(skyLayerA.a() < skyLayerB.a() && skyLayerA.a() < skyLayerC.a()){
				skyLayerA.a(skyLayerA.a() + 2400f, 0f);
				continue;
			}
			if(skyLayerB.a() < skyLayerA.a() && skyLayerB.a() < skyLayerC.a()){
				skyLayerB.a(skyLayerB.a() + 2400f, 0f);
				continue;
			}
			skyLayerC.a(skyLayerC.a() + 2400f, 0f);
		}
		// Same rule for the far groups. Each loop stops as soon as any one of its three groups is
		// more than 400 past dog.a().
		while(!(farLayerA.a() > dog.a() + 400f) && !(farLayerB.a() > dog.a() + 400f) && !(farLayerC.a() > dog.a() + 400f)){
			if(farLayerA.a() < farLayerB.a() && farLayerA.a() < farLayerC.a()){
				farLayerA.a(farLayerA.a() + 2400f, 0f);
				continue;
			}
			if(farLayerB.a() < farLayerA.a() && farLayerB.a() < farLayerC.a()){
				farLayerB.a(farLayerB.a() + 2400f, 0f);
				continue;
			}
			farLayerC.a(farLayerC.a() + 2400f, 0f);
		}
		// vertical recycling of the upper rows
		while(!(laneLayerA.b() < dog.b() - 240f) && !(laneLayerB.b() < dog.b() - 240f) && !(laneLayerC.b() < dog.b() - 240f)){
			// The row with the largest b() drops 1440 together with its lane D/E/F and ledge
			// partners, so the three groups of a row always share one b(). For example, with
			// dog.b() at -2000 the loop stops only below -2240: row A goes from -480 to -1920, and
			// row B goes from -960 to -2400.
			if(laneLayerA.b() > laneLayerB.b() && laneLayerA.b() > laneLayerC.b()){
				laneLayerA.a(laneLayerA.a(), laneLayerA.b() - 1440f);
				laneLayerD.a(laneLayerD.a(), laneLayerD.b() - 1440f);
				ledgeLayerA.a(ledgeLayerA.a(), ledgeLayerA.b() - 1440f);
				continue;
			}
			if(laneLayerB.b() > laneLayerA.b() && laneLayerB.b() > laneLayerC.b()){
				laneLayerB.a(laneLayerB.a(), laneLayerB.b() - 1440f);
				laneLayerE.a(laneLayerE.a(), laneLayerE.b() - 1440f);
				ledgeLayerB.a(ledgeLayerB.a(), ledgeLayerB.b() - 1440f);
				continue;
			}
			laneLayerC.a(laneLayerC.a(), laneLayerC.b() - 1440f);
			laneLayerF.a(laneLayerF.a(), laneLayerF.b() - 1440f);
			ledgeLayerC.a(ledgeLayerC.a(), ledgeLayerC.b() - 1440f);
		}
		// Mirror of the loop above. While no row has b() above dog.b() + 240, the row with
		// the smallest b() rises by 1440. A row that ties for the smallest b() falls through to
		// row C, as in the horizontal loops.
		while(!(laneLayerA.b() > dog.b() + 240f) && !(laneLayerB.b() > dog.b() + 240f) && !(laneLayerC.b() > dog.b() + 240f)){
			if(laneLayerA.b() < laneLayerB.b() && laneLayerA.b() < laneLayerC.b()){
				laneLayerA.a(laneLayerA.a(), laneLayerA.b() + 1440f);
				laneLayerD.a(laneLayerD.a(), laneLayerD.b() + 1440f);
				ledgeLayerA.a(ledgeLayerA.a(), ledgeLayerA.b() + 1440f);
				continue;
			}
			if(laneLayerB.b() < laneLayerA.b() && laneLayerB.b() < laneLayerC.b()){
				laneLayerB.a(laneLayerB.a(), laneLayerB.b() + 1440f);
				laneLayerE.a(laneLayerE.a(), laneLayerE.b() + 1440f);
				ledgeLayerB.a(ledgeLayerB.a(), ledgeLayerB.b() + 1440f);
				continue;
			}
			laneLayerC.a(laneLayerC.a(), laneLayerC.b() + 1440f);
			laneLayerF.a(laneLayerF.a(), laneLayerF.b() + 1440f);
			ledgeLayerC.a(ledgeLayerC.a(), ledgeLayerC.b() + 1440f);
		}
		// A row never ends above its starting b(), so rows A, B and C stay at or below -480, -960
		// and -1440. Example: with dog.b() = 0 the loop above lifts row C to 0 and then row B
		// to 480. These checks return them to -1440 and -960.
		if(laneLayerA.b() > -480f){
			laneLayerA.a(laneLayerA.a(), -480f);
			laneLayerD.a(laneLayerD.a(), -480f);
			ledgeLayerA.a(ledgeLayerA.a(), -480f);
		}
		if(laneLayerB.b() > -960f){
			laneLayerB.a(laneLayerB.a(), -960f);
			laneLayerE.a(laneLayerE.a(), -960f);
			ledgeLayerB.a(ledgeLayerB.a(), -960f);
		}
		if(laneLayerC.b() > -1440f){
			laneLayerC.a(laneLayerC.a(), -1440f);
			laneLayerF.a(laneLayerF.a(), -1440f);
			ledgeLayerC.a(ledgeLayerC.a(), -1440f);
		}
		// Recycling a mid-column group also moves the lane or ledge groups sharing its x by 2400
		// and keeps their b(). Lanes A to C follow midLayerA, lanes D to F follow midLayerB, and
		// the ledges follow frontLayer, so every row stays lined up with its column.
		while(!(midLayerA.a() > dog.a() + 400f) && !(midLayerB.a() > dog.a() + 400f) && !(frontLayer.a() > dog.a() + 400f)){
			if(midLayerA.a() < midLayerB.a() && midLayerA.a() < frontLayer.a()){
				midLayerA.a(midLayerA.a() + 2400f, 0f);
				if(activity.getWorld()==2){
					// In world 2, sunSprite then stays at (0, 1000) until the next resetObstacles,
					// and fadeSprite until resetObstacles or resetMeteors.
					sunSprite.a(0f, 1000f);
					fadeSprite.a(0f, 1000f);
				}
				laneLayerA.a(laneLayerA.a() + 2400f, laneLayerA.b());
				laneLayerB.a(laneLayerB.a() + 2400f, laneLayerB.b());
				laneLayerC.a(laneLayerC.a() + 2400f, laneLayerC.b());
				continue;
			}
			if(midLayerB.a() < midLayerA.a() && midLayerB.a() < frontLayer.a()){
				midLayerB.a(midLayerB.a() + 2400f, 0f);
				laneLayerD.a(laneLayerD.a() + 2400f, laneLayerD.b());
				laneLayerE.a(laneLayerE.a() + 2400f, laneLayerE.b());
				laneLayerF.a(laneLayerF.a() + 2400f, laneLayerF.b());
				continue;
			}
			frontLayer.a(frontLayer.a() + 2400f, 0f);
			ledgeLayerA.a(ledgeLayerA.a() + 2400f, ledgeLayerA.b());
			ledgeLayerB.a(ledgeLayerB.a() + 2400f, ledgeLayerB.b());
			ledgeLayerC.a(ledgeLayerC.a() + 2400f, ledgeLayerC.b());
		}
		// Only one obstacle is out at a time. Once dog.a() passes scoreThreshold, the current
		// entry gets (0, 1000), the index steps round 0 to 5, and the threshold grows by 8000
		// after the new entry is placed.
		if(dog.a() > scoreThreshold){
			if(obstacleIndex < 6){
				obstacles[obstacleIndex].a(0f, 1000f);
			}
			// The index wraps from 5 to 0, so the entries are visited in the order heroA, B, E, C,
			// D, F.
			obstacleIndex++;
			if(obstacleIndex == 6){
				obstacleIndex = 0;
			}
			// skip obstacles that are not unlocked
			while(obstacles[obstacleIndex].getLevel() == 0){
				obstacleIndex++;
				if(obstacleIndex == 6){
					obstacleIndex = 0;
				}
			}
			// The new entry gets the same setActive(true) and setMode(1) calls that resetObstacles
			// gives entry 0.
			obstacles[obstacleIndex].setActive(true);
			obstacles[obstacleIndex].setMode(1);
			// Placement uses getTimeLimit() + scoreThreshold + k*800 + 1600, with k a whole
			// number from 0 to 9, and uses the threshold from before the += 8000 below. Example:
			// offset 0 and threshold 8000 give 9600 up to 16800 in steps of 800. Game modes 1 and
			// 5 get (0, 1000) instead, so no obstacle appears there.
			if(activity.getGameMode()==1 || activity.getGameMode()==5){
				obstacles[obstacleIndex].a(0f, 1000f);
			} else {
				obstacles[obstacleIndex].a((float) (obstacles[obstacleIndex].getTimeLimit() + scoreThreshold + (int) (Math.random() * 10.0) * 800 + 1600), (float) obstacles[obstacleIndex].getTargetScore());
			}
			scoreThreshold += 8000;
		}
	}

	/**
	 * All ten banners, the fade sprite and the three meteors get (0, 1000). The meteors' triggered
	 * state is left as it was.
	 */
	public void hideBanners(){
		for(int i=0;i<10;i++){
			bannerSprites[i].a(0f, 1000f);
		}
		fadeSprite.a(0f, 1000f);
		meteorA.a(0f, 1000f);
		meteorB.a(0f, 1000f);
		meteorC.a(0f, 1000f);
	}

	/**
	 * The fade sprite returns to its world-2 pair. Each meteor gets x 801 and keeps its own b(),
	 * and is untriggered, so moveMeteor's next step on it goes through tryTrigger.
	 */
	public void resetMeteors(){
		fadeSprite.a(440f, 240f);
		meteorA.a(801f, meteorA.b());
		meteorA.setTriggered(false);
		meteorB.a(801f, meteorB.b());
		meteorB.setTriggered(false);
		meteorC.a(801f, meteorC.b());
		meteorC.setTriggered(false);
	}

	/**
	 * Each lane and ledge build method attaches a single cloud-region sprite to a new group. The
	 * group's row comes from the constructor's starting pairs, not from the sprite's own pair.
	 */
	public void buildLaneLayerA(){
		laneLayerA = new a_2();
		laneLayerA.p(true);
		cloudSprites[0] = new BoundarySprite(500f, 400f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		laneLayerA.b(cloudSprites[0]);
		b(laneLayerA);
	}

	/**
	 * cloudSprites[1] is the sprite of the second lane row, with y starting at -960.
	 */
	public void buildLaneLayerB(){
		laneLayerB = new a_2();
		laneLayerB.p(true);
		cloudSprites[1] = new BoundarySprite(150f, 220f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		laneLayerB.b(cloudSprites[1]);
		b(laneLayerB);
	}

	/**
	 * cloudSprites[2] is the sprite of the third lane row, with y starting at -1440.
	 */
	public void buildLaneLayerC(){
		laneLayerC = new a_2();
		laneLayerC.p(true);
		cloudSprites[2] = new BoundarySprite(320f, 290f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		laneLayerC.b(cloudSprites[2]);
		b(laneLayerC);
	}

	/**
	 * First mid group, at x 0. It must be built before buildMidLayerB and buildFrontLayerSprites
	 * because it allocates bannerSprites. It also holds meteorA, the sun and fade sprites, and the
	 * world-1 and world-3 sprites of this column.
	 */
	public void buildMidLayerA(){
		midLayerA = new a_2();
		midLayerA.p(true);
		frontPanelA = new BoundarySprite(0f, 230f, textureB.getTextureRegion(), activity.eh());
		frontPanelA.h(802f, 283f);
		midLayerA.b(frontPanelA);
		midPlates[0] = new BoundarySprite(210f, 310f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerA.b(midPlates[0]);
		midPlates[1] = new BoundarySprite(120f, 405f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerA.b(midPlates[1]);
		midPlates[2] = new BoundarySprite(410f, 435f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerA.b(midPlates[2]);
		midPlates[3] = new BoundarySprite(600f, 390f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerA.b(midPlates[3]);
		midPlates[4] = new BoundarySprite(730f, 302f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerA.b(midPlates[4]);
		groundRectA = new org.andengine.c.b.b(0f, 230f, 802f, 100f, activity.eh());
		groundRectA.a(41f / 255f, 171f / 255f, 226f / 255f);
		midLayerA.b(groundRectA);
		// stripA is built at (0, 1000), unlike stripB and stripC, which start at their block's b()
		// - 2. Only the world-2 branch of resetObstacles places it.
		stripA = new org.andengine.c.b.b(0f, 1000f, 801f, 2f, activity.eh());
		stripA.a(77f / 255f, 196f / 255f, 233f / 255f);
		midLayerA.b(stripA);
		groundLeft = new BoundarySprite(0f, groundRectA.b() + groundRectA.l() - 1f, activity.getServiceHelper().getGroundEdgeRegion(), activity.eh());
		groundLeft.h(802f, 47f);
		midLayerA.b(groundLeft);
		// Allocation of the ten-entry banner array shared with buildMidLayerB and
		// buildFrontLayerSprites.
		bannerSprites = new BoundarySprite[10];
		bannerSprites[0] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerARegion(), activity.eh());
		bannerSprites[0].a(770,1);
		midLayerA.b(bannerSprites[0]);
		bannerSprites[1] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerBRegion(), activity.eh());
		bannerSprites[1].a(770,1);
		midLayerA.b(bannerSprites[1]);
		bannerSprites[2] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerCRegion(), activity.eh());
		bannerSprites[2].a(770,1);
		midLayerA.b(bannerSprites[2]);
		bannerSprites[3] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerDRegion(), activity.eh());
		bannerSprites[3].a(770,1);
		midLayerA.b(bannerSprites[3]);
		bannerSprites[4] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerERegion(), activity.eh());
		bannerSprites[4].a(770,1);
		midLayerA.b(bannerSprites[4]);
		bannerSprites[5] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerFRegion(), activity.eh());
		bannerSprites[5].a(770,1);
		midLayerA.b(bannerSprites[5]);
		meteorA = new SlideSprite(0f, 1000f, activity.getServiceHelper().getMeteorRegion().j(), activity);
		meteorA.chooseVariant();
		midLayerA.b(meteorA);
		sunSprite = new BoundarySprite(-1f, 262f, activity.getServiceHelper().getSunRegion(), activity.eh());
		midLayerA.b(sunSprite);
		fadeSprite = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getFadeRegion(), activity.eh());
		// fadeSprite's c(...) gets half of its region's c() and d(), computed from the same region
		// that the sprite is built from.
		fadeSprite.c(activity.getServiceHelper().getFadeRegion().c() / 2f, activity.getServiceHelper().getFadeRegion().d() / 2f);
		midLayerA.b(fadeSprite);
		rockSmallA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getRockSmallRegion(), activity.eh());
		midLayerA.b(rockSmallA);
		birdA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBirdRegion(), activity.eh());
		birdA.h(805f, activity.getServiceHelper().getBirdRegion().d());
		birdA.s().c(birdA);
		midLayerA.b(birdA);
		rockSmallB = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getRockRegion(), activity.eh());
		midLayerA.b(rockSmallB);
		plantA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getPlantRegion(), activity.eh());
		midLayerA.b(plantA);
		plantB = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTreeRegion(), activity.eh());
		midLayerA.b(plantB);
		plantC = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTreeRegion(), activity.eh());
		midLayerA.b(plantC);
		// buildFrontLayer is a sprite in midLayerA built from textureA, and it is the world-1
		// counterpart of frontPanelA.
		buildFrontLayer = new BoundarySprite(0f, 230f, textureA.getTextureRegion(), activity.eh());
		buildFrontLayer.h(802f, 252f);
		midLayerA.b(buildFrontLayer);
		plateSprites[0] = new BoundarySprite(210f, 310f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerA.b(plateSprites[0]);
		plateSprites[1] = new BoundarySprite(120f, 405f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerA.b(plateSprites[1]);
		plateSprites[2] = new BoundarySprite(410f, 435f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerA.b(plateSprites[2]);
		plateSprites[3] = new BoundarySprite(600f, 390f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerA.b(plateSprites[3]);
		plateSprites[4] = new BoundarySprite(730f, 302f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerA.b(plateSprites[4]);
		smallCloudA = new BoundarySprite(140f, 200f, activity.getServiceHelper().getSmallCloudRegion(), activity.eh());
		midLayerA.b(smallCloudA);
		smallCloudB = new BoundarySprite(0f, 183f, activity.getServiceHelper().getSmallCloudBRegion(), activity.eh());
		midLayerA.b(smallCloudB);
		smallCloudC = new BoundarySprite(158f, 190f, activity.getServiceHelper().getSmallCloudCRegion(), activity.eh());
		midLayerA.b(smallCloudC);
		signA = new BoundarySprite(391f, 62f, activity.getServiceHelper().getSignRegion(), activity.eh());
		midLayerA.b(signA);
		b(midLayerA);
	}

	/**
	 * First far group, at x 0. Its four tiles wait at (0, 1000) for the world-3 layout, and signB
	 * is its world-1 sprite.
	 */
	public void buildFarLayerA(){
		farLayerA = new a_2();
		farLayerA.p(true);
		tileA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileARegion(), activity.eh());
		farLayerA.b(tileA);
		tileB = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileBRegion(), activity.eh());
		farLayerA.b(tileB);
		tileC = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileCRegion(), activity.eh());
		farLayerA.b(tileC);
		tileD = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileDRegion(), activity.eh());
		farLayerA.b(tileD);
		signB = new BoundarySprite(64f, 137f, activity.getServiceHelper().getShadowRegion(), activity.eh());
		farLayerA.b(signB);
		b(farLayerA);
	}

	/**
	 * First sky group, at x 0. It has the same layout as buildSkyLayerC: a textureC part, a hill
	 * and two shadow panels with b(0.85f) and g(0.65f), the right one built from j() with d(true).
	 */
	public void buildSkyLayerA(){
		skyLayerA = new a_2();
		skyLayerA.p(true);
		skyPartA = new BoundarySprite(0f, 1000f, textureC.getTextureRegion(), activity.eh());
		skyPartA.h(802f, 406f);
		skyLayerA.b(skyPartA);
		hillA = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getHillRegion(), activity.eh());
		hillA.h(801f, activity.getServiceHelper().getHillRegion().d());
		skyLayerA.b(hillA);
		shadowA = new BoundarySprite(114f, 154f, activity.getServiceHelper().getShadowRegion(), activity.eh());
		shadowA.b(0.85f);
		shadowA.g(0.65f);
		skyLayerA.b(shadowA);
		shadowB = new BoundarySprite(570f, 154f, activity.getServiceHelper().getShadowRegion().j(), activity.eh());
		shadowB.d(true);
		shadowB.b(0.85f);
		shadowB.g(0.65f);
		skyLayerA.b(shadowB);
		b(skyLayerA);
	}

	/**
	 * laneLayerD is the second-column partner of laneLayerA. Both take the same vertical moves in
	 * updateScroll.
	 */
	public void buildLaneLayerD(){
		laneLayerD = new a_2();
		laneLayerD.p(true);
		cloudLayerA = new BoundarySprite(365f, 300f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		laneLayerD.b(cloudLayerA);
		b(laneLayerD);
	}

	public void buildLaneLayerE(){
		laneLayerE = new a_2();
		laneLayerE.p(true);
		cloudLayerB = new BoundarySprite(500f, 202f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		// cloudLayerB gets h(75f, 23f), as ledgeSprite does. The other cloud sprites keep their
		// region's own pair.
		cloudLayerB.h(75f, 23f);
		laneLayerE.b(cloudLayerB);
		b(laneLayerE);
	}

	/**
	 * laneLayerF is the second-column partner of laneLayerC.
	 */
	public void buildLaneLayerF(){
		laneLayerF = new a_2();
		laneLayerF.p(true);
		cloudSprite = new BoundarySprite(360f, 225f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		laneLayerF.b(cloudSprite);
		b(laneLayerF);
	}

	/**
	 * Second mid group, at x 800. It repeats midLayerA's panel, plates and ground with the first
	 * two plate x values swapped, and adds banners 6 and 7 and meteorB.
	 */
	public void buildMidLayerB(){
		midLayerB = new a_2();
		midLayerB.p(true);
		frontPanelB = new BoundarySprite(0f, 230f, textureB.getTextureRegion(), activity.eh());
		frontPanelB.h(802f, 283f);
		midLayerB.b(frontPanelB);
		midPlatesB[0] = new BoundarySprite(120f, 310f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerB.b(midPlatesB[0]);
		midPlatesB[1] = new BoundarySprite(210f, 405f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerB.b(midPlatesB[1]);
		midPlatesB[2] = new BoundarySprite(410f, 335f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerB.b(midPlatesB[2]);
		midPlatesB[3] = new BoundarySprite(730f, 390f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerB.b(midPlatesB[3]);
		midPlatesB[4] = new BoundarySprite(600f, 302f, activity.getServiceHelper().getMidPlateRegion(), activity.eh());
		midLayerB.b(midPlatesB[4]);
		groundRectB = new org.andengine.c.b.b(0f, 230f, 802f, 100f, activity.eh());
		groundRectB.a(41f / 255f, 171f / 255f, 226f / 255f);
		midLayerB.b(groundRectB);
		// stripB starts at groundRectB.b() - 2, which is 228 for the block's starting y of 230.
		stripB = new org.andengine.c.b.b(0f, groundRectB.b() - 2f, 801f, 2f, activity.eh());
		stripB.a(77f / 255f, 196f / 255f, 233f / 255f);
		midLayerB.b(stripB);
		groundRight = new BoundarySprite(0f, groundRectB.b() + groundRectB.l() - 1f, activity.getServiceHelper().getGroundEdgeRegion(), activity.eh());
		groundRight.h(802f, 47f);
		midLayerB.b(groundRight);
		bannerSprites[6] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerCRegion(), activity.eh());
		bannerSprites[6].a(770,1);
		midLayerB.b(bannerSprites[6]);
		bannerSprites[7] = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBannerFRegion(), activity.eh());
		bannerSprites[7].a(770,1);
		midLayerB.b(bannerSprites[7]);
		meteorB = new SlideSprite(0f, 1000f, activity.getServiceHelper().getMeteorRegion().j(), activity);
		meteorB.chooseVariant();
		midLayerB.b(meteorB);
		birdB = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBirdRegion(), activity.eh());
		birdB.h(805f, activity.getServiceHelper().getBirdRegion().d());
		birdB.s().c(birdB);
		midLayerB.b(birdB);
		plantD = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getPlantRegion(), activity.eh());
		midLayerB.b(plantD);
		// bigCloudB is the textureA sprite of this group, shown only in world 1.
		bigCloudB = new BoundarySprite(0f, 230f, textureA.getTextureRegion(), activity.eh());
		bigCloudB.h(802f, 252f);
		midLayerB.b(bigCloudB);
		plateSpritesB[0] = new BoundarySprite(120f, 310f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerB.b(plateSpritesB[0]);
		plateSpritesB[1] = new BoundarySprite(210f, 405f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerB.b(plateSpritesB[1]);
		plateSpritesB[2] = new BoundarySprite(410f, 335f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerB.b(plateSpritesB[2]);
		plateSpritesB[3] = new BoundarySprite(730f, 390f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerB.b(plateSpritesB[3]);
		plateSpritesB[4] = new BoundarySprite(600f, 302f, activity.getServiceHelper().getPlateRegion(), activity.eh());
		midLayerB.b(plateSpritesB[4]);
		smallCloudD = new BoundarySprite(148f, 200f, activity.getServiceHelper().getSmallCloudRegion(), activity.eh());
		midLayerB.b(smallCloudD);
		smallCloudE = new BoundarySprite(0f, 183f, activity.getServiceHelper().getSmallCloudERegion(), activity.eh());
		midLayerB.b(smallCloudE);
		smallCloudG = new BoundarySprite(158f, 190f, activity.getServiceHelper().getSmallCloudCRegion(), activity.eh());
		midLayerB.b(smallCloudG);
		signC = new BoundarySprite(321f, 62f, activity.getServiceHelper().getSignRegion(), activity.eh());
		midLayerB.b(signC);
		signD = new BoundarySprite(571f, 62f, activity.getServiceHelper().getSignRegion(), activity.eh());
		midLayerB.b(signD);
		b(midLayerB);
	}

	/**
	 * Second far group, at x 800. It has four tiles for the world-3 rows, plus smallCloudF and
	 * smallCloudH, which world 1 shows.
	 */
	public void buildFarLayerB(){
		farLayerB = new a_2();
		farLayerB.p(true);
		tileE = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileARegion(), activity.eh());
		farLayerB.b(tileE);
		tileF = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileBRegion(), activity.eh());
		farLayerB.b(tileF);
		tileG = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileCRegion(), activity.eh());
		farLayerB.b(tileG);
		tileH = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTileDRegion(), activity.eh());
		farLayerB.b(tileH);
		smallCloudF = new BoundarySprite(210f, 92f, activity.getServiceHelper().getSmallCloudFRegion(), activity.eh());
		farLayerB.b(smallCloudF);
		smallCloudH = new BoundarySprite(384f, 137f, activity.getServiceHelper().getShadowRegion(), activity.eh());
		farLayerB.b(smallCloudH);
		b(farLayerB);
	}

	/**
	 * Second sky group, at x 800, with the same sprite layout as skyLayerA and skyLayerC.
	 */
	public void buildSkyLayerB(){
		skyLayerB = new a_2();
		skyLayerB.p(true);
		skyPartB = new BoundarySprite(0f, 1000f, textureC.getTextureRegion(), activity.eh());
		skyPartB.h(802f, 406f);
		skyLayerB.b(skyPartB);
		hillB = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getHillRegion(), activity.eh());
		hillB.h(801f, activity.getServiceHelper().getHillRegion().d());
		skyLayerB.b(hillB);
		shadowC = new BoundarySprite(114f, 154f, activity.getServiceHelper().getShadowRegion(), activity.eh());
		shadowC.b(0.85f);
		shadowC.g(0.65f);
		skyLayerB.b(shadowC);
		shadowD = new BoundarySprite(570f, 154f, activity.getServiceHelper().getShadowRegion().j(), activity.eh());
		shadowD.d(true);
		shadowD.b(0.85f);
		shadowD.g(0.65f);
		skyLayerB.b(shadowD);
		b(skyLayerB);
	}

	/**
	 * Ledge groups start at x 1600 and share each row's b() with the lane groups. frontLayer
	 * carries them across in updateScroll.
	 */
	public void buildLedgeLayerA(){
		ledgeLayerA = new a_2();
		ledgeLayerA.p(true);
		ledgeSprite = new BoundarySprite(320f, 290f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		ledgeSprite.h(75f, 23f);
		ledgeLayerA.b(ledgeSprite);
		b(ledgeLayerA);
	}

	/**
	 * The ledge for the second row, with y starting at -960.
	 */
	public void buildLedgeLayerB(){
		ledgeLayerB = new a_2();
		ledgeLayerB.p(true);
		crateSprite = new BoundarySprite(440f, 290f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		ledgeLayerB.b(crateSprite);
		b(ledgeLayerB);
	}

	/**
	 * The ledge for the third row, with y starting at -1440.
	 */
	public void buildLedgeLayerC(){
		ledgeLayerC = new a_2();
		ledgeLayerC.p(true);
		rockSprite = new BoundarySprite(350f, 400f, activity.getServiceHelper().getCloudRegion(), activity.eh());
		ledgeLayerC.b(rockSprite);
		b(ledgeLayerC);
	}

}
