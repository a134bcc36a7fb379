package com.ali.andlabs.uiwidget;

import android.app.Activity;

import com.ali.andlabs.task.DownloadListener;
import com.ali.andlabs.task.TaskExecutor;

import java.util.concurrent.Callable;

public class BaseActivity extends Activity {
	/**
	 * 
	 * @param titleId
	 *            The title resource ID.
	 * @param messageId
	 *            The info resource ID.
	 * @param callable
	 *            A Callable task.
	 * @param callback
	 *            The callback when done.
	 */
	public final void runTask(int titleId, int messageId, Callable callable, DownloadListener callback,
			DownloadListener errorCallback) {
		// This overload passes titleId, messageId and true straight through to TaskExecutor.
		TaskExecutor.execute(this, titleId, messageId, callable, callback, errorCallback, true);
	}

	/**
	 * The same as above, but without info.
	 */
	public final void runTask(Callable c, DownloadListener callback, DownloadListener errorCallback) {
		// No title and no message, with blocked and showDialog both false.
		TaskExecutor.execute(this, null, null, false, c, callback, errorCallback, false);
	}

	public final void runTask(Callable c, DownloadListener callback, DownloadListener errorCallback,
			boolean showDialog) {
		// Shows the loading message with blocked set to true. The caller chooses whether the
		// dialog appears.
		TaskExecutor.execute(this, null, "Loading, please wait...", true, c, callback, errorCallback, showDialog);
	}

	public final void runTask(boolean blocked, Callable c, DownloadListener callback, DownloadListener errorCallback,
			boolean showDialog) {
		// Like the overload above, but the caller also sets blocked.
		TaskExecutor.execute(this, null, "Loading, please wait...", blocked, c, callback, errorCallback, showDialog);
	}

	@Override
	public boolean onSearchRequested() {
		return super.onSearchRequested();
	}
}
