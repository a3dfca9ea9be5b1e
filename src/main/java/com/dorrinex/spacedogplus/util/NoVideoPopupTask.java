/*
 * Runnable that shows the no-video description as a short Toast; VideoAdListener.onNoVideo posts
 * it to the UI thread because Toasts need a looper thread.
 */
package com.dorrinex.spacedogplus.util;

import android.widget.Toast;

import com.dorrinex.spacedogplus.R;

class NoVideoPopupTask implements Runnable
{
	final VideoAdListener videoListener;

	NoVideoPopupTask(final VideoAdListener pVideoListener)
	{
		this.videoListener = pVideoListener;
	}

	@Override
	public void run()
	{
		Toast.makeText(this.videoListener.activity, this.videoListener.activity.getString(R.string.NOVIDEO_POPUP_DESCRIPTION), Toast.LENGTH_SHORT).show();
	}
}
