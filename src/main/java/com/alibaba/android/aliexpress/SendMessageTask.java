/*
 * Sends one chat message in the background. On the UI thread, it first takes the input text,
 * clears the field, and appends a local copy with an empty sender id and the current time to the
 * message list. The background step then records the recent contact and sends the text through the
 * chat. Afterwards, a toast appears if sending did not return true.
 */
package com.alibaba.android.aliexpress;

import android.os.AsyncTask;
import android.os.RemoteException;

import com.alibaba.android.aliexpress.country.DateUtil;
import com.alibaba.android.aliexpress.country.ToastHelper;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

import java.util.Date;

final class SendMessageTask extends AsyncTask
{
	final ChatSendClick clickListener;
	/**
	 * Set in onPreExecute, which AsyncTask runs before doInBackground.
	 */
	String messageText = null;

	SendMessageTask( ChatSendClick clickListener )
	{
		this.clickListener = clickListener;
	}

	private Boolean sendMessage()
	{
		// Stays false when the remote call throws, so onPostExecute shows the failure toast.
		Boolean retVal = false;
		try
		{
			clickListener.activity.recordRecentContact();
			retVal = clickListener.activity.chat.sendText( messageText );
		}
		catch ( RemoteException e )
		{
			e.getMessage();
		}

		return retVal;
	}

	@Override
	protected final Object doInBackground( Object[] params )
	{
		return sendMessage();
	}

	@Override
	protected final void onPostExecute( Object result )
	{
		if ( !(Boolean) result )
		{
			ToastHelper.show( clickListener.activity, R.string.taost_send_message_failed );
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// The text is read before the field is cleared; reversing these two lines would send an
		// empty string.
		messageText = clickListener.activity.inputField.getText().toString();
		clickListener.activity.inputField.setText( "" );
		TradeManagerMessage tm = new TradeManagerMessage();
		// The empty sender id makes the chat adapter show this copy with the send layout.
		tm.setSenderId( "" );
		tm.setContent( messageText );
		tm.setSendTime( DateUtil.format( new Date() ) );
		clickListener.activity.messages.add( tm );
		clickListener.activity.messageAdapter.notifyDataSetChanged();
	}
}
