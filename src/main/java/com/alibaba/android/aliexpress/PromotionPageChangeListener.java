package com.alibaba.android.aliexpress;

import android.view.View;

import org.taptwo.android.widget.ViewFlow;

/**
 * Each switch passes its position unchanged to updateUI.
 */
final class PromotionPageChangeListener implements ViewFlow.ViewSwitchListener {

    final PromotionActivity activity;
    
    PromotionPageChangeListener(PromotionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSwitched(View view, int position) {
        activity.updateUI(position);
    }

}
