/*
 * Listener for a failed search load: the exception goes to the shared ExceptionHandler. footerView
 * is made visible after the handler returns.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.error.ExceptionHandler;

final class SearchListErrorCallback implements DownloadListener {
   final SearchListActivity activity;

   SearchListErrorCallback(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onResult(Object result) {
      ExceptionHandler.INSTANCE.handle(activity, (Exception)result);
      activity.footerView.setVisibility(View.VISIBLE);
   }
}
