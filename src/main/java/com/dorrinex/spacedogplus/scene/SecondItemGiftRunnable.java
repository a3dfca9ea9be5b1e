/*
 * UI-thread task from SecondItemButton that requests getPacksY entry 1 through the activity's
 * counter model. When getCounterModel returns null, nothing is requested and no message is shown.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class SecondItemGiftRunnable implements Runnable {
    final SecondItemButton button;
    private final MainActivity mainActivity;

    SecondItemGiftRunnable(SecondItemButton paramSecondItemButton, MainActivity paramMainActivity) {
        this.button = paramSecondItemButton;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public void run() {
        if (this.button.scene.getActivity().getCounterModel() != null)
            this.button.scene.getActivity().getCounterModel().requestPurchase(this.mainActivity.getPacksY()[1].getProductId());
    }
}
