/*
 * A level sprite whose look follows a mode (1, 2 or 3) and a frame index. setLevelIndex picks an
 * entry from one of three frame tables on the timer helper and passes getTargetScore as the second
 * coordinate, while LevelRunnable drives that call through frames 1 to 3 or 4. advanceOutcome
 * updates counters on the MainActivity. It then either counts down the category D count and starts
 * the frame thread, or sets scaleFactor to 0, which zeroes applyScale and applyScaleY.
 */
package com.dorrinex.spacedogplus.entity;

import com.dorrinex.spacedogplus.MainActivity;

public class LevelSprite2 extends AbstractLevelSprite {
    private MainActivity mainActivity;
    private org.andengine.opengl.c.c.b textureRegion;
    /**
     * Separate from the inherited level of AbstractLevelSprite; it stays 0 until setLevelIndex is
     * first called.
     */
    private int level;
    /**
     * Only 1 or 0 here: advanceOutcome sets 1 on its counting branch and 0 on the other.
     */
    private int scaleFactor;
    /**
     * Package-visible so LevelRunnable can decide whether to show a fourth frame.
     */
    int mode;
    private boolean active;
    private Runnable levelTask;
    
    public LevelSprite2(final float x, final float y, final org.andengine.opengl.c.c.b textureRegion, final MainActivity mainActivity) {
        super(x, y, textureRegion, mainActivity);
        this.level = 0;
        this.scaleFactor = 1;
        this.mode = 1;
        this.active = true;
        this.levelTask = new LevelRunnable(this);
        this.mainActivity = mainActivity;
        this.textureRegion = textureRegion;
    }
    
    @Override
    public void a(final float x, final float y) {
        super.a(x, y);
    }
    
    /**
     * Modes 1 and 2 use their own tables and any other mode uses the third. The index is level -
     * 1, so level 0 or a level past a table's end throws ArrayIndexOutOfBoundsException. The
     * second argument to a() is getTargetScore() for the new mode and level, for example 186 for
     * mode 2, level 2.
     */
    @Override
    public void setLevelIndex(final int level) {
        this.level = level;
        if (this.mode == 1) {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getFirstModeLevelFrames()[level - 1].getFrameX(), this.mainActivity.getTimerHelper().getFirstModeLevelFrames()[level - 1].getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getFirstModeLevelFrames()[level - 1].getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getFirstModeLevelFrames()[level - 1].getFrameHeight());
            this.k(this.mainActivity.getTimerHelper().getFirstModeLevelFrames()[level - 1].getFrameWidth());
            this.l(this.mainActivity.getTimerHelper().getFirstModeLevelFrames()[level - 1].getFrameHeight());
            this.a(this.a(), this.getTargetScore());
        }
        else if (this.mode == 2) {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getSecondModeLevelFrames()[level - 1].getFrameX(), this.mainActivity.getTimerHelper().getSecondModeLevelFrames()[level - 1].getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getSecondModeLevelFrames()[level - 1].getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getSecondModeLevelFrames()[level - 1].getFrameHeight());
            this.k(this.mainActivity.getTimerHelper().getSecondModeLevelFrames()[level - 1].getFrameWidth());
            this.l(this.mainActivity.getTimerHelper().getSecondModeLevelFrames()[level - 1].getFrameHeight());
            this.a(this.a(), this.getTargetScore());
        }
        else {
            this.textureRegion.a(this.mainActivity.getTimerHelper().getThirdModeLevelFrames()[level - 1].getFrameX(), this.mainActivity.getTimerHelper().getThirdModeLevelFrames()[level - 1].getFrameY());
            this.textureRegion.a(this.mainActivity.getTimerHelper().getThirdModeLevelFrames()[level - 1].getFrameWidth());
            this.textureRegion.b(this.mainActivity.getTimerHelper().getThirdModeLevelFrames()[level - 1].getFrameHeight());
            this.k(this.mainActivity.getTimerHelper().getThirdModeLevelFrames()[level - 1].getFrameWidth());
            this.l(this.mainActivity.getTimerHelper().getThirdModeLevelFrames()[level - 1].getFrameHeight());
            this.a(this.a(), this.getTargetScore());
        }
        this.s().c(this);
    }
    
    @Override
    public void advanceOutcome(final MainActivity mainActivity) {
        // The missions count the walls hit, and those broken through with the bounce item.
        mainActivity.setCounterS(mainActivity.getBonusD() + 1);
        // With a count of 1 the decrement leaves 0, so the dial stage becomes -1 in the same call.
        // The mode then chooses which of three objects gets d() called, and only when sound
        // effects are enabled and that object is non-null.
        if (mainActivity.getCategoryDCount() > 0) {
            mainActivity.setCounterT(mainActivity.getBonusE() + 1);
            this.scaleFactor = 1;
            mainActivity.setCategoryDCount(mainActivity.getCategoryDCount() - 1);
            if (mainActivity.getCategoryDCount() == 0) {
                mainActivity.getSceneData().getDog().getDial().setStage(-1);
            }
            if (this.mode == 1 && mainActivity.getSoundFxEnabled() && mainActivity.getShopTextE() != null) {
                mainActivity.getShopTextE().d();
            }
            if (this.mode == 2 && mainActivity.getSoundFxEnabled() && mainActivity.getDummyIconK() != null) {
                mainActivity.getDummyIconK().d();
            }
            if (this.mode == 3 && mainActivity.getSoundFxEnabled() && mainActivity.getAchievementsScene() != null) {
                mainActivity.getAchievementsScene().d();
            }
            // A new thread is started on the same runnable each time this branch runs.
            new Thread(this.levelTask).start();
        }
        else {
            // Reached when the count is 0 or below. It sets Bp, calls d() on getShopTextF() when
            // enabled, and sets scaleFactor 0 so applyScale returns 0 until the counting branch
            // restores 1.
            mainActivity.setBp(true);
            if (mainActivity.getSoundFxEnabled() && mainActivity.getShopTextF() != null) {
                mainActivity.getShopTextF().d();
            }
            this.scaleFactor = 0;
            mainActivity.getHud().showBoostHelp();
        }
    }
    
    @Override
    public void setMode(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public void setStars(final int stars) {
    }
    
    /**
     * At factor 1, 2.5 stays 2.5; at factor 0 it becomes 0.0.
     */
    @Override
    public float applyScale(final float value) {
        return this.scaleFactor * value;
    }
    
    @Override
    public float applyScaleY(final float value) {
        return this.scaleFactor * value;
    }
    
    @Override
    public boolean isActive() {
        return this.active;
    }
    
    @Override
    public void setActive(final boolean active) {
        this.active = active;
    }
    
    /**
     * Fixed answers: always clickable, never locked, never a bonus.
     */
    @Override
    public boolean isClickable() {
        return true;
    }
    
    @Override
    public boolean isLocked() {
        return false;
    }
    
    @Override
    public boolean isBonus() {
        return false;
    }
    
    /**
     * Mode 1 gives 111, 85 and 142 for levels 1 to 3 and 223 for any other level. Mode 2 gives
     * 164, 186 and 262 otherwise, and any other mode gives 203, 217 and 285 otherwise. Before
     * setLevelIndex runs, level is 0, so mode 1 yields 223.
     */
    @Override
    public int getTargetScore() {
        return (this.mode == 1) ? ((this.level == 1) ? 111 : ((this.level == 2) ? 85 : ((this.level == 3) ? 142 : 223))) : ((this.mode == 2) ? ((this.level == 1) ? 164 : ((this.level == 2) ? 186 : 262)) : ((this.level == 1) ? 203 : ((this.level == 2) ? 217 : 285)));
    }
    
    @Override
    public int getMode() {
        return this.mode;
    }
    
    /**
     * The limit is 450 for every mode and level.
     */
    @Override
    public int getTimeLimit() {
        return 450;
    }
}
