/*
 * Send button handler: each click starts a new background send task, handing it this listener so
 * the task can reach the chat screen.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class ChatSendClick implements View.OnClickListener
{
	final ChatActivity activity;

	ChatSendClick( ChatActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick( View v )
	{
		final SendMessageTask sendMessageTask = new SendMessageTask( this );
		sendMessageTask.execute();
	}
}
