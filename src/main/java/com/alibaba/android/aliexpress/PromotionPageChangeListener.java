package com.alibaba.android.aliexpress;

import org.taptwo.android.widget.d;

/**
 * Each a(int) call passes its position unchanged to updateUI.
 */
final class PromotionPageChangeListener implements d {

    final PromotionActivity activity;
    
    PromotionPageChangeListener(PromotionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(int position) {
        activity.updateUI(position);
    }

}
