/*
 * Keeps six mission slots in step with saved preferences, server JSON and counters held by the
 * activity, and pushes their text to the mission panels. The constructor builds a fixed catalog of
 * 36 mission entries keyed by type string. Both display methods match each slot's type against
 * that catalog, copy in target, progress, completion and points, and format the text. Slots are
 * filled from preferences or from JSON, and each load ends with a redraw. The two check methods
 * advance only the first three slots, mark targets that are reached, report them, then clear
 * activity values and redraw.
 */
package com.dorrinex.spacedogplus.util;

import android.util.Log;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.google.analytics.tracking.android.GAServiceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionManager {

	/**
	 * Owner of preferences, counters, panels and reporting; every method reads or writes its state
	 * through this reference.
	 */
	private MainActivity activity;
	/**
	 * Six mission states: slots 0 to 2 are the ones shown and advanced, while slots 3 to 5 are
	 * queued and move forward in removeMissionAt. The setAll arguments line up with the getters
	 * read back in removeMissionAt: id is iid, amount is the target value, flagged is finished,
	 * quantity is points, position is currentValue, url is the type string, and code is the
	 * operator.
	 */
	private ProductInfo[] slots;
	/**
	 * Catalog looked up by type key when building display rows. The display methods hand out and
	 * mutate these same objects, so their offsets and text reflect the last slots drawn.
	 */
	private AtlasEntry[] missions;

	/**
	 * Must run after the activity's timer helper holds its mission icons, because indices up to 24
	 * are read here. Several types share an icon index; for example, 4 serves both bounce missions
	 * and 2 serves every wall mission.
	 */
	public MissionManager (MainActivity parent) {
		activity = parent;

		// Each entry takes the type key, the plural text resource and an icon. Most entries take
		// the matching _SG resource as the fourth argument, which the display methods use when the
		// target equals 1.
		missions = new AtlasEntry[36];

		missions[0] = new AtlasEntry("MISSION_DISTANCE_ONEGAME", activity.getString(R.string.MISSION_DISTANCE_ONEGAME), activity.getTimerHelper().getMissionIcons()[0], activity.getString(R.string.MISSION_DISTANCE_ONEGAME));
		missions[1] = new AtlasEntry("MISSION_FRIEND", activity.getString(R.string.MISSION_FRIEND), activity.getTimerHelper().getMissionIcons()[1], activity.getString(R.string.MISSION_FRIEND));
		missions[2] = new AtlasEntry("MISSION_HITWALL", activity.getString(R.string.MISSION_HITWALL), activity.getTimerHelper().getMissionIcons()[2], activity.getString(R.string.MISSION_HITWALL_SG));
		missions[3] = new AtlasEntry("MISSION_GET_ITEM", activity.getString(R.string.MISSION_GET_ITEM), activity.getTimerHelper().getMissionIcons()[3], activity.getString(R.string.MISSION_GET_ITEM_SG));
		missions[4] = new AtlasEntry("MISSION_BOUNCES_ONEGAME", activity.getString(R.string.MISSION_BOUNCES_ONEGAME), activity.getTimerHelper().getMissionIcons()[4], activity.getString(R.string.MISSION_BOUNCES_ONEGAME_SG));
		missions[5] = new AtlasEntry("MISSION_EQUIP_ITEM", activity.getString(R.string.MISSION_EQUIP_ITEM), activity.getTimerHelper().getMissionIcons()[5], activity.getString(R.string.MISSION_EQUIP_ITEM_SG));
		missions[6] = new AtlasEntry("MISSION_BOUNCES", activity.getString(R.string.MISSION_BOUNCES), activity.getTimerHelper().getMissionIcons()[4], activity.getString(R.string.MISSION_BOUNCES));
		missions[7] = new AtlasEntry("MISSION_GAMES", activity.getString(R.string.MISSION_GAMES), activity.getTimerHelper().getMissionIcons()[6], activity.getString(R.string.MISSION_GAMES));
		missions[8] = new AtlasEntry("MISSION_HITCHICKEN", activity.getString(R.string.MISSION_HITCHICKEN), activity.getTimerHelper().getMissionIcons()[7], activity.getString(R.string.MISSION_HITCHICKEN));
		missions[9] = new AtlasEntry("MISSION_BESTSCORE", activity.getString(R.string.MISSION_BESTSCORE), activity.getTimerHelper().getMissionIcons()[8], activity.getString(R.string.MISSION_BESTSCORE_SG));
		missions[10] = new AtlasEntry("MISSION_SPEED", activity.getString(R.string.MISSION_SPEED), activity.getTimerHelper().getMissionIcons()[9], activity.getString(R.string.MISSION_SPEED));
		missions[11] = new AtlasEntry("MISSION_ENHANCE_ITEM", activity.getString(R.string.MISSION_ENHANCE_ITEM), activity.getTimerHelper().getMissionIcons()[10], activity.getString(R.string.MISSION_ENHANCE_ITEM_SG));
		missions[12] = new AtlasEntry("MISSION_BREAKWALL", activity.getString(R.string.MISSION_BREAKWALL), activity.getTimerHelper().getMissionIcons()[2], activity.getString(R.string.MISSION_BREAKWALL_SG));
		missions[13] = new AtlasEntry("MISSION_LEVELS", activity.getString(R.string.MISSION_LEVELS), activity.getTimerHelper().getMissionIcons()[11], activity.getString(R.string.MISSION_LEVELS_SG));
		missions[14] = new AtlasEntry("MISSION_DISTANCE", activity.getString(R.string.MISSION_DISTANCE), activity.getTimerHelper().getMissionIcons()[12], activity.getString(R.string.MISSION_DISTANCE));
		missions[15] = new AtlasEntry("MISSION_GET_ITEMPLUS", activity.getString(R.string.MISSION_GET_ITEMPLUS), activity.getTimerHelper().getMissionIcons()[13], activity.getString(R.string.MISSION_GET_ITEMPLUS_SG));
		missions[16] = new AtlasEntry("MISSION_HEIGHT", activity.getString(R.string.MISSION_HEIGHT), activity.getTimerHelper().getMissionIcons()[14], activity.getString(R.string.MISSION_HEIGHT));
		missions[17] = new AtlasEntry("MISSION_EQUIP_ITEMPLUS", activity.getString(R.string.MISSION_EQUIP_ITEMPLUS), activity.getTimerHelper().getMissionIcons()[13], activity.getString(R.string.MISSION_EQUIP_ITEMPLUS_SG));
		missions[18] = new AtlasEntry("MISSION_BEATFRIEND", activity.getString(R.string.MISSION_BEATFRIEND), activity.getTimerHelper().getMissionIcons()[15], activity.getString(R.string.MISSION_BEATFRIEND_SG));
		missions[19] = new AtlasEntry("MISSION_USEITEM_HEAD", activity.getString(R.string.MISSION_USEITEM_HEAD), activity.getTimerHelper().getMissionIcons()[16], activity.getString(R.string.MISSION_USEITEM_HEAD_SG));
		missions[20] = new AtlasEntry("MISSION_HITWALL_ONEGAME", activity.getString(R.string.MISSION_HITWALL_ONEGAME), activity.getTimerHelper().getMissionIcons()[2], activity.getString(R.string.MISSION_HITWALL_ONEGAME_SG));
		missions[21] = new AtlasEntry("MISSION_GETCREDITSPLAYING", activity.getString(R.string.MISSION_GETCREDITSPLAYING), activity.getTimerHelper().getMissionIcons()[17], activity.getString(R.string.MISSION_GETCREDITSPLAYING));
		missions[22] = new AtlasEntry("MISSION_USEDYNAMITE", activity.getString(R.string.MISSION_USEDYNAMITE), activity.getTimerHelper().getMissionIcons()[18], activity.getString(R.string.MISSION_USEDYNAMITE_SG));
		missions[23] = new AtlasEntry("MISSION_WIN_TOURNAMENT", activity.getString(R.string.MISSION_WIN_TOURNAMENT), activity.getTimerHelper().getMissionIcons()[8], activity.getString(R.string.MISSION_WIN_TOURNAMENT_SG));
		missions[24] = new AtlasEntry("MISSION_DISTANCE_EXACT", activity.getString(R.string.MISSION_DISTANCE_EXACT), activity.getTimerHelper().getMissionIcons()[19], activity.getString(R.string.MISSION_DISTANCE_EXACT));
		missions[25] = new AtlasEntry("MISSION_ENHANCE_ITEMPLUS", activity.getString(R.string.MISSION_ENHANCE_ITEMPLUS), activity.getTimerHelper().getMissionIcons()[13], activity.getString(R.string.MISSION_ENHANCE_ITEMPLUS_SG));
		missions[26] = new AtlasEntry("MISSION_USEITEM_BACK", activity.getString(R.string.MISSION_USEITEM_BACK), activity.getTimerHelper().getMissionIcons()[18], activity.getString(R.string.MISSION_USEITEM_BACK));
		missions[27] = new AtlasEntry("MISSION_DISPLAYSHOP", activity.getString(R.string.MISSION_DISPLAYSHOP), activity.getTimerHelper().getMissionIcons()[20], activity.getString(R.string.MISSION_DISPLAYSHOP));
		missions[28] = new AtlasEntry("MISSION_USEITEM_UNDER", activity.getString(R.string.MISSION_USEITEM_UNDER), activity.getTimerHelper().getMissionIcons()[21], activity.getString(R.string.MISSION_USEITEM_UNDER));
		missions[29] = new AtlasEntry("MISSION_EQUIP_EACH_SLOT", activity.getString(R.string.MISSION_EQUIP_EACH_SLOT), activity.getTimerHelper().getMissionIcons()[22], activity.getString(R.string.MISSION_EQUIP_EACH_SLOT));
		missions[30] = new AtlasEntry("MISSION_BREAKWALL_ONEGAME", activity.getString(R.string.MISSION_BREAKWALL_ONEGAME), activity.getTimerHelper().getMissionIcons()[2], activity.getString(R.string.MISSION_BREAKWALL_ONEGAME_SG));
		missions[31] = new AtlasEntry("MISSION_DISCOVERWORLD", activity.getString(R.string.MISSION_DISCOVERWORLD), activity.getTimerHelper().getMissionIcons()[23], activity.getString(R.string.MISSION_DISCOVERWORLD_SG));
		missions[32] = new AtlasEntry("MISSION_USEITEM_BODY", activity.getString(R.string.MISSION_USEITEM_BODY), activity.getTimerHelper().getMissionIcons()[5], activity.getString(R.string.MISSION_USEITEM_BODY));
		missions[33] = new AtlasEntry("MISSION_EQUIP_EACHSLOT_WITH_ENHANCEITEM", activity.getString(R.string.MISSION_EQUIP_EACHSLOT_WITH_ENHANCEITEM), activity.getTimerHelper().getMissionIcons()[22], activity.getString(R.string.MISSION_EQUIP_EACHSLOT_WITH_ENHANCEITEM));
		missions[34] = new AtlasEntry("MISSION_USEITEM_FEED", activity.getString(R.string.MISSION_USEITEM_FEED), activity.getTimerHelper().getMissionIcons()[24], activity.getString(R.string.MISSION_USEITEM_FEED));
		missions[35] = new AtlasEntry("MISSION_HITCHICKEN_ONEGAME", activity.getString(R.string.MISSION_HITCHICKEN_ONEGAME), activity.getTimerHelper().getMissionIcons()[7], activity.getString(R.string.MISSION_HITCHICKEN_ONEGAME_SG));

		// Slots are created empty up front so that every load path can call setAll without a null
		// check.
		slots = new ProductInfo[6];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new ProductInfo();
		}
	}

	/**
	 * Restores the slots from preferences stored under the field name plus the slot index, then
	 * redraws.
	 */
	public void loadSavedMissions() {
		activity.setRewardPending(true);

		// Nothing saved yet: start with the default mission set
		if (activity.getPrefs().getInt("iid" + 0, -1) == -1
				&& activity.getPrefs().getInt("iid" + 1, -1) == -1
				&& activity.getPrefs().getInt("iid" + 2, -1) == -1
				&& activity.getPrefs().getInt("iid" + 3, -1) == -1
				&& activity.getPrefs().getInt("iid" + 4, -1) == -1
				&& activity.getPrefs().getInt("iid" + 5, -1) == -1) {

			// This branch runs only when no slot has a saved iid. Any key still missing falls back
			// to a built-in starter mission, with ids 252 to 257, and the other fields follow the
			// same fallback.
			slots[0].setAll(activity.getPrefs().getInt("iid" + 0, 252), activity.getPrefs().getString("name" + 0, "MISSION_GAMES_1"), activity.getPrefs().getInt("value" + 0, 1), activity.getPrefs().getBoolean("finished" + 0, false), activity.getPrefs().getString("_explicitType" + 0, "Mission"), activity.getPrefs().getInt("points" + 0, 1), activity.getPrefs().getInt("currentValue" + 0, 0), activity.getPrefs().getString("type" + 0, "MISSION_GAMES"), activity.getPrefs().getInt("trials" + 0, 0), activity.getPrefs().getString("operator" + 0, "gte"), activity.getPrefs().getInt("currentTrials" + 0, 0));
			slots[1].setAll(activity.getPrefs().getInt("iid" + 1, 253), activity.getPrefs().getString("name" + 1, "MISSION_BESTSCORE_1"), activity.getPrefs().getInt("value" + 1, 1), activity.getPrefs().getBoolean("finished" + 1, false), activity.getPrefs().getString("_explicitType" + 1, "Mission"), activity.getPrefs().getInt("points" + 1, 2), activity.getPrefs().getInt("currentValue" + 1, 0), activity.getPrefs().getString("type" + 1, "MISSION_BESTSCORE"), activity.getPrefs().getInt("trials" + 1, 0), activity.getPrefs().getString("operator" + 1, "gte"), activity.getPrefs().getInt("currentTrials" + 1, 0));
			slots[2].setAll(activity.getPrefs().getInt("iid" + 2, 254), activity.getPrefs().getString("name" + 2, "MISSION_USEITEM_BODY_1"), activity.getPrefs().getInt("value" + 2, 1), activity.getPrefs().getBoolean("finished" + 2, false), activity.getPrefs().getString("_explicitType" + 2, "Mission"), activity.getPrefs().getInt("points" + 2, 2), activity.getPrefs().getInt("currentValue" + 2, 0), activity.getPrefs().getString("type" + 2, "MISSION_USEITEM_BODY"), activity.getPrefs().getInt("trials" + 2, 0), activity.getPrefs().getString("operator" + 2, "gte"), activity.getPrefs().getInt("currentTrials" + 2, 0));
			slots[3].setAll(activity.getPrefs().getInt("iid" + 3, 255), activity.getPrefs().getString("name" + 3, "MISSION_FRIEND_1"), activity.getPrefs().getInt("value" + 3, 3), activity.getPrefs().getBoolean("finished" + 3, false), activity.getPrefs().getString("_explicitType" + 3, "Mission"), activity.getPrefs().getInt("points" + 3, 3), activity.getPrefs().getInt("currentValue" + 3, 0), activity.getPrefs().getString("type" + 3, "MISSION_FRIEND"), activity.getPrefs().getInt("trials" + 3, 0), activity.getPrefs().getString("operator" + 3, "gte"), activity.getPrefs().getInt("currentTrials" + 3, 0));
			slots[4].setAll(activity.getPrefs().getInt("iid" + 4, 256), activity.getPrefs().getString("name" + 4, "MISSION_BREAKWALL_1"), activity.getPrefs().getInt("value" + 4, 1), activity.getPrefs().getBoolean("finished" + 4, false), activity.getPrefs().getString("_explicitType" + 4, "Mission"), activity.getPrefs().getInt("points" + 4, 1), activity.getPrefs().getInt("currentValue" + 4, 0), activity.getPrefs().getString("type" + 4, "MISSION_BREAKWALL"), activity.getPrefs().getInt("trials" + 4, 0), activity.getPrefs().getString("operator" + 4, "gte"), activity.getPrefs().getInt("currentTrials" + 4, 0));
			slots[5].setAll(activity.getPrefs().getInt("iid" + 5, 257), activity.getPrefs().getString("name" + 5, "MISSION_BOUNCES_1"), activity.getPrefs().getInt("value" + 5, 2), activity.getPrefs().getBoolean("finished" + 5, false), activity.getPrefs().getString("_explicitType" + 5, "Mission"), activity.getPrefs().getInt("points" + 5, 1), activity.getPrefs().getInt("currentValue" + 5, 0), activity.getPrefs().getString("type" + 5, "MISSION_BOUNCES"), activity.getPrefs().getInt("trials" + 5, 0), activity.getPrefs().getString("operator" + 5, "gte"), activity.getPrefs().getInt("currentTrials" + 5, 0));
		} else {
			// At least one iid exists, so the saved values are read as they are. A missing key
			// gives iid -1 or an empty string, and such a slot matches no catalog entry.
			for (int loop = 0; loop < slots.length; loop++) {
				slots[loop].setAll(activity.getPrefs().getInt("iid" + loop, -1), activity.getPrefs().getString("name" + loop, ""), activity.getPrefs().getInt("value" + loop, 0), activity.getPrefs().getBoolean("finished" + loop, false), activity.getPrefs().getString("_explicitType" + loop, ""), activity.getPrefs().getInt("points" + loop, 0), activity.getPrefs().getInt("currentValue" + loop, 0), activity.getPrefs().getString("type" + loop, ""), activity.getPrefs().getInt("trials" + loop, 0), activity.getPrefs().getString("operator" + loop, ""), activity.getPrefs().getInt("currentTrials" + loop, 0));
			}
		}

		updateMissionDisplay();
	}

	/**
	 * Refills the slot at position from the queue: slot 3 moves into it, 4 moves to 3, 5 moves to
	 * 4, and slot 5 is blanked. For example, with position 1, slot 1 takes slot 3's mission and
	 * slot 5 ends up empty. A position outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	public void removeMissionAt (int position) {
		slots[position].setAll(slots[3].getId(), slots[3].getName(), slots[3].getAmount(), slots[3].isFlagged(), slots[3].getLabel(), slots[3].getQuantity(), slots[3].getPosition(), slots[3].getUrl(), slots[3].getIndex(), slots[3].getCode(), slots[3].getRank());
		slots[3].setAll(slots[4].getId(), slots[4].getName(), slots[4].getAmount(), slots[4].isFlagged(), slots[4].getLabel(), slots[4].getQuantity(), slots[4].getPosition(), slots[4].getUrl(), slots[4].getIndex(), slots[4].getCode(), slots[4].getRank());
		slots[4].setAll(slots[5].getId(), slots[5].getName(), slots[5].getAmount(), slots[5].isFlagged(), slots[5].getLabel(), slots[5].getQuantity(), slots[5].getPosition(), slots[5].getUrl(), slots[5].getIndex(), slots[5].getCode(), slots[5].getRank());
		// A blank slot has an empty type and operator and a zero target. It never matches the
		// catalog and never completes in the check methods.
		slots[5].setAll(0, "", 0, false, "", 0, 0, "", 0, "", 0);
		// All six slots are persisted because a shift touches up to five of them.
		for (int i = 0; i < slots.length; i++) {
			activity.saveAchievement(slots[i], i);
		}
	}

	/**
	 * Replaces the slots with the first six objects in the "results" array and persists each one.
	 * A missing key, or an array shorter than six, throws JSONException. That exception is only
	 * logged, so slots written before it keep their new values, and the display is still
	 * refreshed.
	 */
	public void loadFromJson(JSONObject json) {
		activity.setRewardPending(true);
		try {
			JSONArray jarr = json.getJSONArray("results");

			// In the standard build, result n goes straight to slot n.
			if(!activity.isCellFishVersion()){
				for (int loop = 0; loop < slots.length; loop++) {
					JSONObject slot = jarr.getJSONObject(loop);
					slots[loop].setAll(slot.getInt("iid"), slot.getString("name"), slot.getInt("value"), slot.getBoolean("finished"), slot.getString("_explicitType"), slot.getInt("points"), slot.getInt("currentValue"), slot.getString("type"), slot.getInt("trials"), slot.getString("operator"), slot.getInt("currentTrials"));
					activity.saveAchievement(slots[loop], loop);
				}
			}else{
				// The next free slot. Kept missions are packed to the front in their original
				// order; for example, if results 1 and 4 are filtered out, results 0, 2, 3 and 5
				// fill slots 0 to 3.
				int index= 0;
				for (int loop = 0; loop < slots.length; loop++) {
					JSONObject slot = jarr.getJSONObject(loop);
					// These mission types are not kept in this version and are reported at once
					if (slot.getString("type").equals("MISSION_FRIEND") || slot.getString("type").equals("MISSION_BEATFRIEND") || slot.getString("type").equals("MISSION_WIN_TOURNAMENT") || slot.getString("type").equals("MISSION_GETCREDITSPLAYING") || slot.getString("type").equals("MISSION_USEDYNAMITE") || slot.getString("type").equals("MISSION_GET_ITEMPLUS")  || slot.getString("type").equals("MISSION_ENHANCE_ITEMPLUS") || slot.getString("type").equals("MISSION_GET_ITEM") || slot.getString("type").equals("MISSION_ENHANCE_ITEM")) {
						// Reports the filtered mission with its target value as the progress, so
						// it never takes a slot.
						activity.getGameStats().processMissionValueByIid(slot.getInt("iid")+"", slot.getInt("value")+"", activity.getAnalytics());
					} else {
						slots[index].setAll(slot.getInt("iid"), slot.getString("name"), slot.getInt("value"), slot.getBoolean("finished"), slot.getString("_explicitType"), slot.getInt("points"), slot.getInt("currentValue"), slot.getString("type"), slot.getInt("trials"), slot.getString("operator"), slot.getInt("currentTrials"));
						activity.saveAchievement(slots[index], index);
						index++;
					}
						
				}
				// Slots left after the kept missions are emptied so no earlier mission stays active.
				for (; index < slots.length; index++) {
					// With two filtered results, slots 4 and 5 are blanked and saved here.
					slots[index].setAll(0, "", 0, false, "", 0, 0, "", 0, "", 0);
					activity.saveAchievement(slots[index], index);
				}
			}

		} catch (JSONException e) {
			Log.e("DORRINEX", "ERROR : ", e);
		}

		updateMissionDisplay();
	}

	/**
	 * Rereads all six slots from preferences without the starter defaults, so empty preferences
	 * leave six unmatched slots that draw as blank rows.
	 */
	public void reloadSavedMissions() {
		activity.setRewardPending(true);

		for (int loop = 0; loop < slots.length; loop++) {
			slots[loop].setAll(activity.getPrefs().getInt("iid" + loop, -1), activity.getPrefs().getString("name" + loop, ""), activity.getPrefs().getInt("value" + loop, 0), activity.getPrefs().getBoolean("finished" + loop, false), activity.getPrefs().getString("_explicitType" + loop, ""), activity.getPrefs().getInt("points" + loop, 0), activity.getPrefs().getInt("currentValue" + loop, 0), activity.getPrefs().getString("type" + loop, ""), activity.getPrefs().getInt("trials" + loop, 0), activity.getPrefs().getString("operator" + loop, ""), activity.getPrefs().getInt("currentTrials" + loop, 0));
		}

		updateMissionDisplay();			
	}

	/**
	 * Builds three display rows from slots 0 to 2 and sends the same array to the bottom panel and
	 * the bonus display.
	 */
	public void updateMissionDisplay() {
		int loop, loop2;
		boolean stop;
		// Placeholder rows with an empty key and icon 0 stay in place for any slot whose type has
		// no catalog entry, such as a blank slot.
		AtlasEntry[] tmp = new AtlasEntry[3];
		for (loop = 0; loop < tmp.length; loop++) {
			tmp[loop] = new AtlasEntry("", "", activity.getTimerHelper().getMissionIcons()[0], "");
		}
		for (loop = 0; loop < tmp.length; loop++) {
			stop = false;
			// Stops at the first catalog entry whose key equals the slot's type string.
			for (loop2 = 0; stop == false && loop2 < missions.length; loop2++) {
				if (slots[loop].getUrl().equals(missions[loop2].getKey())) {
					tmp[loop] = missions[loop2];
					tmp[loop].setOffsetX(slots[loop].getAmount());
					tmp[loop].setOffsetY(slots[loop].getPosition());
					tmp[loop].setVisible(slots[loop].isFlagged());
					tmp[loop].setWidth(6);
					tmp[loop].setHeight(slots[loop].getQuantity());
					String str = "";
					// The singular text is picked only when the target is exactly 1. A target of 0
					// or 3 uses the plural text.
					if (tmp[loop].getOffsetX() == 1) {
						str = tmp[loop].getSingularText();
					} else {
						str = tmp[loop].getText();
					}
					// Puts the target into the text; for example, with a target of 3, each "%d"
					// becomes "3".
					str = str.replace("%d", "" + tmp[loop].getOffsetX());
					tmp[loop].setPath(str);
					stop = true;
				}
			}
		}

		activity.getInventory().getBottomPanel().updateRows(tmp);
        activity.getBonusDisplay().updateRankings(tmp);
	}

	/**
	 * Returns true when at least one of slots 0 to 2 reaches its target during this call. When
	 * isBR() is false, nothing changes, no reset happens, and the result is false.
	 */
	public boolean checkMissionProgress() {
		boolean ret = false;

		if (activity.isBR()) {
			for (int loop = 0; loop < 3; loop++) {
				// Per-game types such as the ONEGAME and EXACT ones, HEIGHT and SPEED replace the
				// progress with the activity's value. The others add it to the stored progress. A
				// zero value leaves the progress untouched, except for the FRIEND and
				// WIN_TOURNAMENT branches, which always overwrite.
				if (slots[loop].getUrl().equals("MISSION_DISTANCE_ONEGAME") && activity.getTotalLevels() != 0) {
					slots[loop].setPosition(activity.getTotalLevels());
				} else if (slots[loop].getUrl().equals("MISSION_DISTANCE_EXACT") && activity.getTotalLevels() != 0) {
					slots[loop].setPosition(activity.getTotalLevels());
				} else if (slots[loop].getUrl().equals("MISSION_DISTANCE") && activity.getTotalLevels() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getTotalLevels());
				} else if (slots[loop].getUrl().equals("MISSION_HEIGHT") && activity.getCreditsOffered() != 0) {
					slots[loop].setPosition(activity.getCreditsOffered());
				} else if (slots[loop].getUrl().equals("MISSION_SPEED") && activity.getScoreBonus() != 0) {
					slots[loop].setPosition(activity.getScoreBonus());
				} else if (slots[loop].getUrl().equals("MISSION_BOUNCES") && activity.getLivesLeft() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getLivesLeft());
				} else if (slots[loop].getUrl().equals("MISSION_BOUNCES_ONEGAME") && activity.getLivesLeft() != 0) {
					slots[loop].setPosition(activity.getLivesLeft());
				} else if (slots[loop].getUrl().equals("MISSION_GAMES") && activity.getCombo() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getCombo());
				} else if (slots[loop].getUrl().equals("MISSION_BEATFRIEND") && activity.getStreak() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getStreak());
				} else if (slots[loop].getUrl().equals("MISSION_USEITEM_HEAD") && activity.getTimer() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getTimer());
				} else if (slots[loop].getUrl().equals("MISSION_USEITEM_BODY") && activity.getLevelCount() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getLevelCount());
				} else if (slots[loop].getUrl().equals("MISSION_USEITEM_BACK") && activity.getBonusA() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusA());
				} else if (slots[loop].getUrl().equals("MISSION_USEITEM_UNDER") && activity.getBonusB() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusB());
				} else if (slots[loop].getUrl().equals("MISSION_USEITEM_FEED") && activity.getBonusC() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusC());
				} else if (slots[loop].getUrl().equals("MISSION_HITWALL") && activity.getBonusD() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusD());
				} else if (slots[loop].getUrl().equals("MISSION_HITWALL_ONEGAME") && activity.getBonusD() != 0) {
					slots[loop].setPosition(activity.getBonusD());
				} else if (slots[loop].getUrl().equals("MISSION_BREAKWALL") && activity.getBonusE() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusE());
				} else if (slots[loop].getUrl().equals("MISSION_BREAKWALL_ONEGAME") && activity.getBonusE() != 0) {
					slots[loop].setPosition(activity.getBonusE());
				} else if (slots[loop].getUrl().equals("MISSION_HITCHICKEN") && activity.getBonusF() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusF());
				} else if (slots[loop].getUrl().equals("MISSION_HITCHICKEN_ONEGAME") && activity.getBonusF() != 0) {
					slots[loop].setPosition(activity.getBonusF());
				} else if (slots[loop].getUrl().equals("MISSION_BESTSCORE") && activity.getBonusG() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusG());
				} else if (slots[loop].getUrl().equals("MISSION_GETCREDITSPLAYING") && activity.getBonusH() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusH());
				} else if (slots[loop].getUrl().equals("MISSION_DISCOVERWORLD")) {
					// Progress counts how many of purchase flags 1 and 2 are set, giving 0, 1 or 2
					// no matter what was stored before.
					int total = 0;
					if (activity.getPurchasedFlags()[1]) {
						total += 1;
					}
					if (activity.getPurchasedFlags()[2]) {
						total += 1;
					}
					slots[loop].setPosition(total);
				} else if (slots[loop].getUrl().equals("MISSION_LEVELS") && activity.getBonusI() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusI());
				} else if (slots[loop].getUrl().equals("MISSION_USEDYNAMITE") && activity.getBonusJ() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusJ());
				} else if (slots[loop].getUrl().equals("MISSION_FRIEND")) {
					slots[loop].setPosition(activity.getStageCounter());
				} else if (slots[loop].getUrl().equals("MISSION_WIN_TOURNAMENT")) {
					slots[loop].setPosition(activity.getLevelCounter());
				}

				// With "gte", reaching or passing the target completes the mission. Any other
				// operator string needs an exact match.
				if (slots[loop].getCode().equals("gte")) {
					if (slots[loop].getPosition() >= slots[loop].getAmount()) {
						// Overshoot is clamped. For example, a target of 10 with stored progress 8
						// plus 5 gives 13, which is cut back to 10 before it is reported and
						// tracked.
						slots[loop].setPosition(slots[loop].getAmount());
						slots[loop].setFlagged(true);
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"", activity.getAnalytics());
						activity.getTracker().trackEvent("mission", slots[loop].getUrl().toLowerCase(), slots[loop].getName().toLowerCase(), 0L);
						GAServiceManager.getInstance().dispatch();
						ret = true;
					} else if (slots[loop].getPosition() != 0) {
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"");
						activity.saveAchievement(slots[loop], loop);
					}
				} else {
					// Requires an exact match with a nonzero target: a target of 500 completes at
					// 500 but not at 501. The nonzero test keeps blank slots, where target and
					// progress are both 0, from completing.
					if (slots[loop].getPosition() == slots[loop].getAmount() && slots[loop].getAmount() != 0) {
						slots[loop].setPosition(slots[loop].getAmount());
						slots[loop].setFlagged(true);
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"", activity.getAnalytics());
						activity.getTracker().trackEvent("mission", slots[loop].getUrl().toLowerCase(), slots[loop].getName().toLowerCase(), 0L);
						GAServiceManager.getInstance().dispatch();
						ret = true;
					} else if (slots[loop].getPosition() != 0) {
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"");
						activity.saveAchievement(slots[loop], loop);
					}
				}
			}

			// Runs only after all three slots have read the activity's values, then redraws with
			// the updated progress.
			resetMissionCounters();
			updateMissionDisplay();
		}

		return ret;
	}
	
	/**
	 * Same completion rules as checkMissionProgress, applied to equipment, item and shop missions
	 * in slots 0 to 2. Returns true if any of them completes, and false without changes when
	 * isBR() is false.
	 */
	public boolean checkEquipProgress() {
		boolean ret = false;

		if (activity.isBR()) {
			for (int loop = 0; loop < 3; loop++) {
				if (slots[loop].getUrl().equals("MISSION_EQUIP_ITEM") && activity.getEquippedCount() != 0) {
					slots[loop].setPosition(activity.getEquippedCount());
				} else if (slots[loop].getUrl().equals("MISSION_EQUIP_ITEMPLUS") && activity.getMatchedCount() != 0) {
					slots[loop].setPosition(activity.getMatchedCount());
				} else if (slots[loop].getUrl().equals("MISSION_GET_ITEM") && activity.getBonusO() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusO());
				} else if (slots[loop].getUrl().equals("MISSION_GET_ITEMPLUS") && activity.getBonusP() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusP());
				} else if (slots[loop].getUrl().equals("MISSION_ENHANCE_ITEM") && activity.getBonusQ() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusQ());
				} else if (slots[loop].getUrl().equals("MISSION_ENHANCE_ITEMPLUS") && activity.getBonusR() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusR());
				} else if (slots[loop].getUrl().equals("MISSION_DISPLAYSHOP") && activity.getBonusS() != 0) {
					slots[loop].setPosition(slots[loop].getPosition() + activity.getBonusS());
				} else if (slots[loop].getUrl().equals("MISSION_EQUIP_EACH_SLOT")) {
					// These two types are set to a progress of 1 only while their activity
					// condition holds. Otherwise the stored progress is kept.
					if (activity.isGamePaused()) {
						slots[loop].setPosition(1);
					}
				} else if (slots[loop].getUrl().equals("MISSION_EQUIP_EACHSLOT_WITH_ENHANCEITEM")) {
					if (activity.isGameOver2()) {
						slots[loop].setPosition(1);
					}
				}

				if (slots[loop].getCode().equals("gte")) {
					if (slots[loop].getPosition() >= slots[loop].getAmount()) {
						slots[loop].setPosition(slots[loop].getAmount());
						slots[loop].setFlagged(true);
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"", activity.getAnalytics());
						activity.getTracker().trackEvent("mission", slots[loop].getUrl().toLowerCase(), slots[loop].getName().toLowerCase(), 0L);
						GAServiceManager.getInstance().dispatch();
						ret = true;
					} else if (slots[loop].getPosition() != 0) {
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"");
						activity.saveAchievement(slots[loop], loop);
					}
				} else {
					if (slots[loop].getPosition() == slots[loop].getAmount() && slots[loop].getAmount() != 0) {
						slots[loop].setPosition(slots[loop].getAmount());
						slots[loop].setFlagged(true);
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"", activity.getAnalytics());
						activity.getTracker().trackEvent("mission", slots[loop].getUrl().toLowerCase(), slots[loop].getName().toLowerCase(), 0L);
						GAServiceManager.getInstance().dispatch();
						ret = true;
					} else if (slots[loop].getPosition() != 0) {
						activity.getGameStats().processMissionValueByIid(slots[loop].getId()+"", slots[loop].getPosition()+"");
						activity.saveAchievement(slots[loop], loop);
					}
				}
			}

			// After every slot has been evaluated, this method clears its own set of activity
			// values and two flags instead of calling resetMissionCounters, then redraws.
			activity.setShopPageA(0);
			activity.setShopPageB(0);
			activity.setShopPageC(0);
			activity.setShopPageD(0);
			activity.setShopPageE(0);
			activity.setRecordPartiesField(0);
			activity.setShopPageG(0);

			activity.setEqEnabled(false);
			activity.setErEnabled(false);

			updateMissionDisplay();
		}

		return ret;
	}

	/**
	 * Charges 5 from the score returned by getScore2 and returns true; for example, 7 becomes 2.
	 * Below 5, the score is unchanged and the result is false. The slots themselves are not
	 * touched here.
	 */
	public boolean rerollMissions(){
		boolean success = true;
		if (activity.getScore2() >= 5) {
			activity.setPoints(activity.getScore2() - 5, true);
		} else {
			success = false;
		}
		
		return success;
	}

	/**
	 * Works like updateMissionDisplay but builds six rows, one for every slot including the queued
	 * ones, and hands them to the player profile instead of the two panels.
	 */
	public void updateShopMissions() {
		int loop, loop2;
		boolean stop;
		AtlasEntry[] tmp = new AtlasEntry[6];
		for (loop = 0; loop < tmp.length; loop++) {
			tmp[loop] = new AtlasEntry("", "", activity.getTimerHelper().getMissionIcons()[0], "");
		}
		for (loop = 0; loop < tmp.length; loop++) {
			stop = false;
			for (loop2 = 0; stop == false && loop2 < missions.length; loop2++) {
				if (slots[loop].getUrl().equals(missions[loop2].getKey())) {
					tmp[loop] = missions[loop2];
					tmp[loop].setOffsetX(slots[loop].getAmount());
					tmp[loop].setOffsetY(slots[loop].getPosition());
					tmp[loop].setVisible(slots[loop].isFlagged());
					tmp[loop].setWidth(6);
					tmp[loop].setHeight(slots[loop].getQuantity());
					String str = "";
					if (tmp[loop].getOffsetX() == 1) {
						str = tmp[loop].getSingularText();
					} else {
						str = tmp[loop].getText();
					}
					str = str.replace("%d", "" + tmp[loop].getOffsetX());
					tmp[loop].setPath(str);
					stop = true;
				}
			}
		}

		activity.getPlayerProfile().setRecords(tmp);
	}

    /**
     * Zeroes the per-game values and clears purchase flags 0 to 2 on the activity.
     * checkMissionProgress calls it once per check, after all three slots have been advanced.
     */
    public void resetMissionCounters() {
        activity.setBonusLevel(0);
        activity.setCrossSellingOffsetX(0);
        activity.setCrossSellingOffsetY(0);
        activity.setCrossSellingLimit(0);
        activity.setCrossSellingCount(0);
        activity.setState(0);

        activity.setCounterN(0);
        activity.setCounterO(0);
        activity.setCounterP(0);
        activity.setCounterQ(0);
        activity.setCounterR(0);
        activity.setCounterS(0);
        activity.setCounterT(0);
        activity.setCounterU(0);
        activity.setCounterV(0);
        activity.setCounterW(0);
        
        activity.setPurchased(0, false);
        activity.setPurchased(1, false);
        activity.setPurchased(2, false);
        activity.setCounterX(0);
        activity.setCounterY(0);
        activity.setCounterZ(0);
    }
}
