/*
 * Handles the not-yet button of the rating dialog built by MoreRateDialogClickListener by
 * cancelling the dialog.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

final class MoreRateCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final MoreRateDialogClickListener mRateDialogListener;

	MoreRateCancelListener(MoreRateDialogClickListener mRateDialogListener) {
		this.mRateDialogListener = mRateDialogListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Unlike dismiss(), cancel() also fires any cancel listener set on the dialog.
		dialog.cancel();
	}
}
