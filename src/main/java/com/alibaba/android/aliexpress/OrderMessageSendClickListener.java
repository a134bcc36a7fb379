package com.alibaba.android.aliexpress;

import android.view.View;

/**
 * this is the click listener while user click send button, it verifies the
 * input message and send the input message to the server side
 * 
 */
final class OrderMessageSendClickListener implements View.OnClickListener {

    final OrderMessageActivity activity;

    OrderMessageSendClickListener(OrderMessageActivity imActivity) {
        this.activity = imActivity;
    }

    public final void onClick(View v) {
        // The raw text is passed untrimmed, and it is sent only when checkMessage accepts it.
        final String message = activity.messageEdit.getText().toString();
        if (OrderMessageActivity.checkMessage(activity, message)) {
            OrderMessageActivity.sendMessage(activity, message);
        }
    }
}
