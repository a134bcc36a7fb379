/*
 * OK button of the More screen's rate dialog. It reaches the activity through the dialog's click
 * listener and opens a market details link for this package.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MoreRateOkListener implements
		android.content.DialogInterface.OnClickListener {
	final MoreRateDialogClickListener mRateDialogListener;

	MoreRateOkListener(MoreRateDialogClickListener mRateDialogListener) {
		this.mRateDialogListener = mRateDialogListener;
	}

	/**
	 * Opens this app's page in the market app, where the user can rate it.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MoreActivity act = mRateDialogListener.act;
		// startActivity throws ActivityNotFoundException when no app handles market: links.
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
	}
}
