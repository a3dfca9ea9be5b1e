/*
 * Runnable that ItemButton posts with runOnUiThread to request getPacksY entry 0 through the
 * activity's counter model; it does nothing if getCounterModel returns null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class ItemGiftRunnable implements Runnable {
    final ItemButton button;
    private final MainActivity mainActivity;

    ItemGiftRunnable(ItemButton paramItemButton, MainActivity paramMainActivity) {
        this.button = paramItemButton;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public void run() {
        if (this.button.scene.getActivity().getCounterModel() != null)
            this.button.scene.getActivity().getCounterModel().requestPurchase(this.mainActivity.getPacksY()[0].getProductId());
    }
}
