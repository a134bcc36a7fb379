/*
 * Moves the promotion page flow back by one page; it does nothing on the first page.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

final class PromotionPreviousClickListener implements OnClickListener {

    final PromotionActivity activity;
    
    PromotionPreviousClickListener(PromotionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int currentSelection = activity.viewFlow.getSelectedItemPosition();
        // Index 0 has no previous page, so going below it is never requested.
        if (currentSelection != 0) {
            activity.viewFlow.setSelection(currentSelection - 1);
        }
    }

}
