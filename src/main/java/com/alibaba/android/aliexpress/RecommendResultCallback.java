package com.alibaba.android.aliexpress;

import android.view.View;

import com.ali.andlabs.task.DownloadListener;

import java.util.ArrayList;

final class RecommendResultCallback implements DownloadListener
{
	final HomeActivity activity;

	RecommendResultCallback( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onResult( Object result )
	{
		// The result must be an ArrayList. The section is made visible before the adapter is
		// filled.
		final ArrayList recommends = (ArrayList) result;

		View recommendLayout = activity.findViewById( R.id.recommendLyt );
		recommendLayout.setVisibility( View.VISIBLE );

		activity.suggestionAdapter.setItems( recommends );
		// 1073741823 is Integer.MAX_VALUE / 2; RecommendItemClick maps positions back with a
		// modulo.
		activity.gallery.setAdapter( activity.suggestionAdapter );
		// Start far into the list so it can be scrolled both ways as a loop
		activity.gallery.setSelection( 1073741823 );
	}
}
