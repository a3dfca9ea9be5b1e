/*
 * Handles a finished purchase on the UI thread. When consumeImmediately is true, it shows the
 * thanks toast and tags the current world in dimension 9. It then either applies one of four
 * non-consumable products directly, or asks the billing helper to consume the product with
 * PurchaseManager2 as listener, so that CreditsGrantRunnable later adds the amount. A page view
 * and an analytics dispatch follow in every true case; when false, only the error text is shown.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

import com.dorrinex.spacedogplus.R;
import com.google.analytics.tracking.android.GAServiceManager;

class PurchaseSuccessRunnable implements Runnable {
	final PurchaseManager2 owner;
	private final boolean consumeImmediately;
	private final String productId;
	private final String purchaseToken;
	private final String error;

	PurchaseSuccessRunnable(PurchaseManager2 pm2,
			boolean consumeImmediately,
			String productId,
			String purchaseToken,
			String error) {
		this.owner = pm2;
		this.consumeImmediately = consumeImmediately;
		this.productId = productId;
		this.purchaseToken = purchaseToken;
		this.error = error;
	}

	public void run() {
		// Send a notification and show if the purchase was succesful and go to the right update
		// state method
		if(consumeImmediately){

			Toast.makeText(owner.activity,
					owner.activity.getString(R.string.CREDITS_THANKS),
					Toast.LENGTH_SHORT).show();

			// Log successful payments
			if(owner.activity.getWorld() ==  1){
				// Worlds 1, 2 and 3 map to Park, Beach and Winter; any other world leaves
				// dimension 9 unchanged.
				owner.activity.getTracker().setCustomDimension2(9, "Park");
			}else if(owner.activity.getWorld() ==  2){
				owner.activity.getTracker().setCustomDimension2(9, "Beach");
			}else if(owner.activity.getWorld() ==  3){
				owner.activity.getTracker().setCustomDimension2(9, "Winter");
			}


			// Only these four ids are applied here; each sets a flag on the activity, records the
			// transaction at its stored price and sets dimension 10 to the id.
			if(productId.equals(owner.activity.getString(R.string.ID_PACK_NO_PUB))){

				Toast.makeText(owner.activity,
						owner.activity.getString(R.string.CREDITS_NOPUB_SUCCESS),
						Toast.LENGTH_SHORT).show();

				// Staged on the shared editor but not committed here; it is written by the next
				// commit on that editor.
				owner.preferencesEditor.putBoolean("noPub", true);
				owner.activity.setNoAds(true);

				owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_NO_PUB),
						owner.activity.getPacksX()[0].getPriceValue());

				owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_NO_PUB));

			}else if(productId.equals(owner.activity.getString(R.string.ID_PACK_WORLD_BEACH))){

				owner.activity.setFrozen(true);

				owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_WORLD_BEACH),
						owner.activity.getPacksX()[1].getPriceValue());
				owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_WORLD_BEACH));

			}else if(productId.equals(owner.activity.getString(R.string.ID_PACK_WORLD_WINTER))){

				owner.activity.unlockWorld3(true);

				owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_WORLD_WINTER),
						owner.activity.getPacksX()[2].getPriceValue());
				owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_WORLD_WINTER));

			}else if (productId.equals(owner.activity.getString(R.string.ID_PACK_X2))){

				Toast.makeText(owner.activity,
						owner.activity.getString(R.string.CREDITS_DOUBLER_DESCRIPTION),Toast.LENGTH_LONG).show();
				owner.activity.setPackx2Active(true);

				owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_X2),
						owner.activity.getNewPack().getPriceValue());
				owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_X2));
			}else{
				// Other packs are consumed first
				owner.activity.getAdHelper().consumeAsync(productId, purchaseToken,owner);   
			}

			// Also runs for consumable products right after consumeAsync is started, before their
			// amount is added.
			owner.activity.getTracker().sendPageView("app/play/store/creditsadictiz/success");
			// Dispatch the transaction to GA
			GAServiceManager.getInstance().dispatch();


		}else{
			// The error is shown as given; nothing is tracked or granted on this path.
			Toast.makeText(owner.activity, error,
					Toast.LENGTH_SHORT).show();
		}
	}
}
