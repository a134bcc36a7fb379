/*
 * Failure path of the home download. The result is cast to an Exception and handed, with the home
 * activity as context, to the shared exception handler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class HomeErrorCallback implements DownloadListener
{
	final HomeActivity activity;

	HomeErrorCallback( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onResult( Object result )
	{
		final Exception exception = (Exception) result;
		ExceptionHandler.INSTANCE.handle( activity, exception );
	}
}
