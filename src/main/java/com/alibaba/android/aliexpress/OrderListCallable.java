package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.SearchParams;

import java.util.concurrent.Callable;

final class OrderListCallable implements Callable {

	final OrderListActivity act;

	final LoginInfo searchParams;

	OrderListCallable(OrderListActivity act, LoginInfo searchParams) {
		this.act = act;
		this.searchParams = searchParams;
	}

	@Override
	public final Object call() throws AppException {
		// SearchParams serves only as a carrier: category holds "y" and keyword the access token.
		// pageNo and sortOrder are read when call() runs, so later changes apply.
		SearchParams params = new SearchParams();
		params.setCategory("y");
		params.setKeyword(searchParams.getAccessToken());
		params.setPageNo(act.pageNo);
		params.resetPageSize();
		params.setSortOrder(act.sortOrder);
		return ServiceRegistry.orderService.listOrders(params);
	}

}
