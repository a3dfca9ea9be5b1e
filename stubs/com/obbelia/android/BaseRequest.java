// Stand-in for the Obbelia payment SDK (com.obbelia.android): runs requests to the provider's HTTPS servers, which can't be reached here, so every request ends with an offline error.
package com.obbelia.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BaseRequest {

	protected Context context;

	protected BaseRequest(Context context) {
		this.context = context;
	}

	public void enqueue(final HttpRequest request) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				execute(request);
			}
		}).start();
	}

	public void execute(HttpRequest request) {
		HttpResponse2 response = new HttpResponse2();
		response.error = new IOException("No network access to " + request.uri.getHost());
		try {
			onResponse(response);
		} catch (IOException e) {
			Log2.warn("Request to " + request.uri + " failed: " + e.getMessage());
		}
		onFinished(response);
	}

	protected void onResponse(HttpResponse2 response) throws IOException {
		if (response.error != null)
			throw response.error;
	}

	protected void onFinished(HttpResponse2 response) {
	}

	public void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1)
			out.write(buffer, 0, read);
	}

	public String buildSignature(String[] parts) {
		StringBuilder joined = new StringBuilder();
		for (String part : parts)
			joined.append(part).append('|');
		return Utils.hash(joined.toString()).toString(16);
	}
}
