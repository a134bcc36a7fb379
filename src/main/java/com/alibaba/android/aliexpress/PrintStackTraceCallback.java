/*
 * Casts the task's failure to Exception and prints its stack trace; nothing else is done with it.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;

final class PrintStackTraceCallback implements DownloadListener {

	@Override
	public void onResult(Object rawException) {
        Exception e = (Exception) rawException;
        e.printStackTrace();
	}
}
