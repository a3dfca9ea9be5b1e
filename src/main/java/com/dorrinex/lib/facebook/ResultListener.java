/*
 * Callback contract for receiving string results and a separate completion signal.
 */
package com.dorrinex.lib.facebook;

public interface ResultListener {

    void onResult(String result);
    
    void onComplete();
}
