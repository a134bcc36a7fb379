package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.DetailInfo;

/**
 * Opens the product detail page for the tapped deal, using its product id. Adapter items must be
 * DetailInfo.
 */
final class SuperdealsItemClickListener implements AdapterView.OnItemClickListener {
	
	final SuperdealsActivity activity;
	
	SuperdealsItemClickListener(SuperdealsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DetailInfo item = (DetailInfo) adapterView.getAdapter().getItem(position);
        String productId = item.getMaterial();
        
        Intent intent = new Intent(this.activity, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        this.activity.startActivity(intent);
	}
}
