/*
 * Applies the game server's JSON replies to the running MainActivity and reacts to connection
 * outcomes. onSuccess reads the reply's "method" string and takes one branch per method. The
 * "getAll" branch loads the profile, medals, world unlocks, three item tables and analytics
 * dimensions. Other branches handle tournaments, remote config, missions, store packs, the inbox
 * and account-token follow-ups. Several branches send further requests with this handler as
 * listener, so their replies come back into onSuccess; for example "setFBToken" can trigger
 * "getFBCreditsRecovery" and "getAll". onError either resends the stored access token or starts a
 * FacebookMeRequestTask, and onNoConnection marks the activity offline and resets the game.
 */
package com.dorrinex.spacedogplus.util;

import android.util.Log;

import com.dorrinex.lib.config.AdServerConfig;
import com.dorrinex.lib.webservice.ErrorListener;
import com.dorrinex.lib.webservice.ResponseListener;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.google.analytics.tracking.android.GAServiceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ServerResponseHandler implements ResponseListener, ErrorListener{
	/**
	 * Every callback below reads from or writes into this activity; the constructor is the only
	 * place in this class that assigns it.
	 */
	MainActivity activity;
	
	public ServerResponseHandler(MainActivity activity){
		this.activity = activity;
	}

	/**
	 * A failed request only opens the achievements view; unlike onNoConnection, the connected flag
	 * is left as it was.
	 */
	@Override
	public void onFailure() {
		activity.showAchievements();
		
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		// The activity is marked connected before any parsing, so a reply that fails on its very
		// first key still leaves it online.
		activity.setConnected(true);
		try {

			// Method names are compared in sequence with exact equals. A reply whose method
			// matches no branch changes nothing beyond the connected flag, and a reply without
			// "method" throws into the catch below.
			if(response.getString("method").equals("getAll")){
				// The whole getAll payload is applied only when activity.isMusicOn() returns
				// false; otherwise the reply is dropped apart from the connected flag set above.
				if(!activity.isMusicOn()){
					AdServerConfig.serverUrl=String.valueOf(response.getJSONObject("results").getJSONObject("user").getInt("auid"));
					activity.setAuid(response.getJSONObject("results").getJSONObject("user").getInt("auid"));
					// getJSONObject and getInt throw on a missing key, so a reply lacking "medals"
					// stops the branch here and every later setter is skipped. Points is the only
					// profile number read with optInt, so an absent points value becomes 0 instead
					// of aborting.
					activity.setBronze(response.getJSONObject("results").getJSONObject("user").getJSONObject("medals").getInt("bronze"));
					activity.setSilver(response.getJSONObject("results").getJSONObject("user").getJSONObject("medals").getInt("silver"));
					activity.setGold(response.getJSONObject("results").getJSONObject("user").getJSONObject("medals").getInt("gold"));
					activity.setLevel(response.getJSONObject("results").getJSONObject("user").getInt("level"), false);  
					activity.setCoins(response.getJSONObject("results").getJSONObject("user").getInt("bestScoreWeek"));  
					activity.addCredits(response.getJSONObject("results").getJSONObject("user").getInt("credit_1"));  
					activity.setOs(response.getJSONObject("results").getJSONObject("user").getInt("credit_2"));
					activity.setPoints(response.getJSONObject("results").getJSONObject("user").optInt("points"), false);
					
					// The user's "data" object is handed over before the creditsOffered and world
					// keys below are examined.
					activity.setUserJson(response.getJSONObject("results").getJSONObject("user").getJSONObject("data"));
					
					// optBoolean yields false when "creditsOffered" is absent or not a boolean.
					// The true case therefore always forwards true, and every other case goes to
					// the else branch.
					if(response.getJSONObject("results").getJSONObject("user").getJSONObject("data").optBoolean("creditsOffered")){
						activity.setIsAlreadyHaveMoneyCoFB(response.getJSONObject("results").getJSONObject("user").getJSONObject("data").getBoolean("creditsOffered"));
					}else{
						// put adds creditsOffered=false to the data object and returns that same
						// object, so toString serializes the whole data object with the new key,
						// and that text is stored under "data" through setUser.
						activity.getGameStats().setUser("data", response.getJSONObject("results").getJSONObject("user").getJSONObject("data").put("creditsOffered",false).toString());
					}
					
					// optJSONObject returns null when "world" is absent or not an object, which
					// skips both unlock checks. The keys "2" and "3" are strings read with
					// optBoolean, so a missing or false entry leaves that world's state untouched.
					if(response.getJSONObject("results").getJSONObject("user").getJSONObject("data").optJSONObject("world")!=null){
						if(response.getJSONObject("results").getJSONObject("user").getJSONObject("data").getJSONObject("world").optBoolean("2")){
							activity.setFrozen(false);
						}
						if(response.getJSONObject("results").getJSONObject("user").getJSONObject("data").getJSONObject("world").optBoolean("3")){
							activity.unlockWorld3(false);
						}
					}
					
					activity.setLastName(response.getJSONObject("results").getJSONObject("user").getString("lastname"));
					activity.setPlayerName(response.getJSONObject("results").getJSONObject("user").getString("firstname"));
					activity.setCachedLabel(response.getJSONObject("results").getJSONObject("user").getString("firstOrigin"));
					// getString turns a JSON null into the text "null", which is why fbuid is
					// compared with that literal; any other value marks the account as connected.
					if(!response.getJSONObject("results").getJSONObject("user").getString("fbuid").equals("null")){
						activity.setFacebookConnected(true);
					}
						// The array length is read again on every pass. Each item name is looked
						// up in all three tables and the first table that knows it wins. For
						// example, "friendballoon" maps to 1 in the main table, 0 in the beach
						// table and 1 in the christmas table, so it only ever updates main slot 1
						// and never reaches the other two tables.
						for(int i=0;i<response.getJSONObject("results").getJSONArray("items").length();i++){
							int b=mainItemIndex(response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getString("name"));
							int w2=beachItemIndex(response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getString("name"));
							int w3=christmasItemIndex(response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getString("name"));

							if(b!=-1){
								// When the activity's version flag on this line is true, the
								// server's ownership and upgrade values are ignored: the item is
								// marked bought at upgrade 4. Otherwise a missing "currentUpgrade"
								// reads as 0 through optInt, while a missing "unblock" throws and
								// ends the branch.
								if(!activity.isCellFishVersion()){
									activity.setItemBought3(b, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getBoolean("unblock"), false,false);
									activity.setItemLevel(b, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).optInt("currentUpgrade",0), false);
								}else{
									activity.setItemBought3(b, true, false,false);
									activity.setItemLevel(b, 4, false);
								}
								/** PRIX BOUGHT PRIMARY */
								if(b==30 || b==31 || b==32 || b==33 || b==34){
									// Main slots 30 to 34 (sportbottle, chewinggum, rocket1,
									// rocket2 and rocket3 in mainItemIndex) read price_2 and the
									// upgrade*_c2 fields. Every other main slot reads price_1 and
									// upgrade*_c1. The upgrade tiers are passed as 1 to 4.
									activity.setItemCost(b,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("price_2"));
									activity.setCombo(b, 1, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade1_c2"));
									activity.setCombo(b, 2, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade2_c2"));
									activity.setCombo(b, 3, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade3_c2"));
									activity.setCombo(b, 4, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade4_c2"));
								}else{
									activity.setItemCost(b, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("price_1"));
									activity.setCombo(b, 1, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade1_c1"));
									activity.setCombo(b, 2, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade2_c1"));
									activity.setCombo(b, 3, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade3_c1"));
									activity.setCombo(b, 4, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade4_c1"));
								}
								/** PRIX UNLOCK */
								activity.setPrimaryPrice(b, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("unlock_c2"));
								// Every main-table item, whatever its slot, takes its unlock price
								// from unlock_c2 and its active state as an int from "active".
								activity.setItemActive(b,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("active"));
							}else if(w2!=-1){
								// Beach items follow the same ownership pattern as main items.
								// Their prices always come from the _c1 fields with no slot
								// exception, while their unlock price still comes from unlock_c2.
								if(!activity.isCellFishVersion()){
									activity.setItemBought(w2,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getBoolean("unblock"),false,false);
									activity.setItemUpgrade(w2, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).optInt("currentUpgrade",0), false);
								}else{
									activity.setItemBought(w2, true,false,false);
									activity.setItemUpgrade(w2, 4, false);
								}
								
								activity.setItemPrice(w2, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("price_1"));
								activity.setUpgradePrice(w2, 1, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade1_c1"));
								activity.setUpgradePrice(w2, 2, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade2_c1"));
								activity.setUpgradePrice(w2, 3, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade3_c1"));
								activity.setUpgradePrice(w2, 4, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade4_c1"));
								activity.setPrixUnlockC2ItemMonde2(w2,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("unlock_c2"));
								
								activity.setItemActiveMonde2(w2,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("active"));
								
							}else if(w3!=-1){
								// Christmas items mirror the beach branch, going through the
								// setters ending in 2 and Monde3, with the same version-flag
								// override to upgrade 4.
								if(!activity.isCellFishVersion()){
									activity.setItemBought2(w3,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getBoolean("unblock"),false,false);
									activity.setUpgradeOwned(w3, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).optInt("currentUpgrade",0), false);
								}else{
									activity.setItemBought2(w3, true,false,false);
									activity.setUpgradeOwned(w3, 4, false);
								}
								activity.setItemPrice2(w3, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("price_1"));
								activity.setUpgradePrice2(w3, 1,  response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade1_c1"));
								activity.setUpgradePrice2(w3, 2,  response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade2_c1"));
								activity.setUpgradePrice2(w3, 3,   response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade3_c1"));
								activity.setUpgradePrice2(w3, 4,   response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("upgrade4_c1"));
								activity.setPrixUnlockC2ItemMonde3(w3, response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("unlock_c2"));
								activity.setItemActiveMonde3(w3,response.getJSONObject("results").getJSONArray("items").getJSONObject(i).getInt("active"));
							}
						}

					// resetGame2 runs only after the profile, world and item values have been
					// applied, so it sees the refreshed state. If any earlier read throws, this
					// call and all the tracking below are skipped.
					activity.resetGame2();

					// Custom dimension 1 gets the stamp built by getDateStamp, 2 gets the
					// firstOrigin text, and 5 gets the level as a string.
					activity.getTracker().setCustomDimension2(1, getDateStamp());
					activity.getTracker().setCustomDimension2(2, response.getJSONObject("results").getJSONObject("user").getString("firstOrigin"));
					activity.getTracker().setCustomDimension2(5, response.getJSONObject("results").getJSONObject("user").getInt("level")+"");
					String regDate=response.getJSONObject("results").getJSONObject("user").getString("dateRegister");
					// dateRegister must start in yyyy-MM-dd form. Characters 0–4, 5–7 and 8–10 are
					// parsed as year, month and day, and the month is lowered by one because
					// GregorianCalendar months start at 0, so "04" becomes 3. A shorter or
					// non-numeric string throws and skips the rest of this branch.
					GregorianCalendar registerDate = new GregorianCalendar(Integer.parseInt(regDate.substring(0, 4)), Integer.parseInt(regDate.substring(5, 7))-1, Integer.parseInt(regDate.substring(8, 10)));
					Calendar currentDate = GregorianCalendar.getInstance();
					long difference = currentDate.getTimeInMillis() - registerDate.getTimeInMillis();
					// registerDate is midnight local time, while currentDate carries the time of
					// day. The millisecond gap is divided by 86,400,000 with integer division, so
					// 36 hours gives 1 and any partial day is dropped.
					activity.getTracker().setCustomDimension2(7, ((difference)/(1000*60*60*24))+"");
					activity.getTracker().setCustomDimension2(11, activity.getSessionToken());
					// Dimension 12 records the activity's online state as "on" or "off" at the
					// moment this reply is handled.
					if (activity.isOnline()){
						activity.getTracker().setCustomDimension2(12, "on");
					}else{
						activity.getTracker().setCustomDimension2(12, "off");
					}
					activity.getTracker().setCustomDimension2(8, activity.getCounter()+"");
					activity.getTracker().setCustomDimension2(4, response.getJSONObject("results").getJSONObject("user").getInt("age")+"");
					// The page view is sent after every dimension above has been set.
					// GAServiceManager.dispatch then asks the analytics library to send the queued
					// hits now.
					activity.getTracker().sendPageView("loading_start");
					GAServiceManager.getInstance().dispatch();
				}
			}else if(response.getString("method").equals("setFBToken")){
				// After a token is accepted, starter items are granted before any follow-up
				// request is made.
				activity.grantStarterItems();

				// The preference defaults to true when absent, so the recovery request is sent
				// unless the flag was stored as false. With this handler as listener, its reply
				// returns into onSuccess.
				if (activity.getPrefs().getBoolean("hasMaybeNotReceivedCredits", true)) {
					activity.getGameStats().request("getFBCreditsRecovery", new ArrayList<NameValuePair>(), true, this);
				}
				
				// has guards the getBoolean, which would throw on a missing key. When refreshAll
				// is true, getAll is sent with this handler as listener; otherwise the game is
				// reset directly here.
				if(response.getJSONObject("results").has("refreshAll") && response.getJSONObject("results").getBoolean("refreshAll")){
					activity.getGameStats().getAll(this);
				}else{
					activity.resetGame2();
				}
			}else if(response.getString("method").equals("getTournament")){
				// getBoolean("show") throws when the key is missing, and that also skips the
				// inventory step below. When show is true, the full reply is handed to
				// sendJsonInBackground.
				if(response.getJSONObject("results").getBoolean("show")){
					activity.setTournamentVisible(true);
					activity.sendJsonInBackground(response);
				}

				// The inventory receives the full reply whether or not show was true, unless the
				// version flag is set.
				if (! activity.isCellFishVersion()) {
					activity.getInventory().requestResults(response);
				}
			}else if(response.getString("method").equals("getTimeToNextTournament")){
				// The whole reply, not just its results, is passed to loadRemoteConfig.
				activity.loadRemoteConfig(response);
			}else if (response.getString("method").equals("getFBCreditsRecovery")) {
				
				// Here "results" is a plain boolean, not an object. True clears the
				// already-offered flag and grants starter items again; false is passed on through
				// setHasMaybeNotReceivedCredits.
				if (response.getBoolean("results")) {
					activity.setIsAlreadyHaveMoneyCoFB(false);
					activity.grantStarterItems();
				} else {
					activity.setHasMaybeNotReceivedCredits(false);
				}
				
			}else if(response.getString("method").equals("getCurrentMissions")){
				// Missions load from the full reply, under the same isMusicOn() gate as the getAll
				// branch.
				if(!activity.isMusicOn()){
					activity.getGoals().loadFromJson(response);
				}
				
			}else if(response.getString("method").equals("getPacksOsDC")){
				// "results" is an array of pack objects, each matched on its productId; ids not
				// listed here fall through every branch with no effect. The coin-named ids fill
				// getPacksX() slots 0–8 in the listed order, and the bones-named ids fill
				// getPacksY() slots 0–4, so "3_bones_pack_spacedogplus" lands in getPacksY()[2].
				for(int i=0;i<response.getJSONArray("results").length();i++){
					if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("pack_nopub_spacedogplus")){
						// For each matched pack, credits, save, price (a double narrowed to float)
						// and top are copied first. The variant checks are then tried in order,
						// and the first true one picks the product-ID string resource, with the
						// plain resource as the fallback.
						activity.getPacksX()[0].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[0].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[0].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[0].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[0].setProductId(activity.getString(R.string.ID_PACK_NO_PUB_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[0].setProductId(activity.getString(R.string.ID_PACK_NO_PUB_ALCATEL));
						}else{
							activity.getPacksX()[0].setProductId(activity.getString(R.string.ID_PACK_NO_PUB));
						}
						// Each matched pack is saved right after its fields are set, with its slot
						// index passed to savePackPrefs.
						activity.savePackPrefs(0);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("pack_unlock_world2")){
						activity.getPacksX()[1].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[1].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[1].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[1].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[1].setProductId(activity.getString(R.string.ID_PACK_WORLD_BEACH_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[1].setProductId(activity.getString(R.string.ID_PACK_WORLD_BEACH_ALCATEL));
						}else{
							activity.getPacksX()[1].setProductId(activity.getString(R.string.ID_PACK_WORLD_BEACH));
						}
						activity.savePackPrefs(1);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("pack_unlock_world3")){
						activity.getPacksX()[2].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[2].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[2].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[2].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[2].setProductId(activity.getString(R.string.ID_PACK_WORLD_WINTER_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[2].setProductId(activity.getString(R.string.ID_PACK_WORLD_WINTER_ALCATEL));
						}else{
							activity.getPacksX()[2].setProductId(activity.getString(R.string.ID_PACK_WORLD_WINTER));
						}
						activity.savePackPrefs(2);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("6_coins_pack_spacedogplus")){
						activity.getPacksX()[3].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[3].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[3].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[3].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[3].setProductId(activity.getString(R.string.ID_PACK_6_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[3].setProductId(activity.getString(R.string.ID_PACK_6_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksX()[3].setProductId(activity.getString(R.string.ID_PACK_6_PIXTEL));
							// In the isGameOver() case, the credits set above are overwritten by
							// parsing the amount looked up for this product ID. A non-numeric
							// amount throws NumberFormatException, which ends the whole loop and
							// leaves the later packs unapplied.
							activity.getPacksX()[3].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_6_PIXTEL))));
						}else{
							activity.getPacksX()[3].setProductId(activity.getString(R.string.ID_PACK_6));
						}
						activity.savePackPrefs(3);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("5_coins_pack_spacedogplus")){
						activity.getPacksX()[4].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[4].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[4].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[4].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[4].setProductId(activity.getString(R.string.ID_PACK_5_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[4].setProductId(activity.getString(R.string.ID_PACK_5_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksX()[4].setProductId(activity.getString(R.string.ID_PACK_5_PIXTEL));
							activity.getPacksX()[4].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_5_PIXTEL))));
						}else{
							activity.getPacksX()[4].setProductId(activity.getString(R.string.ID_PACK_5));
						}
						activity.savePackPrefs(4);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("4_coins_pack_spacedogplus")){
						activity.getPacksX()[5].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[5].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[5].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[5].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[5].setProductId(activity.getString(R.string.ID_PACK_4_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[5].setProductId(activity.getString(R.string.ID_PACK_4_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksX()[5].setProductId(activity.getString(R.string.ID_PACK_4_PIXTEL));
							activity.getPacksX()[5].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_4_PIXTEL))));
						}else{
							activity.getPacksX()[5].setProductId(activity.getString(R.string.ID_PACK_4));
						}
						activity.savePackPrefs(5);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("3_coins_pack_spacedogplus")){
						activity.getPacksX()[6].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[6].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[6].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[6].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[6].setProductId(activity.getString(R.string.ID_PACK_3_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[6].setProductId(activity.getString(R.string.ID_PACK_3_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksX()[6].setProductId(activity.getString(R.string.ID_PACK_3_PIXTEL));
							activity.getPacksX()[6].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_3_PIXTEL))));
						}else{
							activity.getPacksX()[6].setProductId(activity.getString(R.string.ID_PACK_3));
						}
						activity.savePackPrefs(6);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("2_coins_pack_spacedogplus")){
						activity.getPacksX()[7].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[7].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[7].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[7].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[7].setProductId(activity.getString(R.string.ID_PACK_2_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[7].setProductId(activity.getString(R.string.ID_PACK_2_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksX()[7].setProductId(activity.getString(R.string.ID_PACK_2_PIXTEL));
							activity.getPacksX()[7].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_2_PIXTEL))));
						}else{
							activity.getPacksX()[7].setProductId(activity.getString(R.string.ID_PACK_2));
						}
						activity.savePackPrefs(7);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("1_coins_pack_spacedogplus")){
						activity.getPacksX()[8].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksX()[8].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksX()[8].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksX()[8].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksX()[8].setProductId(activity.getString(R.string.ID_PACK_1_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksX()[8].setProductId(activity.getString(R.string.ID_PACK_1_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksX()[8].setProductId(activity.getString(R.string.ID_PACK_1_PIXTEL));
							activity.getPacksX()[8].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_1_PIXTEL))));
						}else{
							activity.getPacksX()[8].setProductId(activity.getString(R.string.ID_PACK_1));
						}
						activity.savePackPrefs(8);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("5_bones_pack_spacedogplus")){
						activity.getPacksY()[0].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksY()[0].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksY()[0].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksY()[0].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksY()[0].setProductId(activity.getString(R.string.ID_PACK_OS_5_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksY()[0].setProductId(activity.getString(R.string.ID_PACK_OS_5_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksY()[0].setProductId(activity.getString(R.string.ID_PACK_OS_6_PIXTEL));
							activity.getPacksY()[0].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_6_PIXTEL))));
						}else{
							activity.getPacksY()[0].setProductId(activity.getString(R.string.ID_PACK_OS_5));
						}
						activity.savePackPrefs(0);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("4_bones_pack_spacedogplus")){
						activity.getPacksY()[1].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksY()[1].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksY()[1].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksY()[1].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksY()[1].setProductId(activity.getString(R.string.ID_PACK_OS_4_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksY()[1].setProductId(activity.getString(R.string.ID_PACK_OS_4_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksY()[1].setProductId(activity.getString(R.string.ID_PACK_OS_5_PIXTEL));
							activity.getPacksY()[1].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_5_PIXTEL))));
						}else{
							activity.getPacksY()[1].setProductId(activity.getString(R.string.ID_PACK_OS_4));
						}
						activity.savePackPrefs(1);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("3_bones_pack_spacedogplus")){
						activity.getPacksY()[2].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksY()[2].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksY()[2].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksY()[2].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksY()[2].setProductId(activity.getString(R.string.ID_PACK_OS_3_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksY()[2].setProductId(activity.getString(R.string.ID_PACK_OS_3_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksY()[2].setProductId(activity.getString(R.string.ID_PACK_OS_4_PIXTEL));
							activity.getPacksY()[2].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_4_PIXTEL))));
						}else{
							activity.getPacksY()[2].setProductId(activity.getString(R.string.ID_PACK_OS_3));
						}
						activity.savePackPrefs(2);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("2_bones_pack_spacedogplus")){
						activity.getPacksY()[3].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksY()[3].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksY()[3].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksY()[3].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksY()[3].setProductId(activity.getString(R.string.ID_PACK_OS_2_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksY()[3].setProductId(activity.getString(R.string.ID_PACK_OS_2_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksY()[3].setProductId(activity.getString(R.string.ID_PACK_OS_3_PIXTEL));
							activity.getPacksY()[3].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_3_PIXTEL))));
						}else{
							activity.getPacksY()[3].setProductId(activity.getString(R.string.ID_PACK_OS_2));
						}
						activity.savePackPrefs(3);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("1_bones_pack_spacedogplus")){
						activity.getPacksY()[4].setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getPacksY()[4].setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getPacksY()[4].setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getPacksY()[4].setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getPacksY()[4].setProductId(activity.getString(R.string.ID_PACK_OS_1_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getPacksY()[4].setProductId(activity.getString(R.string.ID_PACK_OS_1_ALCATEL));
						}else if(activity.isGameOver()){
							activity.getPacksY()[4].setProductId(activity.getString(R.string.ID_PACK_OS_2_PIXTEL));
							activity.getPacksY()[4].setCredits(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_2_PIXTEL))));
						}else{
							activity.getPacksY()[4].setProductId(activity.getString(R.string.ID_PACK_OS_1));
						}
						activity.savePackPrefs(4);
					}else if(response.getJSONArray("results").getJSONObject(i).getString("productId").equals("")){
						activity.getNewPack().setCredits(response.getJSONArray("results").getJSONObject(i).getInt("credits"));
						activity.getNewPack().setSave(response.getJSONArray("results").getJSONObject(i).getInt("save"));
						activity.getNewPack().setPrice((float)response.getJSONArray("results").getJSONObject(i).getDouble("androidPrice"));
						activity.getNewPack().setTop(response.getJSONArray("results").getJSONObject(i).getBoolean("top"));
						if(activity.isSamsungVersion()){
							activity.getNewPack().setProductId(activity.getString(R.string.ID_PACK_X2_SAMSUNG));
						}else if(activity.isAlcatelVersion()){
							activity.getNewPack().setProductId(activity.getString(R.string.ID_PACK_X2_ALCATEL));
						}else {
							activity.getNewPack().setProductId(activity.getString(R.string.ID_PACK_X2));
						}
						// The standalone pack is saved through its own saveNewPackPrefs, not
						// through a slot index.
						activity.saveNewPackPrefs();
					}
				}
			}else if(response.getString("method").equals("getInbox")){
				// The array is sized to the number of results. InboxMessage takes type, to, id and
				// from in that order, so "to" comes before "id". A missing key throws before
				// setRewards, which leaves the earlier rewards in place.
				InboxMessage[] rs = new InboxMessage[response.getJSONArray("results").length()];
				for (int i = 0; i < rs.length;i++){
					rs[i] = new InboxMessage(response.getJSONArray("results").getJSONObject(i).getString("type"), response.getJSONArray("results").getJSONObject(i).getString("to"), response.getJSONArray("results").getJSONObject(i).getString("id"), response.getJSONArray("results").getJSONObject(i).getString("from"));
				}
				activity.setRewards(rs);
			}else if(response.getString("method").equals("getLifeRequests")){
				// The fbuid of each life request is collected in reply order before the names are
				// stored. An inbox request then follows, with activity.getAnalytics() passed as
				// its argument.
				String[] ss = new String[response.getJSONArray("results").length()];
				for (int i = 0; i < ss.length;i++){
					ss[i] = response.getJSONArray("results").getJSONObject(i).getString("fbuid");
				}
				activity.setRewardNames(ss);
				activity.getGameStats().getInbox(activity.getAnalytics());
			}
		} catch (Exception e) {
			// Every exception from the branches above ends here. It is logged under "DORRINEX" and
			// not rethrown, so the caller never learns that the reply was only partly applied.
			Log.e("DORRINEX", "ERROR : ",e);
		}
		
	}

	@Override
	public void onNoConnection() {
		// This is the opposite of the first step of onSuccess. resetGame2 runs here as well, so
		// the game is reset even when no server data arrived.
		activity.setConnected(false);
		activity.resetGame2();
	}
	
	/**
	 * Names are matched by exact, case-sensitive equals, so "cap" in the christmas table never
	 * matches "coptercap" here. Thirty-five names map to 0–34, any other name returns -1, and each
	 * name appears once, so the order of the tests changes no result.
	 */
	private int mainItemIndex(String name){
		if(name.equals("helmet")){
			return 0;
		}else if(name.equals("friendballoon")){
			return 1;
		}else if(name.equals("mantlered")){
			return 2;
		}else if(name.equals("cheapskate")){
			return 3;
		}else if(name.equals("shirtrasta")){
			return 4;
		}else if(name.equals("toboggan")){
			return 5;
		}else if(name.equals("fuse")){ 
			return 6;
		}else if(name.equals("hair")){
			return 7;
		}else if(name.equals("firecracker")){
			return 8;
		}else if(name.equals("shirtpea")){
			return 9;
		}else if(name.equals("can")){ 
			return 10;
		}else if(name.equals("skateboard")){
			return 11;
		}else if(name.equals("bonehelmet")){
			return 12;
		}else if(name.equals("shirtprisoner")){
			return 13;
		}else if(name.equals("mantleblue")){ 
			return 14;
		}else if(name.equals("superchicken")){ 
			return 15;
		}else if(name.equals("rocketyellow")){ 
			return 16;
		}else if(name.equals("firework")){ 
			return 17;
		}else if(name.equals("skatepro")){ 
			return 18;
		}else if(name.equals("helmetblack")){ 
			return 19;
		}else if(name.equals("shirtzebra")){ 
			return 20;
		}else if(name.equals("canlemon")){ 
			return 21;
		}else if(name.equals("glider")){
			return 22;
		}else if(name.equals("pump")){
			return 23;
		}else if(name.equals("coptercap")){
			return 24;
		}else if(name.equals("boostplate")){
			return 25;
		}else if(name.equals("overboard")){
			return 26;
		}else if(name.equals("shirtflame")){
			return 27;
		}else if(name.equals("rocketfire")){
			return 28;
		}else if(name.equals("flask")){
			return 29;
		}else if(name.equals("sportbottle")){
			return 30;
		}else if(name.equals("chewinggum")){
			return 31;
		}else if(name.equals("rocket1")){
			return 32;
		}else if(name.equals("rocket2")){
			return 33;
		}else if(name.equals("rocket3")){
			return 34;
		}
		return -1;
	}


	/**
	 * Twenty-eight names map to 0–27 and any other name returns -1. onSuccess only reaches this
	 * result when mainItemIndex returned -1 for the same name.
	 */
	private int beachItemIndex(String name) {
		if(name.equals("friendballoon")){
			return 0;
		}else if(name.equals("beachcap")){
			return 1;
		}else if(name.equals("mountainboard")){
			return 2;
		}else if(name.equals("supersoaker")){
			return 3;
		}else if(name.equals("sandtoboggan")){
			return 4;
		}else if(name.equals("shirtpalm")){
			return 5;
		}else if(name.equals("bucket")){
			return 6;
		}else if(name.equals("sodabottle")){ 
			return 7;
		}else if(name.equals("bengallight")){
			return 8;
		}else if(name.equals("shirtmarin")){
			return 9;
		}else if(name.equals("trampoline")){ 
			return 10;
		}else if(name.equals("icecream")){
			return 11;
		}else if(name.equals("sunglasses")){
			return 12;
		}else if(name.equals("waterwings")){
			return 13;
		}else if(name.equals("windmill")){ 
			return 14;
		}else if(name.equals("shirtflower")){ 
			return 15;
		}else if(name.equals("divingmask")){ 
			return 16;
		}else if(name.equals("divingbottle")){ 
			return 17;
		}else if(name.equals("divingchicken")){
			return 18;
		}else if(name.equals("shirtseventies")){
			return 19;
		}else if(name.equals("kite")){ 
			return 20;
		}else if(name.equals("boatinflator")){
			return 21;
		}else if(name.equals("sunscreen")){
			return 22;
		}else if(name.equals("surfcap")){
			return 23;
		}else if(name.equals("skimboard")){
			return 24;
		}else if(name.equals("shirtbrice")){
			return 25;
		}else if(name.equals("goldenflask")){
			return 26;
		}else if(name.equals("rocketshark")){
			return 27;
		}else {
			return -1;
		}
	}
	
	/**
	 * Thirty names map to 0–29 and any other name returns -1. onSuccess only uses this result when
	 * both of the other tables returned -1.
	 */
	private int christmasItemIndex(String name) {
		if(name.equals("cap")){
			return 0;
		}else if(name.equals("friendballoon")){
			return 1;
		}else if(name.equals("greenski")){
			return 2;
		}else if(name.equals("santarocket")){
			return 3;
		}else if(name.equals("shirtgift")){
			return 4;
		}else if(name.equals("gift")){
			return 5;
		}else if(name.equals("skigoggles")){ 
			return 6;
		}else if(name.equals("champagne")){
			return 7;
		}else if(name.equals("shirtjacket")){
			return 8;
		}else if(name.equals("raclette")){
			return 9;
		}else if(name.equals("santatnt")){ 
			return 10;
		}else if(name.equals("iceground")){
			return 11;
		}else if(name.equals("propeller")){
			return 12;
		}else if(name.equals("propellercap")){
			return 13;
		}else if(name.equals("shirtvestsheep")){ 
			return 14;
		}else if(name.equals("snowman")){ 
			return 15;
		}else if(name.equals("sugar")){ 
			return 16;
		}else if(name.equals("snowcannon")){ 
			return 17;
		}else if(name.equals("santahat")){
			return 18;
		}else if(name.equals("shirtchristmas")){
			return 19;
		}else if(name.equals("springboardwood")){ 
			return 20;
		}else if(name.equals("snowboard")){
			return 21;
		}else if(name.equals("candle")){
			return 22;
		}else if(name.equals("rednose")){
			return 23;
		}else if(name.equals("santachicken")){
			return 24;
		}else if(name.equals("christmashood")){
			return 25;
		}else if(name.equals("fondue")){
			return 26;
		}else if(name.equals("antlers")){
			return 27;
		}else if(name.equals("firtree")){
			return 28;
		}else if(name.equals("christmascake")){
			return 29;
		}else {
			return -1;
		}
	}

	@Override
	public void onError() {
		// The access token comes from getGameAnalytics. When it is present, it is sent with the
		// store session id as "provenance" and this handler as listener, so the reply returns to
		// the setFBToken branch. When the version flag is set, nothing is sent at all.
		String token = activity.getGameAnalytics().getAccessToken();
		if (token != null) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken",token));
			params.add(new BasicNameValuePair("provenance", activity.getStore().getSessionId()));
			if (! activity.isCellFishVersion()) {
				activity.getGameStats().request("setFBToken", params, false, this);
			}
		} else {
			// With no token, a FacebookMeRequestTask holding this handler is posted to the UI
			// thread instead.
			activity.runOnUiThread(new FacebookMeRequestTask(this));
		}
		
	}
	
	/**
	 * Builds a local-time stamp as year-Mmm-Www-Dddd. The month is raised by one because Calendar
	 * months start at 0, the week is padded to two digits and the day of the year to three. For
	 * example, month index 2, week 5 and day 45 give "M03", "W05" and "D045". WEEK_OF_YEAR follows
	 * the default locale's week rules.
	 */
	public String getDateStamp(){
		GregorianCalendar dateStamp=new GregorianCalendar();
		
		String year=dateStamp.get(GregorianCalendar.YEAR)+"";
		String month=(dateStamp.get(GregorianCalendar.MONTH)+1)<10 ? "M0"+(dateStamp.get(GregorianCalendar.MONTH)+1) : "M"+(dateStamp.get(GregorianCalendar.MONTH)+1);
		String week=dateStamp.get(GregorianCalendar.WEEK_OF_YEAR)<10 ? "W0"+dateStamp.get(GregorianCalendar.WEEK_OF_YEAR) : "W"+dateStamp.get(GregorianCalendar.WEEK_OF_YEAR);
		String day=dateStamp.get(GregorianCalendar.DAY_OF_YEAR)<10 ? "D00"+dateStamp.get(GregorianCalendar.DAY_OF_YEAR) : dateStamp.get(GregorianCalendar.DAY_OF_YEAR)<100 ? "D0"+dateStamp.get(GregorianCalendar.DAY_OF_YEAR) : "D"+dateStamp.get(GregorianCalendar.DAY_OF_YEAR);
		
		String res=year+"-"+month+"-"+week+"-"+day;
		
		return res;
	}
}
