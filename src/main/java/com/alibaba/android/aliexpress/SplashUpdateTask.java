package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.os.AsyncTask;

import com.ali.andlabs.media.AppUtils;

/**
 * Checks the network and initialises in the background. On success it starts the update check;
 * otherwise it shows the no-network dialog and sets RESULT_CANCELED.
 */
final class SplashUpdateTask extends AsyncTask<Void, Void, Boolean> {
	
	final SplashActivity activity;
	
	SplashUpdateTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void[] params) {
		return AppUtils.checkAndInit(activity);
	}

	@Override
	protected void onPostExecute(Boolean available) {
        if (!available) {
            SplashActivity.markFinished(activity);
            AppUtils.showNoNetworkDialog(activity);
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
        	activity.tipsText.setText(R.string.check_update);
        	activity.updateChecker.checkForUpdate();
        }
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.tipsText.setText(R.string.check_network_status);
	}
}
