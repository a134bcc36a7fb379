/*
 * When its button becomes checked, sets channel "HST_D" with mode reset to 0 and reloads.
 * Unchecking does nothing. Unlike SearchListHstCheckedListener, it does not consult
 * ignoreCheckChange.
 */
package com.alibaba.android.aliexpress;

import android.widget.CompoundButton;

final class SearchListAllHstCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SearchListActivity activity;

   SearchListAllHstCheckedListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
      if(ischecked) {
         activity.searchParams.mode = 0;
         activity.searchParams.channel = "HST_D";
         activity.loadResults();
      }

   }
}
