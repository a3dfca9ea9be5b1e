/*
 * Reads a tournament ranking from JSON, finds whether the current player holds rank one, two or
 * three, and updates the results scene with that placement, a dynamite reward and share text. It
 * then fills the scene's right, left and center slots with the score, avatar and first name of
 * ranks one, two and three. A JSONException at any step skips all the steps after it and is only
 * logged.
 */
package com.dorrinex.spacedogplus;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentRankingTask implements Runnable {
    final MainActivity activity;
    private final JSONObject rankingJson;

    TournamentRankingTask(MainActivity activity, JSONObject rankingJson) {
        this.activity = activity;
        this.rankingJson = rankingJson;
    }

    @Override
    public void run() {
        try {
            // A rank matches only when both first and last name are equal. Ranks are checked from
            // the top, so the first match wins. Ranks missing from a short ranking are skipped.
            int rankingCount = this.rankingJson.getJSONObject("results").getJSONArray("ranking").length();
            // Each branch checks rankingCount before it looks up the entry, and && stops before
            // the lookup, so an empty ranking reaches placement 4 without an index error.
            if (rankingCount > 0 && this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(0).getString("firstname").equals(this.activity.firstName) && this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(0).getString("lastname").equals(this.activity.lastName)) {
                this.activity.creditsScene2.showPlacement(1);
                this.activity.firstPlaceCount++;
                // Only first place raises firstPlaceCount. The reward falls with the rank: 3
                // dynamite for first, 2 for second, 1 for third and none for placement 4.
                this.activity.addDynamite(3);

                // The text is appended to the current shareLink, not assigned to it. A shareLink
                // of "x" becomes "xtournament_result&value=1".
                this.activity.shareLink += "tournament_result&value=".concat("1");
                this.activity.pendingTag = this.activity.getString(R.string.FB_SHARE_TOURNAMENT_RESULTS_FIRST);
                // The "%@" marker in the localized share text is replaced by the player's first
                // name.
                this.activity.pendingTag = this.activity.pendingTag.replace("%@", this.activity.firstName);
            } else if (rankingCount > 1 && this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(1).getString("firstname").equals(this.activity.firstName) && this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(1).getString("lastname").equals(this.activity.lastName)) {
                this.activity.creditsScene2.showPlacement(2);
                this.activity.addDynamite(2);

                this.activity.shareLink += "tournament_result&value=".concat("2");
                this.activity.pendingTag = this.activity.getString(R.string.FB_SHARE_TOURNAMENT_RESULTS_SECOND);
                this.activity.pendingTag = this.activity.pendingTag.replace("%@", this.activity.firstName);
            } else if (rankingCount > 2 && this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(2).getString("firstname").equals(this.activity.firstName) && this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(2).getString("lastname").equals(this.activity.lastName)) {
                this.activity.creditsScene2.showPlacement(3);
                this.activity.addDynamite(1);

                this.activity.shareLink += "tournament_result&value=".concat("3");
                this.activity.pendingTag = this.activity.getString(R.string.FB_SHARE_TOURNAMENT_RESULTS_THIRD);
                this.activity.pendingTag = this.activity.pendingTag.replace("%@", this.activity.firstName);
            } else {
                this.activity.creditsScene2.showPlacement(4);
            }

            // The commit runs whichever placement branch was taken. An exception thrown earlier
            // skips it.
            this.activity.prefsEditor.commit();
            // The slots are not in rank order: left holds rank two, right holds rank one and
            // center holds rank three. A ranking of one entry fills only the right slot.
            if (rankingCount > 1) {
                this.activity.creditsScene2.setLeftDistance(this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(1).getInt("bestScoreLastWeek"));
                // "https:" is put in front of the picture value, so a value such as //host/a.png
                // becomes a full URL. The bitmap is asked for at 64 by 64.
                this.activity.creditsScene2.setLeftAvatar(this.activity.loadBitmap("https:" + rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(1).getString("picture"), 64, 64));
                this.activity.creditsScene2.setLeftName(this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(1).getString("firstname"));
            }
            if (rankingCount > 0) {
                this.activity.creditsScene2.setRightDistance(this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(0).getInt("bestScoreLastWeek"));
                this.activity.creditsScene2.setRightAvatar(this.activity.loadBitmap("https:" + rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(0).getString("picture"), 64, 64));
                this.activity.creditsScene2.setRightName(this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(0).getString("firstname"));
            }

            if (rankingCount > 2) {
                this.activity.creditsScene2.setCenterDistance(this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(2).getInt("bestScoreLastWeek"));
                this.activity.creditsScene2.setCenterAvatar(this.activity.loadBitmap("https:" + rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(2).getString("picture"), 64, 64));
                this.activity.creditsScene2.setCenterName(this.rankingJson.getJSONObject("results").getJSONArray("ranking").getJSONObject(2).getString("firstname"));
            }
        } catch (JSONException e) {
            // Any missing key or wrong type ends the task here. Whatever placement and slots were
            // already set stay on screen.
            Log.e("DORRINEX", "", e);
        }
    }
}
