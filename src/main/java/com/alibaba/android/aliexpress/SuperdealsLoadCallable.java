package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.ResponseParseException;

import java.util.concurrent.Callable;

/**
 * Fetches the superdeals list from the shared service; a ResponseParseException propagates.
 */
final class SuperdealsLoadCallable implements Callable<Object> {

	final SuperdealsActivity activity;
	
	SuperdealsLoadCallable(SuperdealsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object call() throws ResponseParseException {
		return ServiceRegistry.superdealsService.getSuperdeals();
	}
}
