/*
 * Receives the outcomes of the update check that SplashUpdateTask starts through the activity's
 * updateChecker and decides where the app goes next. onCheckFinished calls the same markFinished
 * as onNetworkUnavailable and starts no activity.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;

import com.ali.andlabs.media.UpdateListener;

/**
 * Latest, cancelled and failed update checks all continue to the tab activity. Exit only closes
 * the splash. No network calls markFinished without finishing.
 */
final class SplashNavigationListener implements UpdateListener {
	
	final SplashActivity activity;
	
	SplashNavigationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckFinished() {
		SplashActivity.markFinished(activity);
	}

	@Override
	public void onLatestVersion() {
        Intent intent = new Intent(this.activity, AliTabActivity.class);
        this.activity.startActivity(intent);
        // Finishing right after startActivity takes the splash off the back stack, so Back from
        // the tab screen does not return to it.
        this.activity.finish();
	}

	@Override
	public void onUpdateCancelled() {
        Intent intent = new Intent(activity, AliTabActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

	@Override
	public void onExit() {
		activity.finish();
	}

	@Override
	public void onDownloadFailed() {
        Intent intent = new Intent(activity, AliTabActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

	@Override
	public void onNetworkUnavailable() {
        SplashActivity.markFinished(activity);
	}
}
