package com.alibaba.android.aliexpress;

import android.widget.TextView;

/**
 * view holder of an order message
 * 
 */
final class OrderMessageViewHolder {
    final OrderMessageAdapter adapter;
    public TextView messageText;
    public TextView messageTime;

    private OrderMessageViewHolder(OrderMessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    OrderMessageViewHolder(OrderMessageAdapter adapter, byte marker) {
        this(adapter);
    }

}
