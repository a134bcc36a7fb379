/*
 * Success listener that fills AndroidEquippmentActivity's categoryAdapter and binds it to the
 * second grid; that grid reuses the same itemClickListener as the first grid.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.ArrayList;

final class AndroidEquippmentCategoryListCallback implements DownloadListener {
    AndroidEquippmentCategoryListCallback(AndroidEquippmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ArrayList list = ArrayList.class.cast(result);
        // A null result shows a failed-data toast and leaves the second grid untouched.
        if (list == null) {
            ToastHelper.show(this.activity, R.string.error_failed_get_data);
            return;
        }

        this.activity.categoryAdapter.setItems(list);
        this.activity.setSecondGridAdapter(this.activity.categoryAdapter);
        this.activity.setSecondGridItemClickListener(this.activity.itemClickListener);
    }

    final AndroidEquippmentActivity activity;
}
