/*
 * Runnable that ItemButton posts on the UI thread from the credits tab. It asks the activity's
 * counter model to buy entry 3 of getPacksX and skips the request when getCounterModel returns
 * null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class ItemShareRunnable implements Runnable {
    final ItemButton button;
    private final MainActivity mainActivity;

    ItemShareRunnable(ItemButton paramItemButton, MainActivity paramMainActivity) {
        this.button = paramItemButton;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public void run() {
        if (this.button.scene.getActivity().getCounterModel() != null)
            this.button.scene.getActivity().getCounterModel().requestPurchase(this.mainActivity.getPacksX()[3].getProductId());
    }
}
