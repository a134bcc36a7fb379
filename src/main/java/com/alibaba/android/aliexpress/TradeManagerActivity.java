/*
 * Lists recent Trade Manager contacts from a RecentContactStore. onCreate shows an empty list and
 * registers a receiver for the recent-contact broadcast. onStart reloads from the store only while
 * ServiceRegistry.tradeSession has a session. onDestroy unregisters the receiver. refreshList
 * replaces the adapter's items and shows the empty-text view when there are none.
 */
package com.alibaba.android.aliexpress;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.aliexpress.adapter.TradeManagerAdapter;
import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.cache.RecentContactStore;

import java.util.ArrayList;
import java.util.List;

public class TradeManagerActivity extends AtmAuthActivity {
    // 最近联系人更新广播
    public static String RECENT_CONTACT_UPDATED_ACTION = "RECENT_CONTACT_UPDATED";

    private TradeManagerActionReceiver contactReceiver;

    private ListView listView;
    private TextView emptyView;
    private TradeManagerAdapter contactAdapter;

    private RecentContactStore contactStore;
    List contacts;

    /**
     * Reads the store on the calling thread; getRecentContacts must return a non-null list, since
     * size() is called on it.
     */
    final void refreshList() {
        contacts = contactStore.getRecentContacts();
        contactAdapter.setItems(contacts);

        if (contacts.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.ac_trade_manager);

        getContentLayout().setBackgroundResource(R.drawable.stripe_bg);

        contactStore = new RecentContactStore(this);
        // Starts empty so the adapter has a list before any refresh.
        contacts = new ArrayList();

        listView = (ListView) findViewById(R.id.lvTradeManager);
        emptyView = (TextView) findViewById(R.id.tvTrNoRecentContacts);
        contactAdapter = new TradeManagerAdapter(this);

        contactAdapter.setItems(contacts);
        listView.setAdapter(contactAdapter);

        listView.setOnItemClickListener(new TradeManagerItemClickListener(this));
        contactReceiver = new TradeManagerActionReceiver(this);

        setTitleText("Trade Manager");

        IntentFilter filter = new IntentFilter(RECENT_CONTACT_UPDATED_ACTION);
        // Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(contactReceiver, filter);

    }

    @Override
    protected final void onAuthenticated(Object obj) {
        // Only tracks the session; the list is loaded in onStart.
        super.trackSession();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(contactReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without a session the list keeps whatever it showed before.
        if(ServiceRegistry.tradeSession.hasSession()) {
            refreshList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation to exit instead of the default Activity behaviour.
        confirmExit();
    }
}
