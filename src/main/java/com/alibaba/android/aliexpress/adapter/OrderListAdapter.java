/*
 * Shows OrderSnapshot items as rows from ac_order_list_item, each bound through an OrderItemHolder
 * kept in the row's tag. Each row shows a formatted price, two status texts and an image whose URL
 * is built from the order.
 */
package com.alibaba.android.aliexpress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.OrderSnapshot;
import com.alibaba.android.aliexpress.view.OrderItemHolder;

import java.util.List;

final public class OrderListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;

	public OrderListAdapter(Context context, List orderList) {
		// getView inflates its own row layout, so the resource given here is not used when
		// building rows.
		super(context, R.layout.ac_order_list, orderList);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ac_order_list_item, null);
			holder = new OrderItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemHolder) convertView.getTag();
		}

		OrderSnapshot item = (OrderSnapshot) getItem(position);
		if (item == null) {
			convertView = null;
		} else {
			// Values go into the holder's views exactly as written: the amount view gets the
			// formatted price, the order id view the shipping status, and the title view the
			// payment method.
			holder.getAmountView().setText(item.formatPrice());
			holder.getOrderIdView().setText(item.getShippingStatus());
			holder.getTitleView().setText(item.getPaymentMethod());

			String url = OrderSnapshot.buildSnapshotUrl(item
					.getDeliveryAddress());
			AERunTime.imageViewLoader.displayImage(url, holder.getImageView());
		}
		return convertView;
	}
}
