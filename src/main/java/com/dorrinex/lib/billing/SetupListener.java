/*
 * Callback reporting whether billing setup succeeded, along with a message.
 */
package com.dorrinex.lib.billing;

public interface SetupListener {
    public void onSetupFinished(boolean success, String message);
}
