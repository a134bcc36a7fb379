package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Loads supplier info for the activity's adminSeq; a failed load (AppException) propagates.
 */
final class SupplierInfoLoadCallable implements Callable<Object> {
	
	final SupplierInfoActivity activity;

	SupplierInfoLoadCallable(SupplierInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() throws AppException {
		return ServiceRegistry.sellerInfoService.getSellerInfo(activity.adminSeq);
	}
}
