/*
 * Opens the shipping and packaging screen with the product token, the four package size values
 * from the detail's extras map, and the unit from getKeyword.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.country.ToastHelper;

/**
 * Open shipping page to show detail info about shipment
 */
final class OpenShippingClickListener implements OnClickListener {

    final ProductDetailActivity activity;

    OpenShippingClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Any exception in building the intent shows the server-error toast. This covers a null
        // productDetail or extras, and a non-String value in the map.
        try {
            Intent intent = new Intent(activity, ShippingAndPackagingActivity.class);
            intent.putExtra("productId", activity.productDetail.getToken());
            intent.putExtra("packageInfo_height", (String) activity.productDetail.getExtras().get("height"));
            intent.putExtra("packageInfo_length", (String) activity.productDetail.getExtras().get("length"));
            intent.putExtra("packageInfo_weight", (String) activity.productDetail.getExtras().get("weight"));
            intent.putExtra("packageInfo_width", (String) activity.productDetail.getExtras().get("width"));
            intent.putExtra("unit", activity.productDetail.getKeyword());
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.show(activity, R.string.server_error);
        }
    }

}
