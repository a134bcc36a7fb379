/*
 * Handles a failed product detail load by printing the stack trace and then passing the exception
 * to the app-wide ExceptionHandler with the product screen as context.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class ProductDetailErrorListener implements DownloadListener {

    final ProductDetailActivity activity;

    ProductDetailErrorListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object data) {
        Exception e = (Exception) data;
        e.printStackTrace();
        ExceptionHandler.INSTANCE.handle(activity, e);
    }
}
