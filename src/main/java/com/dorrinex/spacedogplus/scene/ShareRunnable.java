/*
 * Task that ShareButton4 runs on the UI thread to request the getNewPack product through the
 * activity's counter model; it is skipped when getCounterModel returns null.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;

class ShareRunnable implements Runnable {
    final ShareButton4 button;
    private final MainActivity mainActivity;

    ShareRunnable(ShareButton4 paramShareButton, MainActivity paramMainActivity) {
        this.button = paramShareButton;
        this.mainActivity = paramMainActivity;
    }

    @Override
    public void run() {
        if (this.button.scene.getActivity().getCounterModel() != null)
            this.button.scene.getActivity().getCounterModel().requestPurchase(this.mainActivity.getNewPack().getProductId());
    }
}
