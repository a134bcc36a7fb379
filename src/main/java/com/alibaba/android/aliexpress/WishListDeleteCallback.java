/*
 * After a wish list delete request, removes the adapter's currently selected row unless
 * ErrorHandler.instance.handle returns true for the BaseResult.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ErrorHandler;

final class WishListDeleteCallback implements DownloadListener {
    final WishListActivity activity;

    @Override
    public final void onResult(Object result) {
        BaseResult baseResult = (BaseResult) result;
        if (!ErrorHandler.instance.handle(activity, baseResult)) {
            // The row is read when the result arrives, so it must still be the one that was
            // selected when the delete was issued.
            activity.adapter.removeItem(activity.adapter.getSelectedPosition());
        }
    }

    WishListDeleteCallback(WishListActivity activity) {
        this.activity = activity;
    }
}
