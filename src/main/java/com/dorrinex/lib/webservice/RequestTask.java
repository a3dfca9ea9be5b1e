/*
 * Holds one reusable POST call to the server's "call/" endpoint. init fills in the method,
 * parameters, listener and cacheable flag, appends appid, token and method, and encodes the form.
 * run executes the call once and reports to the owning WebServiceConnection through
 * onRequestSuccess, onRequestError, onRequestFailure or onRequestConnectionError. hasRetries
 * exposes the remaining attempts. notifyResult maps a result code onto the listener, and reset
 * clears the task before RequestTaskPool reuses it.
 */
package com.dorrinex.lib.webservice;

import android.util.Log;

import com.dorrinex.lib.config.GameConfig;

import java.net.SocketException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RequestTask implements Runnable {
	private WebServiceConnection owner;
	private HttpClient httpClient;
	private HttpResponse response;
	private HttpPost httpPost;
	
	private int poolIndex;
	
	private String method; public String getMethod() { return method; }
	private List<NameValuePair> params; public List<NameValuePair> getParams() { return params; }
	private ResponseListener listener; public ResponseListener getListener() { return listener; }
	
	private String responseBody; public String getResponseBody() { return responseBody; }
	private boolean cacheable; public boolean isCacheable() { return cacheable; }
	private JSONObject json;
	
	/**
	 * init sets 4 and each run decrements first, so after the fourth run hasRetries is false.
	 */
	private int retries; public boolean hasRetries() { return retries>0; }
	
	public RequestTask(int index) {
		poolIndex = index;
	}
	
	public void reset() {
		owner = null;
		httpClient = null;
    	params = null;
    	httpPost = null;
    	method = null;
    	listener = null;
    	responseBody = null;
    	cacheable = false;
	}
	
	/**
	 * Code 0 passes the parsed json to onSuccess, 1 means no connection, and any other value is a
	 * failure; nothing happens without a listener.
	 */
	public void notifyResult(int result_code) {
		if(listener != null) {
			if(result_code == 0) {
				listener.onSuccess(json);
	    	} else if(result_code == 1) {
	    		listener.onNoConnection();
	    	} else {
	    		listener.onFailure();
	    	}
		}
	}
	
	public void init(WebServiceConnection owner, HttpClient httpClient, String method, List<NameValuePair> params, String path, boolean cacheable, ResponseListener listener){
		this.owner = owner;
		this.httpClient = httpClient;
    	this.method = method;
    	this.params = params;
    	this.listener = listener;
    	this.cacheable = cacheable;
    	this.responseBody = "";
    	this.retries = 4;
    	try {
    		httpPost = new HttpPost(GameConfig.getBaseUrl()+"call/");
			// Appends to the caller's list itself, so that list must be mutable;
			// OfflineStorage.store strips these three names before caching.
			this.params.add(new BasicNameValuePair("appid", WebServiceConnection.appId));
			this.params.add(new BasicNameValuePair("token", WebServiceConnection.accessToken));
			this.params.add(new BasicNameValuePair("method", this.method));
			httpPost.setEntity(new UrlEncodedFormEntity(this.params));
		} catch (Exception e) {
			if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.getMessage());
		}
	}
	public int getPoolIndex() {
		return poolIndex;
	}
	
	@Override
	public void run() {
		retries--;
		try {
    		response = httpClient.execute(httpPost);
			
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
    			responseBody = EntityUtils.toString(response.getEntity());
    			response.getEntity().consumeContent();
    			
    			// Drops any text before the first '{'; with none, indexOf gives -1, substring
    			// throws, and the generic catch reports a failure.
    			responseBody = responseBody.substring(responseBody.indexOf("{"));
    			json = new JSONObject(responseBody);
    			
    			// Only a body with both "error" and "code" keys counts as a server error.
    			if (json.has("error") && json.has("code")) this.owner.onRequestError(json.getInt("code"), json.getString("error"), this);
    			else this.owner.onRequestSuccess(this);
    		} else {
    			response.getEntity().consumeContent(); 
    			this.owner.onRequestFailure(this);
    		}
		} catch (SocketException e) {
			if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.toString());
			if (owner!=null) owner.onRequestConnectionError(this);
		} catch (Exception e) {
			if (e!=null && e.getMessage()!=null) Log.e("DorrinexWS", e.toString());
			if (owner!=null) {
				owner.onRequestFailure(this);
			}
		}
	}
}
