/*
 * Shows CategoryTree names in the home_row layout, reusing recycled rows and the HomeRowHolder
 * kept in their tags.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.CategoryTree;

public final class HomeRowAdapter extends ObjectListAdapter {

	public HomeRowAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HomeRowHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.home_row, null);

			holder = new HomeRowHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.HomeRowTextView);

			convertView.setTag(holder);
		} else {
			holder = (HomeRowHolder) convertView.getTag();
		}

		// Every element must be a CategoryTree, since it is cast while binding.
		holder.label.setText(((CategoryTree) items.get(position)).getName());

		return convertView;
	}

}
