/*
 * Builds and drives the end-of-game result screen: the constructor creates every entity once, and
 * showResult fills in height, score, a sentence and analytics for each finished game by passing
 * new positions to the entities. The three buttons (ShareButton2, ContinueButton3, BuyButton) read
 * and move the scene's package-private fields directly and call back into its methods.
 * showAlarmDialog and shareResult hand work to the UI thread, while startLoop runs ResultTicker on
 * its own thread, which reads and writes score, targetScore, elapsed, frame and alarmShown until
 * setRunning(false).
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.BorderScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.SlotSprite;
import com.dorrinex.text.wrap.WrappedText;
import com.google.analytics.tracking.android.GAServiceManager;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

/**
 * Fields without private are read or written by the button, dialog, listener and ticker classes of
 * this package.
 */
public class EndGameScene extends org.andengine.b.a.a.a {
    private org.andengine.c.b.b background;
    
    private org.andengine.c.b.b panel;
    private b_2 sentenceText;
    
    private b_2 heightText;

    BoundarySprite shareBackground;
    BoundarySprite shareButton;
    b_2 shareLabel;
    
    BoundarySprite continueBackground;
    BoundarySprite continueButton;

    MainActivity activity;
    private a_2 menu;
    SlotSprite dogAnimation;
    BorderScene dog;
    private BoundarySprite scoreBoard;
    private BoundarySprite bonusIcon;
    b_2 scoreText;

    private BoundarySprite hudPanelLeft;
    private BoundarySprite hudPanelRight;
    private BoundarySprite multiplierIcon;
    private b_2 multiplierText;

    //---------------ALARMDUCK
    private WrappedText alarmDuck;
    //---------------
    
    //---------------SIREN SHOP
    BoundarySprite buyShadow;
    BoundarySprite buyButton;
    b_2 sirenText;
    BoundarySprite sirenIcon;
    //---------------
    
    private org.andengine.c.b.b dimOverlay;
    private b_2 loadingText;
    /**
     * Grows only while music is off and numbers the tracked page views, starting at 1.
     */
    private int resultCount = 0;
    
    // Animation
    int targetScore = 0;
    int score = 0;
    float elapsed = 0;
    /**
     * Volatile because ResultTicker's loop on another thread re-reads it on each pass and stops
     * once setRunning(false) is seen.
     */
    volatile boolean running = false;
    /**
     * Only ResultTicker reads or writes this, so getQuitButton().play() is not repeated on each
     * stepping pass.
     */
    boolean alarmShown = false;
    /**
     * Index passed to dogAnimation.applySlot; ResultTicker wraps it to 0 after 5, so only 0 to 5
     * are used.
     */
    int frame = 0;

    /**
     * Created once with the scene, so every startLoop call runs this same ResultTicker instance.
     */
    private Runnable loopTask = new ResultTicker(this);
    
    
    /**
     * textures needs at least five entries: index 0 serves score and loading text, 1 the sentence
     * and share label, 2 the height, 3 the multiplier and siren text, and 4 the alarm duck title.
     */
    public EndGameScene(final org.andengine.opengl.a.a_2[] textures, final MainActivity theMainActivity) {
        j(true);
        
        p(true);
        
        this.activity = theMainActivity;
        this.background = new org.andengine.c.b.b(0f, 0f, 800f, 480f, activity.getVertexBufferObjectManager());
        this.background.a(0.3372549f, 0.23529412f, 0.45882353f);
        b((org.andengine.c.c_2) background);
        
        
        this.dog = new BorderScene(activity);
        // Places dog so its frame centre falls on (400, 240); a 100 by 60 frame would go to (350,
        // 210).
        dog.a(400f - (dog.getFrameWidth()/2f), 240f - (dog.getFrameHeight()/2f));
        b(dog);
        
        
        this.panel = new org.andengine.c.b.b(-5f, 92f, 810f, 70f, activity.getVertexBufferObjectManager());
        this.panel.a(0.6431373f, 0.57254905f, 0.7058824f);
        this.panel.a_(-1);
        b((org.andengine.c.c_2) this.panel);
                
        this.sentenceText = new b_2(0, 1000, textures[1], "                                                                                                ", activity.getVertexBufferObjectManager());
        this.sentenceText.a(this.panel.k()/2 - this.sentenceText.k()/2, this.panel.l()/2 - this.sentenceText.l()/2);
        // sentenceText goes to panel's b(...) rather than the scene's, and showResult recentres it
        // on panel with the same expression after its text changes.
        this.panel.b(this.sentenceText);
        
		heightText = new b_2(0, 0, textures[2], "                              ", activity.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) heightText);

		shareBackground = new BoundarySprite(0f, 0f, activity.getServiceHelper().getShareTexture(), activity.getVertexBufferObjectManager());
        shareBackground.c(0, 0, 0, 0.2f);
        shareBackground.a(275f, 375f);
        b((org.andengine.c.c_2) shareBackground);
        
        shareButton = new ShareButton2(this, 0f, 1000,  activity.getServiceHelper().getShareTexture(), activity.getVertexBufferObjectManager());
        // Each button starts at its background's position with b() 3 less, the offset its g()
        // branch restores, while its f() branch puts it exactly on the background.
        shareButton.a(shareBackground.a(), shareBackground.b() - 3);
        // Only the three buttons are also passed to the scene's a(...), and each of their classes
        // overrides a(a_2, float, float) to react to f() and g().
        a((org.andengine.c.c.d) shareButton);
        b((org.andengine.c.c_2) shareButton);
		
		shareLabel = new b_2(0, 0, textures[1], activity.getString(R.string.BUTTON_SHARE), activity.getVertexBufferObjectManager());
		// The -25 and +4 shifts match the expression ShareButton2 uses, so the label stays in the
		// same place relative to the button after a touch.
		shareLabel.a(shareButton.a()+shareButton.k()/2-shareLabel.k()/2-25, shareButton.b()+shareButton.l()/2-shareLabel.l()/2+4);
		b((org.andengine.c.c_2) shareLabel);

        continueBackground = new BoundarySprite(0f, 0f, activity.getServiceHelper().getContinueTexture(), activity.getVertexBufferObjectManager());
        continueBackground.c(0, 0, 0, 0.2f);
        continueBackground.a(757 - continueBackground.k(), 413 - continueBackground.l()/2);
        b((org.andengine.c.c_2) continueBackground);
        
        // The constructor coordinates (579, 349) are replaced at once by the placement from
        // continueBackground.
        continueButton = new ContinueButton3(this, 579f, 349f, activity.getServiceHelper().getContinueTexture(), activity.getVertexBufferObjectManager());
        continueButton.a(continueBackground.a(), continueBackground.b() - 3);
        a((org.andengine.c.c.d) continueButton);
        b((org.andengine.c.c_2) continueButton);

        menu = new a_2();
        menu.p(true);
        b(menu);
        
        
        dogAnimation = new SlotSprite(0, 1000, activity.getServiceHelper().getDogAnimationTexture(), activity);
        menu.b(dogAnimation);
        menu.a(27f, 280f);

        this.scoreBoard = new BoundarySprite(649f, 248f, activity.getServiceHelper().getScoreBoardTexture(), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) scoreBoard);
        
        this.bonusIcon = new BoundarySprite(0, 1000, activity.getServiceHelper().getBonusIconTexture(), activity.getVertexBufferObjectManager());
        // Same expression showResult uses when isPackx2Active is true.
        bonusIcon.a(scoreBoard.a() + scoreBoard.k() - 23, scoreBoard.b() - bonusIcon.l() + 23);
        b((org.andengine.c.c_2) bonusIcon);

        scoreText = new b_2(0, 1000, textures[0], "                                                   ", activity.getVertexBufferObjectManager());
		scoreText.a(scoreBoard.a()-7, scoreBoard.b() + 79);
        scoreText.a_(-10);
        b((org.andengine.c.c_2) scoreText);
        
        this.hudPanelLeft = new BoundarySprite(0, 1000, activity.getServiceHelper().getHudPanelLeftTexture(), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) hudPanelLeft);

        this.hudPanelRight = new BoundarySprite(0, 1000,  activity.getServiceHelper().getHudPanelRightTexture(), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) hudPanelRight);

        this.multiplierIcon = new BoundarySprite(0, 1000, activity.getServiceHelper().getMultiplierIconTexture(), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) multiplierIcon);

        this.multiplierText = new b_2(0, 1000, textures[3], "                ", activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) multiplierText);
        
        //---------------ALARMDUCK
        alarmDuck = new WrappedText(0, 1000, 12, true, textures[4], activity.getString(R.string.ITEM_ALARMDUCK_TITLE), activity);
        alarmDuck.a(0.3372549f, 0.23529412f, 0.45882353f);
        b(alarmDuck);
        //---------------
        
        
        //---------------SIREN SHOP
        buyShadow = new BoundarySprite(0, 1000, activity.getServiceHelper().getBuyTexture(), activity.getVertexBufferObjectManager());
        buyShadow.c(0, 0, 0, 0.3f);
        b((org.andengine.c.c_2) buyShadow);

        buyButton = new BuyButton(this, 0f, 1000f, activity.getServiceHelper().getBuyTexture(), activity.getVertexBufferObjectManager());
        buyButton.a(buyShadow.a(), buyShadow.b() - 3);
        a((org.andengine.c.c.d) buyButton);
        b((org.andengine.c.c_2) buyButton);
        
        sirenText = new b_2(0, 1000, textures[3], activity.getString(R.string.VALEUR_SIRENE), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) sirenText);
        
        sirenIcon = new BoundarySprite(0, 1000, activity.getServiceHelper().getSirenIconTexture(), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) sirenIcon);
        //---------------
        
        
        dimOverlay = new org.andengine.c.b.b(0, 1000, 800f, 480f, activity.getVertexBufferObjectManager());
        dimOverlay.c(0, 0, 0, 0.7f);
        b((org.andengine.c.c_2) dimOverlay);
        
        loadingText = new b_2(0, 1000, textures[0], activity.getString(R.string.LOADING_GAME), activity.getVertexBufferObjectManager());
        b((org.andengine.c.c_2) loadingText);
        
        // Partner versions pass (0, 1000) to the score board, bonus icon, share controls and score
        // text; showResult repeats this because it places scoreBoard, bonusIcon and scoreText
        // again.
        if(activity.isPartnerVersion()){
        	scoreBoard.a(0, 1000);
        	bonusIcon.a(0, 1000);
        	shareBackground.a(0, 1000);
        	shareButton.a(0, 1000);
        	scoreText.a(0, 1000);
        	shareLabel.a(0, 1000);
        }
    }
    
    /**
     * Picks one string at random from the band holding the value: 0, up to 100, 101 to 1000, 1001
     * to 5000, 5001 to 10000, or above. Negative values land in the up-to-100 band since only 0 is
     * tested by equality. Math.random is below 1, so the index stays under the array length; for
     * 250 the band's 9 strings give an index from 0 to 8.
     */
    private String pickSentence(int score){

    	String sentences[];
    	if(score == 0){	
        	sentences = new String[]{
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_1),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_2),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_3),
        	};
        	return sentences[(int)(Math.random()*sentences.length)];
    	} else if (score <= 100){  
        	sentences = new String[]{
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_4),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_5),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_6),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_7),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_8),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_9),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_10),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_11),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_12),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_13),
        	};
        	return sentences[(int)(Math.random()*sentences.length)];
    	} else if (score <= 1000){  
        	sentences = new String[]{
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_14),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_15),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_16),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_17),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_18),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_19),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_20),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_21),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_22),
        	};
        	return sentences[(int)(Math.random()*sentences.length)];
    	} else if (score <= 5000){  
        	sentences = new String[]{
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_23),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_24),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_25),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_26),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_27),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_28),
        	};
        	return sentences[(int)(Math.random()*sentences.length)];
    	} else if (score <= 10000){  
        	sentences = new String[]{
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_29),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_30),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_31),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_32),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_33),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_34),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_35),
        	};
        	return sentences[(int)(Math.random()*sentences.length)];
    	} else {  
        	sentences = new String[]{
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_36),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_37),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_38),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_39),
        			activity.getString(R.string.RESULT_ENDGAME_SENTENCE_40),
        	};
        	return sentences[(int)(Math.random()*sentences.length)];
    	}
    }

	final MainActivity getActivity() {
		return activity;
	}

	/**
	 * Reached from ContinueButton3 when no name, bonus or game-over step applies.
	 */
	final void goToMenu() {
		activity.handlePublish(true, false);
	}

	/**
	 * Both resume paths call continueGame; ContinueButton3 uses resumeGame when a name was set and
	 * resumeAfterReward for a pending bonus.
	 */
	final void resumeGame() {
		activity.continueGame();
	}

	final void resumeAfterReward() {
		activity.continueGame();
	}

	/**
	 * showLoading runs on the caller's thread first, then the share itself is posted to the UI
	 * thread through ShareResultTask.
	 */
	final void shareResult() {
        showLoading();
        activity.runOnUiThread(new ShareResultTask(this));
	}
    
    public void showMultiplier(int value) {
        // The text becomes "x " plus the value, e.g. "x 3", and is recentred on multiplierIcon
        // after the change with the same half-offset expression as the other centred labels.
        multiplierText.a("x " + value);
        multiplierText.a(multiplierIcon.a() + multiplierIcon.k()/2 - multiplierText.k()/2, multiplierIcon.b() + multiplierIcon.l()/2 - multiplierText.l()/2);
    }
    
    /**
     * Sets score and targetScore, which a running ResultTicker reads, so both reflect the latest
     * game once this returns.
     */
    public void showResult(int height, int score) {
    	
    	// For a score of 40, targetScore is 80; with isPackx2Active, ResultTicker adds 1 per step
    	// from 40 until the text reads +80, and without it the text stays +40.
    	targetScore = score*2;
    	this.score = score;
    	// Dimension 9 is sent only for getWorld() values 1, 2 and 3; any other value sends nothing
    	// for it.
    	if(activity.getWorld() == 1){
        	activity.getTracker().setCustomDimension2(9, "Park");
    	}else if(activity.getWorld() == 2){
        	activity.getTracker().setCustomDimension2(9, "Beach");
    	}else if(activity.getWorld() == 3){
    		activity.getTracker().setCustomDimension2(9, "Winter");
    	}
    	// Dimension 13 carries the selected tab as text; metric 1 is always 1 and metric 2 the raw
    	// score.
    	activity.getTracker().setCustomDimension2(13,  activity.getSelectedTab() + "");
    	activity.getTracker().setCustomMetric2(1, 1L);
    	activity.getTracker().setCustomMetric2(2, score);
    	
    	// The page view is tracked only here, so the first one sent carries ID=1, the next ID=2.
    	if(!activity.isMusicOn()){
    		resultCount++;
    		activity.getTracker().trackPageView("app/play/myresult?ID="+resultCount);
    	}

		// Runs after every dimension and metric above is set, so the hits queued by this call are
		// sent together.
		GAServiceManager.getInstance().dispatch();
		
		heightText.a(height + " " + activity.getString(R.string.HUD_HEIGHT));
		// Centred on (400, 240) and cast to int; a height of 120 gives 120, a space, then the
		// HUD_HEIGHT string.
		heightText.a((int) (400f - heightText.k()/2), (int) (240f - heightText.l()/2));
		
        scoreBoard.a(53f, 198f);
        
        // The icon is placed from scoreBoard only when isPackx2Active is true, the same condition
        // under which ResultTicker raises the score.
        if(activity.isPackx2Active()){
            bonusIcon.a(scoreBoard.a() + scoreBoard.k() - 23, scoreBoard.b() - bonusIcon.l() + 23);
        } else {
            bonusIcon.a(0, 1000);
        }
        
        
        // Starts at +score; ResultTicker may raise it later, and the next statement recentres it
        // on scoreBoard using the new text.
        scoreText.a("+" + score);

        scoreText.a(scoreBoard.a()+scoreBoard.k()/2 - scoreText.k()/2, scoreBoard.b() + 79);

        // The sentence band is chosen from height; a height of 0 uses one of the first three
        // sentences.
        sentenceText.a(pickSentence(height));
        sentenceText.a(panel.k()/2 - sentenceText.k()/2, panel.l()/2 - sentenceText.l()/2);

        // A zero score passes (0, 1000) to the board, its text and the bonus icon, overriding
        // their placement above.
        if(score == 0) {
            scoreBoard.a(0, 1000);
            scoreText.a(0, 1000);
            bonusIcon.a(0, 1000);
        }

        // The HUD, alarm duck and siren shop entities go to (0, 1000) on every result, whatever
        // their earlier position; the alarm duck's offer is then placed below.
        hudPanelLeft.a(0, 1000);
        hudPanelRight.a(0, 1000);
        multiplierIcon.a(0, 1000);
        multiplierText.a(0, 1000);

        alarmDuck.a(0, 1000);
        
        buyShadow.a(0, 1000);
        buyButton.a(0, 1000);
        sirenText.a(0, 1000);
        sirenIcon.a(0, 1000);

        // The alarm duck is offered between share and continue: its title over its buy button,
        // with the price and the coin icon laid out as BuyButton lays them out.
        buyShadow.a(455, 375);
        buyButton.a(buyShadow.a(), buyShadow.b() - 3);
        sirenText.a(buyButton.a() + buyButton.k() / 2 - sirenText.k() / 2, buyButton.b() + buyButton.l() / 2 - sirenText.l() / 2);
        sirenIcon.a(sirenText.a() + sirenText.k() + 12, buyButton.b() + buyButton.l() / 2 - sirenIcon.l() / 2);
        alarmDuck.a(buyShadow.a(), buyShadow.b() - alarmDuck.getTotalHeight() - 5);
        
        // Needed again here since this method placed scoreBoard, bonusIcon and scoreText after the
        // constructor did the same.
        if(activity.isPartnerVersion()){
        	scoreBoard.a(0, 1000);
        	bonusIcon.a(0, 1000);
        	shareBackground.a(0, 1000);
        	shareButton.a(0, 1000);
        	scoreText.a(0, 1000);
        	shareLabel.a(0, 1000);
        }
    }
    
    /**
     * ResultTicker tests this at the top of each pass, so false ends its thread after the current
     * sleep.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }
    
    /**
     * The dialog is built on the UI thread; BuyButton calls this only when currency is at least 8.
     */
    public void showAlarmDialog() {
        activity.runOnUiThread(new AlarmDialogTask(this));
    }
    
    /**
     * Puts dimOverlay at (0, 0) and centres loadingText on (400, 240) like heightText; hideLoading
     * undoes both by passing (0, 1000).
     */
    public void showLoading() {
        if(dimOverlay != null){
            dimOverlay.a(0, 0);
        }
        if(loadingText != null){
            loadingText.a(400 - loadingText.k()/2, 240 - loadingText.l()/2);
        }
    }
    
    public void hideLoading() {
        if(dimOverlay != null){
            dimOverlay.a(0, 1000);
        }
        if(loadingText != null){
            loadingText.a(0, 1000);
        }
    }
    
    /**
     * Each call starts a new thread on the same loopTask; ResultTicker itself sets running to true
     * and elapsed to 0, then loops until setRunning(false).
     */
    public void startLoop() {
        new Thread(loopTask).start();
    }
}
