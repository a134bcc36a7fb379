/*
 * Keeps the page indicator on the image gallery's current position.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

/**
 * Only for image gallery
 */
final class ProductGallerySelectListener implements OnItemSelectedListener {

    final ProductDetailActivity activity;
    
    ProductGallerySelectListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // With fewer than two indicator entries there is nothing to switch between, so positions 0
        // or 1 are not forwarded.
        if (activity.imageIndicator.getCount() >= 2) {
            activity.imageIndicator.setSelection(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing to do
    }

}
