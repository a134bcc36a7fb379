/*
 * Entry point for the update check. It records the current version code and listener, and
 * checkForUpdate runs a VersionCheckTask whose result reaches the UpdateHandler created with this
 * object.
 */
package com.ali.andlabs.media;

import android.app.Activity;
import android.os.Handler;

public final class UpdateChecker {

	public UpdateChecker(Activity activity, UpdateListener updateListener) {
		this.activity = activity;
		currentVersionCode = AppUtils
				.getVersionCode(activity);
		listener = updateListener;
	}

	Activity activity;

	int currentVersionCode = -1;

	UpdateListener listener;

	/**
	 * Built on the constructing thread's Looper, so the result dialogs appear on that thread.
	 */
	Handler handler = new UpdateHandler(this);

	public final void checkForUpdate() {
		new VersionCheckTask(this).execute((Object[]) null);
	}
}
