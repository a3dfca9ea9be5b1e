/*
 * Runs the level-up tally for a LevelUpScene on whatever thread executes it. It lays out the three
 * mission rows from playerRecords 0 to 2, then walks the rows in order. For each visible row it
 * adds that row's getHeight() to the activity's score and fills the row with the next queued
 * record, starting from index 3. All state lives in the shared scene fields; this task writes
 * replacedCount, levelUpRow, frameCount and ready for the scene to read. If
 * getGoals().rerollMissions() returns true after a row is credited, the task shows the level-up,
 * records that row and returns without reaching later rows; otherwise it re-centres the star bar
 * and updates the mission and bonus displays.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.spacedogplus.R;

/**
 * Each instance is bound to one scene, and run() can be called again because it resets
 * replacedCount and levelUpRow on entry.
 */
class LevelUpTask
implements Runnable {
    /**
     * Scene whose fields this task reads and changes; set once in the constructor.
     */
    final LevelUpScene levelUp;

    LevelUpTask(LevelUpScene levelUpScene) {
        this.levelUp = levelUpScene;
    }

    @Override
    public void run() {
        try {
            // replacedCount counts the queued records already moved into rows during this run, and
            // replacedCount + 3 indexes the next one, so 0 makes the first replacement come from
            // playerRecords[3].
            this.levelUp.replacedCount = 0;
            // No level-up yet in this run: no row is left for LevelStartTask to resume after.
            this.levelUp.levelUpRow = 2;
            // Both panels go to (0, 1000), the same spot used below to park unused stars and text;
            // this task only gives them a final place at the end of a run that does not level up.
            this.levelUp.dimOverlay.a(0.0f, 1000.0f);
            this.levelUp.dialogPanel.a(0.0f, 1000.0f);
            this.levelUp.updateStars();
            int row = 0;
            do {
                // The break at 3 limits the loop to rows 0 to 2, so playerRecords and every row
                // array need at least three entries.
                if (row >= 3) break;
                // The first pass shows records 0 to 2 directly; queued records only enter when a
                // row is replaced further down.
                this.levelUp.rowIcons[row].p().a(this.levelUp.playerRecords[row].getFrame().getFrameX(), this.levelUp.playerRecords[row].getFrame().getFrameY());
                this.levelUp.rowIcons[row].s().c(this.levelUp.rowIcons[row]);
                this.levelUp.rowLabels[row].setText(this.levelUp.playerRecords[row].getPath());
                // Label sits 10 px right of the icon's right edge and is centred on the row
                // background, then raised 4 px; e.g. background top 100, height 80 and label
                // height 30 give y = 100 + 40 - 15 - 4 = 121.
                this.levelUp.rowLabels[row].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() + 10.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowLabels[row].getTotalHeight() / 2.0f - 4.0f);
                // getHeight() selects how many stars show: 3 shows three, 2 shows two, and any
                // other value, including 0 or a negative one, shows one. All star sizes come from
                // rowStars[0][0], so every star is taken to share its size.
                if (this.levelUp.playerRecords[row].getHeight() == 3) {
                    // Three stars are centred on the icon's midpoint, with y at the icon's b() +
                    // l() less star height / 1.4; e.g. icon at x 40, width 60, star width 20 gives
                    // left edges 40, 60 and 80, spanning 40 to 100 around the centre 70.
                    this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                    this.levelUp.rowStars[row][1].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                    this.levelUp.rowStars[row][2].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f + this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                } else if (this.levelUp.playerRecords[row].getHeight() == 2) {
                    // Two stars get left edges at centre - w and centre, 50 and 70 for the example
                    // above; the third is parked.
                    this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k(), this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                    this.levelUp.rowStars[row][1].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                    this.levelUp.rowStars[row][2].a(0.0f, 1000.0f);
                } else {
                    // One star gets its left edge at centre - w / 2, 60 in the example, and the
                    // other two are parked.
                    this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                    this.levelUp.rowStars[row][1].a(0.0f, 1000.0f);
                    this.levelUp.rowStars[row][2].a(0.0f, 1000.0f);
                }
                // getOffsetX() above 99 means at least three digits, so the "Y/X" text is split
                // over two lines, with rowTextA holding "Y/" and rowTextB holding "X".
                if (this.levelUp.playerRecords[row].getOffsetX() > 99) {
                    this.levelUp.rowTextA[row].a("" + this.levelUp.playerRecords[row].getOffsetY() + "/");
                    this.levelUp.rowTextB[row].a("" + this.levelUp.playerRecords[row].getOffsetX());
                    // Both lines are right-aligned 56 px inside rowBackgrounds[row].k(), and the
                    // pair, including its 3 px gap, is centred vertically; e.g. top 100, height 80
                    // and two 20 px lines give textA y = 100 + 40 - 43 / 2 = 118.5.
                    this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - (this.levelUp.rowTextA[row].l() + this.levelUp.rowTextB[row].l() + 3.0f) / 2.0f);
                    // textB is placed 3 px below textA's bottom, so textA must be placed first.
                    this.levelUp.rowTextB[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextB[row].k() - 56.0f, this.levelUp.rowTextA[row].b() + this.levelUp.rowTextA[row].l() + 3.0f);
                } else {
                    // Shorter values fit on one centred line; textB is emptied and parked so that
                    // no stale second line from an earlier run remains.
                    this.levelUp.rowTextA[row].a("" + this.levelUp.playerRecords[row].getOffsetY() + "/" + this.levelUp.playerRecords[row].getOffsetX());
                    this.levelUp.rowTextB[row].a("");
                    this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowTextA[row].l() / 2.0f);
                    this.levelUp.rowTextB[row].a(0.0f, 1000.0f);
                }
                ++row;
            } while (true);
            // The text shows getSelectedTab()+1 in place of "%d".
            String levelText = this.levelUp.activity.getString(R.string.HELP_FTU_LEVEL).replace("%d", "" + (this.levelUp.activity.getSelectedTab() + 1));
            // starCountText gets its text before the slots are laid out because its width k()
            // enters the centring formula.
            this.levelUp.starCountText.a("= " + levelText);
            // Five star slots and the text are centred on starBar's width at y 11, using a group
            // width of (5 + slot width) * 5 + text width + 5; e.g. bar 400, slot 20 and text 100
            // give 230, so the slots start at 85, 110, 135, 160 and 185 and the text at 210.
            this.levelUp.starSlots[0].a(this.levelUp.starBar.k() / 2.0f - ((5.0f + this.levelUp.starSlots[0].k()) * 5.0f + this.levelUp.starCountText.k() + 5.0f) / 2.0f, 11.0f);
            this.levelUp.starSlots[1].a(this.levelUp.starSlots[0].a() + this.levelUp.starSlots[0].k() + 5.0f, this.levelUp.starSlots[0].b());
            this.levelUp.starSlots[2].a(this.levelUp.starSlots[1].a() + this.levelUp.starSlots[1].k() + 5.0f, this.levelUp.starSlots[1].b());
            this.levelUp.starSlots[3].a(this.levelUp.starSlots[2].a() + this.levelUp.starSlots[2].k() + 5.0f, this.levelUp.starSlots[2].b());
            this.levelUp.starSlots[4].a(this.levelUp.starSlots[3].a() + this.levelUp.starSlots[3].k() + 5.0f, this.levelUp.starSlots[3].b());
            this.levelUp.starCountText.a(this.levelUp.starSlots[4].a() + this.levelUp.starSlots[4].k() + 5.0f, this.levelUp.starSlots[4].b());
            // run blocks its thread for 200 ms here and another 200 ms for each visible row below.
            Thread.sleep(200L);
            for (row = 0; row < 3; ++row) {
                // Rows whose record is not visible are skipped entirely: they get no score and no
                // replacement, and replacedCount does not advance.
                if (!this.levelUp.playerRecords[row].isVisible()) continue;
                // The row's star count, getHeight(), is added to getScore2() and written back
                // through setPoints.
                this.levelUp.activity.setPoints(this.levelUp.activity.getScore2() + this.levelUp.playerRecords[row].getHeight(), true);
                this.levelUp.pulseRow(row);
                Thread.sleep(200L);
                // Only the first min(getScore2(), 5) slots are checked, so a score of 7 checks
                // slots 0 to 4; of those, each slot whose p().b() still equals starFrames[0]'s X
                // is pulsed.
                for (int i = 0; i < this.levelUp.activity.getScore2() && i < 5; ++i) {
                    if (this.levelUp.starSlots[i].p().b() != this.levelUp.activity.getTimerHelper().getStarFrames()[0].getFrameX()) continue;
                    this.levelUp.pulseStar(i);
                }
                // rerollMissions() is asked once per credited row, and the first true ends this
                // run, so rows after this one are not credited or replaced in this pass.
                if (this.levelUp.activity.getGoals().rerollMissions()) {
                    this.levelUp.frameCount = 30;
                    this.levelUp.slideRows(-1);
                    // onLevelUp() runs before the level text is rebuilt, so the text reads
                    // getSelectedTab() after whatever onLevelUp changes.
                    this.levelUp.activity.onLevelUp();
                    String newLevelText = this.levelUp.activity.getString(R.string.HELP_FTU_LEVEL).replace("%d", "" + (this.levelUp.activity.getSelectedTab() + 1));
                    this.levelUp.starCountText.a("= " + newLevelText);
                    // Every slot is reset to starFrames[0] first; the next loop then switches the
                    // first min(getScore2(), 5) slots to starFrames[1], and since every slot now
                    // matches frame 0 its check passes for each of them.
                    for (int i = 0; i < 5; ++i) {
                        this.levelUp.starSlots[i].p().a(this.levelUp.activity.getTimerHelper().getStarFrames()[0].getFrameX(), this.levelUp.activity.getTimerHelper().getStarFrames()[0].getFrameY());
                        this.levelUp.starSlots[i].s().c(this.levelUp.starSlots[i]);
                    }
                    for (int i = 0; i < this.levelUp.activity.getScore2() && i < 5; ++i) {
                        if (this.levelUp.starSlots[i].p().b() != this.levelUp.activity.getTimerHelper().getStarFrames()[0].getFrameX()) continue;
                        this.levelUp.starSlots[i].p().a(this.levelUp.activity.getTimerHelper().getStarFrames()[1].getFrameX(), this.levelUp.activity.getTimerHelper().getStarFrames()[1].getFrameY());
                        this.levelUp.starSlots[i].s().c(this.levelUp.starSlots[i]);
                    }
                    // records after the first three are queued to replace completed rows
                    if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getPath().equals("")) {
                        // An empty path means no queued record, so the row is blanked: stars and
                        // icon are parked, the label and both texts are emptied, and textA is
                        // re-centred as an empty single line.
                        for (int i = 0; i < 3; ++i) {
                            this.levelUp.rowStars[row][i].a(0.0f, 1000.0f);
                        }
                        this.levelUp.rowIcons[row].a(0.0f, 1000.0f);
                        this.levelUp.rowLabels[row].setText("");
                        this.levelUp.rowTextA[row].a("");
                        this.levelUp.rowTextB[row].a("");
                        this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowTextA[row].l() / 2.0f);
                    } else {
                        // The queued record fills the row with the same icon, star and two-line or
                        // one-line text layout used in the first pass.
                        this.levelUp.rowIcons[row].p().a(this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getFrame().getFrameX(), this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getFrame().getFrameY());
                        this.levelUp.rowIcons[row].s().c(this.levelUp.rowIcons[row]);
                        this.levelUp.rowLabels[row].setText(this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getPath());
                        if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getHeight() == 3) {
                            this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                            this.levelUp.rowStars[row][1].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                            this.levelUp.rowStars[row][2].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f + this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                        } else if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getHeight() == 2) {
                            this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k(), this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                            this.levelUp.rowStars[row][1].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                            this.levelUp.rowStars[row][2].a(0.0f, 1000.0f);
                        } else {
                            this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                            this.levelUp.rowStars[row][1].a(0.0f, 1000.0f);
                            this.levelUp.rowStars[row][2].a(0.0f, 1000.0f);
                        }
                        if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX() > 99) {
                            this.levelUp.rowTextA[row].a("" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetY() + "/");
                            this.levelUp.rowTextB[row].a("" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX());
                            this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - (this.levelUp.rowTextA[row].l() + this.levelUp.rowTextB[row].l() + 3.0f) / 2.0f);
                            this.levelUp.rowTextB[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextB[row].k() - 56.0f, this.levelUp.rowTextA[row].b() + this.levelUp.rowTextA[row].l() + 3.0f);
                        } else {
                            this.levelUp.rowTextA[row].a("" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetY() + "/" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX());
                            this.levelUp.rowTextB[row].a("");
                            this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowTextA[row].l() / 2.0f);
                            this.levelUp.rowTextB[row].a(0.0f, 1000.0f);
                        }
                    }
                    // The label is placed again after the icon has changed or been parked, with
                    // the same 10 px and -4 px offsets.
                    this.levelUp.rowLabels[row].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() + 10.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowLabels[row].getTotalHeight() / 2.0f - 4.0f);
                    // The mission is removed at this row's index only after the row shows its
                    // replacement.
                    this.levelUp.activity.getGoals().removeMissionAt(row);
                    // levelUpRow replaces the 2 set at the start with the row where this pass
                    // stopped.
                    this.levelUp.levelUpRow = row;
                    this.levelUp.showLevelUp();
                    this.levelUp.slideLayers(-1);
                    this.levelUp.slideShareButtons(1);
                    // Within this task ready is set only on this path, after the dialog, layers
                    // and share buttons have been started.
                    this.levelUp.ready = true;
                    // replacedCount is bumped after every read of replacedCount + 3 for this row,
                    // so the next replacement takes the following record.
                    this.levelUp.replacedCount = this.levelUp.replacedCount + 1;
                    return;
                }
                // Without a level-up the row slides with -1, has its content swapped, then slides
                // with 1 at the end of this iteration.
                this.levelUp.slideRow(row, -1);
                // With replacedCount starting at 0 each run, this reaches indices 3, 4 and 5 as
                // rows are credited, so playerRecords needs at least four entries plus one per
                // replaced row, or the index error ends the run through the catch.
                if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getPath().equals("")) {
                    for (int i = 0; i < 3; ++i) {
                        this.levelUp.rowStars[row][i].a(0.0f, 1000.0f);
                    }
                    this.levelUp.rowIcons[row].a(0.0f, 1000.0f);
                    this.levelUp.rowLabels[row].setText("");
                    this.levelUp.rowTextA[row].a("");
                    this.levelUp.rowTextB[row].a("");
                } else {
                    // Same refill as in the level-up branch, except that textA is placed here only
                    // in the two-line case, then rechecked after the label.
                    this.levelUp.rowIcons[row].p().a(this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getFrame().getFrameX(), this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getFrame().getFrameY());
                    this.levelUp.rowIcons[row].s().c(this.levelUp.rowIcons[row]);
                    this.levelUp.rowLabels[row].setText(this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getPath());
                    if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getHeight() == 3) {
                        this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                        this.levelUp.rowStars[row][1].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                        this.levelUp.rowStars[row][2].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f + this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                    } else if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getHeight() == 2) {
                        this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k(), this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                        this.levelUp.rowStars[row][1].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                        this.levelUp.rowStars[row][2].a(0.0f, 1000.0f);
                    } else {
                        this.levelUp.rowStars[row][0].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() / 2.0f - this.levelUp.rowStars[0][0].k() / 2.0f, this.levelUp.rowIcons[row].b() + this.levelUp.rowIcons[row].l() - this.levelUp.rowStars[0][0].l() / 1.4f);
                        this.levelUp.rowStars[row][1].a(0.0f, 1000.0f);
                        this.levelUp.rowStars[row][2].a(0.0f, 1000.0f);
                    }
                    if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX() > 99) {
                        this.levelUp.rowTextA[row].a("" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetY() + "/");
                        this.levelUp.rowTextB[row].a("" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX());
                        this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - (this.levelUp.rowTextA[row].l() + this.levelUp.rowTextB[row].l() + 3.0f) / 2.0f);
                        this.levelUp.rowTextB[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextB[row].k() - 56.0f, this.levelUp.rowTextA[row].b() + this.levelUp.rowTextA[row].l() + 3.0f);
                    } else {
                        this.levelUp.rowTextA[row].a("" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetY() + "/" + this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX());
                        this.levelUp.rowTextB[row].a("");
                        this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowTextA[row].l() / 2.0f);
                        this.levelUp.rowTextB[row].a(0.0f, 1000.0f);
                    }
                }
                // Label placement is the same as in the first pass and runs for both the blank and
                // the filled row.
                this.levelUp.rowLabels[row].a(this.levelUp.rowIcons[row].a() + this.levelUp.rowIcons[row].k() + 10.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowLabels[row].getTotalHeight() / 2.0f - 4.0f);
                // The blank and single-line cases get textA re-centred here, since the blank
                // branch above does not place it; the two-line case keeps its stacked placement.
                if (this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getPath().equals("") || this.levelUp.playerRecords[this.levelUp.replacedCount + 3].getOffsetX() <= 99) {
                    this.levelUp.rowTextA[row].a(this.levelUp.rowBackgrounds[row].k() - this.levelUp.rowTextA[row].k() - 56.0f, this.levelUp.rowBackgrounds[row].b() + this.levelUp.rowBackgrounds[row].l() / 2.0f - this.levelUp.rowTextA[row].l() / 2.0f);
                }
                // Mission removed after the row shows its replacement and before it slides back.
                this.levelUp.activity.getGoals().removeMissionAt(row);
                this.levelUp.slideRow(row, 1);
                // Each credited row advances the queue by one, whether the queued record was real
                // or empty.
                this.levelUp.replacedCount = this.levelUp.replacedCount + 1;
            }
            // The star bar is re-centred with the same formula as before the tally, using the
            // current widths of the slots and the text.
            this.levelUp.starSlots[0].a(this.levelUp.starBar.k() / 2.0f - ((5.0f + this.levelUp.starSlots[0].k()) * 5.0f + this.levelUp.starCountText.k() + 5.0f) / 2.0f, 11.0f);
            this.levelUp.starSlots[1].a(this.levelUp.starSlots[0].a() + this.levelUp.starSlots[0].k() + 5.0f, this.levelUp.starSlots[0].b());
            this.levelUp.starSlots[2].a(this.levelUp.starSlots[1].a() + this.levelUp.starSlots[1].k() + 5.0f, this.levelUp.starSlots[1].b());
            this.levelUp.starSlots[3].a(this.levelUp.starSlots[2].a() + this.levelUp.starSlots[2].k() + 5.0f, this.levelUp.starSlots[2].b());
            this.levelUp.starSlots[4].a(this.levelUp.starSlots[3].a() + this.levelUp.starSlots[3].k() + 5.0f, this.levelUp.starSlots[3].b());
            this.levelUp.starCountText.a(this.levelUp.starSlots[4].a() + this.levelUp.starSlots[4].k() + 5.0f, this.levelUp.starSlots[4].b());
            // When all three labels are empty no row shows a record, so the ranking layer is moved
            // to (-426, 0) and the bonus display refreshed.
            if (this.levelUp.rowLabels[0].getText().equals("") && this.levelUp.rowLabels[1].getText().equals("") && this.levelUp.rowLabels[2].getText().equals("")) {
                this.levelUp.activity.getBonusDisplay().getRankingLayer().a(-426.0f, 0.0f);
                this.levelUp.activity.getBonusDisplay().refresh();
            }
            // These updates run only when the tally finishes without a level-up, since that branch
            // returns earlier.
            this.levelUp.activity.getGoals().updateMissionDisplay();
            this.levelUp.activity.getBonusDisplay().setLevel(this.levelUp.activity.getSelectedTab());
            // The dim overlay's right edge goes to x 757 and its centre to y 413; e.g. width 300
            // and height 200 give (457, 313).
            this.levelUp.dimOverlay.a(757.0f - this.levelUp.dimOverlay.k(), 413.0f - this.levelUp.dimOverlay.l() / 2.0f);
            // The dialog panel shares the overlay's x and sits 3 px higher.
            this.levelUp.dialogPanel.a(this.levelUp.dimOverlay.a(), this.levelUp.dimOverlay.b() - 3.0f);
            return;
        }
        catch (Exception e) {
            // Any exception, such as an interrupted sleep or an out-of-range record index, is
            // logged under tag DORRINEX with an empty message. The method then returns and nothing
            // it already changed on the scene is undone.
            Log.e("DORRINEX", "", e);
        }
    }
}
