/*
 * Menu action in the chat screen. It shares the content of the message the chat adapter reports as
 * selected, which is the position its getItemId last recorded; true marks the click as handled.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;

import com.alibaba.android.aliexpress.country.ShareHelper;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

final class ChatMenuItemClick implements MenuItem.OnMenuItemClickListener
{
	final ChatActivity activity;

	ChatMenuItemClick( ChatActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick( MenuItem item )
	{
		final TradeManagerMessage message = activity.messageAdapter.getSelectedMessage();
		ShareHelper.share( activity, message.getContent() );
		return true;
	}
}
