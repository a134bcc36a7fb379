/*
 * Shows order products as rows built from KeyValuePair items, where the key is the image URL and
 * the value is the title. Each row is built once per position and kept in viewCache. convertView
 * is ignored, and a cached row is returned unchanged on later calls.
 */
package com.alibaba.android.aliexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.KeyValuePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class OrderProductAdapter extends ArrayAdapter {
	/**
	 * Maps the autoboxed Integer position to its inflated row. Entries are only ever added.
	 */
	private Map viewCache = new HashMap();
	private LayoutInflater inflater;

	public OrderProductAdapter(Context context, List orderList) {
		super(context, R.layout.ac_order_detail_products_item, orderList);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = (View) viewCache.get(position);
		KeyValuePair val = (KeyValuePair) getItem(position);
		if (v == null) {
			// getContext() must be an Activity, since it is cast to get its inflater, which
			// replaces the one set in the constructor.
			inflater = ((Activity) getContext()).getLayoutInflater();
			v = inflater.inflate(R.layout.ac_order_detail_products_item, null);
			TextView title = (TextView) v
					.findViewById(R.id.order_detail_text_products_tittle);
			title.setText(val.getValue());
			ImageView img = (ImageView) v
					.findViewById(R.id.order_detail_imageview1);
			System.out.println("image:" + val.getKey());
			AERunTime.imageViewLoader.displayImage(val.getKey(), img);
			// Caching by position means a later change to the item at that position is not
			// redrawn.
			viewCache.put(position, v);
		}
		return v;
	}
}
