/*
 * When a SKU price load fails, resets the price and stock labels to placeholders, clears the
 * stored SKU price and then reports the exception.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class PPSKUSKUErrorListener implements DownloadListener {

    final PPSKUSKUActivity activity;

    PPSKUSKUErrorListener(PPSKUSKUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object result) {
        final Exception e = (Exception) result;
        activity.priceText.setText("US $ ? ");
        activity.stockText.setText("(Out of Stock)");
        // reset the price result
        if (activity.selectedSkuPrice != null)
            activity.selectedSkuPrice = null;
        // The price is cleared before the handler runs, so no earlier price is left on the
        // activity.
        ExceptionHandler.handle(activity, e);
    }
}
