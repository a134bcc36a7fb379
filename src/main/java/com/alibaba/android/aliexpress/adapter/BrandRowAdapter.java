/*
 * Shows CategoryNode names in the home_row layout. A recycled row is reused with the
 * BrandRowHolder kept in its tag rather than being inflated again. Items come from the list set
 * through ObjectListAdapter.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.CategoryNode;

public final class BrandRowAdapter extends ObjectListAdapter {

	public BrandRowAdapter(Activity activity) {
		super(activity);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		BrandRowHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.home_row, null);

			holder = new BrandRowHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.HomeRowTextView);

			convertView.setTag(holder);
		} else {
			holder = (BrandRowHolder) convertView.getTag();
		}

		// Every element must be a CategoryNode, since it is cast while binding.
		holder.label.setText(((CategoryNode) items.get(position)).getName());

		return convertView;
	}

}
