package com.alibaba.android.aliexpress;

import com.ali.andlabs.async.DownloadListener;
import com.alibaba.android.aliexpress.model.NoOpHandler;

final class HomeRefreshCallback implements DownloadListener
{
	final HomeActivity activity;

	HomeRefreshCallback( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onResult( Object result )
	{
		// The result argument is ignored; the activity's pendingResult is validated instead.
		NoOpHandler.INSTANCE.validate( activity, activity.pendingResult );
		activity.hideLoading();
		activity.checkNetworkStatus();
	}
}
