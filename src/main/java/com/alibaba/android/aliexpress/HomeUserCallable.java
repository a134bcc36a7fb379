package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation for getting logged in user information.
 * 
 */
final class HomeUserCallable implements Callable {

	final HomeActivity act;

	HomeUserCallable(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final Object call() throws AppException {
		// Also stores the result on the activity as a side effect, so loginInfo and the returned
		// value are the same object.
		act.recentPage = ServiceRegistry.homeBannerSource.getHomeBanners();
		return act.recentPage;
	}

}
