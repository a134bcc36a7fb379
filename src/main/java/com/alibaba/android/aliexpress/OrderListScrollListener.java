/*
 * Both scroll callbacks on the order list have empty bodies, so scroll events trigger no loading
 * or other work here.
 */
package com.alibaba.android.aliexpress;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * {@link OnScrollListener} for order list.
 * 
 */
final class OrderListScrollListener implements OnScrollListener {

	final OrderListActivity act;

	OrderListScrollListener(OrderListActivity act) {
		this.act = act;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
