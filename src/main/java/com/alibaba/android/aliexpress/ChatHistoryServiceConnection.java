/*
 * Binds the history screen to the trade manager service. On connect, it opens the chat for the
 * screen's client id, copies that chat's messages into the shared list, refreshes the adapter and
 * turns on notifications. On disconnect, it clears the manager and chat references.
 */
package com.alibaba.android.aliexpress;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.android.aliexpress.model.TradeManagerStub;

import java.util.List;

final class ChatHistoryServiceConnection implements ServiceConnection
{
	final ChatHistoryActivity activity;

	ChatHistoryServiceConnection(ChatHistoryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected( ComponentName name, IBinder service )
	{
		activity.tradeManager = TradeManagerStub.asInterface( service );

		try
		{
			activity.chat = activity.tradeManager.openChat( activity.clientId );
			List list = activity.chat.getMessages();

			// Clearing first makes a reconnect replace the list rather than append to it; a null
			// message list leaves it empty.
			activity.messages.clear();
			if ( list != null )
				activity.messages.addAll( list );

			activity.historyAdapter.notifyDataSetChanged();
			// Notifications are enabled only after the list has been loaded and the adapter
			// refreshed.
			activity.chat.setNotifyEnabled( true );
		}
		catch ( RemoteException e )
		{
			e.getMessage();
		}
		catch ( NullPointerException e )
		{
			e.getMessage();
		}
	}

	@Override
	public final void onServiceDisconnected( ComponentName name )
	{
		activity.tradeManager = null;
		activity.chat = null;
	}
}
