/*
 * Runnable that calls request on the owner's activity analytics object with "GET", "me", an empty
 * Bundle and the activity's store.
 */
package com.dorrinex.spacedogplus.util;

import android.os.Bundle;

class FacebookMeRequestTask implements Runnable
{
	final ServerResponseHandler owner;

	FacebookMeRequestTask(final ServerResponseHandler pOwner)
	{
		this.owner = pOwner;
	}

	@Override
	public void run()
	{
		this.owner.activity.getGameAnalytics().request("GET", "me", new Bundle(), this.owner.activity.getStore());
	}
}
