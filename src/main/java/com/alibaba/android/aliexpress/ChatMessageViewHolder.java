/*
 * Holds the message and time text views of one chat row, set by the chat adapter's getView.
 */
package com.alibaba.android.aliexpress;

import android.widget.TextView;

final class ChatMessageViewHolder
{
	public TextView messageText;
	public TextView timeText;
	
	final ChatMessageAdapter adapter;

	ChatMessageViewHolder( ChatMessageAdapter adapter )
	{
		this.adapter = adapter;
	}
}
