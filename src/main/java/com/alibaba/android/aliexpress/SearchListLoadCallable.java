/*
 * Callable that runs one search with the activity's word, search parameters, company id and
 * best-selling URL. These are read when call runs, not when it is built. It returns the service
 * result, and an AppException passes to the caller.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

final class SearchListLoadCallable implements Callable {
   final SearchListActivity activity;

   SearchListLoadCallable(SearchListActivity searchlistactivity) {
      activity = searchlistactivity;
   }

   public Object call() throws AppException {
      String keywords = "keywords:" + this.activity.searchWord;
      return ServiceRegistry.searchService.search(this.activity.searchWord, this.activity.searchParams.mode, this.activity.searchParams.cityId, this.activity.searchParams.channel, this.activity.searchParams.regionName, this.activity.searchParams.divider, this.activity.searchParams.suffix, this.activity.companyId, this.activity.bestSellingUrl);
   }
}
