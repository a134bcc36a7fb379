package com.alibaba.android.aliexpress.model;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Chat management over Binder. Returned IChat handles are null when the service returns no chat.
 */
public interface ITradeManager extends IInterface {

	/**
	 * 打开一个聊天。
	 * 
	 * @param id
	 * 聊天ID。
	 * 
	 * @param listener
	 * IMessageListener实例。
	 * 
	 * @return
	 * IChat代理。通过此代理可进行聊天。
	 */
	IChat openChatWithListener(String id, IMessageListener listener)
			throws RemoteException;
	
	/**
	 * 打开一个聊天。
	 * 
	 * @param id
	 * 聊天ID。
	 * 
	 * @return
	 * IChat代理。通过此代理可进行聊天。
	 */
	IChat openChat(String id)
			throws RemoteException;

	/**
	 * 获得聊天的Id列表。
	 * 
	 * @return
	 * 聊天Id列表
	 */
	List getChatIds() throws RemoteException;

	/**
	 * 关闭某个聊天。
	 * 
	 * @param chat
	 * IChat的代理实例。
	 */
	void closeChat(IChat chat) throws RemoteException;

}
