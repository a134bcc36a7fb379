/*
 * Reacts only when the button becomes checked while ignoreCheckChange is false. It then sets
 * channel "HST_D", resets mode to 0 and reloads results.
 */
package com.alibaba.android.aliexpress;

import android.widget.CompoundButton;

final class SearchListHstCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SearchListActivity activity;

   SearchListHstCheckedListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
      if(!activity.ignoreCheckChange && ischecked) {
         activity.searchParams.mode = 0;
         activity.searchParams.channel = "HST_D";
         activity.loadResults();
      }

   }
}
