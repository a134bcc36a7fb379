/*
 * On a long press, opens InfoActivity with the surprise title and content selector 1, using the
 * same extras keys that MoreLicenseClickListener uses with selector 0.
 */
package com.alibaba.android.aliexpress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnLongClickListener;

final class MoreSurpriseLongClickListener implements OnLongClickListener {
	final MoreActivity act;

	MoreSurpriseLongClickListener(MoreActivity act) {
		this.act = act;
	}

	@Override
	public final boolean onLongClick(View v) {
		Intent myInfo = new Intent(act, InfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("RESOURCE_TITLE_ID", R.string.title_surprise);
		bundle.putInt("RESOUR_CONTENT_ID", 1);
		myInfo.putExtras(bundle);
		act.startActivity(myInfo);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
