/*
 * Reacts to the result of a set-default-address request. The BaseResult goes to
 * ErrorHandler.instance first, and a success toast appears only when that returns false; the list
 * itself is not changed here.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.BaseResult;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.country.ToastHelper;

final class AddressSetDefaultCallback implements DownloadListener {
    final AddressListActivity activity;

    @Override
    public final void onResult(Object result) {
        BaseResult baseResult = (BaseResult) result;
        if (!ErrorHandler.instance.handle(activity, baseResult)) {
            ToastHelper.show(activity, R.string.po_address_set_default_success);
        }
    }

    AddressSetDefaultCallback(AddressListActivity activity) {
        this.activity = activity;
    }
}
