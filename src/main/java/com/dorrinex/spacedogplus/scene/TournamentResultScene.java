/*
 * Builds the tournament result screen entirely in its constructor, placing everything around a
 * centre of 400,240 within the 800 by 480 background. It exposes setters that the caller uses to
 * fill three columns of name, distance and avatar, centred on 260, 399 and 538. ShareButton3 and
 * ContinueButton4 read its package-private sprites to re-align themselves and call back into
 * shareResult and returnToMenu. startScrolling runs ResultScrollTask on a separate thread that
 * shares the volatile scroll fields with this scene. The task stops once setScrolling(false)
 * clears the flag. showLoading and hideLoading move the overlay and loading text between centred
 * coordinates and 0,1000.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.entity.BorderScene;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.SlotSprite;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class TournamentResultScene extends org.andengine.b.a.a.a {
	
	/**
	 * Package-private so the button and task classes can reach the activity for connectivity
	 * checks, sharing and navigation.
	 */
	MainActivity activity;
	
	private org.andengine.c.b.b background;
	
	private a_2 frameLayer;
	
	private BoundarySprite leftAvatar, centerAvatar, rightAvatar;
	private BoundarySprite firstPlaceAvatar, secondPlaceAvatar, thirdPlaceAvatar;
	private BoundarySprite[] frameSprites;
	private b_2 leftNameText, centerNameText, rightNameText, leftDistanceText, centerDistanceText, rightDistanceText, titleText, titleShadow, placementText;
	private b_2 firstPlaceLabel, secondPlaceLabel, thirdPlaceLabel, loadingText;
	private BoundarySprite firstPlaceBox, secondPlaceBox, thirdPlaceBox;
	
	/**
	 * One Runnable is reused by every thread that startScrolling creates, so each run works on
	 * this scene's fields.
	 */
	private Runnable scrollTask = new ResultScrollTask(this);
	private Thread scrollThread;
	/**
	 * These three fields are written by ResultScrollTask on its own thread and by setScrolling
	 * here. They are volatile so each side sees the other's writes.
	 */
	volatile float scrollOffset = 0;
	volatile boolean scrolling = false;
	volatile int scrollIndex = 0;
	
    /**
     * Receives applySlot(scrollIndex) from the scroll loop. It is added to frameLayer, whose
     * coordinates are 27,280.
     */
    SlotSprite frameCounter;
    
    ShareButton3 shareButton;
    b_2 shareLabel;
    BoundarySprite sharePanelFrame;
    
    ContinueButton4 continueButton;
    BoundarySprite continuePanelFrame;
    
    /**
     * The scroll loop adds 1.5 to its aj() value on every pass.
     */
    BorderScene resultPanel;
    
    private org.andengine.c.b.b firstPodium, secondPodium, thirdPodium;
    
    private org.andengine.c.b.b overlay;
	
	/**
	 * textures needs at least five entries: indices 0, 1, 3 and 4 are read, and index 2 is not.
	 */
	public TournamentResultScene(final org.andengine.opengl.a.a_2[] textures, MainActivity activity) {

		j(true);
		p(true);
		
		this.activity = activity;
		
		// The same three floats passed to a() here are reused for the podium rectangles and the
		// name and distance texts below.
		background = new org.andengine.c.b.b(0, 0, 800, 480, activity.getVertexBufferObjectManager());
    	background.a(0.337254902f, 0.23529412f, 0.458823529f);
    	b(background);
    	
    	resultPanel = new BorderScene(activity);
    	// 400 and 240, less half the frame size, centre the panel. For example, a 600 by 300 frame
    	// lands at 100,90.
    	resultPanel.a(400-resultPanel.getFrameWidth()/2, 240-resultPanel.getFrameHeight()/2);
    	b(resultPanel);
    	
    	frameLayer = new a_2();
    	frameLayer.p(true);
    	
    	b(frameLayer);
    	
    	frameCounter = new SlotSprite(0, 1000, activity.getServiceHelper().getSlotTexture(), activity);
    	frameLayer.b(frameCounter);
    	frameLayer.a(27, 280);
    	    	
    	sharePanelFrame = new BoundarySprite(0, 0, activity.getServiceHelper().getShareTexture(), activity.getVertexBufferObjectManager());
    	sharePanelFrame.c(0,0,0,0.2f);
    	sharePanelFrame.a(275,375);
    	b(sharePanelFrame);
    	
    	// Constructed at 0,1000 and then aligned 3 above sharePanelFrame, the same offset
    	// ShareButton3 applies. It is passed to a() as well as b(), as continueButton is, unlike
    	// the static sprites.
    	shareButton = new ShareButton3(this, 0, 1000, activity.getServiceHelper().getShareTexture(), activity.getVertexBufferObjectManager());
    	
    	shareButton.a(sharePanelFrame.a(),sharePanelFrame.b()-3);
    	a(shareButton);
    	b(shareButton);
    	
    	shareLabel = new b_2(0, 0, textures[1], ""+activity.getString(R.string.BUTTON_SHARE), activity.getVertexBufferObjectManager());
    	// Same placement formula that ShareButton3 repeats after each touch, so the label does not
    	// shift between touches.
    	shareLabel.a(shareButton.a()+shareButton.k()/2-shareLabel.k()/2 - 25, shareButton.b()+shareButton.l()/2-shareLabel.l()/2 + 4);
    	b(shareLabel);
    	
    	continuePanelFrame = new BoundarySprite(0, 1000, activity.getServiceHelper().getContinueTexture(), activity.getVertexBufferObjectManager());
    	continuePanelFrame.c(0,0,0,0.2f);
    	// 800-221 gives a first coordinate of 579.
    	continuePanelFrame.a(800-221,349);
    	b(continuePanelFrame);
    	
    	continueButton = new ContinueButton4(this, 0, 1000, activity.getServiceHelper().getContinueTexture(), activity.getVertexBufferObjectManager());
    	
    	continueButton.a(continuePanelFrame.a(),continuePanelFrame.b()-3);
    	a(continueButton);
    	b(continueButton);
		
		titleText = new b_2(0, 0, textures[0], activity.getString(R.string.TOURNAMENT_RESULT_TITLE), activity.getVertexBufferObjectManager());
		titleText.a(400-titleText.k()/2, 14);
		
		// A second copy of the title with other float values, 7 below titleText. It is passed to
		// b() before titleText.
		titleShadow = new b_2(0, 0, textures[0], activity.getString(R.string.TOURNAMENT_RESULT_TITLE), activity.getVertexBufferObjectManager());
		titleShadow.a(0.23529412f, 0.152941176f, 0.356862745f);
		titleShadow.a(titleText.a(), titleText.b()+7);
		
		b(titleShadow);
		
		b(titleText);
		
		placementText = new b_2(0, 0, textures[3], "                                                                            ", activity.getVertexBufferObjectManager());
		// The text is replaced before centring, and showPlacement repeats the same centring on 400
		// at 65 after each change.
		placementText.a(activity.getString(R.string.TOURNAMENT_RESULT_FIRST));
		placementText.a(400-placementText.k()/2, 65);
		b(placementText);
		
		// The three boxes sit 139 apart at 200, 339 and 478. This matches the +139 and +278 column
		// offsets used by the setters.
		secondPlaceBox = new BoundarySprite(200, 125, activity.getServiceHelper().getPlaceBoxTexture(), activity.getVertexBufferObjectManager());
		b(secondPlaceBox);
		
		thirdPlaceBox = new BoundarySprite(339, 125, activity.getServiceHelper().getPlaceBoxTexture(), activity.getVertexBufferObjectManager());
		b(thirdPlaceBox);
		
		firstPlaceBox = new BoundarySprite(478, 125, activity.getServiceHelper().getPlaceBoxTexture(), activity.getVertexBufferObjectManager());
		b(firstPlaceBox);
		
		// Each medal is centred on its box: box a()+k()/2 minus half of the texture's c(). Their
		// second coordinates, 93, 103 and 107, differ per medal.
		thirdPlaceAvatar = new BoundarySprite(thirdPlaceBox.a()+thirdPlaceBox.k()/2-activity.getServiceHelper().getThirdMedalTexture().c()/2, 93, activity.getServiceHelper().getThirdMedalTexture(), activity.getVertexBufferObjectManager());
		b(thirdPlaceAvatar);
		
		secondPlaceAvatar = new BoundarySprite(secondPlaceBox.a()+secondPlaceBox.k()/2-activity.getServiceHelper().getSecondMedalTexture().c()/2, 103, activity.getServiceHelper().getSecondMedalTexture(), activity.getVertexBufferObjectManager());
		b(secondPlaceAvatar);
		
		firstPlaceAvatar = new BoundarySprite(firstPlaceBox.a()+firstPlaceBox.k()/2-activity.getServiceHelper().getFirstMedalTexture().c()/2, 107, activity.getServiceHelper().getFirstMedalTexture(), activity.getVertexBufferObjectManager());
		b(firstPlaceAvatar);
		
		thirdPlaceLabel = new b_2(0, 1000, textures[1], "3", activity.getVertexBufferObjectManager());
		// Each number label is centred on its box and set 5 above the box's b()+l() edge, less its
		// own l().
		thirdPlaceLabel.a(thirdPlaceBox.a()+thirdPlaceBox.k()/2-thirdPlaceLabel.k()/2, thirdPlaceBox.b()+thirdPlaceBox.l()-thirdPlaceLabel.l()-5);
		b(thirdPlaceLabel);
		
		secondPlaceLabel = new b_2(0, 1000, textures[1], "2", activity.getVertexBufferObjectManager());
		secondPlaceLabel.a(secondPlaceBox.a()+secondPlaceBox.k()/2-secondPlaceLabel.k()/2, secondPlaceBox.b()+secondPlaceBox.l()-secondPlaceLabel.l()-5);
		b(secondPlaceLabel);
		
		firstPlaceLabel = new b_2(0, 1000, textures[1], "1", activity.getVertexBufferObjectManager());
		firstPlaceLabel.a(firstPlaceBox.a()+firstPlaceBox.k()/2-firstPlaceLabel.k()/2, firstPlaceBox.b()+firstPlaceBox.l()-firstPlaceLabel.l()-5);
		b(firstPlaceLabel);

    	// Six frame sprites, each given h(56,55), are placed at offsets from 239,223. For example,
    	// index 2 lands at 410,279.
    	frameSprites = new BoundarySprite[6];
    	
        for (int i = 0; i < frameSprites.length; i++) {
        	frameSprites[i] = new BoundarySprite(0, 1000, activity.getServiceHelper().getFrameTexture(), activity.getVertexBufferObjectManager()) ;
        	frameSprites[i].h(56,55);
        	b(frameSprites[i]);
        }
        
        frameSprites[0].a(239+32,223+56);
        frameSprites[1].a(239+45,223+61);
        frameSprites[2].a(239+171,223+56);
        frameSprites[3].a(239+184,223+61);
        frameSprites[4].a(239+178,223+49);
        frameSprites[5].a(239+308,223+61);
		
		// The 60 by 60 rectangles at 230, 369 and 508 (second coordinate 191) sit 2 before each
		// avatar that the setters add at 232, 371 and 510 (second coordinate 193).
		secondPodium = new org.andengine.c.b.b(230, 191, 60,60, activity.getVertexBufferObjectManager());
		secondPodium.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(secondPodium);
		
		thirdPodium = new org.andengine.c.b.b(369, 191, 60,60, activity.getVertexBufferObjectManager());
		thirdPodium.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(thirdPodium);
		
		firstPodium = new org.andengine.c.b.b(508, 191, 60,60, activity.getVertexBufferObjectManager());
		firstPodium.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(firstPodium);
		
		// The name and distance texts start at 0,1000 with a space-filled string. Only the setters
		// give them real text and coordinates.
		centerDistanceText = new b_2(0, 1000, textures[4], "                                        ", activity.getVertexBufferObjectManager());
		centerDistanceText.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(centerDistanceText);
		

		leftDistanceText = new b_2(0, 1000, textures[4], "                                        ", activity.getVertexBufferObjectManager());
		leftDistanceText.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(leftDistanceText);
		
		rightDistanceText = new b_2(0, 1000, textures[4], "                                        ", activity.getVertexBufferObjectManager());
		rightDistanceText.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(rightDistanceText);
		
		centerNameText = new b_2(0, 1000, textures[4], "                                        ", activity.getVertexBufferObjectManager());
		centerNameText.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(centerNameText);

		leftNameText = new b_2(0, 1000, textures[4], "                                        ", activity.getVertexBufferObjectManager());
		leftNameText.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(leftNameText);
		
		rightNameText = new b_2(0, 1000, textures[4], "                                        ", activity.getVertexBufferObjectManager());
		rightNameText.a(0.337254902f, 0.23529412f, 0.458823529f);
		b(rightNameText);
		
		// The overlay and loadingText stay at 0,1000 until showLoading. The overlay gets 0.7 as
		// its fourth c() value, against 0.2 for the panel frames.
		overlay = new org.andengine.c.b.b(0, 1000, 800, 480, activity.getVertexBufferObjectManager());
		overlay.c(0,0,0,0.7f);
		b(overlay);
    	
        loadingText = new b_2(0, 1000, textures[0], activity.getString(R.string.LOADING_GAME), activity.getVertexBufferObjectManager());
		b(loadingText);
		
	}
	
	/**
	 * Called by ContinueButton4 when shouldShowGameOver() is false.
	 */
	final void returnToMenu() {
		activity.handlePublish(true, false);
	}
	
	/**
	 * Called by ShareButton3 only after it finds a connection. The share itself runs on the UI
	 * thread through ShareResultTask2.
	 */
	final void shareResult() {
		activity.runOnUiThread(new ShareResultTask2(this));
	}
	
	public void setLeftDistance(int distance) {
		// Appends "m" and centres the text on 260 at 168. For example, a k() of 40 places it at
		// 240,168.
		leftDistanceText.a(distance+"m");
		leftDistanceText.a(260 - leftDistanceText.k()/2, 168);
	}
	
	public void setLeftName(String name) {
		leftNameText.a(name);
		leftNameText.a(260 - leftNameText.k()/2, 253);
	}
	
	public void setLeftAvatar(org.andengine.opengl.c.c.c_2 texture) {
		// Each call creates a new sprite and passes it to b(); the field keeps only the latest
		// one. The other avatar setters behave the same.
		leftAvatar = new BoundarySprite(232, 193, texture, activity.getVertexBufferObjectManager());
		leftAvatar.h(56,56);
		b(leftAvatar);
	}
	
	public void setCenterDistance(int distance) {
		centerDistanceText.a(distance+"m");
		// Same as setLeftDistance shifted by 139, so it is centred on 399.
		centerDistanceText.a(260 - centerDistanceText.k()/2 + 139, 168);
	}
	
	public void setCenterName(String name) {
		centerNameText.a(name);
		centerNameText.a(260 - centerNameText.k()/2 + 139, 253);
	}
	
	public void setCenterAvatar(org.andengine.opengl.c.c.c_2 texture) {
		centerAvatar = new BoundarySprite(371, 193, texture, activity.getVertexBufferObjectManager());
		centerAvatar.h(56,56);
		b(centerAvatar);
	}
	
	/**
	 * Passing false ends ResultScrollTask's loop when it next checks the flag, after its current
	 * pass and sleep.
	 */
	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}
	
	public void setRightDistance(int distance) {
		rightDistanceText.a(distance+"m");
		// Same as setLeftDistance shifted by 278, so it is centred on 538.
		rightDistanceText.a(260 - rightDistanceText.k()/2 + 278, 168);
	}
	
	public void setRightName(String name) {
		rightNameText.a(name);
		rightNameText.a(260 - rightNameText.k()/2 + 278, 253);
	}
	
	public void setRightAvatar(org.andengine.opengl.c.c.c_2 texture) {
		rightAvatar = new BoundarySprite(510, 193, texture, activity.getVertexBufferObjectManager());
		rightAvatar.h(56,56);
		b(rightAvatar);
		
	}
	
	public void showLoading() {
		// Brings the overlay to 0,0 and centres loadingText on 400,240. hideLoading sends both
		// back to 0,1000.
		overlay.a(0,0);
		loadingText.a(400 - loadingText.k()/2, 240 - loadingText.l()/2);
	}
	
	public void showPlacement(int user_place) {
		// Places 1 to 3 each get their own string; any other value, including 0 or a negative,
		// shows TOURNAMENT_RESULT_OUT.
		if(user_place == 1){
			placementText.a(activity.getString(R.string.TOURNAMENT_RESULT_FIRST));
		}else if(user_place == 2){
			placementText.a(activity.getString(R.string.TOURNAMENT_RESULT_SECOND));
			
		}else if(user_place == 3){
			placementText.a(activity.getString(R.string.TOURNAMENT_RESULT_THIRD));
			
		}else {
			placementText.a(activity.getString(R.string.TOURNAMENT_RESULT_OUT));
			
		}
		// Recentred after each change because the new text's k() may differ.
		placementText.a(400 - placementText.k()/2, 65);
	}

	public void hideLoading() {
		overlay.a(0,1000);
		loadingText.a(0,1000);
	}

	/**
	 * Starts a thread running scrollTask unless one is still running.
	 */
	public synchronized void startScrolling() {
		// synchronized, so two concurrent calls cannot both pass this check and start two loops.
		if (scrollThread != null && scrollThread.isAlive()) {
			return;
		}
		// A new Thread is created each time because a finished Thread cannot be started again.
		// ResultScrollTask resets scrollOffset to 0 but keeps scrollIndex from the previous run.
		scrollThread = new Thread(scrollTask);
		scrollThread.start();
	}

}
