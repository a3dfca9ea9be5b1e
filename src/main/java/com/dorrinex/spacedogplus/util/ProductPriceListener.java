/*
 * Fills in store prices after a product details query. Each returned string is parsed as JSON, its
 * productId picks a slot in getPacksX, getPacksY or the activity's new pack, and the price string
 * is stored there. Once all prices are assigned, three flags on game data, inventory and items
 * model are switched on. Query errors are shown as a toast on the UI thread.
 */
package com.dorrinex.spacedogplus.util;

import android.util.Log;

import com.dorrinex.lib.billing.SkuDetailsListener;
import com.dorrinex.spacedogplus.MainActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPriceListener implements SkuDetailsListener {

	MainActivity activity;
	/**
	 * Parsed copies of the details strings, sized to the list received and replaced on each
	 * callback.
	 */
	private JSONObject[] productDetails;

	public ProductPriceListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorMessage) {		
		// Show the error message on the UI thread
		activity.runOnUiThread(new SkuErrorToast(this, errorMessage));
	}

	@Override
	public void onSkuDetailsReceived(ArrayList<String> details) {
		// An empty list gives an empty array, so no price changes, but the three flags below are
		// still set.
		productDetails = new JSONObject[details.size()];
		
		// Any JSONException, from a malformed entry or a missing productId or price key, jumps to
		// the catch. Prices set before it stay, later ones and the three flags are skipped, and
		// the error is only logged.
		try {
			for (int i = 0; i < details.size(); i++) {
				productDetails[i] = new JSONObject(details.get(i));
			}

			// Example: {"productId":"3_coins_pack_spacedogplus","price":"$1.99"} stores "$1.99" in
			// getPacksX()[6]. An id not listed here is passed over without error.
			for (int i = 0; i < productDetails.length; i++) {
				if(productDetails[i].getString("productId").equals("pack_nopub_spacedogplus")){
					activity.getPacksX()[0].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("pack_unlock_world2_play")){
					activity.getPacksX()[1].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("pack_unlock_world3_play")){
					activity.getPacksX()[2].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("6_coins_pack_spacedogplus")){
					activity.getPacksX()[3].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("5_coins_pack_spacedogplus")){
					activity.getPacksX()[4].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("4_coins_pack_spacedogplus")){
					activity.getPacksX()[5].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("3_coins_pack_spacedogplus")){
					activity.getPacksX()[6].setPrice(productDetails[i].getString("price"));					
				}else if(productDetails[i].getString("productId").equals("2_1_coins_pack_spacedogplus")){
					activity.getPacksX()[7].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("1_coins_pack_spacedogplus")){
					activity.getPacksX()[8].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("5_bones_pack_spacedogplus")){
					activity.getPacksY()[0].setPrice(productDetails[i].getString("price"));	
				}else if(productDetails[i].getString("productId").equals("4_bones_pack_spacedogplus")){
					activity.getPacksY()[1].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("3_bones_pack_spacedogplus")){
					activity.getPacksY()[2].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("2_bones_pack_spacedogplus")){
					activity.getPacksY()[3].setPrice(productDetails[i].getString("price"));
				}else if(productDetails[i].getString("productId").equals("1_bones_pack_spacedogplus")){
					activity.getPacksY()[4].setPrice(productDetails[i].getString("price"));		
				}else if(productDetails[i].getString("productId").equals("pack_coins_doubler")){
					activity.getNewPack().setPrice(productDetails[i].getString("price"));
				}
			}
			
			// These run only when every entry parsed without exception.
			activity.getGameData().setPushEnabled(true);
			activity.getInventory().setHasFriends(true);
			activity.getItemsModel().setHasBonesData(true);

			
		} catch (JSONException e) {
			Log.e("DORRINEX", "", e);
		}

	}
}
