/*
 * Opens the chat history screen from a chat, passing the chat's client id under the "ClientId"
 * extra key, which the receiver must read under the same key.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;

final class ChatHistoryOpenClick implements View.OnClickListener
{
	final ChatActivity activity;

	ChatHistoryOpenClick( ChatActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		Intent intent = new Intent( activity, ChatHistoryActivity.class );
		intent.putExtra( "ClientId", activity.clientId );
		activity.startActivity( intent );
	}
}
