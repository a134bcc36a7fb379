package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

final class ShippingMethodItemClickListener implements AdapterView.OnItemClickListener {
    final ShippingMethodActivity activity;

    ShippingMethodItemClickListener(ShippingMethodActivity activity) {
        this.activity = activity;
    }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.shippingAdapter.setSelectedIndex(position);
        activity.shippingAdapter.notifyDataSetChanged();
        // Runs finishTask 300 ms later, after the redraw request above; each tap posts another run.
        activity.handler.postDelayed(activity.finishTask, 300L);
    }
}
