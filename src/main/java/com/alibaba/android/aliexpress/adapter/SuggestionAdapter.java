/*
 * Supplies image rows for a list that appears endless. getCount reports Integer.MAX_VALUE, and
 * getView maps each position onto items by remainder, so the items repeat in order. Each image
 * comes from the bitmap on the item's attachment when there is one, or else from the item's
 * content URL through the shared image loader.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.MessageDraft;

import java.util.ArrayList;

public final class SuggestionAdapter extends BaseAdapter {

	private Activity activity;

	private ArrayList items;

	int offset = 0;

	public SuggestionAdapter(Activity activity) {
		this.activity = activity;
	}

	public ArrayList getItems() {
		return items;
	}

	/**
	 * Does not call notifyDataSetChanged, so a list that is already bound shows the new items only
	 * after the caller refreshes it.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	public int getCount() {
		// Effectively endless so the list wraps around the items
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {

		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// With 3 items, position 7 maps to 7 % 3 = 1. items must be set and non-empty before any
		// row is drawn.
		position = position % items.size();

		SuggestionHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.ac_suggestion_item, null);

			holder = new SuggestionHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.sugg_view);
			// The border background is set only on newly inflated rows; recycled rows keep it from
			// their first bind.
			holder.image.setBackgroundResource(R.drawable.imageview_border1);
		} else {
			holder = (SuggestionHolder) convertView.getTag();
		}

		// A bitmap already held by the item is used first. Otherwise the URL is loaded with the
		// item's attachment passed along. Any exception is swallowed, so the view keeps its
		// previous image.
		try {
			if (((MessageDraft) items.get(position)).attachment.image != null) {
				holder.image
						.setImageBitmap(((MessageDraft) items.get(position)).attachment.image);
			} else {
				if (((MessageDraft) items.get(position)).getContent() != null) {
					String url = ((MessageDraft) items.get(position)).getContent();
					AERunTime.imageViewLoader.displayImageWithResource(url, holder.image,
							R.drawable.aliexpress, ((MessageDraft) items
									.get(position)).attachment);
				}
			}
		} catch (Exception ex) {
			ex.toString();
		}

		// The holder is attached after binding, on both new and recycled rows.
		convertView.setTag(holder);

		return convertView;
	}

}
