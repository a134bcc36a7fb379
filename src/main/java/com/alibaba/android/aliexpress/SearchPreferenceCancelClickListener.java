/*
 * Closes the filter screen without setting a result here. The save listener is the one that
 * returns RESULT_OK with the chosen filters.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class SearchPreferenceCancelClickListener implements View.OnClickListener {
   final SearchPreferenceActivity activity;

   SearchPreferenceCancelClickListener(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
   }

   public void onClick(View view) {
      activity.finish();
   }
}
