/*
 * Shows a list of ContactInfo shipping options. Each row has a check mark on the selected index, a
 * delivery-time line and a cost line. Format strings and colors are read from resources once, in
 * the constructor. Every getView inflates a fresh row.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.model.ContactInfo;

import java.text.MessageFormat;
import java.util.List;

public final class ShippingMethodAdapter extends BaseAdapter {
	/**
	 * May be null. getCount then returns 0, so the list asks for no rows.
	 */
	private List items;
	private int selectedIndex;
	private LayoutInflater inflater;

	private String deliveryTimeFormat;
	private String shippingCostFormat;

	private int redColor, greenColor;

	public ShippingMethodAdapter(Context context, List items, int selectedIndex) {
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;

		Resources res = context.getResources();
		this.deliveryTimeFormat = res.getString(R.string.packaging_delivery_time_format);
		this.shippingCostFormat = res.getString(R.string.packaging_shipping_cost_format);
		this.redColor = res.getColor(R.color.shipping_red);
		this.greenColor = res.getColor(R.color.shipping_green);
		this.selectedIndex = selectedIndex;
	}

	public final int getCount() {
		return (this.items == null? 0 : this.items.size());
	}

	public final ContactInfo getSelectedMethod() {
		return (ContactInfo)this.items.get(this.selectedIndex);
	}

	/**
	 * Nothing is redrawn here. The check marks move only when rows are rebuilt, for example after
	 * notifyDataSetChanged.
	 */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	public final Object getItem(int position) {
		return (this.items == null? null : (ContactInfo)this.items.get(position));
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ContactInfo dm = (ContactInfo)items.get(position);

		// convertView is ignored, so no state is carried over from an earlier row.
		View view = inflater.inflate(R.layout.shipping_method_item, null);
		TextView tvShippingCompany = (TextView)view.findViewById(R.id.tvShippingCompany);
		TextView tvShippingCost = (TextView)view.findViewById(R.id.tvShippingCost);
		TextView tvShippingDeliveryTime = (TextView)view.findViewById(R.id.tvShippingDeliveryTime);
		ImageView imageView = (ImageView)view.findViewById(R.id.imageView);

		if(position == this.selectedIndex) {
			imageView.setImageResource(R.drawable.checked);
		} else {
			imageView.setImageResource(R.drawable.uncheck);
		}

		tvShippingCompany.setText(dm.getAddress());
		// getCountry() fills argument 0 of the delivery-time format.
		tvShippingDeliveryTime.setText(MessageFormat.format(this.deliveryTimeFormat,
				new Object[] {dm.getCountry()}));
		
		// Only the exact string "0" counts as free and is shown in green. Any other value, such as
		// "0.00", goes through the cost format and is shown in red.
		if(dm.getZipCode().equals("0")) {
			tvShippingCost.setText("Free Shipping");
			tvShippingCost.setTextColor(this.greenColor);
		} else {
			tvShippingCost.setText(MessageFormat.format(this.shippingCostFormat,
					new Object[] {dm.getZipCode()}));
			tvShippingCost.setTextColor(this.redColor);
		}

		return view;
	}
}
