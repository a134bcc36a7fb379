/*
 * Background call that fetches the message list of one order, sending the current access token and
 * the order id from the activity's intent.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.buzi.remote.OrderService;
import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.model.LoginInfo;
import com.alibaba.android.aliexpress.model.StringPair;

import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation for getting message list.
 * 
 */
final class OrderMessageCallable implements Callable {

	final OrderMessageActivity act;

	OrderMessageCallable(OrderMessageActivity act) {
		this.act = act;
	}

	@Override
	public final Object call() throws AppException {
		final LoginInfo loginInfo = ServiceRegistry.sessionManager.getLoginInfo();
		// A missing login gives a null access token instead of throwing, and that null is still
		// sent as the pair's key.
		final String accessToken = loginInfo == null ? null : loginInfo.getAccessToken();
		new OrderService();
		StringPair pair = new StringPair();
		pair.setKey(accessToken);
		// The order id from the intent extra is also stored on act.orderId, so the activity sees
		// the id this call used.
		act.orderId = act.getIntent().getStringExtra("orderId");
		// StringPair serves as a carrier: the key holds the access token and the value holds the
		// order id.
		pair.setValue(act.orderId);
		return OrderService.listOrderMessages(pair);
	}

}
