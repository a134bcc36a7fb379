/*
 * Fetches the order counts for the order home screen. It uses the login info captured when the
 * task was built, not the session as it is when the task runs.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.NameValuePair;

import java.util.concurrent.Callable;

final class OrderHomeCountsCallable implements Callable {

	final OrderHomeActivity act;

	final LoginInfo loginInfo;

	OrderHomeCountsCallable(OrderHomeActivity act, LoginInfo loginInfo) {
		this.act = act;
		this.loginInfo = loginInfo;
	}

	@Override
	public final Object call() throws AppException {
		// The pair serves only as a carrier: value is the literal "y" and name is the access
		// token. A null loginInfo makes call() throw.
		NameValuePair params = new NameValuePair();
		params.setValue("y");
		params.setName(loginInfo.getAccessToken());
		// Any AppException from countOrders passes straight out of call().
		return ServiceRegistry.orderService.countOrders(params);
	}

}
