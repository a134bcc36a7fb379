/*
 * Click listener that runs the same doSearch as releasing Enter in SearchEnterKeyListener.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class SearchRefreshClickListener implements View.OnClickListener {
   final SearchActivity activity;

   SearchRefreshClickListener(SearchActivity searchactivity) {
      activity = searchactivity;
   }

   public void onClick(View view) {
      SearchActivity.doSearch(activity);
   }
}
