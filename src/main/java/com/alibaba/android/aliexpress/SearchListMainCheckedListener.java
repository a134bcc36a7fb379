package com.alibaba.android.aliexpress;

import android.widget.CompoundButton;

/**
 * Reacts only when the button becomes checked while ignoreCheckChange is false. It then sets
 * channel "MAIN", resets mode to 0 and reloads results.
 */
final class SearchListMainCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SearchListActivity activity;

   SearchListMainCheckedListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
      if((!activity.ignoreCheckChange) && ischecked) {
         activity.searchParams.mode = 0;
         activity.searchParams.channel = "MAIN";
         activity.loadResults();
      }

   }
}
