package com.obbelia.android.payment;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obbelia.android.Config;

final class JsDialogChromeClient extends WebChromeClient
{

	/**
	 * Returning true takes over the alert. Every way out of the dialog must then resolve result,
	 * or the page's script stays blocked.
	 */
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result)
	{
		String m = "JsAlert: " + message;
		AlertDialog.Builder builder = new AlertDialog.Builder(view
				.getContext());
		builder.setMessage(message);
		builder.setPositiveButton(Config.getString(
				view.getContext(), "ok"), new JsAlertOkListener(result));
		// Cancelable, so the back key can close the dialog. The cancel listener still resolves
		// result.
		builder.setCancelable(true);
		builder.setOnCancelListener(new JsAlertCancelListener(result));
		builder.create().show();
		return true;
	}

	/**
	 * Yes confirms; no and cancel both cancel, so the page's confirm() returns false for either.
	 */
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result)
	{
		String m = "JsConfirm: " + message;
		AlertDialog.Builder builder = new AlertDialog.Builder(view
				.getContext());
		builder.setMessage(message);
		builder.setPositiveButton(Config.getString(
				view.getContext(), "yes"), new JsConfirmYesListener(
				result));
		builder.setNegativeButton(Config.getString(
				view.getContext(), "no"), new JsConfirmNoListener(result));
		builder.setCancelable(true);
		builder.setOnCancelListener(new JsConfirmCancelListener(result));
		builder.create().show();
		return true;
	}
}
