/*
 * Handles taps in the category list by opening a sub-category screen with the tapped entry's
 * children and name as the title.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.Category;

final class CategoryItemClick implements AdapterView.OnItemClickListener
{
	final CategoryActivity activity;

	CategoryItemClick( CategoryActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick( AdapterView adapterView, View view, int position, long id )
	{
		final Category category = (Category) adapterView.getItemAtPosition( position );
		// Only entries whose parent id is exactly "-1" open anything; taps on any other entry do
		// nothing.
		if ( category.getParentId().equals( "-1" ) )
		{
			SubCategoryActivity.launch( activity, category.getSubList(), category.getName() );
		}
	}
}
