/*
 * Receives the result of a Facebook WebDialog opened by FacebookManager.showDialog and turns it
 * into one LifecycleListener call. It then clears the dialog state stored on the manager.
 * FacebookManager.onLoginCancel also calls onComplete directly, with null values and a cancel
 * exception, to end a dialog that was waiting for login.
 */
package com.dorrinex.lib.facebook;

import android.os.Bundle;
import android.util.Log;

import com.dorrinex.lib.config.MiscConfig;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class DialogCallback implements WebDialog.OnCompleteListener {

    final FacebookManager owner;
    private LifecycleListener listener;

    public DialogCallback(FacebookManager owner, LifecycleListener listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {

        if (MiscConfig.isNonProduction()){
            Log.d("DorrinexFB", "Dorrinex Facebook Dialog COMPLETE");
        }

        if (error != null) {
            if (MiscConfig.isNonProduction()){
                Log.w("DorrinexFB", "Dorrinex Facebook Dialog ERROR : " + error);
            }
            // A cancel error maps to onStop, and any other error maps to onStart.
            if (error instanceof FacebookOperationCanceledException && listener != null) {
                listener.onStop();
            }else if (listener != null){
                listener.onStart();
            }
        }else{
            // A result with a "request" value maps to onCreate with all values; any other result
            // maps to onStart.
            final String requestId = values != null ? values.getString("request") : null;
            if (requestId != null && listener != null) {
                listener.onCreate(values);
            }
            else if (listener != null){
                listener.onStart();
            }
        }

        // These fields are cleared for every outcome, even when the listener is null. This keeps
        // FacebookManager.runPendingDialog from showing the same dialog again after a later
        // permission step.
        owner.webDialog =  null;
        owner.dialogType =  null;
        owner.dialogParams =  null;
        owner.dialogListener =  null;
    }
}
