/*
 * Caches the discount image, price and title views of a single ProductDetailAdapter entry, along
 * with the adapter that owns them.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.TextView;

import com.ali.andlabs.uiwidget.DiscountImageView;

final class DiscountHolder {

    private DiscountHolder(ProductDetailAdapter adpt) {
        owner = adpt;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DiscountHolder(ProductDetailAdapter adpt, byte unused) {
        this(adpt);
    }
    
    final ProductDetailAdapter owner;

    DiscountImageView discountImage;
    TextView priceView;
    TextView titleView;
    
}
