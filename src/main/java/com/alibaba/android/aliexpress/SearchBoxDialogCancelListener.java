package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

final class SearchBoxDialogCancelListener implements
        DialogInterface.OnClickListener {
    final SearchBoxActivity activity;

    SearchBoxDialogCancelListener(SearchBoxActivity searchboxactivity) {
        activity = searchboxactivity;
    }

   /**
    * The dialog button dismisses the dialog on its own; this closes the search box behind it.
    */
   public void onClick(DialogInterface dialoginterface, int i) {
       activity.finish();
   }
}
