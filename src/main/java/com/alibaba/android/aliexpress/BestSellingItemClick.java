/*
 * Opens the sub-list screen for a tapped best-selling row, passing the row's adapter item as a
 * category tree node.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.CategoryTree;

final class BestSellingItemClick implements AdapterView.OnItemClickListener
{
	final BestSellingActivity activity;

	BestSellingItemClick( BestSellingActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick( AdapterView adapterView, View v, int position, long id )
	{
		// Every adapter item must be a CategoryTree, or this cast throws.
		final CategoryTree category = (CategoryTree) adapterView.getItemAtPosition( position );
		SubBestSellingActivity.launch( activity, category );
	}
}
