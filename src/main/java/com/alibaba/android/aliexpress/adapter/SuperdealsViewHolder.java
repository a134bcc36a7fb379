/*
 * Caches the views of one SuperdealsAdapter row, including the struck-through original price and
 * unit and the shipping label, with a reference to the owning adapter.
 */
package com.alibaba.android.aliexpress.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class SuperdealsViewHolder {
    final SuperdealsAdapter owner;
    TextView originalPriceView;
    TextView originalUnitView;
    TextView shippingView;
    TextView titleView;
    TextView priceView;
    TextView unitView;
    TextView minOrderView;
    ImageView image;

    public SuperdealsViewHolder(SuperdealsAdapter adapter) {
        this.owner = adapter;
    }
}
