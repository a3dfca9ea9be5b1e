/*
 * Builds one screen of sprites and texts in its constructor, then reuses it for each item.
 * startLevel records the level and mode, calls placeItem to pick which sprite or HUD part to show
 * for that index, and lays out the title, subtitle and score. placeItem starts IdleAnimator and,
 * for some indexes, AlarmAnimator or SpinnerAnimator threads, which read the volatile flags below,
 * so callers steer them by setting or clearing those flags. stopLevel clears the items, sets
 * running to false so the idle loop ends, and calls showEndScreen.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.entity.AnimatedStageSprite;
import com.dorrinex.spacedogplus.entity.HudLayer;
import com.dorrinex.spacedogplus.entity.LevelSprite;
import com.dorrinex.spacedogplus.entity.MenuEntryB;
import com.dorrinex.spacedogplus.entity.StaticStageSprite;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.text.wrap.WrappedText;

import org.andengine.entity.text.Text;
import org.andengine.opengl.a.a_2;

public class LevelScene extends org.andengine.b.a.a.a {

   /**
    * One Runnable each, reused for every Thread that placeItem starts; each holds this scene and
    * reads its fields directly.
    */
   private Runnable idleLoop = new IdleAnimator(this);
   private Runnable spinnerLoop = new SpinnerAnimator(this);
   private Runnable alarmLoop = new AlarmAnimator(this);

   MainActivity activity;
   /**
    * volatile so that writes made here are seen by the animator threads on their next check.
    * animating starts true; placeItem sets it to true again and then clears it for most
    * single-sprite indexes.
    */
   volatile boolean animating = true;
   /**
    * IdleAnimator tests bonusA before bonusB and bonusC, so bonusA's branch wins if more than one
    * is set; placeItem clears all three and then sets at most one.
    */
   volatile boolean bonusA = false, bonusB = false, bonusC = false;
   volatile boolean alarmActive = false;
   volatile boolean spinnerActive = false;
   /**
    * Starts false; placeItem sets it before starting IdleAnimator so the loop's first check
    * passes, and stopLevel clears it to end that loop.
    */
   volatile boolean running = false;
   /**
    * Stored by startLevel and read by PlayButton for buyItem.
    */
   int levelIndex = 0;
   int gameMode = 0;
   private org.andengine.c.b.b background;
   private HeaderPanel hud;
   BoundarySprite topBar;
   BoundarySprite backButton;
   private BoundarySprite sideBar;
   private WrappedText titleText;
   private WrappedText subtitleText;
   BoundarySprite bottomBar;
   BoundarySprite playButton;
   Text scoreText;
   Text scoreShadow;
   BoundarySprite badge;
   HudLayer hudLayer;
   StaticStageSprite rocketSprite;
   AnimatedStageSprite flameSprite;
   BoundarySprite coinSprite;
   BoundarySprite gemSprite;
   MenuEntryB alarmSprite;
   LevelSprite spinnerSprite;

   /**
    * font needs at least six entries, since font[5] is read; font[0], font[1] and font[5] are the
    * only ones used.
    */
   public LevelScene(a_2 font[], final MainActivity activity) {
      p(true);
      this.activity = activity;

      // Background

      background = new org.andengine.c.b.b(0f, 1000f, 800f, 480f, activity.eh());
      background.a(0, 0, 0);
      background.b(0.5f);
      b((org.andengine.c.c_2) background);

      // Header

      hud = new HeaderPanel(activity.getServiceHelper(), activity);
      hud.slideDown();
      b(hud);
      topBar = new BoundarySprite(0, 0, activity.getServiceHelper().getBackButtonRegion(), activity.eh());
      topBar.c(0, 0, 0, 0.2f);
      // backButton's a call below reads topBar.a() and topBar.b(), so topBar has to be built and
      // given its a call first.
      topBar.a(757 - topBar.k(), 42 - topBar.l() / 2);
      b((org.andengine.c.c_2) topBar);

      // Back button

      backButton = new BackButton(this, 724 - activity.getServiceHelper().getBackButtonRegion().c() / 2f, 63 - activity.getServiceHelper().getBackButtonRegion().d() / 2f, activity
            .getServiceHelper().getBackButtonRegion(), activity.eh());
      // The same pair BackButton's touch handler uses after g(): topBar.b() minus 3.
      backButton.a(topBar.a(), topBar.b() - 3);
      // backButton and playButton are the only objects passed to a(...) as well as b(...).
      a((org.andengine.c.c.d) backButton);
      b((org.andengine.c.c_2) backButton);

      // Side panel

      sideBar = new BoundarySprite(0, 1000, activity.getServiceHelper().getSidePanelRegion(), activity.eh());
      b((org.andengine.c.c_2) sideBar);
      titleText = new WrappedText(0, 0, 100, false, font[1], "                                        ", activity);
      titleText.a(0.85882354f, 0.019607844f, 0.03137255f);
      titleText.a(100, 100);
      b(titleText);
      subtitleText = new WrappedText(190, 100, 60, true, font[5],
            "                                                                                                                                                                                      ", activity);
      subtitleText.a(0, 0, 0);
      b(subtitleText);

      // Bottom bar

      bottomBar = new BoundarySprite(0f, 1000f, activity.getServiceHelper().getPlayButtonRegion(), activity.eh());
      bottomBar.c(0, 0, 0, 0.2f);
      b((org.andengine.c.c_2) bottomBar);
      playButton = new PlayButton(this, 0, 1000, activity.getServiceHelper().getPlayButtonRegion(), activity.eh());
      a((org.andengine.c.c.d) playButton);
      b((org.andengine.c.c_2) playButton);
      // scoreText is created before scoreShadow so scoreShadow can read scoreText.a() and b(), but
      // it is passed to b only after scoreShadow.
      scoreText = new Text(0, 0, font[0], "                          ", activity.eh());
      badge = new BoundarySprite(0, 1000, activity.getServiceHelper().getBadgeRegion(), activity.eh());
      b((org.andengine.c.c_2) badge);
      scoreShadow = new Text(0, 0, font[0], "                       ", activity.eh());
      scoreShadow.a(0, 0, 0);
      scoreShadow.b(0.2f);
      scoreShadow.a(scoreText.a(), scoreText.b() + 4);
      b((org.andengine.c.c_2) scoreShadow);

      b((org.andengine.c.c_2) scoreText);
      scoreText.a(0, 1000);
      scoreShadow.a(0, 1000);
      badge.a(0, 1000);

      // HUD Layer

      hudLayer = new HudLayer(0, 0, activity);
      b(hudLayer);

      // Alarm and spinner sprites

      alarmSprite = new MenuEntryB(0, 1000, activity.getServiceHelper().getAlarmRegion(), activity);
      b((org.andengine.c.c_2) alarmSprite);
      spinnerSprite = new LevelSprite(0, 1000, activity.getServiceHelper().getSpinnerRegion(), activity);
      b((org.andengine.c.c_2) spinnerSprite);

      // Reset HUD values

      hudLayer.getBonusSprite().advanceTimer(-1);
      hudLayer.getMeter().setType(-1);
      hudLayer.getGauge().setType(-1);
      hudLayer.getSpinner().setStage(-1);
      hudLayer.getDial().setStage(-1);

      // Special effects
      rocketSprite = new StaticStageSprite(0, 1000, activity.getServiceHelper().getRocketRegion(), activity);
      rocketSprite.g(0.7f);
      b((org.andengine.c.c_2) rocketSprite);
      flameSprite = new AnimatedStageSprite(0, 1000, activity.getServiceHelper().getFlameRegion(), activity);
      flameSprite.g(0.7f);
      b((org.andengine.c.c_2) flameSprite);
      coinSprite = new BoundarySprite(0, 1000, activity.getServiceHelper().getCoinRegion(), activity.eh());
      coinSprite.g(0.7f);
      b((org.andengine.c.c_2) coinSprite);
      gemSprite = new BoundarySprite(0, 1000, activity.getServiceHelper().getGemRegion(), activity.eh());
      gemSprite.g(0.7f);
      b((org.andengine.c.c_2) gemSprite);
   }

   /**
    * Picks what to show for index under the given mode; any authType other than 1 or 2 takes the
    * third block. Each mode tests index against fixed lists for dials, spinners, meters, gauges
    * and counters in that order, and any unmatched index goes to that mode's chain of other items.
    * Example: in mode 1, index 12 is in the dial list, so getDial().setMode(1) and setStage(12)
    * run and animating stays true.
    */
   private void placeItem(int index, int authType) {
      // A new IdleAnimator thread starts on each call and runs until stopLevel clears running.
      running = true;
      Thread loop = new Thread(idleLoop);
      loop.start();
      // resetItems clears alarmActive and spinnerActive, so an alarm or spinner thread from the
      // previous item leaves its loop at the end of its current pass unless a branch below sets
      // the flag again first.
      resetItems();
      animating = true;
      bonusA = false;
      bonusB = false;
      bonusC = false;
      hudLayer.hidePanel();
      hudLayer.hideWarning();
      hudLayer.setLeftActive(false);

      // Mode 1 puts every index from 0 to 29 in exactly one list, so its final else runs only for
      // indexes outside that range.
      if (authType == 1) {

         // Test dials
         if (!(index == 0 || index == 7 || index == 12 || index == 19 || index == 24)) {

            // Test spinners
            if (!(index == 2 || index == 6 || index == 10 || index == 14 || index == 16 || index == 21 || index == 22 || index == 28)) {

               // Test meters
               if (!(index == 3 || index == 11 || index == 18 || index == 26)) {

                  // Test gauges
                  if (!(index == 4 || index == 9 || index == 13 || index == 20 || index == 27)) {

                     // Test counters
                     if (!(index == 8 || index == 17 || index == 23)) {

                        // Other items
                        if (index == 1) {
                           animating = false;
                        } else if (index == 5) {
                           rocketSprite.setLevelIndex(1);
                           rocketSprite.a(400 - rocketSprite.k() / 2, 240 - rocketSprite.l() / 2);
                           animating = false;
                        } else if (index == 15) {
                           alarmSprite.setLevelIndex(1);
                           alarmSprite.a(400 - alarmSprite.k() / 2, 240 - alarmSprite.l() / 2);
                           alarmActive = true;
                           // alarmActive must be true before the thread starts, or AlarmAnimator's
                           // loop would exit at once.
                           new Thread(alarmLoop).start();
                           animating = false;
                        } else if (index == 25) {
                           spinnerSprite.setLevelIndex(1);
                           spinnerSprite.a(400 - spinnerSprite.k() / 2, 240 - spinnerSprite.l() / 2);
                           spinnerActive = true;
                           // Same order as the alarm case: spinnerActive is set before its thread
                           // starts.
                           new Thread(spinnerLoop).start();
                           animating = false;
                        } else if (index == 29) {
                           // One of the indexes where animating stays true, so IdleAnimator takes
                           // its bonusA branch every 20 ms.
                           bonusA = true;
                           hudLayer.applyLayout(1);
                        } else {
                           // With animating false, IdleAnimator keeps passing (0, 1000) to
                           // hudLayer on every tick.
                           hudLayer.a(0, 1000);
                           animating = false;
                        }
                     } else {
                        // Counter, spinner and dial sprites take the authType first and the index
                        // second. Meter and gauge sprites take the mode and then the type.
                        hudLayer.getBonusSprite().setLayer(1);
                        hudLayer.getBonusSprite().advanceTimer(index);
                     }
                  } else {
                     hudLayer.getGauge().setMode(1);
                     hudLayer.getGauge().setType(index);
                  }
               } else {
                  hudLayer.getMeter().setMode(1);
                  hudLayer.getMeter().setType(index);
               }
            } else {
               hudLayer.getSpinner().setMode(1);
               hudLayer.getSpinner().setStage(index);
            }
         } else {
            hudLayer.getDial().setMode(1);
            hudLayer.getDial().setStage(index);
         }
      } else if (authType == 2) {

         // Test dials
         if (!(index == 1 || index == 6 || index == 12 || index == 16 || index == 23)) {

            // Test spinners
            if (!(index == 3 || index == 7 || index == 13 || index == 17 || index == 20 || index == 27)) {

               // Test meters
               if (!(index == 2 || index == 24)) {

                  // Test gauges
                  if (!(index == 5 || index == 9 || index == 15 || index == 19 || index == 25)) {

                     // Test counters
                     if (!(index == 8 || index == 14 || index == 21)) {

                        // Other items
                        if (index == 0) {
                           animating = false;
                        } else if (index == 4) {
                           rocketSprite.setLevelIndex(1);
                           rocketSprite.a(400 - rocketSprite.k() / 2, 240 - rocketSprite.l() / 2);
                           animating = false;
                        } else if (index == 10) {
                           // flameSprite.setStars receives the index itself.
                           flameSprite.setStars(10);
                           flameSprite.setLevelIndex(1);
                           flameSprite.a(400 - flameSprite.k() / 2, 240 - flameSprite.l() / 2);
                           animating = false;
                        } else if (index == 11) {
                           // Index 11 in mode 2 leaves animating true and no bonus flag set, so
                           // IdleAnimator runs its timed cycle.
                           hudLayer.setLeftActive(true);
                        } else if (index == 18) {
                           alarmSprite.setLevelIndex(1);
                           alarmSprite.a(400 - alarmSprite.k() / 2, 240 - alarmSprite.l() / 2);
                           alarmActive = true;
                           new Thread(alarmLoop).start();
                           animating = false;
                        } else if (index == 22) {
                           spinnerSprite.setLevelIndex(1);
                           spinnerSprite.a(400 - spinnerSprite.k() / 2, 240 - spinnerSprite.l() / 2);
                           // Unlike the mode 1 spinner case, spinnerActive stays false here, so no
                           // new SpinnerAnimator thread starts and setLevelIndex stays at 1.
                           animating = false;
                        } else if (index == 26) {
                           bonusA = true;
                           hudLayer.applyLayout(2);
                        } else {
                           // In mode 2 no list holds 28 or 29, so those indexes land here along
                           // with any outside 0 to 29.
                           hudLayer.a(0, 1000);
                           animating = false;
                        }
                     } else {
                        hudLayer.getBonusSprite().setLayer(2);
                        hudLayer.getBonusSprite().advanceTimer(index);
                     }
                  } else {
                     hudLayer.getGauge().setMode(2);
                     hudLayer.getGauge().setType(index);
                  }
               } else {
                  hudLayer.getMeter().setMode(2);
                  hudLayer.getMeter().setType(index);
               }
            } else {
               hudLayer.getSpinner().setMode(2);
               hudLayer.getSpinner().setStage(index);
            }
         } else {
            hudLayer.getDial().setMode(2);
            hudLayer.getDial().setStage(index);
         }
      } else {

         // Test dials
         if (!(index == 0 || index == 6 || index == 13 || index == 18 || index == 23 || index == 27)) {

            // Test spinners
            if (!(index == 3 || index == 7 || index == 12 || index == 17 || index == 25)) {

               // Test meters
               if (!(index == 2 || index == 21 || index == 28)) {

                  // Test gauges
                  if (!(index == 4 || index == 8 || index == 14 || index == 19)) {

                     // Test counters
                     if (!(index == 10 || index == 22)) {

                        // Other items
                        if (index == 1) {
                           animating = false;
                        } else if (index == 24) {
                           alarmSprite.setLevelIndex(1);
                           alarmSprite.a(400 - alarmSprite.k() / 2, 240 - alarmSprite.l() / 2);
                           // Mode 3's alarm case sets no alarmActive and starts no thread, so
                           // alarmSprite keeps setLevelIndex 1.
                           animating = false;
                        } else if (index == 5) {
                           flameSprite.setStars(5);
                           flameSprite.setLevelIndex(1);
                           flameSprite.a(400 - flameSprite.k() / 2, 240 - flameSprite.l() / 2);
                           animating = false;
                        } else if (index == 15) {
                           flameSprite.setStars(15);
                           flameSprite.setLevelIndex(1);
                           flameSprite.a(400 - flameSprite.k() / 2, 240 - flameSprite.l() / 2);
                           animating = false;
                        } else if (index == 9) {
                           coinSprite.a(400 - coinSprite.k() / 2, 240 - coinSprite.l() / 2);
                           animating = false;
                        } else if (index == 16) {
                           // bonusB and bonusC both call applyLayout(2); IdleAnimator tells them
                           // apart only by which flag is set.
                           bonusB = true;
                           hudLayer.applyLayout(2);
                        } else if (index == 26) {
                           bonusC = true;
                           hudLayer.applyLayout(2);
                        } else if (index == 11) {
                           spinnerSprite.setLevelIndex(1);
                           spinnerSprite.a(400 - spinnerSprite.k() / 2, 240 - spinnerSprite.l() / 2);
                           animating = false;
                        } else if (index == 20) {
                           rocketSprite.setLevelIndex(1);
                           rocketSprite.a(400 - rocketSprite.k() / 2, 240 - rocketSprite.l() / 2);
                           animating = false;
                        } else if (index == 29) {
                           gemSprite.a(400 - gemSprite.k() / 2, 240 - gemSprite.l() / 2);
                           animating = false;
                        } else {
                           // Mode 3 puts each index from 0 to 29 in one list, so only indexes
                           // outside that range reach this branch.
                           hudLayer.a(0, 1000);
                           animating = false;
                        }
                     } else {
                        hudLayer.getBonusSprite().setLayer(3);
                        hudLayer.getBonusSprite().advanceTimer(index);
                     }
                  } else {
                     hudLayer.getGauge().setMode(3);
                     hudLayer.getGauge().setType(index);
                  }
               } else {
                  hudLayer.getMeter().setMode(3);
                  hudLayer.getMeter().setType(index);
               }
            } else {
               hudLayer.getSpinner().setMode(3);
               hudLayer.getSpinner().setStage(index);
            }
         } else {
            hudLayer.getDial().setMode(3);
            hudLayer.getDial().setStage(index);
         }
      }
   }

   /**
    * Undoes placeItem's choices: it sets the HUD parts back to -1, passes (0, 1000) to the effect,
    * bonus, alarm and spinner sprites, and clears both thread flags. It leaves animating, the
    * bonus flags and running alone; placeItem resets the first two and stopLevel clears running.
    */
   private void resetItems() {
      hudLayer.getBonusSprite().advanceTimer(-1);
      hudLayer.getMeter().setType(-1);
      hudLayer.getGauge().setType(-1);
      hudLayer.getSpinner().setStage(-1);
      hudLayer.getDial().setStage(-1);
      rocketSprite.a(0, 1000);
      flameSprite.a(0, 1000);
      coinSprite.a(0, 1000);
      gemSprite.a(0, 1000);
      hudLayer.hideBars();
      hudLayer.getBonusSprite().a(0, 1000);
      alarmSprite.a(0, 1000);
      spinnerSprite.a(0, 1000);
      spinnerActive = false;
      alarmActive = false;
   }

   /**
    * level must be a valid index into the activity's name and id arrays for that mode, or the
    * array read throws ArrayIndexOutOfBoundsException. Mode 1 uses getItemNamesA for the title and
    * getItemIdsA for the subtitle; mode 2 swaps that order and puts ids in the title; any other
    * mode uses getItemNamesC and getItemNamesD.
    */
   public void startLevel(int level, int authType) {
      levelIndex = level;
      gameMode = authType;
      placeItem(level, authType);
      background.a(0, 0);
      if (authType == 1) {
         titleText.setText(activity.getItemNamesA()[level]);
         subtitleText.setText(activity.getItemIdsA()[level]);
         scoreText.a("" + activity.getAuthorizedWorld(level));
         scoreShadow.a("" + activity.getAuthorizedWorld(level));
      } else if (authType == 2) {
         titleText.setText(activity.getItemIdsB()[level]);
         subtitleText.setText(activity.getItemNamesB()[level]);
         scoreText.a("" + activity.getWorldBonus(level));
         scoreShadow.a("" + activity.getWorldBonus(level));
      } else {
         titleText.setText(activity.getItemNamesC()[level]);
         subtitleText.setText(activity.getItemNamesD()[level]);
         scoreText.a("" + activity.getItemLevel(level));
         scoreShadow.a("" + activity.getItemLevel(level));
      }
      // Each value below is computed from hud.a() and hud.b() or from an object set on an earlier
      // line, so the order of these lines matters.
      sideBar.a(hud.a() + 45, 240 - sideBar.k() / 2);
      titleText.a(hud.a() + 400 - titleText.getFirstLineWidth() / 2f, hud.b() + 55);
      // The second value builds on titleText.b() plus titleText.getTotalHeight() plus 3, so it
      // depends on the title set above; a title b() of 55 with a total height of 40 gives 98.
      subtitleText.a(hud.a() + 400 - subtitleText.getFirstLineWidth() / 2f, titleText.b() + titleText.getTotalHeight() + 3);
      bottomBar.a(hud.a() + 400 - bottomBar.k() / 2, hud.b() + 345);
      playButton.a(bottomBar.a(), bottomBar.b() - 3);
      // PlayButton repeats this formula on touch; a playButton.a() of 300, a k() of 200, a
      // scoreText.k() of 40 and a badge.k() of 24 give 300 + 200 − 40 − 20 − 24 = 416.
      scoreText.a(playButton.a() + playButton.k() - scoreText.k() - 20 - badge.k(),
            (int) (playButton.b() + playButton.l() / 2 - scoreText.l() / 2 + 10 - 4));
      scoreShadow.a(scoreText.a(), scoreText.b() + 4);
      // badge reads scoreText's values, so this call has to come after scoreText's a call.
      badge.a(scoreText.a() + scoreText.k() + 4, scoreText.b() + scoreText.l() - badge.l() - 7);
   }

   /**
    * resetItems clears the thread flags first, then running goes false so IdleAnimator leaves its
    * loop after its current 20 ms sleep, and showEndScreen runs last.
    */
   public void stopLevel() {
      resetItems();
      running = false;
      activity.showEndScreen();
   }

}
