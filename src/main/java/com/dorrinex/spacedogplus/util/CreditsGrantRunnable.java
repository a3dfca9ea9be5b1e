/*
 * Credits a consumed pack on the UI thread. It re-reads the stored credit and os totals into the
 * shared PurchaseManager2 fields, then matches the received string against the pack id resources.
 * For the first match it adds that pack's amount to the right total, stages the total on the
 * shared editor and records the purchase for analytics. Coin packs read getPacksX slots 3 to 8 and
 * add to credits; os packs read getPacksY slots 0 to 4 and add to osCount. After the branch the
 * editor is committed and both totals go to the activity, whether or not any branch matched.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

import com.dorrinex.spacedogplus.R;

/**
 * PurchaseManager2.onConsumeFinished creates this and posts it with runOnUiThread, so the Toast
 * calls and activity updates here run on the main thread.
 */
class CreditsGrantRunnable implements Runnable {
    /**
     * Shared manager; this runnable reads and writes its package-private credits, osCount,
     * preferences and editor directly.
     */
    final PurchaseManager2 owner;
    /**
     * Value passed to onConsumeFinished; it is compared with the pack id strings and must equal
     * one of them for any amount to be added.
     */
    private final String purchaseToken;


    CreditsGrantRunnable(PurchaseManager2 pm2, String purchaseToken2) {
        this.owner = pm2;
        this.purchaseToken = purchaseToken2;
    }

    public void run() {	

        int newAdd = 0;
        // Localised success text. A plain string replace puts the pack amount in place of its "%d"
        // marker, so only that literal two-character token changes.
        String toast = owner.activity.getString(R.string.CREDITS_SUCCESS);

        // Both totals are reloaded from storage before adding, so the grant builds on the last
        // committed values rather than on whatever the fields held; for example, stored credits
        // 120 plus a pack of 50 gives 170.
        owner.credits = owner.preferences.getInt("credits", 0);  
        owner.osCount = owner.preferences.getInt("os", 0);  


        // Branches are tested from ID_PACK_6 down to ID_PACK_1, and only the first match runs. The
        // getPacksX slot rises from 3 to 8 as the id number falls; these are the same slots
        // ProductPriceListener fills with store prices.
        if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_6))) {

            // Example: if the pack in slot 3 has amount 50, the "%d" in the text becomes 50.
            toast = toast.replace("%d", "" + owner.activity.getPacksX()[3].getAmount());
            Toast.makeText(owner.activity, toast, Toast.LENGTH_SHORT).show();

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksX()[3].getAmount(),1);

            // newAdd keeps the pack amount, credits grows by it, and the new total, not the
            // increment, is staged under the "credits" key.
            newAdd = owner.activity.getPacksX()[3].getAmount();
            owner.credits = owner.credits + newAdd;
            owner.preferencesEditor.putInt("credits", owner.credits);

            // Records a one-unit transaction at the pack's price value through
            // PurchaseManager2.trackPurchase.
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_6),
                    owner.activity.getPacksX()[3].getPriceValue());
            // Custom dimension slot 10 receives the product id; PurchaseSuccessRunnable sets the
            // same slot for the non-consumable packs.
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_6));

            // send a payment tracking code
            AnalyticsTracker.getInstance().sendPaymentCode(4);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_5))) {

            toast = toast.replace("%d", "" + owner.activity.getPacksX()[4].getAmount());
            Toast.makeText(owner.activity, toast, Toast.LENGTH_SHORT).show();

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksX()[4].getAmount(),1);

            newAdd = owner.activity.getPacksX()[4].getAmount();
            owner.credits = owner.credits + newAdd;
            owner.preferencesEditor.putInt("credits", owner.credits);

            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_5),
                    owner.activity.getPacksX()[4].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_5));

            // Each branch that sends a payment code uses its own number: the coin branches use 4
            // down to 0 and the os branches 9 down to 5.
            AnalyticsTracker.getInstance().sendPaymentCode(3);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_4))) {

            toast = toast.replace("%d", "" + owner.activity.getPacksX()[5].getAmount());
            Toast.makeText(owner.activity, toast, Toast.LENGTH_SHORT).show();

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksX()[5].getAmount(),1);

            newAdd = owner.activity.getPacksX()[5].getAmount();
            owner.credits += newAdd;
            owner.preferencesEditor.putInt("credits", owner.credits);

            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_4),
                    owner.activity.getPacksX()[5].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_4));

            AnalyticsTracker.getInstance().sendPaymentCode(2);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_3))) {

            toast = toast.replace("%d", "" + owner.activity.getPacksX()[6].getAmount());
            Toast.makeText(owner.activity, toast, Toast.LENGTH_SHORT).show();

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksX()[6].getAmount(),1);

            newAdd = owner.activity.getPacksX()[6].getAmount();
            owner.credits = owner.credits + newAdd;
            owner.preferencesEditor.putInt("credits", owner.credits);

            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_3),
                    owner.activity.getPacksX()[6].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_3));

            AnalyticsTracker.getInstance().sendPaymentCode(1);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_2))) {

            toast = toast.replace("%d", "" + owner.activity.getPacksX()[7].getAmount());
            Toast.makeText(owner.activity, toast, Toast.LENGTH_SHORT).show();

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksX()[7].getAmount(),1);

            newAdd = owner.activity.getPacksX()[7].getAmount();
            owner.credits = owner.credits + newAdd;
            owner.preferencesEditor.putInt("credits", owner.credits);

            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_2),
                    owner.activity.getPacksX()[7].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_2));

            AnalyticsTracker.getInstance().sendPaymentCode(0);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_1))) {

            toast = toast.replace("%d", "" + owner.activity.getPacksX()[8].getAmount());
            Toast.makeText(owner.activity, toast, Toast.LENGTH_SHORT).show();

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksX()[8].getAmount(),1);

            newAdd = owner.activity.getPacksX()[8].getAmount();
            owner.credits = owner.credits + newAdd;
            owner.preferencesEditor.putInt("credits", owner.credits);
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_1),
                    owner.activity.getPacksX()[8].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_1));

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_OS_5))) {

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksY()[0].getAmount(),2);

            // Os packs show no toast. ID_PACK_OS_5 down to ID_PACK_OS_1 read getPacksY slots 0 to
            // 4, pass kind 2 to setCredit instead of 1, and add to osCount under the "os" key.
            newAdd = owner.activity.getPacksY()[0].getAmount();
            owner.osCount = owner.osCount + newAdd;
            owner.preferencesEditor.putInt("os", owner.osCount);
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_OS_5),
                    owner.activity.getPacksY()[0].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_OS_5));
            AnalyticsTracker.getInstance().sendPaymentCode(9);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_OS_4))) {

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksY()[1].getAmount(),2);

            newAdd = owner.activity.getPacksY()[1].getAmount();
            owner.osCount = owner.osCount + newAdd;
            owner.preferencesEditor.putInt("os", owner.osCount);
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_OS_4),
                    owner.activity.getPacksY()[1].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_OS_4));
            AnalyticsTracker.getInstance().sendPaymentCode(8);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_OS_3))) {

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksY()[2].getAmount(),2);

            newAdd = owner.activity.getPacksY()[2].getAmount();
            owner.osCount = owner.osCount + newAdd;
            owner.preferencesEditor.putInt("os", owner.osCount);
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_OS_3),
                    owner.activity.getPacksY()[2].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_OS_3));
            AnalyticsTracker.getInstance().sendPaymentCode(7);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_OS_2))) {

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksY()[3].getAmount(),2);

            newAdd = owner.activity.getPacksY()[3].getAmount();
            owner.osCount = owner.osCount + newAdd;
            owner.preferencesEditor.putInt("os", owner.osCount);
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_OS_2),
                    owner.activity.getPacksY()[3].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_OS_2));
            AnalyticsTracker.getInstance().sendPaymentCode(6);

        } else if (purchaseToken.equals(owner.activity.getString(R.string.ID_PACK_OS_1))) {

            // Track this purchases :)
            owner.activity.getGameStats().setCredit(owner.activity.getPacksY()[4].getAmount(),2);

            newAdd = owner.activity.getPacksY()[4].getAmount();
            owner.osCount = owner.osCount + newAdd;
            owner.preferencesEditor.putInt("os", owner.osCount);
            owner.trackPurchase(owner.activity.getString(R.string.ID_PACK_OS_1),owner.activity.getPacksY()[4].getPriceValue());
            owner.activity.getTracker().setCustomDimension2(10, owner.activity.getString(R.string.ID_PACK_OS_1));
            AnalyticsTracker.getInstance().sendPaymentCode(5);
        }


        // Runs after every branch and also when nothing matched. In that case it writes only the
        // reloaded values and anything else staged on the shared editor, such as the noPub flag
        // from PurchaseSuccessRunnable.
        owner.preferencesEditor.commit();
        // Send the up to date credits scores to the Dog Activity
        owner.activity.addCredits(owner.credits);
        // addCredits above receives the full credit total, not newAdd, and setOs likewise receives
        // the full os total; both are sent even when only one of them changed.
        owner.activity.setOs(owner.osCount);
    }
}
