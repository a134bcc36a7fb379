/*
 * Mutable holder for the search-preference screen's filter choices. The save listener overwrites
 * the three indexes from the list views each time it saves.
 */
package com.alibaba.android.aliexpress;

final class SearchFilterState {

   int categoryIndex;
   int sortIndex;
   int shippingIndex;
   String range;
   String freeShippingFlag;
   final SearchPreferenceActivity activity;


   private SearchFilterState(SearchPreferenceActivity searchpreferenceactivity) {
      activity = searchpreferenceactivity;
      categoryIndex = 0;
      sortIndex = 0;
      shippingIndex = 0;
      // Range "-" and free-shipping flag "a" apply until changed.
      range = "-";
      freeShippingFlag = "a";
   }


   /**
    * The byte argument is ignored; this constructor only forwards to the private one.
    */
   SearchFilterState(SearchPreferenceActivity searchpreferenceactivity, byte unused) {
      this(searchpreferenceactivity);
   }
}
