/*
 * Receives billing callbacks and loads the stored credit and os counts from shared preferences
 * when constructed. On success it posts a PurchaseSuccessTask to the UI thread, which reads and
 * writes this object's prefs, editor, credits and osItems directly and calls reportPurchase for
 * each pack sold.
 */
package com.dorrinex.spacedogplus.util;

import android.content.SharedPreferences;

import com.dorrinex.lib.purchase.PurchaseListener2;
import com.dorrinex.spacedogplus.MainActivity;

public class PurchaseHandler implements PurchaseListener2
{
	MainActivity activity;
	/**
	 * One editor is kept for the handler's lifetime; PurchaseSuccessTask stages puts on it and
	 * commits once per purchase.
	 */
	SharedPreferences.Editor editor;
	SharedPreferences prefs;

	int credits = 0;
	int osItems = 0;

	private String productId = "";

	public PurchaseHandler(final MainActivity pActivity)
	{
		this.activity = pActivity;
		this.prefs = this.activity.getSharedPreferences("fichierSavePafLeChien+", 0);
		this.editor = this.prefs.edit();
		this.credits = this.prefs.getInt("credits", 0);
		this.osItems = this.prefs.getInt("os", 0);
	}

	final void reportPurchase(final String pId, final float pPrice)
	{
		this.activity.getTracker().trackTransaction(pId, pId, pPrice, 1);
	}

	@Override
	public void onAlreadyPurchased()
	{
	}

	@Override
	public void onPurchaseSucceeded(final String pProductId)
	{
		this.activity.runOnUiThread(new PurchaseSuccessTask(this, pProductId));
	}

	@Override
	public void onPurchaseFailed()
	{
	}

	public void setProductId(final String pId)
	{
		this.productId = pId;
	}
}
