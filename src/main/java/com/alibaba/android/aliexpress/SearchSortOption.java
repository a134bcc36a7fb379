/*
 * Mutable holder for one sort choice whose key and value start null; the ignored byte parameter
 * only gives callers a constructor that is not private.
 */
package com.alibaba.android.aliexpress;

/**
 * Key and shown text of one sort option; the save listener sends key as "rk".
 */
final class SearchSortOption {
   String key;
   String value;
   final SearchPreferenceActivity activity;

   private SearchSortOption(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
   }

   SearchSortOption(SearchPreferenceActivity searchpreferenceactivity, byte unused) {
      this(searchpreferenceactivity);
   }
}
