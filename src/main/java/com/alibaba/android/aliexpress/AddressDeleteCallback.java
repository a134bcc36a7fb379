/*
 * Handles the result of an address delete request for AddressListActivity. Unless
 * ErrorHandler.instance.handle returns true for the Pagination, it removes the adapter row at the
 * stored position and updates whether more addresses may be added.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.Pagination;

final class AddressDeleteCallback implements DownloadListener {
    final AddressListActivity activity;
    /**
     * The adapter row captured at construction, which is removed on success.
     */
    final int position;

    @Override
    public final void onResult(Object result) {
        Pagination pagination = (Pagination) result;
        if (!ErrorHandler.instance.handle(activity, pagination)) {
            activity.adapter.removeItem(position);
            // The page number holds how many more addresses the account may add.
            activity.canAddAddress = pagination.getPageNo() > 0;
        }
    }

    AddressDeleteCallback(AddressListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
