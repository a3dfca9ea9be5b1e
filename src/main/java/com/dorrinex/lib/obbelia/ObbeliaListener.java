package com.dorrinex.lib.obbelia;

/**
 * ObbeliaListener
 * <p>
 * Use to get Obbelia event status.<br>
 */
public interface ObbeliaListener {

    /**
     * Only success carries the service id; the other outcomes carry no data.
     */
    void onSuccess(String serviceId);
    void onPending();
    void onCancelled();
    void onFailure();
}
