/*
 * It takes the Play Store install-referrer broadcast and saves its URL-decoded referrer string in
 * the default shared preferences. A broadcast with another action, an empty referrer or unreadable
 * extras saves nothing.
 */
package com.dorrinex.spacedogplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver{

	/**
	 * This flag gates only the debug and warning logs; the error log always prints.
	 */
	public static boolean loggingEnabled = true;
	
	@Override
	public void onReceive(Context context, Intent intent) {

		if(loggingEnabled)
			Log.d("InstallReferrerReceiver","Referral Receive");
		try
		{
			// Touching the extras unparcels them, which fails on a malformed intent
			Bundle b = intent.getExtras();
			if (b!=null)
				if(b.containsKey(null)){}
		}catch (Exception e){
			// Any failure while reading the extras returns before the action is checked.
			Log.e("InstallReferrerReceiver","Security error");
			return;
		}
		

		String action = intent.getAction();

		if (!("com.android.vending.INSTALL_REFERRER".equals(action)))
		{
			if(loggingEnabled)
				Log.w("InstallReferrerReceiver","Bad action");
		}
		else
		{
			String referrer = intent.getStringExtra("referrer");
			if(referrer != null && referrer.length()!=0)
			{
				// URL decode the referrer
				String decodedReferrer = Uri.decode(referrer);
				// commit() writes synchronously, so the value is stored before onReceive returns.
				PreferenceManager.getDefaultSharedPreferences(context).edit().putString("DorrinexReferrer", decodedReferrer).commit();
			}
		}


	}
}
