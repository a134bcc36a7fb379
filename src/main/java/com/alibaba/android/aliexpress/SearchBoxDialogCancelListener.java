package com.alibaba.android.aliexpress;

import android.content.DialogInterface;

final class SearchBoxDialogCancelListener implements
        DialogInterface.OnClickListener {
    final SearchBoxActivity activity;

    SearchBoxDialogCancelListener(SearchBoxActivity searchboxactivity) {
        activity = searchboxactivity;
    }

   /**
    * Does nothing; the dialog button dismisses the dialog on its own.
    */
   public void onClick(DialogInterface dialoginterface, int i) {
   }
}
