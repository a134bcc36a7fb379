/*
 * Opens the product detail screen for a tapped recommendation, passing the item's id under the
 * "productId" extra.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.MessageDraft;

final class RecommendItemClick implements AdapterView.OnItemClickListener
{
	final HomeActivity activity;

	RecommendItemClick( HomeActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick( AdapterView adapterView, View view, int position, long id )
	{
		// Gallery positions run far past the list, so the position is wrapped with modulo. For 5
		// items, position 1073741823 maps to item 3. An empty item list makes the modulo throw.
		final int itemPosition = position % activity.suggestionAdapter.getItems().size();
		final MessageDraft messageDraft = (MessageDraft) activity.suggestionAdapter.getItems().get( itemPosition );
		String productId = messageDraft.getId();

		final Intent intent = new Intent( activity, ProductDetailActivity.class );
		intent.putExtra( "productId", productId );
		activity.startActivity( intent );
	}
}
