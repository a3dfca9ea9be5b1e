/*
 * Bridges Samsung's Plasma billing library to PurchaseDispatcher. Construction sets the global
 * SamsungIapConfig.environment, builds the Plasma client and registers this object as its
 * listener. Purchases then start with requestPurchase, and Plasma reports back through the
 * callbacks. These treat status 0 as success and pass results, or a bare error notice, to every
 * registered listener. Debug logging happens only when the environment is not PROD.
 */
package com.dorrinex.lib.purchase3;

import android.app.Activity;
import android.util.Log;

import com.dorrinex.lib.config.SamsungIapConfig;
import com.dorrinex.lib.config.SamsungIapEnvironment;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchaseTicket;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;

public class SamsungPurchaseManager implements PlasmaListener {

	private Plasma plasma;
	/**
	 * Source of request ids: they start at 0 and rise by one per purchase request, and the
	 * callbacks ignore the id they receive.
	 */
	private int requestCount = 0;
	private Activity activity;
	
	public SamsungPurchaseManager(Activity activity, String plasmaKey, SamsungIapEnvironment env) {
		initPlasma(activity, plasmaKey, env);
	}
	
	/**
	 * Setting the environment here changes SamsungIapConfig for all code that reads it. Any
	 * non-PROD value, PROD_DEBUG included, turns on Plasma's developer flag.
	 */
	private void initPlasma(Activity activity, String plasmaKey, SamsungIapEnvironment env) {
		SamsungIapConfig.environment = env;
		this.activity = activity;
		plasma = new Plasma(plasmaKey, this.activity);
		plasma.setPlasmaListener(this);
		if(SamsungIapConfig.isNonProduction()) {
			plasma.setDeveloperFlag(1);
		}
	}
	
	/**
	 * Listeners go to the static dispatcher, so they hear events from every manager instance, not
	 * just this one.
	 */
	public void addListener(PurchaseListener2 listener) {
		PurchaseDispatcher.addListener(listener);
	}
	
	public void requestPurchase(String itemId){
		if(SamsungIapConfig.isNonProduction()) {
			Log.d(SamsungIapConfig.tag, "Purchase "+itemId);
		}
		// Post-increment: the first purchase uses id 0, the second 1.
		plasma.requestPurchaseItem(requestCount++, itemId);
	}
	
	
	@Override
	public void onItemInformationListReceived(int requestId, int status, ArrayList<ItemInformation> iteminfo) {
		if(status == 0) {
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Item Informations Received : SUCCESS");
			}
			PurchaseDispatcher.notifyItemInfoReceived(iteminfo);
		}
		else {
			// An error occurs.
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Item Informations Received : FAILURE - status: "+status);
			}
			PurchaseDispatcher.notifyItemInfoError();
		}
	}

	@Override
	public void onPurchaseItemFinished(int requestId, int status, PurchasedItemInformation pfp) {
		if(status == 0) {
			
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Purchase Item Finished : SUCCESS");
			}
			
			// The item id comes from Plasma's PurchasedItemInformation, not from the id passed to
			// requestPurchase.
			PurchaseDispatcher.notifyPurchaseFinished(pfp.getItemId());

		}
		else {
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Purchase Item Finished : FAILURE - status: "+status);
			}
			PurchaseDispatcher.notifyPurchaseError();
		}
	}

	@Override
	public void onPurchaseItemInitialized(int requestId, int status, PurchaseTicket pt) {
		if(status == 0) {
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Purchase Item Initialized : SUCCESS");
			}
			PurchaseDispatcher.notifyPurchaseInitialized(pt.getItemId());
		}
		else {
			// An error occurs.
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Purchase Item Initialized : FAILURE - status: "+status);
			}
			
			// A failed initialization and a failed purchase both end in notifyPurchaseError, so
			// listeners cannot tell which stage failed.
			PurchaseDispatcher.notifyPurchaseError();
		}
	}

	@Override
	public void onPurchasedItemInformationListReceived(int requestId, int status, ArrayList<PurchasedItemInformation> pieces) {
		if(status == 0) {
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Purchased Item Informations Received : SUCCESS");
			}
			
			PurchaseDispatcher.notifyPurchasedItemsReceived(pieces);
		}
		else {
			// An error occurs.
			if(SamsungIapConfig.isNonProduction()) {
				Log.d(SamsungIapConfig.tag, "On Purchased Item Informations Received : FAILURE - status: "+status);
			}
			PurchaseDispatcher.notifyPurchasedItemsError();
		}		
	}

}
