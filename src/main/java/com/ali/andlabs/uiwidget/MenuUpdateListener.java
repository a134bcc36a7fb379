/*
 * TitleBarActivity creates one for each Update tap and passes it to UpdateChecker. Only the
 * latest-version and no-network outcomes show a toast, and only onExit finishes the activity; the
 * other callbacks leave the screen unchanged.
 */
package com.ali.andlabs.uiwidget;

import com.ali.andlabs.media.UpdateListener;
import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * How the menu's update check ends on a screen: the user is told when there is nothing newer, and the screen closes once the installer has the new version.
 */
final class MenuUpdateListener implements UpdateListener {

	final TitleBarActivity activity;

	MenuUpdateListener(TitleBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckFinished() {
		// the screen keeps running while the user decides
	}

	@Override
	public void onLatestVersion() {
		ToastHelper.show(activity, R.string.toast_update_finished);
	}

	@Override
	public void onUpdateCancelled() {
		// putting the update off leaves the screen as it is
	}

	@Override
	public void onExit() {
		// Finishes only this screen; other open screens stay.
		activity.finish();
	}

	@Override
	public void onDownloadFailed() {
		// the download's own callback has told the user already
	}

	@Override
	public void onNetworkUnavailable() {
		ToastHelper.show(activity, R.string.check_network_no_available_network_message);
	}
}
