/*
 * Shows MenuAction items as single-line rows in the home_row layout. The row shows the action's
 * label, or its code when the label is null. Recycled rows reuse the ListItemHolder kept in their
 * tag.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.MenuAction;

public final class ListItemAdapter extends ObjectListAdapter {

	public ListItemAdapter(Activity activity) {
		super(activity);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ListItemHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.home_row, null);

			holder = new ListItemHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.HomeRowTextView);

			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		// When both are null the row is left blank, so a recycled row drops its previous text.
		if (((MenuAction) items.get(position)).getLabel() != null) {
			holder.label.setText(((MenuAction) items.get(position)).getLabel());
		} else if (((MenuAction) items.get(position)).getCode() != null) {
			holder.label.setText(((MenuAction) items.get(position)).getCode());
		} else {
			holder.label.setText("");
		}
		// The background is set on every bind, so new and recycled rows both get the list-item
		// background.
		convertView.setBackgroundResource(R.drawable.bg_home_listitem);

		return convertView;
	}

}
