/*
 * Matches the service id of a confirmed payment against three string resources, credits the
 * matching pack's amount in coins or bones, reports it and shows it in a toast. Other ids, and the
 * pending, cancelled and failure callbacks, change nothing.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

import com.dorrinex.lib.obbelia.ObbeliaListener;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;

/** Obbelia SMS payments of the store's pack rows: a confirmed payment credits its pack by service id. */
public class ObbeliaPurchaseListener implements ObbeliaListener {

	private final MainActivity activity;

	public ObbeliaPurchaseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String serviceId) {
		if (serviceId.equals(activity.getString(R.string.SERVICEID_PACK_3_OBBELIA_CREDITS))) {
			credit(activity.getPacksX()[6].getAmount(), 1);
		} else if (serviceId.equals(activity.getString(R.string.SERVICEID_PACK_2_OBBELIA_CREDITS))) {
			credit(activity.getPacksX()[7].getAmount(), 1);
		} else if (serviceId.equals(activity.getString(R.string.SERVICEID_PACK_2_OBBELIA_OS))) {
			credit(activity.getPacksY()[4].getAmount(), 2);
		}
	}

	// Coins (1) or bones (2), kept and sent to the server.
	private void credit(int amount, int type) {
		if (type == 1) {
			// addCredits gets the new total, not the increment: 200 held plus a 500 pack passes
			// 700. Bones are read from the "os" preference, 0 if unset.
			activity.addCredits(activity.getCurrency() + amount);
		} else {
			activity.setOs(activity.getPrefs().getInt("os", 0) + amount);
		}
		activity.getGameStats().setCredit(amount, type);
		// The toast text puts the amount in place of %d.
		Toast.makeText(activity, activity.getString(R.string.CREDITS_SUCCESS).replace("%d", "" + amount), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPending() {
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onFailure() {
	}
}
