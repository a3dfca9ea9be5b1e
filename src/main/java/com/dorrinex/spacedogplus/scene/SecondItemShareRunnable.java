/*
 * UI-thread task from SecondItemButton, used on the credits tab, that asks the counter model to
 * buy getPacksX entry 4. If getCounterModel returns null, it does nothing.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class SecondItemShareRunnable implements Runnable {
    final SecondItemButton button;
    private final MainActivity mainActivity;

    SecondItemShareRunnable(SecondItemButton paramSecondItemButton, MainActivity paramMainActivity) {
        this.button = paramSecondItemButton;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public void run() {
        if (this.button.scene.getActivity().getCounterModel() != null)
            this.button.scene.getActivity().getCounterModel().requestPurchase(this.mainActivity.getPacksX()[4].getProductId());
    }
}
