/*
 * Holds the message and time text views of one history row, set by the history adapter's getView.
 */
package com.alibaba.android.aliexpress;

import android.widget.TextView;

final class ChatHistoryViewHolder
{
	public TextView messageText;
	public TextView timeText;

	final ChatHistoryAdapter adapter;

	ChatHistoryViewHolder( ChatHistoryAdapter adapter )
	{
		this.adapter = adapter;
	}
}
