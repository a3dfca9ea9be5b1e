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
    
    private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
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
		
		if (activity.getWorld() == 1) {
			activity.getAnalyticsManager().trackEvent(9, "Park");
		} else if (activity.getWorld() == 2) {
			activity.getAnalyticsManager().trackEvent(9, "Beach");
		} else if (activity.getWorld() == 3) {
			activity.getAnalyticsManager().trackEvent(9, "Winter");
		}
		
		// Afficher un message en fonction de l'achat
		if (offerId.equals(activity.getString(R.string.ID_PACK_6_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getCreditPacks()[3].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getRewardManager().addReward(activity.getCreditPacks()[3].getAmount(), 1);

			credits += activity.getCreditPacks()[3].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_6_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_5_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getCreditPacks()[4].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getRewardManager().addReward(activity.getCreditPacks()[4].getAmount(), 1);

			credits += activity.getCreditPacks()[4].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_5_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_4_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getCreditPacks()[5].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getRewardManager().addReward(activity.getCreditPacks()[5].getAmount(), 1);

			credits += activity.getCreditPacks()[5].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_4_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_3_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getCreditPacks()[6].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getRewardManager().addReward(activity.getCreditPacks()[6].getAmount(), 1);

			credits += activity.getCreditPacks()[6].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_3_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_2_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getCreditPacks()[7].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getRewardManager().addReward(activity.getCreditPacks()[7].getAmount(), 1);

			credits += activity.getCreditPacks()[7].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_2_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_1_PIXTEL))) {
			sTemp = sTemp.replace("%d", activity.getCreditPacks()[8].getAmount() + "");
			Toast.makeText(activity, sTemp, Toast.LENGTH_SHORT).show();
			activity.getRewardManager().addReward(activity.getCreditPacks()[8].getAmount(), 1);

			credits += activity.getCreditPacks()[8].getAmount();
			prefsEditor.putInt("credits", credits);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_1_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_6_PIXTEL))) {
	    	activity.getRewardManager().addReward(activity.getOsPacks()[0].getAmount(), 2);

			osPoints += activity.getOsPacks()[0].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_OS_6_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_5_PIXTEL))) {
	    	activity.getRewardManager().addReward(activity.getOsPacks()[1].getAmount(), 2);

			osPoints += activity.getOsPacks()[1].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_OS_5_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_4_PIXTEL))) {
	    	activity.getRewardManager().addReward(activity.getOsPacks()[2].getAmount(), 2);

			osPoints += activity.getOsPacks()[2].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_OS_4_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_3_PIXTEL))) {
	    	activity.getRewardManager().addReward(activity.getOsPacks()[3].getAmount(), 2);

			osPoints += activity.getOsPacks()[3].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_OS_3_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_2_PIXTEL))) {
	    	activity.getRewardManager().addReward(activity.getOsPacks()[4].getAmount(), 2);

			osPoints += activity.getOsPacks()[4].getAmount();
			prefsEditor.putInt("os", osPoints);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_OS_2_PIXTEL));
		} else if (offerId.equals(activity.getString(R.string.ID_PACK_OS_1_PIXTEL))) {
	    	activity.getRewardManager().addReward(Integer.parseInt(activity.getPixtelManager().getAmount(activity.getString(R.string.ID_PACK_OS_1_PIXTEL))), 2);

			osPoints += Integer.parseInt(activity.getPixtelManager().getAmount(activity.getString(R.string.ID_PACK_OS_1_PIXTEL)));
			prefsEditor.putInt("os", osPoints);
			activity.getAnalyticsManager().trackEvent(10, activity.getString(R.string.ID_PACK_OS_1_PIXTEL));
		}
		
		//Consommation de l'achat
		activity.getPixtelManager().clearPayment(offerId);
		
		//Google analytics
		activity.getAnalyticsManager().trackReferrer("app/play/store/creditsadictiz/success");
		GAServiceManager.getInstance().dispatch();

		// On sauvegarde tous les changements dans les preferences
		prefsEditor.commit();
		activity.addCredits(credits);
		activity.setOs(osPoints);
		
		Toast.makeText(activity, activity.getString(R.string.CREDITS_THANKS),
				Toast.LENGTH_SHORT).show();
		
	}

}
