// Stand-in for the Facebook SDK 3.x (com.facebook.widget): a request or feed dialog showing its message or description; a tap on it sends, back cancels.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private static long sentCount;

	private final OnCompleteListener listener;

	/**
	 * The session argument the builders take is never passed in here, whereas the SDK's builders
	 * use the session to open the dialog as the logged-in user.
	 */
	WebDialog(Context context, final String action, final OnCompleteListener listener, Bundle parameters) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.listener = listener;
		TextView placeholder = new TextView(context);
		placeholder.setText(parameters.getString(action.equals("apprequests") ? "message" : "description"));
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle values = new Bundle();
				// The returned id is a process-wide counter (1, 2, 3...), not an id issued by a
				// server as in the SDK, so it is unique only within one run.
				values.putString(action.equals("apprequests") ? "request" : "post_id", String.valueOf(++sentCount));
				dismiss();
				if (listener != null) {
					listener.onComplete(values, null);
				}
			}
		});
		setContentView(placeholder);
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (listener != null) {
					listener.onComplete(null, new FacebookOperationCanceledException());
				}
			}
		});
	}

	public OnCompleteListener getOnCompleteListener() {
		return listener;
	}

	static class BuilderBase<B> {
		private final Context context;
		private final String action;
		private OnCompleteListener listener;
		private final Bundle parameters;

		BuilderBase(Context context, String action, Bundle parameters) {
			this.context = context;
			this.action = action;
			this.parameters = parameters;
		}

		@SuppressWarnings("unchecked")
		public B setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return (B) this;
		}

		public WebDialog build() {
			return new WebDialog(context, action, listener, parameters);
		}
	}

	public static class RequestsDialogBuilder extends BuilderBase<RequestsDialogBuilder> {
		/**
		 * The session is ignored in this stub.
		 */
		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			super(context, "apprequests", parameters);
		}
	}

	public static class FeedDialogBuilder extends BuilderBase<FeedDialogBuilder> {
		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
			super(context, "feed", parameters);
		}
	}
}
