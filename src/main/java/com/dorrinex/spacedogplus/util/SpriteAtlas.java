/*
 * Loads sprite frames from eight JSON atlas assets and serves them through getters. All loading
 * happens in the constructor: for each asset it opens the file through the activity's assets,
 * parses the text, takes the top-level "frames" object and builds a SpriteFrame from each named
 * entry with SpriteFrame.fromJson, storing it in a field or array slot. Each asset is read in its
 * own try block, so a failure is logged and skips only the rest of that block. No code here
 * reassigns a field after construction, and getter names often differ from the field they return,
 * so the field and atlas key are the reliable guide.
 */
package com.dorrinex.spacedogplus.util;

import android.util.Log;

import com.dorrinex.spacedogplus.MainActivity;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Holds the sprite frames of the game's texture atlases. Each atlas is described by a JSON asset whose "frames" object
 * maps frame names to their position and size.
 */
public class SpriteAtlas {

	// Player items.
	private SpriteFrame plageItemSprites[] = new SpriteFrame[2];
	/**
	 * Slots 0 and 1 are the plain stand and fly frames; slots 2 and 3 are the matching "wisp"
	 * stand and fly frames, all from the player atlas.
	 */
	private SpriteFrame bengalSprites[] = new SpriteFrame[4];
	/**
	 * Slot 0 is the stand frame and slots 1 and 2 are the two fly frames, read in that order from
	 * the player atlas.
	 */
	private SpriteFrame windmillSprites[] = new SpriteFrame[3];
	private SpriteFrame divingBottleSprites[] = new SpriteFrame[2];
	private SpriteFrame kiteSprites[] = new SpriteFrame[3];
	private SpriteFrame rocketSharkSprites[] = new SpriteFrame[2];
	private SpriteFrame sodaBottleSprites[] = new SpriteFrame[2];
	private SpriteFrame superSoakerSprites[] = new SpriteFrame[2];
	/**
	 * Stand frame at slot 0 and fly frame at slot 1; waterWingsPunctureSprites keeps the same
	 * order for the punctured variant.
	 */
	private SpriteFrame waterWingsSprites[] = new SpriteFrame[2];
	private SpriteFrame waterWingsPunctureSprites[] = new SpriteFrame[2];
	private SpriteFrame flaskBackSprites[] = new SpriteFrame[2];
	private SpriteFrame flaskEyeSprites[] = new SpriteFrame[2];
	/**
	 * Three golden-flask fly frames, slot i holding "frame" i+1; the golden flask's back and eye
	 * overlays sit at index 1 of flaskBackSprites and flaskEyeSprites.
	 */
	private SpriteFrame goldenFlaskFrames[] = new SpriteFrame[3];
	private SpriteFrame beachCapSprites[] = new SpriteFrame[2];
	private SpriteFrame bucketSprites[] = new SpriteFrame[2];
	private SpriteFrame divingMaskSprites[] = new SpriteFrame[2];
	private SpriteFrame sunglassesSprites[] = new SpriteFrame[2];
	private SpriteFrame surfCapSprites[] = new SpriteFrame[2];
	/**
	 * Slot 0 holds "paf-pump-pump-frame1" and slot 1 "frame2".
	 */
	private SpriteFrame pumpFrames[] = new SpriteFrame[2];
	/**
	 * Every 11-slot array in this class uses one layout: slots 0-1 bounce, 2-4 fly, 5 shoot, 6-7
	 * slide and 8-10 stand. For example, slot 7 here is "paf-shirt-brice-slide-frame2.png" and
	 * slot 9 is "stand-frame2".
	 */
	private SpriteFrame briceShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame flowerShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame marinShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame palmShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame seventiesShirtFrames[] = new SpriteFrame[11];
	/**
	 * Slot 0 is the stand frame, slots 1-2 the fly frames and slots 3-4 the slide frames.
	 */
	private SpriteFrame mountainboardFrames[] = new SpriteFrame[5];
	/**
	 * Slot 0 stand, slot 1 fly, slots 2-3 slide. The same index does not mean the same pose as in
	 * mountainboardFrames: index 3 is the second slide frame here but the first slide frame there.
	 */
	private SpriteFrame skimboardFrames[] = new SpriteFrame[4];
	/**
	 * Three "friend-baloon" frames in key order; friendFrame is read right after them from the
	 * same player atlas.
	 */
	private SpriteFrame balloonFrames[] = new SpriteFrame[3];
	/**
	 * Follows the 11-slot bounce, fly, shoot, slide, stand layout described on briceShirtFrames,
	 * using "paf-animal-body-" keys.
	 */
	private SpriteFrame animalBodyFrames[] = new SpriteFrame[11];
	/**
	 * Slots 0-2 are eyesClosed1-3 for standing and slots 3-5 the same three for flying, so adding
	 * 3 to a stand index gives the matching fly frame.
	 */
	private SpriteFrame eyelidFrames[] = new SpriteFrame[6];
	/**
	 * Only slots 0, 1, 4, 5 and 6 are assigned, so slots 2 and 3 read as null. Slots 4 and 5 are
	 * both built from the single "fly-on" entry, and slot 6 is "stand-on".
	 */
	private SpriteFrame firecrackerFrames[] = new SpriteFrame[7];
	/**
	 * Slots 0, 1, 4 and 5 are assigned (stand-off, fly-off, fly-on frame1, fly-on frame2); slots 2
	 * and 3 read as null.
	 */
	private SpriteFrame fireworkFrames[] = new SpriteFrame[6];
	/**
	 * Slot 0 stand, slot 1 fly, slots 2-3 the two "fly-on" frames; canLemonFrames and fuseFrames
	 * use the same order.
	 */
	private SpriteFrame canFrames[] = new SpriteFrame[4];
	private SpriteFrame canLemonFrames[] = new SpriteFrame[4];
	private SpriteFrame fuseFrames[] = new SpriteFrame[4];
	/**
	 * Slot 0 stand and slot 1 fly; this is the array handed out by getInflatorFrames.
	 */
	private SpriteFrame gliderFrames[] = new SpriteFrame[2];
	/**
	 * Slot 0 stand and slots 1-3 fly frames 1-3; mantleRedFrames matches this order.
	 */
	private SpriteFrame mantleBlueFrames[] = new SpriteFrame[4];
	private SpriteFrame mantleRedFrames[] = new SpriteFrame[4];
	private SpriteFrame rocketFireFrames[] = new SpriteFrame[2];
	private SpriteFrame rocketYellowFrames[] = new SpriteFrame[2];
	/**
	 * Plain flask fly frames 1-3; the golden flask's frames are kept apart in goldenFlaskFrames.
	 */
	private SpriteFrame flaskFlyFrames[] = new SpriteFrame[3];
	/**
	 * Slot 0 stand and slots 1-3 fly frames 1-3; copterCapFrames and hairFrames below have one fly
	 * frame fewer.
	 */
	private SpriteFrame boneHelmetFrames[] = new SpriteFrame[4];
	private SpriteFrame copterCapFrames[] = new SpriteFrame[3];
	private SpriteFrame hairFrames[] = new SpriteFrame[3];
	private SpriteFrame helmetBlackFrames[] = new SpriteFrame[2];
	private SpriteFrame helmetFrames[] = new SpriteFrame[2];
	private SpriteFrame flameShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame peaShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame prisonerShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame rastaShirtFrames[] = new SpriteFrame[11];
	private SpriteFrame zebraShirtFrames[] = new SpriteFrame[11];
	/**
	 * Stand at slot 0 and fly at slot 1, like skateFrames and skateProFrames.
	 */
	private SpriteFrame cheapskateFrames[] = new SpriteFrame[2];
	/**
	 * Only slots 0, 1, 2 and 8 are assigned: stand frame1, fly frames 1-2, and stand frame2 in
	 * slot 8. Slots 3 to 7 read as null.
	 */
	private SpriteFrame overboardFrames[] = new SpriteFrame[9];
	private SpriteFrame skateFrames[] = new SpriteFrame[2];
	private SpriteFrame skateProFrames[] = new SpriteFrame[2];
	/**
	 * "bois1" at slot 0 and "bois2" at slot 1; the single "bois.png" icon is a separate field read
	 * from itemsDataFile.
	 */
	private SpriteFrame boisFrames[] = new SpriteFrame[2];
	private SpriteFrame bonnetFrames[] = new SpriteFrame[2];
	/**
	 * Slots hold "bonnethelice3", "bonnethelice2" and "bonnethelice1" in that order, so index and
	 * key number run opposite ways.
	 */
	private SpriteFrame bonnetHelixFrames[] = new SpriteFrame[3];
	/**
	 * Slot 0 is "bonnetNoel.png"; slots 1 and 2 are both built from "bonnetNoel2.png".
	 */
	private SpriteFrame bonnetNoelFrames[] = new SpriteFrame[3];
	/**
	 * Index and key number differ: slots 0-4 hold "bougie1", "bougie2", "bougie4", "bougie5" and
	 * "bougie3".
	 */
	private SpriteFrame candleFrames[] = new SpriteFrame[5];
	/**
	 * Follows the 11-slot layout of briceShirtFrames with "cadeau-" keys.
	 */
	private SpriteFrame giftFrames[] = new SpriteFrame[11];
	private SpriteFrame cannonFrames[] = new SpriteFrame[2];
	/**
	 * Holds "champagne1", "champagne2" and "champagne4"; "champagne3.png" is read separately from
	 * itemsDataFile as champagneIcon.
	 */
	private SpriteFrame champagneFrames[] = new SpriteFrame[3];
	/**
	 * Follows the 11-slot layout of briceShirtFrames with "doudoune-" keys.
	 */
	private SpriteFrame downJacketFrames[] = new SpriteFrame[11];
	/**
	 * "fusee1" and "fusee2" from the player atlas; the single "fusee.png" icon comes from
	 * itemsDataFile as fuseeIcon.
	 */
	private SpriteFrame rocketFrames[] = new SpriteFrame[2];
	/**
	 * Follows the 11-slot layout of briceShirtFrames with "giletmouton-" keys.
	 */
	private SpriteFrame sheepskinVestFrames[] = new SpriteFrame[11];
	/**
	 * Holds "helice2" to "helice4" at slots 0-2; "helice.png" is the separate propellerIcon from
	 * itemsDataFile.
	 */
	private SpriteFrame propellerFrames[] = new SpriteFrame[3];
	/**
	 * Six "hotte" frames, slot i holding "hotte" i+1.
	 */
	private SpriteFrame hotteFrames[] = new SpriteFrame[6];
	private SpriteFrame sunglassesWinterFrames[] = new SpriteFrame[2];
	/**
	 * Slot 0 is the "-27" winter item entry and slot 1 the "-21" entry, so the order is not
	 * numeric.
	 */
	private SpriteFrame winterItemFrames[] = new SpriteFrame[2];
	/**
	 * Slots 0 and 1 are both built from the "-97" winter item entry and slot 2 from "-94".
	 */
	private SpriteFrame winterItem2Frames[] = new SpriteFrame[3];
	/**
	 * Follows the 11-slot layout of briceShirtFrames with "pullnoel-" keys.
	 */
	private SpriteFrame pullNoelFrames[] = new SpriteFrame[11];
	private SpriteFrame sapinFrames[] = new SpriteFrame[2];
	private SpriteFrame skiFrames[] = new SpriteFrame[2];
	private SpriteFrame snowboardFrames[] = new SpriteFrame[2];
	/**
	 * Slot 0 is the stand frame and slots 1-3 the three fly frames.
	 */
	private SpriteFrame playerBodyFrames[] = new SpriteFrame[4];
	/**
	 * Slots 2-5 hold chewing-gum frames 1-4, so slot n shows frame n-1.
	 */
	private SpriteFrame backChewingFrames[] = new SpriteFrame[6];
	/**
	 * Slot 0 stand and slot 1 fly; rocket2Frames and rocket3Frames follow the same order.
	 */
	private SpriteFrame rocket1Frames[] = new SpriteFrame[2];
	private SpriteFrame rocket2Frames[] = new SpriteFrame[2];
	private SpriteFrame rocket3Frames[] = new SpriteFrame[2];
	/**
	 * friendFrame and the single frames after it are read in the player block; each stays null if
	 * that block stops before its line.
	 */
	private SpriteFrame friendFrame;
	private SpriteFrame sugarSprite;
	private SpriteFrame bubbleTexture;
	private SpriteFrame flameTexture;
	private SpriteFrame snowflakeItem;
	private SpriteFrame sparkle;
	private SpriteFrame waterEffect;
	private SpriteFrame shadow;
	private SpriteFrame snowflake;

	// Interface.
	private SpriteFrame creditsButtons[];
	/**
	 * The arrays in this group are created inside the misc block only after the file is read and
	 * parsed, so if opening or parsing fails they stay null, not empty.
	 */
	private SpriteFrame osButtons[];
	private SpriteFrame activationButtons[];
	/**
	 * Four "particule" frames, slot i holding "particule" i+1.
	 */
	private SpriteFrame particles[];
	private SpriteFrame backDown;
	private SpriteFrame crown;
	private SpriteFrame tailSprite;
	private SpriteFrame headSprite;
	/**
	 * Five frames read from keys "fondue1" to "fondue5" of the misc atlas; fondue1b and fondue4b
	 * read the same key names from winterLangDataFile.
	 */
	private SpriteFrame fondueFrame1, fondueFrame2, fondueFrame3, fondueFrame4, fondueFrame5;
	private SpriteFrame ecran87;
	private SpriteFrame buttonQuitDown;
	private SpriteFrame caddy;
	private SpriteFrame bestValue;
	private SpriteFrame creditsFree;
	private SpriteFrame creditsBtn;
	private SpriteFrame noAds;
	private SpriteFrame coinPiece;
	private SpriteFrame inviteDown;
	private SpriteFrame invite2Down;
	private SpriteFrame tapjoyDown;
	private SpriteFrame shopBones;
	private SpriteFrame levelUpBones;
	private SpriteFrame pellicule;
	private SpriteFrame buyDown;
	private SpriteFrame panelCrossDown;
	private SpriteFrame pauseDown;
	private SpriteFrame pauseFxDown;
	private SpriteFrame pauseFxOffDown;
	private SpriteFrame pauseMusicDown;
	private SpriteFrame pauseMusicOffDown;
	private SpriteFrame restartDown;
	private SpriteFrame resumeDown;
	private SpriteFrame resultsNextDown;
	private SpriteFrame shareDown;
	private SpriteFrame startFxDown;
	private SpriteFrame startFxOffDown;
	private SpriteFrame startMusicDown;
	private SpriteFrame startMusicOffDown;
	private SpriteFrame scoreboardPauseDown;
	private SpriteFrame scrollContainer;
	private SpriteFrame loading;
	private SpriteFrame plage38;
	private SpriteFrame caddie;
	private SpriteFrame tntPanel;
	private SpriteFrame anonymousPhoto;
	private SpriteFrame pieceScroll;
	private SpriteFrame piece2;
	private SpriteFrame scroll;
	private SpriteFrame noAdsCredits;
	private SpriteFrame creditsSparkle;
	private SpriteFrame itemLock;
	private SpriteFrame itemLockSmall;
	private SpriteFrame itemNew;
	private SpriteFrame lock;
	private SpriteFrame noPubDone;
	private SpriteFrame resultsCoin;
	private SpriteFrame validSmall;
	private SpriteFrame vscrollMark;
	/**
	 * Read from "star_1" to "star_3"; getFirstSparkFrame, getSecondSparkFrame and
	 * getThirdSparkFrame return them in that order.
	 */
	private SpriteFrame star1, star2, star3;
	private SpriteFrame tnt;

	// Menus.
	private SpriteFrame parkFrames[];
	/**
	 * parkFrames, plageFrames and neigeFrames each pair a world image at index 0 with a
	 * "mondesboutoncontournoir" entry at index 1 (-25, -26 and -27 in turn); all three are created
	 * in the winterDataFile block.
	 */
	private SpriteFrame plageFrames[];
	private SpriteFrame neigeFrames[];
	/**
	 * Has 25 slots, but the keys skip some numbers, so slot index and icon number drift apart; the
	 * constructor's assignment lines give the exact mapping.
	 */
	private SpriteFrame defisIcons[];
	/**
	 * Slot 0 holds the "-89" entry and slot 1 the "-88" entry.
	 */
	private SpriteFrame pafModifs[];
	private SpriteFrame brique2;
	private SpriteFrame brique4;
	private SpriteFrame pafBody;
	private SpriteFrame starEranMission;
	private SpriteFrame pafTrace;
	private SpriteFrame hole;
	/**
	 * coinsX2_03 and coinsX2_05 come from winterDataFile; coinsX2_03b reads the "-03" key again
	 * from itemDataFile.
	 */
	private SpriteFrame coinsX2_03;
	private SpriteFrame coinsX2_05;
	private SpriteFrame finger;
	private SpriteFrame ingameWhitePanel;
	private SpriteFrame itemBackgroundSmall;
	private SpriteFrame itemUseGauge;
	private SpriteFrame vscrollBar;
	private SpriteFrame box;
	/**
	 * star5a is "PAF5etoiles-08" and star5b "-10", both from winterDataFile; star5c, "-09", is
	 * read later from itemsDataFile.
	 */
	private SpriteFrame star5a;
	private SpriteFrame star5b;
	private SpriteFrame star5c;
	private SpriteFrame itemShopPanel;
	private SpriteFrame ecran89;
	private SpriteFrame friendsPlus;
	private SpriteFrame moreGamesBtn;
	private SpriteFrame shopBtn2;
	private SpriteFrame defisDown;
	private SpriteFrame playButton;
	private SpriteFrame friendsBtn;
	private SpriteFrame facebookBtn;
	private SpriteFrame optionOrange;
	private SpriteFrame optionGreen;
	private SpriteFrame counter;
	/**
	 * coinDigits100 and coinDigits are built from the same "piece+chiffres-100.png" key of
	 * winterDataFile.
	 */
	private SpriteFrame coinDigits100;
	private SpriteFrame facebookConnect;
	private SpriteFrame defis;
	private SpriteFrame defis2;
	private SpriteFrame bigFriendsBtn;
	private SpriteFrame logo86;
	private SpriteFrame logo93;
	private SpriteFrame logo94;
	private SpriteFrame option2;
	private SpriteFrame optionIcon70;
	private SpriteFrame optionIcon81;
	private SpriteFrame optionIcon82;
	private SpriteFrame optionIcon83;
	private SpriteFrame optionIcon84;
	private SpriteFrame shop;
	private SpriteFrame iconPlace;
	private SpriteFrame popupCorner;
	private SpriteFrame coinDigits;
	private SpriteFrame ratingDown;
	/**
	 * Filled from one of two keys chosen by the activity's version flag while the winter block
	 * runs.
	 */
	private SpriteFrame classement;

	// Animations.
	private SpriteFrame[] pafAnimFrames;
	/**
	 * Holds "bec_right" 0001, 0002, 0003 and 0005; no 0004 key is read.
	 */
	private SpriteFrame[] beakFrames;
	/**
	 * The fly020, fly010 and fly040 arrays read only odd-numbered keys (0001, 0003, ...), so slot
	 * i holds key number 2i+1; fly010Frames has 8 slots and the other two have 5.
	 */
	private SpriteFrame[] fly020Frames;
	private SpriteFrame[] fly010Frames;
	private SpriteFrame[] fly040Frames;
	private SpriteFrame[] planeFrames;
	private SpriteFrame[] tokFrames;
	/**
	 * Slots 1 and 3 are both built from "pouf_paf0003", giving the key sequence 0001, 0003, 0005,
	 * 0003.
	 */
	private SpriteFrame[] poufFrames;
	private SpriteFrame alerte;
	private SpriteFrame coinsX2_03b;
	private SpriteFrame levelUpBanner;
	private SpriteFrame circle;

	// Items.
	private SpriteFrame[] matchFlameFrames;
	/**
	 * matchItems slot 0 is the "new" entry and slot 1 the "used" one; matchFlameFrames holds the
	 * two flame frames.
	 */
	private SpriteFrame[] matchItems;
	private SpriteFrame[] overboardItems;
	private SpriteFrame[] pumpInFrames;
	private SpriteFrame[] boatInflatorFrames;
	private SpriteFrame[] skimboardItems;
	private SpriteFrame[] superSoakerFrames;
	private SpriteFrame[] waveFrames;
	/**
	 * Slot 0 is "vies-07" and slot 1 "vies-08"; vies06, vies09, vies10 and vies11 are single
	 * frames from the same buttons file.
	 */
	private SpriteFrame inBoxVies[];
	/**
	 * Five "paf-fatigue-recharge-mobile" frames, slot i holding key 000(i+1).
	 */
	private SpriteFrame fatigueRecharge[];
	private SpriteFrame bestScore;
	private SpriteFrame brique1;
	private SpriteFrame brique3;
	/**
	 * Same key as shadow, but read from buttonsDataFile instead of the player atlas.
	 */
	private SpriteFrame ombre;
	private SpriteFrame bestScoreScreen;
	private SpriteFrame recharge27;
	private SpriteFrame recharge28;
	private SpriteFrame recharge12;
	private SpriteFrame recharge13;
	private SpriteFrame recharge14;
	private SpriteFrame recharge15;
	private SpriteFrame recharge21;
	private SpriteFrame recharge22;
	private SpriteFrame recharge23;
	private SpriteFrame vies06;
	private SpriteFrame vies11;
	private SpriteFrame vies09;
	private SpriteFrame vies10;
	private SpriteFrame recharge08;
	private SpriteFrame recharge06;
	private SpriteFrame recharge07;
	private SpriteFrame recharge05;
	private SpriteFrame recharge02;
	private SpriteFrame recharge03;
	private SpriteFrame ftu44;
	private SpriteFrame ftu37;
	private SpriteFrame barricade;
	private SpriteFrame barricadeLeft;
	private SpriteFrame barricadeRight;
	private SpriteFrame cloud;
	private SpriteFrame grass;
	private SpriteFrame hedge;
	private SpriteFrame house;
	private SpriteFrame mailboxFront;
	private SpriteFrame mailboxRight;
	private SpriteFrame pumpGesture;
	private SpriteFrame rotateGesture;
	private SpriteFrame shakeGesture;
	private SpriteFrame tree;
	private SpriteFrame icecream;
	private SpriteFrame pin;
	private SpriteFrame sodaBottleItem;
	private SpriteFrame boat;
	private SpriteFrame foam;
	private SpriteFrame grains;
	private SpriteFrame inflatableBoat;
	private SpriteFrame kite;
	private SpriteFrame parasol;
	private SpriteFrame shark;
	private SpriteFrame sun;

	// Shop.
	private SpriteFrame[] retirerButtons;
	/**
	 * rondItems slot 0 is "rond_item1_down" and slot 1 "rond_item2_down"; retirerButtons above
	 * holds "btn_retirer_down" then "down2".
	 */
	private SpriteFrame[] rondItems;
	/**
	 * caseItems slot 0 is "case_item_violet" and slot 1 the plain "case_item".
	 */
	private SpriteFrame[] caseItems;
	private SpriteFrame nuageSprite;
	private SpriteFrame runButton;
	private SpriteFrame bestScreen08;
	private SpriteFrame mondeBloque80;
	private SpriteFrame neige3;
	private SpriteFrame ftu40;
	private SpriteFrame vies04;
	private SpriteFrame facebookDown;
	private SpriteFrame achatDown;
	private SpriteFrame amelDown;
	private SpriteFrame barAmel;
	private SpriteFrame cadenasShop;
	private SpriteFrame caseItemPlus;
	private SpriteFrame chekEquip;
	private SpriteFrame flecheShop;
	private SpriteFrame iconDos;
	private SpriteFrame iconEnv;
	private SpriteFrame iconFesse;
	private SpriteFrame iconHead;
	private SpriteFrame iconPattes;
	private SpriteFrame iconShirt;
	private SpriteFrame iconTete;
	private SpriteFrame jaugeAmel;
	private SpriteFrame jaugeAmelNoir;
	private SpriteFrame newShop;
	private SpriteFrame pieceShop;
	private SpriteFrame boneSprite;
	private SpriteFrame plusBtnBuy;
	private SpriteFrame gourde;
	private SpriteFrame chewingGum;
	private SpriteFrame newRocket1;
	private SpriteFrame newRocket2;
	private SpriteFrame newRocket3;
	private SpriteFrame shareNextDown;
	private SpriteFrame itemBoneHelmet;
	private SpriteFrame boostPlate;
	private SpriteFrame itemCan;
	private SpriteFrame itemCanLemon;
	private SpriteFrame itemCheapskate;
	private SpriteFrame itemCopterCap;
	private SpriteFrame itemFirecracker;
	private SpriteFrame itemFirework;
	private SpriteFrame itemFlask;
	private SpriteFrame itemFriendBalloon;
	private SpriteFrame itemFuse;
	private SpriteFrame itemGlider;
	private SpriteFrame itemHair;
	private SpriteFrame itemHelmet;
	private SpriteFrame itemHelmetBlack;
	private SpriteFrame itemMantleBlue;
	private SpriteFrame itemMantleRed;
	private SpriteFrame itemOverboard;
	private SpriteFrame itemPump;
	private SpriteFrame itemRocketFire;
	private SpriteFrame itemRocketYellow;
	private SpriteFrame itemShirtFlame;
	private SpriteFrame itemShirtPea;
	private SpriteFrame itemShirtPrisoner;
	private SpriteFrame itemShirtRasta;
	private SpriteFrame itemShirtZebra;
	private SpriteFrame itemSkateboard;
	private SpriteFrame itemSkatePro;
	private SpriteFrame itemSuperChicken;
	private SpriteFrame itemToboggan;
	private SpriteFrame itemBeachCap;
	private SpriteFrame itemBengalLight;
	private SpriteFrame itemBoatInflator;
	private SpriteFrame itemBucket;
	private SpriteFrame itemDivingBottle;
	private SpriteFrame itemDivingChicken;
	private SpriteFrame itemDivingMask;
	private SpriteFrame itemGoldenFlask;
	private SpriteFrame itemIcecream;
	private SpriteFrame itemKite;
	private SpriteFrame itemMountainboard;
	private SpriteFrame itemRocketShark;
	private SpriteFrame itemSandToboggan;
	private SpriteFrame itemShirtBrice;
	private SpriteFrame itemShirtFlower;
	private SpriteFrame itemShirtMarin;
	private SpriteFrame itemShirtPalm;
	private SpriteFrame itemShirtSeventies;
	private SpriteFrame itemSkimboard;
	private SpriteFrame itemSodaBottle;
	private SpriteFrame itemSunglasses;
	private SpriteFrame itemSunscreen;
	private SpriteFrame itemSuperSoaker;
	private SpriteFrame itemSurfCap;
	private SpriteFrame itemTrampoline;
	private SpriteFrame itemWaterWings;
	private SpriteFrame itemWindmill;

	// Winter.
	private SpriteFrame baseIcon;
	/**
	 * The winter icon fields are filled in the itemsDataFile block after all the item icons, so
	 * any missing item key there also leaves every icon in this group null.
	 */
	private SpriteFrame snowIcon;
	private SpriteFrame boisIcon;
	private SpriteFrame bonnetIcon;
	private SpriteFrame bonnetHelixIcon;
	private SpriteFrame bonnetNoelIcon;
	private SpriteFrame candleIcon;
	private SpriteFrame giftIcon;
	private SpriteFrame cannonSnow;
	private SpriteFrame champagneIcon;
	private SpriteFrame downJacketIcon;
	private SpriteFrame fondueIcon;
	private SpriteFrame fuseeIcon;
	private SpriteFrame sheepskinVestIcon;
	private SpriteFrame glassesIcon;
	private SpriteFrame propellerIcon;
	private SpriteFrame lunetteIcon;
	private SpriteFrame redNoseIcon;
	private SpriteFrame winterItem92;
	private SpriteFrame winterItem96;
	private SpriteFrame winterItem98;
	private SpriteFrame pouleIcon;
	private SpriteFrame pullIcon;
	private SpriteFrame raclette;
	private SpriteFrame sapinIcon;
	private SpriteFrame sautIcon;
	private SpriteFrame skiIcon;
	private SpriteFrame snowboardIcon;
	private SpriteFrame sucreIcon;
	private SpriteFrame cornerIcon;
	private SpriteFrame plage39;
	private SpriteFrame tnt93;
	private SpriteFrame tnt95;

	// Obstacles.
	private SpriteFrame[] boostPlateFrames;
	/**
	 * chickenFrames, superChickenFrames and the other 3-slot obstacle arrays hold "frame1" to
	 * "frame3" in slots 0-2; all are created in the placeholdersDataFile block.
	 */
	private SpriteFrame[] chickenFrames;
	private SpriteFrame[] superChickenFrames;
	/**
	 * Slot 0 is the intact "wall-full-right" and slots 1-3 the three "wall-broken" frames.
	 */
	private SpriteFrame[] wallFrames;
	private SpriteFrame[] boardFrames;
	private SpriteFrame[] chickenMondeFrames;
	private SpriteFrame[] divingChickenFrames;
	private SpriteFrame[] trampolineFrames;
	private SpriteFrame[] bNeigeFrames;
	private SpriteFrame[] cadeauxFrames;
	private SpriteFrame[] pouleFrames;
	private SpriteFrame[] poulePNFrames;
	/**
	 * Three distinct frames "Ski1", "ski2" and "Ski3", unlike skiFrames, whose two slots share one
	 * entry.
	 */
	private SpriteFrame[] skiFrames2;
	private SpriteFrame bestScreen10;
	private SpriteFrame toboggan;
	private SpriteFrame chickenBucket;
	private SpriteFrame sandToboggan;
	private SpriteFrame sunscreen;
	private SpriteFrame glace;
	private SpriteFrame saut;

	// Winter interface.
	private SpriteFrame[] winterItemsFrames;
	/**
	 * This group comes from winterLangDataFile, the last block, so it is filled only after every
	 * other asset has been tried.
	 */
	private SpriteFrame ecran88;
	private SpriteFrame champagne;
	private SpriteFrame fondue1b;
	private SpriteFrame fondue4b;
	private SpriteFrame hiver02;
	private SpriteFrame hiver04;
	private SpriteFrame hiver05;
	private SpriteFrame hiver06;
	private SpriteFrame hiver07;
	private SpriteFrame hiver08;
	private SpriteFrame hiver09;
	private SpriteFrame hiver12;
	private SpriteFrame hiver13;
	private SpriteFrame hiver14;
	private SpriteFrame hiver18;
	private SpriteFrame hiver19;
	private SpriteFrame item84;
	private SpriteFrame item95;
	private SpriteFrame raclette2;

	// Frames the scenes read that have no asset-named field; each is read in its atlas block.
	private SpriteFrame[] backgroundFrames15 = new SpriteFrame[7];
	/**
	 * Unlike most fields above, these arrays exist from construction on; a failed block leaves
	 * them with null slots, but the arrays themselves are never null.
	 */
	private SpriteFrame[] tileLayer1Type31Frames = new SpriteFrame[6];
	private SpriteFrame[] tileLayer1Type8Frames = new SpriteFrame[6];
	private SpriteFrame[] modeOneStage19DialFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage0DialFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage27DialFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage0DialFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage13DialFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage18DialFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage10GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage14GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage16GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage21GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage22GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage28GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage2GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage30GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage32GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage33GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage34GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeOneStage6GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage12GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage17GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage25GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage3GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeThreeStage7GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeTwoStage13GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeTwoStage17GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeTwoStage20GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeTwoStage27GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeTwoStage3GridFrames = new SpriteFrame[4];
	private SpriteFrame[] modeTwoStage7GridFrames = new SpriteFrame[4];
	private SpriteFrame[] stage15Frames = new SpriteFrame[3];
	private SpriteFrame[] stage5Frames = new SpriteFrame[3];
	private SpriteFrame[] thirdModeLevelFrames = new SpriteFrame[3];
	private SpriteFrame[] tileLayer2Type14Frames = new SpriteFrame[3];
	private SpriteFrame[] tileLayer2Type8Frames = new SpriteFrame[3];
	/**
	 * Single-slot arrays: slot 0 is the only frame each holds, and it stays null if its block
	 * fails first.
	 */
	private SpriteFrame[] cursorFrames14 = new SpriteFrame[1];
	private SpriteFrame[] cursorFrames35 = new SpriteFrame[1];
	private SpriteFrame[] rowIconFrames = new SpriteFrame[3];
	private SpriteFrame[] sharedFrames43 = new SpriteFrame[1];
	private SpriteFrame[] sharedFrames44 = new SpriteFrame[1];
	private SpriteFrame[] sharedFrames50 = new SpriteFrame[1];
	private SpriteFrame[] sharedFrames51 = new SpriteFrame[1];
	private SpriteFrame sharedFrame48;
	private SpriteFrame sharedFrame49;
	private SpriteFrame sharedFrame52;
	private SpriteFrame[] layerBackFrames07 = new SpriteFrame[1];
	private SpriteFrame[] layerHudFrames11 = new SpriteFrame[1];
	private SpriteFrame[] layerHudFrames13 = new SpriteFrame[1];
	private SpriteFrame[] layerHudFrames30 = new SpriteFrame[1];
	/**
	 * Four meteor and four ship frames, slot i holding key suffix i+1, both read in the
	 * placeholdersDataFile block.
	 */
	private SpriteFrame[] meteorFrames = new SpriteFrame[4];
	private SpriteFrame[] shipFrames = new SpriteFrame[4];
	private SpriteFrame shopActiveFrame;
	private SpriteFrame shopIdleFrame;
	private SpriteFrame levelActiveFrame;
	private SpriteFrame levelIdleFrame;

	/**
	 * Reads eight atlas assets in parameter order, each path opened relative to the app's assets.
	 * Every step, including activity.getAssets(), runs inside a try, so even a null activity only
	 * logs eight errors and leaves the fields at their initial values. The constructor returns
	 * normally whatever fails; callers learn of trouble only through null frames and the log.
	 */
	public SpriteAtlas(MainActivity activity, String playerDataFile, String miscDataFile, String winterDataFile, String itemDataFile, String buttonsDataFile, String itemsDataFile, String placeholdersDataFile, String winterLangDataFile) {
		// First block: the player atlas fills outfit, item and effect frames plus the pre-sized
		// scene arrays declared at the end of the field list.
		try {
			InputStream is = activity.getAssets().open(playerDataFile);
			// Each of the eight blocks repeats these same open, read, decode and parse steps; only
			// the asset name and the assignments differ.
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			// String(byte[]) decodes with the platform default charset, so the keys in the asset
			// must decode to exactly the literals used below.
			String json = new String(buffer);

			// getJSONObject throws if "frames" is missing or not an object, which ends this block
			// before any assignment.
			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Player frames
			playerBodyFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-gourde-stand.png"));
			playerBodyFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-gourde-fly-frame1.png"));
			playerBodyFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-gourde-fly-frame2.png"));
			playerBodyFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-gourde-fly-frame3.png"));

			// The first two chewing gum frames are empty.
			backChewingFrames[0] = new SpriteFrame(0, 0, 0, 0, 0, 0, false);
			backChewingFrames[1] = new SpriteFrame(0, 0, 0, 0, 0, 0, false);
			backChewingFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-chewinggum-frame1.png"));
			backChewingFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-chewinggum-frame2.png"));
			backChewingFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-chewinggum-frame3.png"));
			backChewingFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-chewinggum-frame4.png"));

			// Each rocket set is read as a stand then fly pair; a missing rocket2 key leaves
			// rocket2Frames, rocket3Frames and everything after them unset.
			rocket1Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-newrocket1-stand.png"));
			rocket1Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-newrocket1-fly.png"));

			rocket2Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-newrocket2-stand.png"));
			rocket2Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-newrocket2-fly.png"));

			rocket3Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-newrocket3-stand.png"));
			rocket3Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-newrocket3-fly.png"));

			// Back items.
			plageItemSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemPlage-72.png"));
			// Slot 1 comes from a "paf-feed-icecream-mouth-fly" key, while slot 0 is a
			// "PAF-Plus_itemPlage" entry.
			plageItemSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-icecream-mouth-fly.png"));
			// Wisp frames follow the plain ones in the same stand-then-fly order.
			bengalSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-bengallight-stand.png"));
			bengalSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-bengallight-fly.png"));
			bengalSprites[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-bengallight-wisp-stand.png"));
			bengalSprites[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-bengallight-wisp-fly.png"));
			windmillSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-windmill-stand.png"));
			windmillSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-windmill-fly-frame1.png"));
			windmillSprites[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-windmill-fly-frame2.png"));

			// Body items.
			this.divingBottleSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-divingbottle-stand.png"));
			this.divingBottleSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-divingbottle-fly.png"));
			// From here to waterWingsPunctureSprites every pair is stand at slot 0 and fly at slot
			// 1, except kiteSprites, which has two fly frames at slots 1 and 2.
			this.kiteSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-kite-stand.png"));
			this.kiteSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-kite-fly-frame1.png"));
			this.kiteSprites[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-kite-fly-frame2.png"));
			this.rocketSharkSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-rocketshark-stand.png"));
			this.rocketSharkSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-rocketshark-fly.png"));
			this.sodaBottleSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-sodabottle-stand.png"));
			this.sodaBottleSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-sodabottle-fly.png"));
			this.superSoakerSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-supersoaker-stand.png"));
			this.superSoakerSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-supersoaker-fly.png"));
			this.waterWingsSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-waterwings-stand.png"));
			this.waterWingsSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-waterwings-fly.png"));
			this.waterWingsPunctureSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-waterwings-puncture-stand.png"));
			this.waterWingsPunctureSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-waterwings-puncture-fly.png"));

			// Head feeds.
			flaskBackSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-flask-fly-back-on.png"));
			// The golden-flask overlays go to index 1 of both overlay arrays, after the plain
			// flask at index 0.
			flaskBackSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-goldenflask-fly-back-on.png"));
			flaskEyeSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-flask-fly-eye-on.png"));
			flaskEyeSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-goldenflask-fly-eye-on.png"));
			// Golden-flask fly frames 1-3 go to slots 0-2.
			goldenFlaskFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-goldenflask-fly-frame1.png"));
			goldenFlaskFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-goldenflask-fly-frame2.png"));
			goldenFlaskFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-goldenflask-fly-frame3.png"));

			// Head items.
			beachCapSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-beachcap-stand.png"));
			// The head items below use the same stand-then-fly pairing.
			beachCapSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-beachcap-fly.png"));
			bucketSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-bucket-stand.png"));
			bucketSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-bucket-fly.png"));
			divingMaskSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-divingmask-stand.png"));
			divingMaskSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-divingmask-fly.png"));
			sunglassesSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-sunglasses-stand.png"));
			sunglassesSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-sunglasses-fly.png"));
			surfCapSprites[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-surfcap-stand.png"));
			surfCapSprites[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-surfcap-fly.png"));
			// The pump frames are read between the head items and the shirts; if either is
			// missing, every shirt array keeps only null slots.
			pumpFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-pump-pump-frame1.png"));
			pumpFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-pump-pump-frame2.png"));
			// Shirts start here; each fills all eleven slots in the bounce, fly, shoot, slide,
			// stand order.
			briceShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-bounce-frame1.png"));
			briceShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-bounce-frame2.png"));
			briceShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-fly-frame1.png"));
			briceShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-fly-frame2.png"));
			briceShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-fly-frame3.png"));
			briceShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-shoot-frame1.png"));
			briceShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-slide-frame1.png"));
			briceShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-slide-frame2.png"));
			briceShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-stand-frame1.png"));
			briceShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-stand-frame2.png"));
			briceShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-brice-stand-frame3.png"));
			flowerShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-bounce-frame1.png"));
			flowerShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-bounce-frame2.png"));
			flowerShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-fly-frame1.png"));
			flowerShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-fly-frame2.png"));
			flowerShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-fly-frame3.png"));
			flowerShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-shoot-frame1.png"));
			flowerShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-slide-frame1.png"));
			flowerShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-slide-frame2.png"));
			flowerShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-stand-frame1.png"));
			flowerShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-stand-frame2.png"));
			flowerShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flower-stand-frame3.png"));
			marinShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-bounce-frame1.png"));
			marinShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-bounce-frame2.png"));
			marinShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-fly-frame1.png"));
			marinShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-fly-frame2.png"));
			marinShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-fly-frame3.png"));
			marinShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-shoot-frame1.png"));
			marinShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-slide-frame1.png"));
			marinShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-slide-frame2.png"));
			marinShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-stand-frame1.png"));
			marinShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-stand-frame2.png"));
			marinShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-marin-stand-frame3.png"));
			palmShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-bounce-frame1.png"));
			palmShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-bounce-frame2.png"));
			palmShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-fly-frame1.png"));
			palmShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-fly-frame2.png"));
			palmShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-fly-frame3.png"));
			palmShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-shoot-frame1.png"));
			palmShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-slide-frame1.png"));
			palmShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-slide-frame2.png"));
			palmShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-stand-frame1.png"));
			palmShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-stand-frame2.png"));
			palmShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-palm-stand-frame3.png"));
			seventiesShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-bounce-frame1.png"));
			seventiesShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-bounce-frame2.png"));
			seventiesShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-fly-frame1.png"));
			seventiesShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-fly-frame2.png"));
			seventiesShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-fly-frame3.png"));
			seventiesShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-shoot-frame1.png"));
			seventiesShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-slide-frame1.png"));
			seventiesShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-slide-frame2.png"));
			seventiesShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-stand-frame1.png"));
			seventiesShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-stand-frame2.png"));
			seventiesShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-seventies-stand-frame3.png"));
			// mountainboardFrames has two fly frames and skimboardFrames one, so their slide
			// frames start at different indexes.
			this.mountainboardFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-mountainboard-stand.png"));
			this.mountainboardFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-mountainboard-fly-frame1.png"));
			this.mountainboardFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-mountainboard-fly-frame2.png"));
			this.mountainboardFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-mountainboard-slide-frame1.png"));
			this.mountainboardFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-mountainboard-slide-frame2.png"));
			this.skimboardFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skimboard-stand.png"));
			this.skimboardFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skimboard-fly.png"));
			this.skimboardFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skimboard-slide-frame1.png"));
			this.skimboardFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skimboard-slide-frame2.png"));
			this.balloonFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("friend-baloon-frame1.png"));
			this.balloonFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("friend-baloon-frame2.png"));
			this.balloonFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("friend-baloon-frame3.png"));
			// Read between the balloon and animal body frames, so a missing balloon key leaves it
			// null.
			friendFrame = SpriteFrame.fromJson(datas.getJSONObject("friend-frame.png"));
			// Animal body frames follow the 11-slot shirt layout.
			this.animalBodyFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-bounce-frame1.png"));
			this.animalBodyFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-bounce-frame2.png"));
			this.animalBodyFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-fly-frame1.png"));
			this.animalBodyFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-fly-frame2.png"));
			this.animalBodyFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-fly-frame3.png"));
			this.animalBodyFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-shoot-frame1.png"));
			this.animalBodyFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-slide-frame1.png"));
			this.animalBodyFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-slide-frame2.png"));
			this.animalBodyFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-stand-frame1.png"));
			this.animalBodyFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-stand-frame2.png"));
			this.animalBodyFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-body-stand-frame3.png"));
			// Stand variants at slots 0-2, fly variants at slots 3-5.
			this.eyelidFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-eyelids-eyesClosed1-stand.png"));
			this.eyelidFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-eyelids-eyesClosed2-stand.png"));
			this.eyelidFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-eyelids-eyesClosed3-stand.png"));
			this.eyelidFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-eyelids-eyesClosed1-fly.png"));
			this.eyelidFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-eyelids-eyesClosed2-fly.png"));
			this.eyelidFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-animal-eyelids-eyesClosed3-fly.png"));
			// Assignment jumps from slot 1 to slot 4, leaving slots 2 and 3 null.
			this.firecrackerFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firecracker-stand-off.png"));
			this.firecrackerFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firecracker-fly-off.png"));
			// Slots 4 and 5 are built from the same "fly-on" key; slot 6 is the "stand-on" frame.
			this.firecrackerFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firecracker-fly-on.png"));
			this.firecrackerFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firecracker-fly-on.png"));
			this.firecrackerFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firecracker-stand-on.png"));
			this.fireworkFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firework-stand-off.png"));
			this.fireworkFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firework-fly-off.png"));
			// Firework also jumps to slot 4, and has no slot 6 assignment.
			this.fireworkFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firework-fly-on-frame1.png"));
			this.fireworkFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-back-firework-fly-on-frame2.png"));
			// Can, lemon can and fuse each read stand, fly and two "fly-on" frames into slots 0-3.
			this.canFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-can-stand.png"));
			this.canFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-can-fly.png"));
			this.canFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-can-fly-on-frame1.png"));
			this.canFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-can-fly-on-frame2.png"));
			this.canLemonFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-canlemon-stand.png"));
			this.canLemonFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-canlemon-fly.png"));
			this.canLemonFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-canlemon-fly-on-frame1.png"));
			this.canLemonFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-canlemon-fly-on-frame2.png"));
			this.fuseFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-fuse-stand.png"));
			this.fuseFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-fuse-fly.png"));
			this.fuseFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-fuse-fly-on-frame1.png"));
			this.fuseFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-fuse-fly-on-frame2.png"));
			// gliderFrames is a plain stand/fly pair.
			this.gliderFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-glider-stand.png"));
			this.gliderFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-glider-fly.png"));
			this.mantleBlueFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantleblue-stand.png"));
			this.mantleBlueFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantleblue-fly-frame1.png"));
			this.mantleBlueFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantleblue-fly-frame2.png"));
			this.mantleBlueFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantleblue-fly-frame3.png"));
			this.mantleRedFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantlered-stand.png"));
			this.mantleRedFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantlered-fly-frame1.png"));
			this.mantleRedFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantlered-fly-frame2.png"));
			this.mantleRedFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-mantlered-fly-frame3.png"));
			// Rocket fire and rocket yellow are stand/fly pairs from "rocketfire" and
			// "rocketyellow" keys.
			this.rocketFireFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-rocketfire-stand.png"));
			this.rocketFireFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-rocketfire-fly.png"));
			this.rocketYellowFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-rocketyellow-stand.png"));
			this.rocketYellowFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-body-rocketyellow-fly.png"));

			// Plain flask fly frames, distinct from the golden ones read earlier.
			this.flaskFlyFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-flask-fly-frame1.png"));
			this.flaskFlyFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-flask-fly-frame2.png"));
			this.flaskFlyFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-feed-flask-fly-frame3.png"));

			// Bone helmet has one stand and three fly frames; copter cap and hair below have one
			// stand and two fly frames.
			this.boneHelmetFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-bonehelmet-stand.png"));
			this.boneHelmetFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-bonehelmet-fly-frame1.png"));
			this.boneHelmetFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-bonehelmet-fly-frame2.png"));
			this.boneHelmetFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-bonehelmet-fly-frame3.png"));
			this.copterCapFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-coptercap-stand.png"));
			this.copterCapFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-coptercap-fly-frame1.png"));
			this.copterCapFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-coptercap-fly-frame2.png"));
			this.hairFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-hair-stand.png"));
			this.hairFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-hair-fly-frame1.png"));
			this.hairFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-hair-fly-frame2.png"));
			this.helmetBlackFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-helmetblack-stand.png"));
			this.helmetBlackFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-helmetblack-fly.png"));
			this.helmetFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-helmet-stand.png"));
			this.helmetFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-head-helmet-fly.png"));
			// Flame, pea, prisoner, rasta and zebra shirts repeat the 11-slot layout.
			this.flameShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-bounce-frame1.png"));
			this.flameShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-bounce-frame2.png"));
			this.flameShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-fly-frame1.png"));
			this.flameShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-fly-frame2.png"));
			this.flameShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-fly-frame3.png"));
			this.flameShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-shoot-frame1.png"));
			this.flameShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-slide-frame1.png"));
			this.flameShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-slide-frame2.png"));
			this.flameShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-stand-frame1.png"));
			this.flameShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-stand-frame2.png"));
			this.flameShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-flame-stand-frame3.png"));
			this.peaShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-bounce-frame1.png"));
			this.peaShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-bounce-frame2.png"));
			this.peaShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-fly-frame1.png"));
			this.peaShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-fly-frame2.png"));
			this.peaShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-fly-frame3.png"));
			this.peaShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-shoot-frame1.png"));
			this.peaShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-slide-frame1.png"));
			this.peaShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-slide-frame2.png"));
			this.peaShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-stand-frame1.png"));
			this.peaShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-stand-frame2.png"));
			this.peaShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-pea-stand-frame3.png"));
			this.prisonerShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-bounce-frame1.png"));
			this.prisonerShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-bounce-frame2.png"));
			this.prisonerShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-fly-frame1.png"));
			this.prisonerShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-fly-frame2.png"));
			this.prisonerShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-fly-frame3.png"));
			this.prisonerShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-shoot-frame1.png"));
			this.prisonerShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-slide-frame1.png"));
			this.prisonerShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-slide-frame2.png"));
			this.prisonerShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-stand-frame1.png"));
			this.prisonerShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-stand-frame2.png"));
			this.prisonerShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-prisoner-stand-frame3.png"));
			this.rastaShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-bounce-frame1.png"));
			this.rastaShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-bounce-frame2.png"));
			this.rastaShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-fly-frame1.png"));
			this.rastaShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-fly-frame2.png"));
			this.rastaShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-fly-frame3.png"));
			this.rastaShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-shoot-frame1.png"));
			this.rastaShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-slide-frame1.png"));
			this.rastaShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-slide-frame2.png"));
			this.rastaShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-stand-frame1.png"));
			this.rastaShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-stand-frame2.png"));
			this.rastaShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-rasta-stand-frame3.png"));
			this.zebraShirtFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-bounce-frame1.png"));
			this.zebraShirtFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-bounce-frame2.png"));
			this.zebraShirtFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-fly-frame1.png"));
			this.zebraShirtFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-fly-frame2.png"));
			this.zebraShirtFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-fly-frame3.png"));
			this.zebraShirtFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-shoot-frame1.png"));
			this.zebraShirtFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-slide-frame1.png"));
			this.zebraShirtFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-slide-frame2.png"));
			this.zebraShirtFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-stand-frame1.png"));
			this.zebraShirtFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-stand-frame2.png"));
			this.zebraShirtFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf-shirt-zebra-stand-frame3.png"));
			// Cheapskate is a stand/fly pair.
			this.cheapskateFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-cheapskate-stand.png"));
			this.cheapskateFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-cheapskate-fly.png"));
			// Slots 0-2 are filled here and slot 8 on the next assignment; slots 3-7 stay null.
			this.overboardFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-overboard-stand-frame1.png"));
			this.overboardFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-overboard-fly-frame1.png"));
			this.overboardFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-overboard-fly-frame2.png"));
			// The second stand frame goes to the last slot, index 8.
			this.overboardFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-overboard-stand-frame2.png"));

			// Skate and skate pro are stand/fly pairs.
			this.skateFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skate-stand.png"));
			this.skateFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skate-fly.png"));

			this.skateProFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skatepro-stand.png"));
			this.skateProFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-under-skatepro-fly.png"));

			// Winter outfit frames start here, still in the player atlas, with keys such as
			// "bois1" that lack the "paf-" prefix.
			this.boisFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("bois1.png"));
			this.boisFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("bois2.png"));
			this.bonnetFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("bonnet1.png"));
			this.bonnetFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("bonnet2.png"));
			// Keys are read in descending number order: slot 0 is "bonnethelice3".
			this.bonnetHelixFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("bonnethelice3.png"));
			this.bonnetHelixFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("bonnethelice2.png"));
			this.bonnetHelixFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("bonnethelice1.png"));
			// "bonnetNoel2.png" feeds both slot 1 and slot 2.
			this.bonnetNoelFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("bonnetNoel.png"));
			this.bonnetNoelFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("bonnetNoel2.png"));
			this.bonnetNoelFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("bonnetNoel2.png"));
			// Slots 2, 3 and 4 take "bougie4", "bougie5" and "bougie3", so key 3 ends up last.
			this.candleFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("bougie1.png"));
			this.candleFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("bougie2.png"));
			this.candleFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("bougie4.png"));
			this.candleFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("bougie5.png"));
			this.candleFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("bougie3.png"));
			// Gift frames use the 11-slot layout with "cadeau-" keys.
			this.giftFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-bounce-frame1.png"));
			this.giftFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-bounce-frame2.png"));
			this.giftFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-fly-frame1.png"));
			this.giftFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-fly-frame2.png"));
			this.giftFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-fly-frame3.png"));
			this.giftFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-shoot-frame1.png"));
			this.giftFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-slide-frame1.png"));
			this.giftFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-slide-frame2.png"));
			this.giftFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-stand-frame1.png"));
			this.giftFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-stand-frame2.png"));
			this.giftFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("cadeau-stand-frame3.png"));
			this.cannonFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("canon1.png"));
			this.cannonFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("canon2.png"));
			// "champagne3" is skipped here; it is read from itemsDataFile as champagneIcon.
			this.champagneFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("champagne1.png"));
			this.champagneFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("champagne2.png"));
			this.champagneFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("champagne4.png"));
			// Down jacket, sheepskin vest and pull frames below all use the 11-slot layout.
			this.downJacketFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-bounce-frame1.png"));
			this.downJacketFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-bounce-frame2.png"));
			this.downJacketFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-fly-frame1.png"));
			this.downJacketFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-fly-frame2.png"));
			this.downJacketFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-fly-frame3.png"));
			this.downJacketFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-shoot-frame1.png"));
			this.downJacketFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-slide-frame1.png"));
			this.downJacketFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-slide-frame2.png"));
			this.downJacketFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-stand-frame1.png"));
			this.downJacketFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-stand-frame2.png"));
			this.downJacketFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("doudoune-stand-frame3.png"));
			this.rocketFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("fusee1.png"));
			this.rocketFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("fusee2.png"));
			this.sheepskinVestFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-bounce-frame1.png"));
			this.sheepskinVestFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-bounce-frame2.png"));
			this.sheepskinVestFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-fly-frame1.png"));
			this.sheepskinVestFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-fly-frame2.png"));
			this.sheepskinVestFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-fly-frame3.png"));
			this.sheepskinVestFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-shoot-frame1.png"));
			this.sheepskinVestFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-slide-frame1.png"));
			this.sheepskinVestFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-slide-frame2.png"));
			this.sheepskinVestFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-stand-frame1.png"));
			this.sheepskinVestFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-stand-frame2.png"));
			this.sheepskinVestFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("giletmouton-stand-frame3.png"));
			// Slot i holds "helice" i+2.
			this.propellerFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("helice2.png"));
			this.propellerFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("helice3.png"));
			this.propellerFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("helice4.png"));
			this.hotteFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("hotte1.png"));
			this.hotteFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("hotte2.png"));
			this.hotteFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("hotte3.png"));
			this.hotteFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("hotte4.png"));
			this.hotteFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("hotte5.png"));
			this.hotteFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("hotte6.png"));
			// The winter sunglasses pair reads "lunette1" and "lunette2"; the single "lunette.png"
			// icon comes from itemsDataFile.
			this.sunglassesWinterFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("lunette1.png"));
			this.sunglassesWinterFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("lunette2.png"));
			// Slot 0 takes "-27" and slot 1 "-21".
			this.winterItemFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-27.png"));
			this.winterItemFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-21.png"));
			// The "-97" entry is read twice, into slots 0 and 1.
			this.winterItem2Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-97.png"));
			this.winterItem2Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-97.png"));
			this.winterItem2Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-94.png"));
			this.pullNoelFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-bounce-frame1.png"));
			this.pullNoelFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-bounce-frame2.png"));
			this.pullNoelFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-fly-frame1.png"));
			this.pullNoelFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-fly-frame2.png"));
			this.pullNoelFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-fly-frame3.png"));
			this.pullNoelFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-shoot-frame1.png"));
			this.pullNoelFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-slide-frame1.png"));
			this.pullNoelFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-slide-frame2.png"));
			this.pullNoelFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-stand-frame1.png"));
			this.pullNoelFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-stand-frame2.png"));
			this.pullNoelFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("pullnoel-stand-frame3.png"));

			// "sapin1" and "sapin2" fill the pair; getSlotPositions returns this array.
			this.sapinFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("sapin1.png"));
			this.sapinFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("sapin2.png"));
			// Both ski slots read the same key.
			this.skiFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("SKi-2.png"));
			this.skiFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("SKi-2.png"));
			// "snowboard-1" has a hyphen and "snowboard2" does not; each must match its atlas key
			// exactly.
			this.snowboardFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("snowboard-1.png"));
			this.snowboardFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("snowboard2.png"));
			// The player atlas "sucre2" entry; "sucre.png" is the separate icon from
			// itemsDataFile.
			this.sugarSprite = SpriteFrame.fromJson(datas.getJSONObject("sucre2.png"));
			this.bubbleTexture = SpriteFrame.fromJson(datas.getJSONObject("bubble_texture_1.png"));
			this.flameTexture = SpriteFrame.fromJson(datas.getJSONObject("flame_texture_1.png"));
			this.snowflakeItem = SpriteFrame.fromJson(datas.getJSONObject("floconItem.png"));
			this.sparkle = SpriteFrame.fromJson(datas.getJSONObject("sparkle_2.png"));
			this.waterEffect = SpriteFrame.fromJson(datas.getJSONObject("effetEau.png"));
			// The player atlas copy of "ombre.png"; the buttons atlas also has one, read into
			// ombre.
			this.shadow = SpriteFrame.fromJson(datas.getJSONObject("ombre.png"));
			this.snowflake = SpriteFrame.fromJson(datas.getJSONObject("flocon.png"));

			// Scene arrays fill slot i from key suffix i+1; for example, backgroundFrames15[3]
			// reads "background-frames15-4.png". Every array from here to tileLayer2Type8Frames
			// follows that rule.
			backgroundFrames15[0] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-1.png"));
			backgroundFrames15[1] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-2.png"));
			backgroundFrames15[2] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-3.png"));
			backgroundFrames15[3] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-4.png"));
			backgroundFrames15[4] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-5.png"));
			backgroundFrames15[5] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-6.png"));
			backgroundFrames15[6] = SpriteFrame.fromJson(datas.getJSONObject("background-frames15-7.png"));
			tileLayer1Type31Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type31-frames-1.png"));
			tileLayer1Type31Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type31-frames-2.png"));
			tileLayer1Type31Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type31-frames-3.png"));
			tileLayer1Type31Frames[3] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type31-frames-4.png"));
			tileLayer1Type31Frames[4] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type31-frames-5.png"));
			tileLayer1Type31Frames[5] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type31-frames-6.png"));
			tileLayer1Type8Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type8-frames-1.png"));
			tileLayer1Type8Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type8-frames-2.png"));
			tileLayer1Type8Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type8-frames-3.png"));
			tileLayer1Type8Frames[3] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type8-frames-4.png"));
			tileLayer1Type8Frames[4] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type8-frames-5.png"));
			tileLayer1Type8Frames[5] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer1-type8-frames-6.png"));
			// Dial arrays have four slots each, filled from "-dial-frames-1" to "-4".
			modeOneStage19DialFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage19-dial-frames-1.png"));
			modeOneStage19DialFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage19-dial-frames-2.png"));
			modeOneStage19DialFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage19-dial-frames-3.png"));
			modeOneStage19DialFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage19-dial-frames-4.png"));
			modeOneStage0DialFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage0-dial-frames-1.png"));
			modeOneStage0DialFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage0-dial-frames-2.png"));
			modeOneStage0DialFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage0-dial-frames-3.png"));
			modeOneStage0DialFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage0-dial-frames-4.png"));
			modeThreeStage27DialFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage27-dial-frames-1.png"));
			modeThreeStage27DialFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage27-dial-frames-2.png"));
			modeThreeStage27DialFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage27-dial-frames-3.png"));
			modeThreeStage27DialFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage27-dial-frames-4.png"));
			modeThreeStage0DialFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage0-dial-frames-1.png"));
			modeThreeStage0DialFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage0-dial-frames-2.png"));
			modeThreeStage0DialFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage0-dial-frames-3.png"));
			modeThreeStage0DialFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage0-dial-frames-4.png"));
			modeThreeStage13DialFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage13-dial-frames-1.png"));
			modeThreeStage13DialFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage13-dial-frames-2.png"));
			modeThreeStage13DialFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage13-dial-frames-3.png"));
			modeThreeStage13DialFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage13-dial-frames-4.png"));
			modeThreeStage18DialFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage18-dial-frames-1.png"));
			modeThreeStage18DialFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage18-dial-frames-2.png"));
			modeThreeStage18DialFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage18-dial-frames-3.png"));
			modeThreeStage18DialFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage18-dial-frames-4.png"));
			// Grid arrays also have four slots; a missing grid key leaves that array and the ones
			// after it holding null slots.
			modeOneStage10GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage10-grid-frames-1.png"));
			modeOneStage10GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage10-grid-frames-2.png"));
			modeOneStage10GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage10-grid-frames-3.png"));
			modeOneStage10GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage10-grid-frames-4.png"));
			modeOneStage14GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage14-grid-frames-1.png"));
			modeOneStage14GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage14-grid-frames-2.png"));
			modeOneStage14GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage14-grid-frames-3.png"));
			modeOneStage14GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage14-grid-frames-4.png"));
			modeOneStage16GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage16-grid-frames-1.png"));
			modeOneStage16GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage16-grid-frames-2.png"));
			modeOneStage16GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage16-grid-frames-3.png"));
			modeOneStage16GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage16-grid-frames-4.png"));
			modeOneStage21GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage21-grid-frames-1.png"));
			modeOneStage21GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage21-grid-frames-2.png"));
			modeOneStage21GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage21-grid-frames-3.png"));
			modeOneStage21GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage21-grid-frames-4.png"));
			modeOneStage22GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage22-grid-frames-1.png"));
			modeOneStage22GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage22-grid-frames-2.png"));
			modeOneStage22GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage22-grid-frames-3.png"));
			modeOneStage22GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage22-grid-frames-4.png"));
			modeOneStage28GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage28-grid-frames-1.png"));
			modeOneStage28GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage28-grid-frames-2.png"));
			modeOneStage28GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage28-grid-frames-3.png"));
			modeOneStage28GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage28-grid-frames-4.png"));
			modeOneStage2GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage2-grid-frames-1.png"));
			modeOneStage2GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage2-grid-frames-2.png"));
			modeOneStage2GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage2-grid-frames-3.png"));
			modeOneStage2GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage2-grid-frames-4.png"));
			modeOneStage30GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage30-grid-frames-1.png"));
			modeOneStage30GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage30-grid-frames-2.png"));
			modeOneStage30GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage30-grid-frames-3.png"));
			modeOneStage30GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage30-grid-frames-4.png"));
			modeOneStage32GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage32-grid-frames-1.png"));
			modeOneStage32GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage32-grid-frames-2.png"));
			modeOneStage32GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage32-grid-frames-3.png"));
			modeOneStage32GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage32-grid-frames-4.png"));
			modeOneStage33GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage33-grid-frames-1.png"));
			modeOneStage33GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage33-grid-frames-2.png"));
			modeOneStage33GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage33-grid-frames-3.png"));
			modeOneStage33GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage33-grid-frames-4.png"));
			modeOneStage34GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage34-grid-frames-1.png"));
			modeOneStage34GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage34-grid-frames-2.png"));
			modeOneStage34GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage34-grid-frames-3.png"));
			modeOneStage34GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage34-grid-frames-4.png"));
			modeOneStage6GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage6-grid-frames-1.png"));
			modeOneStage6GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage6-grid-frames-2.png"));
			modeOneStage6GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage6-grid-frames-3.png"));
			modeOneStage6GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-one-stage6-grid-frames-4.png"));
			modeThreeStage12GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage12-grid-frames-1.png"));
			modeThreeStage12GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage12-grid-frames-2.png"));
			modeThreeStage12GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage12-grid-frames-3.png"));
			modeThreeStage12GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage12-grid-frames-4.png"));
			modeThreeStage17GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage17-grid-frames-1.png"));
			modeThreeStage17GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage17-grid-frames-2.png"));
			modeThreeStage17GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage17-grid-frames-3.png"));
			modeThreeStage17GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage17-grid-frames-4.png"));
			modeThreeStage25GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage25-grid-frames-1.png"));
			modeThreeStage25GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage25-grid-frames-2.png"));
			modeThreeStage25GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage25-grid-frames-3.png"));
			modeThreeStage25GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage25-grid-frames-4.png"));
			modeThreeStage3GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage3-grid-frames-1.png"));
			modeThreeStage3GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage3-grid-frames-2.png"));
			modeThreeStage3GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage3-grid-frames-3.png"));
			modeThreeStage3GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage3-grid-frames-4.png"));
			modeThreeStage7GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage7-grid-frames-1.png"));
			modeThreeStage7GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage7-grid-frames-2.png"));
			modeThreeStage7GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage7-grid-frames-3.png"));
			modeThreeStage7GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-three-stage7-grid-frames-4.png"));
			modeTwoStage13GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage13-grid-frames-1.png"));
			modeTwoStage13GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage13-grid-frames-2.png"));
			modeTwoStage13GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage13-grid-frames-3.png"));
			modeTwoStage13GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage13-grid-frames-4.png"));
			modeTwoStage17GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage17-grid-frames-1.png"));
			modeTwoStage17GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage17-grid-frames-2.png"));
			modeTwoStage17GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage17-grid-frames-3.png"));
			modeTwoStage17GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage17-grid-frames-4.png"));
			modeTwoStage20GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage20-grid-frames-1.png"));
			modeTwoStage20GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage20-grid-frames-2.png"));
			modeTwoStage20GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage20-grid-frames-3.png"));
			modeTwoStage20GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage20-grid-frames-4.png"));
			modeTwoStage27GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage27-grid-frames-1.png"));
			modeTwoStage27GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage27-grid-frames-2.png"));
			modeTwoStage27GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage27-grid-frames-3.png"));
			modeTwoStage27GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage27-grid-frames-4.png"));
			modeTwoStage3GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage3-grid-frames-1.png"));
			modeTwoStage3GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage3-grid-frames-2.png"));
			modeTwoStage3GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage3-grid-frames-3.png"));
			modeTwoStage3GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage3-grid-frames-4.png"));
			modeTwoStage7GridFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage7-grid-frames-1.png"));
			modeTwoStage7GridFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage7-grid-frames-2.png"));
			modeTwoStage7GridFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage7-grid-frames-3.png"));
			modeTwoStage7GridFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("mode-two-stage7-grid-frames-4.png"));
			// The stage and third-mode arrays have three slots each.
			stage15Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("stage15-frames-1.png"));
			stage15Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("stage15-frames-2.png"));
			stage15Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("stage15-frames-3.png"));
			stage5Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("stage5-frames-1.png"));
			stage5Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("stage5-frames-2.png"));
			stage5Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("stage5-frames-3.png"));
			thirdModeLevelFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("third-mode-level-frames-1.png"));
			thirdModeLevelFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("third-mode-level-frames-2.png"));
			thirdModeLevelFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("third-mode-level-frames-3.png"));
			tileLayer2Type14Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer2-type14-frames-1.png"));
			tileLayer2Type14Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer2-type14-frames-2.png"));
			tileLayer2Type14Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer2-type14-frames-3.png"));
			tileLayer2Type8Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer2-type8-frames-1.png"));
			tileLayer2Type8Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer2-type8-frames-2.png"));
			tileLayer2Type8Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("tile-layer2-type8-frames-3.png"));
		} catch (Exception e) {
			// Logs the exception under a fixed tag with an empty message, then falls through to
			// the next block; fields already assigned in this block keep their values.
			Log.e("dorrinex", "", e);
		}

		// Second block: the misc atlas supplies pressed-button frames, credits and shop panel
		// pieces, star frames and two cursor frames.
		try {
			InputStream is = activity.getAssets().open(miscDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Misc frames
			creditsButtons = new SpriteFrame[2];
			// These four arrays are allocated here, after the parse, so a failed open or parse
			// leaves them null.
			osButtons = new SpriteFrame[2];
			activationButtons = new SpriteFrame[2];
			particles = new SpriteFrame[4];

			// The first four singles are read before the particles; a missing one leaves particles
			// holding null slots.
			this.backDown = SpriteFrame.fromJson(datas.getJSONObject("btn_retour_down.png"));
			this.crown = SpriteFrame.fromJson(datas.getJSONObject("couronne.png"));
			this.tailSprite = SpriteFrame.fromJson(datas.getJSONObject("paf_queue.png"));
			this.headSprite = SpriteFrame.fromJson(datas.getJSONObject("paf_tete.png"));

			// Four "particule" frames in numeric order.
			particles[0] = SpriteFrame.fromJson(datas.getJSONObject("particule1.png"));
			particles[1] = SpriteFrame.fromJson(datas.getJSONObject("particule2.png"));
			particles[2] = SpriteFrame.fromJson(datas.getJSONObject("particule3.png"));
			particles[3] = SpriteFrame.fromJson(datas.getJSONObject("particule4.png"));

			// "fondue1" to "fondue5" go to fondueFrame1 to fondueFrame5.
			this.fondueFrame1 = SpriteFrame.fromJson(datas.getJSONObject("fondue1.png"));
			this.fondueFrame2 = SpriteFrame.fromJson(datas.getJSONObject("fondue2.png"));
			this.fondueFrame3 = SpriteFrame.fromJson(datas.getJSONObject("fondue3.png"));
			this.fondueFrame4 = SpriteFrame.fromJson(datas.getJSONObject("fondue4.png"));
			this.fondueFrame5 = SpriteFrame.fromJson(datas.getJSONObject("fondue5.png"));

			// "Ecran800x480-87" here; the -88 and -89 entries come from winterLangDataFile and
			// winterDataFile.
			this.ecran87 = SpriteFrame.fromJson(datas.getJSONObject("Ecran800x480-87.png"));
			this.buttonQuitDown = SpriteFrame.fromJson(datas.getJSONObject("button-quit-down.png"));
			this.caddy = SpriteFrame.fromJson(datas.getJSONObject("caddy-86.png"));
			this.bestValue = SpriteFrame.fromJson(datas.getJSONObject("best_value.png"));
			this.creditsFree = SpriteFrame.fromJson(datas.getJSONObject("btn_credits_gratuit2.png"));
			this.creditsBtn = SpriteFrame.fromJson(datas.getJSONObject("btn_credits2.png"));
			this.noAds = SpriteFrame.fromJson(datas.getJSONObject("no_pub.png"));
			this.coinPiece = SpriteFrame.fromJson(datas.getJSONObject("piece_credits.png"));
			this.inviteDown = SpriteFrame.fromJson(datas.getJSONObject("btn_invite_down.png"));
			this.invite2Down = SpriteFrame.fromJson(datas.getJSONObject("btn_invite2_down.png"));
			this.tapjoyDown = SpriteFrame.fromJson(datas.getJSONObject("btn_tapjoy_down.png"));

			// Slot 0 is the down state and slot 1 the "up-sans-plus" state; osButtons uses the
			// same order.
			creditsButtons[0] = SpriteFrame.fromJson(datas.getJSONObject("button-credits-down.png"));
			creditsButtons[1] = SpriteFrame.fromJson(datas.getJSONObject("button-credits-up-sans-plus.png"));
			osButtons[0] = SpriteFrame.fromJson(datas.getJSONObject("button-os-down.png"));
			osButtons[1] = SpriteFrame.fromJson(datas.getJSONObject("button-os-up-sans-plus.png"));
			this.shopBones = SpriteFrame.fromJson(datas.getJSONObject("sprite_bones_shop.png"));
			this.levelUpBones = SpriteFrame.fromJson(datas.getJSONObject("sprite_bones_levelup.png"));
			this.pellicule = SpriteFrame.fromJson(datas.getJSONObject("pellicule.png"));
			// Slot 0 is the down state and slot 1 the "active" state.
			activationButtons[0] = SpriteFrame.fromJson(datas.getJSONObject("button-item-activation-down.png"));
			activationButtons[1] = SpriteFrame.fromJson(datas.getJSONObject("button-item-activation-active.png"));
			// Pressed-button frames for buy, panel cross, pause, restart, resume, results, share
			// and start toggles follow.
			this.buyDown = SpriteFrame.fromJson(datas.getJSONObject("button-item-buy-down.png"));
			this.panelCrossDown = SpriteFrame.fromJson(datas.getJSONObject("button-panel-cross-down.png"));
			this.pauseDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-down.png"));
			this.pauseFxDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-fx-down.png"));
			this.pauseFxOffDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-fx-off-down.png"));
			this.pauseMusicDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-music-down.png"));
			this.pauseMusicOffDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-music-off-down.png"));
			this.restartDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-restart-down.png"));
			this.resumeDown = SpriteFrame.fromJson(datas.getJSONObject("button-pause-resume-down.png"));
			this.resultsNextDown = SpriteFrame.fromJson(datas.getJSONObject("button-results-next-down.png"));
			this.shareDown = SpriteFrame.fromJson(datas.getJSONObject("button-share-down.png"));
			this.startFxDown = SpriteFrame.fromJson(datas.getJSONObject("button-start-fx-down.png"));
			this.startFxOffDown = SpriteFrame.fromJson(datas.getJSONObject("button-start-fx-off-down.png"));
			this.startMusicDown = SpriteFrame.fromJson(datas.getJSONObject("button-start-music-down.png"));
			this.startMusicOffDown = SpriteFrame.fromJson(datas.getJSONObject("button-start-music-off-down.png"));
			this.scoreboardPauseDown = SpriteFrame.fromJson(datas.getJSONObject("classement_pause_down.png"));
			this.scrollContainer = SpriteFrame.fromJson(datas.getJSONObject("conteneur_scroll.png"));
			this.loading = SpriteFrame.fromJson(datas.getJSONObject("loading.png"));
			// "PAf-Plus_plage-38" is read here; "PAf-Plus_plage-39" comes from itemsDataFile.
			this.plage38 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_plage-38.png"));
			this.caddie = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_caddie.png"));
			this.tntPanel = SpriteFrame.fromJson(datas.getJSONObject("panel_tnt.png"));
			this.anonymousPhoto = SpriteFrame.fromJson(datas.getJSONObject("photo_anonymous.png"));
			this.pieceScroll = SpriteFrame.fromJson(datas.getJSONObject("piece_scroll.png"));
			this.piece2 = SpriteFrame.fromJson(datas.getJSONObject("piece2.png"));
			this.scroll = SpriteFrame.fromJson(datas.getJSONObject("scroll.png"));
			this.noAdsCredits = SpriteFrame.fromJson(datas.getJSONObject("sprite-credits-no-ads.png"));
			this.creditsSparkle = SpriteFrame.fromJson(datas.getJSONObject("sprite-credits-sparkle.png"));
			this.itemLock = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-lock.png"));
			this.itemLockSmall = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-lock-small.png"));
			this.itemNew = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-new.png"));
			this.lock = SpriteFrame.fromJson(datas.getJSONObject("sprite-lock.png"));
			this.noPubDone = SpriteFrame.fromJson(datas.getJSONObject("sprite-nopub-done.png"));
			this.resultsCoin = SpriteFrame.fromJson(datas.getJSONObject("sprite-results-coin.png"));
			this.validSmall = SpriteFrame.fromJson(datas.getJSONObject("sprite-valid-small.png"));
			this.vscrollMark = SpriteFrame.fromJson(datas.getJSONObject("sprite-vscroll-mark.png"));
			// "star_1" to "star_3" read in order.
			this.star1 = SpriteFrame.fromJson(datas.getJSONObject("star_1.png"));
			this.star2 = SpriteFrame.fromJson(datas.getJSONObject("star_2.png"));
			this.star3 = SpriteFrame.fromJson(datas.getJSONObject("star_3.png"));
			this.tnt = SpriteFrame.fromJson(datas.getJSONObject("tnt.png"));

			// Each cursor array gets its only slot.
			cursorFrames14[0] = SpriteFrame.fromJson(datas.getJSONObject("cursor-frames14-1.png"));
			cursorFrames35[0] = SpriteFrame.fromJson(datas.getJSONObject("cursor-frames35-1.png"));
		} catch (Exception e) {
			Log.e("dorrinex", "", e);
		}

		// Third block: winterDataFile holds menu buttons, mission icons, world buttons and logos.
		try {
			InputStream is = activity.getAssets().open(winterDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Menu frames
			parkFrames = new SpriteFrame[2];
			// The five arrays are allocated together right after the parse; a missing later key
			// leaves them allocated with null slots.
			plageFrames = new SpriteFrame[2];
			neigeFrames = new SpriteFrame[2];
			// Twenty-five mission icon slots, filled below from a non-contiguous key list.
			defisIcons = new SpriteFrame[25];
			pafModifs = new SpriteFrame[2];
			this.brique2 = SpriteFrame.fromJson(datas.getJSONObject("brique2.png"));
			this.brique4 = SpriteFrame.fromJson(datas.getJSONObject("brique4.png"));
			this.pafBody = SpriteFrame.fromJson(datas.getJSONObject("paf_corps.png"));
			this.starEranMission = SpriteFrame.fromJson(datas.getJSONObject("star_eran_mission.png"));
			this.pafTrace = SpriteFrame.fromJson(datas.getJSONObject("trace_paf.png"));
			this.hole = SpriteFrame.fromJson(datas.getJSONObject("trou.png"));
			this.coinsX2_03 = SpriteFrame.fromJson(datas.getJSONObject("Item-CoinsX2-03.png"));
			this.coinsX2_05 = SpriteFrame.fromJson(datas.getJSONObject("Item-CoinsX2-05.png"));
			this.finger = SpriteFrame.fromJson(datas.getJSONObject("doigt.png"));
			this.ingameWhitePanel = SpriteFrame.fromJson(datas.getJSONObject("sprite-ingame-white-panel.png"));
			this.itemBackgroundSmall = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-background-small.png"));
			this.itemUseGauge = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-use-gauge.png"));
			this.vscrollBar = SpriteFrame.fromJson(datas.getJSONObject("sprite-vscroll-bar.png"));
			this.box = SpriteFrame.fromJson(datas.getJSONObject("box.png"));
			// star5a and star5b take "-08" and "-10"; "-09" is read later into star5c.
			this.star5a = SpriteFrame.fromJson(datas.getJSONObject("PAF5etoiles-08.png"));
			this.star5b = SpriteFrame.fromJson(datas.getJSONObject("PAF5etoiles-10.png"));
			this.itemShopPanel = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-shop-panel.png"));
			this.ecran89 = SpriteFrame.fromJson(datas.getJSONObject("Ecran800x480-89.png"));
			// Keys with spaces, "+" and parentheses are ordinary JSON keys and are matched
			// literally.
			this.friendsPlus = SpriteFrame.fromJson(datas.getJSONObject("+amis (2).png"));
			this.moreGamesBtn = SpriteFrame.fromJson(datas.getJSONObject("+dejeux2.png"));
			this.shopBtn2 = SpriteFrame.fromJson(datas.getJSONObject("btn_shop2.png"));
			this.defisDown = SpriteFrame.fromJson(datas.getJSONObject("btn_defis_down.png"));
			this.playButton = SpriteFrame.fromJson(datas.getJSONObject("bouton jouer-18.png"));
			this.friendsBtn = SpriteFrame.fromJson(datas.getJSONObject("bouton-amis3.png"));
			this.facebookBtn = SpriteFrame.fromJson(datas.getJSONObject("boutonFB2.png"));
			this.optionOrange = SpriteFrame.fromJson(datas.getJSONObject("boutonoptionorange2.png"));
			this.optionGreen = SpriteFrame.fromJson(datas.getJSONObject("boutonoptionvert2.png"));
			this.counter = SpriteFrame.fromJson(datas.getJSONObject("compteur-85.png"));
			// coinDigits at the later line reads this same key again.
			this.coinDigits100 = SpriteFrame.fromJson(datas.getJSONObject("piece+chiffres-100.png"));
			this.facebookConnect = SpriteFrame.fromJson(datas.getJSONObject("connection facebook-98.png"));
			this.defis = SpriteFrame.fromJson(datas.getJSONObject("defis (2).png"));
			this.defis2 = SpriteFrame.fromJson(datas.getJSONObject("defis2.png"));
			this.bigFriendsBtn = SpriteFrame.fromJson(datas.getJSONObject("grandbouton-amis2.png"));
			this.logo86 = SpriteFrame.fromJson(datas.getJSONObject("logook-86.png"));
			this.logo93 = SpriteFrame.fromJson(datas.getJSONObject("logook-93.png"));
			this.logo94 = SpriteFrame.fromJson(datas.getJSONObject("logook-94.png"));
			this.option2 = SpriteFrame.fromJson(datas.getJSONObject("option2.png"));
			this.optionIcon70 = SpriteFrame.fromJson(datas.getJSONObject("optionicone-70.png"));
			this.optionIcon81 = SpriteFrame.fromJson(datas.getJSONObject("optionicone-81.png"));
			this.optionIcon82 = SpriteFrame.fromJson(datas.getJSONObject("optionicone-82.png"));
			this.optionIcon83 = SpriteFrame.fromJson(datas.getJSONObject("optionicone-83.png"));
			this.optionIcon84 = SpriteFrame.fromJson(datas.getJSONObject("optionicone-84.png"));
			// Each world pair puts its own image at slot 0 and a "mondesboutoncontournoir" entry
			// at slot 1.
			this.parkFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("park2.png"));
			this.parkFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mondesboutoncontournoir-25.png"));
			this.plageFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("plage2.png"));
			this.plageFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mondesboutoncontournoir-26.png"));
			this.neigeFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("neige2.png"));
			this.neigeFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("mondesboutoncontournoir-27.png"));
			this.shop = SpriteFrame.fromJson(datas.getJSONObject("shop.png"));
			this.iconPlace = SpriteFrame.fromJson(datas.getJSONObject("icon_place.png"));
			this.popupCorner = SpriteFrame.fromJson(datas.getJSONObject("popup_corner.png"));
			this.coinDigits = SpriteFrame.fromJson(datas.getJSONObject("piece+chiffres-100.png"));
			// Slots 0-14 hold icons 01-15, slots 15-18 hold 17-20, slot 19 holds 22, slots 20-23
			// hold 25-28 and slot 24 holds 30; for example, defisIcons[19] is "iconesdedefis-22".
			defisIcons[0] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-01.png"));
			defisIcons[1] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-02.png"));
			defisIcons[2] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-03.png"));
			defisIcons[3] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-04.png"));
			defisIcons[4] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-05.png"));
			defisIcons[5] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-06.png"));
			defisIcons[6] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-07.png"));
			defisIcons[7] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-08.png"));
			defisIcons[8] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-09.png"));
			defisIcons[9] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-10.png"));
			defisIcons[10] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-11.png"));
			defisIcons[11] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-12.png"));
			defisIcons[12] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-13.png"));
			defisIcons[13] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-14.png"));
			defisIcons[14] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-15.png"));
			defisIcons[15] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-17.png"));
			defisIcons[16] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-18.png"));
			defisIcons[17] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-19.png"));
			defisIcons[18] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-20.png"));
			defisIcons[19] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-22.png"));
			defisIcons[20] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-25.png"));
			defisIcons[21] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-26.png"));
			defisIcons[22] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-27.png"));
			defisIcons[23] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-28.png"));
			defisIcons[24] = SpriteFrame.fromJson(datas.getJSONObject("iconesdedefis-30.png"));

			// The "-89" entry goes to slot 0 and "-88" to slot 1.
			this.pafModifs[0] = SpriteFrame.fromJson(datas.getJSONObject("PAF-plus-modifs2013-89.png"));
			this.pafModifs[1] = SpriteFrame.fromJson(datas.getJSONObject("PAF-plus-modifs2013-88.png"));

			this.ratingDown = SpriteFrame.fromJson(datas.getJSONObject("button-rating-down.png"));
			// The activity's version flag picks one of two keys for classement; if the chosen key
			// is missing, the row icons, shared frames and shop frames after it stay null.
			if (!activity.isCellFishVersion()){
				this.classement = SpriteFrame.fromJson(datas.getJSONObject("classement_down.png"));
			} else {
				this.classement = SpriteFrame.fromJson(datas.getJSONObject("classement_down_cellfish.png"));
			}

			// Three row icon frames, slot i from suffix i+1.
			rowIconFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("row-icon-frames-1.png"));
			rowIconFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("row-icon-frames-2.png"));
			rowIconFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("row-icon-frames-3.png"));
			sharedFrames43[0] = SpriteFrame.fromJson(datas.getJSONObject("shared-frames43-1.png"));
			sharedFrames44[0] = SpriteFrame.fromJson(datas.getJSONObject("shared-frames44-1.png"));
			sharedFrames50[0] = SpriteFrame.fromJson(datas.getJSONObject("shared-frames50-1.png"));
			sharedFrames51[0] = SpriteFrame.fromJson(datas.getJSONObject("shared-frames51-1.png"));
			sharedFrame48 = SpriteFrame.fromJson(datas.getJSONObject("shared-frame48.png"));
			sharedFrame49 = SpriteFrame.fromJson(datas.getJSONObject("shared-frame49.png"));
			sharedFrame52 = SpriteFrame.fromJson(datas.getJSONObject("shared-frame52.png"));
			// The shop active and idle frames are the last reads of this block.
			shopActiveFrame = SpriteFrame.fromJson(datas.getJSONObject("shop-active-frame.png"));
			shopIdleFrame = SpriteFrame.fromJson(datas.getJSONObject("shop-idle-frame.png"));
		} catch (Exception e) {
			Log.e("dorrinex", "", e);
		}

		// Fourth block: itemDataFile supplies the animation strips, the level-up banner and a
		// second copy of the coins x2 entry.
		try {
			InputStream is = activity.getAssets().open(itemDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Animation frames
			pafAnimFrames = new SpriteFrame[16];
			// All eight animation arrays are sized here before any frame is read.
			beakFrames = new SpriteFrame[4];
			fly020Frames = new SpriteFrame[5];
			fly010Frames = new SpriteFrame[8];
			fly040Frames = new SpriteFrame[5];
			planeFrames = new SpriteFrame[4];
			tokFrames = new SpriteFrame[2];
			poufFrames = new SpriteFrame[4];
			this.alerte = SpriteFrame.fromJson(datas.getJSONObject("alerte.png"));
			// The same key that winterDataFile supplies to coinsX2_03.
			this.coinsX2_03b = SpriteFrame.fromJson(datas.getJSONObject("Item-CoinsX2-03.png"));
			// Slot 3 repeats the "0003" key of slot 1.
			this.poufFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("pouf_paf0001.png"));
			this.poufFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("pouf_paf0003.png"));
			this.poufFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("pouf_paf0005.png"));
			this.poufFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("pouf_paf0003.png"));
			// Beak frames skip key 0004.
			this.beakFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("bec_right0001.png"));
			this.beakFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("bec_right0002.png"));
			this.beakFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("bec_right0003.png"));
			this.beakFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("bec_right0005.png"));
			// fly020 reads keys 0001 to 0009 in steps of two.
			this.fly020Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("fly_020001.png"));
			this.fly020Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("fly_020003.png"));
			this.fly020Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("fly_020005.png"));
			this.fly020Frames[3] = SpriteFrame.fromJson(datas.getJSONObject("fly_020007.png"));
			this.fly020Frames[4] = SpriteFrame.fromJson(datas.getJSONObject("fly_020009.png"));
			// fly010 reads keys 0001 to 0015 in steps of two, filling eight slots.
			this.fly010Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("fly_010001.png"));
			this.fly010Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("fly_010003.png"));
			this.fly010Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("fly_010005.png"));
			this.fly010Frames[3] = SpriteFrame.fromJson(datas.getJSONObject("fly_010007.png"));
			this.fly010Frames[4] = SpriteFrame.fromJson(datas.getJSONObject("fly_010009.png"));
			this.fly010Frames[5] = SpriteFrame.fromJson(datas.getJSONObject("fly_010011.png"));
			this.fly010Frames[6] = SpriteFrame.fromJson(datas.getJSONObject("fly_010013.png"));
			this.fly010Frames[7] = SpriteFrame.fromJson(datas.getJSONObject("fly_010015.png"));
			// fly040 reads keys 0001 to 0009 in steps of two.
			this.fly040Frames[0] = SpriteFrame.fromJson(datas.getJSONObject("fly_040001.png"));
			this.fly040Frames[1] = SpriteFrame.fromJson(datas.getJSONObject("fly_040003.png"));
			this.fly040Frames[2] = SpriteFrame.fromJson(datas.getJSONObject("fly_040005.png"));
			this.fly040Frames[3] = SpriteFrame.fromJson(datas.getJSONObject("fly_040007.png"));
			this.fly040Frames[4] = SpriteFrame.fromJson(datas.getJSONObject("fly_040009.png"));
			// Plane frames 0001-0004 map to slots 0-3.
			this.planeFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("plane0001.png"));
			this.planeFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("plane0002.png"));
			this.planeFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("plane0003.png"));
			this.planeFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("plane0004.png"));
			// Only "tok10004" and "tok10005" are read.
			this.tokFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("tok10004.png"));
			this.tokFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("tok10005.png"));
			this.levelUpBanner = SpriteFrame.fromJson(datas.getJSONObject("banniere_level_up.png"));
			this.circle = SpriteFrame.fromJson(datas.getJSONObject("circle.png"));
			// Slots 4 and 5 reuse "paf_anim2" and "paf_anim0", so the strip runs 0, 1, 2, 3, 2, 0,
			// 6, ..., 15; no "paf_anim4" or "paf_anim5" key is read.
			this.pafAnimFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim0.png"));
			this.pafAnimFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim1.png"));
			this.pafAnimFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim2.png"));
			this.pafAnimFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim3.png"));
			this.pafAnimFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim2.png"));
			this.pafAnimFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim0.png"));
			this.pafAnimFrames[6] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim6.png"));
			this.pafAnimFrames[7] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim7.png"));
			this.pafAnimFrames[8] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim8.png"));
			this.pafAnimFrames[9] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim9.png"));
			this.pafAnimFrames[10] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim10.png"));
			this.pafAnimFrames[11] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim11.png"));
			this.pafAnimFrames[12] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim12.png"));
			this.pafAnimFrames[13] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim13.png"));
			this.pafAnimFrames[14] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim14.png"));
			this.pafAnimFrames[15] = SpriteFrame.fromJson(datas.getJSONObject("paf_anim15.png"));

			// The only frame of layerBackFrames07 is read last, after the whole animation strip.
			layerBackFrames07[0] = SpriteFrame.fromJson(datas.getJSONObject("layer-back-frames07-1.png"));
		} catch (Exception e) {
			Log.e("dorrinex", "", e);
		}

		// Fifth block: buttonsDataFile supplies HUD recharge pieces, life frames, world props and
		// gesture frames.
		try {
			InputStream is = activity.getAssets().open(buttonsDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Item and world frames
			matchFlameFrames = new SpriteFrame[2];
			// Ten arrays are allocated here; waveFrames has six slots and fatigueRecharge five.
			matchItems = new SpriteFrame[2];
			overboardItems = new SpriteFrame[2];
			pumpInFrames = new SpriteFrame[2];
			boatInflatorFrames = new SpriteFrame[2];
			skimboardItems = new SpriteFrame[2];
			superSoakerFrames = new SpriteFrame[2];
			waveFrames = new SpriteFrame[6];
			inBoxVies = new SpriteFrame[2];
			fatigueRecharge = new SpriteFrame[5];
			this.bestScore = SpriteFrame.fromJson(datas.getJSONObject("best_scrore.png"));
			this.brique1 = SpriteFrame.fromJson(datas.getJSONObject("brique1.png"));
			this.brique3 = SpriteFrame.fromJson(datas.getJSONObject("brique3.png"));
			// The buttons atlas copy of "ombre.png".
			this.ombre = SpriteFrame.fromJson(datas.getJSONObject("ombre.png"));
			this.bestScoreScreen = SpriteFrame.fromJson(datas.getJSONObject("paf_best_score_screen.png"));
			// Only these two recharge keys carry the "Android-" prefix; the rest start with
			// "PAF-Maj-HUD-RECHARGE".
			this.recharge27 = SpriteFrame.fromJson(datas.getJSONObject("Android-PAF-Maj-HUD-RECHARGE-27.png"));
			this.recharge28 = SpriteFrame.fromJson(datas.getJSONObject("Android-PAF-Maj-HUD-RECHARGE-28.png"));
			// Fatigue recharge frames 0001-0005 go to slots 0-4.
			this.fatigueRecharge[0] = SpriteFrame.fromJson(datas.getJSONObject("paf-fatigue-recharge-mobile0001.png"));
			this.fatigueRecharge[1] = SpriteFrame.fromJson(datas.getJSONObject("paf-fatigue-recharge-mobile0002.png"));
			this.fatigueRecharge[2] = SpriteFrame.fromJson(datas.getJSONObject("paf-fatigue-recharge-mobile0003.png"));
			this.fatigueRecharge[3] = SpriteFrame.fromJson(datas.getJSONObject("paf-fatigue-recharge-mobile0004.png"));
			this.fatigueRecharge[4] = SpriteFrame.fromJson(datas.getJSONObject("paf-fatigue-recharge-mobile0005.png"));
			this.recharge12 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-12.png"));
			this.recharge13 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-13.png"));
			this.recharge14 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-14.png"));
			this.recharge15 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-15.png"));
			this.recharge21 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-21.png"));
			this.recharge22 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-22.png"));
			this.recharge23 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-23.png"));
			// The single life frames are read out of numeric order: 06, 11, 09, 10.
			this.vies06 = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-06.png"));
			this.vies11 = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-11.png"));
			this.vies09 = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-09.png"));
			this.vies10 = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-10.png"));
			// Slot 0 takes "vies-07" and slot 1 "vies-08".
			this.inBoxVies[0] = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-07.png"));
			this.inBoxVies[1] = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-08.png"));
			// Recharge 08, 06, 07, 05, 02 and 03 are read in that order; a missing key stops the
			// rest of the list.
			this.recharge08 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-08.png"));
			this.recharge06 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-06.png"));
			this.recharge07 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-07.png"));
			this.recharge05 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-05.png"));
			this.recharge02 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-02.png"));
			this.recharge03 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Maj-HUD-RECHARGE-03.png"));
			this.ftu44 = SpriteFrame.fromJson(datas.getJSONObject("MAJ-FTU-Paf+-44.png"));
			this.ftu37 = SpriteFrame.fromJson(datas.getJSONObject("MAJ-FTU-Paf+-37.png"));
			// The barricade body and its two end pieces are separate entries.
			this.barricade = SpriteFrame.fromJson(datas.getJSONObject("barricade.png"));
			this.barricadeLeft = SpriteFrame.fromJson(datas.getJSONObject("barricade-leftend.png"));
			this.barricadeRight = SpriteFrame.fromJson(datas.getJSONObject("barricade-rightend.png"));
			this.cloud = SpriteFrame.fromJson(datas.getJSONObject("cloud.png"));
			this.grass = SpriteFrame.fromJson(datas.getJSONObject("grass.png"));
			this.hedge = SpriteFrame.fromJson(datas.getJSONObject("hedge.png"));
			this.house = SpriteFrame.fromJson(datas.getJSONObject("house.png"));
			this.mailboxFront = SpriteFrame.fromJson(datas.getJSONObject("mailbox-front.png"));
			this.mailboxRight = SpriteFrame.fromJson(datas.getJSONObject("mailbox-right.png"));
			// The two match flame frames in key order.
			this.matchFlameFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-match-flame-frame1.png"));
			this.matchFlameFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-match-flame-frame2.png"));
			// Slot 0 is the "new" match and slot 1 the "used" one.
			this.matchItems[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-match-new.png"));
			this.matchItems[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-match-used.png"));
			// Slot 0 is "off" and slot 1 "on"; skimboardItems uses the same order.
			this.overboardItems[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-overboard-off.png"));
			this.overboardItems[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-overboard-on.png"));
			this.pumpGesture = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-pump-gesture.png"));
			this.rotateGesture = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-rotate-gesture.png"));
			this.shakeGesture = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-shake-gesture.png"));
			// Slot 0 is "sprite-pump-in" and slot 1 "sprite-pump-out"; the boat inflator and super
			// soaker pairs follow the same in/out order.
			this.pumpInFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-pump-in.png"));
			this.pumpInFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-pump-out.png"));
			this.tree = SpriteFrame.fromJson(datas.getJSONObject("tree.png"));
			this.icecream = SpriteFrame.fromJson(datas.getJSONObject("icecream.png"));
			this.pin = SpriteFrame.fromJson(datas.getJSONObject("pin.png"));
			this.sodaBottleItem = SpriteFrame.fromJson(datas.getJSONObject("sodabottle.png"));
			this.boat = SpriteFrame.fromJson(datas.getJSONObject("sprite-boat.png"));
			this.boatInflatorFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-boatinflator-in.png"));
			this.boatInflatorFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-boatinflator-out.png"));
			this.foam = SpriteFrame.fromJson(datas.getJSONObject("sprite-foam.png"));
			this.grains = SpriteFrame.fromJson(datas.getJSONObject("sprite-grains.png"));
			this.inflatableBoat = SpriteFrame.fromJson(datas.getJSONObject("sprite-inflatable-boat.png"));
			this.skimboardItems[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-skimboard-off.png"));
			this.skimboardItems[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-item-skimboard-on.png"));
			this.kite = SpriteFrame.fromJson(datas.getJSONObject("sprite-kite.png"));
			this.parasol = SpriteFrame.fromJson(datas.getJSONObject("sprite-parasol.png"));
			this.shark = SpriteFrame.fromJson(datas.getJSONObject("sprite-shark.png"));
			this.sun = SpriteFrame.fromJson(datas.getJSONObject("sprite-sun.png"));
			// This pair comes from buttonsDataFile; superSoakerSprites holds the player atlas
			// stand/fly pair.
			this.superSoakerFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-supersoaker-in.png"));
			this.superSoakerFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-supersoaker-out.png"));
			// Wave frames 01-06 go to slots 0-5.
			this.waveFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("sprite-wave-01.png"));
			this.waveFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("sprite-wave-02.png"));
			this.waveFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("sprite-wave-03.png"));
			this.waveFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("sprite-wave-04.png"));
			this.waveFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("sprite-wave-05.png"));
			this.waveFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("sprite-wave-06.png"));
			// The level active and idle frames end this block.
			levelActiveFrame = SpriteFrame.fromJson(datas.getJSONObject("level-active-frame.png"));
			levelIdleFrame = SpriteFrame.fromJson(datas.getJSONObject("level-idle-frame.png"));
		} catch (Exception e) {
			Log.e("dorrinex", "", e);
		}

		// Sixth block: itemsDataFile supplies shop frames, one icon per item, winter icons and
		// three HUD frames.
		try {
			InputStream is = activity.getAssets().open(itemsDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Shop frames
			retirerButtons = new SpriteFrame[2];
			// The shop arrays are allocated just after parsing, before any frame is read.
			rondItems = new SpriteFrame[2];
			caseItems = new SpriteFrame[2];
			this.nuageSprite = SpriteFrame.fromJson(datas.getJSONObject("nuage.png"));
			this.runButton = SpriteFrame.fromJson(datas.getJSONObject("boutonPafrunrun2.png"));
			this.bestScreen08 = SpriteFrame.fromJson(datas.getJSONObject("Pafplus-ecrans-best-08.png"));
			this.mondeBloque80 = SpriteFrame.fromJson(datas.getJSONObject("mondeplagebloque-80.png"));
			this.neige3 = SpriteFrame.fromJson(datas.getJSONObject("neige3.png"));
			this.ftu40 = SpriteFrame.fromJson(datas.getJSONObject("MAJ-FTU-Paf+-40.png"));
			this.vies04 = SpriteFrame.fromJson(datas.getJSONObject("PAF-In-Box+Offrir-vies-04.png"));
			this.facebookDown = SpriteFrame.fromJson(datas.getJSONObject("btn_facebook_down.png"));
			this.achatDown = SpriteFrame.fromJson(datas.getJSONObject("btn_achat_down.png"));
			this.amelDown = SpriteFrame.fromJson(datas.getJSONObject("btn_amel_down.png"));
			// Slot 0 is "btn_retirer_down" and slot 1 "btn_retirer_down2".
			this.retirerButtons[0] = SpriteFrame.fromJson(datas.getJSONObject("btn_retirer_down.png"));
			this.retirerButtons[1] = SpriteFrame.fromJson(datas.getJSONObject("btn_retirer_down2.png"));
			this.rondItems[0] = SpriteFrame.fromJson(datas.getJSONObject("rond_item1_down.png"));
			this.rondItems[1] = SpriteFrame.fromJson(datas.getJSONObject("rond_item2_down.png"));
			this.barAmel = SpriteFrame.fromJson(datas.getJSONObject("bar_amel.png"));
			this.cadenasShop = SpriteFrame.fromJson(datas.getJSONObject("cadenas_shop.png"));
			// Slot 0 is the violet box and slot 1 the plain one.
			this.caseItems[0] = SpriteFrame.fromJson(datas.getJSONObject("case_item_violet.png"));
			this.caseItems[1] = SpriteFrame.fromJson(datas.getJSONObject("case_item.png"));
			this.caseItemPlus = SpriteFrame.fromJson(datas.getJSONObject("case_item_plus.png"));
			this.chekEquip = SpriteFrame.fromJson(datas.getJSONObject("chek_equip.png"));
			this.flecheShop = SpriteFrame.fromJson(datas.getJSONObject("fleche_shop.png"));
			this.iconDos = SpriteFrame.fromJson(datas.getJSONObject("icon_dos.png"));
			this.iconEnv = SpriteFrame.fromJson(datas.getJSONObject("icon_env.png"));
			this.iconFesse = SpriteFrame.fromJson(datas.getJSONObject("icon_fesse.png"));
			this.iconHead = SpriteFrame.fromJson(datas.getJSONObject("icon_head.png"));
			this.iconPattes = SpriteFrame.fromJson(datas.getJSONObject("icon_pattes.png"));
			this.iconShirt = SpriteFrame.fromJson(datas.getJSONObject("icon_shirt.png"));
			this.iconTete = SpriteFrame.fromJson(datas.getJSONObject("icon_tete.png"));
			this.jaugeAmel = SpriteFrame.fromJson(datas.getJSONObject("jauge_amel.png"));
			this.jaugeAmelNoir = SpriteFrame.fromJson(datas.getJSONObject("jauge_amel_noir.png"));
			this.newShop = SpriteFrame.fromJson(datas.getJSONObject("new_shop.png"));
			this.pieceShop = SpriteFrame.fromJson(datas.getJSONObject("piece_shop.png"));
			this.boneSprite = SpriteFrame.fromJson(datas.getJSONObject("sprite-bone.png"));
			this.plusBtnBuy = SpriteFrame.fromJson(datas.getJSONObject("plus_btnbuy.png"));
			this.gourde = SpriteFrame.fromJson(datas.getJSONObject("gourde.png"));
			this.chewingGum = SpriteFrame.fromJson(datas.getJSONObject("chewinggum.png"));
			this.newRocket1 = SpriteFrame.fromJson(datas.getJSONObject("newrocket1.png"));
			this.newRocket2 = SpriteFrame.fromJson(datas.getJSONObject("newrocket2.png"));
			this.newRocket3 = SpriteFrame.fromJson(datas.getJSONObject("newrocket3.png"));
			this.shareNextDown = SpriteFrame.fromJson(datas.getJSONObject("button-shareandnext-down.png"));
			// Item icons follow the "item-<name>.png" key pattern; each is a single frame.
			this.itemBoneHelmet = SpriteFrame.fromJson(datas.getJSONObject("item-bonehelmet.png"));
			this.boostPlate = SpriteFrame.fromJson(datas.getJSONObject("item-boostplate.png"));
			this.itemCan = SpriteFrame.fromJson(datas.getJSONObject("item-can.png"));
			this.itemCanLemon = SpriteFrame.fromJson(datas.getJSONObject("item-canlemon.png"));
			this.itemCheapskate = SpriteFrame.fromJson(datas.getJSONObject("item-cheapskate.png"));
			this.itemCopterCap = SpriteFrame.fromJson(datas.getJSONObject("item-coptercap.png"));
			this.itemFirecracker = SpriteFrame.fromJson(datas.getJSONObject("item-firecracker.png"));
			this.itemFirework = SpriteFrame.fromJson(datas.getJSONObject("item-firework.png"));
			this.itemFlask = SpriteFrame.fromJson(datas.getJSONObject("item-flask.png"));
			this.itemFriendBalloon = SpriteFrame.fromJson(datas.getJSONObject("item-friendballoon.png"));
			this.itemFuse = SpriteFrame.fromJson(datas.getJSONObject("item-fuse.png"));
			this.itemGlider = SpriteFrame.fromJson(datas.getJSONObject("item-glider.png"));
			this.itemHair = SpriteFrame.fromJson(datas.getJSONObject("item-hair.png"));
			this.itemHelmet = SpriteFrame.fromJson(datas.getJSONObject("item-helmet.png"));
			this.itemHelmetBlack = SpriteFrame.fromJson(datas.getJSONObject("item-helmetblack.png"));
			this.itemMantleBlue = SpriteFrame.fromJson(datas.getJSONObject("item-mantleblue.png"));
			this.itemMantleRed = SpriteFrame.fromJson(datas.getJSONObject("item-mantlered.png"));
			this.itemOverboard = SpriteFrame.fromJson(datas.getJSONObject("item-overboard.png"));
			this.itemPump = SpriteFrame.fromJson(datas.getJSONObject("item-pump.png"));
			this.itemRocketFire = SpriteFrame.fromJson(datas.getJSONObject("item-rocketfire.png"));
			this.itemRocketYellow = SpriteFrame.fromJson(datas.getJSONObject("item-rocketyellow.png"));
			this.itemShirtFlame = SpriteFrame.fromJson(datas.getJSONObject("item-shirtflame.png"));
			this.itemShirtPea = SpriteFrame.fromJson(datas.getJSONObject("item-shirtpea.png"));
			this.itemShirtPrisoner = SpriteFrame.fromJson(datas.getJSONObject("item-shirtprisoner.png"));
			this.itemShirtRasta = SpriteFrame.fromJson(datas.getJSONObject("item-shirtrasta.png"));
			this.itemShirtZebra = SpriteFrame.fromJson(datas.getJSONObject("item-shirtzebra.png"));
			this.itemSkateboard = SpriteFrame.fromJson(datas.getJSONObject("item-skateboard.png"));
			this.itemSkatePro = SpriteFrame.fromJson(datas.getJSONObject("item-skatepro.png"));
			this.itemSuperChicken = SpriteFrame.fromJson(datas.getJSONObject("item-superchicken.png"));
			this.itemToboggan = SpriteFrame.fromJson(datas.getJSONObject("item-toboggan.png"));
			this.itemBeachCap = SpriteFrame.fromJson(datas.getJSONObject("item-beachcap.png"));
			this.itemBengalLight = SpriteFrame.fromJson(datas.getJSONObject("item-bengallight.png"));
			this.itemBoatInflator = SpriteFrame.fromJson(datas.getJSONObject("item-boatinflator.png"));
			this.itemBucket = SpriteFrame.fromJson(datas.getJSONObject("item-bucket.png"));
			this.itemDivingBottle = SpriteFrame.fromJson(datas.getJSONObject("item-divingbottle.png"));
			this.itemDivingChicken = SpriteFrame.fromJson(datas.getJSONObject("item-divingchicken.png"));
			this.itemDivingMask = SpriteFrame.fromJson(datas.getJSONObject("item-divingmask.png"));
			this.itemGoldenFlask = SpriteFrame.fromJson(datas.getJSONObject("item-goldenflask.png"));
			this.itemIcecream = SpriteFrame.fromJson(datas.getJSONObject("item-icecream.png"));
			this.itemKite = SpriteFrame.fromJson(datas.getJSONObject("item-kite.png"));
			this.itemMountainboard = SpriteFrame.fromJson(datas.getJSONObject("item-mountainboard.png"));
			this.itemRocketShark = SpriteFrame.fromJson(datas.getJSONObject("item-rocketshark.png"));
			this.itemSandToboggan = SpriteFrame.fromJson(datas.getJSONObject("item-sandtoboggan.png"));
			this.itemShirtBrice = SpriteFrame.fromJson(datas.getJSONObject("item-shirtbrice.png"));
			this.itemShirtFlower = SpriteFrame.fromJson(datas.getJSONObject("item-shirtflower.png"));
			this.itemShirtMarin = SpriteFrame.fromJson(datas.getJSONObject("item-shirtmarin.png"));
			this.itemShirtPalm = SpriteFrame.fromJson(datas.getJSONObject("item-shirtpalm.png"));
			this.itemShirtSeventies = SpriteFrame.fromJson(datas.getJSONObject("item-shirtseventies.png"));
			this.itemSkimboard = SpriteFrame.fromJson(datas.getJSONObject("item-skimboard.png"));
			this.itemSodaBottle = SpriteFrame.fromJson(datas.getJSONObject("item-sodabottle.png"));
			this.itemSunglasses = SpriteFrame.fromJson(datas.getJSONObject("item-sunglasses.png"));
			this.itemSunscreen = SpriteFrame.fromJson(datas.getJSONObject("item-sunscreen.png"));
			this.itemSuperSoaker = SpriteFrame.fromJson(datas.getJSONObject("item-supersoaker.png"));
			this.itemSurfCap = SpriteFrame.fromJson(datas.getJSONObject("item-surfcap.png"));
			this.itemTrampoline = SpriteFrame.fromJson(datas.getJSONObject("item-trampoline.png"));
			this.itemWaterWings = SpriteFrame.fromJson(datas.getJSONObject("item-waterwings.png"));
			this.itemWindmill = SpriteFrame.fromJson(datas.getJSONObject("item-windmill.png"));

			// Winter icons
			this.baseIcon = SpriteFrame.fromJson(datas.getJSONObject("baseiconeicone.png"));
			// Winter icons use keys of mixed case, such as "B-Neige.png" and "BonnetNoel.png",
			// that must match the atlas exactly.
			this.snowIcon = SpriteFrame.fromJson(datas.getJSONObject("B-Neige.png"));
			this.boisIcon = SpriteFrame.fromJson(datas.getJSONObject("bois.png"));
			this.bonnetIcon = SpriteFrame.fromJson(datas.getJSONObject("bonnet.png"));
			this.bonnetHelixIcon = SpriteFrame.fromJson(datas.getJSONObject("bonnethelice.png"));
			this.bonnetNoelIcon = SpriteFrame.fromJson(datas.getJSONObject("BonnetNoel.png"));
			this.candleIcon = SpriteFrame.fromJson(datas.getJSONObject("bougie.png"));
			this.giftIcon = SpriteFrame.fromJson(datas.getJSONObject("cadeaux.png"));
			this.cannonSnow = SpriteFrame.fromJson(datas.getJSONObject("canonNeige.png"));
			// This icon is the "champagne3" entry that champagneFrames leaves out.
			this.champagneIcon = SpriteFrame.fromJson(datas.getJSONObject("champagne3.png"));
			this.downJacketIcon = SpriteFrame.fromJson(datas.getJSONObject("doudoune-icone.png"));
			this.fondueIcon = SpriteFrame.fromJson(datas.getJSONObject("fondue.png"));
			this.fuseeIcon = SpriteFrame.fromJson(datas.getJSONObject("fusee.png"));
			this.sheepskinVestIcon = SpriteFrame.fromJson(datas.getJSONObject("giletmoutonicone.png"));
			// The key ends in "glasse-.png", with a trailing hyphen.
			this.glassesIcon = SpriteFrame.fromJson(datas.getJSONObject("glasse-.png"));
			this.propellerIcon = SpriteFrame.fromJson(datas.getJSONObject("helice.png"));
			this.lunetteIcon = SpriteFrame.fromJson(datas.getJSONObject("lunette.png"));
			this.redNoseIcon = SpriteFrame.fromJson(datas.getJSONObject("nezrouge.png"));
			this.winterItem92 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-92.png"));
			this.winterItem96 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-96.png"));
			this.winterItem98 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-98.png"));
			this.pouleIcon = SpriteFrame.fromJson(datas.getJSONObject("Poule-PN.png"));
			this.pullIcon = SpriteFrame.fromJson(datas.getJSONObject("pull-icone.png"));
			this.raclette = SpriteFrame.fromJson(datas.getJSONObject("raclette.png"));
			this.sapinIcon = SpriteFrame.fromJson(datas.getJSONObject("sapin.png"));
			this.sautIcon = SpriteFrame.fromJson(datas.getJSONObject("saut.png"));
			// "Ski.png" here, "SKi-2.png" in the player atlas and "Ski1.png" in
			// placeholdersDataFile are three different keys.
			this.skiIcon = SpriteFrame.fromJson(datas.getJSONObject("Ski.png"));
			this.snowboardIcon = SpriteFrame.fromJson(datas.getJSONObject("snowboard.png"));
			this.sucreIcon = SpriteFrame.fromJson(datas.getJSONObject("sucre.png"));
			this.cornerIcon = SpriteFrame.fromJson(datas.getJSONObject("corner.png"));
			this.plage39 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_plage-39.png"));
			// tnt93 and tnt95 are returned as the empty and full weapon frames.
			this.tnt93 = SpriteFrame.fromJson(datas.getJSONObject("Tnt-93.png"));
			this.tnt95 = SpriteFrame.fromJson(datas.getJSONObject("Tnt-95.png"));
			// star5c completes the star5a/star5b group from winterDataFile.
			this.star5c = SpriteFrame.fromJson(datas.getJSONObject("PAF5etoiles-09.png"));

			// The three single-slot HUD arrays are filled last in this block.
			layerHudFrames11[0] = SpriteFrame.fromJson(datas.getJSONObject("layer-hud-frames11-1.png"));
			layerHudFrames13[0] = SpriteFrame.fromJson(datas.getJSONObject("layer-hud-frames13-1.png"));
			layerHudFrames30[0] = SpriteFrame.fromJson(datas.getJSONObject("layer-hud-frames30-1.png"));
		} catch (Exception e) {
			Log.e("dorrinex", "", e);
		}

		// Seventh block: placeholdersDataFile supplies obstacle frames, slide frames, and the
		// meteor and ship strips.
		try {
			InputStream is = activity.getAssets().open(placeholdersDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Obstacle frames
			boostPlateFrames = new SpriteFrame[6];
			// Twelve of the thirteen obstacle arrays have three slots; boostPlateFrames has six.
			chickenFrames = new SpriteFrame[3];
			superChickenFrames = new SpriteFrame[3];
			wallFrames = new SpriteFrame[4];
			boardFrames = new SpriteFrame[3];
			chickenMondeFrames = new SpriteFrame[3];
			divingChickenFrames = new SpriteFrame[3];
			trampolineFrames = new SpriteFrame[3];
			bNeigeFrames = new SpriteFrame[3];
			cadeauxFrames = new SpriteFrame[3];
			pouleFrames = new SpriteFrame[3];
			poulePNFrames = new SpriteFrame[3];
			skiFrames2 = new SpriteFrame[3];
			this.bestScreen10 = SpriteFrame.fromJson(datas.getJSONObject("Pafplus-ecrans-best-10.png"));
			// Frames 2-6 go to slots 0-4 and "boostplate-frame1" to slot 5, so the array starts at
			// the second frame.
			this.boostPlateFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("boostplate-frame2.png"));
			this.boostPlateFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("boostplate-frame3.png"));
			this.boostPlateFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("boostplate-frame4.png"));
			this.boostPlateFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("boostplate-frame5.png"));
			this.boostPlateFrames[4] = SpriteFrame.fromJson(datas.getJSONObject("boostplate-frame6.png"));
			this.boostPlateFrames[5] = SpriteFrame.fromJson(datas.getJSONObject("boostplate-frame1.png"));
			this.chickenFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("chicken-frame1.png"));
			this.chickenFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("chicken-frame2.png"));
			this.chickenFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("chicken-frame3.png"));
			this.superChickenFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("superchicken-frame1.png"));
			this.superChickenFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("superchicken-frame2.png"));
			this.superChickenFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("superchicken-frame3.png"));
			this.toboggan = SpriteFrame.fromJson(datas.getJSONObject("toboggan.png"));
			// Slot 0 is the full wall; slots 1-3 are broken frames 1-3.
			this.wallFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("wall-full-right.png"));
			this.wallFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("wall-broken-frame1.png"));
			this.wallFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("wall-broken-frame2.png"));
			this.wallFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("wall-broken-frame3.png"));
			this.boardFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("board-frame1.png"));
			this.boardFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("board-frame2.png"));
			this.boardFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("board-frame3.png"));
			this.chickenBucket = SpriteFrame.fromJson(datas.getJSONObject("chicken-bucket.png"));
			this.chickenMondeFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("chicken-monde2-frame1.png"));
			this.chickenMondeFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("chicken-monde2-frame2.png"));
			this.chickenMondeFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("chicken-monde2-frame3.png"));
			this.divingChickenFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("divingchicken-frame1.png"));
			this.divingChickenFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("divingchicken-frame2.png"));
			this.divingChickenFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("divingchicken-frame3.png"));
			this.sandToboggan = SpriteFrame.fromJson(datas.getJSONObject("sandtoboggan.png"));
			this.sunscreen = SpriteFrame.fromJson(datas.getJSONObject("sunscreen.png"));
			this.trampolineFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("trampoline-frame1.png"));
			this.trampolineFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("trampoline-frame2.png"));
			this.trampolineFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("trampoline-frame3.png"));
			// "B-neige1" to "B-neige3" fill slots 0-2.
			this.bNeigeFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("B-neige1.png"));
			this.bNeigeFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("B-neige2.png"));
			this.bNeigeFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("B-neige3.png"));
			this.cadeauxFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("cadeaux1.png"));
			this.cadeauxFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("cadeaux2.png"));
			this.cadeauxFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("cadeaux3.png"));
			this.glace = SpriteFrame.fromJson(datas.getJSONObject("glace1.png"));
			this.pouleFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("poule1.png"));
			this.pouleFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("poule2.png"));
			this.pouleFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("poule3.png"));
			// Slot 0 reads "poulePN1" but slots 1 and 2 read "PoulePN2" and "PoulePN3" with a
			// capital P.
			this.poulePNFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("poulePN1.png"));
			this.poulePNFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("PoulePN2.png"));
			this.poulePNFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("PoulePN3.png"));
			this.saut = SpriteFrame.fromJson(datas.getJSONObject("Saut1.png"));
			// "Ski1", "ski2" and "Ski3" differ in case.
			this.skiFrames2[0] = SpriteFrame.fromJson(datas.getJSONObject("Ski1.png"));
			this.skiFrames2[1] = SpriteFrame.fromJson(datas.getJSONObject("ski2.png"));
			this.skiFrames2[2] = SpriteFrame.fromJson(datas.getJSONObject("Ski3.png"));

			// Meteor and ship strips are read last; any earlier missing key leaves their pre-sized
			// arrays with null slots.
			meteorFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("meteor-frames-1.png"));
			meteorFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("meteor-frames-2.png"));
			meteorFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("meteor-frames-3.png"));
			meteorFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("meteor-frames-4.png"));
			shipFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("ship-frames-1.png"));
			shipFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("ship-frames-2.png"));
			shipFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("ship-frames-3.png"));
			shipFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("ship-frames-4.png"));
		} catch (Exception e) {
			Log.e("dorrinex", "", e);
		}

		// Eighth block: winterLangDataFile supplies winter screen frames and the winter item
		// strip.
		try {
			InputStream is = activity.getAssets().open(winterLangDataFile);
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer);

			JSONObject datas = new JSONObject(json).getJSONObject("frames");

			// Winter interface frames
			winterItemsFrames = new SpriteFrame[4];
			// The only array here is allocated before its first read.
			this.ecran88 = SpriteFrame.fromJson(datas.getJSONObject("Ecran800x480-88.png"));
			this.champagne = SpriteFrame.fromJson(datas.getJSONObject("champagne.png"));
			// Same key name as fondueFrame1 in the misc block, but from this asset.
			this.fondue1b = SpriteFrame.fromJson(datas.getJSONObject("fondue1.png"));
			this.fondue4b = SpriteFrame.fromJson(datas.getJSONObject("fondue4.png"));
			// The "PAf-Plus_hiver" entries are read in numeric order, skipping 03, 10, 11 and
			// 15-17.
			this.hiver02 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-02.png"));
			this.hiver04 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-04.png"));
			this.hiver05 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-05.png"));
			this.hiver06 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-06.png"));
			this.hiver07 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-07.png"));
			this.hiver08 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-08.png"));
			this.hiver09 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-09.png"));
			this.hiver12 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-12.png"));
			this.hiver13 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-13.png"));
			this.hiver14 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-14.png"));
			this.hiver18 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-18.png"));
			this.hiver19 = SpriteFrame.fromJson(datas.getJSONObject("PAf-Plus_hiver-19.png"));
			this.item84 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-84.png"));
			// Winter item entries 88-91 go to slots 0-3.
			this.winterItemsFrames[0] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-88.png"));
			this.winterItemsFrames[1] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-89.png"));
			this.winterItemsFrames[2] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-90.png"));
			this.winterItemsFrames[3] = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-91.png"));
			this.item95 = SpriteFrame.fromJson(datas.getJSONObject("PAF-Plus_itemhiver-95.png"));
			this.raclette2 = SpriteFrame.fromJson(datas.getJSONObject("raclette2.png"));
		} catch (Exception e) {
			// After this last catch the constructor returns with whatever each block managed to
			// load.
			Log.e("dorrinex", "", e);
		}
	}

	/**
	 * The "MAJ-FTU-Paf+-40" frame from itemsDataFile; null if that block stopped before it.
	 */
	public SpriteFrame getLayerHudFrame20() {
		return ftu40;
	}

	public SpriteFrame getLayerHudFrame18() {
		return facebookDown;
	}

	/**
	 * The only "vies" entry read from itemsDataFile; the other "vies" frames come from
	 * buttonsDataFile.
	 */
	public SpriteFrame getVies04() {
		return vies04;
	}

	/**
	 * The "bar_amel" frame from the itemsDataFile shop group.
	 */
	public SpriteFrame getLayerHudFrame01() {
		return barAmel;
	}

	/**
	 * The "btn_achat_down" frame, despite the layout-sounding getter name.
	 */
	public SpriteFrame getFrameLayout() {
		return achatDown;
	}

	/**
	 * The "btn_amel_down" frame from itemsDataFile.
	 */
	public SpriteFrame getInfoPanelFrame() {
		return amelDown;
	}

	/**
	 * The live retirerButtons array, null if the itemsDataFile block failed before allocating it;
	 * writes through it change what every caller sees.
	 */
	public SpriteFrame[] getEquipButtonFrames() {
		return retirerButtons;
	}

	/**
	 * The "cadenas_shop" frame from itemsDataFile.
	 */
	public SpriteFrame getLayerHudFrame09() {
		return cadenasShop;
	}

	/**
	 * Slot 0 is the violet box and slot 1 the plain box; the array is null if the items block
	 * failed before allocating it.
	 */
	public SpriteFrame[] getItemBoxFrames() {
		return caseItems;
	}

	/**
	 * The "case_item_plus" frame.
	 */
	public SpriteFrame getLayerHudFrame14() {
		return caseItemPlus;
	}

	/**
	 * The "chek_equip" frame.
	 */
	public SpriteFrame getLayerHudFrame15() {
		return chekEquip;
	}

	/**
	 * The "fleche_shop" frame.
	 */
	public SpriteFrame getLayerHudFrame19() {
		return flecheShop;
	}

	/**
	 * The "icon_dos" frame; layer HUD getters 25 to 32 return the seven "icon_" shop frames, with
	 * no 30.
	 */
	public SpriteFrame getLayerHudFrame25() {
		return iconDos;
	}

	/**
	 * The "icon_env" frame.
	 */
	public SpriteFrame getLayerHudFrame26() {
		return iconEnv;
	}

	/**
	 * The "icon_fesse" frame.
	 */
	public SpriteFrame getLayerHudFrame27() {
		return iconFesse;
	}

	/**
	 * The "icon_head" frame.
	 */
	public SpriteFrame getLayerHudFrame28() {
		return iconHead;
	}

	/**
	 * The "icon_pattes" frame.
	 */
	public SpriteFrame getLayerHudFrame29() {
		return iconPattes;
	}

	/**
	 * The "icon_shirt" frame.
	 */
	public SpriteFrame getLayerHudFrame31() {
		return iconShirt;
	}

	/**
	 * The "icon_tete" frame.
	 */
	public SpriteFrame getLayerHudFrame32() {
		return iconTete;
	}

	/**
	 * The "jauge_amel" frame; getJaugeAmelNoir returns the "jauge_amel_noir" frame read right
	 * after it.
	 */
	public SpriteFrame getJaugeAmel() {
		return jaugeAmel;
	}

	public SpriteFrame getJaugeAmelNoir() {
		return jaugeAmelNoir;
	}

	/**
	 * The "new_shop" frame from itemsDataFile.
	 */
	public SpriteFrame getNewShop() {
		return newShop;
	}

	/**
	 * The "piece_shop" frame from itemsDataFile, distinct from the "piece_credits" frame of the
	 * misc atlas.
	 */
	public SpriteFrame getCoinIconFrame() {
		return pieceShop;
	}

	/**
	 * The "plus_btnbuy" frame.
	 */
	public SpriteFrame getPriceButtonFrame() {
		return plusBtnBuy;
	}

	/**
	 * Slot 0 "rond_item1_down", slot 1 "rond_item2_down"; null if the items block failed before
	 * allocating the array.
	 */
	public SpriteFrame[] getWorldTabFrames() {
		return rondItems;
	}

	/**
	 * The misc atlas "caddy-86" frame; getCursorFrame07 returns the separate "PAf-Plus_caddie"
	 * frame.
	 */
	public SpriteFrame getCursorFrame08() {
		return caddy;
	}

	/**
	 * The "nuage" frame, the first read of the itemsDataFile block.
	 */
	public SpriteFrame getNuageSprite() {
		return nuageSprite;
	}

	/**
	 * The "button-pause-music-down" frame; getCursorFrame38 returns the "-off-down" variant.
	 */
	public SpriteFrame getCursorFrame37() {
		return pauseMusicDown;
	}

	public SpriteFrame getCursorFrame38() {
		return pauseMusicOffDown;
	}

	/**
	 * The "button-pause-restart-down" frame from the misc atlas.
	 */
	public SpriteFrame getCursorFrame43() {
		return restartDown;
	}

	/**
	 * The "button-pause-resume-down" frame.
	 */
	public SpriteFrame getCursorFrame46() {
		return resumeDown;
	}

	/**
	 * The "button-results-next-down" frame.
	 */
	public SpriteFrame getCursorFrame45() {
		return resultsNextDown;
	}

	/**
	 * The "button-share-down" frame; the "shareandnext" variant comes from getShareNextDown.
	 */
	public SpriteFrame getCursorFrame50() {
		return shareDown;
	}

	/**
	 * The "button-start-fx-down" frame; getSwitchOffRegion returns the "-fx-off-down" one.
	 */
	public SpriteFrame getSwitchOnRegion() {
		return startFxDown;
	}

	public SpriteFrame getSwitchOffRegion() {
		return startFxOffDown;
	}

	/**
	 * The "button-start-music-down" frame; getCursorFrame56 returns the "off" variant.
	 */
	public SpriteFrame getCursorFrame55() {
		return startMusicDown;
	}

	public SpriteFrame getCursorFrame56() {
		return startMusicOffDown;
	}

	/**
	 * The "classement_pause_down" frame from the misc atlas.
	 */
	public SpriteFrame getCursorFrame47() {
		return scoreboardPauseDown;
	}

	/**
	 * Whichever of the two classement keys the version flag selected during loading.
	 */
	public SpriteFrame getSharedFrame05() {
		return classement;
	}

	/**
	 * The "conteneur_scroll" frame.
	 */
	public SpriteFrame getCursorFrame49() {
		return scrollContainer;
	}

	/**
	 * The "loading" frame from the misc atlas.
	 */
	public SpriteFrame getCursorFrame28() {
		return loading;
	}

	/**
	 * The "panel_tnt" frame; getCursorFrame59 returns the plain "tnt" frame.
	 */
	public SpriteFrame getCursorFrame60() {
		return tntPanel;
	}

	/**
	 * The "photo_anonymous" frame.
	 */
	public SpriteFrame getCursorFrame01() {
		return anonymousPhoto;
	}

	/**
	 * The "piece_scroll" frame; getCursorFrame40 returns "piece2" and getCursorFrame48 "scroll".
	 */
	public SpriteFrame getCursorFrame41() {
		return pieceScroll;
	}

	public SpriteFrame getCursorFrame40() {
		return piece2;
	}

	public SpriteFrame getCursorFrame48() {
		return scroll;
	}

	/**
	 * The "sprite-credits-no-ads" frame.
	 */
	public SpriteFrame getCursorFrame31() {
		return noAdsCredits;
	}

	/**
	 * The "sprite-credits-sparkle" frame.
	 */
	public SpriteFrame getCursorFrame12() {
		return creditsSparkle;
	}

	/**
	 * The "sprite-item-lock-small" frame; the larger "sprite-item-lock" frame has no getter here.
	 */
	public SpriteFrame getCursorFrame25() {
		return itemLockSmall;
	}

	/**
	 * The "sprite-item-new" frame.
	 */
	public SpriteFrame getCursorFrame26() {
		return itemNew;
	}

	/**
	 * The "sprite-lock" frame.
	 */
	public SpriteFrame getCursorFrame29() {
		return lock;
	}

	/**
	 * The "sprite-results-coin" frame.
	 */
	public SpriteFrame getCursorFrame44() {
		return resultsCoin;
	}

	/**
	 * The "sprite-valid-small" frame, despite the offset-sounding getter name.
	 */
	public SpriteFrame getOutfitOffset() {
		return validSmall;
	}

	/**
	 * The "best_value" frame from the misc atlas.
	 */
	public SpriteFrame getCursorFrame04() {
		return bestValue;
	}

	/**
	 * The "btn_credits_gratuit2" frame; getCursorFrame10 returns "btn_credits2".
	 */
	public SpriteFrame getCursorFrame11() {
		return creditsFree;
	}

	public SpriteFrame getCursorFrame10() {
		return creditsBtn;
	}

	/**
	 * The "no_pub" frame; getCursorFrame31 returns the credits-panel "sprite-credits-no-ads"
	 * frame.
	 */
	public SpriteFrame getCursorFrame30() {
		return noAds;
	}

	/**
	 * The "piece_credits" frame.
	 */
	public SpriteFrame getCursorFrame09() {
		return coinPiece;
	}

	/**
	 * The "btn_invite_down" frame; getCursorFrame23 returns "btn_invite2_down".
	 */
	public SpriteFrame getCursorFrame24() {
		return inviteDown;
	}

	public SpriteFrame getCursorFrame23() {
		return invite2Down;
	}

	/**
	 * The "button-rating-down" frame from winterDataFile, read just before the classement choice.
	 */
	public SpriteFrame getSharedFrame39() {
		return ratingDown;
	}

	/**
	 * The "btn_defis_down" frame from winterDataFile.
	 */
	public SpriteFrame getSharedFrame13() {
		return defisDown;
	}

	/**
	 * The live 25-slot mission icon array; because icon numbers skip, slot index and key number
	 * differ from slot 15 on.
	 */
	public SpriteFrame[] getMissionIcons() {
		return defisIcons;
	}

	/**
	 * Slot 0 is the "-89" entry and slot 1 the "-88" one.
	 */
	public SpriteFrame[] getSharedFrames36() {
		return pafModifs;
	}

	/**
	 * The "button-shareandnext-down" frame from itemsDataFile.
	 */
	public SpriteFrame getShareNextDown() {
		return shareNextDown;
	}

	/**
	 * The same atlas entry as getSharedFrame07.
	 */
	public SpriteFrame getSharedFrame06() {
		return coinDigits;
	}

	public SpriteFrame getCursorFrame58() {
		return tapjoyDown;
	}

	/**
	 * Slot 0 down and slot 1 "up-sans-plus"; null if the misc block failed before allocating it.
	 */
	public SpriteFrame[] getCreditsBarRegions() {
		return creditsButtons;
	}

	/**
	 * Slot 0 "button-os-down" and slot 1 "button-os-up-sans-plus".
	 */
	public SpriteFrame[] getBonesBarRegions() {
		return osButtons;
	}

	/**
	 * The "sprite-bone" frame from itemsDataFile.
	 */
	public SpriteFrame getPremiumIconFrame() {
		return boneSprite;
	}

	/**
	 * The "sprite_bones_shop" frame; getCursorFrame27 returns "sprite_bones_levelup".
	 */
	public SpriteFrame getCursorFrame51() {
		return shopBones;
	}

	public SpriteFrame getCursorFrame27() {
		return levelUpBones;
	}

	/**
	 * The "pellicule" frame from the misc atlas.
	 */
	public SpriteFrame getCursorFrame39() {
		return pellicule;
	}

	/**
	 * Slot 0 "button-item-activation-down" and slot 1 the "-active" frame.
	 */
	public SpriteFrame[] getSlotFrames() {
		return activationButtons;
	}

	/**
	 * The "button-item-buy-down" frame.
	 */
	public SpriteFrame getCursorFrame06() {
		return buyDown;
	}

	/**
	 * The "button-panel-cross-down" frame.
	 */
	public SpriteFrame getCursorFrame32() {
		return panelCrossDown;
	}

	/**
	 * The "button-pause-down" frame.
	 */
	public SpriteFrame getCursorFrame33() {
		return pauseDown;
	}

	/**
	 * The "button-pause-fx-down" frame; getCursorFrame36 returns the "off" variant.
	 */
	public SpriteFrame getCursorFrame34() {
		return pauseFxDown;
	}

	public SpriteFrame getCursorFrame36() {
		return pauseFxOffDown;
	}

	/**
	 * The "Pafplus-ecrans-best-08" frame from itemsDataFile; "-10" comes from getFirstSlideFrame.
	 */
	public SpriteFrame getLayerHudFrame03() {
		return bestScreen08;
	}

	/**
	 * The diving-mask stand/fly pair from the player atlas.
	 */
	public SpriteFrame[] getBlockMode3Type28Frames() {
		return divingMaskSprites;
	}

	/**
	 * Sunglasses, surf cap and pump arrays are player-atlas pairs, each stand at slot 0 and fly at
	 * slot 1, except the pump, which holds two plain frames.
	 */
	public SpriteFrame[] getSunglassesSprites() {
		return sunglassesSprites;
	}

	public SpriteFrame[] getSurfCapSprites() {
		return surfCapSprites;
	}

	public SpriteFrame[] getPumpFrames() {
		return pumpFrames;
	}

	/**
	 * The brice shirt array in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode1Type20Frames() {
		return briceShirtFrames;
	}

	/**
	 * The flower shirt array in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode1Type9Frames() {
		return flowerShirtFrames;
	}

	/**
	 * The marin shirt array in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode2Type19Frames() {
		return marinShirtFrames;
	}

	/**
	 * The palm shirt array in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode2Type25Frames() {
		return palmShirtFrames;
	}

	/**
	 * The seventies shirt array in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode3Type4Frames() {
		return seventiesShirtFrames;
	}

	/**
	 * Slot 0 stand, 1-2 fly, 3-4 slide.
	 */
	public SpriteFrame[] getMountainboardFrames() {
		return mountainboardFrames;
	}

	/**
	 * Slot 0 stand, 1 fly, 2-3 slide.
	 */
	public SpriteFrame[] getSkimboardFrames() {
		return skimboardFrames;
	}

	/**
	 * Three "friend-baloon" frames.
	 */
	public SpriteFrame[] getBalloonFrames() {
		return balloonFrames;
	}

	/**
	 * The "friend-frame" entry from the player atlas.
	 */
	public SpriteFrame getFriendFrame() {
		return friendFrame;
	}

	/**
	 * The animal body frames in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode1Type13Frames() {
		return animalBodyFrames;
	}

	/**
	 * Eyelid frames: 0-2 stand, 3-5 fly.
	 */
	public SpriteFrame[] getEyelidFrames() {
		return eyelidFrames;
	}

	/**
	 * The firecracker array, whose slots 2 and 3 are null.
	 */
	public SpriteFrame[] getBlockMode3Type2Frames() {
		return firecrackerFrames;
	}

	/**
	 * The firework array, whose slots 2 and 3 are null, despite the bar-sounding getter name.
	 */
	public SpriteFrame[] getBottomBarFrames() {
		return fireworkFrames;
	}

	/**
	 * Can frames: stand, fly, then two "fly-on" frames.
	 */
	public SpriteFrame[] getCanFrames() {
		return canFrames;
	}

	/**
	 * Lemon can frames in the same order as the plain can.
	 */
	public SpriteFrame[] getCanLemonFrames() {
		return canLemonFrames;
	}

	/**
	 * Fuse frames in the same order as the can.
	 */
	public SpriteFrame[] getFuseFrames() {
		return fuseFrames;
	}

	/**
	 * The glider stand/fly pair, despite the inflator-sounding getter name.
	 */
	public SpriteFrame[] getInflatorFrames() {
		return gliderFrames;
	}

	/**
	 * Mantle frames: stand at slot 0, fly 1-3 after it.
	 */
	public SpriteFrame[] getMantleBlueFrames() {
		return mantleBlueFrames;
	}

	public SpriteFrame[] getMantleRedFrames() {
		return mantleRedFrames;
	}

	/**
	 * The rocketfire stand/fly pair.
	 */
	public SpriteFrame[] getTileLayer3Type22Frames() {
		return rocketFireFrames;
	}

	/**
	 * The rocketyellow stand/fly pair.
	 */
	public SpriteFrame[] getBackgroundFrames13() {
		return rocketYellowFrames;
	}

	/**
	 * Three plain flask fly frames.
	 */
	public SpriteFrame[] getFlaskFlyFrames() {
		return flaskFlyFrames;
	}

	/**
	 * The "sprite-vscroll-mark" frame from the misc atlas.
	 */
	public SpriteFrame getSlot3Offset() {
		return vscrollMark;
	}

	/**
	 * "star_1"; the second and third spark getters return "star_2" and "star_3".
	 */
	public SpriteFrame getFirstSparkFrame() {
		return star1;
	}

	public SpriteFrame getSecondSparkFrame() {
		return star2;
	}

	public SpriteFrame getThirdSparkFrame() {
		return star3;
	}

	/**
	 * The misc atlas "tnt" frame.
	 */
	public SpriteFrame getCursorFrame59() {
		return tnt;
	}

	/**
	 * The player atlas "flocon" frame; getBackgroundFrame14 returns "floconItem".
	 */
	public SpriteFrame getSnowflake() {
		return snowflake;
	}

	/**
	 * Slot 0 stand and 1-3 fly.
	 */
	public SpriteFrame[] getPlayerBodyFrames() {
		return playerBodyFrames;
	}

	/**
	 * Slots 0 and 1 hold the zero-valued frames and slots 2-5 chewing-gum frames 1-4.
	 */
	public SpriteFrame[] getBackChewingFrames() {
		return backChewingFrames;
	}

	/**
	 * The newrocket1 stand/fly pair.
	 */
	public SpriteFrame[] getSelectorFrames() {
		return rocket1Frames;
	}

	/**
	 * The newrocket2 stand/fly pair.
	 */
	public SpriteFrame[] getStarFrames() {
		return rocket2Frames;
	}

	/**
	 * The newrocket3 stand/fly pair.
	 */
	public SpriteFrame[] getTileLayer3Type10Frames() {
		return rocket3Frames;
	}

	/**
	 * Slot 0 is the "itemPlage-72" entry and slot 1 the icecream mouth frame.
	 */
	public SpriteFrame[] getPlageItems() {
		return plageItemSprites;
	}

	/**
	 * Plain stand and fly, then wisp stand and fly.
	 */
	public SpriteFrame[] getBengalSprites() {
		return bengalSprites;
	}

	/**
	 * Windmill frames: stand, then two fly frames.
	 */
	public SpriteFrame[] getModeTwoStage10Frames() {
		return windmillSprites;
	}

	/**
	 * The divingbottle stand/fly pair.
	 */
	public SpriteFrame[] getBlockMode3Type21Frames() {
		return divingBottleSprites;
	}

	/**
	 * Kite frames: stand, then two fly frames.
	 */
	public SpriteFrame[] getEntryBFrames2() {
		return kiteSprites;
	}

	/**
	 * The rocketshark stand/fly pair.
	 */
	public SpriteFrame[] getWorldSelectFrames() {
		return rocketSharkSprites;
	}

	/**
	 * Soda bottle, super soaker and water wings getters each return a player-atlas stand/fly pair.
	 */
	public SpriteFrame[] getSodaBottleSprites() {
		return sodaBottleSprites;
	}

	public SpriteFrame[] getSuperSoakerSprites() {
		return superSoakerSprites;
	}

	public SpriteFrame[] getWaterWingsSprites() {
		return waterWingsSprites;
	}

	/**
	 * The punctured water wings stand/fly pair.
	 */
	public SpriteFrame[] getWaterWingsPunctureFrames() {
		return waterWingsPunctureSprites;
	}

	/**
	 * Index 0 is the flask and index 1 the golden flask. getFlaskEyeFrames uses the same order.
	 */
	public SpriteFrame[] getFlaskBackFrames() {
		return flaskBackSprites;
	}

	public SpriteFrame[] getFlaskEyeFrames() {
		return flaskEyeSprites;
	}

	/**
	 * Golden flask fly frames 1-3.
	 */
	public SpriteFrame[] getEntryAFrames3() {
		return goldenFlaskFrames;
	}

	/**
	 * The beachcap stand/fly pair.
	 */
	public SpriteFrame[] getBlockMode1Type11Frames() {
		return beachCapSprites;
	}

	/**
	 * The bucket stand/fly pair.
	 */
	public SpriteFrame[] getBlockMode1Type3Frames() {
		return bucketSprites;
	}

	/**
	 * "Pafplus-ecrans-best-10" from placeholdersDataFile; getSecondSlideFrame and
	 * getThirdSlideFrame return "Saut1" and "sunscreen" from the same file.
	 */
	public SpriteFrame getFirstSlideFrame() {
		return bestScreen10;
	}

	/**
	 * Six "hotte" frames in key order.
	 */
	public SpriteFrame[] getTileLayer1Type17Frames() {
		return hotteFrames;
	}

	/**
	 * The "lunette1"/"lunette2" pair.
	 */
	public SpriteFrame[] getSunglassesWinterFrames() {
		return sunglassesWinterFrames;
	}

	/**
	 * Slot 0 is the "-27" entry and slot 1 "-21".
	 */
	public SpriteFrame[] getWinterItemFrames() {
		return winterItemFrames;
	}

	/**
	 * Slots 0 and 1 share the "-97" entry and slot 2 is "-94".
	 */
	public SpriteFrame[] getSecondModeLevelFrames() {
		return winterItem2Frames;
	}

	/**
	 * Pull frames in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode3Type14Frames() {
		return pullNoelFrames;
	}

	/**
	 * The "sapin1"/"sapin2" pair, despite the position-sounding getter name.
	 */
	public SpriteFrame[] getSlotPositions() {
		return sapinFrames;
	}

	/**
	 * Both slots hold the same "SKi-2.png" entry. getLayerFrontFrames07 returns the three-frame obstacle
	 * set from placeholdersDataFile.
	 */
	public SpriteFrame[] getSkiFrames() {
		return skiFrames;
	}

	/**
	 * "snowboard-1" then "snowboard2".
	 */
	public SpriteFrame[] getSnowboardFrames() {
		return snowboardFrames;
	}

	/**
	 * The player atlas "sucre2"; getSugarFrame returns "sucre" from itemsDataFile.
	 */
	public SpriteFrame getSugarSprite() {
		return sugarSprite;
	}

	/**
	 * "bubble_texture_1" from the player atlas; getFlameTexture returns "flame_texture_1".
	 */
	public SpriteFrame getBubbleTexture() {
		return bubbleTexture;
	}

	public SpriteFrame getFlameTexture() {
		return flameTexture;
	}

	/**
	 * The "floconItem" frame.
	 */
	public SpriteFrame getBackgroundFrame14() {
		return snowflakeItem;
	}

	/**
	 * The "sparkle_2" frame.
	 */
	public SpriteFrame getBackgroundFrame16() {
		return sparkle;
	}

	/**
	 * The "effetEau" frame.
	 */
	public SpriteFrame getWaterEffect() {
		return waterEffect;
	}

	/**
	 * Read from the player atlas. getLayerMidFrame22 reads the same key from buttonsDataFile.
	 */
	public SpriteFrame getShadow() {
		return shadow;
	}

	/**
	 * "PAf-Plus_plage-38" from the misc atlas; getPlage39 returns the next number from
	 * itemsDataFile.
	 */
	public SpriteFrame getCursorFrame42() {
		return plage38;
	}

	/**
	 * The "PAf-Plus_caddie" frame.
	 */
	public SpriteFrame getCursorFrame07() {
		return caddie;
	}

	/**
	 * The "doigt" frame from winterDataFile.
	 */
	public SpriteFrame getSharedFrame17() {
		return finger;
	}

	/**
	 * The "sprite-ingame-white-panel" frame.
	 */
	public SpriteFrame getSharedFrame22() {
		return ingameWhitePanel;
	}

	/**
	 * The "sprite-item-background-small" frame.
	 */
	public SpriteFrame getSharedFrame23() {
		return itemBackgroundSmall;
	}

	/**
	 * The "sprite-item-use-gauge" frame.
	 */
	public SpriteFrame getSharedFrame26() {
		return itemUseGauge;
	}

	/**
	 * The "sprite-vscroll-bar" frame, paired with the misc atlas scroll mark from getSlot3Offset.
	 */
	public SpriteFrame getSharedFrame47() {
		return vscrollBar;
	}

	/**
	 * The "box" frame.
	 */
	public SpriteFrame getSharedFrame02() {
		return box;
	}

	/**
	 * "PAF5etoiles-08"; getSharedFrame45 returns "-10" and getStar5c "-09".
	 */
	public SpriteFrame getSharedFrame42() {
		return star5a;
	}

	public SpriteFrame getStar5c() {
		return star5c;
	}

	public SpriteFrame getSharedFrame45() {
		return star5b;
	}

	/**
	 * Bone helmet: stand, then three fly frames.
	 */
	public SpriteFrame[] getBoneHelmetFrames() {
		return boneHelmetFrames;
	}

	/**
	 * Copter cap: stand, then two fly frames.
	 */
	public SpriteFrame[] getEntryAFrames2() {
		return copterCapFrames;
	}

	/**
	 * Hair: stand, then two fly frames.
	 */
	public SpriteFrame[] getEntryBFrames1() {
		return hairFrames;
	}

	/**
	 * The helmetblack stand/fly pair.
	 */
	public SpriteFrame[] getPanelFrames() {
		return helmetBlackFrames;
	}

	/**
	 * The helmet stand/fly pair.
	 */
	public SpriteFrame[] getHelmetFrames() {
		return helmetFrames;
	}

	/**
	 * Flame shirt in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode1Type4Frames() {
		return flameShirtFrames;
	}

	/**
	 * Pea shirt in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode2Type5Frames() {
		return peaShirtFrames;
	}

	/**
	 * Prisoner shirt in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode2Type9Frames() {
		return prisonerShirtFrames;
	}

	/**
	 * Rasta shirt in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode3Type19Frames() {
		return rastaShirtFrames;
	}

	/**
	 * Zebra shirt in the 11-slot layout, despite the selector-sounding getter name.
	 */
	public SpriteFrame[] getStageSelectFrames() {
		return zebraShirtFrames;
	}

	/**
	 * The cheapskate stand/fly pair.
	 */
	public SpriteFrame[] getBlockMode2Type2Frames() {
		return cheapskateFrames;
	}

	/**
	 * The overboard array; only slots 0-2 and 8 are filled.
	 */
	public SpriteFrame[] getEntryBFrames3() {
		return overboardFrames;
	}

	public SpriteFrame[] getSkateFrames() {
		return skateFrames;
	}

	public SpriteFrame[] getSkateProFrames() {
		return skateProFrames;
	}

	/**
	 * "bois1" and "bois2".
	 */
	public SpriteFrame[] getBlockMode1Type18Frames() {
		return boisFrames;
	}

	/**
	 * "bonnet1" and "bonnet2".
	 */
	public SpriteFrame[] getBlockMode1Type26Frames() {
		return bonnetFrames;
	}

	/**
	 * "bonnethelice3", "2", "1" in that order.
	 */
	public SpriteFrame[] getCounterLayer1Frames() {
		return bonnetHelixFrames;
	}

	/**
	 * "bonnetNoel", then "bonnetNoel2" twice.
	 */
	public SpriteFrame[] getCounterOtherLayerFrames() {
		return bonnetNoelFrames;
	}

	/**
	 * Keys 1, 2, 4, 5, 3 at slots 0-4.
	 */
	public SpriteFrame[] getCandleFrames() {
		return candleFrames;
	}

	/**
	 * Gift frames in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode2Type15Frames() {
		return giftFrames;
	}

	/**
	 * "canon1" and "canon2".
	 */
	public SpriteFrame[] getBlockMode2Type24Frames() {
		return cannonFrames;
	}

	/**
	 * "champagne1", "2" and "4".
	 */
	public SpriteFrame[] getEntryAFrames1() {
		return champagneFrames;
	}

	/**
	 * Down jacket frames in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode1Type27Frames() {
		return downJacketFrames;
	}

	/**
	 * "fusee1" and "fusee2".
	 */
	public SpriteFrame[] getTopBarFrames() {
		return rocketFrames;
	}

	/**
	 * Sheepskin vest frames in the 11-slot layout.
	 */
	public SpriteFrame[] getPathMode3Type8Frames() {
		return sheepskinVestFrames;
	}

	/**
	 * "helice2" to "helice4".
	 */
	public SpriteFrame[] getFirstModeLevelFrames() {
		return propellerFrames;
	}

	/**
	 * The winterDataFile copy of "Item-CoinsX2-03".
	 */
	public SpriteFrame getSharedFrame08() {
		return coinsX2_03;
	}

	/**
	 * The "sprite-parasol" frame from buttonsDataFile.
	 */
	public SpriteFrame getLayerMidFrame23() {
		return parasol;
	}

	/**
	 * The "sprite-shark" frame.
	 */
	public SpriteFrame getLayerMidFrame44() {
		return shark;
	}

	/**
	 * The "sprite-sun" frame.
	 */
	public SpriteFrame getLayerMidFrame45() {
		return sun;
	}

	/**
	 * The buttons atlas "in"/"out" pair, not the player atlas stand/fly pair.
	 */
	public SpriteFrame[] getSoakerFrames() {
		return superSoakerFrames;
	}

	/**
	 * Six wave frames, slot i from "sprite-wave-0" i+1.
	 */
	public SpriteFrame[] getLayerMidFrames46() {
		return waveFrames;
	}

	/**
	 * The "item-bonehelmet" icon from itemsDataFile.
	 */
	public SpriteFrame getLayerHudFrame36() {
		return itemBoneHelmet;
	}

	/**
	 * The "gourde" frame from itemsDataFile.
	 */
	public SpriteFrame getLayerHudFrame24() {
		return gourde;
	}

	/**
	 * The "chewinggum" icon.
	 */
	public SpriteFrame getChewingGumFrame() {
		return chewingGum;
	}

	/**
	 * "newrocket1" to "newrocket3" are single icons; the rocket frame pairs come from the player
	 * atlas.
	 */
	public SpriteFrame getNewRocket1() {
		return newRocket1;
	}

	public SpriteFrame getNewRocket2() {
		return newRocket2;
	}

	public SpriteFrame getNewRocket3() {
		return newRocket3;
	}

	/**
	 * The "item-boostplate" icon; getLevelRegions returns the six-frame obstacle strip.
	 */
	public SpriteFrame getLayerHudFrame08() {
		return boostPlate;
	}

	/**
	 * The shake getters return five item icons: can, lemon can, soda bottle, "champagne3" and
	 * super soaker, in first to fifth order.
	 */
	public SpriteFrame getFirstShakeFrame() {
		return itemCan;
	}

	/**
	 * The "item-canlemon" icon.
	 */
	public SpriteFrame getSecondShakeFrame() {
		return itemCanLemon;
	}

	/**
	 * The "item-cheapskate" icon.
	 */
	public SpriteFrame getLayerHudFrame38() {
		return itemCheapskate;
	}

	/**
	 * The "item-coptercap" icon.
	 */
	public SpriteFrame getLayerHudFrame39() {
		return itemCopterCap;
	}

	/**
	 * The "item-firecracker" icon; the mode two and three static getters return friend balloon and
	 * firework icons.
	 */
	public SpriteFrame getModeOneStaticFrame() {
		return itemFirecracker;
	}

	public SpriteFrame getModeThreeStaticFrame() {
		return itemFirework;
	}

	/**
	 * The "item-flask" icon; getGoldenFlaskFrame returns "item-goldenflask".
	 */
	public SpriteFrame getFlaskFrame() {
		return itemFlask;
	}

	public SpriteFrame getModeTwoStaticFrame() {
		return itemFriendBalloon;
	}

	/**
	 * The "item-fuse" icon, despite the position-sounding name; the right and header getters
	 * return glider and hair icons.
	 */
	public SpriteFrame getScoreAvatarLeftPosition() {
		return itemFuse;
	}

	public SpriteFrame getScoreAvatarRightPosition() {
		return itemGlider;
	}

	public SpriteFrame getScoreHeaderPosition() {
		return itemHair;
	}

	/**
	 * The helmet and mantle item icons follow.
	 */
	public SpriteFrame getItemHelmet() {
		return itemHelmet;
	}

	public SpriteFrame getItemHelmetBlack() {
		return itemHelmetBlack;
	}

	public SpriteFrame getItemMantleBlue() {
		return itemMantleBlue;
	}

	/**
	 * The "sprite-item-shop-panel" frame from winterDataFile.
	 */
	public SpriteFrame getSharedFrame25() {
		return itemShopPanel;
	}

	/**
	 * The "barricade" body; layer mid 02 and 03 return its left and right ends.
	 */
	public SpriteFrame getLayerMidFrame01() {
		return barricade;
	}

	/**
	 * The "MAJ-FTU-Paf+-37" frame from buttonsDataFile.
	 */
	public SpriteFrame getLayerMidFrame14() {
		return ftu37;
	}

	public SpriteFrame getLayerMidFrame02() {
		return barricadeLeft;
	}

	public SpriteFrame getLayerMidFrame03() {
		return barricadeRight;
	}

	/**
	 * The "cloud" frame.
	 */
	public SpriteFrame getLayerMidFrame11() {
		return cloud;
	}

	/**
	 * The "grass" frame.
	 */
	public SpriteFrame getLayerMidFrame16() {
		return grass;
	}

	/**
	 * The "hedge" frame.
	 */
	public SpriteFrame getLayerMidFrame17() {
		return hedge;
	}

	/**
	 * The "house" frame.
	 */
	public SpriteFrame getLayerMidFrame18() {
		return house;
	}

	/**
	 * The "mailbox-front" frame; the "mailbox-right" frame has no getter here.
	 */
	public SpriteFrame getLayerMidFrame21() {
		return mailboxFront;
	}

	/**
	 * Two match flame frames.
	 */
	public SpriteFrame[] getLayerMidFrames07() {
		return matchFlameFrames;
	}

	/**
	 * Slot 0 "new", slot 1 "used".
	 */
	public SpriteFrame[] getLayerMidFrames13() {
		return matchItems;
	}

	/**
	 * Slot 0 "off", slot 1 "on".
	 */
	public SpriteFrame[] getLayerMidFrames25() {
		return overboardItems;
	}

	/**
	 * The pump, rotate and shake gesture frames come from layer mid getters 26, 42 and 43.
	 */
	public SpriteFrame getLayerMidFrame26() {
		return pumpGesture;
	}

	public SpriteFrame getLayerMidFrame42() {
		return rotateGesture;
	}

	public SpriteFrame getLayerMidFrame43() {
		return shakeGesture;
	}

	/**
	 * Slot 0 pump "in", slot 1 pump "out".
	 */
	public SpriteFrame[] getLayerMidFrames55() {
		return pumpInFrames;
	}

	/**
	 * The "tree" frame.
	 */
	public SpriteFrame getLayerMidFrame52() {
		return tree;
	}

	/**
	 * The "pin" frame.
	 */
	public SpriteFrame getLayerMidFrame24() {
		return pin;
	}

	/**
	 * The "sprite-boat" frame; getLayerMidFrame19 returns "sprite-inflatable-boat".
	 */
	public SpriteFrame getLayerMidFrame08() {
		return boat;
	}

	/**
	 * Slot 0 "in", slot 1 "out".
	 */
	public SpriteFrame[] getLayerMidFrames06() {
		return boatInflatorFrames;
	}

	/**
	 * The "sprite-foam" frame.
	 */
	public SpriteFrame getLayerMidFrame12() {
		return foam;
	}

	/**
	 * The "sprite-grains" frame.
	 */
	public SpriteFrame getLayerMidFrame15() {
		return grains;
	}

	public SpriteFrame getLayerMidFrame19() {
		return inflatableBoat;
	}

	/**
	 * Skimboard item slot 0 "off", slot 1 "on".
	 */
	public SpriteFrame[] getLayerMidFrames56() {
		return skimboardItems;
	}

	/**
	 * The buttons atlas "sprite-kite" frame; getItemKite returns the "item-kite" icon.
	 */
	public SpriteFrame getLayerMidFrame20() {
		return kite;
	}

	/**
	 * The winterDataFile "Item-CoinsX2-05" frame.
	 */
	public SpriteFrame getSharedFrame09() {
		return coinsX2_05;
	}

	/**
	 * Item icons from itemsDataFile, one key each.
	 */
	public SpriteFrame getItemSandToboggan() {
		return itemSandToboggan;
	}

	public SpriteFrame getItemShirtBrice() {
		return itemShirtBrice;
	}

	public SpriteFrame getItemShirtFlower() {
		return itemShirtFlower;
	}

	public SpriteFrame getItemShirtMarin() {
		return itemShirtMarin;
	}

	public SpriteFrame getItemShirtPalm() {
		return itemShirtPalm;
	}

	public SpriteFrame getItemShirtSeventies() {
		return itemShirtSeventies;
	}

	public SpriteFrame getItemSkimboard() {
		return itemSkimboard;
	}

	/**
	 * The "item-sodabottle" icon, third in the shake order.
	 */
	public SpriteFrame getThirdShakeFrame() {
		return itemSodaBottle;
	}

	public SpriteFrame getItemSunglasses() {
		return itemSunglasses;
	}

	public SpriteFrame getItemSunscreen() {
		return itemSunscreen;
	}

	/**
	 * The "item-supersoaker" icon, fifth in the shake order.
	 */
	public SpriteFrame getFifthShakeFrame() {
		return itemSuperSoaker;
	}

	public SpriteFrame getItemSurfCap() {
		return itemSurfCap;
	}

	public SpriteFrame getItemTrampoline() {
		return itemTrampoline;
	}

	public SpriteFrame getItemWaterWings() {
		return itemWaterWings;
	}

	public SpriteFrame getItemWindmill() {
		return itemWindmill;
	}

	/**
	 * The "baseiconeicone" frame, first of the winter icons.
	 */
	public SpriteFrame getLayerHudFrame02() {
		return baseIcon;
	}

	/**
	 * The "B-Neige" icon; the three-frame "B-neige" strip comes from getBNeigeFrames.
	 */
	public SpriteFrame getSnowIcon() {
		return snowIcon;
	}

	/**
	 * The "bois" icon.
	 */
	public SpriteFrame getLayerHudFrame04() {
		return boisIcon;
	}

	/**
	 * The "bonnet" icon.
	 */
	public SpriteFrame getLayerHudFrame06() {
		return bonnetIcon;
	}

	/**
	 * The "bonnethelice" icon.
	 */
	public SpriteFrame getLayerHudFrame05() {
		return bonnetHelixIcon;
	}

	/**
	 * The "BonnetNoel" icon.
	 */
	public SpriteFrame getLayerHudFrame07() {
		return bonnetNoelIcon;
	}

	/**
	 * The "bougie" icon.
	 */
	public SpriteFrame getLayerHudFrame10() {
		return candleIcon;
	}

	/**
	 * The "cadeaux" icon; getCadeauxFrames returns the three-frame strip.
	 */
	public SpriteFrame getLayerHudFrame22() {
		return giftIcon;
	}

	/**
	 * The "canonNeige" frame.
	 */
	public SpriteFrame getLayerHudFrame12() {
		return cannonSnow;
	}

	/**
	 * The "champagne3" frame, fourth in the shake order.
	 */
	public SpriteFrame getFourthShakeFrame() {
		return champagneIcon;
	}

	/**
	 * The "doudoune-icone" frame.
	 */
	public SpriteFrame getLayerHudFrame17() {
		return downJacketIcon;
	}

	public SpriteFrame getItemMantleRed() {
		return itemMantleRed;
	}

	public SpriteFrame getItemOverboard() {
		return itemOverboard;
	}

	public SpriteFrame getItemPump() {
		return itemPump;
	}

	public SpriteFrame getItemRocketFire() {
		return itemRocketFire;
	}

	public SpriteFrame getItemRocketYellow() {
		return itemRocketYellow;
	}

	public SpriteFrame getItemShirtFlame() {
		return itemShirtFlame;
	}

	public SpriteFrame getItemShirtPea() {
		return itemShirtPea;
	}

	public SpriteFrame getItemShirtPrisoner() {
		return itemShirtPrisoner;
	}

	public SpriteFrame getItemShirtRasta() {
		return itemShirtRasta;
	}

	public SpriteFrame getItemShirtZebra() {
		return itemShirtZebra;
	}

	public SpriteFrame getItemSkateboard() {
		return itemSkateboard;
	}

	public SpriteFrame getItemSkatePro() {
		return itemSkatePro;
	}

	/**
	 * The "item-superchicken" icon; getSuperChickenFrames returns the obstacle strip.
	 */
	public SpriteFrame getItemSuperChicken() {
		return itemSuperChicken;
	}

	public SpriteFrame getItemToboggan() {
		return itemToboggan;
	}

	/**
	 * Layer HUD getters 33 to 42 return beach cap, bengal light, boat inflator, bucket, diving
	 * bottle, diving chicken and diving mask icons.
	 */
	public SpriteFrame getLayerHudFrame33() {
		return itemBeachCap;
	}

	public SpriteFrame getLayerHudFrame34() {
		return itemBengalLight;
	}

	public SpriteFrame getLayerHudFrame35() {
		return itemBoatInflator;
	}

	public SpriteFrame getLayerHudFrame37() {
		return itemBucket;
	}

	public SpriteFrame getLayerHudFrame40() {
		return itemDivingBottle;
	}

	public SpriteFrame getLayerHudFrame41() {
		return itemDivingChicken;
	}

	public SpriteFrame getLayerHudFrame42() {
		return itemDivingMask;
	}

	public SpriteFrame getGoldenFlaskFrame() {
		return itemGoldenFlask;
	}

	public SpriteFrame getIceCreamFrame() {
		return itemIcecream;
	}

	public SpriteFrame getItemKite() {
		return itemKite;
	}

	public SpriteFrame getItemMountainboard() {
		return itemMountainboard;
	}

	public SpriteFrame getItemRocketShark() {
		return itemRocketShark;
	}

	/**
	 * The "vies-06" frame from buttonsDataFile.
	 */
	public SpriteFrame getLayerMidFrame53() {
		return vies06;
	}

	/**
	 * Wall frames, full then three broken, despite the icon-sounding getter name.
	 */
	public SpriteFrame[] getItemIconFrames() {
		return wallFrames;
	}

	/**
	 * Board frames 1-3.
	 */
	public SpriteFrame[] getBoardFrames() {
		return boardFrames;
	}

	/**
	 * "chicken-monde2" frames 1-3.
	 */
	public SpriteFrame[] getLayerFrontFrames02() {
		return chickenMondeFrames;
	}

	/**
	 * Diving chicken frames 1-3.
	 */
	public SpriteFrame[] getLayerFrontFrames03() {
		return divingChickenFrames;
	}

	/**
	 * The "sandtoboggan" frame; getItemSandToboggan returns its shop icon.
	 */
	public SpriteFrame getLayerFrontFrame04() {
		return sandToboggan;
	}

	/**
	 * The "sunscreen" frame from placeholdersDataFile.
	 */
	public SpriteFrame getThirdSlideFrame() {
		return sunscreen;
	}

	/**
	 * Trampoline frames 1-3.
	 */
	public SpriteFrame[] getTrampolineFrames() {
		return trampolineFrames;
	}

	/**
	 * "B-neige1" to "B-neige3".
	 */
	public SpriteFrame[] getBNeigeFrames() {
		return bNeigeFrames;
	}

	/**
	 * "cadeaux1" to "cadeaux3".
	 */
	public SpriteFrame[] getCadeauxFrames() {
		return cadeauxFrames;
	}

	/**
	 * The "glace1" frame.
	 */
	public SpriteFrame getLayerFrontFrame01() {
		return glace;
	}

	/**
	 * "poule1" to "poule3".
	 */
	public SpriteFrame[] getLayerFrontFrames05() {
		return pouleFrames;
	}

	/**
	 * "poulePN1", "PoulePN2", "PoulePN3".
	 */
	public SpriteFrame[] getLayerFrontFrames06() {
		return poulePNFrames;
	}

	/**
	 * The "Saut1" frame; getSautIcon returns the itemsDataFile "saut" icon.
	 */
	public SpriteFrame getSecondSlideFrame() {
		return saut;
	}

	/**
	 * "Ski1", "ski2" and "Ski3", three distinct frames.
	 */
	public SpriteFrame[] getLayerFrontFrames07() {
		return skiFrames2;
	}

	/**
	 * The winterLangDataFile "fondue4" frame.
	 */
	public SpriteFrame getLayerTopFrame02() {
		return fondue4b;
	}

	/**
	 * Layer top getters 03 to 09 return "PAf-Plus_hiver" 02 and 04 to 09 in order.
	 */
	public SpriteFrame getLayerTopFrame03() {
		return hiver02;
	}

	public SpriteFrame getLayerTopFrame04() {
		return hiver04;
	}

	public SpriteFrame getLayerTopFrame05() {
		return hiver05;
	}

	public SpriteFrame getLayerTopFrame06() {
		return hiver06;
	}

	public SpriteFrame getLayerTopFrame07() {
		return hiver07;
	}

	public SpriteFrame getLayerTopFrame08() {
		return hiver08;
	}

	public SpriteFrame getLayerTopFrame09() {
		return hiver09;
	}

	/**
	 * Layer top 10 returns "hiver-12", 12 returns "-13", 13 returns "-14" and 14 returns "-19".
	 */
	public SpriteFrame getLayerTopFrame10() {
		return hiver12;
	}

	public SpriteFrame getLayerTopFrame12() {
		return hiver13;
	}

	public SpriteFrame getLayerTopFrame13() {
		return hiver14;
	}

	public SpriteFrame getLayerTopFrame14() {
		return hiver19;
	}

	/**
	 * The itemsDataFile "fondue" icon; the five misc atlas "fondue" frames come from cursor
	 * getters 17 to 21.
	 */
	public SpriteFrame getFondueFrame() {
		return fondueIcon;
	}

	/**
	 * The "fusee" icon.
	 */
	public SpriteFrame getLayerHudFrame21() {
		return fuseeIcon;
	}

	public SpriteFrame getSheepskinVestIcon() {
		return sheepskinVestIcon;
	}

	/**
	 * The "glasse-" frame.
	 */
	public SpriteFrame getLayerHudFrame23() {
		return glassesIcon;
	}

	public SpriteFrame getPropellerIcon() {
		return propellerIcon;
	}

	/**
	 * The "lunette" icon.
	 */
	public SpriteFrame getLunetteIcon() {
		return lunetteIcon;
	}

	/**
	 * The "nezrouge" frame.
	 */
	public SpriteFrame getRedNoseIcon() {
		return redNoseIcon;
	}

	/**
	 * Winter item entries 92, 96 and 98 from itemsDataFile.
	 */
	public SpriteFrame getWinterItem92() {
		return winterItem92;
	}

	public SpriteFrame getWinterItem96() {
		return winterItem96;
	}

	public SpriteFrame getWinterItem98() {
		return winterItem98;
	}

	/**
	 * The "Poule-PN" icon.
	 */
	public SpriteFrame getPouleIcon() {
		return pouleIcon;
	}

	/**
	 * The "pull-icone" frame.
	 */
	public SpriteFrame getPullIcon() {
		return pullIcon;
	}

	/**
	 * The itemsDataFile "raclette" frame.
	 */
	public SpriteFrame getRacletteFrame() {
		return raclette;
	}

	public SpriteFrame getSapinIcon() {
		return sapinIcon;
	}

	public SpriteFrame getSautIcon() {
		return sautIcon;
	}

	/**
	 * The "Ski" icon.
	 */
	public SpriteFrame getSkiIcon() {
		return skiIcon;
	}

	public SpriteFrame getSnowboardIcon() {
		return snowboardIcon;
	}

	/**
	 * The "sucre" icon from itemsDataFile.
	 */
	public SpriteFrame getSugarFrame() {
		return sucreIcon;
	}

	/**
	 * The "corner" frame.
	 */
	public SpriteFrame getLayerHudFrame16() {
		return cornerIcon;
	}

	public SpriteFrame getPlage39() {
		return plage39;
	}

	/**
	 * "Tnt-93"; getFullWeaponFrame returns "Tnt-95".
	 */
	public SpriteFrame getEmptyWeaponFrame() {
		return tnt93;
	}

	public SpriteFrame getFullWeaponFrame() {
		return tnt95;
	}

	/**
	 * Six boost plate frames starting at key frame2, with frame1 at slot 5.
	 */
	public SpriteFrame[] getLevelRegions() {
		return boostPlateFrames;
	}

	/**
	 * Chicken frames 1-3, despite the blink-sounding getter name.
	 */
	public SpriteFrame[] getBlinkFrames() {
		return chickenFrames;
	}

	public SpriteFrame[] getSuperChickenFrames() {
		return superChickenFrames;
	}

	/**
	 * The "toboggan" frame; getItemToboggan returns its shop icon.
	 */
	public SpriteFrame getToboggan() {
		return toboggan;
	}

	/**
	 * The "vies-11" frame; getEmptyLifeFrame returns "vies-10".
	 */
	public SpriteFrame getFullLifeFrame() {
		return vies11;
	}

	/**
	 * Option icons 82, 83 and 84 come from shared getters 31 to 33; 70 and 81 from 29 and 30.
	 */
	public SpriteFrame getSharedFrame31() {
		return optionIcon82;
	}

	public SpriteFrame getSharedFrame32() {
		return optionIcon83;
	}

	public SpriteFrame getSharedFrame33() {
		return optionIcon84;
	}

	/**
	 * The "park2" world pair; world two and three getters return the "plage2" and "neige2" pairs.
	 */
	public SpriteFrame[] getWorldOneButtonStates() {
		return parkFrames;
	}

	public SpriteFrame[] getWorldTwoButtonStates() {
		return plageFrames;
	}

	/**
	 * The "shop" frame from winterDataFile.
	 */
	public SpriteFrame getSharedFrame40() {
		return shop;
	}

	/**
	 * "Ecran800x480-88" from winterLangDataFile; cursor 16 returns "-87" from the misc atlas and
	 * shared 14 "-89" from winterDataFile.
	 */
	public SpriteFrame getLayerTopFrame01() {
		return ecran88;
	}

	public SpriteFrame getCursorFrame16() {
		return ecran87;
	}

	public SpriteFrame getSharedFrame14() {
		return ecran89;
	}

	/**
	 * The "icon_place" frame.
	 */
	public SpriteFrame getSharedFrame21() {
		return iconPlace;
	}

	/**
	 * The "popup_corner" frame.
	 */
	public SpriteFrame getSharedFrame38() {
		return popupCorner;
	}

	/**
	 * The "paf_corps" frame.
	 */
	public SpriteFrame getSharedFrame34() {
		return pafBody;
	}

	/**
	 * The "paf_queue" frame; getCursorFrame22 returns "paf_tete".
	 */
	public SpriteFrame getCursorFrame57() {
		return tailSprite;
	}

	public SpriteFrame getCursorFrame22() {
		return headSprite;
	}

	/**
	 * The "circle" frame from itemDataFile.
	 */
	public SpriteFrame getLayerBackFrame03() {
		return circle;
	}

	/**
	 * The four "particule" frames; null if the misc block failed before allocation.
	 */
	public SpriteFrame[] getCursorFrames13() {
		return particles;
	}

	/**
	 * The "couronne" frame.
	 */
	public SpriteFrame getCursorFrame15() {
		return crown;
	}

	/**
	 * The "banniere_level_up" frame.
	 */
	public SpriteFrame getLayerBackFrame05() {
		return levelUpBanner;
	}

	/**
	 * The 16-slot animation strip, with slots 4 and 5 repeating frames 2 and 0.
	 */
	public SpriteFrame[] getSlotRegions() {
		return pafAnimFrames;
	}

	/**
	 * The "btn_retour_down" frame.
	 */
	public SpriteFrame getCursorFrame02() {
		return backDown;
	}

	/**
	 * "best_scrore" from buttonsDataFile.
	 */
	public SpriteFrame getLayerMidFrame04() {
		return bestScore;
	}

	/**
	 * "brique1" and "brique3" come from buttonsDataFile, while "brique2" and "brique4" come from
	 * winterDataFile.
	 */
	public SpriteFrame getLayerMidFrame09() {
		return brique1;
	}

	public SpriteFrame getSharedFrame03() {
		return brique2;
	}

	public SpriteFrame getLayerMidFrame10() {
		return brique3;
	}

	public SpriteFrame getSharedFrame04() {
		return brique4;
	}

	public SpriteFrame getLayerMidFrame22() {
		return ombre;
	}

	/**
	 * Winter item entries 88-91.
	 */
	public SpriteFrame[] getLayerTopFrames11() {
		return winterItemsFrames;
	}

	/**
	 * The "-95" winter item entry.
	 */
	public SpriteFrame getLayerTopFrame15() {
		return item95;
	}

	/**
	 * The "+amis (2)" frame.
	 */
	public SpriteFrame getSharedFrame19() {
		return friendsPlus;
	}

	/**
	 * The "+dejeux2" frame.
	 */
	public SpriteFrame getSharedFrame27() {
		return moreGamesBtn;
	}

	/**
	 * The "btn_shop2" frame.
	 */
	public SpriteFrame getSharedFrame41() {
		return shopBtn2;
	}

	/**
	 * The "bouton jouer-18" frame.
	 */
	public SpriteFrame getSharedFrame37() {
		return playButton;
	}

	/**
	 * The "bouton-amis3" frame.
	 */
	public SpriteFrame getSharedFrame18() {
		return friendsBtn;
	}

	public SpriteFrame getSharedFrame15() {
		return facebookBtn;
	}

	/**
	 * "boutonoptionorange2"; getToggleOnPosition returns "boutonoptionvert2".
	 */
	public SpriteFrame getToggleOffPosition() {
		return optionOrange;
	}

	public SpriteFrame getToggleOnPosition() {
		return optionGreen;
	}

	/**
	 * The "compteur-85" frame.
	 */
	public SpriteFrame getSharedFrame10() {
		return counter;
	}

	/**
	 * "piece+chiffres-100", the same key as getSharedFrame06.
	 */
	public SpriteFrame getSharedFrame07() {
		return coinDigits100;
	}

	public SpriteFrame getSharedFrame16() {
		return facebookConnect;
	}

	/**
	 * "defis (2)"; getSharedFrame12 returns "defis2".
	 */
	public SpriteFrame getSharedFrame11() {
		return defis;
	}

	public SpriteFrame getSharedFrame12() {
		return defis2;
	}

	/**
	 * The "grandbouton-amis2" frame.
	 */
	public SpriteFrame getSharedFrame01() {
		return bigFriendsBtn;
	}

	/**
	 * "logook-86"; the next two getters return "logook-93" and "logook-94".
	 */
	public SpriteFrame getEnglishLogo() {
		return logo86;
	}

	public SpriteFrame getFrenchLogo() {
		return logo93;
	}

	public SpriteFrame getGermanLogo() {
		return logo94;
	}

	/**
	 * "mondeplagebloque-80" from itemsDataFile.
	 */
	public SpriteFrame getWorldTwoDialog() {
		return mondeBloque80;
	}

	/**
	 * The "boutonPafrunrun2" frame.
	 */
	public SpriteFrame getRunButton() {
		return runButton;
	}

	/**
	 * The "neige2" world pair.
	 */
	public SpriteFrame[] getWorldThreeButtonStates() {
		return neigeFrames;
	}

	/**
	 * The "neige3" frame.
	 */
	public SpriteFrame getWorldThreeDialog() {
		return neige3;
	}

	/**
	 * The "option2" frame.
	 */
	public SpriteFrame getSharedFrame28() {
		return option2;
	}

	public SpriteFrame getSharedFrame29() {
		return optionIcon70;
	}

	public SpriteFrame getSharedFrame30() {
		return optionIcon81;
	}

	/**
	 * "vies-09" from buttonsDataFile.
	 */
	public SpriteFrame getLayerMidFrame57() {
		return vies09;
	}

	/**
	 * "paf_best_score_screen".
	 */
	public SpriteFrame getLayerMidFrame05() {
		return bestScoreScreen;
	}

	/**
	 * The "trace_paf" frame.
	 */
	public SpriteFrame getSharedFrame35() {
		return pafTrace;
	}

	/**
	 * The "trou" frame.
	 */
	public SpriteFrame getSharedFrame20() {
		return hole;
	}

	/**
	 * The "star_eran_mission" frame.
	 */
	public SpriteFrame getSharedFrame46() {
		return starEranMission;
	}

	/**
	 * The "button-quit-down" frame.
	 */
	public SpriteFrame getCursorFrame05() {
		return buttonQuitDown;
	}

	/**
	 * Cursor getters 17 to 21 return misc "fondue1" to "fondue5".
	 */
	public SpriteFrame getCursorFrame17() {
		return fondueFrame1;
	}

	public SpriteFrame getCursorFrame18() {
		return fondueFrame2;
	}

	public SpriteFrame getCursorFrame19() {
		return fondueFrame3;
	}

	public SpriteFrame getCursorFrame20() {
		return fondueFrame4;
	}

	public SpriteFrame getCursorFrame21() {
		return fondueFrame5;
	}

	/**
	 * The "alerte" frame from itemDataFile.
	 */
	public SpriteFrame getLayerBackFrame02() {
		return alerte;
	}

	/**
	 * The same key as getSharedFrame08, but loaded from itemDataFile.
	 */
	public SpriteFrame getLayerBackFrame04() {
		return coinsX2_03b;
	}

	/**
	 * The key sequence 0001, 0003, 0005, 0003.
	 */
	public SpriteFrame[] getLayerBackFrames06() {
		return poufFrames;
	}

	/**
	 * "bec_right" 0001, 0002, 0003, 0005.
	 */
	public SpriteFrame[] getLayerBackFrames01() {
		return beakFrames;
	}

	public SpriteFrame getEmptyLifeFrame() {
		return vies10;
	}

	/**
	 * "vies-07" and "vies-08".
	 */
	public SpriteFrame[] getLifeSprites() {
		return inBoxVies;
	}

	/**
	 * "Android-PAF-Maj-HUD-RECHARGE-27"; layer mid 41 returns "-28".
	 */
	public SpriteFrame getLayerMidFrame40() {
		return recharge27;
	}

	public SpriteFrame getLayerMidFrame41() {
		return recharge28;
	}

	/**
	 * Five fatigue recharge frames.
	 */
	public SpriteFrame[] getLayerMidFrames58() {
		return fatigueRecharge;
	}

	/**
	 * Layer mid 33 to 39 return recharge 12, 13, 14, 15, 21, 22 and 23.
	 */
	public SpriteFrame getLayerMidFrame33() {
		return recharge12;
	}

	public SpriteFrame getLayerMidFrame34() {
		return recharge13;
	}

	public SpriteFrame getLayerMidFrame35() {
		return recharge14;
	}

	public SpriteFrame getLayerMidFrame36() {
		return recharge15;
	}

	public SpriteFrame getLayerMidFrame37() {
		return recharge21;
	}

	public SpriteFrame getLayerMidFrame38() {
		return recharge22;
	}

	public SpriteFrame getLayerMidFrame39() {
		return recharge23;
	}

	/**
	 * Layer mid 27 to 32 return recharge 02, 03, 05, 06, 07 and 08.
	 */
	public SpriteFrame getLayerMidFrame29() {
		return recharge05;
	}

	public SpriteFrame getLayerMidFrame27() {
		return recharge02;
	}

	public SpriteFrame getLayerMidFrame28() {
		return recharge03;
	}

	public SpriteFrame getLayerMidFrame32() {
		return recharge08;
	}

	public SpriteFrame getLayerMidFrame30() {
		return recharge06;
	}

	public SpriteFrame getLayerMidFrame31() {
		return recharge07;
	}

	/**
	 * Seven background frames; the array exists even when the player block fails.
	 */
	public SpriteFrame[] getBackgroundFrames15() {
		return backgroundFrames15;
	}

	public SpriteFrame[] getTileLayer1Type31Frames() {
		return tileLayer1Type31Frames;
	}

	public SpriteFrame[] getTileLayer1Type8Frames() {
		return tileLayer1Type8Frames;
	}

	/**
	 * Four dial frames; the array exists even if its keys are missing.
	 */
	public SpriteFrame[] getModeOneStage19DialFrames() {
		return modeOneStage19DialFrames;
	}

	public SpriteFrame[] getModeOneStage0DialFrames() {
		return modeOneStage0DialFrames;
	}

	public SpriteFrame[] getModeThreeStage27DialFrames() {
		return modeThreeStage27DialFrames;
	}

	public SpriteFrame[] getModeThreeStage0DialFrames() {
		return modeThreeStage0DialFrames;
	}

	public SpriteFrame[] getModeThreeStage13DialFrames() {
		return modeThreeStage13DialFrames;
	}

	public SpriteFrame[] getModeThreeStage18DialFrames() {
		return modeThreeStage18DialFrames;
	}

	/**
	 * Grid getters return four-slot arrays created with the object.
	 */
	public SpriteFrame[] getModeOneStage10GridFrames() {
		return modeOneStage10GridFrames;
	}

	public SpriteFrame[] getModeOneStage14GridFrames() {
		return modeOneStage14GridFrames;
	}

	public SpriteFrame[] getModeOneStage16GridFrames() {
		return modeOneStage16GridFrames;
	}

	public SpriteFrame[] getModeOneStage21GridFrames() {
		return modeOneStage21GridFrames;
	}

	public SpriteFrame[] getModeOneStage22GridFrames() {
		return modeOneStage22GridFrames;
	}

	public SpriteFrame[] getModeOneStage28GridFrames() {
		return modeOneStage28GridFrames;
	}

	public SpriteFrame[] getModeOneStage2GridFrames() {
		return modeOneStage2GridFrames;
	}

	public SpriteFrame[] getModeOneStage30GridFrames() {
		return modeOneStage30GridFrames;
	}

	public SpriteFrame[] getModeOneStage32GridFrames() {
		return modeOneStage32GridFrames;
	}

	public SpriteFrame[] getModeOneStage33GridFrames() {
		return modeOneStage33GridFrames;
	}

	public SpriteFrame[] getModeOneStage34GridFrames() {
		return modeOneStage34GridFrames;
	}

	public SpriteFrame[] getModeOneStage6GridFrames() {
		return modeOneStage6GridFrames;
	}

	public SpriteFrame[] getModeThreeStage12GridFrames() {
		return modeThreeStage12GridFrames;
	}

	public SpriteFrame[] getModeThreeStage17GridFrames() {
		return modeThreeStage17GridFrames;
	}

	public SpriteFrame[] getModeThreeStage25GridFrames() {
		return modeThreeStage25GridFrames;
	}

	public SpriteFrame[] getModeThreeStage3GridFrames() {
		return modeThreeStage3GridFrames;
	}

	public SpriteFrame[] getModeThreeStage7GridFrames() {
		return modeThreeStage7GridFrames;
	}

	public SpriteFrame[] getModeTwoStage13GridFrames() {
		return modeTwoStage13GridFrames;
	}

	public SpriteFrame[] getModeTwoStage17GridFrames() {
		return modeTwoStage17GridFrames;
	}

	public SpriteFrame[] getModeTwoStage20GridFrames() {
		return modeTwoStage20GridFrames;
	}

	public SpriteFrame[] getModeTwoStage27GridFrames() {
		return modeTwoStage27GridFrames;
	}

	public SpriteFrame[] getModeTwoStage3GridFrames() {
		return modeTwoStage3GridFrames;
	}

	public SpriteFrame[] getModeTwoStage7GridFrames() {
		return modeTwoStage7GridFrames;
	}

	/**
	 * Three stage frames.
	 */
	public SpriteFrame[] getStage15Frames() {
		return stage15Frames;
	}

	public SpriteFrame[] getStage5Frames() {
		return stage5Frames;
	}

	public SpriteFrame[] getThirdModeLevelFrames() {
		return thirdModeLevelFrames;
	}

	public SpriteFrame[] getTileLayer2Type14Frames() {
		return tileLayer2Type14Frames;
	}

	public SpriteFrame[] getTileLayer2Type8Frames() {
		return tileLayer2Type8Frames;
	}

	/**
	 * A one-slot array from the misc atlas.
	 */
	public SpriteFrame[] getCursorFrames14() {
		return cursorFrames14;
	}

	public SpriteFrame[] getCursorFrames35() {
		return cursorFrames35;
	}

	/**
	 * Three row icons from winterDataFile.
	 */
	public SpriteFrame[] getRowIconFrames() {
		return rowIconFrames;
	}

	/**
	 * A one-slot array from winterDataFile.
	 */
	public SpriteFrame[] getSharedFrames43() {
		return sharedFrames43;
	}

	public SpriteFrame[] getSharedFrames44() {
		return sharedFrames44;
	}

	public SpriteFrame[] getSharedFrames50() {
		return sharedFrames50;
	}

	public SpriteFrame[] getSharedFrames51() {
		return sharedFrames51;
	}

	/**
	 * A single frame from winterDataFile; null if the classement key or an earlier key was
	 * missing.
	 */
	public SpriteFrame getSharedFrame48() {
		return sharedFrame48;
	}

	public SpriteFrame getSharedFrame49() {
		return sharedFrame49;
	}

	public SpriteFrame getSharedFrame52() {
		return sharedFrame52;
	}

	/**
	 * A one-slot array from itemDataFile.
	 */
	public SpriteFrame[] getLayerBackFrames07() {
		return layerBackFrames07;
	}

	/**
	 * A one-slot array from itemsDataFile.
	 */
	public SpriteFrame[] getLayerHudFrames11() {
		return layerHudFrames11;
	}

	public SpriteFrame[] getLayerHudFrames13() {
		return layerHudFrames13;
	}

	public SpriteFrame[] getLayerHudFrames30() {
		return layerHudFrames30;
	}

	/**
	 * Four meteor frames from placeholdersDataFile.
	 */
	public SpriteFrame[] getMeteorFrames() {
		return meteorFrames;
	}

	/**
	 * Four ship frames from placeholdersDataFile.
	 */
	public SpriteFrame[] getShipFrames() {
		return shipFrames;
	}

	/**
	 * From winterDataFile; getShopIdleFrame returns the idle twin.
	 */
	public SpriteFrame getShopActiveFrame() {
		return shopActiveFrame;
	}

	public SpriteFrame getShopIdleFrame() {
		return shopIdleFrame;
	}

	/**
	 * From buttonsDataFile; getLevelIdleFrame returns the idle twin.
	 */
	public SpriteFrame getLevelActiveFrame() {
		return levelActiveFrame;
	}

	public SpriteFrame getLevelIdleFrame() {
		return levelIdleFrame;
	}
}
