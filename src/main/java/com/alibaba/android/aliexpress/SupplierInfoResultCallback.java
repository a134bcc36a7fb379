/*
 * Shows the seller info once checkResult passes: the product info feeds a new list adapter, and
 * its name is kept in supplierName, which SupplierItemClickListener uses to title the search list.
 */
package com.alibaba.android.aliexpress;

import com.ali.andlabs.task.DownloadListener;
import com.alibaba.android.aliexpress.adapter.SupplierInfoAdapter;
import com.alibaba.android.aliexpress.model.ErrorHandler;
import com.alibaba.android.aliexpress.model.SellerInfoResult;

final class SupplierInfoResultCallback implements DownloadListener {
	
	final SupplierInfoActivity activity;
	
	SupplierInfoResultCallback(SupplierInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object paramObject) {
        SellerInfoResult result = (SellerInfoResult) paramObject;
        if (ErrorHandler.instance.checkResult(activity, result)) {
            return;
        }
        
        activity.listView.setAdapter(new SupplierInfoAdapter(activity, result.getProductInfo()));
        // supplierName stays at its earlier value until this runs, so a tap on row 3 before then
        // passes that value as the title.
        activity.supplierName = result.getProductInfo().getName();
	}
}
