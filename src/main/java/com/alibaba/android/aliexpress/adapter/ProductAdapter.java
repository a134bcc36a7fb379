/*
 * Shows MessageDraft items as rows from ac_androidproduct_item with a title, a subtitle and an
 * image. Recycled rows reuse the ProductHolder kept in their tag.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.MessageDraft;

public final class ProductAdapter extends ObjectListAdapter {

	public ProductAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.ac_androidproduct_item, null);

			holder = new ProductHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.textView2);
			holder.image = (ImageView) convertView.findViewById(R.id.imgView1);

			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}

		// The title shows the draft's id and the subtitle its content.
		holder.title.setText(((MessageDraft) items.get(position)).getId());
		holder.subtitle.setText(((MessageDraft) items.get(position)).getContent());

		// getType() is passed to setBackgroundResource, so it must hold a drawable resource id.
		holder.image
				.setBackgroundResource(((MessageDraft) items.get(position))
						.getType());

		return convertView;
	}

}
