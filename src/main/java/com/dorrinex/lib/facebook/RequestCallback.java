/*
 * Completion handler for one Graph request built by FacebookManager.request; it reports either
 * result JSON or onComplete to the ResultListener. A null response, which
 * FacebookManager.onLoginCancel sends, ends in onComplete. So does an error while the session is
 * still open. An error on a closed session instead queues the request again and restarts login, so
 * the listener hears back only after the retry.
 */
package com.dorrinex.lib.facebook;

import android.util.Log;

import com.dorrinex.lib.config.MiscConfig;
import com.facebook.Request;
import com.facebook.Response;

class RequestCallback implements Request.Callback{
    final FacebookManager owner;
    private ResultListener listener;
    /**
     * Holds the request's hashCode, set after construction and used only in log lines; it is 0
     * until setRequestId runs.
     */
    private int requestId;

    public RequestCallback(FacebookManager owner, ResultListener listener){
        this.owner = owner;
        this.listener = listener;

        requestId = 0;
    }

    public void setRequestId(int id){
        requestId = id;
    }

    @Override
    public void onCompleted(Response response) {

        if (response == null){
            if (listener != null){
                listener.onComplete();
            }
        }
        else if (response.getError() != null){

            if (MiscConfig.isNonProduction()){
                Log.w("DorrinexFB", "Dorrinex Facebook Request ERROR - id: " + requestId);
                Log.w("DorrinexFB", "Dorrinex Facebook Request ERROR - msg: " + response.getError().getErrorMessage());
                // owner.session must be non-null here; it is read both for logging and for the
                // closed check below.
                Log.w("DorrinexFB", "Dorrinex Facebook Request ERROR - session state: " + owner.session.getState().toString());
            }

            if (owner.session.getState().isClosed()){

                // Session closed: queue the request again and log in anew.
                owner.pendingRequests.add(response.getRequest());
                // The login callback is detached from the old session before its token is cleared,
                // so that session's close is not reported through LoginCallback.
                owner.session.removeCallback(owner.loginCallback);
                owner.session.closeAndClearTokenInformation();
                // The token was cleared, so authenticate opens the new session with login UI. If a
                // login is already running it returns early, and the requeued request waits for
                // that login.
                owner.authenticate(true, null);
            }else{
                if (listener != null){
                    listener.onComplete();
                }
            }
        }else{

            if (MiscConfig.isNonProduction()){
                Log.d("DorrinexFB", "Dorrinex Facebook Request SUCCESS - id: " + requestId);
                Log.d("DorrinexFB", "Dorrinex Facebook Request SUCCESS - rsp: " + response.getGraphObject().getInnerJSONObject().toString());
            }

            if (listener != null){
                // The listener receives the raw JSON text of the Graph response object.
                String data = response.getGraphObject().getInnerJSONObject().toString();
                listener.onResult(data);
            }
        }
    }
}
