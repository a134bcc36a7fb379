/*
 * Success listener that fills BestSellingActivity's rowAdapter and attaches it and
 * itemClickListener to the activity's list.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.ArrayList;

final class BestSellingListCallback implements DownloadListener {
    BestSellingListCallback(BestSellingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ArrayList list = ArrayList.class.cast(result);
        // A null result shows a failed-data toast and returns before the adapter is changed.
        if (list == null) {
            ToastHelper.show(this.activity, R.string.error_failed_get_data);
            return;
        }

        this.activity.rowAdapter.setItems(list);
        this.activity.setListAdapter(this.activity.rowAdapter);
        this.activity.setItemClickListener(this.activity.itemClickListener);
    }

    final BestSellingActivity activity;
}
