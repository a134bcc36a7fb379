/*
 * Starts a search list for a tapped suggestion row, whose item is a Map read under "keyword".
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class SearchSuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchSuggestionItemClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        try {
            Map mapview = (Map) adapterview.getItemAtPosition(position);
            SearchListActivity.startSearchList(activity, (String) mapview.get("keyword"));
        } catch (NullPointerException nullpointerexception) {
            nullpointerexception.toString();
        }
    }
}
