package com.alibaba.android.aliexpress;

import android.content.Intent;

import com.alibaba.android.aliexpress.model.ActionCallback;

/**
 * {@link ActionCallback} implementation which opens the recent item list page.
 * 
 */
final class HomeRecentListAction implements ActionCallback {
	final HomeActivity act;

	HomeRecentListAction(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onAction() {
		// This is an explicit intent, so RecentListActivity must be declared in the manifest to
		// start.
		final Intent intent = new Intent(act, RecentListActivity.class);
		act.startActivity(intent);
	}
}
