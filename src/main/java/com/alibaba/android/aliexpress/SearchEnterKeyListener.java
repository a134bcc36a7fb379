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
        // 66 is KeyEvent.KEYCODE_ENTER and 1 is ACTION_UP, so search runs once on release and
        // key-down stays unconsumed.
        if (keycode == 66
                && keyevent.getAction() == 1) {
            SearchActivity.doSearch(activity);
            processedKey = true;
        } else {
            processedKey = false;
        }
        return processedKey;
    }
}
