/*
 * Pairs the text and time views of one inflated message row so getView can fill them after
 * findViewById.
 */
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

    OrderMessageViewHolder(OrderMessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
