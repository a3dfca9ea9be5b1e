/*
 * Works through shared scene and activity fields in a fixed order. The countdown and list layout
 * come first. Then one pass over the ranking array fills topEntries and the next fills
 * recentEntries, a third pass overwrites the first 100 friend entries from topEntries, and a
 * fourth lays out rows from the first 25 of them. pendingCount and retryCount are reused here as
 * row and slot counters. A JSONException at any point jumps to the handler and leaves in place
 * whatever was already laid out.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that applies a ranking response to the world-select scene. It lays out the list panel
 * and countdown, fills topEntries and recentEntries, copies them into the activity's friend entries
 * and saves them, then builds up to 25 visible rows.
 */
class RankingLoader
  implements Runnable
{
  private final WorldSelectScene scene;
  private final JSONObject response;

  RankingLoader(WorldSelectScene scene, JSONObject paramJSONObject)
  {
    this.scene = scene;
    this.response = paramJSONObject;
  }

  @Override
  public void run()
  {
    // Set for the whole run. It is reset at the end, or in the handler after a failed parse.
    this.scene.requestPending = true;
    try
    {
      this.scene.listPanel.setChildrenAlpha(true);
      this.scene.fbBg.a(0.0F, 1000.0F);
      this.scene.fbButton.a(0.0F, 1000.0F);
      this.scene.fbIcon.a(0.0F, 1000.0F);
      this.scene.fbFirstText.a(0.0F, 1000.0F);
      this.scene.fbEndText.a(0.0F, 1000.0F);
      this.scene.fbReconnectText.a(0.0F, 1000.0F);
      this.scene.fbLabel.a(0.0F, 1000.0F);
      this.scene.fbLabelShadow.a(0.0F, 1000.0F);
      this.scene.titleText.a(this.scene.listPanel.a(), 10.0F);
      this.scene.dayBox.a(this.scene.listPanel.a(), 39.0F);
      // The four boxes get listPanel.a() plus 0, 56, 112 and 168, each with a fixed second value
      // of 39.
      this.scene.hourBox.a(56.0F + this.scene.listPanel.a(), 39.0F);
      this.scene.minuteBox.a(112.0F + this.scene.listPanel.a(), 39.0F);
      this.scene.secondBox.a(168.0F + this.scene.listPanel.a(), 39.0F);
      // Each countdown value is zero-padded to two digits, so 7 becomes "07" and 12 stays "12".
      // Values of 100 or more keep all their digits.
      if (this.scene.days < 10)
        this.scene.dayValue.a("0" + this.scene.days);
      else
        this.scene.dayValue.a("" + this.scene.days);
      if (this.scene.hours < 10)
        this.scene.hourValue.a("0" + this.scene.hours);
      else
        this.scene.hourValue.a("" + this.scene.hours);
      if (this.scene.minutes < 10)
        this.scene.minuteValue.a("0" + this.scene.minutes);
      else
        this.scene.minuteValue.a("" + this.scene.minutes);
      if (this.scene.seconds < 10)
        this.scene.secondValue.a("0" + this.scene.seconds);
      else
        this.scene.secondValue.a("" + this.scene.seconds);
      // Each value gets box.a() + box.k()/2 - value.k()/2 on the first axis, less 0.5. On the
      // second axis it gets the same form with b() and l(). Each label's first value is its box's
      // a() plus k().
      this.scene.dayValue.a(-0.5F + (this.scene.dayBox.a() + this.scene.dayBox.k() / 2.0F - this.scene.dayValue.k() / 2.0F), this.scene.dayBox.b() + this.scene.dayBox.l() / 2.0F - this.scene.dayValue.l() / 2.0F);
      this.scene.hourValue.a(-0.5F + (this.scene.hourBox.a() + this.scene.hourBox.k() / 2.0F - this.scene.hourValue.k() / 2.0F), this.scene.hourBox.b() + this.scene.hourBox.l() / 2.0F - this.scene.hourValue.l() / 2.0F);
      this.scene.minuteValue.a(-0.5F + (this.scene.minuteBox.a() + this.scene.minuteBox.k() / 2.0F - this.scene.minuteValue.k() / 2.0F), this.scene.minuteBox.b() + this.scene.minuteBox.l() / 2.0F - this.scene.minuteValue.l() / 2.0F);
      this.scene.secondValue.a(-0.5F + (this.scene.secondBox.a() + this.scene.secondBox.k() / 2.0F - this.scene.secondValue.k() / 2.0F), this.scene.secondBox.b() + this.scene.secondBox.l() / 2.0F - this.scene.secondValue.l() / 2.0F);
      this.scene.dayLabel.a(this.scene.dayBox.a() + this.scene.dayBox.k(), this.scene.dayBox.b() + this.scene.dayBox.l() / 2.0F - this.scene.dayLabel.l() / 2.0F);
      this.scene.hourLabel.a(this.scene.hourBox.a() + this.scene.hourBox.k(), this.scene.hourBox.b() + this.scene.hourBox.l() / 2.0F - this.scene.hourLabel.l() / 2.0F);
      this.scene.minuteLabel.a(this.scene.minuteBox.a() + this.scene.minuteBox.k(), this.scene.minuteBox.b() + this.scene.minuteBox.l() / 2.0F - this.scene.minuteLabel.l() / 2.0F);
      this.scene.secondLabel.a(this.scene.secondBox.a() + this.scene.secondBox.k(), this.scene.secondBox.b() + this.scene.secondBox.l() / 2.0F - this.scene.secondLabel.l() / 2.0F);
      this.scene.rowNameTexts[0].a(this.scene.listPanel.a() + 143.0F, this.scene.listPanel.b() + 0.0F + 7.0F);
      this.scene.rowScoreTexts[0].a(this.scene.listPanel.a() + 143.0F, this.scene.listPanel.b() + 0.0F + 28.0F);
      // 106 and 159 are 2 * 53 and 3 * 53, the offsets the ranked loop gives rows 2 and 3. Row 3's
      // number text uses rowBackgrounds[2].l() here.
      this.scene.rowNumberTexts[2].a(this.scene.listPanel.a() + 35.0F - this.scene.rowNumberTexts[2].k() / 2.0F, this.scene.listPanel.b() + 106.0F + this.scene.rowBackgrounds[2].l() / 2.0F - this.scene.rowNumberTexts[2].l() / 2.0F);
      this.scene.rowBackgrounds[2].a(this.scene.listPanel.a(), this.scene.listPanel.b() + 106.0F);
      this.scene.rowNumberTexts[3].a(this.scene.listPanel.a() + 35.0F - this.scene.rowNumberTexts[3].k() / 2.0F, this.scene.listPanel.b() + 159.0F + this.scene.rowBackgrounds[2].l() / 2.0F - this.scene.rowNumberTexts[3].l() / 2.0F);
      this.scene.rowBackgrounds[3].a(this.scene.listPanel.a(), this.scene.listPanel.b() + 159.0F);
      // The loop below stops at the first entry whose bestScoreWeek is missing or empty, because
      // optString gives "" for a missing key, so only a leading run counts as ranked. It is also
      // capped at 100 and at the array length. With scores [120, "", 90], i ends at 1 and the
      // third entry is treated as unranked.
      int i;
      // Ranked entries: those with a weekly best score
      for (i = 0; (i < 100) && (i < this.response.getJSONObject("results").getJSONArray("ranking").length()) && (!this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).optString("bestScoreWeek").equals("")); i++)
      {
        // Only the first 25 ranked entries get placed. Each is offset i * 53 from listPanel.b(),
        // so entry 3 gets 159.
        if (i < 25)
        {
          this.scene.rowNumberTexts[i].a(this.scene.listPanel.a() + 35.0F - this.scene.rowNumberTexts[i].k() / 2.0F, this.scene.listPanel.b() + i * 53 + this.scene.rowBackgrounds[i].l() / 2.0F - this.scene.rowNumberTexts[i].l() / 2.0F);
          this.scene.rowBackgrounds[i].a(this.scene.listPanel.a(), this.scene.listPanel.b() + i * 53);
          if (i % 2 == 0)
            this.scene.rowBackgrounds[i].a(0.8392157F, 0.8352941F, 0.8862745F);
        }
        int j = 0;
        // All 100 friend entries are compared by firstname and lastname with no break, so if
        // several match, the last one's fields win. j records whether any matched.
        for (int k = 0; k < 100; k++)
        {
          if ((this.scene.activity.getFriendEntries()[k].getTitle().equals(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getString("firstname"))) && (this.scene.activity.getFriendEntries()[k].getSubtitle().equals(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getString("lastname"))))
          {
            j = 1;
            this.scene.topEntries[i].setTitle(this.scene.activity.getFriendEntries()[k].getTitle());
            this.scene.topEntries[i].setSubtitle(this.scene.activity.getFriendEntries()[k].getSubtitle());
            // The score always comes from the response. Description, texture and price come from
            // the matched friend entry.
            this.scene.topEntries[i].setQuantity(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getInt("bestScoreWeek"));
            this.scene.topEntries[i].setDescription(this.scene.activity.getFriendEntries()[k].getDescription());
            this.scene.topEntries[i].setTextureRegion(this.scene.activity.getFriendEntries()[k].getTextureRegion());
            this.scene.topEntries[i].setTextureName(this.scene.activity.getFriendEntries()[k].getTextureName());
            this.scene.topEntries[i].setPrice(this.scene.activity.getFriendEntries()[k].getPrice());
          }
        }
        // With no match, every field comes from the response. The description is picture with
        // "https:" prefixed, price takes auid, and textureRegion keeps whatever it held.
        if (j == 0)
        {
          this.scene.topEntries[i].setTitle(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getString("firstname"));
          // getInt throws JSONException when bestScoreWeek is not a number. That ends the whole
          // run in the handler below.
          this.scene.topEntries[i].setQuantity(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getInt("bestScoreWeek"));
          this.scene.topEntries[i].setSubtitle(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getString("lastname"));
          this.scene.topEntries[i].setDescription("https:" + this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getString("picture"));
          this.scene.topEntries[i].setTextureName(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getString("nid"));
          this.scene.topEntries[i].setPrice(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(i).getInt("auid"));
        }
      }
      // i now holds the number of ranked entries, from 0 to 100.
      this.scene.activity.setRankedFriendCount(i);
      // Unranked entries go into recentEntries at their own index m, not from 0. Their score and
      // auid are not read.
      for (int m = i; (m < 100) && (m < this.response.getJSONObject("results").getJSONArray("ranking").length()); m++)
      {
        this.scene.recentEntries[m].setTitle(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(m).getString("firstname"));
        this.scene.recentEntries[m].setSubtitle(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(m).getString("lastname"));
        this.scene.recentEntries[m].setDescription("https:" + this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(m).getString("picture"));
        this.scene.recentEntries[m].setTextureName(this.response.getJSONObject("results").getJSONArray("ranking").getJSONObject(m).getString("nid"));
      }
      // This pass needs at least 100 elements in both topEntries and the friend array. Top entries
      // past i were not written in this run, and whatever they already held is copied too.
      for (int i1 = 0; i1 < 100; i1++)
      {
        this.scene.activity.getFriendEntries()[i1].setQuantity(this.scene.topEntries[i1].getQuantity());
        // When a top entry's names equal the player's, the stored quantity becomes the player's
        // own best score instead of the weekly score.
        if ((this.scene.topEntries[i1].getTitle().equals(this.scene.activity.getPlayerFirstName())) && (this.scene.topEntries[i1].getSubtitle().equals(this.scene.activity.getPlayerLastName())))
          this.scene.activity.getFriendEntries()[i1].setQuantity(this.scene.activity.getPlayerBestScore());
        this.scene.activity.getFriendEntries()[i1].setTitle(this.scene.topEntries[i1].getTitle());
        this.scene.activity.getFriendEntries()[i1].setSubtitle(this.scene.topEntries[i1].getSubtitle());
        this.scene.activity.getFriendEntries()[i1].setDescription(this.scene.topEntries[i1].getDescription());
        this.scene.activity.getFriendEntries()[i1].setTextureRegion(this.scene.topEntries[i1].getTextureRegion());
        this.scene.activity.getFriendEntries()[i1].setTextureName(this.scene.topEntries[i1].getTextureName());
        this.scene.activity.getFriendEntries()[i1].setPrice(this.scene.topEntries[i1].getPrice());
      }
      // With no ranked entries this stores -1.
      this.scene.activity.setLastRankedIndex(i - 1);
      this.scene.activity.saveFriendEntries();
      // From here pendingCount counts filled rows and indexes the row arrays. retryCount counts
      // vertical slots, rows plus invite boxes, and sets each row's offset as retryCount * 53.
      this.scene.pendingCount = 0;
      this.scene.retryCount = 0;
      for (int i2 = 0; i2 < 25; i2++)
      {
        // Only entries whose quantity is not -1 get a row, so rows are packed together. Invite
        // boxes take slots too, so retryCount reaches 25 first. With all 25 entries shown, entry
        // 20 takes slot 25, entries 21 to 24 are skipped, and pendingCount ends at 21.
        if ((this.scene.activity.getFriendEntries()[i2].getQuantity() != -1) && (this.scene.pendingCount < 25) && (this.scene.retryCount < 25))
        {
          this.scene.rowNameTexts[this.scene.pendingCount].a(String.valueOf(this.scene.activity.getFriendEntries()[i2].getTitle()) + " " + this.scene.activity.getFriendEntries()[i2].getSubtitle());
          // A quantity of 0 shows the no-score string. Any other value shows the number followed
          // by "m".
          if (this.scene.activity.getFriendEntries()[i2].getQuantity() != 0)
            this.scene.rowScoreTexts[this.scene.pendingCount].a(this.scene.activity.getFriendEntries()[i2].getQuantity() + "m");
          else
            this.scene.rowScoreTexts[this.scene.pendingCount].a(this.scene.activity.getString(R.string.TOURNAMENT_NO_SCORE));
          // Every fourth row is followed by an invite box
          if ((i2 == 4) || (i2 == 8) || (i2 == 12) || (i2 == 16) || (i2 == 20))
          {
            // The box is placed only when entry i2 itself gets a row. Say every entry is shown: at
            // i2 4 both counters are 4, retryCount becomes 5, the box takes slot 4 (offset 212)
            // and the row takes slot 5 (offset 265).
            this.scene.retryCount++;
            // The box index is i2/4 - 1, so i2 4, 8, ... 20 map to 0..4. It is placed at the slot
            // it just took, retryCount - 1.
            this.scene.inviteBoxes[(i2 / 4 - 1)].a(this.scene.listPanel.a() + this.scene.rowBackgrounds[i2].k() / 2.0F - this.scene.inviteBoxes[(i2 / 4 - 1)].k() / 2.0F, this.scene.listPanel.b() + this.scene.rowBackgrounds[i2].l() / 2.0F - this.scene.inviteBoxes[(i2 / 4 - 1)].l() / 2.0F + (this.scene.retryCount - 1) * 53);
            this.scene.inviteButtons[(i2 / 4 - 1)].a(this.scene.inviteBoxes[(i2 / 4 - 1)].a(), this.scene.inviteBoxes[(i2 / 4 - 1)].b() - 3.0F);
            this.scene.inviteTexts[(i2 / 4 - 1)].a(this.scene.inviteButtons[(i2 / 4 - 1)].a() + this.scene.inviteButtons[(i2 / 4 - 1)].k() / 2.0F - this.scene.inviteTexts[(i2 / 4 - 1)].k() / 2.0F, this.scene.inviteButtons[(i2 / 4 - 1)].b() + this.scene.inviteButtons[(i2 / 4 - 1)].l() / 2.0F - this.scene.inviteTexts[(i2 / 4 - 1)].l() / 2.0F + 4.0F);
          }
          // Bar, button, number, name and score all use pendingCount as the array index and
          // retryCount for the offset. The bar's first value is listPanel.a() plus the
          // background's k(), minus its own k(), minus 3.
          this.scene.rowBars[this.scene.pendingCount].a(this.scene.listPanel.a() + this.scene.rowBackgrounds[this.scene.pendingCount].k() - this.scene.rowBars[this.scene.pendingCount].k() - 3.0F, this.scene.listPanel.b() + this.scene.retryCount * 53 + this.scene.rowBackgrounds[this.scene.pendingCount].l() / 2.0F - this.scene.rowBars[this.scene.pendingCount].l() / 2.0F);
          this.scene.rowButtons[this.scene.pendingCount].a(this.scene.rowBars[this.scene.pendingCount].a(), this.scene.rowBars[this.scene.pendingCount].b() - 3.0F);
          this.scene.rowNumberTexts[this.scene.pendingCount].a(this.scene.listPanel.a() + 35.0F - this.scene.rowNumberTexts[this.scene.pendingCount].k() / 2.0F, this.scene.listPanel.b() + this.scene.retryCount * 53 + this.scene.rowBackgrounds[this.scene.pendingCount].l() / 2.0F - this.scene.rowNumberTexts[this.scene.pendingCount].l() / 2.0F);
          this.scene.rowNameTexts[this.scene.pendingCount].a(this.scene.listPanel.a() + 143.0F, this.scene.listPanel.b() + this.scene.retryCount * 53 + 7.0F);
          this.scene.rowScoreTexts[this.scene.pendingCount].a(this.scene.listPanel.a() + 143.0F, this.scene.listPanel.b() + this.scene.retryCount * 53 + 28.0F);
          // The rank is i2 + 1, the position in the friend array, not the packed row number. The
          // player's own bar and button get the (-2000, 1000) pair that unused rows get below.
          if ((this.scene.activity.getPlayerFirstName().equals(this.scene.activity.getFriendEntries()[i2].getTitle())) && (this.scene.activity.getPlayerLastName().equals(this.scene.activity.getFriendEntries()[i2].getSubtitle())))
          {
            this.scene.activity.setPlayerRank(i2 + 1);
            this.scene.rowBars[this.scene.pendingCount].a(-2000.0F, 1000.0F);
            this.scene.rowButtons[this.scene.pendingCount].a(-2000.0F, 1000.0F);
          }
          this.scene.rowIcons[this.scene.pendingCount].a(-2000.0F, 1000.0F);
          // A missing region is loaded from the description at 64 by 64 and stored on the entry.
          // If it is still null, no picture sprite is made for this row.
          if (this.scene.activity.getFriendEntries()[i2].getTextureRegion() == null)
            this.scene.activity.getFriendEntries()[i2].setTextureRegion(this.scene.activity.loadBitmap(this.scene.activity.getFriendEntries()[i2].getDescription(), 64, 64));
          if (this.scene.activity.getFriendEntries()[i2].getTextureRegion() != null)
          {
            // The sprite's first value is listPanel.a() plus 70, at the row's offset, and it gets
            // 53 by 53, the same 53 as the row step. A failure adding it to listPanel is logged
            // and the row still counts.
            this.scene.rowExtras[this.scene.pendingCount] = new BoundarySprite(this.scene.listPanel.a() + 70.0F, this.scene.listPanel.b() + this.scene.retryCount * 53, this.scene.activity.getFriendEntries()[i2].getTextureRegion(), this.scene.activity.getVertexBufferObjectManager());
            this.scene.rowExtras[this.scene.pendingCount].h(53.0F, 53.0F);
            try
            {
              this.scene.listPanel.addItem(this.scene.rowExtras[this.scene.pendingCount]);
            }
            catch (Exception localException)
            {
              Log.e("DORRINEX", "", localException);
            }
          }
          // Only friend entries 0 to 5 have matching avatarSprites, the six that
          // BackgroundScroller updates.
          if ((i2 == 0) || (i2 == 1) || (i2 == 2) || (i2 == 3) || (i2 == 4) || (i2 == 5))
            this.scene.avatarSprites[i2].a(-2000.0F, 1000.0F);
          this.scene.pendingCount++;
          this.scene.retryCount++;
        }
      }
      // Rows from pendingCount to 24 got no entry this run, so their icon, number, bar and button
      // get the same (-2000, 1000) pair.
      if (this.scene.pendingCount < 25)
      {
        for (int i3 = this.scene.pendingCount; i3 < 25; i3++)
        {
          this.scene.rowIcons[i3].a(-2000.0F, 1000.0F);
          this.scene.rowNumberTexts[i3].a(-2000.0F, 1000.0F);
          this.scene.rowBars[i3].a(-2000.0F, 1000.0F);
          this.scene.rowButtons[i3].a(-2000.0F, 1000.0F);
        }
      }
      this.scene.hideAvatars();
      // refreshRows is given the slot count, rows plus invite boxes, not pendingCount.
      this.scene.refreshRows(this.scene.retryCount);
      this.scene.listPanel.setScrollEnabled(Boolean.valueOf(true));
      this.scene.activity.showAchievements();
      // The flag is cleared only after scrolling is enabled and achievements are shown.
      this.scene.requestPending = false;
      return;
    }
    catch (JSONException localJSONException)
    {
      Log.e("DORRINEX", "", localJSONException);
      this.scene.requestPending = false;
    }
  }
}
