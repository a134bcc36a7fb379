/*
 * Reports a failed AliTabActivity load by printing the failure's stack trace and then calling the
 * activity's onLoadError.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;

final class AliTabErrorCallback implements DownloadListener {
    AliTabErrorCallback(AliTabActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ((Exception) result).printStackTrace();
        this.activity.onLoadError();
    }

    final AliTabActivity activity;
}
