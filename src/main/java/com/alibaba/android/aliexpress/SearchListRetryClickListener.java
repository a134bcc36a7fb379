/*
 * Click listener that reruns loadResults, the same call SearchListReloadClickListener makes. No
 * parameter is reset first.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class SearchListRetryClickListener implements View.OnClickListener {
   final SearchListActivity activity;

   SearchListRetryClickListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onClick(View view) {
      // Retries with unchanged searchParams, including the current offset.
      activity.loadResults();
   }
}
