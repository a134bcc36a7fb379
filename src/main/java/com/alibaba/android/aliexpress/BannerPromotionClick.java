/*
 * Click handler for a promotion banner. It opens the promotion screen from the owning home
 * activity and passes the record's path, the same field the banner callback tests for -3.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

import com.alibaba.android.aliexpress.model.DownloadRecord;

final class BannerPromotionClick implements View.OnClickListener
{
	final HomeBannerResultCallback owner;
	final DownloadRecord banner;

	BannerPromotionClick( HomeBannerResultCallback owner, DownloadRecord banner )
	{
		this.owner = owner;
		this.banner = banner;
	}

	@Override
	public final void onClick( View v )
	{
		PromotionActivity.launch( owner.activity, banner.path );
	}
}
