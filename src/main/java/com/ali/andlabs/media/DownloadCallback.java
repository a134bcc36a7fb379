/*
 * Completion handler for the update download. A true result marks the StatusResponse as
 * downloaded, opens the saved APK with the package installer and tells the listener to exit. A
 * false result removes the APK unless the update is forced, reports the failure to the listener
 * and shows a toast.
 */
package com.ali.andlabs.media;

import android.content.Intent;
import android.net.Uri;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.country.StorageUtils;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.StatusResponse;

import java.io.File;

final class DownloadCallback
		implements DownloadListener {
	
	DownloadCallback(UpdateChecker owner, StatusResponse info) {
		this.owner = owner;
		this.info = info;
	}

	final UpdateChecker owner;
	final StatusResponse info;

	@Override
	public final void onResult(Object result) {
		if (((Boolean) result).booleanValue()) {
			info.markDownloaded();

			Intent intent = new Intent(
					Intent.ACTION_VIEW);
			intent.setDataAndType(
					Uri.fromFile(new File(StorageUtils.getStorageDir(),
							"AliExpress.apk")),
					"application/vnd.android.package-archive");

			owner.activity.startActivity(intent);
			if (owner.listener != null)
				owner.listener.onExit();
		} else {
			// A forced update keeps the file, while a failed optional download leaves no file
			// behind.
			if (!info.isFlag()) {
				File apkFile = new File(StorageUtils.getStorageDir()+ "/AliExpress.apk");
				if (apkFile.exists())
					apkFile.delete();
			}
			if (owner.listener != null)
				owner.listener.onDownloadFailed();
			
			ToastHelper.show(owner.activity, R.string.update_dialog_download_failed);		
		}
	}
}
