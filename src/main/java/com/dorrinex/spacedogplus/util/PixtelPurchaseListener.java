/*
 * Grants the game currency for a completed purchase from the pixtel helper. onPurchased rereads
 * the "credits" and "os" counters from the preferences file shared with the other listeners. It
 * then adds the amount of the offer whose id matches a string resource and stages the result in
 * the editor made in the constructor. After that it consumes the offer, sends analytics, commits,
 * hands both totals to the activity and thanks the player.
 */
package com.dorrinex.spacedogplus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dorrinex.lib.pixtel.PurchaseCallback;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.google.analytics.tracking.android.GAServiceManager;

public class PixtelPurchaseListener implements PurchaseCallback {

	private MainActivity activity;
    
    /**
     * One editor is kept for the object's whole life; puts made in onPurchased stay pending until
     * the commit near its end.
     */
    private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * Loaded here and reloaded at the start of each purchase, so a value saved by another listener
	 * in between is kept.
	 */
	private int credits = 0;
	private int osPoints = 0;

	private String label = "";
	
	public PixtelPurchaseListener(MainActivity activity) {
		this.activity = activity;
		
		prefs = activity.getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		credits = prefs.getInt("credits", 0);
		osPoints = prefs.getInt("os", 0);
	}

	/*
	 * Appelé lorsqu'un achat pixtel a réussi
	 * @see com.dorrinex.lib.pixtel.PurchaseCallback#onPurchased(java.lang.String)
	 */
	@Override
	public void onPurchased(String offerId) {
		String sTemp = activity.getString(R.string.CREDITS_SUCCESS);
		
		credits = prefs.getInt("credits", 0);
		osPoints = prefs.getInt("os", 0);
		
		// Worlds 1 to 3 fill dimension 9; any other world number leaves it unchanged.
		if (activity.getWorld() == 1) {
			activity.getTracker().setCustomDimension2(9, "Park");
		} else if (activity.getWorld() == 2) {
			activity.getTracker().setCustomDimension2(9, "Beach");
		} else if (activity.getWorld() == 3) {
			activity.getTracker().setCustomDimension2(9, "Winter");
		}
		
		// Afficher un message en fonction de l'achat
		if (offerId.equals(activity.getString(R.string.ID_PACK_6_PIXTEL))) {
			// Credit pack n reads getPacksX()[9 - n], so pack 6 uses index 3 and pack 1 uses index
			// 8. With 40 credits saved and an amount of 60, 100 is staged.
			sTemp = sTemp.replace("%d", activity.getPacksX()[3].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[3].getAmount(), 1);

			credits += activity.getPacksX()[3].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_6_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_5_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[4].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[4].getAmount(), 1);

			credits += activity.getPacksX()[4].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_5_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_4_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[5].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[5].getAmount(), 1);

			credits += activity.getPacksX()[5].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_4_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_3_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[6].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[6].getAmount(), 1);

			credits += activity.getPacksX()[6].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_3_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_2_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[7].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[7].getAmount(), 1);

			credits += activity.getPacksX()[7].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_2_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_1_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getPacksX()[8].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getGameStats().setCredit(activity.getPacksX()[8].getAmount(), 1);

			credits += activity.getPacksX()[8].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_1_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_6_PIXTEL))) {
	    	// Os offer n reads getPacksY()[6 - n], so OS_6 uses index 0 and OS_2 uses index 4, one
	    	// step off from the mpayments listener's numbering.
	    	activity.getGameStats().setCredit(activity.getPacksY()[0].getAmount(), 2);

			osPoints += activity.getPacksY()[0].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_6_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_5_PIXTEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[1].getAmount(), 2);

			osPoints += activity.getPacksY()[1].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_5_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_4_PIXTEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[2].getAmount(), 2);

			osPoints += activity.getPacksY()[2].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_4_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_3_PIXTEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[3].getAmount(), 2);

			osPoints += activity.getPacksY()[3].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_3_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_2_PIXTEL))) {
	    	activity.getGameStats().setCredit(activity.getPacksY()[4].getAmount(), 2);

			osPoints += activity.getPacksY()[4].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_2_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_1_PIXTEL))) {
	    	// OS_1 has no entry in getPacksY(); its amount comes from the pixtel helper as a
	    	// string. Integer.parseInt throws NumberFormatException unless that string is a
	    	// decimal integer, and nothing below, including the commit, then runs.
	    	activity.getGameStats().setCredit(Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_1_PIXTEL))), 2);

			osPoints += Integer.parseInt(activity.getPixtel().getAmount(activity.getString(R.string.ID_PACK_OS_1_PIXTEL)));
			prefsEditor.putInt("os", osPoints);
			activity.getTracker().setCustomDimension2(10, activity.getString(R.string.ID_PACK_OS_1_PIXTEL));
		}
		
		//Consommation de l'achat
		activity.getPixtel().clearPayment(offerId);
		
		//Google analytics
		activity.getTracker().sendPageView("app/play/store/creditsadictiz/success");
		// The offer is consumed with clearPayment and the page view is sent for every offer id,
		// matched or not, before this dispatch pushes the queued hits.
		GAServiceManager.getInstance().dispatch();

		// On sauvegarde tous les changements dans les preferences
		prefsEditor.commit();
		// These are totals, not amounts bought; an unknown offer id passes the saved values
		// unchanged.
		activity.addCredits(credits);
		activity.setOs(osPoints);
		
		// Shown last, after the commit, for any offer id that reaches this point.
		Toast.makeText(activity, activity.getString(R.string.CREDITS_THANKS),
				Toast.LENGTH_SHORT).show();
		
	}

}
