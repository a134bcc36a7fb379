package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * Click listener that calls loadResults again with whatever search parameters the activity holds
 * at that moment.
 */
final class SearchListReloadClickListener implements View.OnClickListener {
   final SearchListActivity activity;

   SearchListReloadClickListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onClick(View view) {
      activity.loadResults();
   }
}
