/*
 * Opens the filter screen with request code 0. The related categories and the current search
 * parameters travel in one bundle under "catBundle".
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class SearchListFilterClickListener implements View.OnClickListener {

   final SearchListActivity activity;

   SearchListFilterClickListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onClick(View view) {
      // Until relatedItems is set, the click does nothing.
      if(activity.relatedItems != null) {
         Intent intent = new Intent(activity, SearchPreferenceActivity.class);
         Bundle bundle = new Bundle();
         bundle.putParcelableArrayList("catList", activity.relatedItems);
         // The save listener returns its choices under these same keys, plus "rg". When it has no
         // categories, it reads "cid" back from this bundle.
         bundle.putString("cid", activity.searchParams.cityId);
         bundle.putString("rk", activity.searchParams.channel);
         bundle.putString("shpc", activity.searchParams.regionName);
         bundle.putString("f", activity.searchParams.suffix);
         intent.putExtra("catBundle", bundle);
         activity.startActivityForResult(intent, 0);
      }

   }
}
