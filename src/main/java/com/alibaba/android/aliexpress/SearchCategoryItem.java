package com.alibaba.android.aliexpress;

/**
 * Label and value pair for a preference option; the save listener sends label as "rk".
 */
final class SearchCategoryItem {
   String label;
   String value;
   final SearchPreferenceActivity activity;

   private SearchCategoryItem(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
   }

   SearchCategoryItem(SearchPreferenceActivity searchpreferenceactivity, byte unused) {
      this(searchpreferenceactivity);
   }
}
