package com.obbelia.android.payment;

import android.view.MotionEvent;
import android.view.View;

final class FocusOnTouchListener implements View.OnTouchListener
{

    public final boolean onTouch(View theView, MotionEvent theEvent)
    {
	// Cases 0 and 1 are ACTION_DOWN and ACTION_UP. Returning false lets the view still handle the
	// touch.
	switch (theEvent.getAction())
	{
	case 0:
	case 1:
	    if (!theView.hasFocus())
	    {
		theView.requestFocus();
	    }
	    // fall through
	default:
	    return false;
	}
    }
}
