/*
 * Callback interface through which a chat delivers a TradeManagerMessage, together with the chat
 * it came from.
 */
package com.alibaba.android.aliexpress.model;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMessageListener extends IInterface {

	public void onMessage(IChat chat, TradeManagerMessage message) throws RemoteException;
	
}
