/*
 * Shows MessageDraft items as rows with a title and an image, built from
 * ac_androidequippment_item. Recycled rows reuse the EquipmentHolder kept in their tag.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.MessageDraft;

public final class EquipmentAdapter extends ObjectListAdapter {

	public EquipmentAdapter(Activity activity) {
		super(activity);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		EquipmentHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.ac_androidequippment_item, null);

			holder = new EquipmentHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			holder.image = (ImageView) convertView.findViewById(R.id.imgView1);

			convertView.setTag(holder);
		} else {
			holder = (EquipmentHolder) convertView.getTag();
		}

		// The title shows the draft's id.
		holder.title.setText(((MessageDraft) items.get(position)).getId());
		// getType() is passed to setBackgroundResource, so it must hold a drawable resource id.
		holder.image
				.setBackgroundResource(((MessageDraft) items.get(position))
						.getType());

		return convertView;
	}

}
