/*
 * Handles the results of mpayments purchases: canceled, failed and pending results are only
 * logged, while a success grants the bought pack. On success the listener rereads the saved
 * "credits" and "os" counters from the preferences file, adds the amount of the pack whose client
 * id matches a string resource, and stages the new values in the editor made in the constructor.
 * It then sends an analytics page view, commits, and passes both totals back to the activity. Each
 * matching branch also stores its pack id in custom dimension 10, and the current world goes in
 * dimension 9.
 */
package com.dorrinex.spacedogplus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import c.mpayments.android.PurchaseListener;
import c.mpayments.android.PurchaseResponse;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.google.analytics.tracking.android.GAServiceManager;

/**
* Purchase Listener for the Alcatel (mpayments) purchases.
*/
public class CreditPurchaseListener implements PurchaseListener {
    /**
     * Owning activity, which supplies the strings, pack tables, game stats, analytics tracker and
     * the setters called on success.
     */
    private MainActivity activity;
    
    /**
     * Same preferences file name as the other purchase listeners in this package. The one editor
     * created in the constructor keeps every put pending until the commit at the end of
     * onPurchaseSuccess.
     */
    private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * Loaded here and loaded again at the start of every success, so a value written to the same
	 * file since construction is not overwritten with an older one.
	 */
	private int credits = 0;
	private int osPoints = 0;

	private String label = "";
	
	public CreditPurchaseListener(MainActivity activity) {

		this.activity = activity;
		
		prefs = activity.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		credits = prefs.getInt("credits", 0);
		osPoints = prefs.getInt("os", 0);
	}
        
    @Override
    public void onPurchaseCanceled(PurchaseResponse purchaseResponse) {
    	// Canceled, failed and pending results change no counter or preference; a null response is
    	// skipped and is not even logged.
    	if (purchaseResponse != null ) {
    		Log.i("testPaf", "onPurchaseCanceled : " + purchaseResponse.toString());
    	}
    }

    @Override
    public void onPurchaseFailed(PurchaseResponse purchaseResponse) {
    	if (purchaseResponse != null ) {
    		Log.i("testPaf", "onPurchaseFailed : " + purchaseResponse.toString());
    	}
    }

    @Override
    public void onPurchasePending(PurchaseResponse purchaseResponse) {
    	if (purchaseResponse != null ) {
    		Log.i("testPaf", "onPurchasePending : " + purchaseResponse.toString());
    	}
    }

    /**
     * Expects a non-null response, because its client id is read without a check. The thanks toast
     * is shown before any id is compared, so it appears even when no pack matches.
     */
    @Override
    public void onPurchaseSuccess(PurchaseResponse purchaseResponse) {
    	Toast.makeText(activity, activity.getString(R.string.CREDITS_THANKS), Toast.LENGTH_SHORT).show();
		// Toast template for credit packs; each credit branch replaces every literal %d in it with
		// the pack amount.
		String sTemp = activity.getString(R.string.CREDITS_SUCCESS);
		
		// Reload before adding: with 50 credits saved and a pack amount of 100, the value staged
		// below is 150.
		credits = prefs.getInt("credits", 0);
		osPoints = prefs.getInt("os", 0);
		
		// Worlds 1, 2 and 3 set dimension 9 to Park, Beach or Winter; any other world number
		// leaves it as it was.
		if (activity.getWorld() == 1) {
			activity.getTracker().setCustomDimension2(9, "Park");
		} else if (activity.getWorld() == 2) {
			activity.getTracker().setCustomDimension2(9, "Beach");
		} else if (activity.getWorld() == 3) {
			activity.getTracker().setCustomDimension2(9, "Winter");
		}
		
		// Afficher un message en fonction de l'achat
		if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_6_ALCATEL))) {
			// Credit pack n reads getPacksX()[9 - n], so pack 6 uses index 3 and pack 1 uses index
			// 8; indexes 0 to 2 are never read by this listener.
			sTemp = sTemp.replace("%d", activity.getPacksX()[3].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			// The same amount goes to the game stats with type 1, which is used for credits; the
			// os packs below pass type 2.
			activity.getGameStats().setCredit(activity.getPacksX()[3].getAmount(), 1);

			credits += activity.getPacksX()[3].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_6_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_5_ALCATEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[4].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[4].getAmount(), 1);

			credits += activity.getPacksX()[4].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_5_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_4_ALCATEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[5].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[5].getAmount(), 1);

			credits += activity.getPacksX()[5].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_4_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_3_ALCATEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[6].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[6].getAmount(), 1);

			credits += activity.getPacksX()[6].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_3_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_2_ALCATEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[7].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[7].getAmount(), 1);

			credits += activity.getPacksX()[7].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_2_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_1_ALCATEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[8].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[8].getAmount(), 1);

			credits += activity.getPacksX()[8].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_1_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_NO_PUB_ALCATEL))) {
			// The no-ads pack stores a true noPub flag and tells the activity at once; it changes
			// neither counter.
			Toast.makeText(activity, activity.getString(R.string.CREDITS_NOPUB_SUCCESS), Toast.LENGTH_SHORT).show();

			prefsEditor.putBoolean("noPub", true);

			activity.setNoAds(true);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_NO_PUB_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_WORLD_BEACH_ALCATEL))) {

			// The beach and winter world packs only call the activity and set dimension 10;
			// nothing is written to the preferences for them here.
			activity.setFrozen(true);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_WORLD_BEACH_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_WORLD_WINTER_ALCATEL))) {

			activity.unlockWorld3(true);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_WORLD_WINTER_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_OS_5_ALCATEL))) {
	    	// Os pack n reads getPacksY()[5 - n], so OS_5 uses index 0 and OS_1 uses index 4;
	    	// unlike the credit packs, these show no toast of their own.
	    	activity.getGameStats().setCredit(activity.getPacksY()[0].getAmount(), 2);

			osPoints += activity.getPacksY()[0].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_5_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_OS_4_ALCATEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[1].getAmount(), 2);

			osPoints += activity.getPacksY()[1].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_4_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_OS_3_ALCATEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[2].getAmount(), 2);

			osPoints += activity.getPacksY()[2].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_3_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_OS_2_ALCATEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[3].getAmount(), 2);

			osPoints += activity.getPacksY()[3].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_2_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_OS_1_ALCATEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[4].getAmount(), 2);

			osPoints += activity.getPacksY()[4].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_1_ALCATEL));
		} else if (purchaseResponse.getClientId().equals(activity.getString(R.string.ID_PACK_X2_ALCATEL))) {
	    	// The doubler pack shows a long toast and sets the x2 flag on the activity, without
	    	// touching counters or preferences.
	    	Toast.makeText(activity, activity.getString(R.string.CREDITS_DOUBLER_DESCRIPTION), Toast.LENGTH_LONG).show();
			activity.setPackx2Active(true);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_X2_ALCATEL));
		}

		//Google analytics
		activity.getTracker().sendPageView("app/play/store/creditsadictiz/success");
		GAServiceManager.getInstance().dispatch();

		// On sauvegarde tous les changements dans les preferences
		prefsEditor.commit();
		// Both values passed are totals: the reloaded counters plus any amount added above. With
		// no matching id they equal what was already saved.
		activity.addCredits(credits);
		activity.setOs(osPoints);
    }
}
