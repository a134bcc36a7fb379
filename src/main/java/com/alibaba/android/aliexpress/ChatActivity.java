/*
 * Chat screen for one contact, named by the ClientId extra, that requires a trade session through
 * AtmAuthActivity. onCreate builds the message list, input and send button, and registers a
 * receiver for the trade manager closed broadcast that onDestroy removes. onResume reads the
 * latest ClientId, records it as a recent contact and binds TradeManagerService. onPause saves
 * history, turns off notifications and removes the message listener before unbinding.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.aliexpress.cache.RecentContactStore;
import com.alibaba.android.aliexpress.model.IChat;
import com.alibaba.android.aliexpress.model.ITradeManager;
import com.alibaba.android.aliexpress.model.TradeManagerClosedReceiver;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AtmAuthActivity {

    Button sendButton;
    EditText inputField;
    private boolean bound;
    ITradeManager tradeManager;
    String clientId;
    ChatMessageCallback messageListener;
    List<TradeManagerMessage> messages;
    ChatMessageAdapter messageAdapter;
    LayoutInflater inflater;
    private ChatServiceConnection serviceConnection;
    private RecentContactStore contactStore;
    private TradeManagerClosedReceiver closedReceiver;

    /**
     * Stays null until set elsewhere; onPause only calls it when non-null.
     */
    IChat chat = null;

    /**
     * Records the current clientId in the contact store, then broadcasts
     * RECENT_CONTACT_UPDATED_ACTION.
     */
    final void recordRecentContact() {
        contactStore.recordContact(clientId);
        sendBroadcast(new Intent(TradeManagerActivity.RECENT_CONTACT_UPDATED_ACTION));
    }

    @Override
    final protected void onAuthenticated(Object session) {
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result while not logged in finishes the screen; super still runs so the
        // cancel or success flags are recorded.
        if (!isLoggedIn()) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addContentLayout(R.layout.ac_order_message);
        setLeftButtonHidden(false);
        // This layout has no refresh button; the right button opens the history instead.
        setRightButtonHidden(false);
        getRightButton().setText("History");
        getRightButton()
                .setOnClickListener(new ChatHistoryOpenClick(this));

        ListView listView = (ListView) findViewById(R.id.lvOrderMessages);
        registerForContextMenu(listView);

        sendButton = (Button) findViewById(R.id.btnOrderMessageSend);
        // Sending starts disabled; text changes go to ChatInputWatcher.
        sendButton.setEnabled(false);
        inputField = (EditText) findViewById(R.id.etOrderMessageInput);
        inputField
                .addTextChangedListener(new ChatInputWatcher(this));

        bound = false;
        messageListener = new ChatMessageCallback(this);
        messages = new ArrayList();
        sendButton
                .setOnClickListener(new ChatSendClick(this));
        inflater = getLayoutInflater();
        messageAdapter = new ChatMessageAdapter(this);
        serviceConnection = new ChatServiceConnection(this);
        listView.setAdapter(messageAdapter);
        contactStore = new RecentContactStore(this);

        recordRecentContact();

        closedReceiver = new TradeManagerClosedReceiver();
        IntentFilter filter = new IntentFilter(
                TradeManagerClosedReceiver.ACTION_TRADE_MANAGER_CLOSED);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(closedReceiver, filter);
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextmenu, View view,
            ContextMenu.ContextMenuInfo contextmenuinfo) {
        contextmenu.add(R.string.copy_content).setOnMenuItemClickListener(
                new ChatMenuItemClick(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contactStore.close();
        unregisterReceiver(closedReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume's getIntent read the new ClientId instead of
        // the one from the first launch.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            clientId = bundle.getString("ClientId");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleanup happens only while bound. A RemoteException is printed and unbinding still runs,
        // so bound always ends false.
        if (bound) {
            try {
                if (chat != null) {
                    chat.saveHistory();
                    chat.setNotifyEnabled(false);
                    chat.removeListener(messageListener);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            unbindService(serviceConnection);
            bound = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clientId = bundle.getString("ClientId");
            recordRecentContact();
        }

        // The title shows the contact id, whether it came from the latest intent or a previous
        // one.
        setTitleText(clientId);
        if (!bound) {
            // bound keeps bindService's result, so a failed bind is retried on the next resume.
            bound = bindService(new Intent(this, TradeManagerService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

}
