package com.alibaba.android.aliexpress.model;

import java.io.Serializable;

/**
 * Adds two flags, both false until set, on top of every MessageRecord field.
 */
public final class ChatOptions extends MessageRecord implements Serializable {

	private boolean notifyEnabled;
	private boolean autoReply;
	
	public final void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}

	public final boolean getNotifyEnabled() {
		return notifyEnabled;
	}

	public final void setAutoReply(boolean autoReply) {
		this.autoReply = autoReply;
	}

	public final boolean getAutoReply() {
		return autoReply;
	}
	
}
