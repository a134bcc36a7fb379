/*
 * Ignores whatever result it is given; onResult returns at once.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;

final class NoopCallback implements DownloadListener {

	@Override
	public void onResult(Object paramObject) {
        return;
	}
}
