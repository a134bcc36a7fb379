/*
 * Listener for a finished search load that passes the result to showResults. A null result is
 * replaced by a new empty ResultBundle, so showResults never receives null.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.model.ResultBundle;

final class SearchListResultCallback implements DownloadListener {
   final SearchListActivity activity;

   SearchListResultCallback(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onResult(Object result) {
      ResultBundle bundle = (ResultBundle)result;
      if(bundle == null) {
         SearchListActivity.showResults(activity, new ResultBundle());
      } else {
         SearchListActivity.showResults(activity, bundle);
      }

   }
}
