/*
 * Shows an alert dialog asking the user to rate the app, with its OK button wired to
 * MoreRateOkListener and its not-yet button wired to MoreRateCancelListener.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class MoreRateDialogClickListener implements OnClickListener {
	final MoreActivity act;

	MoreRateDialogClickListener(MoreActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		// Any exception while building or showing the dialog is printed and swallowed, so this
		// click never crashes the activity.
		try{
			new AlertDialog.Builder(act).setTitle(R.string.rate_stars_title).setMessage(R.string.rate_stars_message)
			.setPositiveButton(R.string.ok, new MoreRateOkListener(this)).setNeutralButton(R.string.notyet, new MoreRateCancelListener(this)).show();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
