package com.alibaba.android.aliexpress;

import android.widget.CompoundButton;

/**
 * Reacts only when the button becomes checked while ignoreCheckChange is false. It then sets
 * channel "PP_A", resets mode to 0 and reloads results.
 */
final class SearchListPpaCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SearchListActivity activity;

   SearchListPpaCheckedListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
      if((!activity.ignoreCheckChange) && ischecked) {
         activity.searchParams.mode = 0;
         activity.searchParams.channel = "PP_A";
         activity.loadResults();
      }

   }
}
