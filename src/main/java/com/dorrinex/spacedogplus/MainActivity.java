package com.dorrinex.spacedogplus;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrinex.lib.analytics.Analytics;
import android.content.Intent;
import com.dorrinex.lib.config.AppEnvironment;
import com.dorrinex.lib.config.ObbeliaEnvironment;
import com.dorrinex.lib.obbelia.ObbeliaHelper;
import com.tapjoy.TapjoyConnect;
import com.dorrinex.spacedogplus.scene.CreditsScene;
import com.dorrinex.spacedogplus.scene.CreditsScene2;
import com.dorrinex.spacedogplus.util.ProductPriceListener;
import com.dorrinex.spacedogplus.util.ProductQueryListener;
import com.dorrinex.lib.config.GameEnvironment;
import com.dorrinex.lib.config.NetworkType;
import com.dorrinex.lib.config.NetworkUtils;
import com.dorrinex.lib.config.VungleEnvironment;
import com.dorrinex.lib.config.MiscEnvironment;
import com.dorrinex.lib.facebook.FacebookHelper;
import com.dorrinex.lib.facebook.LifecycleListener;
import com.dorrinex.lib.insights.InsightsTracker;
import com.dorrinex.lib.purchase.PurchaseManager2;
import com.dorrinex.lib.purchase2.PurchaseHelper;
import com.dorrinex.lib.purchase3.SamsungPurchaseManager;
import com.dorrinex.lib.billing.BillingListener;
import com.dorrinex.lib.billing.InAppBilling;
import com.dorrinex.lib.config.ProviderEnvironment;
import com.dorrinex.lib.crossselling.CrossSellingClient;
import com.dorrinex.lib.pixtel.PixtelManager;
import com.dorrinex.lib.config.AiapEnvironment;
import com.dorrinex.lib.config.CentiliEnvironment;
import com.dorrinex.lib.config.PixtelEnvironment;
import com.dorrinex.lib.config.SamsungIapEnvironment;
import com.dorrinex.spacedogplus.util.CreditPurchaseListener;
import com.dorrinex.spacedogplus.util.PixtelPurchaseListener;
import com.dorrinex.spacedogplus.util.PurchaseHandler;
import com.dorrinex.spacedogplus.util.SamsungPurchaseListener;
import com.dorrinex.lib.vungle.VungleAdapter;
import com.dorrinex.lib.ads.AdManager;
import com.dorrinex.lib.chartboost.ChartBoostHelper;
import com.dorrinex.lib.config.ChartBoostEnvironment;
import com.dorrinex.lib.network.NetworkMonitor;
import com.mopub.mobileads.MoPubView;
import com.dorrinex.spacedogplus.util.NoOpListener;
import com.dorrinex.lib.webservice.ApiClient;
import com.dorrinex.lib.webservice.ResponseListener;
import com.dorrinex.spacedogplus.scene.BattleScene;
import com.dorrinex.spacedogplus.scene.EndGameScene;
import com.dorrinex.spacedogplus.entity.HudLayer;
import com.dorrinex.spacedogplus.scene.GameHudScene;
import com.dorrinex.spacedogplus.scene.GameLevelScene;
import com.dorrinex.spacedogplus.scene.GameScene;
import com.dorrinex.spacedogplus.scene.LevelItemScene;
import com.dorrinex.spacedogplus.scene.LevelScene;
import com.dorrinex.spacedogplus.scene.LevelUpScene;
import com.dorrinex.spacedogplus.scene.LifeInviteScene;
import com.dorrinex.spacedogplus.scene.MainMenuScene;
import com.dorrinex.spacedogplus.scene.ResultScene;
import com.dorrinex.spacedogplus.scene.TournamentResultScene;
import com.dorrinex.spacedogplus.scene.WorldSelectScene;
import com.dorrinex.spacedogplus.util.EventLogger;
import com.dorrinex.spacedogplus.util.UserInfoListener;
import com.dorrinex.spacedogplus.util.InboxMessage;
import com.dorrinex.spacedogplus.util.ItemsModel;
import com.dorrinex.spacedogplus.util.MissionManager;
import com.dorrinex.spacedogplus.util.ProductInfo;
import com.dorrinex.spacedogplus.util.SpriteAtlas;
import com.dorrinex.spacedogplus.util.SpriteFrame;
import com.dorrinex.spacedogplus.util.StorePack;
import com.dorrinex.spacedogplus.util.StoreItem;
import com.dorrinex.spacedogplus.util.TextureRegionBank;
import com.dorrinex.spacedogplus.util.VideoAdListener;
import com.dorrinex.spacedogplus.scene.OptionsScene;
import com.dorrinex.spacedogplus.scene.RatingPopup;
import com.dorrinex.spacedogplus.util.CrossSellingListener;
import com.dorrinex.spacedogplus.util.NotifVies;
import com.dorrinex.spacedogplus.util.ServerResponseHandler;
import com.dorrinex.lib.config.ExtraEnvironment;
import com.dorrinex.lib.notification.GcmRegistrar;
import com.dorrinex.lib.webservice.WebServiceConnection;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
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

	static final int STORE_GOOGLE_PLAY = 0;
	static final int STORE_AMAZON = 1;
	static final int STORE_SAMSUNG = 2;
	static final int STORE_ALCATEL = 3;
	static final int STORE_PIXTEL = 4;
	static final int STORE_CELLFISH = 5;
	static final int STORE_PARTNER = 6;
	// The store build, chosen here: one of the STORE_* values above. Google Play is the default.
	static final int STORE = STORE_GOOGLE_PLAY;
	// Whether this build offers sharing on Facebook.
	static final boolean SHARING_DISABLED = false;

	// Service ids; the sources do not give the studio's own values.
	static final String GAME_APP_ID = "1";
	static final String GAME_APP_SECRET = "spacedogplus";
	static final String FACEBOOK_APP_ID = "1";
	static final String VUNGLE_APP_ID = "spacedogplus";
	static final int INSIGHTS_APP_ID = 1;
	static final String MOPUB_BANNER_ID = "spacedogplus-banner";
	static final String MOPUB_INTERSTITIAL_ID = "spacedogplus-interstitial";
	static final String CHARTBOOST_APP_ID = "spacedogplus";
	static final String CHARTBOOST_APP_SIGNATURE = "spacedogplus";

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
	private WorldSelectScene worldSelectScene;
	GameHudScene creditsHud;

	private ApiClient apiClient;
	private ResponseListener responseHandler;
	FacebookHelper adManager;
	private VideoAdListener videoAdListener;
	private VungleAdapter vungleAdapter;
	private ChartBoostHelper chartBoost;
	// Store helpers: only the one of the store build is made.
	private InAppBilling inAppBilling;
	private BillingListener billingListener;
	private PurchaseManager2 amazonStore;
	private SamsungPurchaseManager samsungStore;
	private PurchaseHelper alcatelStore;
	private CreditPurchaseListener alcatelListener;
	private PixtelManager pixtel;
	// Analytics services the game logs named events to; none is part of this build.
	private EventLogger eventLogger, settingsUtil, afUtil;
	private ItemsModel itemsModel;

	private StorePack[] packsX;
	private StoreItem[] friendEntries;
	private InboxMessage[] rewards = new com.dorrinex.spacedogplus.util.InboxMessage[0];
	private String[] rewardNames = new String[0];
	String firstName = "", lastName = "";
	private int rankedFriendCount, lastRankedIndex = -1, playerRank;

	private int world = 1;
	private int level = 1;
	private int points;
	int lives = 5;
	private int credits;
	private int bestDistance, bestScore;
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
		// The first start's popup: the Facebook connection suggested, or Play.
		LinearLayout popup = new LinearLayout(this);
		TextView suggestion = new TextView(this);
		suggestion.setText(getString(R.string.FB_CONNECT_FIRST_TOURNAMENT_NOT_CONNECTED_BEGIN) + " " + getString(R.string.FB_CONNECT_FIRSTTIME_END));
		popup.addView(suggestion);
		Button play = new Button(this);
		play.setText(getString(R.string.BUTTON_PLAY));
		play.setOnClickListener(new PlayButtonListener(this));
		popup.addView(play);
		Button connect = new Button(this);
		connect.setText(getString(R.string.BUTTON_FB_CONNECT));
		connect.setOnClickListener(new ConnectionButtonListener(this));
		popup.addView(connect);
		((FrameLayout) headerView).addView(popup);
		bannerView = overlay(root, Gravity.BOTTOM);
		MoPubView banner = new MoPubView(this);
		// A banner's size (320x50 dp) at the bottom left, clear of the main menu's Play on the right.
		float dp = getResources().getDisplayMetrics().density;
		((FrameLayout) bannerView).addView(banner, new FrameLayout.LayoutParams((int) (320 * dp), (int) (50 * dp)));
		NetworkMonitor.init(this);
		AdManager.getInstance().loadBanner(banner, MOPUB_BANNER_ID);
		AdManager.getInstance().loadInterstitial(this, MOPUB_INTERSTITIAL_ID);
		chartBoost = new ChartBoostHelper(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE, ChartBoostEnvironment.PROD);
		chartBoost.addInterstitialListener(new NoOpListener());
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
		ftuFlag = prefs.getInt("tutorialStep", 0);
		tutorialActive = ftuFlag >= 4 && ftuFlag < 17;
		soundFxEnabled = prefs.getBoolean("soundFx", true);
		musicEnabled = prefs.getBoolean("music", true);
		prefs.edit().putInt("starts", prefs.getInt("starts", 0) + 1).commit();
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
		loadProgress();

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
		ServerResponseHandler serverHandler = new ServerResponseHandler(this);
		responseHandler = serverHandler;
		apiClient = new ApiClient(this, GAME_APP_ID, GAME_APP_SECRET, serverHandler, GameEnvironment.PROD);
		new GcmRegistrar(this, apiClient, ExtraEnvironment.PROD).register();
		adManager = new FacebookHelper(this, FACEBOOK_APP_ID, new String[0], MiscEnvironment.PROD);
		videoAdListener = new VideoAdListener(this);
		vungleAdapter = new VungleAdapter(this, VUNGLE_APP_ID, videoAdListener, VungleEnvironment.PROD);
		loadResultSounds();
		loadRunSounds();
	}

	@Override
	public org.andengine.c.c.e onCreateScene() {
		scene = new org.andengine.c.c.e();
		createRun();
		worldSelectScene = new WorldSelectScene(fonts, this);
		creditsHud = new GameHudScene(fonts, this, isMusicOn());
		createResultScreens();
		createStore();
		createItemShop();
		createMissionScreens();
		createHub();
		createFriendScreens();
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
		// Back in the game: no lives reminder, and the profile is fetched again while the server
		// has not answered.
		stopService(new Intent(this, NotifVies.class));
		if (!connected) {
			apiClient.getAll(responseHandler);
			apiClient.request("getPacksOsDC", new ArrayList<NameValuePair>(), false, responseHandler);
		}
		if (pixtel != null) {
			pixtel.resume();
		}
	}

	@Override
	protected void onPause() {
		gameRunning = false;
		// Lives missing: a reminder comes when all are back.
		if (lives < 5) {
			startService(new Intent(this, NotifVies.class).putExtra("time", (livesLeft * 60 + seconds) * 1000L + (4 - lives) * LIFE_MILLIS));
		}
		super.onPause();
	}

	// Chartboost's session follows the activity's start, stop and end.
	@Override
	protected void onStart() {
		super.onStart();
		chartBoost.start();
	}

	@Override
	protected void onStop() {
		chartBoost.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		chartBoost.destroy();
		super.onDestroy();
	}

	// Back closes a Chartboost ad that is up, else asks whether to quit.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!chartBoost.handleBackPressed()) {
				runOnUiThread(new QuitDialogTask(this));
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// The splash is over: the main menu replaces it.
	void clearScene() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				org.andengine.b.a.a.a shown = sceneManager.getHUD();
				showGameScene(false);
				// The tournament's result, put up while the splash showed, stays over the main menu.
				if (shown == creditsScene2) {
					sceneManager.setHUD(creditsScene2);
				}
			}
		});
		runOnUiThread(new HideMainViewTask(this));
		// A first start: the first-time flow begins with the popup over the main menu, unless the
		// player is connected already.
		if (ftuFlag == 0 && !facebookEnabled) {
			ftuActive = true;
			runOnUiThread(new ShowHeaderViewTask(this));
		}
		runOnUiThread(new ShowAfterInitTask(this));
		runOnUiThread(new ShowBannerViewTask(this));
		runOnUiThread(new CrossSellingTask(this));
	}

	// ===========================================================
	// Screens
	// ===========================================================

	// The main menu (world choice, Play, tournament, missions) on the world's background.
	public void showGameScene(boolean fromHud) {
		sceneManager.setHUD(worldSelectScene);
		worldSelectScene.showLayer(world);
		worldSelectScene.refreshOnResume();
		if (connected) {
			apiClient.getLifeRequests(responseHandler);
		}
		// The tutorial's friends step on the main menu.
		if (isMusicOn() && (ftuFlag == 14 || ftuFlag == 15)) {
			worldSelectScene.updateViewForStep(ftuFlag);
		}
	}

	// The hub over the game scene: coins, lives, level and the menu buttons.
	public void showEndScreen() {
		boolean back = sceneManager.getHUD() != creditsHud;
		// The first-start popup doesn't outlive the main menu.
		closePopup();
		sceneManager.setHUD(creditsHud);
		creditsHud.resetHud();
		creditsHud.refresh();
		// After a run the free-coins banner shows, until taken.
		if (creditsCounter > 0) {
			creditsHud.updateCreditsBar();
		}
		showTutorialStep(back);
	}

	public void hideMenu() {
		if (sceneManager.getHUD() == worldSelectScene) {
			sceneManager.setHUD(null);
		}
	}

	public void setMode(int mode) {
		worldSelectScene.setCurrentTab(mode);
	}

	public WorldSelectScene getInventory() {
		return worldSelectScene;
	}

	public void setReturning(boolean returning) {
		this.returning = returning;
	}




	/** Opens the coin store on its coins tab, or its bones tab. */
	public void showCreditsScene(boolean fromBones) {
		showStore(fromBones);
	}

	/** Opens the coin store on its coins tab; tab says where closing it goes back to (see MenuButton). */
	public void openCoinShop(int tab) {
		// The tutorial's shop step leads into the item shop's own steps (9, 10).
		if (ftuFlag == 8) {
			ftuFlag = 9;
			showShop(0);
			itemShop.showHelp(9);
			return;
		}
		storeScene.setPage(tab);
		showStore(false);
	}


	// The friends' screen asking them for lives, opened from the hub, where back returns.
	public void showAchievements(StoreItem[] friends) {
		newFriendsScreen(true).showLifeRequests(friends);
		sceneManager.setHUD(lifeInviteScene);
	}

	// The friends' screen inviting them to play, opened from the main menu, where back returns.
	public void showAchievementsPair(StoreItem[] topEntries, StoreItem[] recentEntries) {
		newFriendsScreen(false).showInvitations(topEntries, recentEntries);
		sceneManager.setHUD(lifeInviteScene);
	}

	// A new friends' screen, so that no row comes selected.
	private LifeInviteScene newFriendsScreen(boolean requests) {
		lifeInviteScene = new LifeInviteScene(fonts, this);
		lifeInviteScene.setRequestMode(requests);
		lifeInviteScene.setInviteMode(requests);
		lifeInviteScene.setEntriesAttached(true);
		return lifeInviteScene;
	}

	// Five lives for seven coins, the price the panel shows; short of coins, the coin store opens.
	public void buyTime() {
		if (credits < 7) {
			showStore(false);
			return;
		}
		addCredits(credits - 7);
		apiClient.setCredit(-7, 1);
		setLives(5);
		roundOver = false;
		creditsHud.refresh();
	}

	// Facebook login asked from source, kept as the token's provenance: once logged in the
	// player's profile is fetched for UserInfoListener, which is told too when the login fails.
	public void onFacebookLogin(int requestCode, String source) {
		userInfoListener.setSessionId(source);
		adManager.request("GET", "me", new Bundle(), userInfoListener);
	}

	// A ranking row's friend is invited to play: Facebook's requests dialog, to that friend alone,
	// opens over the menu, whose loading overlay then goes.
	public void sendInvitation(String nid, int auid) {
		Bundle params = new Bundle();
		params.putString("title", getString(R.string.INVITATION_TITLE));
		params.putString("message", getString(R.string.FB_SHARE_INVITATION).replace("%@", firstName));
		params.putString("to", nid);
		adManager.showDialog("apprequests", params, facebookCallback);
		getInventory().hideLoading();
	}

	// Without a network only the no-connection dialog shows; otherwise the profile is fetched again.
	public void checkConnectionAndSync() {
		if (NetworkUtils.getNetworkType(this) == NetworkType.TYPE_NOT_CONNECTED) {
			showNoConnectionDialog();
		} else {
			// Coins earned on the offer wall are credited once the profile has come, so that its
			// coins don't overwrite them.
			apiClient.getAll(new ResponseListener() {
				public void onSuccess(JSONObject response) {
					responseHandler.onSuccess(response);
					TapjoyConnect.getTapjoyConnectInstance().getTapPoints(tapjoyListener);
				}

				public void onFailure() {
					responseHandler.onFailure();
				}

				public void onNoConnection() {
					responseHandler.onNoConnection();
				}
			});
			apiClient.request("getPacksOsDC", new ArrayList<NameValuePair>(), false, responseHandler);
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
	// Hub: options, rating and the tutorial's tips; server sync, cross-selling, notifications
	// ===========================================================

	// Whether this build hides the options' social and account rows.
	static final boolean LIMITED_VERSION = false;
	// A life comes back every five minutes.
	static final long LIFE_MILLIS = 5 * 60 * 1000L;

	private OptionsScene optionsScene;
	private RatingPopup ratingPopup;
	CrossSellingListener crossSellingCallback;
	// The player on the server: id, medals, where the account came from, and the account's own
	// data (the worlds bought, whether the Facebook connection's gift was given).
	private int auid;
	private final int[] medals = new int[3];
	private String origin = "";
	private JSONObject userData = new JSONObject();
	private boolean creditsOffered;

	private void createHub() {
		optionsScene = new OptionsScene(fonts, this);
		ratingPopup = new RatingPopup(fonts, this);
		crossSellingCallback = new CrossSellingListener(this);
	}

	public boolean isLimitedVersion() {
		return LIMITED_VERSION;
	}

	/** The hub's settings button: the options with the player's sound, music and account. */
	public void openSettings() {
		optionsScene.setMenuMode(0);
		optionsScene.setFirstToggleState(soundFxEnabled);
		optionsScene.setSecondToggleState(musicEnabled);
		optionsScene.setAccountInfo(firstName, lastName, auid);
		sceneManager.setHUD(optionsScene);
	}

	/** The hub's help button, which the tutorial's last tip ("Rate it!") points at: the rating popup. */
	public void openHelp() {
		sceneManager.setHUD(ratingPopup);
	}

	/** The rating popup's accept: the game's page in the store; the popup closes. */
	public void onRatingAccepted() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((isAmazonVersion() ? "amzn://apps/android?p=" : "market://details?id=") + getPackageName())));
		showEndScreen();
	}

	public void onRatingDismissed() {
		showEndScreen();
	}

	// The tutorial's tip on the hub. It starts at the first visit with the missions (4); back on
	// the hub after the boosted launch (5) comes the shop's tip (8), whose item shop steps (9, 10)
	// end on the item's tip (11); after the item used in flight (12) the friends (13), and after
	// the main menu's friends steps (14, 15) the rating (16).
	private void showTutorialStep(boolean back) {
		if (ftuFlag >= 17) {
			return;
		}
		tutorialActive = true;
		if (ftuFlag < 4) {
			ftuFlag = 4;
		} else if (ftuFlag == 12 || ftuFlag == 14 || ftuFlag == 15) {
			ftuFlag = ftuFlag == 12 ? 13 : 16;
		} else if (back && ftuFlag == 5) {
			ftuFlag += 3;
		}
		creditsHud.onTutorialStep(ftuFlag);
	}

	// After the server's answer, or its absence, the hub shows the lives and level the game holds.
	public void resetGame2() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (sceneManager.getHUD() == creditsHud) {
					creditsHud.refresh();
				}
			}
		});
	}

	public void setAuid(int auid) {
		this.auid = auid;
	}

	public void setBronze(int count) {
		medals[0] = count;
	}

	public void setSilver(int count) {
		medals[1] = count;
	}

	public void setGold(int count) {
		medals[2] = count;
	}

	// The best score of this week, as the server keeps it.
	public void setCoins(int bestScoreWeek) {
		bestScore = bestScoreWeek;
	}

	public void setUserJson(JSONObject data) {
		userData = data;
	}

	public void setCachedLabel(String firstOrigin) {
		origin = firstOrigin;
	}

	// Whether the Facebook connection's gift was given.
	public void setIsAlreadyHaveMoneyCoFB(boolean given) {
		creditsOffered = given;
	}

	public void setHasMaybeNotReceivedCredits(boolean maybe) {
		prefs.edit().putBoolean("hasMaybeNotReceivedCredits", maybe).commit();
	}

	// The account is linked to Facebook: its friend balloons (park 1, beach 0, winter 1) are
	// given, once; the server's data keeps that they were.
	public void grantStarterItems() {
		if (!creditsOffered) {
			creditsOffered = true;
			setItemBought3(1, true, true, false);
			setItemBought(0, true, true, false);
			setItemBought2(1, true, true, false);
			saveUserData("creditsOffered", true);
		}
	}

	private void saveUserData(String key, Object value) {
		try {
			userData.put(key, value);
		} catch (JSONException e) {
			Log.e(TAG, "", e);
		}
		apiClient.setUser("data", userData.toString());
	}

	// A world bought here goes into the server's data, where getAll finds it again.
	private void saveWorld(int world) {
		JSONObject worlds = userData.optJSONObject("world");
		try {
			saveUserData("world", (worlds == null ? new JSONObject() : worlds).put("" + world, true));
		} catch (JSONException e) {
			Log.e(TAG, "", e);
		}
	}

	// The web service's session, and the game's starts.
	public String getSessionToken() {
		return WebServiceConnection.accessToken;
	}

	public int getCounter() {
		return prefs.getInt("starts", 0);
	}

	// The items as the server describes them, by world (type 1 park, 2 beach, 3 winter): owned,
	// upgrade level (save keeps both for the next start), price, upgrade prices, the bones that
	// open one before its level, and whether the shop offers it.
	private void setOwned(int type, int itemId, boolean bought, boolean save) {
		itemOwned[type - 1][itemId] = bought;
		if (save) {
			prefs.edit().putBoolean("bought_" + type + "_" + itemId, bought).commit();
		}
	}

	private void setUpgradeLevel(int type, int itemId, int upgradeLevel, boolean save) {
		upgradeLevels(type)[itemId] = upgradeLevel;
		if (save) {
			prefs.edit().putInt("upgrade_" + type + "_" + itemId, upgradeLevel).commit();
		}
	}

	public void setItemLevel(int itemId, int upgradeLevel, boolean save) {
		setUpgradeLevel(1, itemId, upgradeLevel, save);
	}

	public void setItemCost(int itemId, int price) {
		itemPrices[0][itemId] = price;
	}

	public void setCombo(int itemId, int upgrade, int price) {
		itemUpgradePrices[0][itemId][upgrade] = price;
	}

	public void setPrimaryPrice(int itemId, int bones) {
		itemUnlockPrices[0][itemId] = bones;
	}

	public void setItemActive(int itemId, int active) {
		itemStates[0][itemId] = active;
	}

	public void setItemBought(int itemId, boolean bought, boolean save, boolean fromShop) {
		setOwned(2, itemId, bought, save);
	}

	public void setItemUpgrade(int itemId, int upgradeLevel, boolean save) {
		setUpgradeLevel(2, itemId, upgradeLevel, save);
	}

	public void setItemPrice(int itemId, int price) {
		itemPrices[1][itemId] = price;
	}

	public void setUpgradePrice(int itemId, int upgrade, int price) {
		itemUpgradePrices[1][itemId][upgrade] = price;
	}

	public void setPrixUnlockC2ItemMonde2(int itemId, int bones) {
		itemUnlockPrices[1][itemId] = bones;
	}

	public void setItemActiveMonde2(int itemId, int active) {
		itemStates[1][itemId] = active;
	}

	public void setItemBought2(int itemId, boolean bought, boolean save, boolean fromShop) {
		setOwned(3, itemId, bought, save);
	}

	public void setUpgradeOwned(int itemId, int upgradeLevel, boolean save) {
		setUpgradeLevel(3, itemId, upgradeLevel, save);
	}

	public void setItemPrice2(int itemId, int price) {
		itemPrices[2][itemId] = price;
	}

	public void setUpgradePrice2(int itemId, int upgrade, int price) {
		itemUpgradePrices[2][itemId][upgrade] = price;
	}

	public void setPrixUnlockC2ItemMonde3(int itemId, int bones) {
		itemUnlockPrices[2][itemId] = bones;
	}

	public void setItemActiveMonde3(int itemId, int active) {
		itemStates[2][itemId] = active;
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

	// Kept in the preferences; a life used starts the wait for the next one, unless it runs.
	public void setLives(int lives) {
		boolean used = lives < this.lives;
		this.lives = lives;
		prefsEditor.putInt("lives", lives).commit();
		// The out-of-lives panel's title follows the lives, should it be up.
		creditsHud.getShopPanel().updateTitle(lives);
		if (used && !roundOver) {
			startCountdown();
		}
	}

	// The player's credits, after a grant; kept in the preferences.
	public void addCredits(int credits) {
		this.credits = credits;
		prefs.edit().putInt("credits", credits).commit();
		// The coin store's counter follows, should it be open.
		storeScene.setBonesCount(credits);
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
		optionsScene.setFirstToggleState(soundFxEnabled);
		prefs.edit().putBoolean("soundFx", soundFxEnabled).commit();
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
		// The tutorial's end ends the first-time flow.
		if (!tutorialActive && ftuActive) {
			setFtuActive(false);
		}
	}

	public void saveTutorialState() {
		prefs.edit().putInt("tutorialStep", ftuFlag).commit();
	}

	public void setTutorialPopupVisible(boolean visible) {
		tutorialPopupVisible = visible;
	}

	// The tutorial's step, from 0 (never played) to 17 (done): the hub, the run, the result, the
	// shops and the main menu each show their tips at their own steps.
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

	public FacebookHelper getGameAnalytics() {
		return adManager;
	}

	// Whether the game server answers.
	public boolean isOnline() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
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

	// The inbox's messages from the server show on the main menu; null clears them.
	public void setRewards(InboxMessage[] rewards) {
		this.rewards = rewards;
		if (rewards != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					worldSelectScene.attachBonusPanel();
				}
			});
		}
	}

	public String[] getWorldNames() {
		return rewardNames;
	}

	// ===========================================================
	// Lives, friends, inbox and Facebook
	// ===========================================================

	// The wait for the next life in minutes and seconds, counted down by CountdownTimerTask while
	// roundOver is set; it goes on from the preferences at the next start.
	volatile int livesLeft = 5, seconds;
	volatile boolean roundOver;
	Runnable countdownRunnable = new CountdownTimerTask(this);
	// Facebook connected; the invitation's text and its dialog's listener; an analytics service
	// recording invitations (none in this build).
	boolean facebookEnabled;
	String inviteMessage;
	InviteDialogListener facebookCallback = new InviteDialogListener(this);
	EventLogger analytics2;
	LifeInviteScene lifeInviteScene;
	private UserInfoListener userInfoListener = new UserInfoListener(this);
	private String friendBeatenName = "";

	private void createFriendScreens() {
		lives = prefs.getInt("lives", 5);
		livesLeft = prefs.getInt("min", 5);
		seconds = prefs.getInt("sec", 0);
		lifeInviteScene = new LifeInviteScene(fonts, this);
		if (lives < 5) {
			startCountdown();
		}
	}

	private void startCountdown() {
		roundOver = true;
		new Thread(countdownRunnable).start();
	}

	// Life requests to the friends selected, by their Facebook id; then the screen closes.
	public void updateAchievements(StoreItem[] entries, boolean[] selected) {
		for (int i = 0; i < selected.length; i++) {
			if (selected[i] && !entries[i].getTitle().equals("")) {
				apiClient.setLifeRequest(entries[i].getTextureName());
			}
		}
		lifeInviteScene.hideLoading();
		lifeInviteScene.handleBack();
	}

	// Invitations to the friends selected, through Facebook's requests dialog.
	public void sendFriendLives(StoreItem[] entries, boolean[] selected) {
		runOnUiThread(new FacebookInviteTask(this, entries, selected));
	}

	// A social request has ended: the friends' screen, once made, takes its loading overlay down.
	public void showAchievements() {
		if (lifeInviteScene != null) {
			lifeInviteScene.hideLoading();
		}
	}

	public void setRewardNames(String[] rewardNames) {
		this.rewardNames = rewardNames;
	}

	// The listener of the player's Facebook profile; it keeps where the login came from.
	public UserInfoListener getStore() {
		return userInfoListener;
	}

	// Linked on the server (getAll) while Facebook's session isn't open, as at a new start: as
	// Connect does, the popup goes, and the library opens the session from its cached token, after
	// which the profile, token and friends follow.
	public void setFacebookConnected(boolean connected) {
		facebookEnabled = connected;
		connectedBefore |= connected;
		if (connected && !adManager.isSessionOpen()) {
			closePopup();
			setFtuActive(false);
			adManager.request("GET", "me", new Bundle(), userInfoListener);
		}
	}

	public void setPlayerName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	// The Facebook token goes to the game server with where the login came from, after the
	// player's names that came with it.
	public void setFbToken(String token, String provenance) {
		apiClient.setUser("firstname", firstName);
		apiClient.setUser("lastname", lastName);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", token));
		params.add(new BasicNameValuePair("provenance", provenance));
		apiClient.request("setFBToken", params, false, responseHandler);
	}

	// The player's profile goes to the tracker once.
	public boolean isUserTracked() {
		boolean tracked = prefs.getBoolean("userTracked", false);
		prefsEditor.putBoolean("userTracked", true).commit();
		return tracked;
	}

	public SharedPreferences.Editor getPrefsEditor() {
		return prefsEditor;
	}

	// A park item owned as Facebook or the server says; save keeps it for the next start.
	public void setItemBought3(int itemId, boolean bought, boolean save, boolean fromShop) {
		itemOwned[0][itemId] = bought;
		if (save) {
			prefsEditor.putBoolean("bought_1_" + itemId, bought).commit();
		}
	}

	// The popup suggesting the Facebook connection.
	public void closePopup() {
		runOnUiThread(new HideHeaderViewTask(this));
	}

	// The first-time flow ended: the banner it kept hidden shows.
	public void setFtuActive(boolean ftuActive) {
		this.ftuActive = ftuActive;
		runOnUiThread(new ShowBannerViewTask(this));
	}

	// The popup's Play: the popup goes and the loading view covers the hub being set up in the
	// same tap, until it shows.
	public void showLoading() {
		runOnUiThread(new ShowLoadingViewTask(this));
		closePopup();
		contentView.post(new HideLoadingViewTask(this));
	}

	// After the feed dialog the screen shared from takes its loading overlay down.
	private final LifecycleListener shareListener = new LifecycleListener() {
		@Override
		public void onCreate(Bundle values) {
			onStop();
		}

		@Override
		public void onStart() {
			onStop();
		}

		@Override
		public void onStop() {
			endGameScene.hideLoading();
			resultScene.hideLoading();
			battleScene.hideLoading();
			creditsScene2.hideLoading();
		}
	};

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
		// An inbox shown before this list came names its senders again from it.
		if (rewards != null && rewards.length > 0) {
			apiClient.getLifeRequests(responseHandler);
		}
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
	// Missions, stars and level; the weekly tournament
	// ===========================================================

	private MissionManager missionManager;
	// Whether the missions are loaded, so that runs may count towards them.
	private boolean missionsLoaded;
	// The run's counters the missions read; checkMissionProgress zeroes them once read. The best
	// distance, height and speed of the run and the bounces are kept by the flight.
	int crossSellingOffsetX, crossSellingOffsetY, bonus, crossSellingLimit;
	private int gamesPlayed, friendsBeaten, headItemsUsed, bodyItemsUsed, backItemsUsed, boardItemsUsed, foodItemsUsed;
	private int wallsHit, wallsBroken, chickensHit, bestScoresBeaten, creditsEarned, levelsGained, dynamitesUsed;
	// Worlds 1 to 3 played since the missions last looked.
	private boolean[] worldsPlayed = new boolean[3];
	// The shop's counters for the item missions, zeroed by checkEquipProgress.
	private int itemsEquipped, bonusItemsEquipped, itemsBought, bonusItemsBought, itemsUpgraded, bonusItemsUpgraded, shopVisits;
	private boolean slotsFilled, upgradedSlotsFilled;
	private int friendsInvited;

	// The weekly tournament's result screen, and what the podium gives and shares.
	TournamentResultScene creditsScene2;
	SharedPreferences.Editor prefsEditor;
	String shareLink = "", pendingTag = "";
	int firstPlaceCount;
	private int dynamites;

	private void loadProgress() throws IOException {
		prefsEditor = prefs.edit();
		level = prefs.getInt("level", 1);
		points = prefs.getInt("points", 0);
		firstPlaceCount = prefs.getInt("firstPlaceCount", 0);
		dynamites = prefs.getInt("dynamites", 0);
		credits = prefs.getInt("credits", 0);
		bestDistance = prefs.getInt("bestDistance", 0);
		missionManager = new MissionManager(this);
		levelUpSound = new Sound(getAssets(), "sfx/level_up.wav");
	}

	public MissionManager getGoals() {
		return missionManager;
	}

	public void setRewardPending(boolean loaded) {
		missionsLoaded = loaded;
	}

	public boolean isBR() {
		return missionsLoaded;
	}

	// Stars towards the next level; saved here and on the server.
	public void setPoints(int points, boolean save) {
		this.points = points;
		if (save) {
			prefs.edit().putInt("points", points).commit();
			apiClient.setPoints("" + points);
		}
	}

	public void setLevel(int level, boolean save) {
		this.level = level;
		if (save) {
			prefs.edit().putInt("level", level).commit();
			apiClient.setUser("level", "" + level, "int");
		}
	}

	public void onLevelUp() {
		levelsGained++;
		setLevel(level + 1, true);
	}

	// A mission slot is kept in the preferences under its field names and its index.
	public void saveAchievement(ProductInfo slot, int index) {
		prefs.edit().putInt("iid" + index, slot.getId()).putString("name" + index, slot.getName()).putInt("value" + index, slot.getAmount())
				.putBoolean("finished" + index, slot.isFlagged()).putString("_explicitType" + index, slot.getLabel())
				.putInt("points" + index, slot.getQuantity()).putInt("currentValue" + index, slot.getPosition())
				.putString("type" + index, slot.getUrl()).putInt("trials" + index, slot.getIndex())
				.putString("operator" + index, slot.getCode()).putInt("currentTrials" + index, slot.getRank()).commit();
	}

	public int getTotalLevels() {
		return crossSellingOffsetX;
	}

	public int getCreditsOffered() {
		return crossSellingOffsetY;
	}

	public int getScoreBonus() {
		return bonus;
	}

	public int getLivesLeft() {
		return crossSellingLimit;
	}

	public int getCombo() {
		return gamesPlayed;
	}

	public int getStreak() {
		return friendsBeaten;
	}

	public int getTimer() {
		return headItemsUsed;
	}

	public int getLevelCount() {
		return bodyItemsUsed;
	}

	public int getBonusA() {
		return backItemsUsed;
	}

	public int getBonusB() {
		return boardItemsUsed;
	}

	public void setRecord(int boardItemsUsed) {
		this.boardItemsUsed = boardItemsUsed;
	}

	public int getBonusC() {
		return foodItemsUsed;
	}

	public int getBonusD() {
		return wallsHit;
	}

	public int getBonusE() {
		return wallsBroken;
	}

	public int getBonusF() {
		return chickensHit;
	}

	public int getBonusG() {
		return bestScoresBeaten;
	}

	public int getBonusH() {
		return creditsEarned;
	}

	public int getBonusI() {
		return levelsGained;
	}

	public int getBonusJ() {
		return dynamitesUsed;
	}

	public boolean[] getPurchasedFlags() {
		return worldsPlayed;
	}

	public int getStageCounter() {
		return friendsInvited;
	}

	// Tournaments won.
	public int getLevelCounter() {
		return firstPlaceCount;
	}

	public void setBonusLevel(int value) {
		bonus = value;
	}

	public void setCrossSellingOffsetX(int value) {
		crossSellingOffsetX = value;
	}

	public void setCrossSellingOffsetY(int value) {
		crossSellingOffsetY = value;
	}

	public void setCrossSellingLimit(int value) {
		crossSellingLimit = value;
	}

	public void setCrossSellingCount(int value) {
		gamesPlayed = value;
	}

	public void setState(int value) {
		friendsBeaten = value;
	}

	public void setCounterN(int value) {
		headItemsUsed = value;
	}

	public void setCounterO(int value) {
		bodyItemsUsed = value;
	}

	public void setCounterP(int value) {
		backItemsUsed = value;
	}

	public void setCounterQ(int value) {
		boardItemsUsed = value;
	}

	public void setCounterR(int value) {
		foodItemsUsed = value;
	}

	public void setCounterS(int value) {
		wallsHit = value;
	}

	public void setCounterT(int value) {
		wallsBroken = value;
	}

	public void setCounterU(int value) {
		chickensHit = value;
	}

	public void setCounterV(int value) {
		bestScoresBeaten = value;
	}

	public void setCounterW(int value) {
		creditsEarned = value;
	}

	public void setPurchased(int world, boolean played) {
		worldsPlayed[world] = played;
	}

	public void setCounterX(int value) {
		levelsGained = value;
	}

	public void setCounterY(int value) {
		dynamitesUsed = value;
	}

	public void setCounterZ(int value) {
		friendsInvited = value;
	}

	public int getEquippedCount() {
		return itemsEquipped;
	}

	public int getMatchedCount() {
		return bonusItemsEquipped;
	}

	public int getBonusO() {
		return itemsBought;
	}

	public int getBonusP() {
		return bonusItemsBought;
	}

	public int getBonusQ() {
		return itemsUpgraded;
	}

	public int getBonusR() {
		return bonusItemsUpgraded;
	}

	public int getBonusS() {
		return shopVisits;
	}

	public boolean isGameOver2() {
		return upgradedSlotsFilled;
	}

	public void setShopPageA(int value) {
		itemsEquipped = value;
	}

	public void setShopPageB(int value) {
		bonusItemsEquipped = value;
	}

	public void setShopPageC(int value) {
		itemsBought = value;
	}

	public void setShopPageD(int value) {
		bonusItemsBought = value;
	}

	public void setShopPageE(int value) {
		itemsUpgraded = value;
	}

	public void setRecordPartiesField(int value) {
		bonusItemsUpgraded = value;
	}

	public void setShopPageG(int value) {
		shopVisits = value;
	}

	public void setEqEnabled(boolean filled) {
		slotsFilled = filled;
	}

	public void setErEnabled(boolean filled) {
		upgradedSlotsFilled = filled;
	}

	// The podium's dynamites, put with the tournaments won for the caller to commit.
	public void addDynamite(int count) {
		dynamites += count;
		prefsEditor.putInt("dynamites", dynamites).putInt("firstPlaceCount", firstPlaceCount);
	}

	// The missions' screen after a run: it credits the stars of the missions completed and shows
	// the new level when the star bar fills.
	private LevelUpScene levelUpScene;
	private Sound levelUpSound;

	private void createMissionScreens() {
		levelUpScene = new LevelUpScene(fonts, this);
		creditsScene2 = new TournamentResultScene(fonts, this);
		missionManager.loadSavedMissions();
	}

	public LevelUpScene getPlayerProfile() {
		return levelUpScene;
	}

	// The jingle of the new level.
	public Sound aq() {
		return levelUpSound;
	}

	// The park's item pictures by item id.
	public SpriteFrame[] getItemDefsA() {
		SpriteAtlas a = spriteAtlas;
		return new SpriteFrame[] { a.getItemHelmet(), a.getModeTwoStaticFrame(), a.getItemMantleRed(), a.getLayerHudFrame38(), a.getItemShirtRasta(),
				a.getItemToboggan(), a.getScoreAvatarLeftPosition(), a.getScoreHeaderPosition(), a.getModeOneStaticFrame(), a.getItemShirtPea(),
				a.getFirstShakeFrame(), a.getItemSkateboard(), a.getLayerHudFrame36(), a.getItemShirtPrisoner(), a.getItemMantleBlue(),
				a.getItemSuperChicken(), a.getItemRocketYellow(), a.getModeThreeStaticFrame(), a.getItemSkatePro(), a.getItemHelmetBlack(),
				a.getItemShirtZebra(), a.getSecondShakeFrame(), a.getScoreAvatarRightPosition(), a.getItemPump(), a.getLayerHudFrame39(),
				a.getLayerHudFrame08(), a.getItemOverboard(), a.getItemShirtFlame(), a.getItemRocketFire(), a.getFlaskFrame(), a.getLayerHudFrame24(),
				a.getChewingGumFrame(), a.getNewRocket1(), a.getNewRocket2(), a.getNewRocket3() };
	}

	// The run's counters have come to the missions: when one is completed its screen shows.
	public boolean showMissionResults() {
		if (!missionManager.checkMissionProgress()) {
			return false;
		}
		sceneManager.setHUD(levelUpScene);
		levelUpScene.startParticles();
		missionManager.updateShopMissions();
		return true;
	}

	// The weekly tournament is over: its result shows, loading until the podium is filled.
	public void setTournamentVisible(boolean visible) {
		if (visible) {
			creditsScene2.showLoading();
			sceneManager.setHUD(creditsScene2);
		}
	}

	public void sendJsonInBackground(final JSONObject ranking) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new TournamentRankingTask(MainActivity.this, ranking).run();
				creditsScene2.hideLoading();
				creditsScene2.startScrolling();
			}
		}).start();
	}

	// The seconds to the next tournament: the main menu counts them down.
	public void loadRemoteConfig(JSONObject json) {
		worldSelectScene.onResultsReceived(json);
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
	Analytics analyticsTracker2;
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
		analyticsTracker2 = new Analytics(this, ProviderEnvironment.PROD);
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
		return analyticsTracker2;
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
		optionsScene.setSecondToggleState(musicEnabled);
		prefs.edit().putBoolean("music", musicEnabled).commit();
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
			// Back from the "more games" screen, the main menu's Play leads to the hub.
			if (returning) {
				returning = false;
				setMode(0);
			}
		}
	}

	// Continue: back to the paused run, or after a run on to what it still has to show.
	public void resumeGame() {
		if (sceneManager.getHUD() == mainMenuScene && underMenu == boostScene) {
			busy = pausedBusy;
		}
		setDialogVisible(false);
		if (!inGame && underMenu == resultScene) {
			if (shouldShowGameOver()) {
				showGameOver(0);
			} else {
				handlePublish(true, false);
			}
		}
	}

	// Quit: the run is given up (a dog still on the start line with it) and the game goes back as
	// after a result.
	public void openStore() {
		launchReady = false;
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
			// The ranking lists the player too, under his name: he doesn't beat himself.
			if (friend.getQuantity() >= 0 && friend.getQuantity() >= bestScore && friend.getQuantity() < height
					&& !(friend.getTitle().equals(firstName) && friend.getSubtitle().equals(lastName))
					&& (beatenFriend == null || friend.getQuantity() > beatenFriend.getQuantity())) {
				beatenFriend = friend;
			}
		}
		recordHeight = height > bestScore ? height : -1;
		if (height > bestScore) {
			bestScore = height;
			bestScoresBeaten++;
			apiClient.setScore(height);
		}
		if (height > bestDistance) {
			bestDistance = height;
			prefs.edit().putInt("bestDistance", height).commit();
		}
		// The run's coins, doubled with the doubler; the missions count them as earned playing.
		int earned = packx2Active ? coins * 2 : coins;
		addCredits(credits + earned);
		if (earned > 0) {
			apiClient.setCredit(earned, 1);
		}
		creditsEarned += earned;
		// The missions count the run's best score and the friend it beat.
		if (beatenFriend != null) {
			friendsBeaten++;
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
		creditsScene2.setScrolling(false);
	}

	// The alarm duck: it costs VALEUR_SIRENE coins and the run goes on when the result is left.
	public void buyBoost() {
		int price = Integer.parseInt(getString(R.string.VALEUR_SIRENE));
		credits -= price;
		prefs.edit().putInt("credits", credits).commit();
		apiClient.setCredit(-price, 1);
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
		// Its end pays, and the missions count, only what it takes from here on.
		lockedHitCount = movingBonusCount = stoppedBonusCount = 0;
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
			friendBeatenName = beatenFriend.getTitle();
			battleScene.hideLoading();
			beatenFriend = null;
			sceneManager.setHUD(battleScene);
			battleScene.startRestartTask();
		}
	}

	// A share on the player's wall through the feed dialog, with the text of the screen shared
	// from (kind 1 result, 2 best score, 3 new level, 4 friend beaten, 5 tournament); the link
	// says which.
	public void shareOnFacebook(int kind, String tag) {
		NetworkType network = NetworkUtils.getNetworkType(this);
		if (network != NetworkType.TYPE_WIFI && network != NetworkType.TYPE_3G) {
			showNoConnectionDialog();
			shareListener.onStop();
			return;
		}
		String[] texts = { crossSellingOffsetX + " " + getString(R.string.HUD_HEIGHT),
				getString(R.string.GAME_RESULT_BESTSCORE) + " " + bestScore + " " + getString(R.string.HUD_HEIGHT),
				getString(R.string.GAME_RESULT_LEVELUP_DESCRIPTION).replace("%d", "" + level),
				getString(R.string.GAME_TEXT_BEATEN_FRIENDS).replace("%@", friendBeatenName), pendingTag };
		Bundle params = new Bundle();
		params.putString("name", getString(R.string.APPLICATION_NAME));
		params.putString("description", texts[kind - 1]);
		params.putString("link", getString(R.string.GENERAL_URL_FACEBOOK) + "?ref=" + tag);
		adManager.showDialog("feed", params, shareListener);
	}

	/** Opens the coin store on its bones tab. */
	public void showCredits() {
		showStore(true);
	}

	// A picture from the web, scaled to width x height, as a texture region; a blank one when the
	// picture cannot be had, so that the sprites showing it still stand.
	public org.andengine.opengl.c.c.c_2 loadBitmap(String url, int width, int height) {
		try {
			Bitmap picture = downloadBitmap(url);
			if (picture == null) {
				picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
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

	// ===========================================================
	// The run: launch, flight, boost, items and the bonus shot
	// ===========================================================

	// Item ids of a world run from 0 to 34.
	static final int ITEMS = 35;

	// The flight scene under the menus, and the in-flight HUD.
	private GameScene gameScene;
	GameLevelScene boostScene;
	// The dog's speeds; y grows downward, so a positive velocityY climbs.
	float velocityX, velocityY;
	// The slide keeps 90% of its speed a tick; gliding takes tiltThreshold off the climb.
	float friction = 0.9f, tiltThreshold = 0.1f;
	// Per-tick pushes on the speeds; this build reads no tilt, so they stay 0.
	float speedBonusA, musicVolume, accelerometerValue, smoothedTilt;
	// The dog's turn along its path, the last tick's x term, and the start line's offset.
	float tiltY, tiltZ, bonusOffset;
	// The slide's boost bonus of each world's items, by item id.
	float[] bonusesWorld1 = new float[ITEMS], bonusesWorld2 = new float[ITEMS], bonusesWorld3 = new float[ITEMS];
	// packType 1 to 4 picks the launch speeds: 1 to 3 by the launch tap's moment, 4 the dynamite
	// of the bonus shot.
	int packType = 1;
	// Runs since the bonus shot was last offered; it is offered from the tenth on.
	int pendingCount;
	// The HUD's figures, and the obstacles hit.
	int distanceValue, altitudeValue, hitsLeft;
	int lockedHitCount, movingBonusCount, stoppedBonusCount;
	// busy: no flight to update. adPending: launched. sliding: on the ground. hudReady: boost menu shown.
	// canSave: the bonus shot may follow this launch. launchReady: the dog waits for the tap.
	boolean busy = true, adPending, sliding, hudReady, canSave, launchPending, restartPending, launchReady;
	boolean physicsFrozen, categoryBEnabled, adsDisabled, pausedBusy;
	Sound soundDelta, soundCerfVolant, soundRebond, soundPetard;
	// An obstacle stopped the dog dead, or the dog stopped with a bonus shot to offer.
	Runnable finishRunnable = new LaunchSequenceTask(this);
	Runnable saveRunnable = new Runnable() {
		@Override
		public void run() {
			setBrEnabled(true);
		}
	};
	private boolean controllersEnabled, scrolling, scaleFlag, bonusActive, bp;
	private int boostCount, categoryDCount, itemUseCount;

	// The flight scene lies under every menu; its HUD, the timer that flies the dog, and the tap
	// on the start line that launches it.
	private void createRun() {
		pendingCount = prefs.getInt("pendingCount", 0);
		boostCount = prefs.getInt("boostCount", 0);
		gameScene = new GameScene(fonts, this);
		scene.b(gameScene);
		boostScene = new GameLevelScene(fonts, this);
		eg().registerUpdateHandler(new org.andengine.b.b.b.b(1f / 60, true, new FlightUpdater(this)));
		scene.a(new org.andengine.c.c.c_2() {
			@Override
			public boolean a(org.andengine.c.c.e touched, org.andengine.input.a.a_2 event) {
				// Under the pause menu the dog stays on the start line.
				if (event.g() && launchReady && sceneManager.getHUD() == boostScene) {
					launchReady = false;
					new Thread(new StartGameAnimationTask(MainActivity.this)).start();
					return true;
				}
				return false;
			}
		});
	}

	// A level chosen on the main menu, or the pause menu's restart: a new run. The run's menu
	// button pauses the run under way: the flight stops until the pause menu's resume.
	public void onGameEvent(int event) {
		if (sceneManager.getHUD() == boostScene) {
			pausedBusy = busy;
			busy = true;
			setPaused(true);
			showPauseMenu();
			return;
		}
		resetGame();
		startRun();
	}

	// Leaving the result screens (or Play): their loops stop; after a result come the missions'
	// screen when it has news, else the main menu; otherwise the dog goes to the start line, where
	// it waits for the tap that launches it, five seconds at most.
	public void handlePublish(boolean publish, boolean fromResult) {
		stopResultScreens();
		// After a result the main menu's Play leads to the "more games" screen (tab 3).
		if (publish) {
			setMode(3);
		}
		if (publish && showMissionResults()) {
			return;
		}
		if (publish) {
			showGameScene(false);
		} else {
			startRun();
		}
	}

	// A run costs a life; the out-of-lives panel and its countdown take over at none. The flight
	// that goes on (continueGame) is the same run: it takes no life and counts no new game.
	private void startRun() {
		boolean newRun = !inGame;
		if (lives == 0 && newRun) {
			showEndScreen();
			return;
		}
		if (newRun) {
			setLives(Math.max(lives - 1, 0));
			gamesPlayed++;
		}
		// A run starts unpaused, whatever a tutorial step or the pause menu left.
		setPaused(false);
		pendingCount++;
		prefs.edit().putInt("pendingCount", pendingCount).commit();
		launchReady = true;
		creditsCounter++;
		worldsPlayed[world - 1] = true;
		setInGame(true);
		sceneManager.setHUD(boostScene);
		new Thread(new IntroAnimationTask(this)).start();
	}

	// A new run: the world's scenery and obstacles, the HUD's slots, the dog on the start line.
	public void resetGame() {
		busy = true;
		adPending = sliding = hudReady = canSave = launchReady = false;
		velocityX = velocityY = 0;
		packType = 1;
		distanceValue = altitudeValue = hitsLeft = bonus = crossSellingOffsetX = crossSellingLimit = 0;
		lockedHitCount = movingBonusCount = stoppedBonusCount = 0;
		tiltY = tiltZ = 0;
		gameScene.resetObstacles();
		boostScene.C();
		boostScene.hideBonusShotDialog();
		boostScene.hideBonusWidgets();
		boostScene.setInputEnabled(true);
		HudLayer dog = gameScene.getDog();
		dog.a_(0);
		dog.applyStage(9);
		dog.a(306, 240 + bonusOffset);
		// The first tick's speed counts from the start line.
		tiltZ = dog.a() * 0.004f * 2;
		gameScene.getShadow().a(331, 364);
		sceneManager.setCenter(dog.a() + 81, dog.b() + 82);
	}

	// A flight is under way from launch to stop; a reset would pull the dog out of it.
	public boolean isResetBlocked() {
		return adPending && !busy;
	}

	// The run is over: its result shows the height it reached and the bonuses it took.
	public void restartRun() {
		busy = true;
		launchReady = false;
		// The missions count the height the run reached and the chickens it hit.
		crossSellingOffsetY = altitudeValue;
		chickensHit += lockedHitCount;
		boostScene.setInputEnabled(false);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boostScene.hideBonusShotDialog();
				showRunResult(crossSellingOffsetX, movingBonusCount + stoppedBonusCount);
			}
		});
	}

	// The bonus shot's dialog; pack 4 or the cancel closes it.
	public void setBrEnabled(boolean enabled) {
		if (enabled) {
			pendingCount = 0;
			prefs.edit().putInt("pendingCount", 0).commit();
			boostScene.showBonusShotDialog();
		} else {
			boostScene.hideBonusShotDialog();
		}
	}

	// Dynamites owned; with one the bonus shot is used, else it shows its price.
	public int getPlayerMode() {
		return dynamites;
	}

	// The bonus shot: a dynamite relaunches the dog from where it stopped, at the strongest speeds.
	public void activatePack(int pack) {
		if (pack == 4) {
			// Without one, the dynamite is bought at the dialog's price; short of coins, the coin
			// store opens over the dialog.
			if (dynamites == 0) {
				int price = Integer.parseInt(getString(R.string.VALEUR_PACK_TNT_4));
				if (credits < price) {
					boostScene.showBonusShotDialog();
					showStore(false);
					return;
				}
				addCredits(credits - price);
				apiClient.setCredit(-price, 1);
				dynamites++;
			}
			dynamites--;
			dynamitesUsed++;
			prefs.edit().putInt("dynamites", dynamites).commit();
		}
		packType = pack;
		hudReady = false;
		sliding = false;
		new Thread(new StartGameAnimationTask(this)).start();
	}

	// Once the boost menu is up: the bonus shot may follow a launch that was not one, and the
	// items equipped in this world take the HUD's slots, as the dog carries them.
	public void applyItemBonuses() {
		canSave = packType != 4;
		gameScene.getDog().setStage(world);
		boostScene.fillSlots(equippedItems(world));
	}

	// The shop's equip button: the item of that world goes with the dog into the next runs.
	public void equipItem(int itemId, int itemType, boolean equipped) {
		equippedItems(itemType)[itemId] = equipped;
		prefs.edit().putBoolean("equipped_" + itemType + "_" + itemId, equipped).commit();
		if (equipped) {
			itemsEquipped++;
			// The item worn in the same flight slot is taken off, and its shop row offers it again.
			// A flight has six places for the seven kinds, and the two food kinds, Z and A, share
			// the sixth item icon, so one of them is worn at a time.
			String slots = GameLevelScene.ITEM_SLOTS[itemType - 1].replace('A', 'Z');
			char slot = itemId < slots.length() ? slots.charAt(itemId) : '-';
			for (int id = 0; id < slots.length() && slot != '-'; id++) {
				if (id != itemId && equippedItems(itemType)[id] && slots.charAt(id) == slot) {
					equipItem(id, itemType, false);
					itemShop.markEquipped(id, itemType);
				}
			}
		}
	}

	// The boost button's burst.
	public void resetTimers() {
		new Thread(boostScene.boostTask).start();
	}

	// Keeps the flight HUD on the camera while the dog flies.
	public void refreshOnResume() {
		if (adPending && !busy && sceneManager.getHUD() != boostScene) {
			sceneManager.setHUD(boostScene);
		}
	}

	// Nothing lies on the way to be collected in this build.
	public void collectReadyItems() {
	}

	// No friends' markers fly along in this build.
	public void updateSpritePositions() {
	}

	// At the launch the interstitial shows.
	public void showOptions() {
		runOnUiThread(new ShowAfterInitTask(this));
	}

	public void setControllersEnabled(boolean controllersEnabled) {
		this.controllersEnabled = controllersEnabled;
	}

	public GameScene getSceneData() {
		return gameScene;
	}

	public GameLevelScene getHud() {
		return boostScene;
	}

	public org.andengine.b.a.b getCamera() {
		return sceneManager;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	// While the game is paused the engine's scene is the pause scene.
	public org.andengine.c.c.e getPauseScene() {
		return paused ? scene : null;
	}

	public float getVelocityX() {
		return velocityX;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	public int getBoostCount() {
		return boostCount;
	}

	public void setBoostCount(int boostCount) {
		this.boostCount = boostCount;
		prefs.edit().putInt("boostCount", boostCount).commit();
	}

	// Uses left of the obstacle's bounce item; without one the obstacle stops the dog.
	public int getCategoryDCount() {
		return categoryDCount;
	}

	public void setCategoryDCount(int categoryDCount) {
		this.categoryDCount = categoryDCount;
	}

	// The obstacles' flags: stopped by one, on a bonus, scrolling, scaled.
	public void setBp(boolean bp) {
		this.bp = bp;
	}

	public void setBonusActive(boolean bonusActive) {
		this.bonusActive = bonusActive;
	}

	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	public void setScaleFlag(boolean scaleFlag) {
		this.scaleFlag = scaleFlag;
	}

	// The run's counters for the missions: each item task counts its item used when it ends, by
	// the item's kind (the shop's tabs): body (the race, speed and timer items), back (the trick
	// and autopilot items), head (the score items) and food (the countdown items).
	public int getCompletedCount() {
		return foodItemsUsed;
	}

	public void setCompletedCount(int foodItemsUsed) {
		this.foodItemsUsed = foodItemsUsed;
	}

	public int getRaceBonusCount() {
		return bodyItemsUsed;
	}

	public void setRaceBonusCount(int bodyItemsUsed) {
		this.bodyItemsUsed = bodyItemsUsed;
	}

	public int getTrickBonusCount() {
		return backItemsUsed;
	}

	public void setTrickBonusCount(int backItemsUsed) {
		this.backItemsUsed = backItemsUsed;
	}

	public int getScoreBonusCount() {
		return headItemsUsed;
	}

	public void setScoreBonusCount(int headItemsUsed) {
		this.headItemsUsed = headItemsUsed;
	}

	public int getItemUseCount() {
		return itemUseCount;
	}

	public void setItemUseCount(int itemUseCount) {
		this.itemUseCount = itemUseCount;
	}

	// The hub shows the bonuses won.
	public GameHudScene getBonusDisplay() {
		return creditsHud;
	}

	// The run's sounds, each from its asset sfx/<name>.wav; the first four are the flight's own.
	private final java.util.Map<String, Sound> sounds = new java.util.HashMap<String, Sound>();
	private static final String[] RUN_SOUNDS = { "delta", "kite", "bounce", "firecracker", "achievements_scene", "ascend_sound", "bonus_sound", "boost_sound", "dummy_icon_a", "dummy_icon_c", "dummy_icon_d", "dummy_icon_g", "dummy_icon_h", "dummy_icon_k", "dummy_icon_l", "dummy_icon_n", "launch_sprite", "level_label", "lives_label", "mode_three_sound", "play_button", "race_sound", "rocket_sound", "settings_button", "shop_text_a", "shop_text_b", "shop_text_e", "shop_text_f", "timer_tip", "tutorial_text", "winter_shake_sound", "world1_tip", "world2_level17_tip", "world2_level27_tip", "world3_level17_tip", "world3_level3_tip", "board_move_sound", "board_move_sound_world3", "board_sound", "loop_sound", "score_label", "shake_sound", "spin_end_sound_other_worlds", "spin_end_sound_world1", "spin_sound", "spin_sound_world3", "winter_spin_sound" };
	// The shake sound's rate for each item.
	private final float[] shakeSoundSources = new float[ITEMS];

	private void loadRunSounds() throws IOException {
		for (String name : RUN_SOUNDS) {
			sounds.put(name, new Sound(getAssets(), "sfx/" + name + ".wav"));
		}
		soundDelta = sounds.get("delta");
		soundCerfVolant = sounds.get("kite");
		soundRebond = sounds.get("bounce");
		soundPetard = sounds.get("firecracker");
		java.util.Arrays.fill(shakeSoundSources, 1f);
	}

	public float[] getShakeSoundSources() {
		return shakeSoundSources;
	}

	public Sound getAchievementsScene() {
		return sounds.get("achievements_scene");
	}

	public Sound getAscendSound() {
		return sounds.get("ascend_sound");
	}

	public Sound getBonusSound() {
		return sounds.get("bonus_sound");
	}

	public Sound getBoostSound() {
		return sounds.get("boost_sound");
	}

	public Sound getDummyIconA() {
		return sounds.get("dummy_icon_a");
	}

	public Sound getDummyIconC() {
		return sounds.get("dummy_icon_c");
	}

	public Sound getDummyIconD() {
		return sounds.get("dummy_icon_d");
	}

	public Sound getDummyIconG() {
		return sounds.get("dummy_icon_g");
	}

	public Sound getDummyIconH() {
		return sounds.get("dummy_icon_h");
	}

	public Sound getDummyIconK() {
		return sounds.get("dummy_icon_k");
	}

	public Sound getDummyIconL() {
		return sounds.get("dummy_icon_l");
	}

	public Sound getDummyIconN() {
		return sounds.get("dummy_icon_n");
	}

	public Sound getLaunchSprite() {
		return sounds.get("launch_sprite");
	}

	public Sound getLevelLabel() {
		return sounds.get("level_label");
	}

	public Sound getLivesLabel() {
		return sounds.get("lives_label");
	}

	public Sound getModeThreeSound() {
		return sounds.get("mode_three_sound");
	}

	public Sound getPlayButton() {
		return sounds.get("play_button");
	}

	public Sound getRaceSound() {
		return sounds.get("race_sound");
	}

	public Sound getRocketSound() {
		return sounds.get("rocket_sound");
	}

	public Sound getSettingsButton() {
		return sounds.get("settings_button");
	}

	public Sound getShopTextA() {
		return sounds.get("shop_text_a");
	}

	public Sound getShopTextB() {
		return sounds.get("shop_text_b");
	}

	public Sound getShopTextE() {
		return sounds.get("shop_text_e");
	}

	public Sound getShopTextF() {
		return sounds.get("shop_text_f");
	}

	public Sound getTimerTip() {
		return sounds.get("timer_tip");
	}

	public Sound getTutorialText() {
		return sounds.get("tutorial_text");
	}

	public Sound getWinterShakeSound() {
		return sounds.get("winter_shake_sound");
	}

	public Sound getWorld1Tip() {
		return sounds.get("world1_tip");
	}

	public Sound getWorld2Level17Tip() {
		return sounds.get("world2_level17_tip");
	}

	public Sound getWorld2Level27Tip() {
		return sounds.get("world2_level27_tip");
	}

	public Sound getWorld3Level17Tip() {
		return sounds.get("world3_level17_tip");
	}

	public Sound getWorld3Level3Tip() {
		return sounds.get("world3_level3_tip");
	}

	public Sound getBoardMoveSound() {
		return sounds.get("board_move_sound");
	}

	public Sound getBoardMoveSoundWorld3() {
		return sounds.get("board_move_sound_world3");
	}

	public Sound getBoardSound() {
		return sounds.get("board_sound");
	}

	public Sound getLoopSound() {
		return sounds.get("loop_sound");
	}

	public Sound getScoreLabel() {
		return sounds.get("score_label");
	}

	public Sound getShakeSound() {
		return sounds.get("shake_sound");
	}

	public Sound getSpinEndSoundOtherWorlds() {
		return sounds.get("spin_end_sound_other_worlds");
	}

	public Sound getSpinEndSoundWorld1() {
		return sounds.get("spin_end_sound_world1");
	}

	public Sound getSpinSound() {
		return sounds.get("spin_sound");
	}

	public Sound getSpinSoundWorld3() {
		return sounds.get("spin_sound_world3");
	}

	public Sound getWinterSpinSound() {
		return sounds.get("winter_spin_sound");
	}

	// The beach's and the winter's item pictures by item id.
	public SpriteFrame[] getItemDefsB() {
		SpriteAtlas a = spriteAtlas;
		return new SpriteFrame[] { a.getModeTwoStaticFrame(), a.getLayerHudFrame33(), a.getItemMountainboard(), a.getFifthShakeFrame(),
				a.getItemSandToboggan(), a.getItemShirtPalm(), a.getLayerHudFrame37(), a.getThirdShakeFrame(), a.getLayerHudFrame34(),
				a.getItemShirtMarin(), a.getItemTrampoline(), a.getIceCreamFrame(), a.getItemSunglasses(), a.getItemWaterWings(), a.getItemWindmill(),
				a.getItemShirtFlower(), a.getLayerHudFrame42(), a.getLayerHudFrame40(), a.getLayerHudFrame41(), a.getItemShirtSeventies(),
				a.getItemKite(), a.getLayerHudFrame35(), a.getItemSunscreen(), a.getItemSurfCap(), a.getItemSkimboard(), a.getItemShirtBrice(),
				a.getGoldenFlaskFrame(), a.getItemRocketShark() };
	}

	public SpriteFrame[] getItemDefsC() {
		SpriteAtlas a = spriteAtlas;
		return new SpriteFrame[] { a.getLayerHudFrame06(), a.getModeTwoStaticFrame(), a.getSkiIcon(), a.getLayerHudFrame21(), a.getLayerHudFrame22(),
				a.getLayerHudFrame22(), a.getLunetteIcon(), a.getFourthShakeFrame(), a.getLayerHudFrame17(), a.getRacletteFrame(), a.getWinterItem92(),
				a.getLayerHudFrame23(), a.getPropellerIcon(), a.getLayerHudFrame05(), a.getSheepskinVestIcon(), a.getSnowIcon(), a.getSugarFrame(),
				a.getLayerHudFrame12(), a.getLayerHudFrame07(), a.getPullIcon(), a.getSautIcon(), a.getSnowboardIcon(), a.getLayerHudFrame10(),
				a.getRedNoseIcon(), a.getPouleIcon(), a.getWinterItem96(), a.getFondueFrame(), a.getLayerHudFrame04(), a.getSapinIcon(),
				a.getWinterItem98() };
	}

	// Each world's items worn by the dog, and their upgrade levels (0 until bought, then 1 to 5).
	private final boolean[] itemFlagsN = new boolean[ITEMS], itemFlagsO = new boolean[ITEMS], itemFlagsP = new boolean[ITEMS];
	private final int[] upgradeLevelsA = new int[ITEMS], upgradeLevelsB = new int[ITEMS], upgradeLevelsC = new int[ITEMS];
	// Each item's speed factor while it boosts.
	private final float[] itemSpeedFactors = new float[ITEMS];

	public boolean[] getItemFlagsN() {
		return itemFlagsN;
	}

	public boolean[] getItemFlagsO() {
		return itemFlagsO;
	}

	public boolean[] getItemFlagsP() {
		return itemFlagsP;
	}

	public int[] getUpgradeLevelsA() {
		return upgradeLevelsA;
	}

	public int[] getUpgradeLevelsB() {
		return upgradeLevelsB;
	}

	public int[] getUpgradeLevelsC() {
		return upgradeLevelsC;
	}

	public float[] getItemSpeedFactors() {
		return itemSpeedFactors;
	}

	// ===========================================================
	// The item shop: each world's items by id (type 1 the park, 2 the beach, 3 the winter)
	// ===========================================================

	private LevelItemScene itemShop;
	private LevelScene itemDetail;
	// By type - 1, from res/values/items.xml: titles, descriptions, the player level each item
	// needs (as text, as the shop parses it) and prices; then the bones that open an item before its
	// level and the price of the next upgrade by upgrade level (1 to 4).
	private final String[][] itemTitles = new String[3][], itemInfos = new String[3][], itemLevels = new String[3][];
	private final int[][] itemPrices = new int[3][], itemUnlockPrices = new int[3][ITEMS];
	private final int[][][] itemUpgradePrices = new int[3][ITEMS][6];
	// The items' names on the server.
	private final String[][] itemKeys = new String[3][];
	// Offered in the shop (1), and bought.
	private final int[][] itemStates = new int[3][ITEMS];
	private final boolean[][] itemOwned = new boolean[3][ITEMS];

	// The catalogue, and what the player owns, has upgraded and wears, as kept in the preferences.
	private void createItemShop() {
		int[][] arrays = { { R.array.PARK_ITEM_TITLES, R.array.PARK_ITEM_DESCRIPTIONS, R.array.PARK_ITEM_LEVELS, R.array.PARK_ITEM_PRICES, R.array.PARK_ITEM_KEYS },
				{ R.array.BEACH_ITEM_TITLES, R.array.BEACH_ITEM_DESCRIPTIONS, R.array.BEACH_ITEM_LEVELS, R.array.BEACH_ITEM_PRICES, R.array.BEACH_ITEM_KEYS },
				{ R.array.WINTER_ITEM_TITLES, R.array.WINTER_ITEM_DESCRIPTIONS, R.array.WINTER_ITEM_LEVELS, R.array.WINTER_ITEM_PRICES, R.array.WINTER_ITEM_KEYS } };
		for (int t = 0; t < 3; t++) {
			itemTitles[t] = getResources().getStringArray(arrays[t][0]);
			itemInfos[t] = getResources().getStringArray(arrays[t][1]);
			itemLevels[t] = getResources().getStringArray(arrays[t][2]);
			itemPrices[t] = getResources().getIntArray(arrays[t][3]);
			itemKeys[t] = getResources().getStringArray(arrays[t][4]);
			for (int id = 0; id < itemPrices[t].length; id++) {
				itemStates[t][id] = 1;
				itemUnlockPrices[t][id] = 1 + Integer.parseInt(itemLevels[t][id]) / 2;
				for (int n = 1; n < 5; n++) {
					itemUpgradePrices[t][id][n] = t == 0 && id >= 30 ? n : itemPrices[t][id] * (1 << (n - 1)) * 2 / 5;
				}
				itemOwned[t][id] = prefs.getBoolean("bought_" + (t + 1) + "_" + id, false);
				upgradeLevels(t + 1)[id] = prefs.getInt("upgrade_" + (t + 1) + "_" + id, 0);
				equippedItems(t + 1)[id] = prefs.getBoolean("equipped_" + (t + 1) + "_" + id, false);
			}
		}
		itemShop = new LevelItemScene(fonts, this);
		itemDetail = new LevelScene(fonts, this);
	}

	private int[] upgradeLevels(int type) {
		return type == 1 ? upgradeLevelsA : type == 2 ? upgradeLevelsB : upgradeLevelsC;
	}

	private boolean[] equippedItems(int type) {
		return type == 1 ? itemFlagsN : type == 2 ? itemFlagsO : itemFlagsP;
	}

	/** The item shop on its special items; closing it goes back to the hub (tab 0) or the main menu. */
	public void showShop(int tab) {
		shopVisits++;
		itemShop.setWorldIndex(tab);
		itemShop.loadDefaultRows();
		itemShop.setLevelCount(credits);
		itemShop.setNextCount(prefs.getInt("os", 0));
		sceneManager.setHUD(itemShop);
	}

	/** The hub's shop button. */
	public void showSpecialItems() {
		showShop(0);
	}

	/** The hub's level button: the detail of the world's first item new at the player's level, else the shop. */
	public void openShop() {
		boolean[] fresh = itemsByLevel(world, false);
		for (int id = 0; id < fresh.length; id++) {
			if (fresh[id]) {
				itemDetail.startLevel(id, world);
				sceneManager.setHUD(itemDetail);
				return;
			}
		}
		showShop(0);
	}

	// Takes price coins (currency 1) or bones (2); without enough the store opens on that
	// currency, and closing it comes back here.
	private boolean pay(int price, int currency) {
		int bones = prefs.getInt("os", 0);
		if ((currency == 1 ? credits : bones) < price) {
			itemsModel.setPage(0);
			showStore(currency == 2);
			return false;
		}
		if (currency == 1) {
			addCredits(credits - price);
		} else {
			setOs(bones - price);
		}
		apiClient.setCredit(-price, currency);
		itemShop.setLevelCount(credits);
		itemShop.setNextCount(prefs.getInt("os", 0));
		return true;
	}

	private void ownItem(int row, int itemId, int itemType, boolean fromGame) {
		itemOwned[itemType - 1][itemId] = true;
		upgradeLevels(itemType)[itemId] = 1;
		prefs.edit().putBoolean("bought_" + itemType + "_" + itemId, true).putInt("upgrade_" + itemType + "_" + itemId, 1).commit();
		apiClient.setItem(itemKeys[itemType - 1][itemId], 1);
		apiClient.setItemUpgrade(itemKeys[itemType - 1][itemId], 1);
		itemsBought++;
		// A bought item goes with the dog at once: the tutorial's rocket is bought where its equip
		// button is ignored, and used in the next run.
		equipItem(itemId, itemType, true);
		if (!fromGame) {
			itemShop.setupRow(row, itemId, itemType);
		}
	}

	/** A shop row's buy button, or the item detail's: the item bought at its price in coins (1) or bones (2). */
	public void buyItem(int row, int itemId, int itemType, int currency, boolean fromGame) {
		if (pay(itemPrices[itemType - 1][itemId], currency)) {
			ownItem(row, itemId, itemType, fromGame);
		}
	}

	/** An item above the player's level, bought at once for its bones. */
	public void purchaseItem(int row, int itemId, int itemType) {
		if (pay(itemUnlockPrices[itemType - 1][itemId], 2)) {
			ownItem(row, itemId, itemType, false);
		}
	}

	/** A shop row's upgrade button: the item's next upgrade level, paid in coins (1) or bones (2). */
	public void setItemState(int row, int itemId, int itemType, int currency) {
		int[] levels = upgradeLevels(itemType);
		if (pay(itemUpgradePrices[itemType - 1][itemId][levels[itemId]], currency)) {
			levels[itemId]++;
			prefs.edit().putInt("upgrade_" + itemType + "_" + itemId, levels[itemId]).commit();
			apiClient.setItemUpgrade(itemKeys[itemType - 1][itemId], levels[itemId]);
			itemsUpgraded++;
			itemShop.setupRow(row, itemId, itemType);
		}
	}

	// Items not bought whose level is above the player's (locked), or is the player's own level
	// past the first (new).
	private boolean[] itemsByLevel(int type, boolean locked) {
		boolean[] flags = new boolean[ITEMS];
		for (int id = 0; id < itemLevels[type - 1].length; id++) {
			int needed = Integer.parseInt(itemLevels[type - 1][id]);
			flags[id] = !itemOwned[type - 1][id] && (locked ? needed > level : needed == level && level > 1);
		}
		return flags;
	}

	public String[] getItemNamesA() {
		return itemTitles[0];
	}

	public String[] getItemIdsA() {
		return itemInfos[0];
	}

	public String[] getItemIdsB() {
		return itemTitles[1];
	}

	public String[] getItemNamesB() {
		return itemInfos[1];
	}

	public String[] getItemNamesC() {
		return itemTitles[2];
	}

	public String[] getItemNamesD() {
		return itemInfos[2];
	}

	public String[] getLevelCosts() {
		return itemLevels[0];
	}

	public String[] getWorldLevelsA() {
		return itemLevels[1];
	}

	public String[] getWorldLevelsB() {
		return itemLevels[2];
	}

	public int[] getItemStatesA() {
		return itemStates[0];
	}

	public int[] getItemStatesB() {
		return itemStates[1];
	}

	public int[] getItemStatesC() {
		return itemStates[2];
	}

	public boolean[] getLevelFlagsA() {
		return itemOwned[0];
	}

	public boolean[] getItemFlagsC() {
		return itemOwned[1];
	}

	public boolean[] getItemFlagsD() {
		return itemOwned[2];
	}

	public boolean[] getBonusFlagsA() {
		return itemsByLevel(1, true);
	}

	public boolean[] getBonusFlagsB() {
		return itemsByLevel(2, true);
	}

	public boolean[] getBonusFlagsC() {
		return itemsByLevel(3, true);
	}

	public boolean[] getItemFlagsK() {
		return itemsByLevel(1, false);
	}

	public boolean[] getItemFlagsL() {
		return itemsByLevel(2, false);
	}

	public boolean[] getItemFlagsM() {
		return itemsByLevel(3, false);
	}

	// Each world's item prices.
	public int getAuthorizedWorld(int itemId) {
		return itemPrices[0][itemId];
	}

	public int getWorldBonus(int itemId) {
		return itemPrices[1][itemId];
	}

	public int getItemLevel(int itemId) {
		return itemPrices[2][itemId];
	}

	public int[] getUnlockPricesA() {
		return itemUnlockPrices[0];
	}

	public int[] getUnlockPricesB() {
		return itemUnlockPrices[1];
	}

	public int[] getUnlockPricesC() {
		return itemUnlockPrices[2];
	}

	// Each world's price of the upgrade that follows upgrade level 1 to 4.
	public int getItemPriceMonde2(int itemId, int upgradeLevel) {
		return itemUpgradePrices[0][itemId][upgradeLevel];
	}

	public int getItemPriceMonde3(int itemId, int upgradeLevel) {
		return itemUpgradePrices[1][itemId][upgradeLevel];
	}

	public int getItemBonusMonde3(int itemId, int upgradeLevel) {
		return itemUpgradePrices[2][itemId][upgradeLevel];
	}

	// ===========================================================
	// Store: packs, purchases, the coin store and the no-ads screen
	// ===========================================================

	private StorePack[] packsY;
	private StorePack newPack;
	private ProductPriceListener priceListener;
	private com.dorrinex.spacedogplus.util.TapjoyCurrencyListener tapjoyListener;
	private ObbeliaHelper obbelia;
	private CreditsScene2 storeScene;
	private CreditsScene noAdsScene;
	private org.andengine.b.a.a.a sceneBeforeStore;

	/** The packs as the server last described them, the store's helpers (the build's store, Play billing and Obbelia by default) and its scenes. */
	private void createStore() {
		adsDisabled = prefs.getBoolean("noPub", false);
		packsY = new StorePack[5];
		for (int i = 0; i < packsY.length; i++) {
			packsY[i] = new StorePack();
			loadPack(packsY[i], "packY" + i);
		}
		for (int i = 0; i < packsX.length; i++) {
			loadPack(packsX[i], "packX" + i);
		}
		newPack = new StorePack();
		loadPack(newPack, "newPack");
		// The store shows the doubler's price text unchecked; it is empty until the store's answer.
		newPack.setPrice("");

		priceListener = new ProductPriceListener(this);
		tapjoyListener = new com.dorrinex.spacedogplus.util.TapjoyCurrencyListener(this, prefs);
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(tapjoyListener);
		storeScene = new CreditsScene2(fonts, this);
		itemsModel = storeScene;
		noAdsScene = new CreditsScene(fonts, this);
		if (isAmazonVersion()) {
			amazonStore = new PurchaseManager2(this, AiapEnvironment.PROD);
			amazonStore.register();
			amazonStore.addListener(new PurchaseHandler(this));
		} else if (isSamsungVersion()) {
			samsungStore = new SamsungPurchaseManager(this, getString(R.string.SAMSUNG_ITEM_GROUP_ID), SamsungIapEnvironment.PROD);
			samsungStore.addListener(new SamsungPurchaseListener(this));
		} else if (isAlcatelVersion()) {
			// The SDK holds its listener weakly: the game keeps it.
			alcatelListener = new CreditPurchaseListener(this);
			alcatelStore = new PurchaseHelper(this, alcatelListener, CentiliEnvironment.PROD);
		} else if (isGameOver()) {
			pixtel = new PixtelManager(this, getString(R.string.PIXTEL_KEY), new PixtelPurchaseListener(this), PixtelEnvironment.PROD);
			// The coin store's Pixtel row shows pack 8's price: the operator's, as Play's prices come from its store.
			packsX[8].setPrice(pixtel.getPriceString(getString(R.string.ID_PACK_1_PIXTEL)));
		} else {
			obbelia = new ObbeliaHelper(this, ObbeliaEnvironment.PROD);
			ObbeliaHelper.listener = new com.dorrinex.spacedogplus.util.ObbeliaPurchaseListener(this);
			billingListener = new com.dorrinex.spacedogplus.util.PurchaseManager2(this);
			inAppBilling = new InAppBilling(this, getString(R.string.BILLING_PUBLIC_KEY));
			inAppBilling.setup(new ProductQueryListener(this), billingListener, AppEnvironment.PROD);
		}
	}

	private void loadPack(StorePack pack, String key) {
		pack.setProductId(prefs.getString(key + "Id", null));
		pack.setCredits(prefs.getInt(key + "Credits", 0));
		pack.setSave(prefs.getInt(key + "Save", 0));
		pack.setPrice(prefs.getFloat(key + "Price", 0));
	}

	private void savePack(StorePack pack, String key) {
		prefs.edit().putString(key + "Id", pack.getProductId()).putInt(key + "Credits", pack.getAmount())
				.putInt(key + "Save", pack.getDiscount()).putFloat(key + "Price", pack.getPriceValue()).commit();
	}

	/** Keeps coin pack i and bones pack i as the server described them, for the next start. */
	public void savePackPrefs(int i) {
		savePack(packsX[i], "packX" + i);
		if (i < packsY.length) {
			savePack(packsY[i], "packY" + i);
		}
	}

	public void saveNewPackPrefs() {
		savePack(newPack, "newPack");
	}

	public StorePack[] getPacksY() {
		return packsY;
	}

	public StorePack getNewPack() {
		return newPack;
	}

	/** The no-ads offer screen. */
	public CreditsScene getGameData() {
		return noAdsScene;
	}

	/** The no-ads offer, from the store's "No ads" tag; closing it goes to the hub. */
	public void showNoAdsOffer() {
		sceneManager.setHUD(noAdsScene);
	}

	public ProductPriceListener getPriceListener() {
		return priceListener;
	}

	public ObbeliaHelper getObbelia() {
		return obbelia;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		adManager.onActivityResult(requestCode, resultCode, data);
		if (inAppBilling != null) {
			inAppBilling.handleActivityResult(requestCode, resultCode, data);
		}
	}

	/** The bones count; purchases pass the new total. */
	public void setOs(int bones) {
		prefs.edit().putInt("os", bones).commit();
		storeScene.setCreditsCount(bones);
	}

	/** No-ads pack bought: no more ads from now on. */
	public void setNoAds(boolean adsDisabled) {
		this.adsDisabled = adsDisabled;
		prefs.edit().putBoolean("noPub", adsDisabled).commit();
		runOnUiThread(new HideBannerViewTask(this));
	}

	/** The beach world bought; sync: bought here (not read from the server), so the server learns it. */
	public void setFrozen(boolean sync) {
		world2Unlocked = true;
		if (sync) {
			saveWorld(2);
		}
	}

	/** The winter world bought, as setFrozen. */
	public void unlockWorld3(boolean sync) {
		world3Unlocked = true;
		if (sync) {
			saveWorld(3);
		}
	}

	/** Back from the coin store opened on the item shop's counters: the item shop as it was left. */
	public void openMenu(int tab) {
		itemShop.setLevelCount(credits);
		itemShop.setNextCount(prefs.getInt("os", 0));
		sceneManager.setHUD(itemShop);
	}

	private void showStore(boolean bones) {
		storeScene.setShowingBones(bones);
		storeScene.setBonesCount(prefs.getInt("credits", 0));
		storeScene.setCreditsCount(prefs.getInt("os", 0));
		if (bones) {
			storeScene.showBonesTab();
		} else {
			storeScene.showCreditsTab();
		}
		if (sceneManager.getHUD() != storeScene) {
			sceneBeforeStore = sceneManager.getHUD();
		}
		sceneManager.setHUD(storeScene);
	}

	/** Back from the coin store to the screen it was opened from. */
	public void resumeStore() {
		sceneManager.setHUD(sceneBeforeStore);
	}
}
