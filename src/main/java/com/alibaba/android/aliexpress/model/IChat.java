/*
 * Chat operations that can run across process boundaries. Because it extends IInterface, ChatStub
 * implements it locally and ChatProxy forwards it over a binder. Every method can throw
 * RemoteException when the call goes remote.
 */
package com.alibaba.android.aliexpress.model;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IChat extends IInterface {

	public boolean sendText(String text) throws RemoteException;
		
	void setNotifyEnabled(boolean enable) throws RemoteException;
	
	public List getMessages() throws RemoteException;
	
	public List getRecentMessages() throws RemoteException;
	
	public void addListener(IMessageListener listener) throws RemoteException;
	
	public void removeListener(IMessageListener listener) throws RemoteException;
	
	/**
	 * The recipient crosses the boundary as a binder, and the message as a flagged parcel, so
	 * either one may arrive as null.
	 */
	public void relayMessage(IChat recipient, TradeManagerMessage message) throws RemoteException;
	
	public boolean isNotifyEnabled() throws RemoteException;
	
	public String getTitle() throws RemoteException;
	
	public void saveHistory() throws RemoteException;
}
