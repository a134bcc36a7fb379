/*
 * Collects the filter screen's choices into a bundle and returns it with RESULT_OK before
 * finishing. The price text goes to setPriceRange first. Each list's selected index is then stored
 * in filterState and mapped to a value: category id, sort key, ship-to code. In the category and
 * ship-to lists, index 0 is an all entry, so real entries sit one lower in their backing lists.
 */
package com.alibaba.android.aliexpress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.aliexpress.buzi.AERunTime;
import com.alibaba.android.aliexpress.model.Category;
import com.alibaba.android.aliexpress.model.PairInfo;

final class SearchPreferenceSaveClickListener implements View.OnClickListener {
   final SearchPreferenceActivity activity;

   SearchPreferenceSaveClickListener(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
   }

   public void onClick(View view) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      SearchPreferenceActivity.setPriceRange(activity, activity.minPriceEdit.getText().toString(), activity.maxPriceEdit.getText().toString());
      if(activity.categories.size() != 0) {
         activity.filterState.categoryIndex = activity.categoryListView.getSelectedIndex();
         // Example: selected index 3 reads categories.get(2), while index 0 sends "-1".
         if(activity.filterState.categoryIndex == 0) {
            bundle.putString("cid", "-1");
         } else {
            String categoryId = ((Category)activity.categories.get(activity.filterState.categoryIndex - 1)).getId();
            bundle.putString("cid", categoryId);
         }
      } else {
         // With no categories to choose from, the "cid" that came in through catBundle is returned
         // unchanged.
         String categoryId = activity.getIntent().getBundleExtra("catBundle").getString("cid");
         bundle.putString("cid", categoryId);
      }

      activity.filterState.sortIndex = activity.sortListView.getSelectedIndex();
      // The sort list has no all entry, so the selected index is used directly.
      String sortKey = ((SearchSortOption)activity.sortOptions.get(activity.filterState.sortIndex)).key;
      bundle.putString("rk", sortKey);
      activity.filterState.shippingIndex = activity.shipToListView.getSelectedIndex();
      // Index 0 sends "allRegion"; index 2 would read countries.get(1).
      if(activity.filterState.shippingIndex == 0) {
         bundle.putString("shpc", "allRegion");
      } else {
         String countryCode = ((PairInfo)activity.countries.get(activity.filterState.shippingIndex - 1)).getKey();
         bundle.putString("shpc", countryCode);
      }

      bundle.putString("rg", activity.filterState.range);
      // f comes from the static AERunTime.freeShippingFilter: the incoming bundle's value, or
      // the free-shipping toggle's once it is tapped.
      bundle.putString("f", AERunTime.freeShippingFilter);
      intent.putExtras(bundle);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
   }
}
