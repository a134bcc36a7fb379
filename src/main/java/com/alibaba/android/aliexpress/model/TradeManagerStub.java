/*
 * Server side of the trade manager interface. A subclass implements openChat,
 * openChatWithListener, closeChat and getChatIds. A Binder that is registered under DESCRIPTOR
 * dispatches incoming TradeManagerProxy transactions to those methods. Each case enforces the
 * token, reads the arguments in the proxy's order, calls the method, and writes a no-exception
 * header followed by any result. A returned IChat is sent back as its binder, so the caller
 * receives a proxy to the chat, or the chat itself when in the same process.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class TradeManagerStub extends Binder implements
		ITradeManager {

	static final String DESCRIPTOR = "com.alibaba.android.aliexpress.model.ITradeManager";
	/**
	 * These codes are not in the order the interface declares its methods; only the fact that
	 * proxy and stub share these constants keeps the two sides matched.
	 */
	static final int TRANSACTION_openChatWithListener = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_openChat = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_closeChat = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_getChatIds = IBinder.FIRST_CALL_TRANSACTION + 3;

	public TradeManagerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an ITradeManager interface, generating a proxy
	 * if needed.
	 */
	public static ITradeManager asInterface(IBinder obj) {
		// A null binder maps to null; the steps below mirror ChatStub.asInterface for this
		// interface.
		if ((obj == null)) {
			return null;
		}
		android.os.IInterface iin = obj
				.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof ITradeManager))) {
			return ((ITradeManager) iin);
		}
		return new TradeManagerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;

		case TRANSACTION_openChatWithListener: {
			data.enforceInterface(DESCRIPTOR);
			String id = data.readString();
			// The listener comes in as a binder and is wrapped through
			// MessageListenerStub.asInterface, so a remote listener becomes a proxy that the chat
			// can call back.
			IMessageListener l = MessageListenerStub.asInterface(data.readStrongBinder());
			IChat result = this.openChatWithListener(id, l);
			reply.writeNoException();
			// A null chat is written as a null binder, which the proxy turns back into null.
			reply.writeStrongBinder(result != null ? result.asBinder() : null);
			return true;
		}
		case TRANSACTION_openChat: {
			data.enforceInterface(DESCRIPTOR);
			String id = data.readString();
			IChat result = this.openChat(id);
			reply.writeNoException();
			reply.writeStrongBinder(result != null ? result.asBinder() : null);
			return true;
		}
		case TRANSACTION_closeChat: {
			data.enforceInterface(DESCRIPTOR);
			// The chat is rebuilt from its binder. In the same process that gives the original
			// chat object, so closeChat can identify it.
			IChat chat = ChatStub.asInterface(data.readStrongBinder());
			this.closeChat(chat);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getChatIds: {
			data.enforceInterface(DESCRIPTOR);
			List result = this.getChatIds();
			reply.writeNoException();
			// Matches the proxy's createStringArrayList; a null list is written so that the proxy
			// gets null back.
			reply.writeStringList(result);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

}
