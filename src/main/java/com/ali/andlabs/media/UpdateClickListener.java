/*
 * Update button of both update dialogs. It starts FileDownloader to save the package in the
 * storage directory, wiring in DownloadCallback and DownloadFailCallback, and then dismisses the
 * dialog.
 */
package com.ali.andlabs.media;

import android.content.DialogInterface;

import com.alibaba.android.aliexpress.model.StatusResponse;
import com.alibaba.android.aliexpress.country.StorageUtils;

final class UpdateClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;
	final StatusResponse info;

	UpdateClickListener(UpdateChecker checker, StatusResponse info) {
		this.owner = checker;
		this.info = info;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {

		// The same file path is later used by DownloadCallback to open the installer and by
		// VersionCheckTask to delete a leftover file.
		String baseDir = StorageUtils.getStorageDir();
		// A forced update's download cannot be cancelled.
		new FileDownloader(owner.listener, !info.isFlag(), owner.activity
				, info.getLabel(), baseDir + "/AliExpress.apk",
				new DownloadCallback(owner, info)
				, new DownloadFailCallback(owner)
				).execute((Object[]) null);

		dialoginterface.dismiss();
	}
}
