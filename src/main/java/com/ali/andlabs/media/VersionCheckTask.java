/*
 * Background version query for UpdateChecker. onPreExecute creates the timeout timer and deletes
 * any leftover APK, doInBackground arms a TimeoutTask and calls the remote checker, and
 * onPostExecute stops the timer and sends the StatusResponse to the checker's handler.
 */
package com.ali.andlabs.media;

import android.os.AsyncTask;
import android.os.Message;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.country.StorageUtils;
import com.alibaba.android.aliexpress.model.StatusResponse;

import java.io.File;
import java.util.Timer;

final class VersionCheckTask
		extends AsyncTask {
	private Timer timeoutTimer;

	/**
	 * Set in onPreExecute so TimeoutTask can read this task's status and cancel it.
	 */
	AsyncTask self;

	final UpdateChecker owner;

	VersionCheckTask(UpdateChecker owner) {
		this.owner = owner;
	}
	
	protected final Object doInBackground(Object[] params) {
		// the check is abandoned if it has not finished within 2 seconds
		timeoutTimer.schedule(new TimeoutTask(this), 2000L);
		return ServiceRegistry.updateChecker.checkForUpdate(owner.currentVersionCode);
	}

	protected final void onPostExecute(Object result) {
		// Cancelling the timer drops a pending timeout, so no second message with a null object
		// follows the real result.
		timeoutTimer.cancel();
		StatusResponse info = (StatusResponse) result;
		Message message = new Message();
		message.obj = info;
		owner.handler.sendMessage(message);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		timeoutTimer = new Timer();
		self = this;

		File apkFile = new File(StorageUtils.getStorageDir()+ "/AliExpress.apk");
		if (apkFile.exists())
			apkFile.delete();
	}
}
