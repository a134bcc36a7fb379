/*
 * Moves the promotion page flow forward by one page, staying put on the last page.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

final class PromotionNextClickListener implements OnClickListener {

    final PromotionActivity activity;
    
    PromotionNextClickListener(PromotionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        int currentSelection = activity.viewFlow.getSelectedItemPosition();
        
        // With 5 pages, index 4 is the last, so a tap there changes nothing.
        if (currentSelection != activity.promotionAdapter.getCount() - 1) {
            activity.viewFlow.setSelection(currentSelection + 1);
        }
    }

}
