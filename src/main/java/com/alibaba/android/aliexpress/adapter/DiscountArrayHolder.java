/*
 * Holds the views of one ProductDetailAdapter row that shows several discounts: image, title and
 * price views plus a row view, four slots of each, together with the owning adapter.
 */
package com.alibaba.android.aliexpress.adapter;

import android.view.View;
import android.widget.TextView;

import com.ali.andlabs.uiwidget.DiscountImageView;

final class DiscountArrayHolder {
    final ProductDetailAdapter owner;

    DiscountImageView[] discountImages;
    TextView[] titleViews;
    TextView[] priceViews;
    View[] rows;

    private DiscountArrayHolder(ProductDetailAdapter adpt) {
        super();
        discountImages = new DiscountImageView[4];
        titleViews = new TextView[4];
        priceViews = new TextView[4];
        rows = new View[4];
        owner=adpt;
    }

    /**
     * The byte argument is ignored; it only exposes the private constructor to the rest of the
     * package.
     */
    DiscountArrayHolder(ProductDetailAdapter adpt, byte unused) {
        this(adpt);
    }
}
