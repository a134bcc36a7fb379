/*
 * Finishes InfoActivity when its close button is clicked, which returns the user to the screen
 * beneath it on the back stack.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * {@link OnClickListener} implementation for info close button.
 * 
 */
final class InfoCloseClickListener implements OnClickListener {

	final InfoActivity act;

	InfoCloseClickListener(InfoActivity activity) {
		act = activity;
	}

	@Override
	public final void onClick(View v) {
		act.finish();
	}
}
