/*
 * Receives incoming chat messages from the service and appends each to the chat screen's list,
 * then refreshes the adapter so the new row appears at the end.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.IChat;
import com.alibaba.android.aliexpress.model.MessageListenerStub;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

final class ChatMessageCallback extends MessageListenerStub {
	final ChatActivity activity;

	ChatMessageCallback(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(IChat chat, TradeManagerMessage message) {
		activity.messages.add(message);
		activity.messageAdapter.notifyDataSetChanged();
	}
}
