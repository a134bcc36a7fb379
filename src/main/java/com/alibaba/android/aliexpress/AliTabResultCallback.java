/*
 * Shows the size of the PagingInfo result as badge text, or hides the badge when the result is
 * null or its size is 0.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.PagingInfo;

final class AliTabResultCallback implements DownloadListener {
    final AliTabActivity activity;

    @Override
    public final void onResult(Object result) {
        PagingInfo retval = (PagingInfo) result;
        // Null is checked first, so getSize is never called on a missing result.
        if (retval == null || retval.getSize() == 0) {
            activity.hideBadge();
        } else {
            activity.badge.setText(String.valueOf(retval.getSize()));
            activity.showBadge();
        }
    }

    AliTabResultCallback(AliTabActivity activity) {
        this.activity = activity;
    }
}
