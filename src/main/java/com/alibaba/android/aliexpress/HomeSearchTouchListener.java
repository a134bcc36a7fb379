/*
 * Starts search on every touch event of the home search view. Returning false leaves the event to
 * the view's other handlers, such as its click listener.
 */
package com.alibaba.android.aliexpress;

import android.view.MotionEvent;
import android.view.View;

final class HomeSearchTouchListener implements View.OnTouchListener
{
	final HomeActivity activity;
	
	HomeSearchTouchListener( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch( View v, MotionEvent event )
	{
		activity.onSearchRequested();
		return false;
	}
}
