/*
 * When the refresh button is clicked, reruns authentication on OrderHomeActivity, but only while
 * the session manager reports a logged-in user; otherwise the click does nothing.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;

final class OrderHomeRefreshClickListener implements OnClickListener {

	final OrderHomeActivity activity;

	OrderHomeRefreshClickListener(OrderHomeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (ServiceRegistry.sessionManager.isLoggedIn()) {
			activity.authenticate();
		}
	}

}
