/*
 * Success listener that fills AndroidEquippmentActivity's equipmentAdapter and binds it, with
 * itemClickListener, to the first grid.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;

import java.util.ArrayList;

final class AndroidEquippmentListCallback implements DownloadListener {
    AndroidEquippmentListCallback(AndroidEquippmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ArrayList list = ArrayList.class.cast(result);
        // A null result shows a failed-data toast and returns, leaving the grid as it was.
        if (list == null) {
            ToastHelper.show(this.activity, R.string.error_failed_get_data);
            return;
        }

        // The adapter is filled first, so it already holds the items when it is attached.
        this.activity.equipmentAdapter.setItems(list);
        this.activity.setGridAdapter(this.activity.equipmentAdapter);
        this.activity.setGridItemClickListener(this.activity.itemClickListener);
    }

    final AndroidEquippmentActivity activity;
}
