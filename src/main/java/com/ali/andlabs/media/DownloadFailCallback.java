/*
 * Second failure handler passed to FileDownloader beside DownloadCallback. It ignores the result,
 * shows the download-failed toast and then notifies the listener, if one is set.
 */
package com.ali.andlabs.media;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.R;
import com.alibaba.android.aliexpress.country.ToastHelper;

final class DownloadFailCallback implements DownloadListener {
	final UpdateChecker owner;

	DownloadFailCallback(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(Object result) {
		ToastHelper.show(owner.activity, R.string.update_dialog_download_failed);		
		if (owner.listener != null)
			owner.listener.onDownloadFailed();
	}
}
