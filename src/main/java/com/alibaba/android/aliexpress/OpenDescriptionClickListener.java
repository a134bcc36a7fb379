/*
 * Opens the product description screen, but only after the product detail has loaded; before that
 * a server-error toast appears.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Open description page while required data has already been fetched
 */
final class OpenDescriptionClickListener implements OnClickListener {

    final ProductDetailActivity activity;
    
    OpenDescriptionClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // productDetail is set only by ProductDetailLoadListener after a successful load, so null
        // means the data is not available yet.
        if (activity.productDetail != null) {
            Intent intent = new Intent(activity, ProductDescriptionActivity.class);
            // The description screen gets the token as "productId" and the locale as "detailUrl".
            intent.putExtra("productId", activity.productDetail.getToken());
            intent.putExtra("detailUrl", activity.productDetail.getLocale());
            activity.startActivity(intent);
        } else {
            ToastHelper.show(activity, R.string.server_error);
        }
    }

}
