package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.ActionCallback;

/**
 * {@link ActionCallback} implementation which opens the best selling page.
 * 
 */
final class HomeBestSellingAction implements ActionCallback {
	final HomeActivity act;

	HomeBestSellingAction(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onAction() {
		// Uses the home activity as the launching context for the best selling page.
		BestSellingActivity.launch(act);
	}
}
