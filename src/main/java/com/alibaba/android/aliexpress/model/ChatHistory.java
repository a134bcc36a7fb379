package com.alibaba.android.aliexpress.model;

import java.util.List;

/**
 * Raw message list, which is null until setMessages is called.
 */
public final class ChatHistory extends BaseResult {

	private List messages;

	public final List getMessages() {
		return messages;
	}

	public final void setMessages(List messages) {
		this.messages = messages;
	}
	
}
