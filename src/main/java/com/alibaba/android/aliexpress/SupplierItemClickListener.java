/*
 * Routes taps on the supplier info list by row position: row 2 opens the feedback page with the
 * supplier's adminSeq, row 3 opens the search list, and any other row does nothing.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.aliexpress.model.ProductInfo;

final class SupplierItemClickListener implements AdapterView.OnItemClickListener {

	final SupplierInfoActivity activity;
	
	SupplierItemClickListener(SupplierInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long index) {
		Intent intent;
		switch (position){
			case 2:
			    intent = new Intent(activity, SupplierFeedbackActivity.class);
				intent.putExtra("adminSeq", activity.adminSeq);
				activity.startActivity(intent);
				break;
			case 3:
				intent = new Intent(activity, SearchListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("Title", activity.supplierName);
				intent.putExtras(bundle);
				// The item at row 3 must be a ProductInfo; its id goes out as company_id next to
				// the Title bundle entry.
				ProductInfo item = (ProductInfo) adapterView.getItemAtPosition(position);
                intent.putExtra("company_id", item.getId());
				activity.startActivity(intent);
				break;
			default :
				break;
		}
	}
}
