/*
 * Opens search when the home search view is clicked, through the activity's onSearchRequested.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class HomeSearchClickListener implements View.OnClickListener
{
	final HomeActivity activity;
	
	HomeSearchClickListener( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		activity.onSearchRequested();
	}
}
