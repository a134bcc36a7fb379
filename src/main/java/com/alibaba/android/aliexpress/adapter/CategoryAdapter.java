/*
 * Shows Category names in the home_row layout, reusing recycled rows and the CategoryRowHolder
 * kept in their tags. Each name is shortened before display.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.andlabs.media.TextUtils;
import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.Category;

public final class CategoryAdapter extends ObjectListAdapter {

	public CategoryAdapter(Activity activity) {
		super(activity);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryRowHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.home_row, null);

			holder = new CategoryRowHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.HomeRowTextView);

			convertView.setTag(holder);
		} else {
			holder = (CategoryRowHolder) convertView.getTag();
		}

		// Passes 27 as the limit to TextUtils.truncate, so long category names fit on one row.
		holder.label.setText(TextUtils.truncate(((Category) items.get(position)).getName(),27));

		return convertView;
	}

}
