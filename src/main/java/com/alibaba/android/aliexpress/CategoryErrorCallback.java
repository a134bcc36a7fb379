/*
 * Failure path of the category download. The listener result is cast to an Exception and passed,
 * with the category screen as context, to the shared exception handler.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class CategoryErrorCallback implements DownloadListener
{
	final CategoryActivity activity;

	CategoryErrorCallback( CategoryActivity activity )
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
