/*
 * Success path of the category download. A null result or a code other than "200" shows a toast.
 * Otherwise the category adapter is filled, and then it and the item click listener are attached
 * to the screen.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.CategoryList;

final class CategoryResultCallback implements DownloadListener
{
	final CategoryActivity activity;

	CategoryResultCallback( CategoryActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onResult( Object result )
	{
		CategoryList chatHistory = (CategoryList) result;
		if ( chatHistory == null )
		{
			ToastHelper.show( activity, R.string.error_result_isnull );
			return;
		}
		// Codes are compared as strings, so any value other than exactly "200", null included,
		// counts as failure.
		if ( !"200".equals( chatHistory.getCode() ) )
		{
			ToastHelper.show( activity, R.string.error_failed_get_data );
		}
		else
		{
			// The items are set before the list is shown.
			activity.categoryAdapter.setItems( chatHistory.getCategories() );
			activity.setListAdapter( activity.categoryAdapter );
			// The click listener is attached only on success, so a failed load leaves the list
			// without one.
			activity.setItemClickListener( activity.itemClickListener );
		}
	}
}
