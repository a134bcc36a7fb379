/*
 * Sends onMessage across a Binder to another process: it packs the arguments into a Parcel, runs
 * transaction FIRST_CALL_TRANSACTION on the remote binder, and rethrows any exception the other
 * side wrote into the reply.
 */
package com.alibaba.android.aliexpress.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IMessageListener. Writes the token, the chat binder, then a flag int and the
 * message, in the order MessageListenerStub reads them.
 */
final class MessageListenerProxy implements IMessageListener {

	/**
	 * The same literal as MessageListenerStub's private descriptor.
	 */
	private static final String DESCRIPTOR = "com.alibaba.android.aliexpress.model.IMessageListener";

	private IBinder remote;

	MessageListenerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final void onMessage(IChat chat, TradeManagerMessage message) throws RemoteException {
		// Both parcels come from the pool and go back in the finally block, even when transact or
		// readException throws.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			// A null chat travels as a null binder.
			data.writeStrongBinder(chat != null ? chat.asBinder() : null);
			if (message != null) {
				// The 1 or 0 flag tells the reader whether a message follows, so a null message
				// writes no message fields.
				data.writeInt(1);
				message.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
			// Throws here if the remote method ended with an exception, so the error reaches the
			// caller.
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
}
