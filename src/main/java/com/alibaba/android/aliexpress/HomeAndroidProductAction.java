package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.ActionCallback;

/**
 * {@link ActionCallback} implementation which opens the android product page.
 * 
 */
final class HomeAndroidProductAction implements ActionCallback {
	final HomeActivity act;

	HomeAndroidProductAction(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onAction() {
		// Uses the home activity as the launching context for the android product page.
		AndroidProductActivity.launch(act);
	}
}
