// Stand-in for the Amazon IAP SDK under its obfuscated names (com.amazon.inapp.purchasing): the purchasing observer.
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class a {

	final Context context;

	public a(Context context) {
		this.context = context;
	}

	// Purchase response; subclasses call it first.
	public void a(ac response) {
	}
}
