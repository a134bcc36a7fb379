/*
 * Opens InfoActivity with the license title, passing the title string resource and a content
 * selector of 0 in the extras bundle.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

final class MoreLicenseClickListener implements OnClickListener {
	final MoreActivity act;

	MoreLicenseClickListener(MoreActivity act) {
		this.act = act;
	}

	@Override
	public final void onClick(View v) {
		Intent myInfo = new Intent(act, InfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("RESOURCE_TITLE_ID", R.string.more_license);
		// MoreSurpriseLongClickListener passes 1 under this same key, so this value tells
		// InfoActivity which of the two callers opened it.
		bundle.putInt("RESOUR_CONTENT_ID", 0);
		myInfo.putExtras(bundle);
		act.startActivity(myInfo);
	}
}
