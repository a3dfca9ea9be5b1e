// Stand-in for the Facebook SDK 3.x (com.facebook): runs Graph requests on the main looper, answering from the session's account.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RequestBatch {

	private final List<Request> requests;

	public RequestBatch(Collection<Request> requests) {
		this.requests = new ArrayList<Request>(requests);
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (Request request : requests) {
					Response response = request.answer();
					if (request.getCallback() != null) {
						request.getCallback().onCompleted(response);
					}
				}
			}
		});
	}
}
