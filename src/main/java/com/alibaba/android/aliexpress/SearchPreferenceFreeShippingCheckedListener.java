/*
 * Checkbox handler that maps the free-shipping switch to a one-letter filter in AERunTime: "f"
 * when checked, "n" when not.
 */
package com.alibaba.android.aliexpress;

import android.widget.CompoundButton;

import com.alibaba.android.aliexpress.buzi.AERunTime;

final class SearchPreferenceFreeShippingCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final SearchPreferenceActivity activity;

   SearchPreferenceFreeShippingCheckedListener(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
   }

   public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
      // Writes the process-wide static freeShippingFilter; the save listener sends it back as "f".
      if(ischecked) {
         // Each change overwrites the shared value at once, before any save, so every later reader
         // in the process sees it.
         AERunTime.freeShippingFilter = "f";
      } else {
         AERunTime.freeShippingFilter = "n";
      }

   }
}
