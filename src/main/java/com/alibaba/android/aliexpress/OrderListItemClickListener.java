/*
 * Opens OrderDetailActivity for the tapped order and passes along the status extra from the intent
 * that started OrderListActivity.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alibaba.android.aliexpress.model.OrderSnapshot;

/**
 * {@link OnItemClickListener} implementation for order list.
 * 
 */
final class OrderListItemClickListener implements OnItemClickListener {

	final OrderListActivity act;

	OrderListItemClickListener(OrderListActivity act) {
		this.act = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item is taken from the parent's adapter rather than the activity's list, so
		// positions stay correct when header or footer views wrap the list.
		final OrderSnapshot item = (OrderSnapshot) parent.getAdapter().getItem(
				position);
		OrderDetailActivity.start(act, item, act.getIntent().getStringExtra("status"));
	}
}
