/*
 * Opens the supplier screen for the loaded product's adminSeq, or shows a server-error toast if
 * the detail has not loaded.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Open supplier page with the supplier's admin sequence
 */
final class OpenSupplierClickListener implements OnClickListener {

    final ProductDetailActivity activity;
    
    OpenSupplierClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (activity.productDetail != null) {
            Intent intent = new Intent(activity, SupplierInfoActivity.class);
            // The number goes across as text, e.g. 42 becomes the extra "42".
            intent.putExtra("adminSeq", String.valueOf(activity.productDetail.getAdminSeq()));
            activity.startActivity(intent);
        } else {
            ToastHelper.show(activity, R.string.server_error);
        }
    }

}
