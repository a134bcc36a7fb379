package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.concurrent.Callable;

/**
 * Loads supplier info for the activity's adminSeq; a ResponseParseException propagates.
 */
final class SupplierInfoLoadCallable implements Callable<Object> {
	
	final SupplierInfoActivity activity;

	SupplierInfoLoadCallable(SupplierInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() throws ResponseParseException {
		return ServiceRegistry.tagService.getTag(activity.adminSeq);
	}
}
