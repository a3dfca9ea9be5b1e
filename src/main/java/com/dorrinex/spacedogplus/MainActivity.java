package com.dorrinex.spacedogplus;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrinex.lib.analytics.Analytics;
import com.dorrinex.lib.config.GameEnvironment;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.lib.config.VungleEnvironment;
import com.dorrinex.lib.facebook.FacebookManager;
import com.dorrinex.lib.insights.InsightsTracker;
import com.dorrinex.lib.purchase.PurchaseManager2;
import com.dorrinex.lib.purchase2.PurchaseHelper;
import com.dorrinex.lib.purchase3.SamsungPurchaseManager;
import com.dorrinex.lib.billing.BillingListener;
import com.dorrinex.lib.billing.InAppBilling;
import com.dorrinex.lib.config.ProviderEnvironment;
import com.dorrinex.lib.crossselling.CrossSellingClient;
import com.dorrinex.lib.pixtel.PixtelManager;
import com.dorrinex.lib.vungle.VungleAdapter;
import com.dorrinex.lib.webservice.ApiClient;
import com.dorrinex.lib.webservice.ResponseListener;
import com.dorrinex.spacedogplus.scene.BattleScene;
import com.dorrinex.spacedogplus.scene.EndGameScene;
import com.dorrinex.spacedogplus.scene.MainMenuScene;
import com.dorrinex.spacedogplus.scene.ResultScene;
import com.dorrinex.spacedogplus.util.EventLogger;
import com.dorrinex.spacedogplus.util.InboxMessage;
import com.dorrinex.spacedogplus.util.ItemsModel;
import com.dorrinex.spacedogplus.util.SceneData;
import com.dorrinex.spacedogplus.util.SpriteAtlas;
import com.dorrinex.spacedogplus.util.StorePack;
import com.dorrinex.spacedogplus.util.StoreItem;
import com.dorrinex.spacedogplus.util.TextureRegionBank;
import com.dorrinex.spacedogplus.util.VideoAdListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity: builds the engine, the atlases, fonts and scenes, shows the splash for
 * three seconds and then the main menu; the back key asks before quitting.
 */
public class MainActivity extends org.andengine.d.a.b {

	static final String TAG = "SPACEDOG";
	static final String PREFS = "fichierSavePafLeChien+";

	// The store build, chosen here: one of the STORE_* values. Google Play is the default.
	static final int STORE = 0;
	static final int STORE_GOOGLE_PLAY = 0;
	static final int STORE_AMAZON = 1;
	static final int STORE_SAMSUNG = 2;
	static final int STORE_ALCATEL = 3;
	static final int STORE_PIXTEL = 4;
	static final int STORE_CELLFISH = 5;
	static final int STORE_PARTNER = 6;
	// Whether this build offers sharing on Facebook.
	static final boolean SHARING_DISABLED = false;

	// Service ids; the sources do not give the studio's own values.
	static final String GAME_APP_ID = "1";
	static final String GAME_APP_SECRET = "spacedogplus";
	static final String FACEBOOK_APP_ID = "1";
	static final String VUNGLE_APP_ID = "spacedogplus";
	static final int INSIGHTS_APP_ID = 1;

	static final String FONT = "fonts/DejaVuSans-Bold.ttf";
	static final int FRIEND_SLOTS = 100;

	// The Android views laid over the engine's surface.
	View contentView;
	View loadingView;
	View headerView;
	View bannerView;
	View crossSellingView;
	View mainView;
	View bottomView;

	// The first-time-user flow: the banner stays hidden while it runs.
	boolean ftuActive;
	int ftuFlag;

	// The camera.
	org.andengine.b.a.b sceneManager;

	private SharedPreferences prefs;
	private BitmapTexture backgroundTexture, cursorTexture, sharedTexture, layerBack, layerMid, layerHud, layerFront, layerTop;
	private SpriteAtlas spriteAtlas;
	private TextureRegionBank textureRegionBank;
	private org.andengine.opengl.a.a_2[] fonts;

	private org.andengine.c.c.e scene;

	private ApiClient apiClient;
	private ResponseListener responseHandler;
	private FacebookManager facebookManager;
	private VideoAdListener videoAdListener;
	private VungleAdapter vungleAdapter;
	// Store helpers: only the one of the store build is made.
	private InAppBilling inAppBilling;
	private BillingListener billingListener;
	private PurchaseManager2 amazonStore;
	private SamsungPurchaseManager samsungStore;
	private PurchaseHelper alcatelStore;
	private PixtelManager pixtel;
	// Analytics services the game logs named events to; none is part of this build.
	private EventLogger eventLogger, settingsUtil, afUtil;
	private ItemsModel itemsModel;
	private SceneData sceneData;

	private StorePack[] packsX;
	private StoreItem[] friendEntries;
	private InboxMessage[] rewards = new com.dorrinex.spacedogplus.util.InboxMessage[0];
	private String[] rewardNames = new String[0];
	private String firstName = "", lastName = "";
	private int rankedFriendCount, lastRankedIndex = -1, playerRank;

	private int world = 1;
	private int level = 1;
	private int points;
	private int lives = 5;
	private int credits;
	private int bestDistance, bestScore;
	private int tutorialStep;
	private boolean tutorialActive, tutorialPopupVisible;
	private boolean soundFxEnabled = true;
	private boolean paused, gameRunning, returning;
	private boolean world2Unlocked, world3Unlocked, creditsAvailable, bonusAvailable;
	private boolean connected, connectedBefore, recurrentSuggestion, dialogVisible;
	private int creditsCounter;

	@Override
	public EngineOptions onCreateEngineOptions() {
		sceneManager = new org.andengine.b.a.b(0, 0, 800, 480);
		return new EngineOptions(sceneManager);
	}

	// The engine's surface under the overlays: the splash (mainView) shows until the menu is ready.
	@Override
	protected void onSetContentView() {
		FrameLayout root = new FrameLayout(this);
		FrameLayout content = new FrameLayout(this);
		content.addView(mRenderSurfaceView);
		contentView = content;
		root.addView(contentView);
		headerView = overlay(root, Gravity.TOP);
		bannerView = overlay(root, Gravity.BOTTOM);
		crossSellingView = overlay(root, Gravity.CENTER);
		TextView loading = new TextView(this);
		loading.setText(getString(R.string.LOADING_GAME));
		loading.setGravity(Gravity.CENTER);
		loadingView = loading;
		root.addView(loadingView);
		loadingView.setVisibility(View.GONE);
		TextView splash = new TextView(this);
		splash.setText(getString(R.string.APPLICATION_NAME));
		splash.setGravity(Gravity.CENTER);
		splash.setBackgroundColor(Color.BLACK);
		mainView = splash;
		root.addView(mainView);
		setContentView(root);
		runOnUiThread(new HideFirstViewTask(this));
	}

	private View overlay(FrameLayout root, int gravity) {
		FrameLayout view = new FrameLayout(this);
		root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
		view.setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onCreateResources() throws IOException {
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		tutorialStep = prefs.getInt("tutorialStep", 0);
		loadFriendEntries();

		backgroundTexture = new BitmapTexture(ei(), new Atlas0StreamOpener(this));
		cursorTexture = new BitmapTexture(ei(), new Atlas1StreamOpener(this));
		sharedTexture = new BitmapTexture(ei(), new Atlas2StreamOpener(this));
		layerBack = new BitmapTexture(ei(), new Atlas3StreamOpener(this));
		layerMid = new BitmapTexture(ei(), new Atlas4StreamOpener(this));
		layerHud = new BitmapTexture(ei(), new Atlas5StreamOpener(this));
		layerFront = new BitmapTexture(ei(), new Atlas6StreamOpener(this));
		layerTop = new BitmapTexture(ei(), new Atlas7StreamOpener(this));
		spriteAtlas = new SpriteAtlas(this, "gfx/atlas0.json", "gfx/atlas1.json", "gfx/atlas2.json", "gfx/atlas3.json",
				"gfx/atlas4.json", "gfx/atlas5.json", "gfx/atlas6.json", "gfx/atlas7.json");
		textureRegionBank = new TextureRegionBank(this);

		float[] sizes = { 30, 24, 22, 18, 16, 20 };
		fonts = new org.andengine.opengl.a.a_2[sizes.length];
		for (int i = 0; i < sizes.length; i++) {
			fonts[i] = new org.andengine.opengl.a.a_2(getAssets(), FONT, sizes[i]);
		}

		packsX = new StorePack[9];
		for (int i = 0; i < packsX.length; i++) {
			packsX[i] = new StorePack();
		}

		InsightsTracker.initialize(this, INSIGHTS_APP_ID);
		apiClient = new ApiClient(this, GAME_APP_ID, GAME_APP_SECRET, null, GameEnvironment.PROD);
		facebookManager = new FacebookManager(this, FACEBOOK_APP_ID, new String[0]);
		videoAdListener = new VideoAdListener(this);
		vungleAdapter = new VungleAdapter(this, VUNGLE_APP_ID, videoAdListener, VungleEnvironment.PROD);
		loadResultSounds();
	}

	@Override
	public org.andengine.c.c.e onCreateScene() {
		scene = new org.andengine.c.c.e();
		createResultScreens();
		return scene;
	}

	// The splash stays three seconds (DelayedMainTask, then clearScene).
	@Override
	public void onPopulateScene(org.andengine.c.c.e scene) {
		new Thread(new DelayedMainTask(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameRunning = true;
	}

	@Override
	protected void onPause() {
		gameRunning = false;
		super.onPause();
	}

	// Back asks whether to quit.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			runOnUiThread(new QuitDialogTask(this));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// The splash is over: the main menu replaces it.
	void clearScene() {
		runOnUiThread(new HideMainViewTask(this));
		runOnUiThread(new ShowAfterInitTask(this));
		runOnUiThread(new ShowBannerViewTask(this));
	}

	// ===========================================================
	// Screens
	// ===========================================================

	public void setReturning(boolean returning) {
		this.returning = returning;
	}

	// A level of the run (GameLevelScene) is not in the build yet.
	public void onGameEvent(int event) {
	}

	// The run (GameScene) is not in the build yet.
	public void resetGame() {
	}

	// Leaving the result screens (or Play): their loops stop; the run that follows is not in the
	// build yet.
	public void handlePublish(boolean publish, boolean fromResult) {
		stopResultScreens();
	}

	// The coin store (CreditsScene2) is not in the build yet.
	public void showCreditsScene(boolean fromBones) {
	}

	// The coin store (CreditsScene2) is not in the build yet.
	public void openCoinShop(int tab) {
	}

	// The coin store (CreditsScene2) is not in the build yet.
	public void showShop(int tab) {
	}

	// The item shop (LevelItemScene) is not in the build yet.
	public void showSpecialItems() {
	}

	// The item shop (LevelItemScene) is not in the build yet.
	public void openShop() {
	}

	// The options (OptionsScene) are not in the build yet.
	public void openSettings() {
	}

	// The help screens are not in the build yet.
	public void openHelp() {
	}

	// The friends' screens (LifeInviteScene) are not in the build yet.
	public void showAchievements(StoreItem[] friends) {
	}

	// The friends' screens (LifeInviteScene) are not in the build yet.
	public void showAchievementsPair(StoreItem[] topEntries, StoreItem[] recentEntries) {
	}

	// Buying lives is not in the build yet.
	public void buyTime() {
	}

	// Facebook login is not in the build yet.
	public void onFacebookLogin(int requestCode, String origin) {
	}

	// Facebook requests to friends are not in the build yet.
	public void sendInvitation(String nid, int auid) {
	}

	// Without a network only the no-connection dialog shows; otherwise the profile is fetched again.
	public void checkConnectionAndSync() {
		if (NetworkUtils.getNetworkType(this) == NetworkType.TYPE_NOT_CONNECTED) {
			showNoConnectionDialog();
		} else {
			apiClient.getAll(responseHandler);
		}
	}

	public void showNoConnectionDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MainActivity.this).setMessage(getString(R.string.NO_CONNECTION))
						.setPositiveButton(getString(R.string.BUTTON_OK), null).show();
			}
		});
	}

	// ===========================================================
	// Graphics
	// ===========================================================

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return eh();
	}

	public SpriteAtlas getTimerHelper() {
		return spriteAtlas;
	}

	public TextureRegionBank getServiceHelper() {
		return textureRegionBank;
	}

	public org.andengine.opengl.c.a_2 getBackgroundTexture() {
		return backgroundTexture;
	}

	public org.andengine.opengl.c.a_2 getCursorTexture() {
		return cursorTexture;
	}

	public org.andengine.opengl.c.a_2 getSharedTexture() {
		return sharedTexture;
	}

	public org.andengine.opengl.c.a_2 getLayerBack() {
		return layerBack;
	}

	public org.andengine.opengl.c.a_2 getLayerMid() {
		return layerMid;
	}

	public org.andengine.opengl.c.a_2 getLayerHud() {
		return layerHud;
	}

	public org.andengine.opengl.c.a_2 getLayerFront() {
		return layerFront;
	}

	public org.andengine.opengl.c.a_2 getLayerTop() {
		return layerTop;
	}

	// Screen pixels per camera unit.
	public float getScale() {
		return getResources().getDisplayMetrics().widthPixels / 800f;
	}

	// ===========================================================
	// Store build
	// ===========================================================

	public boolean isAmazonVersion() {
		return STORE == STORE_AMAZON;
	}

	public boolean isSamsungVersion() {
		return STORE == STORE_SAMSUNG;
	}

	public boolean isAlcatelVersion() {
		return STORE == STORE_ALCATEL;
	}

	// The Pixtel build.
	public boolean isGameOver() {
		return STORE == STORE_PIXTEL;
	}

	public boolean isCellFishVersion() {
		return STORE == STORE_CELLFISH;
	}

	public boolean isPartnerVersion() {
		return STORE == STORE_PARTNER;
	}

	public InAppBilling getAdHelper() {
		return inAppBilling;
	}

	public BillingListener getHelper() {
		return billingListener;
	}

	public PurchaseManager2 getStoreHelper() {
		return amazonStore;
	}

	public SamsungPurchaseManager getCounterModel() {
		return samsungStore;
	}

	public PurchaseHelper getFacebookHelper() {
		return alcatelStore;
	}

	public PixtelManager getPixtel() {
		return pixtel;
	}

	public StorePack[] getPacksX() {
		return packsX;
	}

	public ItemsModel getItemsModel() {
		return itemsModel;
	}

	// The rewarded video: its listener and the player.
	public VideoAdListener getPendingAction() {
		return videoAdListener;
	}

	public VungleAdapter getBillingHelper() {
		return vungleAdapter;
	}

	public EventLogger getEventLogger() {
		return eventLogger;
	}

	public EventLogger getSettingsUtil() {
		return settingsUtil;
	}

	public EventLogger getAfUtil() {
		return afUtil;
	}

	// ===========================================================
	// Player
	// ===========================================================

	public SharedPreferences getPrefs() {
		return prefs;
	}

	public SceneData getSceneData() {
		return sceneData;
	}

	public void setMonde(int world) {
		this.world = world;
	}

	// The player level.
	public int getSelectedTab() {
		return level;
	}

	// Stars towards the next level.
	public int getScore2() {
		return points;
	}

	// Lives.
	public int getRankCount() {
		return lives;
	}

	public void setLives(int lives) {
		this.lives = lives;
	}

	// The player's credits, after a grant.
	public void addCredits(int credits) {
		this.credits = credits;
	}

	public void setCreditsCounter(int creditsCounter) {
		this.creditsCounter = creditsCounter;
	}

	public int getBestDistance() {
		return bestDistance;
	}

	public int getPlayerBestScore() {
		return bestScore;
	}

	// World 2 bought.
	public boolean isFacebookAccepted() {
		return world2Unlocked;
	}

	// World 3 bought.
	public boolean isSoundEnabled() {
		return world3Unlocked;
	}

	public boolean isCreditsAvailable() {
		return creditsAvailable;
	}

	public boolean isBonusAvailable() {
		return bonusAvailable;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean isGameRunning() {
		return gameRunning;
	}

	public void toggleSoundFx() {
		soundFxEnabled = !soundFxEnabled;
		mainMenuScene.setOptionsState(soundFxEnabled);
	}

	// ===========================================================
	// Tutorial
	// ===========================================================

	// Whether the tutorial runs.
	public boolean isMusicOn() {
		return tutorialActive;
	}

	public void setTutorialActive(boolean tutorialActive) {
		this.tutorialActive = tutorialActive;
	}

	public int getTutorialStep() {
		return tutorialStep;
	}

	public void setTutorialStep(int tutorialStep) {
		this.tutorialStep = tutorialStep;
	}

	public void saveTutorialState() {
		prefs.edit().putInt("tutorialStep", tutorialStep).commit();
	}

	public void setTutorialPopupVisible(boolean visible) {
		tutorialPopupVisible = visible;
	}

	// The first-time-user step.
	public int getGameMode() {
		return ftuFlag;
	}

	public void setFtuFlag(int ftuFlag) {
		this.ftuFlag = ftuFlag;
	}

	// ===========================================================
	// Online: web service, Facebook, friends
	// ===========================================================

	public ApiClient getGameStats() {
		return apiClient;
	}

	// The listener of the web service's answers.
	public ResponseListener getAnalytics() {
		return responseHandler;
	}

	public FacebookManager getGameAnalytics() {
		return facebookManager;
	}

	// Whether the game server answers.
	public boolean isOnline() {
		return connected;
	}

	public boolean hasConnectedBefore() {
		return connectedBefore;
	}

	public boolean isFromRecurrentSuggestion() {
		return recurrentSuggestion;
	}

	public boolean isDialogClosed() {
		return !dialogVisible;
	}

	public String getPlayerFirstName() {
		return firstName;
	}

	public String getPlayerLastName() {
		return lastName;
	}

	public StoreItem[] getFriendEntries() {
		return friendEntries;
	}

	public void setRankedFriendCount(int count) {
		rankedFriendCount = count;
	}

	public void setLastRankedIndex(int index) {
		lastRankedIndex = index;
	}

	public void setPlayerRank(int rank) {
		playerRank = rank;
	}

	public InboxMessage[] getWorlds() {
		return rewards;
	}

	public void setRewards(InboxMessage[] rewards) {
		this.rewards = rewards;
	}

	public String[] getWorldNames() {
		return rewardNames;
	}

	// The friends list is kept in the preferences between runs.
	public void saveFriendEntries() {
		JSONArray list = new JSONArray();
		try {
			for (StoreItem friend : friendEntries) {
				list.put(new JSONObject().put("firstname", friend.getTitle()).put("lastname", friend.getSubtitle())
						.put("nid", friend.getTextureName()).put("auid", friend.getPrice()).put("score", friend.getQuantity())
						.put("picture", friend.getDescription()));
			}
		} catch (JSONException e) {
			Log.e(TAG, "", e);
			return;
		}
		prefs.edit().putString("friends", list.toString()).commit();
	}

	private void loadFriendEntries() {
		friendEntries = new StoreItem[FRIEND_SLOTS];
		JSONArray saved = null;
		try {
			saved = new JSONArray(prefs.getString("friends", "[]"));
		} catch (JSONException e) {
			Log.e(TAG, "", e);
		}
		for (int i = 0; i < FRIEND_SLOTS; i++) {
			JSONObject friend = saved == null ? null : saved.optJSONObject(i);
			if (friend == null) {
				friendEntries[i] = new StoreItem(-1, "", "", "", "", 0);
			} else {
				friendEntries[i] = new StoreItem(friend.optInt("score", -1), friend.optString("firstname"), friend.optString("lastname"),
						friend.optString("picture"), "", friend.optInt("auid"));
				friendEntries[i].setTextureName(friend.optString("nid", null));
			}
		}
	}

	// ===========================================================
	// After the run: pause menu, result, best score, friend beaten
	// ===========================================================

	private MainMenuScene mainMenuScene;
	private EndGameScene endGameScene;
	private ResultScene resultScene;
	private BattleScene battleScene;
	// The screen the pause menu covers, shown again when the menu closes.
	private org.andengine.b.a.a.a underMenu;
	private LinearLayout thumbnailContainer;
	private ImageView[] thumbnailImages;
	private View[] thumbnailViews;
	private CrossSellingClient promotionHandler;
	private Analytics tracker;
	private Sound clickSound, coinSound;
	private boolean musicEnabled = true;
	private boolean packx2Active, inGame, nameSet, bonusPending;
	// The screens a finished run still has to show: the best score it set, the friend it beat.
	private int recordHeight = -1;
	private StoreItem beatenFriend;

	private void loadResultSounds() throws IOException {
		clickSound = new Sound(getAssets(), "sfx/click.wav");
		coinSound = new Sound(getAssets(), "sfx/coin.wav");
	}

	// The screens, the "more games" thumbnails (in the cross-selling overlay) and the tracker.
	private void createResultScreens() {
		tracker = new Analytics(this, ProviderEnvironment.PROD);
		promotionHandler = new CrossSellingClient(this, getString(isAmazonVersion() ? R.string.CROSS_SELLING_AMAZON_ID : R.string.CROSS_SELLING_ID));
		thumbnailContainer = new LinearLayout(this);
		((FrameLayout) crossSellingView).addView(thumbnailContainer);
		thumbnailImages = new ImageView[10];
		thumbnailViews = new View[10];
		for (int i = 0; i < 10; i++) {
			thumbnailImages[i] = new ImageView(this);
			FrameLayout frame = new FrameLayout(this);
			frame.addView(thumbnailImages[i]);
			thumbnailViews[i] = frame;
		}
		mainMenuScene = new MainMenuScene(fonts, this);
		endGameScene = new EndGameScene(fonts, this);
		resultScene = new ResultScene(fonts, this);
		battleScene = new BattleScene(fonts, this);
	}

	public Analytics getTracker() {
		return tracker;
	}

	public int getWorld() {
		return world;
	}

	public boolean getSoundFxEnabled() {
		return soundFxEnabled;
	}

	public boolean getMusicEnabled() {
		return musicEnabled;
	}

	public void toggleMusic() {
		musicEnabled = !musicEnabled;
		mainMenuScene.setShopState(musicEnabled);
	}

	public void playClickSound() {
		if (soundFxEnabled) {
			clickSound.play();
		}
	}

	// The coin tick of the result's counter.
	public Sound getQuitButton() {
		return coinSound;
	}

	public int getCurrency() {
		return credits;
	}

	public boolean isPackx2Active() {
		return packx2Active;
	}

	public void setPackx2Active(boolean active) {
		packx2Active = active;
	}

	public boolean isSharingDisabled() {
		return SHARING_DISABLED;
	}

	public boolean isGamePaused() {
		return paused;
	}

	// A run is under way (the pause menu then offers no restart).
	public boolean isGameInProgress() {
		return inGame;
	}

	public void setInGame(boolean inGame) {
		this.inGame = inGame;
	}

	// The pause menu over the screen shown.
	public void showPauseMenu() {
		openMenu();
		mainMenuScene.layoutForMenu();
	}

	// The "more games" screen: the tabs, the close button and the cross-promotion thumbnails.
	public void showRandomScreen() {
		openMenu();
		mainMenuScene.showIntro();
		dialogVisible = true;
		runOnUiThread(new ShowSecondViewTask(this));
	}

	private void openMenu() {
		if (sceneManager.getHUD() != mainMenuScene) {
			underMenu = sceneManager.getHUD();
		}
		sceneManager.setHUD(mainMenuScene);
	}

	public void setDialogVisible(boolean visible) {
		dialogVisible = visible;
		if (!visible) {
			runOnUiThread(new HideSecondViewTask(this));
			if (sceneManager.getHUD() == mainMenuScene) {
				sceneManager.setHUD(underMenu);
			}
		}
	}

	// Continue: back to the paused run, or after a run on to what it still has to show.
	public void resumeGame() {
		setDialogVisible(false);
		if (!inGame && underMenu == resultScene) {
			if (shouldShowGameOver()) {
				showGameOver(0);
			} else {
				handlePublish(true, false);
			}
		}
	}

	// Quit: the run is given up and the game goes back as after a result.
	public void openStore() {
		setDialogVisible(false);
		setPaused(false);
		inGame = false;
		handlePublish(true, false);
	}

	// Tab of the "more games" screen.
	public int getCurrentTab() {
		return 1;
	}

	public CrossSellingClient getPromotionHandler() {
		return promotionHandler;
	}

	public ViewGroup getThumbnailContainer() {
		return thumbnailContainer;
	}

	public ImageView[] getThumbnailImages() {
		return thumbnailImages;
	}

	public View[] getThumbnailViews() {
		return thumbnailViews;
	}

	public MainMenuScene getDb() {
		return mainMenuScene;
	}

	// A picture from the web; null when it cannot be had.
	public Bitmap downloadBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "", e);
			return null;
		}
	}

	// The end of a run: the result with its height and coins, then the best score and the friend
	// beaten when the run earned them, then the main menu.
	public void showRunResult(int height, int coins) {
		inGame = false;
		beatenFriend = null;
		for (StoreItem friend : friendEntries) {
			if (friend.getQuantity() >= 0 && friend.getQuantity() >= bestScore && friend.getQuantity() < height
					&& (beatenFriend == null || friend.getQuantity() > beatenFriend.getQuantity())) {
				beatenFriend = friend;
			}
		}
		recordHeight = height > bestScore ? height : -1;
		if (height > bestScore) {
			bestScore = height;
		}
		endGameScene.hideLoading();
		endGameScene.showResult(height, coins);
		sceneManager.setHUD(endGameScene);
		endGameScene.startLoop();
	}

	// The animation loops of the result screens end.
	private void stopResultScreens() {
		endGameScene.setRunning(false);
		resultScene.setReady(false);
		battleScene.setActive(false);
	}

	// The alarm duck: it costs VALEUR_SIRENE coins and the run goes on when the result is left.
	public void buyBoost() {
		credits -= Integer.parseInt(getString(R.string.VALEUR_SIRENE));
		prefs.edit().putInt("credits", credits).commit();
		nameSet = true;
	}

	// The run goes on after the alarm duck.
	public boolean isNameSet() {
		return nameSet;
	}

	public void setNameSet(boolean nameSet) {
		this.nameSet = nameSet;
	}

	// The run goes on, without the reset that Play makes first.
	public void continueGame() {
		inGame = true;
		handlePublish(false, false);
	}

	// A rewarded video was watched: the run goes on when the result is left.
	public boolean isBonusPending() {
		return bonusPending;
	}

	public void setBonusPending(boolean bonusPending) {
		this.bonusPending = bonusPending;
	}

	public boolean shouldShowGameOver() {
		return recordHeight >= 0 || beatenFriend != null;
	}

	// The next screen a finished run still has to show: its best score, then the friend it beat.
	public void showGameOver(int from) {
		stopResultScreens();
		if (recordHeight >= 0) {
			resultScene.updateHeight(recordHeight);
			resultScene.hideLoading();
			recordHeight = -1;
			sceneManager.setHUD(resultScene);
			resultScene.startLoadTask();
		} else if (beatenFriend != null) {
			battleScene.setPlayerOneName(firstName);
			battleScene.setPlayerTwoName(beatenFriend.getTitle());
			battleScene.showBeatenMessage(beatenFriend.getTitle());
			battleScene.hideLoading();
			beatenFriend = null;
			sceneManager.setHUD(battleScene);
			battleScene.startRestartTask();
		}
	}

	// Sharing on Facebook (the share dialogs) is not in the build yet.
	public void shareOnFacebook(int kind, String tag) {
	}

	// The coin store (CreditsScene2) is not in the build yet.
	public void showCredits() {
	}

	// A picture from the web, scaled to width x height, as a texture region; null when it cannot be had.
	public org.andengine.opengl.c.c.c_2 loadBitmap(String url, int width, int height) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap picture;
			try {
				picture = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			if (picture == null) {
				return null;
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			Bitmap.createScaledBitmap(picture, width, height, true).compress(Bitmap.CompressFormat.PNG, 100, png);
			final byte[] bytes = png.toByteArray();
			BitmapTexture texture = new BitmapTexture(ei(), new IInputStreamOpener() {
				@Override
				public InputStream open() {
					return new ByteArrayInputStream(bytes);
				}
			});
			return org.andengine.opengl.c.c.d.a(texture, 0, 0, width, height, false);
		} catch (IOException e) {
			Log.e(TAG, "", e);
			return null;
		}
	}
}
