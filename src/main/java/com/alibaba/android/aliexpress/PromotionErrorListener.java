/*
 * Hands any exception from loading promotions to the app-wide ExceptionHandler with the promotion
 * screen as context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class PromotionErrorListener implements DownloadListener {

    final PromotionActivity activity;
    
    PromotionErrorListener(PromotionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        Exception e = (Exception) data;
        ExceptionHandler.INSTANCE.handle(activity, e);
    }
}
