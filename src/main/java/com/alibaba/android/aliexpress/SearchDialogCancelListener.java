/*
 * Dialog button listener whose onClick does nothing, so a click only dismisses the dialog, as
 * Android does for dialog buttons.
 */
package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

final class SearchDialogCancelListener implements
        DialogInterface.OnClickListener {
    final SearchActivity activity;

    SearchDialogCancelListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
