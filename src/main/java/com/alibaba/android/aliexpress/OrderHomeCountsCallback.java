/*
 * Applies a fetched PagingInfo to the order home screen and keeps it in orderCounts, then puts the
 * session's login id into the username view.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.PagingInfo;

final class OrderHomeCountsCallback implements DownloadListener {

	final OrderHomeActivity activity;

	OrderHomeCountsCallback(OrderHomeActivity act) {
		activity = act;
	}

	@Override
	public final void onResult(Object result) {
		// A result of any other type makes this cast throw ClassCastException before any handling.
		final PagingInfo res = (PagingInfo) result;
		// Only a non-error response updates the counts and the view.
		if (!ErrorHandler.instance.handle(activity, res)) {
			// The screen is filled from res before the field is set, so updateOrderCounts sees the
			// new counts through its argument, not through orderCounts.
			OrderHomeActivity.updateOrderCounts(activity, res);
			activity.orderCounts = res;
			activity.trackSession();
			// getLoginInfo is dereferenced directly, so a session must still exist when the result
			// arrives.
			activity.usernameView.setText(ServiceRegistry.sessionManager.getLoginInfo().getLoginId());
		}
	}

}
