/*
 * Applies one successful purchase, identified by its product id, once
 * PurchaseHandler.onPurchaseSucceeded posts it to the UI thread. It reloads the handler's credits
 * and osItems from shared preferences and tags the current world. It then takes the single branch
 * whose string resource equals the id: credit packs read getPacksX()[3..8], os packs read
 * getPacksY()[0..4], and the no-ads, world and doubler packs change activity flags instead. Every
 * branch reports the sale through reportPurchase and custom dimension 10. A single commit then
 * persists the staged writes, and the totals are pushed to the activity.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

import com.dorrinex.spacedogplus.R;
import com.google.analytics.tracking.android.GAServiceManager;

class PurchaseSuccessTask implements Runnable
{
	final PurchaseHandler owner;
	private final String productId;

	PurchaseSuccessTask(final PurchaseHandler pOwner, final String pProductId)
	{
		this.owner = pOwner;
		this.productId = pProductId;
	}

	@Override
	public void run()
	{
		// Template for the credit pack branches, where each literal "%d" becomes the pack amount;
		// the other branches ignore it.
		String message = this.owner.activity.getString(R.string.CREDITS_SUCCESS);

		// Reload both counters instead of trusting the constructor snapshot, because
		// VideoRewardTask commits to the same "credits" key in the same preferences file; a stale
		// value would overwrite such a reward.
		this.owner.credits = this.owner.prefs.getInt("credits", 0);
		this.owner.osItems = this.owner.prefs.getInt("os", 0);

		// Custom dimension 9 gets a label only for worlds 1, 2 and 3; any other world value leaves
		// it untouched by this run.
		if (this.owner.activity.getWorld() == 1)
		{
			this.owner.activity.getTracker().setCustomDimension2(9, "Park");
		}
		else if (this.owner.activity.getWorld() == 2)
		{
			this.owner.activity.getTracker().setCustomDimension2(9, "Beach");
		}
		else if (this.owner.activity.getWorld() == 3)
		{
			this.owner.activity.getTracker().setCustomDimension2(9, "Winter");
		}

		// Credit packs index getPacksX() at 9 minus the pack number: ID_PACK_6 uses 3, ID_PACK_5
		// uses 4, down to ID_PACK_1 at 8. Indexes 0 to 2 hold the no-ads and world packs, so
		// reordering the array changes what each id grants and what price it reports.
		if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_6)))
		{
			message = message.replace("%d", "" + this.owner.activity.getPacksX()[3].getAmount());
			Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();

			// Credit branches pass 1 as the second argument, while the os branches pass 2.
			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksX()[3].getAmount(), 1);

			// Example: 100 stored credits plus a pack amount of 50 gives 150, staged on the shared
			// editor but not written until the commit after the chain.
			this.owner.credits += (this.owner.activity.getPacksX()[3].getAmount());
			this.owner.editor.putInt("credits", this.owner.credits);

			// Reported under the product id with the pack's float price, then the same id is set
			// as dimension 10 before the page view sent after the chain.
			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_6), this.owner.activity.getPacksX()[3].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_6));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_5)))
		{
			message = message.replace("%d", "" + this.owner.activity.getPacksX()[4].getAmount());
			Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();

			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksX()[4].getAmount(), 1);

			this.owner.credits += (this.owner.activity.getPacksX()[4].getAmount());
			this.owner.editor.putInt("credits", this.owner.credits);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_5), this.owner.activity.getPacksX()[4].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_5));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_4)))
		{
			// ID_PACK_4 reads index 5, following the 9 minus pack number rule.
			message = message.replace("%d", "" + this.owner.activity.getPacksX()[5].getAmount());
			Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();

			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksX()[5].getAmount(), 1);

			this.owner.credits += (this.owner.activity.getPacksX()[5].getAmount());
			this.owner.editor.putInt("credits", this.owner.credits);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_4), this.owner.activity.getPacksX()[5].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_4));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_3)))
		{
			message = message.replace("%d", "" + this.owner.activity.getPacksX()[6].getAmount());
			Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();

			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksX()[6].getAmount(), 1);

			this.owner.credits += (this.owner.activity.getPacksX()[6].getAmount());
			this.owner.editor.putInt("credits", this.owner.credits);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_3), this.owner.activity.getPacksX()[6].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_3));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_2)))
		{
			message = message.replace("%d", "" + this.owner.activity.getPacksX()[7].getAmount());
			Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();

			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksX()[7].getAmount(), 1);

			this.owner.credits += (this.owner.activity.getPacksX()[7].getAmount());
			this.owner.editor.putInt("credits", this.owner.credits);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_2), this.owner.activity.getPacksX()[7].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_2));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_1)))
		{
			// ID_PACK_1 uses the last credit slot, so getPacksX() needs at least nine entries or
			// this throws ArrayIndexOutOfBoundsException.
			message = message.replace("%d", "" + this.owner.activity.getPacksX()[8].getAmount());
			Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();

			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksX()[8].getAmount(), 1);

			this.owner.credits += (this.owner.activity.getPacksX()[8].getAmount());
			this.owner.editor.putInt("credits", this.owner.credits);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_1), this.owner.activity.getPacksX()[8].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_1));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_NO_PUB)))
		{
			// The no-ads branch uses its own success text without "%d" and changes no counter. It
			// stages a "noPub" flag that the commit below persists, and also sets the activity
			// flag.
			Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.CREDITS_NOPUB_SUCCESS), Toast.LENGTH_SHORT).show();
			this.owner.editor.putBoolean("noPub", true);
			this.owner.activity.setNoAds(true);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_NO_PUB), this.owner.activity.getPacksX()[0].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_NO_PUB));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_WORLD_BEACH)))
		{
			// The beach world branch shows no Toast and stages no preference here; it only calls
			// setFrozen(true) and takes its price from getPacksX()[1].
			this.owner.activity.setFrozen(true);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_WORLD_BEACH), this.owner.activity.getPacksX()[1].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_WORLD_BEACH));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_WORLD_WINTER)))
		{
			// The winter branch likewise only calls unlockWorld3(true), priced from
			// getPacksX()[2].
			this.owner.activity.unlockWorld3(true);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_WORLD_WINTER), this.owner.activity.getPacksX()[2].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_WORLD_WINTER));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_OS_5)))
		{
			// Os packs index getPacksY() at 5 minus the pack number, from ID_PACK_OS_5 at 0 to
			// ID_PACK_OS_1 at 4, and show no Toast.
			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksY()[0].getAmount(), 2);

			// Example: 3 stored os plus an amount of 10 stages 13 under "os".
			this.owner.osItems += (this.owner.activity.getPacksY()[0].getAmount());
			this.owner.editor.putInt("os", this.owner.osItems);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_OS_5), this.owner.activity.getPacksY()[0].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_OS_5));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_OS_4)))
		{
			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksY()[1].getAmount(), 2);

			this.owner.osItems += (this.owner.activity.getPacksY()[1].getAmount());
			this.owner.editor.putInt("os", this.owner.osItems);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_OS_4), this.owner.activity.getPacksY()[1].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_OS_4));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_OS_3)))
		{
			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksY()[2].getAmount(), 2);

			this.owner.osItems += (this.owner.activity.getPacksY()[2].getAmount());
			this.owner.editor.putInt("os", this.owner.osItems);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_OS_3), this.owner.activity.getPacksY()[2].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_OS_3));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_OS_2)))
		{
			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksY()[3].getAmount(), 2);

			this.owner.osItems += (this.owner.activity.getPacksY()[3].getAmount());
			this.owner.editor.putInt("os", this.owner.osItems);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_OS_2), this.owner.activity.getPacksY()[3].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_OS_2));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_OS_1)))
		{
			this.owner.activity.getGameStats().setCredit(this.owner.activity.getPacksY()[4].getAmount(), 2);

			this.owner.osItems += (this.owner.activity.getPacksY()[4].getAmount());
			this.owner.editor.putInt("os", this.owner.osItems);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_OS_1), this.owner.activity.getPacksY()[4].getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_OS_1));
		}
		else if (this.productId.equals(this.owner.activity.getString(R.string.ID_PACK_X2)))
		{
			// The doubler branch shows a long Toast, sets the x2 flag, and prices the report from
			// getNewPack() rather than either pack array.
			Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.CREDITS_DOUBLER_DESCRIPTION), Toast.LENGTH_LONG).show();
			this.owner.activity.setPackx2Active(true);

			this.owner.reportPurchase(this.owner.activity.getString(R.string.ID_PACK_X2), this.owner.activity.getNewPack().getPriceValue());
			this.owner.activity.getTracker().setCustomDimension2(10, this.owner.activity.getString(R.string.ID_PACK_X2));
		}

		// Report the successful purchase to analytics
		this.owner.activity.getTracker().sendPageView("app/play/store/creditsadictiz/success");

		// Sends queued analytics hits now instead of waiting for the library's periodic dispatch.
		GAServiceManager.getInstance().dispatch();

		// Persists every put staged in this run in one synchronous write. When the id matched no
		// branch nothing new is staged, yet this call and the steps after still run.
		this.owner.editor.commit();

		// Passes the new stored totals, not the bought amounts: after a 50 pack on 100 credits,
		// addCredits receives 150. World, no-ads, doubler and unmatched ids still resend the
		// reloaded totals.
		this.owner.activity.addCredits(this.owner.credits);
		this.owner.activity.setOs(this.owner.osItems);
	}
}
