/*
 * Copies the LogisticsActivity tracking number to the clipboard through ShareHelper and confirms
 * with a toast; when the number is null, it shows a toast saying none was found.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.country.ShareHelper;
import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * {@link OnClickListener} implementation for copy action on tracking number.
 * 
 */
final class LogisticsCopyClickListener implements OnClickListener {

	final LogisticsActivity act;

	LogisticsCopyClickListener(LogisticsActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		// Only null is checked, so an empty tracking number is still copied and reported.
		if (act.trackingNumber != null) {
			ShareHelper.copyToClipboard(act, act.trackingNumber);
			ToastHelper.show(act, "Tracking number " + act.trackingNumber
					+ " has been copied in clipboard.");
		} else {
			ToastHelper.show(act, "No Tracking number found to be copied.");
		}
	}

}
