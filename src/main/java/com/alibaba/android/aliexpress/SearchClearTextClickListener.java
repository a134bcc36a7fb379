/*
 * Empties the keyword input on click. setText notifies any TextWatcher attached to that input of
 * the change.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class SearchClearTextClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearTextClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    public void onClick(View view) {
        activity.keywordInput.setText("");
    }
}
