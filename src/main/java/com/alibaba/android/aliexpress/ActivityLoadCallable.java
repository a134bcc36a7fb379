package com.alibaba.android.aliexpress;

import android.app.Activity;

import com.alibaba.android.aliexpress.error.AppException;
import com.alibaba.android.aliexpress.buzi.remote.NetworkBootstrap;

import java.util.concurrent.Callable;

final class ActivityLoadCallable implements Callable<Object> {

	final Activity activity;
	
	ActivityLoadCallable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() throws AppException {
        // A new bootstrap is built on each call. Its load result is returned unchanged, and an
        // AppException propagates.
        NetworkBootstrap bs = new NetworkBootstrap();
        return bs.load(activity);
	}
}
