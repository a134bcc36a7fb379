/*
 * Read-only history screen for one contact, named by the ClientId extra at creation and guarded by
 * AtmAuthActivity. The list, adapter and service connection are built in onCreate,
 * TradeManagerService is bound on resume and unbound on pause, and a trade manager closed receiver
 * lives from creation to destroy.
 */
package com.alibaba.android.aliexpress;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.aliexpress.model.IChat;
import com.alibaba.android.aliexpress.model.ITradeManager;
import com.alibaba.android.aliexpress.model.TradeManagerClosedReceiver;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryActivity extends AtmAuthActivity {

	private ListView historyList;
	ChatHistoryAdapter historyAdapter;
	List<TradeManagerMessage> messages;
	ITradeManager tradeManager;
	private ServiceConnection serviceConnection;
	String clientId;
	LayoutInflater inflater;
	private TradeManagerClosedReceiver closedReceiver;
	IChat chat = null;
	private boolean bound = false;

	@Override
	final protected void onAuthenticated(Object session) {
		// Tracking the session means later resumes re-authenticate only when the compared id
		// changes, instead of on every resume.
		super.trackSession();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		addContentLayout(R.layout.ac_chathistory);
		historyList = (ListView) findViewById(R.id.lvChatHistory);
		messages = new ArrayList();
		historyAdapter = new ChatHistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
		serviceConnection = new ChatHistoryServiceConnection(this);
		// Read once from the launching intent; this screen has no onNewIntent, so the contact
		// can't change afterwards.
		clientId = getIntent().getStringExtra("ClientId");
		inflater = getLayoutInflater();
		closedReceiver = new TradeManagerClosedReceiver();
		IntentFilter filter = new IntentFilter(
				TradeManagerClosedReceiver.ACTION_TRADE_MANAGER_CLOSED);
		registerReceiver(closedReceiver, filter);
		registerForContextMenu(historyList);
		setTitleText("Chat History");
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextmenu, View view,
			ContextMenu.ContextMenuInfo contextmenuinfo) {
		contextmenu.add(R.string.copy_content).setOnMenuItemClickListener(
				new ChatHistoryMenuItemClick(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(closedReceiver);
	}

	protected void onPause() {
		super.onPause();
		// Unlike ChatActivity, pausing only unbinds; it saves no history and removes no listener.
		if (this.bound) {
			unbindService(serviceConnection);
			this.bound = false;
		}
	}

	protected void onResume() {
		super.onResume();
		if (!bound) {
			// Storing the result lets a failed bind be retried on the next resume.
			this.bound = bindService(new Intent(this, TradeManagerService.class),
					this.serviceConnection, Context.BIND_AUTO_CREATE);
		}

	}

}
