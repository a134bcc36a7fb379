/*
 * Builds a buyer-feedback page URL from the loaded product's adminSeq and token and opens it in
 * ImageWebViewActivity with a localized title. If the detail is not loaded, it shows a
 * server-error toast instead.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.android.aliexpress.country.ToastHelper;

import java.text.MessageFormat;

final class OpenFeedbackClickListener implements OnClickListener {

    final ProductDetailActivity activity;
    
    OpenFeedbackClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        if (activity.productDetail != null) {
            int adminSeq = activity.productDetail.getAdminSeq();
            String productId = activity.productDetail.getToken();
            // adminSeq is turned into a String first because MessageFormat would format a plain
            // number with locale grouping, e.g. 12345 would become "12,345" in the query.
            final String url = MessageFormat.format("http://m.store.example/getProductEvaluation.htm?adminSeq={0}&productId={1}&page=1", String.valueOf(adminSeq), productId);
            Intent intent = new Intent(activity, ImageWebViewActivity.class);
            intent.putExtra("url", url);
            String title = activity.getString(R.string.product_detail_title_buyerfeedback);
            intent.putExtra("common_activity_title", title);
            activity.startActivity(intent);
        } else {
            ToastHelper.show(activity, R.string.server_error);
        }
    }

}
