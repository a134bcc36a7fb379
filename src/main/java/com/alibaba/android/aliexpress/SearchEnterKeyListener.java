/*
 * Key listener that runs the activity's search when Enter is released. It reports every other key
 * and action as unhandled, so the view keeps its default handling.
 */
package com.alibaba.android.aliexpress;

import android.view.KeyEvent;
import android.view.View;

final class SearchEnterKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchEnterKeyListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    public boolean onKey(View view, int keycode, KeyEvent keyevent) {
        boolean processedKey = false;
        // Search runs once, on the release of Enter, and
        // key-down stays unconsumed.
        if (keycode == KeyEvent.KEYCODE_ENTER
                && keyevent.getAction() == KeyEvent.ACTION_UP) {
            SearchActivity.doSearch(activity);
            processedKey = true;
        } else {
            processedKey = false;
        }
        // Returning true for the Enter release stops further dispatch of that one event only.
        return processedKey;
    }
}
