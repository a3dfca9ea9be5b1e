/*
 * Runs the level-up scene's mission update on a background thread and shares its state with
 * LevelUpScene through fields such as ready, levelUpRow, replacedCount, frameCount and the row
 * sprite arrays. It clears ready, slides the share buttons, layers and rows, and then walks the
 * visible rows that remain. For each row it adds that row's reward to the points and pulses the
 * row. The row is then either refilled and slid back in, or, when rerollMissions() reports a new
 * level, it becomes the stopping point for the level-up display. A run that gets through every row
 * lays out the star bar and repositions the dialog panel.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.spacedogplus.R;

/**
 * Background runnable that processes the rows after levelUpRow and stops at the first row that
 * completes a level (getGoals().rerollMissions()). It sleeps, so it must not run on the render or
 * UI thread.
 */
class LevelStartTask implements Runnable {

	final LevelUpScene levelScene;
	
	
	LevelStartTask(LevelUpScene tutorialScene) {this.levelScene = tutorialScene;}
	
	@Override
	public void run() {
		try {
			
			// ready stays false while rows are processed. In this task only the level-up return
			// sets it back to true, and SceneAnimationTask waits on it before it animates the
			// banner, arrows and meteor respawns.
			levelScene.ready = false;
			levelScene.slideShareButtons(-1);
			levelScene.slideLayers(1);
			
			levelScene.slideRows(1);
			
			int i, j;
			
			// Only three rows exist. Starting at levelUpRow+1 resumes after the row where the
			// previous run returned, so that row is not processed twice.
			for (i = levelScene.levelUpRow+1; i < 3; i++) {
				
				if (levelScene.playerRecords[i].isVisible()) {
					
					// The new points are getScore2() plus this record's getHeight(); a score of 2
					// and a record height of 3 give 5, and the star loop below then reads the
					// updated score.
					levelScene.activity.setPoints(levelScene.activity.getScore2()+levelScene.playerRecords[i].getHeight(), true);
					levelScene.pulseRow(i);
					// The 200 ms pause lets the row pulse show before the stars are tested.
					Thread.sleep(200);
					
					// Capped at 5 because starSlots has five entries, whatever getScore2() returns.
					for (j = 0; j < levelScene.activity.getScore2() && j < 5; j++) {
						// A slot is pulsed only while its p().b() equals star frame 0's X, so
						// slots already switched to another frame are skipped.
						if (levelScene.starSlots[j].p().b() == levelScene.activity.getTimerHelper().getStarFrames()[0].getFrameX())
							levelScene.pulseStar(j);
					}
					
					// Level reached: show the level-up state and stop processing the remaining rows
					if (levelScene.activity.getGoals().rerollMissions()) {
						// frameCount 30 makes SceneAnimationTask play a 30-frame badge run, after
						// which that loop restores 6 frames at 64 ms.
						levelScene.frameCount = 30;
						levelScene.slideRows(-1);
						levelScene.activity.onLevelUp();
						// "%d" is replaced as plain text, so a getSelectedTab() of 2 shows "3".
						String txt = levelScene.activity.getString(R.string.HELP_FTU_LEVEL).replace("%d", ""+(levelScene.activity.getSelectedTab()+1));
						levelScene.starCountText.a("= "+txt);
						// Every slot is reset first, then the loop below re-tests the slots
						// against getStarFrames()[0]. Keep this order.
						for (j = 0; j < 5; j++) {
							levelScene.starSlots[j].p().a(levelScene.activity.getTimerHelper().getStarFrames()[0].getFrameX(), levelScene.activity.getTimerHelper().getStarFrames()[0].getFrameY());
							levelScene.starSlots[j].s().c(levelScene.starSlots[j]);							
						}
						// Up to min(getScore2(), 5) slots switch to star frame 1; with a score of
						// 3, slots 0 to 2 change and slots 3 and 4 keep frame 0.
						for (j = 0; j < levelScene.activity.getScore2() && j < 5; j++) {
							if (levelScene.starSlots[j].p().b() == levelScene.activity.getTimerHelper().getStarFrames()[0].getFrameX()) {
								levelScene.starSlots[j].p().a(levelScene.activity.getTimerHelper().getStarFrames()[1].getFrameX(), levelScene.activity.getTimerHelper().getStarFrames()[1].getFrameY());
								levelScene.starSlots[j].s().c(levelScene.starSlots[j]);
							}
						}
						// Row i is refilled from record replacedCount+3, so playerRecords needs at
						// least replacedCount+4 entries. An empty getPath() parks the row's sprites at
						// (0, 1000) and clears its texts.
						if (levelScene.playerRecords[levelScene.replacedCount+3].getPath().equals("")) {
							for (j = 0; j < 3; j++) {
								levelScene.rowStars[i][j].a(0, 1000);
							}
							levelScene.rowIcons[i].a(0, 1000);
							levelScene.rowLabels[i].setText("");
							levelScene.rowTextA[i].a("");
							levelScene.rowTextB[i].a("");
							// Even with empty text, rowTextA is placed 56 px in from
							// rowBackgrounds[i].k(), less its own k(), and centred on the row, so
							// that later text starts from this spot.
							levelScene.rowTextA[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextA[i].k() - 56, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - levelScene.rowTextA[i].l()/2);
						} else {
							levelScene.rowIcons[i].p().a(levelScene.playerRecords[levelScene.replacedCount+3].getFrame().getFrameX(), levelScene.playerRecords[levelScene.replacedCount+3].getFrame().getFrameY());
							levelScene.rowIcons[i].s().c(levelScene.rowIcons[i]);
							levelScene.rowLabels[i].setText(levelScene.playerRecords[levelScene.replacedCount+3].getPath());
							// Branches on the star reward, getHeight(), being 3, 2 or anything else. Unused stars
							// are parked at (0, 1000). Example with icon a()=100, k()=60 and star k()=20:
							// three stars at x 100, 120 and 140; two at 110 and 130; one at 120.
							if (levelScene.playerRecords[levelScene.replacedCount+3].getHeight() == 3) {
								levelScene.rowStars[i][0].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k() - levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][1].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][2].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 + levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
							} else if (levelScene.playerRecords[levelScene.replacedCount+3].getHeight() == 2) {
								levelScene.rowStars[i][0].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k(), levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][1].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][2].a(0, 1000);
							} else {
								levelScene.rowStars[i][0].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][1].a(0, 1000);
								levelScene.rowStars[i][2].a(0, 1000);
							}
							// Past 99 the progress/target pair is split over two text lines with a 3 px
							// gap between them.
							if (levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX() > 99) {
								// For example, getOffsetY() 40 and getOffsetX() 150 show "40/" on
								// the first line and "150" below it.
								levelScene.rowTextA[i].a(levelScene.playerRecords[levelScene.replacedCount+3].getOffsetY() + "/");
								levelScene.rowTextB[i].a(""+levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX());
								levelScene.rowTextA[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextA[i].k() - 56, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - (levelScene.rowTextA[i].l() + levelScene.rowTextB[i].l() + 3)/2);
								levelScene.rowTextB[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextB[i].k() - 56, levelScene.rowTextA[i].b() + levelScene.rowTextA[i].l() + 3);
							} else {
								// When getOffsetX() is 99 or less, both values share one line, as
								// in "40/99", and rowTextB is emptied and parked at (0, 1000).
								levelScene.rowTextA[i].a(levelScene.playerRecords[levelScene.replacedCount+3].getOffsetY() + "/" + levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX());
								levelScene.rowTextB[i].a("");
								levelScene.rowTextA[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextA[i].k() - 56, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - levelScene.rowTextA[i].l()/2);
								levelScene.rowTextB[i].a(0, 1000);
							}
						}
						// The label goes 10 px past the icon's a() plus k() and is centred on the
						// row background's b() and l(), raised 4 px.
						levelScene.rowLabels[i].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k() + 10, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - levelScene.rowLabels[i].getTotalHeight()/2 - 4);
						// Progress is stored before returning. The next run resumes at
						// levelUpRow+1, and the star bar layout below is skipped on this path.
						levelScene.activity.getGoals().removeMissionAt(i);
						levelScene.levelUpRow = i;
						// showLevelUp() runs only after the row has been refilled and the mission
						// removed, so the level-up display appears over the new row contents.
						levelScene.showLevelUp();
						levelScene.slideLayers(-1);
						levelScene.slideShareButtons(1);
						levelScene.ready = true;
						// replacedCount advances only after its record has been read, so the next
						// refill reads playerRecords[replacedCount+3] one entry further on.
						levelScene.replacedCount++;
						return;
					} else {
						// No level reached: the row slides out, is refilled from the next record
						// with the same layout as the level-up branch, slides back in, and the
						// loop moves to the next row.
						levelScene.slideRow(i, -1);
						if (levelScene.playerRecords[levelScene.replacedCount+3].getPath().equals("")) {
							for (j = 0; j < 3; j++) {
								levelScene.rowStars[i][j].a(0, 1000);
							}
							levelScene.rowIcons[i].a(0, 1000);
							levelScene.rowLabels[i].setText("");
							levelScene.rowTextA[i].a("");
							levelScene.rowTextB[i].a("");
						} else {
							levelScene.rowIcons[i].p().a(levelScene.playerRecords[levelScene.replacedCount+3].getFrame().getFrameX(), levelScene.playerRecords[levelScene.replacedCount+3].getFrame().getFrameY());
							levelScene.rowIcons[i].s().c(levelScene.rowIcons[i]);
							levelScene.rowLabels[i].setText(levelScene.playerRecords[levelScene.replacedCount+3].getPath());
							if (levelScene.playerRecords[levelScene.replacedCount+3].getHeight() == 3) {
								levelScene.rowStars[i][0].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k() - levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][1].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][2].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 + levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
							} else if (levelScene.playerRecords[levelScene.replacedCount+3].getHeight() == 2) {
								levelScene.rowStars[i][0].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k(), levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][1].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][2].a(0, 1000);
							} else {
								levelScene.rowStars[i][0].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k()/2 - levelScene.rowStars[0][0].k()/2, levelScene.rowIcons[i].b() + levelScene.rowIcons[i].l() - levelScene.rowStars[0][0].l()/1.4f);
								levelScene.rowStars[i][1].a(0, 1000);
								levelScene.rowStars[i][2].a(0, 1000);
							}
							if (levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX() > 99) {
								levelScene.rowTextA[i].a(levelScene.playerRecords[levelScene.replacedCount+3].getOffsetY() + "/");
								levelScene.rowTextB[i].a(""+levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX());
								levelScene.rowTextA[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextA[i].k() - 56, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - (levelScene.rowTextA[i].l() + levelScene.rowTextB[i].l() + 3)/2);
								levelScene.rowTextB[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextB[i].k() - 56, levelScene.rowTextA[i].b() + levelScene.rowTextA[i].l() + 3);
							} else {
								levelScene.rowTextA[i].a(levelScene.playerRecords[levelScene.replacedCount+3].getOffsetY() + "/" + levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX());
								levelScene.rowTextB[i].a("");
								levelScene.rowTextA[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextA[i].k() - 56, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - levelScene.rowTextA[i].l()/2);
								levelScene.rowTextB[i].a(0, 1000);
							}
						}
						levelScene.rowLabels[i].a(levelScene.rowIcons[i].a() + levelScene.rowIcons[i].k() + 10, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - levelScene.rowLabels[i].getTotalHeight()/2 - 4);
						// rowTextA is placed again after the label for empty records and one-line
						// text; the two-line case keeps the position set above.
						if (levelScene.playerRecords[levelScene.replacedCount+3].getPath().equals("") || levelScene.playerRecords[levelScene.replacedCount+3].getOffsetX() <= 99)
							levelScene.rowTextA[i].a(levelScene.rowBackgrounds[i].k() - levelScene.rowTextA[i].k() - 56, levelScene.rowBackgrounds[i].b() + levelScene.rowBackgrounds[i].l()/2 - levelScene.rowTextA[i].l()/2);
						// removeMissionAt(i) runs on both branches, and in each case only after
						// the row has been refilled from playerRecords.
						levelScene.activity.getGoals().removeMissionAt(i);
						levelScene.slideRow(i, 1);
						levelScene.replacedCount++;
					}
				}
			}
			
			// Centre the five star slots and the counter text on the star bar
			levelScene.starSlots[0].a(levelScene.starBar.k()/2 - ((levelScene.starSlots[0].k() + 5)*5 + levelScene.starCountText.k() + 5)/2, 11);
			// Each slot sits 5 px past the previous slot's a() plus k(). With slot k() 30 and text
			// k() 50, the group spans (30+5)*5+50+5 = 230, so slot 0 starts 115 px left of the
			// bar's middle.
			levelScene.starSlots[1].a(levelScene.starSlots[0].a() + levelScene.starSlots[0].k() + 5, levelScene.starSlots[0].b());
			levelScene.starSlots[2].a(levelScene.starSlots[1].a() + levelScene.starSlots[1].k() + 5, levelScene.starSlots[1].b());
			levelScene.starSlots[3].a(levelScene.starSlots[2].a() + levelScene.starSlots[2].k() + 5, levelScene.starSlots[2].b());
			levelScene.starSlots[4].a(levelScene.starSlots[3].a() + levelScene.starSlots[3].k() + 5, levelScene.starSlots[3].b());
			levelScene.starCountText.a(levelScene.starSlots[4].a() + levelScene.starSlots[4].k() + 5, levelScene.starSlots[4].b());
			
			// All three labels are empty only when every row was last refilled from a record whose
			// getPath() was empty; the ranking layer then moves to (-426, 0) and the bonus display
			// is refreshed.
			if (levelScene.rowLabels[0].getText().equals("") && levelScene.rowLabels[1].getText().equals("") && levelScene.rowLabels[2].getText().equals("")) {
				levelScene.activity.getBonusDisplay().getRankingLayer().a(-426, 0);
				levelScene.activity.getBonusDisplay().refresh();
			}
			
			levelScene.activity.getGoals().updateMissionDisplay();
			levelScene.activity.getBonusDisplay().setLevel(levelScene.activity.getSelectedTab());
			// The overlay is placed so that its k() ends at x 757 and its l() is centred on y 413.
			// The panel then sits 3 px above it, which is the released position
			// GameButtonTouchListener also uses.
			levelScene.dimOverlay.a(757 - levelScene.dimOverlay.k(), 413 - levelScene.dimOverlay.l()/2);
			levelScene.dialogPanel.a(levelScene.dimOverlay.a(), levelScene.dimOverlay.b()-3);
		} catch (Exception e) { Log.e("DORRINEX", "", e); }
	}
}
