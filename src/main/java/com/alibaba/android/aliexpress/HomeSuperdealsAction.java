package com.alibaba.android.aliexpress;

import com.alibaba.android.aliexpress.model.ActionCallback;

/**
 * {@link ActionCallback} implementation which opens the superdeals page.
 * 
 */
final class HomeSuperdealsAction implements ActionCallback {
	final HomeActivity act;

	HomeSuperdealsAction(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onAction() {
		// Uses the home activity as the launching context for the superdeals page.
		SuperdealsActivity.launch(act);
	}
}
