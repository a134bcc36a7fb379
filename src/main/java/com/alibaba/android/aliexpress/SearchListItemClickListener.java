/*
 * Opens product detail for a tapped row. The adapter item at that position is cast to
 * ProductFilter, and its getCategory value is passed on as the product id.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.ProductFilter;

final class SearchListItemClickListener implements AdapterView.OnItemClickListener {
   final SearchListActivity activity;

   SearchListItemClickListener(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public void onItemClick(AdapterView adapterview, View view, int position, long viewId) {
      try {
         android.widget.ListAdapter items = (android.widget.ListAdapter) adapterview.getAdapter();
         ProductFilter productfilter = (ProductFilter)items.getItem(position);
         String productId = productfilter.getCategory();
         ProductDetailActivity.start(activity, productId);
      } catch (NullPointerException nullpointerexception) {
         nullpointerexception.toString();
      }
   }
}
