package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.MenuAction;

/**
 * Items must be MenuAction instances. The label is preferred; the code is shown when there is no
 * label.
 */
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

		// When both are null, the setText call is skipped, so a recycled row keeps its previous
		// text.
		if (((MenuAction) items.get(position)).getLabel() != null) {
			holder.label.setText(((MenuAction) items.get(position)).getLabel());
		} else if (((MenuAction) items.get(position)).getCode() != null) {
			holder.label.setText(((MenuAction) items.get(position)).getCode());
		}
		convertView.setBackgroundResource(R.drawable.bg_home_listitem);

		return convertView;
	}

}
