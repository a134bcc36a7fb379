/*
 * Menu action on the history screen. It shares the text of the message the history adapter reports
 * as selected, which is the position its getItemId last recorded. Returning true marks the click
 * as handled.
 */
package com.alibaba.android.aliexpress;

import android.view.MenuItem;

import com.alibaba.android.aliexpress.country.ShareHelper;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

final class ChatHistoryMenuItemClick implements MenuItem.OnMenuItemClickListener
{
	final ChatHistoryActivity activity;

	ChatHistoryMenuItemClick( ChatHistoryActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick( MenuItem item )
	{
		final ChatHistoryAdapter adapter = activity.historyAdapter;
		final TradeManagerMessage message = adapter.getSelectedMessage();
		ShareHelper.share( activity, message.getContent() );
		return true;
	}
}
