/*
 * Server side of the chat interface: a Binder that subclasses extend with the real IChat methods.
 * Callers first pass an IBinder to asInterface. In the same process they get the local object back
 * and call it directly. Otherwise they get a ChatProxy, whose transactions arrive here in
 * onTransact. onTransact reads the arguments in the order the proxy wrote them, calls the matching
 * abstract method, and writes a no-exception header followed by any result. The DESCRIPTOR and
 * TRANSACTION_ constants are shared with ChatProxy and must stay the same on both sides.
 */
package com.alibaba.android.aliexpress.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class ChatStub extends Binder implements IChat {

	/**
	 * The interface token that ChatProxy writes and onTransact enforces; attachInterface also
	 * registers the stub under it, so queryLocalInterface can find it.
	 */
	static final String DESCRIPTOR = "com.alibaba.android.aliexpress.model.IChat";
	/**
	 * Codes are consecutive offsets from FIRST_CALL_TRANSACTION. The proxy and the stub use the
	 * same constants, so renumbering one changes both sides at once.
	 */
	static final int TRANSACTION_sendText = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_getTitle = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_addListener = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_removeListener = IBinder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_setNotifyEnabled = IBinder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_isNotifyEnabled = IBinder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_getRecentMessages = IBinder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_relayMessage = IBinder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_saveHistory = IBinder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_getMessages = IBinder.FIRST_CALL_TRANSACTION + 9;
	
	public ChatStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Returns null for a null binder, and the binder's own local IChat when it lives in this
	 * process. Any other binder is wrapped in a new ChatProxy, so every remote call then passes
	 * through transact.
	 */
	public static IChat asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		android.os.IInterface iin = obj
				.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IChat))) {
			return ((IChat) iin);
		}
		return new ChatProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		// The system's interface-descriptor query, answered with DESCRIPTOR so the binder can
		// identify its interface.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_sendText: {
			// Throws SecurityException when the caller's token is not DESCRIPTOR, before any
			// argument is read.
			data.enforceInterface(DESCRIPTOR);
			String content = data.readString();
			boolean result = this.sendText(content);
			// The header has to come before the result, because the proxy's readException consumes
			// it before it reads the boolean.
			reply.writeNoException();
			reply.writeInt(((result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_getTitle: {
			data.enforceInterface(DESCRIPTOR);
			String result = this.getTitle();
			reply.writeNoException();
			reply.writeString(result);
			return true;
		}
		case TRANSACTION_addListener: {
			data.enforceInterface(DESCRIPTOR);
			IMessageListener l = MessageListenerStub.asInterface(data.readStrongBinder());
			this.addListener(l);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_removeListener: {
			data.enforceInterface(DESCRIPTOR);
			IMessageListener l = MessageListenerStub.asInterface(data.readStrongBinder());
			this.removeListener(l);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setNotifyEnabled: {
			data.enforceInterface(DESCRIPTOR);
			boolean enabled = data.readInt() != 0;
			this.setNotifyEnabled(enabled);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isNotifyEnabled: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = this.isNotifyEnabled();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_relayMessage: {
			data.enforceInterface(DESCRIPTOR);
			// The recipient comes back through asInterface: null for a null binder, this process's
			// own chat object if local, otherwise a new ChatProxy.
			IChat recipient = asInterface(data.readStrongBinder());
			TradeManagerMessage msg = null;
			// Reads the presence flag the proxy wrote: 0 means the message was null and nothing
			// more follows, and non-zero means the message's fields come next.
			if (data.readInt() != 0) {
				msg = (TradeManagerMessage) TradeManagerMessage.CREATOR.createFromParcel(data);
			}
			this.relayMessage(recipient, msg);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getRecentMessages: {
			data.enforceInterface(DESCRIPTOR);
			List result = this.getRecentMessages();
			reply.writeNoException();
			// Written as a typed list so the proxy can rebuild it with createTypedArrayList and
			// TradeManagerMessage.CREATOR.
			reply.writeTypedList(result);
			return true;
		}
		case TRANSACTION_saveHistory: {
			data.enforceInterface(DESCRIPTOR);
			this.saveHistory();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getMessages: {
			data.enforceInterface(DESCRIPTOR);
			List result = this.getMessages();
			reply.writeNoException();
			reply.writeTypedList(result);
			return true;
		}	
		}
		// Codes not handled above go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
