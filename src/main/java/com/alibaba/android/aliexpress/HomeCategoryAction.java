package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.ActionCallback;

/**
 * {@link ActionCallback} implementation which opens the category page.
 * 
 */
final class HomeCategoryAction implements ActionCallback {
	final HomeActivity act;

	HomeCategoryAction(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onAction() {
		// Uses the home activity as the launching context for the category page.
		CategoryActivity.launch(act);
	}
}
