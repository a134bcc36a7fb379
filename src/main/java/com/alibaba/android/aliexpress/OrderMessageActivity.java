/*
 * The activity's static helpers take it as an argument, so its listener classes can drive it.
 * setMessages installs a fresh adapter, checkMessage and sendMessage guard and send a new message,
 * and closeInput hides the keyboard and scrolls to the end. Every load runs OrderMessageCallable
 * with OrderMessageLoadListener through runTask; the first load and later refreshes differ only in
 * their error listener.
 */
package com.alibaba.android.aliexpress;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.aliexpress.model.OrderDetail;

import java.util.List;

/**
 * The messages of one order, opened from the order detail with the "orderId" extra: loads them
 * once signed in, reloads them from the refresh button, copies one from the long-press menu and
 * sends a new one.
 */
public class OrderMessageActivity extends CommonAuthActivity {

    /** Set from the "orderId" extra by OrderMessageCallable. */
    String orderId;
    /**
     * Assigned only in setMessages, so it is null until the first load arrives. scrollToLast
     * before then throws NullPointerException.
     */
    OrderMessageAdapter adapter;
    EditText messageEdit;
    private ListView messageList;

    /**
     * Shows the loaded messages; the adapter sorts them by time.
     */
    static void setMessages(OrderMessageActivity activity, List messages) {
        // A new adapter is made on every load rather than updating the old one, so the list starts
        // from the top until scrollToLast runs.
        activity.adapter = new OrderMessageAdapter(activity, messages, activity.getLayoutInflater());
        activity.messageList.setAdapter(activity.adapter);
    }

    static void scrollToLast(OrderMessageActivity activity) {
        // With 5 messages this selects position 4, the last row; with no messages it passes -1.
        activity.messageList.setSelection(activity.adapter.getCount() - 1);
    }

    /**
     * A blank message is not sent; a dialog says so.
     */
    static boolean checkMessage(OrderMessageActivity activity, String message) {
        // Whitespace-only input counts as empty. A null message throws here.
        if (message.trim().length() == 0) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.order_message_empty)
                    .setPositiveButton("OK", new OrderMessageDismissListener(activity))
                    .show();
            // Nothing is cleared here; the dialog only tells the user why nothing was sent.
            return false;
        }
        return true;
    }

    static void sendMessage(OrderMessageActivity activity, String message) {
        // The same empty OrderDetail goes to both the callable and the result listener, so both
        // work on one shared object.
        OrderDetail orderMessage = new OrderDetail();
        // Send failures go to the same refresh error listener that reloads use.
        activity.runTask(new SendMessageCallable(activity, message, orderMessage),
                new SendMessageResultListener(activity, orderMessage),
                new OrderMessageRefreshErrorListener(activity), true);
    }

    /**
     * After a send the keyboard is closed and the new message scrolled into view.
     */
    static void closeInput(OrderMessageActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The message field's window token tells the input manager which window's keyboard to
        // hide.
        imm.hideSoftInputFromWindow(activity.messageEdit.getWindowToken(), 0);
        scrollToLast(activity);
    }

    final void refresh() {
        // Differs from the first load only in reporting failures through
        // OrderMessageRefreshErrorListener.
        runTask(new OrderMessageCallable(this), new OrderMessageLoadListener(this),
                new OrderMessageRefreshErrorListener(this), true);
    }

    @Override
    protected final void onAuthenticated(Object session) {
        // The first load reports failures through OrderMessageInitErrorListener.
        runTask(new OrderMessageCallable(this), new OrderMessageLoadListener(this),
                new OrderMessageInitErrorListener(this), true);
        trackSession();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_order_message);
        setTitleText(getString(R.string.order_message_title));
        messageList = (ListView) findViewById(R.id.lvOrderMessages);
        // A long press on a message then calls onCreateContextMenu below.
        registerForContextMenu(messageList);
        messageEdit = (EditText) findViewById(R.id.etOrderMessageInput);
        Button sendButton = (Button) findViewById(R.id.btnOrderMessageSend);
        sendButton.setOnClickListener(new OrderMessageSendClickListener(this));
        // The title bar's right button is relabelled, made visible and wired as the refresh
        // control.
        getRightButton().setText(R.string.refresh);
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setOnClickListener(new OrderMessageRefreshClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu has one copy item. menuInfo is not read here, and the item's listener gets only
        // this activity.
        menu.add(R.string.copy_content).setOnMenuItemClickListener(
                new OrderMessageMenuItemListener(this));
    }
}
