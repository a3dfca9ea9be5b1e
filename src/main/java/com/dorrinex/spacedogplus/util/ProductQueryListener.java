/*
 * Reacts to the end of billing setup. A failure shows the setup message as a toast on the UI
 * thread; success requests store details for fifteen fixed product ids, which are delivered to the
 * activity's price listener.
 */
package com.dorrinex.spacedogplus.util;

import com.dorrinex.lib.billing.SetupListener;
import com.dorrinex.spacedogplus.MainActivity;

import java.util.ArrayList;

public class ProductQueryListener implements SetupListener {

	MainActivity activity;

	public ProductQueryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetupFinished(boolean succesful, String msg) {

		if (!succesful) {
			// Notify and show if there was some error during the connection
			activity.runOnUiThread(new QueryErrorToast(this, msg));
		} else {
			// These ids must match the strings ProductPriceListener compares against; an id
			// requested here but not handled there gets no price.
			ArrayList<String> productIDs = new ArrayList<String>();
			
			productIDs.add("pack_nopub_spacedogplus");
			productIDs.add("pack_unlock_world2_play");
			productIDs.add("pack_unlock_world3_play");

			productIDs.add("6_coins_pack_spacedogplus");
			productIDs.add("5_coins_pack_spacedogplus");
			productIDs.add("4_coins_pack_spacedogplus");
			productIDs.add("3_coins_pack_spacedogplus");
			productIDs.add("2_1_coins_pack_spacedogplus");
			productIDs.add("1_coins_pack_spacedogplus");

			productIDs.add("5_bones_pack_spacedogplus");
			productIDs.add("4_bones_pack_spacedogplus");
			productIDs.add("3_bones_pack_spacedogplus");
			productIDs.add("2_bones_pack_spacedogplus");
			productIDs.add("1_bones_pack_spacedogplus");
			productIDs.add("pack_coins_doubler");

			// The results listener is fetched from the activity rather than created here.
			activity.getAdHelper().getSkuDetails(productIDs, activity.getPriceListener());

		}
	}
}
