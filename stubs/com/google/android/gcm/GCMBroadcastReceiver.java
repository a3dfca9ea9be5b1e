// Stand-in for the GCM client library (com.google.android.gcm): the manifest receiver that hands GCM intents to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(intent).setComponent(
				new ComponentName(context.getPackageName(), context.getPackageName() + ".GCMIntentService")));
	}
}
