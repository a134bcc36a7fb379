/*
 * When the load-more control is clicked, loads the next page of orders, but only for a logged-in
 * user.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

final class OrderListLoadMoreClickListener implements OnClickListener {

	final OrderListActivity act;

	OrderListLoadMoreClickListener(OrderListActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		if (ServiceRegistry.sessionManager.isLoggedIn()) {
			// pageNo is advanced before loadOrders so the request is built with the new page; when
			// logged out, it stays unchanged.
			act.pageNo++;
			act.loadOrders(ServiceRegistry.sessionManager.getLoginInfo());
		}
	}

}
