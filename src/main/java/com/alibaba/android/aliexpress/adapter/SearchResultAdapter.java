/*
 * List adapter that shows ProductFilter entries as rows of search results. replaceItems and
 * addItems refresh the list after changing the items, while clear changes them without a refresh.
 * getView reuses rows through a ProductListHolder stored in each row's tag, then binds the text
 * fields, a free-shipping marker and an image for the entry at that position.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.ProductFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows; keeps its own copy of the items it is given.
 */
public final class SearchResultAdapter extends BaseAdapter {

	/**
	 * A raw list, so every read casts to ProductFilter; any other element type causes a
	 * ClassCastException in getItem or getView.
	 */
	private ArrayList items = new ArrayList();

	private LayoutInflater inflater;

	public SearchResultAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Does not refresh the list; follow with notifyDataSetChanged or replaceItems.
	 */
	public void clear() {
		items.clear();
	}

	/**
	 * Copies the given list. A null list empties the adapter.
	 */
	public void replaceItems(ArrayList items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends after the current items and keeps their order; a null list still triggers a refresh.
	 */
	public void addItems(List list) {
		if (list != null) {
			this.items.addAll(list);
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Positions past the end give null instead of throwing, but a negative position still
		// throws from ArrayList.get.
		return position < items.size() ? (ProductFilter) items.get(position)
				: null;
	}

	public long getItemId(int position) {
		// The position serves as the id, so ids change whenever replaceItems changes the list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProductFilter p = (ProductFilter) items.get(position);
		ProductListHolder holder;
		if (convertView == null) {
			// Inflating with a null parent drops the layout params declared on the XML root.
			convertView = inflater.inflate(R.layout.ac_productlist_item, null);
			holder = new ProductListHolder();
			holder.name = (TextView) convertView.findViewById(R.id.textView1);
			holder.price = (TextView) convertView.findViewById(R.id.textView2);
			holder.unit = (TextView) convertView.findViewById(R.id.textView2_2);
			holder.minOrderLabel = (TextView) convertView
					.findViewById(R.id.textView3);
			holder.minOrder = (TextView) convertView
					.findViewById(R.id.textView3_2);
			holder.orders = (TextView) convertView.findViewById(R.id.textView4);
			holder.freeShipping = (TextView) convertView
					.findViewById(R.id.tv_freeshipping);
			holder.image = (ImageView) convertView.findViewById(R.id.imgView1);
			// A clickable or focusable child inside a ListView row stops the row itself from
			// receiving item clicks.
			holder.image.setClickable(false);
			holder.image.setFocusable(false);
			holder.image.setFocusableInTouchMode(false);

			convertView.setTag(holder);
		} else {
			holder = (ProductListHolder) convertView.getTag();
		}

		// The name text comes from getColor, the price from getTitle with a "US $" prefix, and the
		// unit from getOrigin.
		holder.name.setText(p.getColor());
		holder.price.setText("US $" + p.getTitle());

		holder.unit.setText(" / " + p.getOrigin());
		holder.minOrderLabel.setText("Min.Order: ");

		// getOrigin() must not be null. For a lot, with sort 5, model "piece" and brand 10, this
		// shows "5 piece (10 piece/lot)".
		if (p.getOrigin().equals("lot")) {
			holder.minOrder.setText(p.getSort() + " " + p.getModel() + " ("
					+ p.getBrand() + " " + p.getModel() + "/lot)");
		} else {
			// For a unit other than "lot", with sort 2 and tag "pieces", this shows "2 pieces".
			holder.minOrder.setText(p.getSort() + " " + p.getTag());
		}

		// With a pageCount of 12, a pageIndex of 30 and model "piece", this shows "12 Orders (30
		// pieces)". When both counts are "0", blank spaces are shown.
		if (!"0".equals(p.pageCount)) {

			holder.orders.setText(p.pageCount + " Orders (" + p.pageIndex + " "
					+ p.getModel() + "s)");
		} else if (!"0".equals(p.getPriceMin())) {
			// Reached only when pageCount is "0"; a priceMin of "45" shows "45 Orders Total".
			holder.orders.setText(p.getPriceMin() + " Orders Total");
		} else {
			holder.orders.setText("                      ");
		}

		if ("y".equals(p.getWeight())) {
			holder.freeShipping.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the space, so row layout does not shift.
			holder.freeShipping.setVisibility(View.INVISIBLE);
		}

		// A bitmap already held in extras is reused. Otherwise the URL is loaded with extras
		// passed along.
		if (p.extras.image != null) {
			holder.image.setImageBitmap(p.extras.image);
		} else {
			// getPriceMax supplies the image address here.
			AERunTime.imageViewLoader.displayImageWithResource(p.getPriceMax(), holder.image,
					R.drawable.aliexpress, p.extras);
		}

		return convertView;
	}
}
