/*
 * When the link on HomeActivity is clicked, opens the bundled buyer protection HTML page in
 * PromotionWebActivity under the title Buyer Protection.
 */
package com.alibaba.android.aliexpress;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * {@link OnClickListener} implementation for buyer protection link.
 * 
 */
final class BuyerProtectionClickListener implements OnClickListener {

	final HomeActivity act;

	BuyerProtectionClickListener(HomeActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		PromotionWebActivity.start(act,
				"file:///android_asset/AliExpress-Buyer-Protection.html",
				"Buyer Protection", true);
	}

}
