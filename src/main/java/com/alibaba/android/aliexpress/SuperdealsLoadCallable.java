package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * Fetches the superdeals list from the shared service; an AppException propagates.
 */
final class SuperdealsLoadCallable implements Callable<Object> {

	final SuperdealsActivity activity;
	
	SuperdealsLoadCallable(SuperdealsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call() throws AppException {
		return ServiceRegistry.superDeals.listSuperDeals();
	}
}
