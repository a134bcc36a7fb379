/*
 * Feeds order messages to a list view. The constructor sorts the given list in place with
 * OrderMessageDateComparator, getView picks a send or reply row layout for each item, and addItem
 * appends sent messages. The list reference is kept rather than copied, so sorting and appending
 * change the caller's list directly. getItemId also records the position that getSelectedItem
 * later returns, and OrderMessageMenuItemListener reads that item.
 */
package com.alibaba.android.aliexpress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.aliexpress.country.DateUtil;
import com.alibaba.android.aliexpress.model.OrderDetail;

import java.util.Collections;
import java.util.List;

/**
 * adapter for order messages
 * 
 */
final class OrderMessageAdapter extends BaseAdapter {

    final OrderMessageActivity activity;
    private List messages;
    private LayoutInflater inflater;
    /** Position of the item whose id was requested last. */
    private int selectedPosition;

    public OrderMessageAdapter(OrderMessageActivity context,
            List orderMessages, LayoutInflater inflater) {
        super();
        this.activity = context;
        this.messages = orderMessages;
        // Sorting changes the caller's list. Items whose dates fail to parse compare as equal and
        // keep their relative order, since Collections.sort is stable.
        Collections.sort(this.messages, new OrderMessageDateComparator(context));
        this.inflater = inflater;
    }

    public final OrderDetail getSelectedItem() {
        // Returns the item at the position last passed to getItemId, which is 0 until then; on an
        // empty list, get throws.
        return (OrderDetail) messages.get(selectedPosition);
    }

    public final void addItem(OrderDetail orderDetail) {
        // Appends without re-sorting, so a new item shows last; the list redraws only after
        // notifyDataSetChanged.
        messages.add(orderDetail);
    }

    public final int getCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    public final Object getItem(final int position) {
        return this.messages.get(position);
    }

    public final long getItemId(final int position) {
        // Records the position as a side effect so getSelectedItem can return it; the id itself is
        // the item's hash code.
        this.selectedPosition = position;
        return ((OrderDetail) this.messages.get(position)).hashCode();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // An item whose getPrice equals "buyer" uses the send layout; anything else, including
        // null, uses the reply layout. Calling equals on the literal keeps a null value from
        // throwing.
        boolean sendFlag = "buyer".equals(((OrderDetail) this.messages.get(position))
                .getPrice());
        // A new holder and a new row are made on every call, so the passed convertView is replaced
        // and the holder is not kept on the view.
        final OrderMessageViewHolder h = new OrderMessageViewHolder(this);
        if (sendFlag) {
            convertView = this.inflater.inflate(
                    R.layout.ac_order_message_item_send, null);
            h.messageText = (TextView) convertView
                    .findViewById(R.id.tvSendOrderMessageText);
            h.messageTime = (TextView) convertView
                    .findViewById(R.id.tvSendOrderMessageTime);
        } else {
            convertView = this.inflater.inflate(
                    R.layout.ac_order_message_item_reply, null);
            h.messageText = (TextView) convertView
                    .findViewById(R.id.tvReplyOrderMessageText);
            h.messageTime = (TextView) convertView
                    .findViewById(R.id.tvReplyOrderMessageTime);
        }
        // The seller name is shown as the message body, and the value from getOrderId goes through
        // DateUtil.format for the time label.
        h.messageText.setText(((OrderDetail) this.messages.get(position)).getSeller()
                        .getName());
        h.messageTime.setText(DateUtil.format((((OrderDetail) this.messages
                        .get(position)).getOrderId())));
        return convertView;
    }
}
