/*
 * Item click handler that reads the tapped CategoryNode and starts SearchListActivity with two
 * extras taken from that node.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.CategoryNode;

/**
 * Opens search for the tapped best-selling node, passing its URL and using its name as the search
 * word. Adapter items must be CategoryNode.
 */
final class SubBestSellingItemClickListener implements AdapterView.OnItemClickListener {
	
	final SubBestSellingActivity activity;
	
	SubBestSellingItemClickListener(SubBestSellingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CategoryNode item = (CategoryNode) adapterView.getItemAtPosition(position);
        item.getId();

        Intent intent = new Intent(this.activity, SearchListActivity.class);
        // The node's id travels as the best-selling URL; the keys "bestSellingUrl" and
        // "SearchWord" must match the names the receiving activity reads.
        intent.putExtra("bestSellingUrl", item.getId());
        intent.putExtra("SearchWord", item.getName());
        activity.startActivity(intent);
	}
}
