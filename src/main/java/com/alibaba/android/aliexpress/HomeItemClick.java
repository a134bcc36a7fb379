/*
 * Runs the action attached to a tapped home menu entry. An entry without a callback does nothing.
 * An adapter item that is not a MenuAction only logs the failed cast.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.ActionCallback;
import com.alibaba.android.aliexpress.model.MenuAction;

final class HomeItemClick implements AdapterView.OnItemClickListener
{
	final HomeActivity activity;

	HomeItemClick( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick( AdapterView adapterView, View view, int index, long id )
	{
		try
		{
			final ActionCallback callback;
			callback = ((MenuAction) adapterView.getAdapter().getItem( index )).getCallback();
			if ( callback != null )
			{
				callback.onAction();
				return;
			}
		}
		catch ( ClassCastException e )
		{
			e.printStackTrace();
		}
	}
}
