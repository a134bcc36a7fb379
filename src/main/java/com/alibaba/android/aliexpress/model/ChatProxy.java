/*
 * Client side of the chat interface for a chat object that lives behind an IBinder, often in
 * another process. Each method gets a pooled request parcel and a pooled reply parcel. It writes
 * the interface token and then its arguments in a fixed order, and calls transact with the code
 * ChatStub assigns to that method. It then rethrows any exception the remote side reported before
 * it reads the result. Both parcels are recycled in a finally block, so they go back to the pool
 * even when transact or readException throws.
 */
package com.alibaba.android.aliexpress.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

final class ChatProxy implements IChat {

	/**
	 * The binder that every transaction goes through; asBinder also returns it, so passing this
	 * proxy across the boundary again sends the same remote object.
	 */
	private IBinder remote;

	ChatProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final boolean sendText(String content) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result = false;
		try {
			// ChatStub.onTransact checks this token with enforceInterface first, so it must come
			// before any argument, and it must use the same descriptor string.
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			data.writeString(content);
			remote.transact(ChatStub.TRANSACTION_sendText, data, reply, 0);
			// Rethrows a remote failure here, before the result is read; without this call a
			// failed reply would be parsed as if it held a boolean.
			reply.readException();
			// The stub writes 1 for true and 0 for false, so any non-zero int counts as true.
			result = reply.readInt()!=0;
		} finally {
			// Both parcels come from Parcel.obtain's pool and must be recycled exactly once; using
			// them after this block is not allowed.
			reply.recycle();
			data.recycle();
		}
		return result;
	}
	
	@Override
	public final String getTitle() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result = null;
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			remote.transact(ChatStub.TRANSACTION_getTitle, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}
	
	@Override
	public final void addListener(IMessageListener l) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			// A null listener is sent as a null binder, and on the receiving side
			// MessageListenerStub.asInterface turns that back into null.
			IBinder binder = l != null ? l.asBinder() : null;
			data.writeStrongBinder(binder);
			remote.transact(ChatStub.TRANSACTION_addListener, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}		
	}
	
	@Override
	public final void removeListener(IMessageListener l) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			IBinder binder = l != null ? l.asBinder() : null;
			data.writeStrongBinder(binder);
			remote.transact(ChatStub.TRANSACTION_removeListener, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
	
	@Override
	public final void setNotifyEnabled(boolean enable) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			data.writeInt(enable?1:0);
			remote.transact(ChatStub.TRANSACTION_setNotifyEnabled, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
	
	@Override
	public final boolean isNotifyEnabled() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean result = false;
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			remote.transact(ChatStub.TRANSACTION_isNotifyEnabled, data, reply, 0);
			reply.readException();
			result = reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return result;
	}
	
	@Override
	public final List getRecentMessages() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			remote.transact(ChatStub.TRANSACTION_getRecentMessages, data, reply, 0);
			reply.readException();
			// Builds a new list by reading TradeManagerMessage entries with their CREATOR,
			// matching the writeTypedList call in ChatStub. The parcels are recycled after the
			// return value has been built.
			return reply.createTypedArrayList(TradeManagerMessage.CREATOR);
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
	
	@Override
	public final void relayMessage(IChat recipient, TradeManagerMessage msg)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			// The recipient binder goes first, then a presence flag, then the message; ChatStub
			// reads them in that same order.
			data.writeStrongBinder(recipient!=null?recipient.asBinder():null);
			// A 1 flag followed by the message's own fields marks a message that is present, and a
			// 0 flag alone marks null, so null survives the trip. For example, relayMessage(chat,
			// null) writes just the binder and 0.
			if(msg!=null) {
				data.writeInt(1);
				msg.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(ChatStub.TRANSACTION_relayMessage, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final void saveHistory() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			remote.transact(ChatStub.TRANSACTION_saveHistory, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}		
	}

	@Override
	public final List getMessages() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(ChatStub.DESCRIPTOR);
			remote.transact(ChatStub.TRANSACTION_getMessages, data, reply, 0);
			reply.readException();
			return reply.createTypedArrayList(TradeManagerMessage.CREATOR);
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
