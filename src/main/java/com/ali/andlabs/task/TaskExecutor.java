/*
 * Each static execute call builds a new task, so every instance runs once. doInBackground catches
 * any Exception from the Callable and stores it in error. onPostExecute then dismisses the dialog
 * and sends error to errorCallback, or otherwise sends the result to callback. Only one listener
 * runs, and when it is null that outcome is dropped.
 */
package com.ali.andlabs.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.concurrent.Callable;

/**
 * Runs a Callable off the main thread and hands its result to callback, or the exception it threw
 * to errorCallback, on the main thread. A progress dialog with the given title and message can be
 * shown while it runs; a blocked dialog can't be cancelled.
 */
public final class TaskExecutor extends AsyncTask<Object, Object, Object> {
	private final Activity activity;
	private final Callable callable;
	private final DownloadListener callback;
	private final DownloadListener errorCallback;
	private ProgressDialog dialog;
	private Exception error;

	private TaskExecutor(Activity activity, Callable callable, DownloadListener callback,
			DownloadListener errorCallback) {
		this.activity = activity;
		this.callable = callable;
		this.callback = callback;
		this.errorCallback = errorCallback;
	}

	public static void execute(Activity activity, int titleId, int messageId, Callable callable,
			DownloadListener callback, DownloadListener errorCallback, boolean blocked) {
		// Always shows the dialog, with both strings read from resources.
		execute(activity, activity.getString(titleId), activity.getString(messageId), blocked, callable, callback,
				errorCallback, true);
	}

	public static void execute(Activity activity, String title, String message, boolean blocked,
			Callable callable, DownloadListener callback, DownloadListener errorCallback, boolean showDialog) {
		TaskExecutor task = new TaskExecutor(activity, callable, callback, errorCallback);
		if (showDialog) {
			// Indeterminate; cancelable is !blocked, and cancelling only closes the dialog,
			// leaving the task and its callbacks to run.
			task.dialog = ProgressDialog.show(activity, title, message, true, !blocked);
		}
		// Must be called on the main thread, as AsyncTask requires.
		task.execute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return callable.call();
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (error != null) {
			if (errorCallback != null) {
				errorCallback.onResult(error);
			}
		} else if (callback != null) {
			callback.onResult(result);
		}
	}
}
