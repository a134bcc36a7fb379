/*
 * Fetches the home page banners from the registered banner source and keeps them on the home
 * activity, where HomeBannerErrorCallback also reads them.
 */
package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.buzi.ServiceRegistry;
import com.alibaba.android.aliexpress.error.AppException;

import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation for getting the home banners.
 * 
 */
final class HomeBannerCallable implements Callable {

	final HomeActivity act;

	HomeBannerCallable(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final Object call() throws AppException {
		// Also stores the result on the activity as a side effect, so bannerPage and the returned
		// value are the same object.
		act.bannerPage = ServiceRegistry.homeBannerSource.getHomeBanners();
		return act.bannerPage;
	}

}
