/*
 * Item click handler that starts SearchListActivity for the tapped Category; only position is
 * used, and the view and id arguments are ignored.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.Category;

/**
 * Opens search for the tapped category by id, titled with its name. Adapter items must be
 * Category.
 */
final class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final SubCategoryActivity activity;
	
	SubCategoryItemClickListener(SubCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Category category = (Category) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(activity, SearchListActivity.class);
        // The keys "cId" and "Title" must match the names SearchListActivity reads; the type getId
        // returns decides which putExtra overload carries it.
        intent.putExtra("cId", category.getId());
        intent.putExtra("Title", category.getName());
        activity.startActivity(intent);
	}
}
