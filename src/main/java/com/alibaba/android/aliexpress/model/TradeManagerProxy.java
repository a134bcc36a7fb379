/*
 * Client side of the trade manager interface over an IBinder. Each call writes TradeManagerStub's
 * descriptor and its arguments, sends them with that method's transaction code, and rethrows any
 * remote exception. It then reads the result: a chat binder wrapped through ChatStub.asInterface,
 * or a list of strings. Parcels are recycled in finally blocks, so the same holds on failure.
 */
package com.alibaba.android.aliexpress.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

final class TradeManagerProxy implements ITradeManager {

	private IBinder remote;

	TradeManagerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IChat openChatWithListener(String id, IMessageListener listener)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		IChat result = null;
		try {
			data.writeInterfaceToken(TradeManagerStub.DESCRIPTOR);
			data.writeString(id);
			// A null listener is sent as a null binder, and the stub's
			// MessageListenerStub.asInterface maps that back to null.
			IBinder binder = listener != null ? listener.asBinder() : null;
			data.writeStrongBinder(binder);
			remote.transact(TradeManagerStub.TRANSACTION_openChatWithListener, data, reply, 0);
			reply.readException();
			// A null binder in the reply gives a null chat. A binder for a chat in this process
			// gives that chat object itself, and any other binder gives a ChatProxy.
			result = ChatStub.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}

	@Override
	public final IChat openChat(String id)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		IChat result = null;
		try {
			data.writeInterfaceToken(TradeManagerStub.DESCRIPTOR);
			data.writeString(id);
			remote.transact(TradeManagerStub.TRANSACTION_openChat, data, reply, 0);
			reply.readException();
			result = ChatStub.asInterface(reply.readStrongBinder());
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}
	
	@Override
	public final List getChatIds() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		List result = null;
		try {
			data.writeInterfaceToken(TradeManagerStub.DESCRIPTOR);
			remote.transact(TradeManagerStub.TRANSACTION_getChatIds, data, reply, 0);
			reply.readException();
			// Reads the list the stub wrote with writeStringList; this must stay a string list on
			// both sides.
			result = reply.createStringArrayList();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}
	
	@Override
	public final void closeChat(IChat chat) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(TradeManagerStub.DESCRIPTOR);
			// The chat is sent as its binder, so the stub can match it with the chat it handed out
			// from openChat.
			IBinder binder = chat != null ? chat.asBinder() : null;
			data.writeStrongBinder(binder);
			remote.transact(TradeManagerStub.TRANSACTION_closeChat, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		// The binder this proxy wraps; TradeManagerStub.asInterface would wrap it again in a new
		// proxy.
		return remote;
	}

}
