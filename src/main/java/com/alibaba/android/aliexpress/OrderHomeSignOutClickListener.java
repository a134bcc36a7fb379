/*
 * Click handler on the order home screen. It only calls the activity's logout, which decides what
 * signing out clears.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

final class OrderHomeSignOutClickListener implements OnClickListener {

	final OrderHomeActivity act;

	OrderHomeSignOutClickListener(OrderHomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		// The button is labelled "Sign Out": it signs the user out.
		act.logout();
	}

}
