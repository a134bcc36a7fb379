/*
 * Backs the live chat list with the activity's shared message list, which the incoming-message
 * callback and the send task both append to. Each row comes from a send or reply layout, chosen by
 * sender id. getItemId records each position it is asked about, and getSelectedMessage, used by
 * the chat menu handler, returns the message at that position.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.aliexpress.country.DateUtil;
import com.alibaba.android.aliexpress.model.TradeManagerMessage;

final class ChatMessageAdapter extends BaseAdapter
{
	/**
	 * Last position handed to getItemId; 0 until the first call.
	 */
	private int position;

	final ChatActivity activity;

	ChatMessageAdapter(ChatActivity activity)
	{
		this.activity = activity;
	}

	public final TradeManagerMessage getSelectedMessage()
	{
		// Throws if the recorded position is no longer inside the list.
		return activity.messages.get( position );
	}

	@Override
	public final int getCount()
	{
		return activity.messages.size();
	}

	@Override
	public final Object getItem( int position )
	{
		return activity.messages.get( position );
	}

	@Override
	public final long getItemId( int position )
	{
		this.position = position;
		// The message hash code serves as the row id.
		return activity.messages.get( position ).hashCode();
	}

	@Override
	public final View getView( int position, View convertView, ViewGroup parent )
	{
		final TradeManagerMessage message = activity.messages.get( position );
		// A new row and holder are made on every call; convertView is never reused.
		final ChatMessageViewHolder holder = new ChatMessageViewHolder( this );
		View view = null;

		// Locally sent copies carry an empty sender id, so with a non-empty clientId they use the
		// send layout. Only messages whose sender id equals clientId use the reply layout.
		if ( !message.getSenderId().equals( activity.clientId ) )
		{
			view = activity.inflater.inflate( R.layout.ac_tr_message_item_send, null );

			holder.messageText = (TextView) view.findViewById( R.id.tvSendTradeManagerMessageText );
			holder.timeText = (TextView) view.findViewById( R.id.tvSendTradeManagerMessageTime );
		}
		else
		{
			view = activity.inflater.inflate( R.layout.ac_tr_message_item_reply, null );

			holder.messageText = (TextView) view.findViewById( R.id.tvReplyTradeManagerMessageText );
			holder.timeText = (TextView) view.findViewById( R.id.tvReplyTradeManagerMessageTime );
		}

		holder.messageText.setText( activity.messages.get( position ).getContent() );
		holder.timeText.setText( DateUtil.format( activity.messages.get( position ).getSendTime() ) );

		return view;
	}
}
