package com.alibaba.android.aliexpress;

/**
 * Holds the preference screen's selections; zero indexes pick each list's first row.
 */
final class SearchFilterState {

   int categoryIndex;
   int regionIndex;
   int shippingIndex;
   String range;
   String sortKey;
   final SearchPreferenceActivity activity;


   private SearchFilterState(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
      categoryIndex = 0;
      regionIndex = 0;
      shippingIndex = 0;
      // Range "-" and sort key "a" apply until changed.
      range = "-";
      sortKey = "a";
   }


   /**
    * The byte argument is ignored and only selects this constructor.
    */
   SearchFilterState(SearchPreferenceActivity searchpreferenceactivity, byte unused) {
      this(searchpreferenceactivity);
   }
}
