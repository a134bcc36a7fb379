/*
 * Click handler for a web-link banner: opens the stored URL in the promotion web screen of the
 * home activity that owns the banner callback.
 */
package com.alibaba.android.aliexpress;

import android.view.View;

final class BannerLinkClick implements View.OnClickListener
{
	final HomeBannerResultCallback owner;
	final String url;
	
	BannerLinkClick( HomeBannerResultCallback owner, String url )
	{
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public final void onClick( View v )
	{
		PromotionWebActivity.start( owner.activity, url, null, false );
	}
}
