/*
 * Lets a separate view open the option spinner's list by routing its click through performClick on
 * the activity's spinner.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

final class ProductTriggerClickListener implements OnClickListener {

    final ProductDetailActivity activity;
    
    ProductTriggerClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // forward the click to the option spinner
        activity.optionSpinner.performClick();
    }

}
