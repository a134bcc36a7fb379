/*
 * Failure path of the banner load. It passes the activity's bannerPage to NoOpHandler, removes the
 * loading view and runs AppUtils.checkAndInit, so the home screen still finishes its setup when
 * the banners fail.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.media.AppUtils;
import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.NoOpHandler;

final class HomeBannerErrorCallback implements DownloadListener
{
	final HomeActivity activity;

	HomeBannerErrorCallback( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onResult( Object result )
	{
		// The result argument is ignored; the activity's bannerPage is validated instead.
		NoOpHandler.INSTANCE.handle( activity, activity.bannerPage );
		// bannerPage still holds its earlier value here, because a callable that failed never
		// assigned it.
		HomeActivity.removeLoadingView( activity );
		AppUtils.checkAndInit( activity );
	}
}
