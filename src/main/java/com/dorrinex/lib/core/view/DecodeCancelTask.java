/*
 * Runnable that asks the owner's current bitmap decode to stop; the field is read when it runs, so
 * before any decode it does nothing.
 */
package com.dorrinex.lib.core.view;

class DecodeCancelTask
    implements Runnable
{

    final InterstitialBasicAd owner;

    DecodeCancelTask(InterstitialBasicAd basicAd)
    {
        owner = basicAd;
    }

    public void run()
    {
        if(owner.decodeOptions != null)
        {
            owner.decodeOptions.requestCancelDecode();
        }
    }
}
