/*
 * Builds a layer of sprites, each created at (0, 1000) and handed to b() in the constructor, and
 * switches their frames as a group. applyStage(mode) is the hub: it sets per-sprite indices for
 * modes 1 to 11, records the mode in state, then places flasher, pulse and panel from the
 * left/right flags and panelMode. stepBlink, stepPulse and animateBounce are counters called once
 * per tick that invoke applyStage at fixed counts. applyLayout and selectPanel copy frame data
 * from the activity's timer helper into shared regions. A SoundLoop thread reads state and drives
 * the sound sprite.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.levels.BlockSprite;
import com.dorrinex.spacedogplus.levels.CounterSprite;
import com.dorrinex.spacedogplus.levels.LevelGridSprite;
import com.dorrinex.spacedogplus.levels.LevelSprite;
import com.dorrinex.spacedogplus.levels.PathSprite;
import com.dorrinex.spacedogplus.levels.SelectorSprite;
import com.dorrinex.spacedogplus.levels.StageSelectSprite;
import com.dorrinex.spacedogplus.levels.StageSprite;
import com.dorrinex.spacedogplus.levels.ThemeSprite;
import com.dorrinex.spacedogplus.levels.TileSprite;
import com.dorrinex.spacedogplus.levels.WorldSelectSprite;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.c.a_2;

public class HudLayer extends a_2 {
	
	
	private BoundarySprite barTop;
	private TileSprite tile;
	private BlockSprite meter;
	
	private StageSelectSprite bar;
	private SelectorSprite flasher;
	private PathSprite gauge;
	
	private LevelGridSprite spinner;
	private WorldSelectSprite pulse;
	
	/**
	 * Package-visible, as are state, randomRoll, activity and the tone fields, because SoundLoop
	 * reads and writes them directly from its own thread.
	 */
	StageSprite sound;
	
	private BoundarySprite panel;
	
	private BoundarySprite barBottom;
	private LevelSprite dial;
	
	private CounterSprite flash;
	
    private BoundarySprite frame;
	private BoundarySprite warning;
	
	private ThemeSprite aux;
		
	/**
	 * Last mode passed to applyStage, even when no branch matches; SoundLoop reads it to choose
	 * its tone set.
	 */
	int state=0;
	
	/**
	 * Position in animateBounce's 31-call cycle, 0 through 30.
	 */
	private int bounceStep = 0;
	
	/**
	 * Counters for stepBlink and stepPulse; each persists between calls, whatever count is passed.
	 */
	private int blinkCount = 0;
	private int pulseCount = 0;
	
	/**
	 * selectPanel sets this to 1, 2 or 0, and setPanelMode to any value; applyStage acts only on 1
	 * and 2.
	 */
	private int panelMode = 0;
	
	MainActivity activity;
	
	int randomRoll = 0;
	
	int toneHigh; 
	int toneMid;
	int toneLow;
	
	
    
	
	
	/**
	 * mode is a 1-based index into the bottom and top bar frame arrays, with 3 folded onto 2, so
	 * mode 1 reads element 0 and mode 3 reads element 1. Values below 1, or past the array length
	 * other than 3, throw ArrayIndexOutOfBoundsException. refreshStage calls this with the current
	 * world.
	 */
	public void applyLayout(int mode){

		int layout = mode;
		
		// layout 3 shares the frames of layout 2
		if (layout==3){
			layout = 2;
		}

		
		// Region coordinates are set before the sprite gets its offset and before s().c(...)
		// receives the sprite; the top bar and selectPanel follow the same order.
		activity
				.getServiceHelper()
				.getBottomBarRegion()
				.a(activity.getTimerHelper().getBottomBarFrames()[layout - 1].getFrameX(),
						activity.getTimerHelper().getBottomBarFrames()[layout - 1].getFrameY());
		barBottom.a(
				(float) activity.getTimerHelper().getBottomBarFrames()[layout - 1].getOffsetX(),
				(float) activity.getTimerHelper().getBottomBarFrames()[layout - 1].getOffsetY());
		barBottom.s().c(barBottom);
		
		activity
				.getServiceHelper()
				.getTopBarRegion()
				.a(activity.getTimerHelper().getTopBarFrames()[layout - 1].getFrameX(),
						activity.getTimerHelper().getTopBarFrames()[layout - 1].getFrameY());
		barTop.a((float) activity.getTimerHelper().getTopBarFrames()[layout - 1].getOffsetX(),
				(float) activity.getTimerHelper().getTopBarFrames()[layout - 1].getOffsetY());
		barTop.s().c(barTop);
		
	}
	
	/**
	 * Call once per tick. With count 5, calls 1 to 5 only count, call 6 applies frame1, calls 7 to
	 * 10 count, and call 11 applies frame2 and resets, so the cycle is 11 calls. With count 0, the
	 * first call applies frame1 and the counter afterwards only grows.
	 */
	public void stepBlink(int count, int frame1, int frame2){
		
		if (blinkCount==count){
			applyStage(frame1);
			blinkCount++;
		}
		
		else if (blinkCount==count*2){
			
			applyStage(frame2);
			blinkCount=0;
		}
		
		else {
			blinkCount++;
		}
		
	}
	
	
	
	/**
	 * Three-frame form of stepBlink. With count 4, frame1 lands on call 5, frame2 on call 9 and
	 * frame3 on call 13, which also resets the counter.
	 */
	public void stepPulse(int count, int frame1, int frame2, int frame3){
		
		if (pulseCount==count){
			applyStage(frame1);
			pulseCount++;
		}
		
		else if (pulseCount==count*2){
			applyStage(frame2);
			pulseCount++;
		}
		
		else if (pulseCount==count*3){
			applyStage(frame3);
			pulseCount=0;
		}
		else {
			pulseCount++;
		}
		
	}
	
	/**
	 * Runs one step of a 31-call cycle; step 0, odd steps and even steps without an offset only
	 * count. Steps 2, 4, 6 and 8 pass posY minus 1, 2, 3 and 4. Step 15 applies stage 9 and passes
	 * posY unchanged. Steps 16 and 18 pass posY plus 8 and 9. Step 30 applies stage 10, passes
	 * posY and resets. The meter moves the opposite way: 10 plus step/2 while posY is reduced, 10
	 * minus step/2 while it is increased, each added to its current height.
	 */
	public void animateBounce(float posX, float posY){
		
		
		// Read once per call from the meter's frame 1 width and reused for every meter call below.
		float trackX = meter.getWidth(1); 
		
	
		
		if(bounceStep > 0 && bounceStep < 15 && bounceStep % 2==0){
			
			if(bounceStep < 10){
				a(posX, posY-(bounceStep / 2f));
			}	
			if(bounceStep < 10){
				meter.a(trackX, (bounceStep / 2f) + 10 + meter.getHeight(meter.getIndex()));
			}	
			bounceStep += 1;
		}	
			
		else if(bounceStep==15){
			applyStage(9);
			a(posX, posY);
			meter.a(trackX, 10+meter.getHeight(meter.getIndex()));
			bounceStep += 1;
		}				
		
			else if(bounceStep>15 && bounceStep < 30 && bounceStep % 2==0) {
				if(bounceStep < 20){
				a(posX, posY+(bounceStep / 2f));
				}
				if(bounceStep < 20){
					meter.a(trackX, (10 - (bounceStep / 2f)) + meter.getHeight(meter.getIndex()));
				}
				bounceStep += 1;
			}
			else if(bounceStep==30){
				applyStage(10);
				a(posX, posY);
				meter.a(trackX, 10+meter.getHeight(meter.getIndex()));
				bounceStep = 0;
			}
			else {
				bounceStep += 1;
			}	
			
	}
	
	public void setIndex(int index){
		
		this.index = index;
	}
	
	private int index = -1;
	
	/**
	 * applyStage reads these: when set, the flasher or pulse is passed its own width and height
	 * for its current index; otherwise it gets (0, 1000).
	 */
	private boolean leftActive = false;
	
	private boolean rightActive = false;
	
	
	public void setLeftActive(boolean leftActive){
		
		this.leftActive = leftActive;
	}
	
	private int leftIndex = -1;
	
	public void setLeftIndex(int leftIndex){
		this.leftIndex = leftIndex;
	}
	
	
	public void setRightActive(boolean rightActive){
		
		this.rightActive = rightActive;
	}
	
	public ThemeSprite getAuxSprite(){
		return aux;
	}
	
	private int rightIndex = -1;
	
	public void setRightIndex(int rightIndex){
		this.rightIndex = rightIndex;
	}
	
	public CounterSprite getBonusSprite(){
		return flash;
	}
	
	private int extraIndex = -1;
	
	public void setExtraIndex(int extraIndex){
		this.extraIndex = extraIndex;
	}
	
	/**
	 * Acts on frame, not panel: it passes the timer helper's frame layout offsets, and hidePanel
	 * passes frame (0, 1000).
	 */
	public void alignPanel(){
				frame.a((float) activity.getTimerHelper().getFrameLayout().getOffsetX(),
						(float) activity.getTimerHelper().getFrameLayout().getOffsetY());
		}
	

	
	/**
	 * Modes 1 and 2 select panel frame mode - 1. The region gets its coordinates, width and
	 * height, the sprite gets the same width and height through k and l, s().c(panel) runs, and
	 * then the sprite gets the frame's offsets. Any other mode, including 0 and 3, passes (0,
	 * 1000) and clears panelMode.
	 */
	public void selectPanel(int mode){
		
		if(mode == 1 || mode == 2){
			
			activity
			.getServiceHelper()
			.getPanelRegion()
			.a(activity.getTimerHelper().getPanelFrames()[mode - 1].getFrameX(),
					activity.getTimerHelper().getPanelFrames()[mode - 1].getFrameY());
			
			activity
			.getServiceHelper()
			.getPanelRegion()
			.a(activity.getTimerHelper().getPanelFrames()[mode - 1].getFrameWidth());
			
			activity
			.getServiceHelper()
			.getPanelRegion()
			.b(activity.getTimerHelper().getPanelFrames()[mode - 1].getFrameHeight());
			
			panel.k(activity.getTimerHelper().getPanelFrames()[mode - 1].getFrameWidth());
			panel.l(activity.getTimerHelper().getPanelFrames()[mode - 1].getFrameHeight());
			
			panel.s().c(panel);
			
			panel.a(activity.getTimerHelper().getPanelFrames()[mode - 1].getOffsetX(),
						activity.getTimerHelper().getPanelFrames()[mode - 1].getOffsetY());
			panelMode = mode;
			
		}
		
		else {
			panel.a(0, 1000);
			panelMode =0;
		}
		
	}
	
	public void hidePanel(){
		frame.a(0, 1000);
	}
	
	public void setPanelMode(int mode){
		panelMode = mode;
	}
	
	
	public void showWarning(){
			
		warning.a(90, 61);
			
	
	}
	
	
	
	/**
	 * Records mode in state first, so SoundLoop sees it even for values outside 1 to 11; those
	 * values change no frames but still run the placement steps at the end. Modes 6, 9, 10 and 11
	 * use index 1 for tile, meter, spinner, dial, flasher and pulse. The other modes use 2, except
	 * that spinner and dial vary in modes 4 and 5. bar and gauge take the mode number itself.
	 */
	public void applyStage(int mode){
		
				
		
		
		state=mode;
		
		
		if(mode==1){
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(1);
			gauge.placeSprite(1);
			spinner.loadLevel(2);
			dial.applyLevel(2);
			flasher.setIndex(2);
			pulse.selectStage(2);
			
			
		}
		
		else if(mode==2){
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(2);
			gauge.placeSprite(2);
			spinner.loadLevel(2);
			dial.applyLevel(2);
			flasher.setIndex(2);
			pulse.selectStage(2);
			

		}
		else if(mode==3){
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(3);
			gauge.placeSprite(3);
			spinner.loadLevel(2);
			dial.applyLevel(2);
			flasher.setIndex(2);
			pulse.selectStage(2);
			
			
		}
		
		else if(mode==4){
			
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(4);
			gauge.placeSprite(4);
			flasher.setIndex(2);
			pulse.selectStage(2);
			
			
			// Reads the spinner's stage before it is reloaded: stage 2 or 14 moves it to level 3,
			// and any other stage to level 2.
			if(spinner.getStage()==2 || spinner.getStage()==14){
				spinner.loadLevel(3);
			}
			else {
				spinner.loadLevel(2);
			}
			
			// Only world 1 varies the dial: stages 0, 19 and 24 give level 2 and any other stage
			// gives 3; other worlds always get 2.
			if(activity.getWorld()==1){
				if(dial.getStage()==0 || dial.getStage()==19 || dial.getStage()==24){
					dial.applyLevel(2);
				}
				else{
					dial.applyLevel(3);
				}
			}
			else{
				dial.applyLevel(2);
			}
			
		}
		
		else if(mode==5){
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(5);
			gauge.placeSprite(5);
			flasher.setIndex(2);
			pulse.selectStage(2);
			
			
			// Same test as mode 4, but the spinner goes to level 4.
			if(spinner.getStage()==2 || spinner.getStage()==14){
				spinner.loadLevel(4);
			}
			else {
				spinner.loadLevel(2);
			}
			
			
			// In world 1, stages 0, 19 and 24 give dial level 2, stage 7 gives 3 and any other
			// stage gives 4; other worlds get 2.
			if(activity.getWorld()==1){
				if(dial.getStage()==0 || dial.getStage()==19 || dial.getStage()==24){
					dial.applyLevel(2);
				}
				else if(dial.getStage()==7){
					dial.applyLevel(3);
				}
				else{
					dial.applyLevel(4);
				}
			}
			else{
				dial.applyLevel(2);
			}
			
		}
		
		else if(mode==6){
			tile.placeSprite(1);
			meter.placeSprite(1);
			bar.selectStage(6);
			gauge.placeSprite(6);
			spinner.loadLevel(1);
			dial.applyLevel(1);
			flasher.setIndex(1);
			pulse.selectStage(1);
			
					
		}
		
		else if(mode==7){
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(7);
			gauge.placeSprite(7);
			spinner.loadLevel(2);
			dial.applyLevel(2);
			flasher.setIndex(2);
			pulse.selectStage(2);
			
			
		}
		
		else if(mode==8){
			tile.placeSprite(2);
			meter.placeSprite(2);
			bar.selectStage(8);
			gauge.placeSprite(8);
			spinner.loadLevel(2);
			dial.applyLevel(2);
			flasher.setIndex(2);
			pulse.selectStage(2);
			
			
		}
		
		else if(mode==9){
			tile.placeSprite(1);
			meter.placeSprite(1);
			bar.selectStage(9);
			gauge.placeSprite(9);
			spinner.loadLevel(1);
			dial.applyLevel(1);
			flasher.setIndex(1);
			pulse.selectStage(1);
			
			
		}
		
		else if(mode==10){
			tile.placeSprite(1);
			meter.placeSprite(1);
			bar.selectStage(10);
			gauge.placeSprite(10);
			spinner.loadLevel(1);
			dial.applyLevel(1);
			flasher.setIndex(1);
			pulse.selectStage(1);
			
			
		}
		
		else if(mode==11){
			tile.placeSprite(1);
			meter.placeSprite(1);
			bar.selectStage(11);
			gauge.placeSprite(11);
			spinner.loadLevel(1);
			dial.applyLevel(1);
			flasher.setIndex(1);
			pulse.selectStage(1);
			
			
			
		}
		
		// Runs after the branch above, so the width and height come from the stage and index just
		// set.
		if(rightActive==true){
			pulse.a(
				pulse.getWidth(pulse.getStage()),
				pulse.getHeight(pulse.getStage()));
		}
		else{
			pulse.a(0,1000);
		}
		
		
		if(leftActive==true){
			flasher.a(
					flasher.getWidth(flasher.getIndex()),
						flasher.getHeight(flasher.getIndex()));
				}
		else{
				flasher.a(0,1000);
			}	
		
		// Fixed pairs for each panelMode, passed on every applyStage call; panelMode 0 leaves the
		// panel untouched.
		if (panelMode == 1) panel.a(83, 66);
		if (panelMode == 2) panel.a(3, 66);
		
		
		
	}
	
	public void hideWarning(){
		warning.a(0, 1000);
	
	}
	
		
	public int getLeftIndex(){
		return leftIndex;
	}
	
	public int getExtraIndex(){
		return extraIndex;
		
	}
	
	/**
	 * Re-applies only the bar layout, from the current world; applyStage is not
	 * called.
	 */
	public void refreshStage(){
		applyLayout(activity.getWorld());
	}
	
	/**
	 * Both bars get (0, 1000); applyLayout gives them their frame offsets again.
	 */
	public void hideBars(){
		barTop.a(0,1000);
		barBottom.a(0,1000);
	}
	
	public BoundarySprite getPanel(){
		return panel;
	}
	
	public TileSprite getTile(){
		return tile;
	}
	
	public PathSprite getGauge(){
		return gauge;
	}
	
	public BlockSprite getMeter(){
		return meter;
	}
	
	public StageSelectSprite getBar(){
		return bar;
	}
	
	public LevelSprite getDial(){
		return dial;
	}
	
	public LevelGridSprite getSpinner(){
		return spinner;
	}
	
	/**
	 * The dog as it flies: it eases a tenth of the way to the point on each call, so a 20 ms loop
	 * of 50 calls brings it within half a percent.
	 */
	public void moveToward(float x, float y){
		a(a() + (x - a()) * 0.1f, b() + (y - b()) * 0.1f);
	}
	
	public void setSpeed(int speed){
		this.speed = speed;
	}
	
	public void stopMoving(){
		speed = 0;
	}
	
	public void setFlying(boolean flying){
		this.flying = flying;
	}
	
	public void setControllable(boolean controllable){
		this.controllable = controllable;
	}
	
	/**
	 * The world of the items the dog carries this round, 0 between rounds.
	 */
	public int getStage(){
		return stage;
	}
	
	public void setStage(int stage){
		this.stage = stage;
	}
	
	// Poses the items put the dog in: eating, pumping, and the winter drinks.
	public void setEating(boolean eating){
		this.eating = eating;
	}
	
	public void setPumpPose(int pumpPose){
		this.pumpPose = pumpPose;
	}
	
	public void startRacletteAnimation(){
		raclette = true;
	}
	
	public void stopRacletteAnimation(){
		raclette = false;
	}
	
	public void startSugarPose(){
		sugar = true;
	}
	
	public void resetSugarPose(){
		sugar = false;
	}
	
	public void startFonduePose(){
		fondue = true;
	}
	
	public void resetFonduePose(){
		fondue = false;
	}
	
	/**
	 * Only the setters and getters above touch these; controllable starts true and the rest start
	 * at 0 or false.
	 */
	private int speed, stage, pumpPose;
	private boolean flying, controllable = true, eating, raclette, sugar, fondue;
	
	
	
	
	/**
	 * Created during field initialisation but started only in the constructor, once activity and
	 * sound exist, since the loop reads both.
	 */
	private Runnable soundLoop = new SoundLoop(this);
	
	
	
	
	
	/**
	 * Each sprite is built at (0, 1000) from a region or texture set held by the activity's
	 * service helper and handed to b() in the order below. The sound thread starts partway
	 * through, right after sound is created.
	 */
	public HudLayer(float pX, float pY, MainActivity activity) {
		p(true);
	
		
		
		
		this.activity = activity;

		
		//-------------------------------------------------TOP BAR----------------------------------------------
		barTop =  new BoundarySprite(0f, 1000f, activity.getServiceHelper().getTopBarRegion(), activity.getVertexBufferObjectManager());
		b(barTop);
		
		
		//-------------------------------------------------TILE-------------------------------------------------
		tile = new TileSprite(0f, 1000f, activity.getServiceHelper().getLevelTextures(), activity);
		b(tile);
		
		//-------------------------------------------------METER------------------------------------------------
		meter = new BlockSprite(0f, 1000f, activity.getServiceHelper().getLevelTextures(), activity);
		b(meter);
		
		
		
		
		//-------------------------------------------------BAR--------------------------------------------------

		bar = new StageSelectSprite(0f, 1000f, activity.getServiceHelper().getLevelTextures(), activity);
		b(bar);
		
		//-------------------------------------------------FLASHER----------------------------------------------
		flasher = new SelectorSprite(0f, 1000f, activity.getServiceHelper().getFlasherRegion(),
				activity);
		b(flasher);
		
		//-------------------------------------------------GAUGE------------------------------------------------
		gauge = new PathSprite(0f, 1000f, activity.getServiceHelper().getLevelTextures(), activity);
		b(gauge);
		
		//-------------------------------------------------SPINNER----------------------------------------------
		spinner = new LevelGridSprite(0f, 1000f, activity.getServiceHelper().getLevelTextures(), activity);
		b(spinner);
		
		//-------------------------------------------------PULSE------------------------------------------------
		pulse = new WorldSelectSprite(0f, 1000f, activity.getServiceHelper().getPulseRegion(),
				activity);
		b(pulse);
		
		//-------------------------------------------------TONE-------------------------------------------------
		sound = new StageSprite(0f, 1000f, activity.getServiceHelper().getSoundRegion(),
				activity);
		b(sound);
	
		
		// One thread per HudLayer; its loop has no exit other than an interrupt.
		new Thread(soundLoop).start();
		
		//-------------------------------------------------PANEL------------------------------------------------
		
		panel = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getPanelRegion(), activity.getVertexBufferObjectManager());
		b(panel);
				
		//-------------------------------------------------BOTTOM BAR--------------------------------------------
		barBottom =  new BoundarySprite(0f, 1000f, activity.getServiceHelper().getBottomBarRegion(), activity.getVertexBufferObjectManager());
		b(barBottom);
		
		//-------------------------------------------------DIAL-------------------------------------------------
		dial = new LevelSprite(0f, 1000f, activity.getServiceHelper().getLevelTextures(), activity);
		b(dial);				
				
		//-------------------------------------------------FLASH------------------------------------------------
		flash = new CounterSprite(0f, 1000f, activity.getServiceHelper().getFlashRegion(),
				activity);
		b(flash);
		
		//-------------------------------------------------FRAME------------------------------------------------
		frame =  new BoundarySprite(0f, 1000f, activity.getServiceHelper().getFrameRegion(), activity.getVertexBufferObjectManager());
		b(frame);
		
		//-------------------------------------------------WARNING----------------------------------------------
		warning =  new BoundarySprite(0f, 1000f, activity.getServiceHelper().getWarningRegion(), activity.getVertexBufferObjectManager());
    	b(warning);
    	
    	//-------------------------------------------------AUX-------------------------------------------------
		aux = new ThemeSprite(0f, 1000f, activity.getServiceHelper().getAuxRegion(), activity);
		b(aux);
    	
		
		
	}

}
