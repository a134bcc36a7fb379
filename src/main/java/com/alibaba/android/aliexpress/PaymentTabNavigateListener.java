package com.alibaba.android.aliexpress;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * this is the call when user click the dialog button, it opens the tab
 * activity
 * 
 * 
 */
final class PaymentTabNavigateListener implements
		DialogInterface.OnClickListener {
	final PaymentActivity activity;

	PaymentTabNavigateListener(PaymentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens AliTabActivity with the tab extra set to 3; the dialog is not dismissed here.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(activity, AliTabActivity.class);
		i.putExtra("com.alibaba.action.ACTION_TAB_CHANGE", 3);
		activity.startActivity(i);
	}

}
