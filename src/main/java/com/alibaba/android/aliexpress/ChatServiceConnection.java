/*
 * Connects the chat screen to the trade manager service. On connect, it opens the chat for the
 * screen's client id and registers the screen's message listener. It then loads the recent
 * messages into the shared list, refreshes the adapter and enables notifications. On disconnect,
 * both service references are cleared.
 */
package com.alibaba.android.aliexpress;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.android.aliexpress.model.TradeManagerStub;

final class ChatServiceConnection implements ServiceConnection
{
	final ChatActivity activity;

	ChatServiceConnection( ChatActivity activity )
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

			// When openChat returns null, a chat is opened with the listener in a single call;
			// otherwise the listener is added to the returned chat.
			if ( activity.chat == null )
				activity.chat = activity.tradeManager.openChatWithListener( activity.clientId, activity.messageListener );
			else
				activity.chat.addListener( activity.messageListener );

			// Clearing first means a reconnect replaces the list with the recent messages instead
			// of appending duplicates.
			activity.messages.clear();
			activity.messages.addAll( activity.chat.getRecentMessages() );
			activity.messageAdapter.notifyDataSetChanged();
			activity.chat.setNotifyEnabled( true );
		}
		catch ( RemoteException e )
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
