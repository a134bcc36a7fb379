package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

final class PromotionGridToggleClickListener implements OnClickListener {
    
    final PromotionActivity activity;
    
    PromotionGridToggleClickListener(PromotionActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        // need calc current selection
        int oldSelection = -1;
        // Read before toggleExpanded because the branch depends on the mode being left. Example: 9
        // becomes 2 leaving one-a-page mode; 2 becomes 8 leaving four-a-page mode.
        if (activity.promotionAdapter.isExpanded()) { // one product a page                        
            oldSelection = activity.viewFlow.getSelectedItemPosition() / 4;
        } else {
            oldSelection = activity.viewFlow.getSelectedItemPosition() * 4;
        }
        
        activity.promotionAdapter.toggleExpanded();
        activity.viewFlow.setSelection(oldSelection);        
    }
    
}
