/*
 * Gives feedback after a send. On success it appends the filled message to the adapter, refreshes
 * the list, clears and closes the input, marks the activity result and shows a toast. On failure
 * it shows an alert whose OK button only dismisses it.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.content.Intent;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.OrderDetail;

/**
 * this listener is to provide the feedback information to user while they
 * click the send button
 * 
 */
final class SendMessageResultListener implements DownloadListener {

    final OrderMessageActivity activity;
    final OrderDetail orderMessage;

    SendMessageResultListener(OrderMessageActivity activity,
            OrderDetail orderMessage) {
        super();
        this.activity = activity;
        this.orderMessage = orderMessage;
    }

    @Override
    public final void onResult(final Object result) {
        // result must be an Boolean
        final Boolean sentFlag = (Boolean) result;
        if (sentFlag) {
            // addItem appends without sorting, so the new message shows at the bottom;
            // notifyDataSetChanged makes the list redraw.
            this.activity.adapter.addItem(orderMessage);
            this.activity.adapter.notifyDataSetChanged();
            // The input is cleared only after a successful send, so text from a failed send stays
            // in the field.
            this.activity.messageEdit.getText().clear();
            OrderMessageActivity.closeInput(activity);
            // Tells the order detail to reload its message count.
            this.activity.setResult(OrderMessageActivity.RESULT_OK, new Intent().putExtra("ResultMEssageDirty", true));
            ToastHelper.show(activity, R.string.oder_message_msg_sent);
        } else {

            AlertDialog.Builder mErrDialog = new AlertDialog.Builder(activity);
            mErrDialog.setTitle("Oops");
            mErrDialog
                    .setMessage("Please use English (Eng. alphabet, numeric and space only temporarily)");

            // This is the alert's only button, and its listener only dismisses the dialog.
            mErrDialog.setNegativeButton("OK",
                    new ErrorDialogDismissListener(this));
            mErrDialog.show();
        }
    }
}
