/*
 * When its button becomes checked, sets channel "PP_A" with mode reset to 0 and reloads.
 * Unchecking does nothing. Unlike SearchListPpaCheckedListener, it does not consult
 * ignoreCheckChange.
 */
package com.alibaba.android.aliexpress;

import android.widget.CompoundButton;

final class SearchListAllPpaCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SearchListActivity activity;

   SearchListAllPpaCheckedListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
      if(ischecked) {
         activity.searchParams.mode = 0;
         activity.searchParams.channel = "PP_A";
         activity.loadResults();
      }

   }
}
