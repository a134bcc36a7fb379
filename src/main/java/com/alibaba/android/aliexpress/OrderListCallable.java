/*
 * Background call that asks the order service for one page of orders, built from the login's
 * access token and the activity's current page number and sort order.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.SearchParams;

import java.util.concurrent.Callable;

final class OrderListCallable implements Callable {

	final OrderListActivity act;

	final LoginInfo loginInfo;

	OrderListCallable(OrderListActivity act, LoginInfo loginInfo) {
		this.act = act;
		this.loginInfo = loginInfo;
	}

	@Override
	public final Object call() throws AppException {
		SearchParams params = new SearchParams();
		// SearchParams is reused as a carrier: the category is set to y, and the keyword carries
		// the access token rather than search text.
		params.setCategory("y");
		params.setKeyword(loginInfo.getAccessToken());
		// pageNo is read when the call runs, so an earlier increment by the load-more listener is
		// picked up.
		params.setPageNo(act.pageNo);
		params.resetPageSize();
		params.setSortOrder(act.sortOrder);
		return ServiceRegistry.orderService.listOrders(params);
	}

}
