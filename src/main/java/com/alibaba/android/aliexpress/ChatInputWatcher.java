/*
 * Enables the chat send button only while the input holds at least one character. The check runs
 * after every edit, so emptying the field disables the button again.
 */
package com.alibaba.android.aliexpress;

import android.text.Editable;
import android.text.TextWatcher;

final class ChatInputWatcher implements TextWatcher
{
	final ChatActivity activity;

	ChatInputWatcher( ChatActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged( Editable editable )
	{
		// Whitespace counts as text, so a field of spaces still enables sending.
		if ( editable.toString().length() > 0 )
		{
			activity.sendButton.setEnabled( true );
		}
		else
		{
			activity.sendButton.setEnabled( false );
		}
	}

	@Override
	public final void beforeTextChanged( CharSequence s, int start, int count, int after )
	{
	}

	@Override
	public final void onTextChanged( CharSequence s, int start, int before, int count )
	{
	}
}
