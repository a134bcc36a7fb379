/*
 * Receiving side of the message listener interface across processes. A subclass implements
 * onMessage, and the Binder constructor registers it under DESCRIPTOR. asInterface hands callers
 * either the local listener or a MessageListenerProxy around a remote binder. onTransact decodes
 * an incoming onMessage call: first the chat binder, turned into an IChat through
 * ChatStub.asInterface, then a flagged message. It then calls onMessage and writes a no-exception
 * header.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MessageListenerStub extends Binder implements
		IMessageListener {

	/**
	 * The token onTransact enforces; the sending side has to write this same string.
	 */
	private static final String DESCRIPTOR = "com.alibaba.android.aliexpress.model.IMessageListener";
	private static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;
	
	public MessageListenerStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IMessageListener interface, generating a proxy
	 * if needed.
	 */
	public static IMessageListener asInterface(IBinder obj)
	{
		if ((obj == null)) {
			return null;
		}
		android.os.IInterface iin = obj
				.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IMessageListener))) {
			return ((IMessageListener) iin);
		}
		// A binder whose local interface is missing or is not an IMessageListener is wrapped, so
		// calls to it go through transact.
		return new MessageListenerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onMessage: {
			data.enforceInterface(DESCRIPTOR);
			// The chat arrives as a binder; a null binder becomes a null chat.
			IChat chat = ChatStub.asInterface(data.readStrongBinder());
			TradeManagerMessage msg = null;
			// The message follows a presence flag: 0 leaves msg null, and non-zero means its
			// fields come next.
			if(data.readInt()!=0) {
				msg = (TradeManagerMessage) TradeManagerMessage.CREATOR.createFromParcel(data);
			}
			this.onMessage(chat, msg);
			// Written after onMessage returns; if onMessage throws, this header is not written.
			reply.writeNoException();
			return true;	
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

}
